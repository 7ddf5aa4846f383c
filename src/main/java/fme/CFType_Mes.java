/*
 * Month field: a whole number from 1 to 12.
 */
package fme;

import javax.swing.JOptionPane;

/**
 * Month number: the parent checks for digits and parses them; any value outside 1 to 12, such as
 * "13", then clears v and returns false.
 */
class CFType_Mes extends CFType_Int {
    CFType_Mes() {
        super();
    }

    boolean setText(String _t, boolean interact) {
        if (!super.setText(_t, interact)) return false;
        if (v.doubleValue() >= 1 && v.doubleValue() <= 12) return true;
        v = null;
        if (interact) JOptionPane.showMessageDialog(null, "O m\u00eas deve estar entre 1 e 12.", "ERRO", JOptionPane.ERROR_MESSAGE);
        return false;
    }
}
