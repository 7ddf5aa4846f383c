/*
 * E-mail address field (local@domain.tld), stored as shown.
 */
package fme;

import javax.swing.JOptionPane;

/**
 * Holds an e-mail address as one string used for both display and storage. Only setText checks it;
 * setString and setValue store any value.
 */
class CFType_Email extends CFType {
    String v = "";

    CFType_Email() {}

    boolean setText(String _t, boolean interact) {
        v = "";
        if (!_t.matches("[\\w.%+'-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}")) {
            if (interact) JOptionPane.showMessageDialog(null, "Endere\u00e7o de e-mail incorrecto.", "ERRO", JOptionPane.ERROR_MESSAGE);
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
        return !Character.isWhitespace(c);
    }
}
