/*
 * Keys of a table's JTable: Delete empties the selected cell (when it can be edited) through the
 * table model, so the table's on_update sees the change.
 */
package fme;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTable;

class TableKeyListener implements KeyListener {
    CBTabela tab;

    TableKeyListener(CBTabela tab) {
        this.tab = tab;
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() != KeyEvent.VK_DELETE || tab.handler == null) return;
        JTable j = tab.handler.j;
        if (j == null || j.isEditing()) return;
        int row = j.getSelectedRow();
        int col = j.getSelectedColumn();
        if (row < 0 || col < 0) return;
        int mc = j.convertColumnIndexToModel(col);
        if (!j.getModel().isCellEditable(row, mc)) return;
        j.getModel().setValueAt("", row, mc);
        e.consume();
    }

    public void keyReleased(KeyEvent e) {}

    public void keyTyped(KeyEvent e) {}
}
