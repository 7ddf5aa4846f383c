/*
 * Table of the pages: the header gets the height the page asks for (25 for one line of titles, 40
 * for two, 60 for three) and the tooltip of a cell shows its whole text.
 */
package fme;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

class JTable_Tip extends JTable {
    static final long serialVersionUID = 0L;

    int altura_cab = 0;     // altura do cabeçalho em px, 0 = a do próprio cabeçalho

    JTable_Tip() {
        super();
    }

    JTable_Tip(int headerHeight) {
        super();
        altura_cab = headerHeight;
    }

    // width: largura da área visível da página (as colunas têm a sua própria largura)
    JTable_Tip(int headerHeight, int width) {
        this(headerHeight);
    }

    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {
            static final long serialVersionUID = 0L;

            public Dimension getPreferredSize() {
                Dimension d = super.getPreferredSize();
                if (altura_cab > 0) d.height = altura_cab;
                return d;
            }
        };
    }

    public String getToolTipText(MouseEvent e) {
        int r = rowAtPoint(e.getPoint());
        int c = columnAtPoint(e.getPoint());
        if (r < 0 || c < 0) return null;
        Object v = getValueAt(r, c);
        if (!(v instanceof String) || ((String) v).length() == 0) return null;
        return (String) v;
    }
}
