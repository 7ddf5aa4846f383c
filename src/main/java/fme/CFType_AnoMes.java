/*
 * Year-month field, stored as shown ("2009-06"); the month must be 01 to 12.
 */
package fme;

import javax.swing.JOptionPane;

/**
 * Holds a year-month as one string used for both display and storage. Only setText checks the
 * shape; setString and setValue store what they get unchecked.
 */
class CFType_AnoMes extends CFType {
    String v = "";

    CFType_AnoMes() {}

    boolean setText(String _t, boolean interact) {
        // v is cleared first, so rejected text such as "2009-13" leaves the field empty and
        // returns false.
        v = "";
        if (!_t.matches("\\d{4}-(0[1-9]|1[0-2])")) {
            if (interact) JOptionPane.showMessageDialog(null, "Ano-m\u00eas incorrecto (aaaa-mm).", "ERRO", JOptionPane.ERROR_MESSAGE);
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
