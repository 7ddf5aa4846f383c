/*
 * Percentage field: a non-negative value with two fixed decimals that may not exceed 100; zero
 * reads back as blank.
 */
package fme;

import javax.swing.JOptionPane;

class CFType_Perc extends CFType_Valor {
    CFType_Perc() {
        super();
    }

    boolean setText(String _t, boolean interact) {
        if (!super.setText(_t, interact)) return false;
        if (v.doubleValue() <= 100) return true;
        v = null;
        if (interact) JOptionPane.showMessageDialog(null, "A percentagem deve estar entre 0 e 100.", "ERRO", JOptionPane.ERROR_MESSAGE);
        return false;
    }
}
