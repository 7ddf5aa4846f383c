/*
 * Portuguese tax number (NIF) field: nine digits, the last one being the modulo-11 check digit of
 * the first eight. Stored as shown.
 */
package fme;

import javax.swing.JOptionPane;

class CFType_Nif extends CFType {
    String v = "";

    CFType_Nif() {}

    boolean setText(String _t, boolean interact) {
        v = "";
        boolean ok = _t.matches("\\d{9}");
        if (ok) {
            // pesos 9 a 2 nos primeiros oito dígitos; resto 0 ou 1 dá o dígito 0
            int soma = 0;
            for (int i = 0; i < 8; i++) soma += (_t.charAt(i) - '0') * (9 - i);
            int dc = 11 - soma % 11;
            if (dc >= 10) dc = 0;
            ok = _t.charAt(8) - '0' == dc;
        }
        if (!ok) {
            if (interact) JOptionPane.showMessageDialog(null, "NIF incorrecto.", "ERRO", JOptionPane.ERROR_MESSAGE);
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
