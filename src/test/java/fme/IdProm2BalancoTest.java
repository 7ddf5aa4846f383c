/*
 * Checks the promoter's second page and the balance sheet through their tables and check boxes. It
 * covers shareholder and holdings rows with their code lookups and row checks, balance totals that
 * feed the AutoFin register, year columns that follow the application year and the interim-balance
 * choice, and the page's own mandatory fields. A fresh agroind configuration is loaded before
 * every test, so no test depends on another's entries.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

// The promoter's second page and the balance sheet.
public class IdProm2BalancoTest {
    Frame_IdProm_2 pag;
    JTable bal;

    @Before
    public void abrir() throws Exception {
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", "fme-agroind.xml"); }
        });
        pag = (Frame_IdProm_2) fmeFrame.Paginas.getPage("IdProm_2");
        bal = ((Frame_Balanco) fmeFrame.Paginas.getPage("Balanco")).getJTable_Balanco();
    }

    /**
     * Joins the column headers with ';' after stripping HTML tags, so the whole header row can be
     * compared as one string.
     */
    static String titulos(JTable t) {
        String s = "";
        for (int i = 0; i < t.getColumnCount(); i++) s += t.getColumnName(i).replaceAll("<[^>]*>", "") + ";";
        return s;
    }

    static String textos(CHValid_Grp g) {
        return IdPromotorTest.textos(g).toString();
    }

    @Test
    public void socioEParticipacao() throws Exception {
        // The click handlers are called directly, with no event.
        MouseEvent e = null;
        pag.jButton_SociosAdd_mouseClicked(e);
        assertEquals(5, CBData.Socios.dados.size());
        JTable s = pag.getJTable_Socios();
        // Choosing descriptions in the table stores their codes: 02 for the company type and PT
        // for the country.
        s.setValueAt("Sociedade n\u00e3o financeira", 0, 0);
        s.setValueAt("Portugal", 0, 1);
        s.setValueAt("100", 0, 5);
        assertEquals("02", CBData.Socios.getColValue("tipo_soc", 0));
        assertEquals("PT", CBData.Socios.getColValue("pais", 0));
        String m = textos(CBData.Socios.validar(null));
        assertTrue(m, m.contains("Linha 1 incompleta: NIF/NIPC"));
        assertTrue(m, m.contains("Linha 1 incompleta: Vol. Neg."));
        // Once the row is a single person, the turnover message goes.
        s.setValueAt("Pessoa singular", 0, 0);
        m = textos(CBData.Socios.validar(null));
        assertFalse(m, m.contains("Vol. Neg."));
        // o bloco das participações está na página e valida com ela
        assertTrue(javax.swing.SwingUtilities.isDescendingFrom(pag.getJScrollPane_Part(), pag.getContentPane()));
        // Adding gives one row beyond df_nlines.
        pag.jButton_PartAdd_mouseClicked(e);
        assertEquals(CBData.Part.df_nlines + 1, CBData.Part.dados.size());
        pag.getJTable_Part().setValueAt("Espanha", 0, 0);
        assertEquals("ES", CBData.Part.getColValue("pais", 0));
        boolean part = false;
        // The holdings block validates with the page: some group titled Principais Participa...
        // must carry a message for the Spanish row left incomplete.
        for (CHValid_Grp g : pag.validar_pg().grps)
            part |= g.title.startsWith("Principais Participa") && g.count() > 0;
        assertTrue(part);
    }

    @Test
    public void totaisDoBalancoChegamAAutonomiaFinanceira() throws Exception {
        int c = bal.getColumnCount() - 1; // o último ano antes da candidatura
        // Rows 1 and 4 add up to 1000 + 500 = 1500 in row 11 of column val_p1, and the same 1500
        // becomes act_liq. Row 12 gives cap_prop 700, and suprim comes out at 300.
        bal.setValueAt("1000", 1, c);
        bal.setValueAt("500", 4, c);
        bal.setValueAt("700", 12, c);
        bal.setValueAt("200", 21, c);
        bal.setValueAt("100", 24, c);
        assertEquals("1500", CBData.Balanco.getColValue("val_p1", 11));
        assertEquals("1500", CBData.AutoFin.getByName("act_liq").v);
        assertEquals("700", CBData.AutoFin.getByName("cap_prop").v);
        assertEquals(300.0, _lib.to_double(CBData.AutoFin.getByName("suprim").v), 0.001);
        String m = textos(CBData.Balanco.validar(null));
        // 2008 is the last column while the year is 2009. After 500 is put in row 25, the mismatch
        // message for 2008 is gone.
        assertTrue(m, m.contains("2008 - O Activo \u00e9 diferente da soma do Cap.Pr\u00f3prio com o Passivo"));
        bal.setValueAt("500", 25, c);
        assertFalse(textos(CBData.Balanco.validar(null)).contains("2008 - O Activo"));
    }

    @Test
    public void colunasSeguemOAnoEOBalancoIntercalar() throws Exception {
        // The year 2009 gives three columns, 2006 to 2008; changing to 2011 and calling on_update
        // shifts them to 2008 to 2010.
        assertEquals("Rubricas;2006;2007;2008;", titulos(bal));
        // Answering yes to the interim balance adds an Intercalar column and sets doc_1022 to 1.
        // Answering no removes the column and empties doc_1022.
        pag.getJCheckBox_BISim().doClick();
        assertEquals("1", CBData.Doc1.getByName("doc_1022").v);
        assertEquals("Rubricas;2006;2007;2008;Intercalar;", titulos(bal));
        CBData.DadosGerais.getByName("ano_cand").setStringValue("2011");
        CBData.DadosGerais.on_update("ano_cand");
        assertEquals("Rubricas;2008;2009;2010;Intercalar;", titulos(bal));
        // Column 4 is the interim column, and while it exists act_liq takes its 900.
        bal.setValueAt("900", 1, 4);
        assertEquals("900", CBData.AutoFin.getByName("act_liq").v);
        pag.getJCheckBox_BINao().doClick();
        assertEquals("Rubricas;2008;2009;2010;", titulos(bal));
        assertEquals("", CBData.Doc1.getByName("doc_1022").v);
    }

    @Test
    public void dimensaoEAnoDasUltimasContas() throws Exception {
        String m = textos(pag.validar_pg());
        assertTrue(m, m.contains("Dimens\u00e3o da Empresa - Preenchimento obrigat\u00f3rio"));
        pag.getJCheckBox_Pequena().doClick();
        pag.getJCheckBox_certificacaoPME().doClick();
        pag.getJCheckBox_BINao().doClick();
        // verify is called directly after setText so the register holds 2005 before the page is
        // validated.
        pag.getJTextField_AnoBal().setText("2005");
        ((CHCampo_Text) CBData.AutoFin.getByName("balanco")).verify();
        m = textos(pag.validar_pg());
        assertFalse(m, m.contains("Dimens\u00e3o"));
        assertTrue(m, m.contains("Ano das \u00faltimas contas"));
    }
}
