/*
 * Drives the text pages, the Doc2 and Doc3 document pages and the eligibility pages after loading
 * a form configuration. It checks what each page validates, which document boxes each form shows,
 * and how an eligibility answer ticks document boxes. Every test reconfigures the program before
 * touching pages. The last test saves the answers and reopens them after switching to the other
 * form.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JCheckBox;

import org.junit.Test;

// The text pages, the documents pages Doc2/Doc3 and the eligibility pages.
public class DocsElegTest {
    /**
     * Rebuilds the program with the given form file, run through TestUtil.edt so that it happens
     * on the Swing event thread.
     */
    static void abrir(final String form) throws Exception {
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", form); }
        });
    }

    /**
     * Returns check box i of a named option field in a register.
     */
    static JCheckBox caixa(CBRegisto r, String campo, int i) {
        return ((CHCampo_Opt) r.getByName(campo)).jcomps.get(i);
    }

    @Test
    public void paginaDeTextoValidaELimpaSoASua() throws Exception {
        abrir("fme-agroind.xml");
        Frame_Texto1B_1 evol = (Frame_Texto1B_1) fmeFrame.Paginas.getPage("txt_evol_emp");
        Frame_Texto1B_1 prod = (Frame_Texto1B_1) fmeFrame.Paginas.getPage("txt_emp_produtos");
        // An empty text page reports the mandatory-text message as the first message of its first
        // group.
        assertEquals("Texto descritivo - Preenchimento obrigat\u00f3rio",
                evol.validar_pg().grps.get(0).msgs.get(0).getText());
        evol.getJTextArea_Txt().setText("Empresa fundada em 1990.");
        prod.getJTextArea_Txt().setText("Vinhos e azeites.");
        assertEquals(0, evol.validar_pg().count());
        assertEquals(0, prod.validar_pg().count());
        // clear_page empties only its own page; the other text page keeps its text.
        evol.clear_page();
        assertEquals("", evol.getJTextArea_Txt().getText());
        assertEquals("Vinhos e azeites.", prod.getJTextArea_Txt().getText());
        Frame_Texto1B_2 fund = (Frame_Texto1B_2) fmeFrame.Paginas.getPage("txt_proj_fund_exist");
        // Under agroind this page still reports one message. Under agroexp, a page of the same
        // class reports none even while empty.
        assertEquals(1, fund.validar_pg().count());
        abrir("fme-agroexp.xml");
        assertEquals(0, ((Frame_Texto1B_2) fmeFrame.Paginas.getPage("proj_exp_objectivos")).validar_pg().count());
    }

    @Test
    public void documentosDoAmbitoECompromissoDoDoc3() throws Exception {
        abrir("fme-agroind.xml");
        // Which document boxes are visible depends on the form: agroind shows doc_2023 and
        // doc_3072 and hides doc_3081, and agroexp reverses doc_2023 and doc_3081.
        assertTrue(caixa(CBData.Doc2, "doc_2023", 0).isVisible());
        assertTrue(caixa(CBData.Doc3, "doc_3072", 0).isVisible());
        assertFalse(caixa(CBData.Doc3, "doc_3081", 0).isVisible());
        Frame_Doc3 d3 = (Frame_Doc3) fmeFrame.Paginas.getPage("Doc3");
        assertEquals(1, d3.validar_pg().count());
        abrir("fme-agroexp.xml");
        assertFalse(caixa(CBData.Doc2, "doc_2023", 0).isVisible());
        assertTrue(caixa(CBData.Doc3, "doc_3081", 0).isVisible());
    }

    @Test
    public void respostaDeElegibilidadeAssinalaDocumentos() throws Exception {
        abrir("fme-agroind.xml");
        Frame_ElegProm p = (Frame_ElegProm) fmeFrame.Paginas.getPage("ElegProm");
        // Kept so the next check can prove that answering one question removes exactly one
        // message.
        int falta = p.validar_pg().count();
        assertTrue(falta >= 4);
        // The first box of prom_a sets doc_1011 to 1 and ticks doc_1012. The second box stores 0
        // in prom_a and unticks doc_1011 again.
        caixa(CBData.ElegProm, "prom_a", 0).doClick();
        assertEquals("1", CBData.Doc1.getByName("doc_1011").v);
        assertTrue(caixa(CBData.Doc1, "doc_1012", 0).isSelected());
        assertEquals(falta - 1, p.validar_pg().count());
        caixa(CBData.ElegProm, "prom_a", 1).doClick();
        assertEquals("0", CBData.ElegProm.getByName("prom_a").v);
        assertFalse(caixa(CBData.Doc1, "doc_1011", 0).isSelected());
        caixa(CBData.ElegProj, "proj_g", 0).doClick();
        assertTrue(caixa(CBData.Doc2, "doc_2041", 0).isSelected());
        java.io.File f = java.io.File.createTempFile("eleg", ".xml");
        CBData.gravar(f);
        // The file is reopened under agroexp, so the saved answers and the document boxes they
        // ticked must come back across a change of form.
        abrir("fme-agroexp.xml");
        CBData.abrir(f);
        f.delete();
        assertEquals("0", CBData.ElegProm.getByName("prom_a").v);
        assertTrue(caixa(CBData.ElegProj, "proj_g", 0).isSelected());
        assertTrue(caixa(CBData.Doc2, "doc_2041", 0).isSelected());
    }
}
