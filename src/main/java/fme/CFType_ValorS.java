/*
 * Money field with two fixed decimals, sign allowed; zero reads back as blank, as in its parent.
 * Entered text is parsed, checked against the separators and rounded to two decimals.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_ValorS extends CFTypeNumber {
    CFType_ValorS() {
        super();
        FMT = new DecimalFormat("#,##0.00");
    }

    boolean setText(String _t, boolean interact) {
        // spaces are accepted as grouping separators
        _t = _t.replace(' ', FMT.getDecimalFormatSymbols().getGroupingSeparator());
        // FMT may parse only a leading part of the text: _lib.is_value checks the whole of it
        if (!super.setText(_t, interact)) return false;
        if (!_lib.is_value(_t, FMT.getDecimalFormatSymbols().getDecimalSeparator(),
                FMT.getDecimalFormatSymbols().getGroupingSeparator())) {
            v = null;
            if (interact) JOptionPane.showMessageDialog(null, "Valor estranho: "+_t+".", "Erro", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        v = Double.valueOf(_lib.round(v.doubleValue(), FMT.getMaximumFractionDigits()));
        return true;
    }
}
