/*
 * Drives the industrial form's projection pages and checks several results. Product sales flow
 * into Variacoes_1, and financing entries set totals and Doc2 flags. Clearing a page undoes both
 * of those. The DR and Variacoes_1 column labels and counts follow the candidacy and cruising
 * years, and DR is validated against DR_Ind. Each test starts by reloading the industrial
 * configuration on the Swing thread. Values are then set either through table cells or directly on
 * records, followed by an explicit on_update call.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

// The industrial form's projections: Rentab, Variacoes, Financ, DR and DR_Ind.
public class ProjeccoesIndTest {
    /**
     * Blocks until the reload has completed on the event thread.
     */
    @Before
    public void abrir() throws Exception {
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", "fme-agroind.xml"); }
        });
    }

    /**
     * Turns the message group into one searchable string.
     */
    static String textos(CHValid_Grp g) {
        return IdPromotorTest.textos(g).toString();
    }

    @Test
    public void vendasDeProdutosChegamAVariacoes() throws Exception {
        JTable t = ((Frame_Rentab) fmeFrame.Paginas.getPage("Rentab")).getJTable_VendasProd();
        t.setValueAt("Pellets", 0, 0);
        t.setValueAt("10", 0, 3);
        t.setValueAt("5", 0, 4);
        t.setValueAt("20", 0, 5);
        t.setValueAt("5", 0, 6);
        // The 50 that reaches rows 0 and 6 of Variacoes_1 in year 1 matches 10 × 5 from columns 3
        // and 4.
        assertEquals(50.0, _lib.to_double(CBData.Variacoes_1.getColValue("ano_1", 0)), 0.001);
        assertEquals(50.0, _lib.to_double(CBData.Variacoes_1.getColValue("ano_1", 6)), 0.001);
        // With the row filled except for the physical unit, only that field is reported as
        // missing. Clearing column 6 then adds the 2009 value message.
        String m0 = textos(CBData.VendasProd.validar(null));
        assertTrue(m0, m0.contains("Linha 1 incompleta: Unidade F\u00edsica"));
        assertFalse(m0, m0.contains("Valor 2009"));
        t.setValueAt("", 0, 6);
        String m = textos(CBData.VendasProd.validar(null));
        assertTrue(m, m.contains("Linha 1 incompleta: Valor 2009"));
    }

    @Test
    public void financiamentoDiferenteDoInvestimentoEDocumentos() throws Exception {
        JTable t = ((Frame_Financ) fmeFrame.Paginas.getPage("Financ")).getJTable_Financ();
        t.setValueAt("1000", 1, 1);
        t.setValueAt("500", 6, 1);
        t.setValueAt("2000", 16, 1);
        // Row 15's total is 1000 + 500 = 1500, from rows 1 and 6. The 2000 in row 16 differs from
        // it, which triggers the message below.
        assertEquals(1500.0, _lib.to_double(CBData.FinancInd.getColValue("total", 15)), 0.001);
        assertTrue(textos(CBData.FinancInd.validar(null)).contains("O Financiamento (1"));
        assertEquals("1", CBData.Doc2.getByName("doc_2021").v);
        assertEquals("", CBData.Doc2.getByName("doc_2022").v);
        // After row 10 gets 500, doc_2022 is flagged and validation yields an empty list, shown as
        // [].
        t.setValueAt("500", 10, 1);
        assertEquals("1", CBData.Doc2.getByName("doc_2022").v);
        assertEquals("[]", textos(CBData.FinancInd.validar(null)));
    }

    @Test
    public void limparPaginaRefazTotaisEDocumentos() throws Exception {
        Frame_Financ f = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
        f.getJTable_Financ().setValueAt("500", 6, 1);
        assertEquals("1", CBData.Doc2.getByName("doc_2021").v);
        // Clearing the page recomputes the totals and removes the doc_2021 flag that row 6 had
        // set.
        f.clear_page();
        assertEquals(0.0, _lib.to_double(CBData.FinancInd.getColValue("total", 5)), 0.001);
        assertEquals("", CBData.Doc2.getByName("doc_2021").v);
        DocsElegTest.caixa(CBData.ElegProj, "proj_g", 0).doClick();   // um registo: g) Sim marca documentos
        assertEquals("1", CBData.Doc2.getByName("doc_2041").v);
        ((Frame_ElegProj) fmeFrame.Paginas.getPage("ElegProj")).clear_page();
        assertEquals("", CBData.Doc2.getByName("doc_2041").v);
    }

    @Test
    public void colunasSeguemOAnoDeCandidaturaEOCruzeiro() throws Exception {
        JTable dr = ((Frame_DR) fmeFrame.Paginas.getPage("DR")).getJTable_DR();
        // Column labels carry HTML, so the tags are stripped before comparing. The defaults are
        // 2006 as the first label and 9 variable years.
        assertEquals("2006", dr.getColumnName(1).replaceAll("<[^>]*>", ""));
        assertEquals(9, CBData.varInd);
        // Each field change needs its own on_update call. Candidacy year 2011 with cruising year
        // 2014 leaves 3 variable years.
        CBData.DadosGerais.getByName("ano_cand").setStringValue("2011");
        CBData.DadosGerais.on_update("ano_cand");
        CBData.ProjInd.getByName("ano_cruz").setStringValue("2014");
        CBData.ProjInd.on_update("ano_cruz");
        assertEquals(3, CBData.varInd);
        assertEquals("2008", dr.getColumnName(1).replaceAll("<[^>]*>", ""));
        JTable v = ((Frame_Variacoes_1) fmeFrame.Paginas.getPage("Variacoes_1")).getJTable_Variacoes_1();
        // Variacoes_1 starts at the candidacy year and has 5 columns.
        assertEquals("2011", v.getColumnName(1).replaceAll("<[^>]*>", ""));
        assertEquals(5, v.getColumnCount());
    }

    @Test
    public void resultadoDaDemonstracaoContraOBalanco() throws Exception {
        JTable dr = ((Frame_DR) fmeFrame.Paginas.getPage("DR")).getJTable_DR();
        // A value typed at row 0, column 3 of DR is read back from val_p1 of row 5.
        dr.setValueAt("1000", 0, 3);
        assertEquals("1000", CBData.DR.getColValue("val_p1", 5));
        // The resulting message names 2008 and not DR_Ind, and DR_Ind itself returns null from
        // validation.
        String m = textos(CBData.DR.validar(null));
        assertTrue(m, m.contains("2008"));
        assertFalse(m.contains("DR_Ind"));
        assertNull(CBData.DR_Ind.validar(null));
    }
}
