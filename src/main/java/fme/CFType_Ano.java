/*
 * Year field: four digits, stored as shown ("2009"). ano_inicial and ano_final are the range of
 * allowed years that the records check when validating (the form configuration sets them); typing
 * is not limited to it.
 */
package fme;

import javax.swing.JOptionPane;

class CFType_Ano extends CFType {
    // intervalo de anos permitido (a configuração do formulário muda-o)
    int ano_inicial = 2007;
    int ano_final = 2013;
    String v = "";

    CFType_Ano() {}

    boolean setText(String _t, boolean interact) {
        v = "";
        if (!_t.matches("[1-9]\\d{3}")) {
            if (interact) JOptionPane.showMessageDialog(null, "Ano incorrecto (aaaa).", "ERRO", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        v = _t;
        return true;
    }

    boolean setString(String s) {
        v = s;
        return true;
    }

    boolean setValue(Object _v) {
        v = _v == null ? "" : _v.toString();
        return true;
    }

    String getText() { return v; }

    String getString() { return v; }

    Object getValue() { return v; }

    boolean acceptKey(char c) {
        return Character.isDigit(c);
    }
}
