/*
 * Cell renderer with the text aligned to the right (numbers); one shared instance in CFLib.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_RIGTH extends DefaultTableCellRenderer {
    static final long serialVersionUID = 0L;

    DefaultTableCellRenderer_RIGTH() {
        super();
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
}
