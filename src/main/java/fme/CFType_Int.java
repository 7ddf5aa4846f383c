/*
 * Plain whole-number field (counts): digits only, no sign, no grouping separators; zero reads back
 * as blank, as in its parent.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_Int extends CFTypeNumber {
    CFType_Int() {
        super();
        FMT = new DecimalFormat("0");
    }

    boolean setText(String _t, boolean interact) {
        if (!_t.matches("\\d+")) {
            v = null;
            if (interact) JOptionPane.showMessageDialog(null, "Valor incorrecto.", "ERRO", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return super.setText(_t, interact);
    }

    boolean acceptKey(char c) {
        return Character.isDigit(c);
    }
}
