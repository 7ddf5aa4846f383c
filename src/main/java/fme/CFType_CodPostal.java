/*
 * Portuguese postal code field ("1000-001"), stored as shown.
 */
package fme;

import javax.swing.JOptionPane;

/**
 * Holds a postal code as one string used for both display and storage. Only setText checks the
 * nnnn-nnn shape; setString and setValue take any value.
 */
class CFType_CodPostal extends CFType {
    String v = "";

    CFType_CodPostal() {}

    boolean setText(String _t, boolean interact) {
        // v is cleared first, so "1000-1" or "1000001" fails the pattern and leaves the field
        // empty.
        v = "";
        if (!_t.matches("\\d{4}-\\d{3}")) {
            if (interact) JOptionPane.showMessageDialog(null, "C\u00f3digo postal incorrecto (nnnn-nnn).", "ERRO", JOptionPane.ERROR_MESSAGE);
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
        return Character.isDigit(c) || c == '-';
    }
}
