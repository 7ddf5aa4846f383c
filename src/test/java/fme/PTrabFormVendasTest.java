/*
 * Fills the jobs, training and sales tables of the agroind form through their JTables and button
 * handlers, checking code lookups, derived totals and the row checks made by each register's
 * validar. A fresh configuration is loaded before every test, and the button handlers get the null
 * event held in e.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

// Jobs and capacities, training and sales pages of the industrial form.
public class PTrabFormVendasTest {
    MouseEvent e = null;

    @Before
    public void abrir() throws Exception {
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", "fme-agroind.xml"); }
        });
    }

    static String textos(CHValid_Grp g) {
        return IdPromotorTest.textos(g).toString();
    }

    @Test
    public void postosDeTrabalhoLinhasTotaisEValidacao() throws Exception {
        Frame_PTrabalho p = (Frame_PTrabalho) fmeFrame.Paginas.getPage("PTrabalho");
        // handler.j is the JTable bound to the register, so cell edits reach its rows.
        JTable t = CBData.PTrabalho.handler.j;
        assertTrue(textos(CBData.PTrabalho.validar(null)).contains("Lista vazia"));
        t.setValueAt("Produ\u00e7\u00e3o", 0, 0);
        // The area description is stored as code 02.
        assertEquals("02", CBData.PTrabalho.getColValue("area", 0));
        t.setValueAt("2", 0, 1);
        t.setValueAt("1760", 0, 2);
        // With 2 and 1760 in the row, tot_pre comes to 3.
        assertEquals(3.0, _lib.to_double(CBData.PTrabalho.getColValue("tot_pre", 0)), 0);
        t.getSelectionModel().setSelectionInterval(0, 0);
        // Copying the selected row adds row 1 with the same qualif_p. Moving that copy up and
        // deleting it leaves one complete row, so no message is left once the empty-list brackets
        // are removed.
        p.jButton_PTrabalhoCopy_mouseClicked(e);
        assertEquals("2", CBData.PTrabalho.getColValue("qualif_p", 1));
        t.getSelectionModel().setSelectionInterval(1, 1);
        p.jButton_PTrabalhoUp_mouseClicked(e);
        p.jButton_PTrabalhoDel_mouseClicked(e);
        assertEquals("", textos(CBData.PTrabalho.validar(null)).replace("[]", ""));
        t.setValueAt("", 0, 1);
        t.setValueAt("", 0, 2);
        // With both counts emptied, the row must have at least one permanent or seasonal job.
        assertTrue(textos(CBData.PTrabalho.validar(null)).contains("Pelo menos um Permanente ou um Sazonal"));
    }

    @Test
    public void formacaoObrigatoriaQuandoOInvestimentoTemFormacaoElegivel() throws Exception {
        JTable inv = ((Frame_QInv) fmeFrame.Paginas.getPage("QInv")).getJTable_QInv();
        // An investment row with the training rubric and 0 in column 7 does not require the
        // training list, but 1200 does.
        inv.setValueAt("Forma\u00e7\u00e3o profissional", 0, 9);
        inv.setValueAt("0", 0, 7);
        assertFalse(textos(CBData.Formacao.validar(null)).contains("Lista vazia"));
        inv.setValueAt("1200", 0, 7);
        assertTrue(textos(CBData.Formacao.validar(null)).contains("Lista vazia"));
        JTable f = CBData.Formacao.handler.j;
        // Filling a training description replaces the empty-list message with the row's missing
        // participants.
        f.setValueAt("Higiene e seguran\u00e7a", 0, 1);
        String m = textos(CBData.Formacao.validar(null));
        assertTrue(m, m.contains("Linha 1 incompleta: N\u00ba Participantes"));
        assertFalse(m, m.contains("Lista vazia"));
    }

    @Test
    public void vendasParesQuantidadeValor() throws Exception {
        Frame_Vendas p = (Frame_Vendas) fmeFrame.Paginas.getPage("Vendas");
        JTable t = CBData.Vendas.handler.j;
        assertTrue(textos(CBData.Vendas.validar(null)).contains("Lista vazia"));
        t.setValueAt("Vinho", 0, 0);
        t.setValueAt("Espanha", 0, 1);
        assertEquals("ES", CBData.Vendas.getColValue("pais", 0));
        String m = textos(CBData.Vendas.validar(null));
        assertTrue(m, m.contains("Pelo menos um par Quantidade/Valor"));
        assertTrue(m, m.contains("Linha 1 incompleta: Unidade"));
        // The unit is set from column 1 of the first UniInd view row. With 10 and 500 as the
        // quantity/value pair, the row passes all checks.
        t.setValueAt(((String[]) CTabelas.UniInd.data_table.get(0))[1], 0, 2);
        t.setValueAt("10", 0, 5);
        t.setValueAt("500", 0, 6);
        assertEquals("[]", textos(CBData.Vendas.validar(null)));
        p.jButton_VendasAdd_mouseClicked(e);
        // Adding gives 17 rows.
        assertEquals(17, CBData.Vendas.dados.size());
    }
}
