/*
 * Unit tests of CBTabela on a JTable with no window: Tab is a free list of rows and Quadro has
 * fixed rows whose formula rows CHTabQuadro computes. The tests cover masks, row commands,
 * autocalc, writing and reading XML, and edits made through the table model and the Delete key.
 */
package fme;

import static org.junit.Assert.*;
import java.awt.event.KeyEvent;
import java.io.StringReader;
import java.util.Vector;
import javax.swing.JTable;
import javax.swing.table.TableModel;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

// Regras de CBTabela sobre uma JTable: máscaras, linhas, somas, ficheiro e edição pelo modelo.
public class CBTabelaTest {
    // mostra "1,5" para o valor guardado "1.5"
    static class Virgula extends CFType {
        String s = "";
        /**
         * A text is accepted only as an optional minus, digits and an optional comma part, and a
         * rejected text leaves s unchanged; "1,25" is stored as "1.25" and shown again as "1,25".
         */
        boolean setText(String t, boolean interact) { if (!t.matches("-?[0-9]+(,[0-9]+)?")) return false; s = t.replace(',', '.'); return true; }
        boolean setString(String x) { s = x; return true; }
        boolean setValue(Object o) { return setString(o.toString()); }
        String getText() { return s.replace('.', ','); }
        String getString() { return s; } Object getValue() { return s; }
        boolean acceptKey(char c) { return Character.isDigit(c) || c == ','; }
    }

    static class Tab extends CBTabela {
        /**
         * Each on_update is logged as "column/row=value", and every update renumbers n_ordem.
         */
        Vector<String> upd = new Vector<String>();
        Tab(String... d) {
            tag = "Teste"; started = true;
            cols = new CHTabColModel[5];
            cols[0] = new CHTabColModel("n_ordem", null, true, false, false, null);
            cols[1] = new CHTabColModel("design", "Designação", true, true, true, null);
            cols[2] = new CHTabColModel("valor", "Valor", true, true, true, new Virgula());
            cols[3] = new CHTabColModel("nota", "Nota", true, true, true, null);
            cols[4] = new CHTabColModel("ok", "Ok", true, true, true, null); cols[4].is_check = true;
            init_dados(3);
            init_handler(new JTable());
            // Rows past the three that init_dados gives are appended as five blank cells before
            // design is set.
            for (int i = 0; i < d.length; i++) { if (i >= dados.size()) dados.add(new String[] { "", "", "", "", "" }); setColValue("design", i, d[i]); }
        }
        void on_update(String col, int row, String v) { upd.add(col + "/" + row + "=" + v); numerar(0); }
        String[] design() { String[] r = new String[dados.size()]; for (int i = 0; i < r.length; i++) r[i] = getColValue("design", i); return r; }
    }

    static class Quadro extends CBTabela {
        Quadro() {
            tag = "Quadro"; started = true;
            cols = new CHTabColModel[3];
            cols[0] = new CHTabColModel("conta", null, true, false, false, null);
            cols[1] = new CHTabColModel("conta_d", "Rubricas", false, false, true, null);
            // The formulas use row indexes: row 2 is row 3 minus row 4, and row 3 is row 0 plus
            // row 1, so row 2 needs a value computed further down; rows with a formula are made
            // read-only.
            cols[2] = new CHTabColModel("val", "2009", true, true, true, new Virgula());
            cols[0].disable_row_calc = cols[1].disable_row_calc = true;
            init_handler(new CHTabQuadro(), new JTable());
            init_dados(5);
            CHTabQuadro q = (CHTabQuadro) handler; q.start_rows(); keyCol = 0;
            String[] f = { "*", "*", "3-4", "0+1", "*" };  // a linha 2 usa a linha de fórmula 3, abaixo
            for (int i = 0; i < 5; i++) {
                dados.elementAt(i)[0] = "c" + i; dados.elementAt(i)[1] = "Rubrica " + i;
                if (!f[i].equals("*")) { q.row_autocalc[i] = f[i]; q.row_editable[i] = false; }
            }
        }
    }

    // como CBData.abrir: xmlBegin / xmlValue (folhas) / xmlEnd com o caminho desde a raiz
    static void ler(CBTabela t, String xml) throws Exception {
        // The fragment is wrapped in the table's tag under a root fme, and the walk starts with
        // the path "fme".
        ler(t, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(
                new StringReader("<fme><" + t.tag + ">" + xml + "</" + t.tag + "></fme>"))).getDocumentElement(), "fme");
    }

    static void ler(CBTabela t, Element e, String path) {
        boolean folha = true;
        t.xmlBegin(path);
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) { folha = false; ler(t, (Element) n, path + "/" + n.getNodeName()); }
        // Only elements with no child elements pass their text to xmlValue, and each element gets
        // xmlBegin and xmlEnd with its full path.
        if (folha) t.xmlValue(path, e.getNodeName(), e.getTextContent());
        t.xmlEnd(path);
    }

    @Test
    public void mascarasLinhasVaziasENumeracao() {
        Tab t = new Tab("A", "", "");
        t.setColValue("nota", 0, "n"); t.setColValue("nota", 2, "so nota");
        // Each mask character applies to the column at that index: '-' skips it, 'R' requires a
        // value and 'N' requires it empty; in row 0 valor is empty under 'R' and nota holds "n"
        // under 'N', giving two errors.
        TabError[] e = t.isIncompletAll(0, "-RRN");
        assertEquals(2, e.length);
        assertEquals("Linha 1 incompleta: Valor - %o", e[0].msg("Linha %L incompleta: %T - %o", "Linha %L: %T - Neste caso não preenche"));
        assertEquals("Linha 1: Nota - Neste caso não preenche", e[1].msg("Linha %L incompleta: %T - %o", "Linha %L: %T - Neste caso não preenche"));
        assertNull(t.isIncompletAll(0, "-R"));              // máscara curta: o resto não se verifica
        assertNull(t.isIncompletAll(1, "RRRR"));            // linha vazia
        // Row 0 meets the mask and row 1 is empty, so the first failure is row 2, which has only a
        // note and lacks design in column 1.
        TabError p = t.isIncomplet("-R--");
        assertEquals(2 * 10 + 1, p.row * 10 + p.col);
        // A value in n_ordem does not make the row count as filled, so numbering gives 1 to row 0,
        // skips row 1 and gives 2 to row 2.
        t.setColValue("n_ordem", 1, "7");                   // coluna não editável: a linha continua vazia
        t.numerar(0);
        assertEquals("1||2", t.getColValue("n_ordem", 0) + "|" + t.getColValue("n_ordem", 1) + "|" + t.getColValue("n_ordem", 2));
    }

    @Test
    public void operacoesDasLinhas() {
        Tab t = new Tab("A", "B", "C");
        JTable j = t.handler.j;
        assertFalse(t.on_ins_row());                        // sem linha seleccionada
        j.changeSelection(1, 0, false, false);
        assertTrue(t.on_up_row() && j.getSelectedRow() == 0);
        assertArrayEquals(new String[] { "B", "A", "C" }, t.design());
        assertFalse(t.on_up_row());
        // After the move the rows are B, A, C, so the copy of B lands at index 1; renaming it B2
        // tells the two apart.
        assertTrue(t.on_copy_row());                         // cópia logo abaixo da seleccionada
        t.setColValue("design", 1, "B2");
        assertArrayEquals(new String[] { "B", "B2", "A", "C" }, t.design());
        j.changeSelection(2, 0, false, false);
        assertTrue(t.on_ins_row());
        assertArrayEquals(new String[] { "B", "B2", "", "A", "C" }, t.design());
        assertTrue(t.on_add_row() && j.getRowCount() == 6);
        // Six rows less five deletions would leave one, yet three blank rows remain.
        for (int i = 0; i < 5; i++) { j.changeSelection(0, 0, false, false); assertTrue(t.on_del_row()); }
        assertArrayEquals(new String[] { "", "", "" }, t.design());  // ficam df_nlines linhas
    }

    @Test
    public void autocalcComReferenciaParaBaixo() {
        Quadro q = new Quadro();
        q.setColValue("val", 0, "10"); q.setColValue("val", 1, "2.5"); q.setColValue("val", 4, "1");
        q.autocalc();
        // With 10, 2.5 and 1 in rows 0, 1 and 4, row 3 is 10 + 2.5 = 12.5 and row 2 is 12.5 - 1 =
        // 11.5.
        assertEquals("11.5|12.5", q.getColValue("val", 2) + "|" + q.getColValue("val", 3));
        assertFalse(q.handler.j.getModel().isCellEditable(2, 1));
        q.clear();
        assertEquals("", q.getColValue("val", 2));
        // Clearing empties the computed values but keeps the fixed conta and conta_d texts.
        assertEquals("c2/Rubrica 2", q.getColValue("conta", 2) + "/" + q.getColValue("conta_d", 2));
    }

    @Test
    public void ficheiroIdaEVolta() throws Exception {
        Tab t = new Tab("A & B", "", "C", "D", "E");
        t.setColValue("valor", 0, "1.5");
        String xml = t.xmlPrint();
        assertTrue(xml.contains("<design>A &amp; B</design>"));
        Tab u = new Tab();
        ler(u, xml);
        // The blank second row is not read back, leaving four rows; n_ordem of the first row is
        // renumbered to 1 by the on_update calls made while reading.
        assertArrayEquals(new String[] { "A & B", "C", "D", "E" }, u.design());  // sem as vazias; a 4ª acrescenta-se
        assertEquals("1.5|1", u.getColValue("valor", 0) + "|" + u.getColValue("n_ordem", 0));
        assertTrue(u.upd.contains("design/0=A & B"));

        Quadro q = new Quadro();
        q.setColValue("val", 0, "3"); q.setColValue("val", 4, "4");
        String xq = q.xmlPrint();
        // Quadro writes every fixed row, including empty ones, and leaves out conta_d.
        assertEquals(5, xq.split("<Reg>").length - 1);     // linhas fixas: todas
        assertFalse(xq.contains("conta_d"));
        Quadro r = new Quadro();
        ler(r, xq);
        // With 3 in row 0 and 4 in row 4, row 3 reads back as 3 + 0 = 3 and row 2 as 3 - 4 = -1.
        assertEquals("3|-1", r.getColValue("val", 0) + "|" + r.getColValue("val", 2));  // 2 recalculada na leitura
    }

    @Test
    public void edicaoPeloModeloChamaOnUpdateComOValorGuardado() {
        Tab t = new Tab();
        TableModel m = t.handler.j.getModel();
        // Model column 1 is therefore valor and column 3 is ok.
        assertEquals(4, m.getColumnCount());                 // n_ordem escondida
        m.setValueAt("1,25", 0, 1);
        assertEquals("valor/0=1.25", t.upd.lastElement());
        assertEquals("1.25|1,25", t.getColValue("valor", 0) + "|" + m.getValueAt(0, 1));
        m.setValueAt("x", 0, 1);                             // recusado pelo tipo: fica o anterior
        assertEquals("1.25", t.getColValue("valor", 0));
        m.setValueAt(Boolean.TRUE, 0, 3);
        // A checked box is stored as "1".
        assertEquals("1", t.getColValue("ok", 0));
        t.handler.j.changeSelection(0, 1, false, false);
        // With cell (0, 1) selected, Delete sets "" through the model, so on_update sees the empty
        // value.
        new TableKeyListener(t).keyPressed(new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        assertEquals("valor/0=", t.upd.lastElement());
    }
}
