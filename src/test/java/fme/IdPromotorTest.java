/*
 * Drives the promoter's page and the first documents page through their Swing components under the
 * agroind and agroexp forms, and checks what reaches the CBData registers. It covers concelho,
 * district and NUTS codes, legal form and person type, the CAE table's checks, the application
 * year, which document boxes each form shows, saving and reopening, and the print footer. Each
 * test begins with abrir, which reloads the configuration and fetches the page again. The other
 * test classes also use textos to flatten validation results.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

// The promoter's page and the first documents page, driven through their components.
public class IdPromotorTest {
    Frame_IdPromotor pag;

    /**
     * Reloads on the event thread and stores the page built by that reload, so pag always belongs
     * to the latest configuration.
     */
    void abrir(final String form) throws Exception {
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", form); }
        });
        pag = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
    }

    /**
     * Lists every combo item as a string, including the leading blank.
     */
    static Vector<String> itens(JComboBox c) {
        Vector<String> v = new Vector<String>();
        for (int i = 0; i < c.getItemCount(); i++) v.add(c.getItemAt(i).toString());
        return v;
    }

    /**
     * Flattens a validation group depth first: the group's own messages, then each subgroup's in
     * order. This lets tests check message positions as well as contents.
     */
    static Vector<String> textos(CHValid_Grp g) {
        Vector<String> v = new Vector<String>();
        for (CHValid_Msg m : g.msgs) v.add(m.getText());
        for (CHValid_Grp s : g.grps) v.addAll(textos(s));
        return v;
    }

    @Test
    public void concelhoPreencheDistritoENuts() throws Exception {
        abrir("fme-agroind.xml");
        pag.getJComboBox_Distrito().setSelectedItem("Porto");
        // Picking Porto narrows the concelho combo to that district's entries, after the blank.
        assertEquals("[, Matosinhos, Porto]", itens(pag.getJComboBox_Concelho()).toString());
        pag.getJComboBox_Concelho().setSelectedItem("Matosinhos");
        CBRegisto p = CBData.Promotor;
        // Matosinhos fills concelho 1308 together with district 13, both NUTS codes and the NUTS
        // III description field.
        assertEquals("1308", p.getByName("concelho").v);
        assertEquals("13", p.getByName("distrito").v);
        assertEquals("PT11", p.getByName("nuts_ii").v);
        assertEquals("PT114", p.getByName("nuts_iii").v);
        assertEquals("Grande Porto", pag.getJTextField_NutsIIID().getText());
        pag.getJComboBox_Distrito().setSelectedItem("Faro");      // o concelho sai, e as NUTS com ele
        assertEquals("|", p.getByName("concelho").v + "|" + p.getByName("nuts_ii").v);
    }

    @Test
    public void formaJuridicaDoAmbitoEEstadoCivil() throws Exception {
        abrir("fme-agroexp.xml");
        // The list of legal forms depends on the form configuration.
        Vector<String> formas = itens(pag.getJComboBox_CaracJur());
        assertTrue(formas.contains("Associa\u00e7\u00e3o de produtores"));
        assertFalse(formas.contains("Agrupamento complementar de empresas"));
        // An individual form stores 0 in pessoa_sc, ticks Singular, enables the civil-status combo
        // and shows the individual's questions. A company form reverses all four.
        pag.getJComboBox_CaracJur().setSelectedItem("Empres\u00e1rio em nome individual");
        assertEquals("0", CBData.Promotor.getByName("pessoa_sc").v);
        assertTrue(pag.getJCheckBox_Singular().isSelected());
        assertTrue(pag.getJComboBox_estado_civil().isEnabled());
        assertTrue(pag.getJCheckBox_Difere_Sim().getParent().isVisible());    // as perguntas do individual
        pag.getJComboBox_CaracJur().setSelectedItem("Sociedade por quotas");
        assertEquals("1", CBData.Promotor.getByName("pessoa_sc").v);
        assertFalse(pag.getJComboBox_estado_civil().isEnabled());
        assertFalse(pag.getJCheckBox_Singular().isSelected());
        assertFalse(pag.getJCheckBox_Difere_Sim().getParent().isVisible());
        pag.jCheckBox_PessoaClear.setSelected(true);    // a caixa dummy desmarca as duas
        assertFalse(pag.getJCheckBox_Colectiva().isSelected());
        // A Colectiva box ticked by hand is cleared when an individual form is chosen, and extract
        // reads the components back into the register as 0.
        pag.getJCheckBox_Colectiva().setSelected(true);
        pag.getJComboBox_CaracJur().setSelectedItem("Empres\u00e1rio em nome individual");
        assertFalse(pag.getJCheckBox_Colectiva().isSelected());
        CBData.Promotor.extract();
        assertEquals("0", CBData.Promotor.getByName("pessoa_sc").v);
    }

    @Test
    public void tabelaCaeValida() throws Exception {
        abrir("fme-agroind.xml");
        JTable t = pag.getJTable_CAE();
        // Three rows: 10110 at 30%, 10110 again at 60%, and 16101 with no percentage. The table
        // fills in row 1's order number and description by itself.
        t.setValueAt("10110", 0, 0);
        t.setValueAt("30", 0, 2);
        t.setValueAt("10110", 1, 0);
        t.setValueAt("60", 1, 2);
        t.setValueAt("16101", 2, 0);
        assertEquals("1", CBData.PromCae.getColValue("n_ordem", 0));
        assertTrue(CBData.PromCae.getColValue("cae_d", 0).length() > 0);
        // Message order: the repeated CAE first, then row 3's missing percentage second, then the
        // 30 + 60 = 90 total falling short of 100, and last the descending-order check, since 30
        // comes before 60.
        Vector<String> m = textos(CBData.PromCae.validar(null));
        assertTrue(m.toString(), m.contains("N\u00e3o podem existir CAE's repetidas"));
        assertTrue(m.toString(), m.get(1).startsWith("Linha 3 incompleta: %"));
        assertTrue(m.toString(), m.contains("Deve indicar as CAE's correspondentes a 100% da actividade"));
        assertTrue(m.toString(), m.get(m.size() - 1).startsWith("Deve indicar as CAE's por ordem decrescente"));
    }

    @Test
    public void anoDeCandidaturaEDatas() throws Exception {
        abrir("fme-agroind.xml");
        CBRegisto dg = CBData.DadosGerais;
        // The year starts at 2009, and 2015 falls outside the allowed 2009 to 2013 range.
        assertEquals("2009", dg.getByName("ano_cand").v);
        pag.getjTextField_AnoCand().setText("2015");
        assertTrue(textos(dg.validar(null)).toString().contains("Ano de Candidatura come\u00e7a em 2009 e termina em 2013"));
        // A start date entered and verified sets doc_1021 to 1.
        pag.getJTextField_DtInicioCont().setText("2005-03-01");
        ((CHCampo_Text) CBData.Promotor.getByName("data_inicio_contorg")).verify();
        assertEquals("1", CBData.Doc1.getByName("doc_1021").v);
        // clear_page puts the year back to 2009 rather than leaving it empty, and it empties the
        // date.
        pag.clear_page();
        assertEquals("2009", dg.getByName("ano_cand").v);
        assertEquals("", CBData.Promotor.getByName("data_inicio_contorg").v);
    }

    @Test
    public void doc1MostraOsDocumentosDoAmbito() throws Exception {
        abrir("fme-agroind.xml");
        Frame_Doc1 d = (Frame_Doc1) fmeFrame.Paginas.getPage("Doc1");
        // doc_1016 shows and doc_1018 is hidden under agroind, and the other way round under
        // agroexp. The page's first message is the commitment one.
        assertNotNull(CBData.Doc1.getByName("doc_1016"));
        assertTrue(((CHCampo_Opt) CBData.Doc1.getByName("doc_1016")).jcomps.get(0).isVisible());
        assertFalse(((CHCampo_Opt) CBData.Doc1.getByName("doc_1018")).jcomps.get(0).isVisible());
        assertTrue(textos(d.validar_pg()).get(0).startsWith("O promotor compromete-se"));
        abrir("fme-agroexp.xml");
        assertFalse(((CHCampo_Opt) CBData.Doc1.getByName("doc_1016")).jcomps.get(0).isVisible());
        assertTrue(((CHCampo_Opt) CBData.Doc1.getByName("doc_1018")).jcomps.get(0).isVisible());
    }

    @Test
    public void guardarEAbrirDevolveCamposCaixasELinhas() throws Exception {
        abrir("fme-agroexp.xml");
        // The ampersand and angle brackets must survive the save-and-open round trip.
        pag.getJTextField_Nome().setText("Quinta & Filhos <Lda>");
        ((CHCampo_Text) CBData.Promotor.getByName("nome")).verify();
        // The comma typed as decimal separator is stored as 12345.5.
        pag.getJTextField_CapSocial().setText("12345,5");
        ((CHCampo_Text) CBData.Promotor.getByName("cap_social")).verify();
        // Choosing Faro directly, with no district picked, still stores 0805 and PT15.
        pag.getJComboBox_Concelho().setSelectedItem("Faro");
        pag.getJCheckBox_Aut().doClick();
        // The CAE is typed in the second table row but is read back as the first row.
        pag.getJTable_CAE().setValueAt("01210", 1, 0);
        pag.getJTable_CAE().setValueAt("100", 1, 2);
        File f = File.createTempFile("form", ".xml");
        CBData.gravar(f);
        // The form is switched before opening, so opening must restore formCfg to agroexp and set
        // entrada to the file's folder.
        abrir("fme-agroind.xml");
        CBData.abrir(f);
        // Fetched again so the checks use the page of the configuration the file brought back.
        pag = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
        assertEquals("fme-agroexp.xml", fmeMain.formCfg);
        assertEquals(f.getParentFile().getAbsolutePath(), fmeMain.entrada);
        assertEquals("Quinta & Filhos <Lda>", CBData.Promotor.getByName("nome").v);
        assertEquals("12345.5", CBData.Promotor.getByName("cap_social").v);
        assertEquals("0805", CBData.Promotor.getByName("concelho").v);
        assertEquals("Faro", pag.getJComboBox_Concelho().getSelectedItem());
        assertEquals("PT15", CBData.Promotor.getByName("nuts_ii").v);
        assertTrue(pag.getJCheckBox_Aut().isSelected());
        assertEquals("01210", CBData.PromCae.getColValue("cae", 0));
        assertEquals("100", CBData.PromCae.getColValue("perc", 0));
        f.delete();
    }

    @Test
    public void abrirGuardaOConcelhoDeOutroDistrito() throws Exception {
        abrir("fme-agroind.xml");
        pag.getJComboBox_Distrito().setSelectedItem("Porto");
        pag.getJComboBox_Concelho().setSelectedItem("Matosinhos");
        File f = File.createTempFile("form", ".xml");
        CBData.gravar(f);
        // Changing the district to Faro clears the concelho. Opening the file still brings back
        // 1308 and selects Matosinhos.
        pag.getJComboBox_Distrito().setSelectedItem("Faro");
        CBData.abrir(f);
        pag = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
        assertEquals("1308", CBData.Promotor.getByName("concelho").v);
        assertEquals("Matosinhos", pag.getJComboBox_Concelho().getSelectedItem());
        f.delete();
    }

    @Test
    public void imprimirLevaONomeDoPromotor() throws Exception {
        abrir("fme-agroind.xml");
        CBData.Promotor.getByName("nome").setStringValue("Adega Exemplo");
        // After printing, the footer carries the promoter's name.
        TestUtil.print_page(pag);
        assertEquals("Adega Exemplo", pag.print_handler.footer_promotor);
    }
}
