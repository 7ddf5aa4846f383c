/*
 * A free text area of a record (descriptions); the record is told when the user leaves it changed.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo {
    JTextArea a;

    CHCampo_TextArea(String tag, JTextArea a, CBRegisto owner) {
        super(tag, owner);
        this.a = a;
        a.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                vldOnline();
            }
        });
    }

    void setStringValue(String s) {
        v = s == null ? "" : s;
        a.setText(v);
    }

    void extract() {
        v = a.getText().trim().length() == 0 ? "" : a.getText();
    }
}
