/*
 * One column of a table: its name (getColIndex, on_update, the form file), its header title, whether
 * it is written to the file (xml), editable and shown (visible), its value type (null = free text),
 * whether the row sums of fixed-row grids skip it (disable_row_calc) and whether it is a check box.
 */
package fme;

class CHTabColModel {
    String name;
    String title;
    String col_name = null;
    boolean xml;
    boolean editable;
    boolean visible;
    CFType type;
    boolean disable_row_calc = false;
    boolean is_check = false;

    CHTabColModel(String name, String title, boolean xml, boolean editable, boolean visible, CFType type) {
        this.name = name;
        this.title = title;
        this.xml = xml;
        this.editable = editable;
        this.visible = visible;
        this.type = type;
        // cabeçalho: 26 caracteres antes do título (Balanco e DR lêem o ano em substring(26,30))
        if (title != null) col_name = "<html><div align=\"center\">" + title + "</div></html>";
    }
}
