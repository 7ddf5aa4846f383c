/*
 * Drives the farm form's projection pages through their Swing tables and checks the data records
 * behind them. The checks cover derived rows and totals, validation messages, the document flags
 * kept in Doc2, and how the year columns follow the cruising year and end date. Each test first
 * reloads the parameter and farm form configuration on the Swing thread. Table edits are made from
 * the test thread, and results are read back at once.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

// The farm form's projections: VariosAgro, RentAgr2, FinancAgr and DR_Agr.
public class ProjeccoesAgrTest {
    /**
     * Runs before every test. Because invokeAndWait blocks, the reload is finished before the test
     * body fetches any page.
     */
    @Before
    public void abrir() throws Exception {
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", "fme-agroexp.xml"); }
        });
    }

    /**
     * Turns the group's messages into one string, so tests can search it with contains.
     */
    static String textos(CHValid_Grp g) {
        return IdPromotorTest.textos(g).toString();
    }

    @Test
    public void destinosDasVendasSomam100() throws Exception {
        JTable t = ((Frame_VariosAgro) fmeFrame.Paginas.getPage("VariosAgro")).getJTable_ComAgro();
        t.setValueAt("60", 0, 1);
        t.setValueAt("30", 6, 1);
        // Row 7 is derived. With 60 in row 0 and 30 in row 6 it holds 90 with code 99, and that
        // gives one message. Changing the entries to 40 + 60 = 100 leaves none.
        assertEquals(90.0, _lib.to_double(CBData.ComAgro.getColValue("perc", 7)), 0.001);
        assertEquals("99", CBData.ComAgro.getColValue("codigo", 7));
        assertEquals(1, CBData.ComAgro.validar(null).count());
        t.setValueAt("40", 0, 1);
        t.setValueAt("60", 6, 1);
        assertEquals(0, CBData.ComAgro.validar(null).count());
    }

    @Test
    public void rentabilidadeTotaisEAnos() throws Exception {
        JTable t = ((Frame_RentAgr2) fmeFrame.Paginas.getPage("RentAgr2")).getJTable_RentAgr();
        t.setValueAt("10000", 0, 1);
        t.setValueAt("2000", 1, 1);
        t.setValueAt("3000", 4, 1);
        // Row 3 of year 1 holds 10000 + 2000 = 12000. Row 13 shows 9000, which matches 12000 less
        // the 3000 entered in row 4.
        assertEquals(12000.0, _lib.to_double(CBData.RentAgr.getColValue("ano_1", 3)), 0.001);
        assertEquals(9000.0, _lib.to_double(CBData.RentAgr.getColValue("ano_1", 13)), 0.001);
        assertEquals("2009", t.getColumnName(1).replaceAll("<[^>]*>", ""));
        // The record change is not applied until on_update is called with the field name. After
        // it, the variable year count is 3 and both farm tables have 5 columns.
        CBData.ProjAgr.getByName("ano_cruz").setStringValue("2012");
        CBData.ProjAgr.on_update("ano_cruz");
        assertEquals(3, CBData.varAgr);
        assertEquals(5, t.getColumnCount());
        JTable dr = ((Frame_DR_Agr) fmeFrame.Paginas.getPage("DR_Agr")).getJTable_DR();
        assertEquals(5, dr.getColumnCount());
        JTable drp = ((Frame_DR) fmeFrame.Paginas.getPage("DR")).getJTable_DR();
        assertEquals(1 + 3 + 3 + 1, drp.getColumnCount());
    }

    @Test
    public void financiamentoIgualAoInvestimentoEDocumentos() throws Exception {
        JTable t = ((Frame_FinancAgr) fmeFrame.Paginas.getPage("FinancAgr")).getJTable_FinancAgr();
        t.setValueAt("5000", 1, 1);
        t.setValueAt("4000", 5, 1);
        t.setValueAt("10000", 9, 1);
        // Unequal financing and investment produce a message. The entry in row 5 has already set
        // doc_2022, while doc_2021 stays empty until row 4 gets a value.
        assertTrue(textos(CBData.FinancAgr.validar(null)).contains("O Financiamento (9"));
        assertEquals("1", CBData.Doc2.getByName("doc_2022").v);
        assertEquals("", CBData.Doc2.getByName("doc_2021").v);
        t.setValueAt("1000", 4, 1);
        assertEquals("1", CBData.Doc2.getByName("doc_2021").v);
        assertEquals(0, CBData.FinancAgr.validar(null).count());
        assertNull(CBData.DR_Agr.validar(null));
        t.setValueAt("3000", 9, 2);                               // 2010
        CBData.ProjAgr.getByName("data_fim").setStringValue("2009-12-31");
        CBData.ProjAgr.on_update("data_fim");                     // sai a coluna de 2010, e o seu valor do total
        // Row 9's total falls back to 10000 instead of 13000.
        assertEquals(10000.0, _lib.to_double(CBData.FinancAgr.getColValue("total", 9)), 0.001);
    }
}
