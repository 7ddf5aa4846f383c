/*
 * A choice among check boxes: the value is values[i] when the i-th box is ticked, "" when none.
 * The dummy box, selected, stands for "none" in the boxes' button group. A value set by code
 * passes to the record as a click does.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

class CHCampo_Opt extends CHCampo {
    String[] values;
    Vector<JCheckBox> jcomps = new Vector<JCheckBox>();
    JCheckBox dummy = null;

    CHCampo_Opt(String tag, CBRegisto owner) {
        super(tag, owner);
    }

    CHCampo_Opt(String tag, String[] values) {
        this(tag, values, null);
    }

    CHCampo_Opt(String tag, String[] values, CBRegisto owner) {
        super(tag, owner);
        this.values = values;
    }

    void setOptions(String sim, String nao) {
        values = new String[] { sim, nao };
    }

    void addComponent(JCheckBox c) {
        jcomps.add(c);
        c.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                vldOnline();
            }
        });
    }

    // um valor posto pelo código passa ao registo, como um clique
    void setStringValue(String s) {
        String old = v;
        marcar(s);
        if (!old.equals(v) && owner != null) owner.on_update(tag);
    }

    // sem avisar: o registo avisa-se dos campos que limpa (CBRegisto.clear)
    void clear() {
        marcar("");
    }

    // só a caixa do valor fica marcada; nenhuma (a dummy no grupo) para "" ou um valor que não é seu
    private void marcar(String s) {
        v = s == null ? "" : s;
        int i = 0;
        while (i < jcomps.size() && !values[i].equals(v)) i++;
        if (i == jcomps.size()) {
            v = "";
            if (dummy != null) dummy.setSelected(true);
        }
        for (int j = 0; j < jcomps.size(); j++) jcomps.elementAt(j).setSelected(j == i);
    }

    void extract() {
        v = "";
        for (int i = 0; i < jcomps.size(); i++)
            if (jcomps.elementAt(i).isSelected()) {
                v = values[i];
                return;
            }
    }
}
