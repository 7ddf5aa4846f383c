/*
 * Drives the JTable of a CBTabela: a table model over the table's rows (hidden columns left out,
 * cells shown through their value type) and, per column, the width, alignment and editor
 * (set_col_*). A cell edited in the JTable is stored and passed to the table's on_update.
 */
package fme;

import java.awt.Color;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class CHTabHandler {
    int width = 0;
    JTable j = null;
    CBTabela tab = null;
    Modelo modelo = null;

    // lê tab.cols e tab.dados a cada pedido: as linhas e as colunas podem vir depois
    class Modelo extends AbstractTableModel {
        static final long serialVersionUID = 0L;

        // coluna do modelo (só as visíveis) -> índice em tab.cols
        int indice(int mc) {
            int n = -1;
            for (int c = 0; c < tab.cols.length; c++)
                if (tab.cols[c].visible && ++n == mc) return c;
            return -1;
        }

        public int getRowCount() {
            return tab.dados.size();
        }

        public int getColumnCount() {
            int n = 0;
            for (int c = 0; c < tab.cols.length; c++)
                if (tab.cols[c].visible) n++;
            return n;
        }

        public String getColumnName(int mc) {
            String s = tab.cols[indice(mc)].col_name;
            return s == null ? "" : s;
        }

        public Class<?> getColumnClass(int mc) {
            return tab.cols[indice(mc)].is_check ? Boolean.class : String.class;
        }

        public boolean isCellEditable(int row, int mc) {
            return tab.editavel(row, indice(mc));
        }

        public Object getValueAt(int row, int mc) {
            int c = indice(mc);
            String s = tab.dados.elementAt(row)[c];
            if (tab.cols[c].is_check) return Boolean.valueOf(s.equals("1"));
            CFType t = tab.cols[c].type;
            if (t == null || s.length() == 0) return s;
            t.setString(s);
            return t.getText();
        }

        // texto mostrado -> valor guardado; um valor recusado pelo tipo deixa o anterior
        public void setValueAt(Object value, int row, int mc) {
            int c = indice(mc);
            CHTabColModel m = tab.cols[c];
            String v;
            if (value instanceof Boolean) v = ((Boolean) value).booleanValue() ? "1" : "0";
            else {
                v = value == null ? "" : value.toString().trim();
                if (m.type != null && v.length() > 0) {
                    if (!m.type.setText(v, true)) return;
                    v = m.type.getString();
                }
            }
            String[] r = tab.dados.elementAt(row);
            if (r[c].equals(v)) return;
            r[c] = v;
            tab.on_update(m.name, row, v);
            if (j != null) j.repaint();
        }
    }

    // a coluna da JTable de cols[col]; null para uma coluna escondida
    TableColumn coluna(int col) {
        if (!tab.cols[col].visible) return null;
        int mc = 0;
        for (int c = 0; c < col; c++)
            if (tab.cols[c].visible) mc++;
        int vc = j.convertColumnIndexToView(mc);
        if (vc < 0) return null;
        return j.getColumnModel().getColumn(vc);
    }

    private TableColumn largura(int col, double w) {
        TableColumn tc = coluna(col);
        if (tc == null) return null;
        int px = (int) (w * width);
        tc.setPreferredWidth(px);
        tc.setWidth(px);
        return tc;
    }

    private void alinhar(TableColumn tc, String align) {
        if ("R".equals(align)) tc.setCellRenderer(CFLib.TCRenderer_Rigth);
        else if ("C".equals(align)) tc.setCellRenderer(CFLib.TCRenderer_Center);
    }

    private SteppedComboBox combo(CTabela t, int showCol, int popupW) {
        SteppedComboBox cbo = new SteppedComboBox();
        cbo.setFont(j.getFont());
        cbo.addItem("");
        for (int i = 0; i < t.data_table.size(); i++)
            cbo.addItem(((String[]) t.data_table.elementAt(i))[showCol]);
        cbo.setPopupWidth(popupW);
        return cbo;
    }

    // só largura e alinhamento (colunas de rótulos)
    void set_col(int col, double w, String align) {
        TableColumn tc = largura(col, w);
        if (tc == null) return;
        alinhar(tc, align);
    }

    void set_col_text(int col, double w, String align) {
        TableColumn tc = largura(col, w);
        if (tc == null) return;
        alinhar(tc, align);
        JTextField f = new JTextField();
        f.setFont(j.getFont());
        f.setBorder(new LineBorder(Color.black));
        if ("R".equals(align)) f.setHorizontalAlignment(JTextField.RIGHT);
        else if ("C".equals(align)) f.setHorizontalAlignment(JTextField.CENTER);
        final CFType t = tab.cols[col].type;
        if (t != null) {
            // cada tecla escrita passa por acceptKey do tipo (o texto inicial da célula passa inteiro)
            ((AbstractDocument) f.getDocument()).setDocumentFilter(new DocumentFilter() {
                public void insertString(FilterBypass fb, int off, String s, AttributeSet a) throws BadLocationException {
                    if (aceita(s)) super.insertString(fb, off, s, a);
                }

                public void replace(FilterBypass fb, int off, int len, String s, AttributeSet a) throws BadLocationException {
                    if (aceita(s)) super.replace(fb, off, len, s, a);
                }

                boolean aceita(String s) {
                    return s == null || s.length() != 1 || t.acceptKey(s.charAt(0));
                }
            });
        }
        tc.setCellEditor(new DefaultCellEditor(f));
    }

    // guarda "1" marcada, "0" desmarcada ("" enquanto ninguém a marcou)
    void set_col_check(int col, double w) {
        TableColumn tc = largura(col, w);
        if (tc == null) return;
        tc.setCellRenderer(j.getDefaultRenderer(Boolean.class));
        tc.setCellEditor(j.getDefaultEditor(Boolean.class));
    }

    // lista da coluna showCol de t; a célula guarda o texto escolhido (on_update da tabela dá o código)
    void set_col_comboS(int col, double w, String align, CTabela t, int showCol, int popupW) {
        TableColumn tc = largura(col, w);
        if (tc == null) return;
        alinhar(tc, align);
        tc.setCellEditor(new DefaultCellEditor(combo(t, showCol, popupW)));
    }

    // como set_col_comboS, com a lista filtrada por linha
    void set_col_comboF(int col, double w, String align, CTabela t, int showCol, int popupW) {
        TableColumn tc = largura(col, w);
        if (tc == null) return;
        alinhar(tc, align);
        SteppedComboBox cbo = combo(t, showCol, popupW);
        tc.setCellEditor(new FilteredCellEditor(cbo, t));
    }

    // lista dos códigos (coluna showCol = 0) de t, guardados na célula; devolve a lista
    JComboBox set_col_comboD(int col, double w, String align, CTabela t, int showCol, int popupW) {
        SteppedComboBox cbo = combo(t, showCol, popupW);
        TableColumn tc = largura(col, w);
        if (tc == null) return cbo;
        alinhar(tc, align);
        tc.setCellEditor(new DefaultCellEditor(cbo));
        return cbo;
    }

    // termina a edição em curso, guardando o valor
    void stop_editing() {
        if (j != null && j.isEditing()) j.getCellEditor().stopCellEditing();
    }
}
