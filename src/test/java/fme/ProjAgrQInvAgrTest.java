/*
 * Checks the agroexp form's operation page and its investment table. It covers the location rows,
 * whose parish and subtype combos depend on earlier cells of the same row, and the GEO file that
 * is copied beside the form and deleted with its row. It also covers the rubric-dependent
 * investment type, the totals and the page's checks. Each test starts from a fresh configuration,
 * and loc and inv are the location and investment tables of the rebuilt pages.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

// The farm form's operation page, its investment table, GEO cartography and the per-row combos.
public class ProjAgrQInvAgrTest {
    Frame_ProjAgr pag;
    JTable loc, inv;

    @Before
    public void abrir() throws Exception {
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", "fme-agroexp.xml"); }
        });
        pag = (Frame_ProjAgr) fmeFrame.Paginas.getPage("ProjAgr");
        loc = pag.getJTable_PromLocal();
        inv = ((Frame_QInvAgr) fmeFrame.Paginas.getPage("QInvAgr")).getJTable_QInvAgr();
    }

    static String textos(CHValid_Grp g) {
        return IdPromotorTest.textos(g).toString();
    }

    // the list that the cell's combo editor offers for that row
    static String opcoes(JTable t, int row, int col) {
        JComboBox c = (JComboBox) t.getCellEditor(row, col).getTableCellEditorComponent(t, "", true, row, col);
        String s = "";
        // Starts at 1 to leave out the combo's leading blank item.
        for (int i = 1; i < c.getItemCount(); i++) s += c.getItemAt(i) + ";";
        // Cancelled so the blank handed to the editor is not written back into the cell.
        t.getCellEditor(row, col).cancelCellEditing();
        return s;
    }

    @Test
    public void localNumeradoChegaAoInvestimentoEFreguesiasDoConcelho() throws Exception {
        loc.setValueAt("Herdade", 0, 1);
        loc.setValueAt("Aveiro", 0, 2);
        // Row 1 has no concelho, so it offers no parishes, while row 0's Aveiro offers Aradas and
        // Cacia.
        assertEquals("", opcoes(loc, 1, 3));
        assertEquals("Aradas;Cacia;", opcoes(loc, 0, 3));
        loc.setValueAt("Cacia", 0, 3);
        // Choosing Cacia stores the parish code 010502.
        assertEquals("010502", CBData.LocalAgr.getColValue("freguesia", 0));
        loc.setValueAt("Horticultura", 0, 4);
        assertEquals("Hort\u00edcolas ao ar livre;Hort\u00edcolas em estufa;", opcoes(loc, 0, 5));
        // The location row is numbered 1 by itself, and the investment table's establishment combo
        // then holds two items.
        assertEquals("1", CBData.LocalAgr.getColValue("n_estab", 0));
        assertEquals(2, CBData.QInvAgr.cboEstabs.getItemCount());
        inv.setValueAt("1", 0, 7);
        assertEquals("1", CBData.QInvAgr.getColValue("n_estab", 0));
    }

    @Test
    public void geoAnexadoERemovidoComALinha() throws Exception {
        // The temporary folder becomes entrada, the base under which GEO copies are written.
        File pasta = java.nio.file.Files.createTempDirectory("form").toFile();
        fmeMain.entrada = pasta.getPath();
        File f = new File(pasta, "carta.kml");
        FileWriter w = new FileWriter(f);
        w.write("<kml/>");
        w.close();
        loc.setValueAt("Herdade", 0, 1);
        // An area of 10 in column 8 makes the GEO file mandatory for the row.
        loc.setValueAt("10", 0, 8);
        assertTrue(textos(CBData.LocalAgr.validar(null)).contains("Cartografia [GEO]"));
        loc.getSelectionModel().setSelectionInterval(0, 0);
        pag.enable_PromLocal();
        // escolher runs the button's action and answers its file dialog with f.
        TestUtil.escolher(new Runnable() {
            public void run() { pag.jButton_PromLocalGeo_actionPerformed(null); }
        }, f);
        String geo_dir = CBData.LocalAgr.getColValue("geo_dir", 0);
        // The stored path is relative to entrada, and the copy lives under GEO in the form's
        // folder.
        assertEquals("GEO" + File.separator + "carta.kml", geo_dir);
        assertEquals("1", CBData.LocalAgr.getColValue("geo", 0));
        File copia = new File(pasta, geo_dir);
        assertTrue(copia.exists());
        assertFalse(textos(CBData.LocalAgr.validar(null)).contains("Cartografia [GEO]"));
        loc.getSelectionModel().setSelectionInterval(0, 0);
        // Deleting the row removes the copy but leaves the chosen original in place.
        pag.jButton_PromLocalDel_mouseClicked(null);
        assertFalse(copia.exists());
        assertTrue(f.exists());
    }

    @Test
    public void rubricaDecideAMascaraETotais() throws Exception {
        inv.setValueAt("Tractor", 0, 1);
        inv.setValueAt("Tractores", 0, 2);
        // Tractores offers no investment types, while Sistemas de rega offers two, which is why
        // only row 2 lacks a type below.
        assertEquals("", opcoes(inv, 0, 3));
        inv.setValueAt("Sistemas de rega", 1, 2);
        assertEquals("Gen\u00e9rico;Espec\u00edfico;", opcoes(inv, 1, 3));
        inv.setValueAt("30000", 0, 4);
        inv.setValueAt("25000", 0, 5);
        inv.setValueAt("1000,5", 1, 4);
        // investimento is 30000 + 1000,5 = 31000.5, and elegivel counts only the 25000 given for
        // row 1.
        assertEquals("31000.5", CBData.ProjAgr.getByName("investimento").v);
        assertEquals("25000", CBData.ProjAgr.getByName("elegivel").v);
        String m = textos(CBData.QInvAgr.validar(null));
        assertTrue(m, m.contains("Linha 2 incompleta: Tipo de Investi"));
        assertFalse(m, m.contains("Linha 1 incompleta: Tipo de Investi"));
        assertTrue(m, m.contains("Linha 2 incompleta: Cartografia [GEO]"));
        assertFalse(m, m.contains("Linha 1 incompleta: Cartografia [GEO]"));
    }

    @Test
    public void validacoesDaOperacao() throws Exception {
        // An empty page reports the missing designation and the empty list.
        String m = textos(pag.validar_pg());
        assertTrue(m, m.contains("Designa\u00e7\u00e3o - Preenchimento obrigat\u00f3rio"));
        assertTrue(m, m.contains("Lista vazia"));
        // Ticking ProRata makes % IVA mandatory in validar_3, and ticking SemIVA removes that
        // message.
        pag.getJCheckBox_ProRata().doClick();
        m = textos(CBData.ProjAgr.validar_3(null));
        assertTrue(m, m.contains("% IVA dedutivel - Preenchimento obrigat\u00f3rio"));
        pag.getJCheckBox_SemIVA().doClick();
        assertFalse(textos(CBData.ProjAgr.validar_3(null)).contains("% IVA"));
    }
}
