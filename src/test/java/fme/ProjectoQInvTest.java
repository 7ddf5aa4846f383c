/*
 * Exercises the industrial operation page together with the investment table it feeds and the
 * eligibility norms page. Checkboxes on the operation page set Doc1/Doc3 flags and clear component
 * and class in QInv rows. Numbered locations become the establishment choices in QInv, and they
 * renumber when a location is deleted. QInv validation checks row data against the operation dates
 * and sums the investment and eligible amounts into ProjInd. Each test reloads the industrial
 * configuration and then fetches the pages again, since the old page objects belong to the
 * previous load.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

// The industrial operation page, its investment table and the eligibility norms.
public class ProjectoQInvTest {
    /**
     * Refreshed in abrir after every reload. They hold the operation page, its locations table and
     * the QInv investment table.
     */
    Frame_Projecto pag;
    JTable loc, inv;

    @Before
    public void abrir() throws Exception {
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", "fme-agroind.xml"); }
        });
        pag = (Frame_Projecto) fmeFrame.Paginas.getPage("Projecto");
        loc = pag.getJTable_PromLocal();
        inv = ((Frame_QInv) fmeFrame.Paginas.getPage("QInv")).getJTable_QInv();
    }

    static String textos(CHValid_Grp g) {
        return IdPromotorTest.textos(g).toString();
    }

    /**
     * Writes v[0] to column 1, v[1] to column 2, and so on. A null entry leaves that cell
     * untouched, so callers can skip columns.
     */
    void linha(int r, String... v) { // Nº unid., designação, unidade, capacidade, aquisição, investimento, elegível, componente, classe
        for (int c = 0; c < v.length; c++) if (v[c] != null) inv.setValueAt(v[c], r, c + 1);
    }

    @Test
    public void tiposDeOperacaoDocumentosEComponentes() throws Exception {
        // Ticking operation type 1 flags doc_1016 and doc_1017. Row 0 then resolves its component
        // and class text to the codes 01 and 20.
        pag.get_jCheckBox_Tipo_op1().doClick();
        assertEquals("1", CBData.Doc1.getByName("doc_1016").v);
        assertEquals("1", CBData.Doc1.getByName("doc_1017").v);
        linha(0, "1", "Processadora", null, null, null, "1000", "800",
                "M\u00e1quinas de abate e processamento de \u00e1rvores", "Edif\u00edcios e outras constru\u00e7\u00f5es");
        assertEquals("01", CBData.QInv.getColValue("componente", 0));
        assertEquals("20", CBData.QInv.getColValue("classe", 0));
        assertEquals("1", CBData.Doc3.getByName("doc_3072").v);
        // Unticking removes the flag and also clears the component and class of row 0.
        pag.get_jCheckBox_Tipo_op1().doClick();
        assertEquals("", CBData.Doc1.getByName("doc_1016").v);
        assertEquals("", CBData.QInv.getColValue("componente", 0));
        assertEquals("", CBData.QInv.getColValue("classe_d", 0));
        pag.getJCheckBox_TemIso14_Sim().doClick();
        assertEquals("1", CBData.Doc3.getByName("doc_3071").v);
    }

    @Test
    public void fileiraAcimaDosComponentes() throws Exception {
        // Layout check: the sector combo's panel is visible, and the operation-type panel lies
        // below it and fits within its parent's height.
        java.awt.Container fil = pag.getJComboBox_Sector().getParent(), comp = pag.get_jCheckBox_Tipo_op1().getParent();
        assertTrue(fil.isVisible());
        assertTrue(comp.getY() >= fil.getY() + fil.getHeight());
        assertTrue(comp.getParent().getHeight() >= comp.getY() + comp.getHeight());
    }

    @Test
    public void calendarizacao() throws Exception {
        CBRegisto_ProjInd p = CBData.ProjInd;
        // Every date is out of order: the end falls before the start, the cruising year before the
        // end, and the termination year before the cruising year. Each case must produce its own
        // message, together with the lower-bound messages.
        p.getByName("data_inicio").setStringValue("2006-05-01");
        p.getByName("data_fim").setStringValue("2006-01-01");
        p.getByName("ano_cruz").setStringValue("2005");
        p.getByName("ano_conc").setStringValue("2004");
        String m = textos(p.validar_2(null));
        assertTrue(m, m.contains("Ano Cruzeiro n\u00e3o pode ser anterior ao Fim do Investimento"));
        assertTrue(m, m.contains("superior ou igual a 2008"));
        assertTrue(m, m.contains("superior ou igual a 01-01-2007"));
        assertTrue(m, m.contains("posterior \u00e0 Data de In\u00edcio"));
        assertTrue(m, m.contains("Ano de Termo da Opera\u00e7\u00e3o n\u00e3o pode ser anterior"));
    }

    @Test
    public void locaisNumeradosAlimentamOQuadroDeInvestimentos() throws Exception {
        // The button handlers take a MouseEvent, but the tests pass null.
        MouseEvent e = null;
        loc.setValueAt("F\u00e1brica", 0, 1);
        // Entering a name in column 3 fills the concelho code and the district description. Column
        // 4 then fills the freguesia code.
        loc.setValueAt("Porto", 0, 3);
        assertEquals("1312", CBData.LocalInd.getColValue("concelho", 0));
        assertEquals("Porto", CBData.LocalInd.getColValue("distrito_d", 0));
        loc.setValueAt("Aldoar", 0, 4);
        assertEquals("131201", CBData.LocalInd.getColValue("freguesia", 0));
        loc.setValueAt("Armaz\u00e9m", 2, 1);
        loc.setValueAt("Faro", 2, 3);
        // Row 2 is numbered 2 while row 1 stays blank, which fits numbering only the filled rows.
        assertEquals("2", CBData.LocalInd.getColValue("n_estab", 2));
        // QInv's establishment combo lists 3 items once two locations exist.
        JComboBox cbo = CBData.QInv.cboEstabs;
        assertEquals(3, cbo.getItemCount());
        // Choosing establishment 2 in column 10 copies that location's description into the
        // investment row.
        inv.setValueAt("2", 0, 10);
        assertEquals("Faro", CBData.QInv.getColValue("concelho_d", 0));
        inv.setValueAt("1", 1, 10);
        loc.getSelectionModel().setSelectionInterval(0, 0);
        // Deleting location 1 renumbers the remaining one to 1. It also repoints QInv row 0 from 2
        // to 1 and empties row 1, which referred to location 1.
        pag.jButton_PromLocalDel_mouseClicked(e);
        assertEquals("1", CBData.LocalInd.getColValue("n_estab", 1));
        assertEquals("1", CBData.QInv.getColValue("n_estab", 0));
        assertEquals("|", CBData.QInv.getColValue("n_estab", 1) + "|" + CBData.QInv.getColValue("concelho_d", 1));  // o local apagado sai da linha
        loc.getSelectionModel().setSelectionInterval(0, 0);
        // Inserting above the selected row pushes Armazém down from row 1 to row 2.
        pag.jButton_PromLocalIns_mouseClicked(e);
        assertEquals("Armaz\u00e9m", CBData.LocalInd.getColValue("localidade", 2));
        pag.jButton_PromLocalAdd_mouseClicked(e);
        assertEquals(6, CBData.LocalInd.dados.size());
    }

    @Test
    public void validacaoDoQuadroETotais() throws Exception {
        // An empty table already fails, because its message string is longer than the 2 characters
        // of an empty list.
        assertTrue(textos(CBData.QInv.validar(null)).length() > 2);
        CBData.ProjInd.getByName("data_inicio").setStringValue("2009-03-01");
        CBData.ProjInd.getByName("data_fim").setStringValue("2010-06-30");
        // Row 1 fails three ways: its eligible 6000 exceeds its investment of 5000, it lacks a
        // required cell, and its 2008-12 acquisition month precedes the 2009-03 start. Row 2, at
        // 2010-06, lies inside the period.
        linha(0, "2", "Linha de serra\u00e7\u00e3o", "Unidade", "1", "2008-12", "5000", "6000");
        linha(1, "1", "Estufa", "Unidade", "1", "2010-06", "2500,5", "2000");
        String m = textos(CBData.QInv.validar(null));
        assertTrue(m, m.contains("Linha 1: o Eleg\u00edvel n\u00e3o pode ser superior ao Investimento"));
        assertTrue(m, m.contains("Linha 1 incompleta"));
        assertTrue(m, m.contains("Linha 1: Calendariza\u00e7\u00e3o Ano-M\u00eas anterior"));
        assertFalse(m, m.contains("Linha 2: Calendariza"));
        // Totals are stored with a decimal point even though the input used a comma: 5000 + 2500,5
        // = 7500.5 and 6000 + 2000 = 8000.
        assertEquals("7500.5", CBData.ProjInd.getByName("investimento").v);
        assertEquals("8000", CBData.ProjInd.getByName("elegivel").v);
    }

    @Test
    public void apagarLinhaRefazOsTotaisDaOperacao() throws Exception {
        linha(0, "1", "Serra", null, null, null, "1000", "800");
        linha(1, "1", "Estufa", null, null, null, "2000", "2000");
        // The two rows give 1000 + 2000 = 3000. Deleting the selected row 1 leaves 1000 and 800.
        assertEquals("3000", CBData.ProjInd.getByName("investimento").v);
        inv.changeSelection(1, 1, false, false);
        ((Frame_QInv) fmeFrame.Paginas.getPage("QInv")).jButton_QInvDel_mouseClicked(null);
        assertEquals("1000|800", CBData.ProjInd.getByName("investimento").v + "|" + CBData.ProjInd.getByName("elegivel").v);
    }

    @Test
    public void normasDependemDaTipologia() throws Exception {
        Frame_ElegNorm n = (Frame_ElegNorm) fmeFrame.Paginas.getPage("ElegNorm");
        // norm_a is an option field. Its first component sets the value 2, which stands for N/A.
        CHCampo_Opt a = (CHCampo_Opt) CBData.ElegNorm.getByName("norm_a");
        a.jcomps.get(0).doClick(); // N/A
        assertEquals("2", a.v);
        // With this tipologia, N/A is rejected for paragraph a). The second option clears the
        // message and flags doc_3011.
        CBData.ProjInd.getByName("tipologia").setStringValue(CTabelas.Tipologia.lookup(2, "C", 0));
        assertTrue(textos(n.validar_pg()).contains("Al\u00ednea a) - Neste caso n\u00e3o pode ser N/A"));
        a.jcomps.get(1).doClick();
        assertEquals("1", CBData.Doc3.getByName("doc_3011").v);
        assertFalse(textos(n.validar_pg()).contains("Al\u00ednea a)"));
        // After the farm configuration is loaded, the fetched ElegNorm page reports messages while
        // its norms are still unanswered.
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", "fme-agroexp.xml"); }
        });
        assertTrue(((Frame_ElegNorm) fmeFrame.Paginas.getPage("ElegNorm")).validar_pg().count() > 0);
    }
}
