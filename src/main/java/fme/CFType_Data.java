/*
 * Date field, stored as shown ("2009-06-19"). parse_date reads a stored date for the records'
 * checks; it lets a day past the end of the month roll over into the next ("2009-02-31" gives
 * 3 March). Typed dates must be real dates.
 */
package fme;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

class CFType_Data extends CFType {
    String v = "";

    CFType_Data() {}

    // null para "" ou texto que não seja aaaa-mm-dd
    static Date parse_date(String s) {
        if (!s.matches("\\d{4}-\\d{2}-\\d{2}")) return null;
        int mes = Integer.parseInt(s.substring(5, 7));
        int dia = Integer.parseInt(s.substring(8, 10));
        if (mes < 1 || mes > 12 || dia < 1 || dia > 31) return null;
        Calendar c = new GregorianCalendar();
        c.clear();
        c.set(Integer.parseInt(s.substring(0, 4)), mes - 1, dia);
        return c.getTime();
    }

    boolean setText(String _t, boolean interact) {
        v = "";
        // a data lida tem de voltar a dar o mesmo texto: "2009-02-31" é recusada
        Date d = parse_date(_t);
        if (d == null || !new SimpleDateFormat("yyyy-MM-dd").format(d).equals(_t)) {
            if (interact) JOptionPane.showMessageDialog(null, "Data incorrecta (aaaa-mm-dd).", "ERRO", JOptionPane.ERROR_MESSAGE);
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
