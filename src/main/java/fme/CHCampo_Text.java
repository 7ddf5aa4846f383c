/*
 * A text field, checked by its value type (CFType, null for free text) as the user types and when
 * he leaves it; only a field built with its record tells that record of a change.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

class CHCampo_Text extends CHCampo {
    JTextField f;
    CFType t;

    CHCampo_Text(String tag, JTextField f, CFType t) {
        this(tag, f, t, null);
    }

    CHCampo_Text(String tag, JTextField f, CFType t, CBRegisto owner) {
        super(tag, owner);
        this.f = f;
        this.t = t;
        f.putClientProperty("CHCampo", this);
        f.setInputVerifier(CFLib.CHInputVerifier);
        f.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                if (CHCampo_Text.this.t != null && !Character.isISOControl(c)
                        && !CHCampo_Text.this.t.acceptKey(c)) e.consume();
            }
        });
        f.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                verify();
            }
        });
    }

    void setStringValue(String s) {
        v = s == null ? "" : s;
        if (t == null || v.length() == 0 || !t.setString(v)) f.setText(v);
        else f.setText(t.getText());
    }

    void extract() {
        String txt = f.getText().trim();
        if (txt.length() == 0) v = "";
        else if (t == null) v = f.getText();
        else if (t.setText(txt, false)) v = t.getString();
    }

    // ao sair do campo: texto inválido é avisado e reposto o valor anterior
    boolean verify() {
        String txt = f.getText().trim();
        if (t != null && txt.length() > 0 && !t.setText(txt, true)) {
            setStringValue(v);
            return false;
        }
        vldOnline();
        setStringValue(v);
        return true;
    }
}
