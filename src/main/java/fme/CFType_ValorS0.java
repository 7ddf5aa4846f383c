/*
 * Money field with two fixed decimals that, unlike its parent, keeps zero as a real value: zero is
 * displayed formatted and kept in the stored string. Only null gives blank text. Entered text is
 * normalised, parsed, checked against the separators and rounded before it is stored in v.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_ValorS0 extends CFTypeNumber {
	CFType_ValorS0() {
      super();
      FMT = new DecimalFormat("#,##0.00");
      }
   
	boolean setText(String _t, boolean interact) {
		// spaces are accepted as grouping separators
		_t = _t.replace(' ', FMT.getDecimalFormatSymbols().getGroupingSeparator());
		// FMT parses first; _lib.is_value then checks the whole text against the decimal and
		// grouping separators, since DecimalFormat may accept only a leading part.
		boolean ok = super.setText(_t, interact);
		if (!ok) return false;
		ok = _lib.is_value(_t, FMT.getDecimalFormatSymbols().getDecimalSeparator(),
				FMT.getDecimalFormatSymbols().getGroupingSeparator());
		if (!ok) {
			if (interact) JOptionPane.showMessageDialog(null, "Valor estranho: "+_t+".", "Erro", JOptionPane.WARNING_MESSAGE);
			return ok;
		}
		// Rounds to FMT's maximum fraction digits, which is two for the pattern #,##0.00.
		v = new Double(_lib.round(v.doubleValue(), FMT.getMaximumFractionDigits()));
		return ok;
	}

	boolean acceptKey(char c) {
      if (Character.isDigit(c)) return true;
      if (c==',') return true;
      if (c=='.') return true;
      if (c=='-') return true;
      return false;
      }
	
	boolean isnull(String _t) {
		try {
			FMT.parse(_t);
         return false;
		}
		catch(Exception p) {
         return false;
		}
	}
   
   String getText() {
		if (v == null) return "";
		// Zero is formatted through FMT instead of blanked as in the parent.
		if (v.doubleValue()==0) return FMT.format(v);
		return super.getText();
		}

   boolean setString(String s) {
      if (s.length()==0) {
         v = null;
         return true;
         }
      v = new Double(Double.parseDouble(s));
      return true;
      }
   
   String getString() {
		if (v == null) return "";
		// Zero is kept in the stored string, unlike the parent, which returns blank.
		return _lib.to_string(v.doubleValue());
		}
}
