/*
 * Base numeric field type. Subclasses supply FMT, and the value is held in v as a Number. v is set
 * from display text parsed by FMT, from stored text via Double.parseDouble, or directly; zero and
 * null both read back as blank.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFTypeNumber extends CFType {
	DecimalFormat FMT;
	Number v;
   
   CFTypeNumber() {}

   boolean setText(String _t, boolean interact) {
		// v is cleared first, so a failed parse leaves it null rather than holding the previous
		// value.
		v = null;
		try {
			v = FMT.parse(_t);
			return true;
		}
		catch(Exception p) {
			if (interact) JOptionPane.showMessageDialog(null,"Valor incorrecto.","ERRO",JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}
   
   boolean setString(String s) {
      if (s.length()==0) {
         v = null;
         return true;
         }
      // Stored strings are read with Double.parseDouble, independent of FMT and its separators.
      v = new Double(Double.parseDouble(s));
      return true;
      }
   
   boolean setValue(Object _v) {
      v = (Number)_v;
      return true;
      }
   
   String getText() {
		if (v == null) return "";
      // Zero shows as blank, the same as a missing value.
      if (v.doubleValue()==0) return "";
		return FMT.format(v);
		}
   
   String getString() {
		if (v == null) return "";
      if (v.doubleValue()==0) return "";
		return _lib.to_string(v.doubleValue());
		}
   
   Object getValue() { return v; }
   
   boolean acceptKey(char c) {
      if (Character.isDigit(c)) return true;
      if (c==',') return true;
      if (c=='.') return true;
      if (c=='-') return true;
      return false;
      }
	}
