/*
 * Checks the rules of the value types and of the _lib number helpers under the program's locale.
 */
package fme;

import static org.junit.Assert.*;

import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class CFTypeTest {
    /**
     * Decimal and grouping separators are taken from the shared value format, so the expected
     * display strings follow its symbols instead of fixed characters.
     */
    static char dec, grp;

    @BeforeClass
    public static void locale() {
        // o programa usa pt_PT: os formatos de CFLib são criados com a locale já definida
        Locale.setDefault(new Locale("pt", "PT"));
        // Read only after the default locale is set. The validators are static and shared by every
        // test, so each setText below replaces whatever the previous call left.
        DecimalFormatSymbols s = CFLib.VLD_VALOR.FMT.getDecimalFormatSymbols();
        dec = s.getDecimalSeparator();
        grp = s.getGroupingSeparator();
    }

    @Test
    public void nif() {
        assertTrue(CFLib.VLD_NIF.setText("123456789", false));
        assertEquals("123456789", CFLib.VLD_NIF.getString());
        assertTrue(CFLib.VLD_NIF.setText("500000000", false));
        // Only the last digit differs from the accepted 123456789, and that alone gets it
        // rejected. After a rejection getString is empty, as the eight-digit case shows.
        assertFalse(CFLib.VLD_NIF.setText("123456780", false));
        assertFalse(CFLib.VLD_NIF.setText("12345678", false));
        assertEquals("", CFLib.VLD_NIF.getString());
    }

    @Test
    public void emailECodPostal() {
        assertTrue(CFLib.VLD_EMAIL.setText("ana.silva@empresa.pt", false));
        assertFalse(CFLib.VLD_EMAIL.setText("ana.silva@empresa", false));
        assertFalse(CFLib.VLD_EMAIL.setText("ana silva@empresa.pt", false));
        assertFalse(CFLib.VLD_EMAIL.setText("empresa.pt", false));
        assertTrue(CFLib.VLD_COD_POSTAL.setText("1000-001", false));
        assertFalse(CFLib.VLD_COD_POSTAL.setText("1000001", false));
        assertFalse(CFLib.VLD_COD_POSTAL.setText("100-0001", false));
    }

    @Test
    public void datas() {
        assertTrue(CFLib.VLD_DATA.setText("2008-02-29", false));
        assertEquals("2008-02-29", CFLib.VLD_DATA.getString());
        assertFalse(CFLib.VLD_DATA.setText("2009-02-29", false));
        assertFalse(CFLib.VLD_DATA.setText("2009-13-01", false));
        assertFalse(CFLib.VLD_DATA.setText("19-06-2009", false));
        // Unlike the strict VLD_DATA, parse_date rolls an impossible day over: 31 February 2009 is
        // 3 days past that month's 28, giving 3 March.
        Date d = CFType_Data.parse_date("2009-02-31");
        assertNotNull(d);
        assertEquals(new GregorianCalendar(2009, Calendar.MARCH, 3).getTime(), d);
        assertTrue(CFType_Data.parse_date("2009-01-31").before(CFType_Data.parse_date("2009-02-01")));
        // Empty text and a text with no year both give null.
        assertNull(CFType_Data.parse_date(""));
        assertNull(CFType_Data.parse_date("-12-31"));
        assertTrue(CFLib.VLD_ANO_MES.setText("2009-06", false));
        assertFalse(CFLib.VLD_ANO_MES.setText("2009-13", false));
    }

    @Test
    public void percentagem() {
        // The accepted range is 0 to 100 inclusive: 100 plus one hundredth fails, and so does -1.
        // The stored form always uses '.'.
        assertTrue(CFLib.VLD_PERC.setText("100", false));
        assertTrue(CFLib.VLD_PERC.setText("12" + dec + "5", false));
        assertEquals("12.5", CFLib.VLD_PERC.getString());
        assertFalse(CFLib.VLD_PERC.setText("100" + dec + "01", false));
        assertFalse(CFLib.VLD_PERC.setText("-1", false));
    }

    @Test
    public void sinal() {
        // The unsigned type refuses a minus both as whole text and as a single key press; the _S
        // types accept it.
        assertFalse(CFLib.VLD_VALOR.setText("-10", false));
        assertFalse(CFLib.VLD_VALOR.acceptKey('-'));
        assertTrue(CFLib.VLD_VALOR_S.setText("-10", false));
        assertEquals("-10", CFLib.VLD_VALOR_S.getString());
        assertFalse(CFLib.VLD_QUANT.setText("-1", false));
        assertTrue(CFLib.VLD_QUANT_S.setText("-1", false));
    }

    @Test
    public void valorVisivelEArmazenado() {
        CFType t = CFLib.VLD_VALOR;
        assertTrue(t.setString("1234567.5"));
        // setString takes the '.' form, and getText shows groups of three and two decimals.
        // Feeding that text back in gives the same stored string.
        assertEquals("1" + grp + "234" + grp + "567" + dec + "50", t.getText());
        assertTrue(t.setText(t.getText(), false));
        assertEquals("1234567.5", t.getString());
        // digitado com espaços e arredondado a 2 casas
        assertTrue(t.setText("1 234" + dec + "567", false));
        // Typed 1234 and 567 thousandths become 1234.57. Letters after the digits make the whole
        // text fail.
        assertEquals("1234.57", t.getString());
        assertFalse(t.setText("12abc", false));
        // zero: em branco em Valor, guardado em Valor0
        assertTrue(t.setText("0", false));
        assertEquals("", t.getString());
        assertTrue(CFLib.VLD_VALOR_0.setText("0", false));
        assertEquals("0", CFLib.VLD_VALOR_0.getString());
        assertEquals("0" + dec + "00", CFLib.VLD_VALOR_0.getText());
    }

    @Test
    public void lib() {
        assertEquals("1234.5", _lib.to_string(1234.5));
        assertEquals("100", _lib.to_string(100.0));
        // 0.1 + 0.2 as a double is 0.30000000000000004, yet it prints as 0.3.
        assertEquals("0.3", _lib.to_string(0.1 + 0.2));
        assertEquals("-0.05", _lib.to_string(-0.05));
        assertEquals("12345678901", _lib.to_string(12345678901.0));
        // The binary doubles for 1.005 and 2.675 sit just below those values, so these results
        // show half-up rounding on the decimal form.
        assertEquals(1.01, _lib.round(1.005), 0);
        assertEquals(2.68, _lib.round(2.675), 0);
        assertEquals(1.235, _lib.round(1.2345, 3), 0);
        // Empty text parses to 0.
        assertEquals(0, _lib.to_double(""), 0);
        assertEquals(1234.5, _lib.to_double("1234.5"), 0);
        // With ',' as decimal separator and '.' as grouping, a grouped negative passes, while 1.5
        // and text with trailing letters fail.
        assertTrue(_lib.is_value("-1.234,5", ',', '.'));
        assertFalse(_lib.is_value("1.5", ',', '.'));
        assertFalse(_lib.is_value("12abc", ',', '.'));
    }
}
