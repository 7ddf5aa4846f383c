/*
 * A combo over a lookup table named by its CTabelas member: it shows the description (col 1)
 * and the value is the code (col 0).
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class CHCampo_Combo extends CHCampo {
    JComboBox c;
    CTabela t;

    CHCampo_Combo(String tag, String tableName, JComboBox c, CBRegisto owner) {
        super(tag, owner);
        this.c = c;
        this.t = CTabelas.get(tableName);
        t._populateComboBox(c);
        c.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                vldOnline();
            }
        });
    }

    void setStringValue(String s) {
        v = s == null ? "" : s;
        t._populateComboBox(c, v);
    }

    void extract() {
        Object o = c.getSelectedItem();
        String txt = o == null ? "" : o.toString();
        v = txt.length() == 0 ? "" : t.lookup(1, txt, 0);
    }

    void vldOnline() {
        if (!CTabela.populating) super.vldOnline();
    }
}
