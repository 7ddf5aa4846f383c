/*
 * Money field with two fixed decimals that refuses negative values; zero reads back as blank.
 */
package fme;

import javax.swing.JOptionPane;

class CFType_Valor extends CFType_ValorS {
    CFType_Valor() {
        super();
    }

    boolean setText(String _t, boolean interact) {
        if (!super.setText(_t, interact)) return false;
        if (v.doubleValue() >= 0) return true;
        v = null;
        if (interact) JOptionPane.showMessageDialog(null, "N\u00e3o s\u00e3o permitidos valores negativos.", "ERRO", JOptionPane.ERROR_MESSAGE);
        return false;
    }

    boolean acceptKey(char c) {
        return c != '-' && super.acceptKey(c);
    }
}
