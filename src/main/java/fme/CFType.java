/*
 * Base of the field value types. A type converts between the text shown to the user (getText,
 * setText) and the storage string kept in records and tables (getString, setString: "" when empty),
 * and filters the keys typed in a field (acceptKey).
 */
package fme;

abstract class CFType {
    CFType() {}

    // lê o texto do utilizador; com interact, um erro é mostrado numa caixa de diálogo
    abstract boolean setText(String _t, boolean interact);

    abstract boolean setString(String s);

    abstract boolean setValue(Object _v);

    abstract String getText();

    abstract String getString();

    abstract Object getValue();

    abstract boolean acceptKey(char c);
}
