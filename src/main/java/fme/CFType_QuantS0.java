/*
 * Signed quantity field with up to three decimals that keeps zero as a real value: zero is
 * displayed formatted and kept in the stored string. Only null gives blank text.
 */
package fme;

class CFType_QuantS0 extends CFType_QuantS {
    CFType_QuantS0() {
        super();
    }

    String getText() {
        if (v == null) return "";
        // zero is formatted through FMT instead of blanked as in CFTypeNumber
        if (v.doubleValue() == 0) return FMT.format(v);
        return super.getText();
    }

    String getString() {
        if (v == null) return "";
        // zero is kept in the stored string
        return _lib.to_string(v.doubleValue());
    }
}
