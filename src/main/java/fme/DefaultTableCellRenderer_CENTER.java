/*
 * Cell renderer with the text centred (numbers of order, codes, dates); one shared instance in CFLib.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_CENTER extends DefaultTableCellRenderer {
    static final long serialVersionUID = 0L;

    DefaultTableCellRenderer_CENTER() {
        super();
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
