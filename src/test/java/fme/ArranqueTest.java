/*
 * End-to-end tests that rebuild the whole program with fmeMain.reconfig on the Swing event thread
 * and then probe the pages: the start page text for each form, one printed sheet with header, body
 * and footer, a save, open and save round trip, and validate, print and clear over every page.
 * Each test reconfigures the shared static state (Load, Paginas, CBData) before using it, so no
 * test depends on what another left behind.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.util.Vector;

import org.junit.Test;

public class ArranqueTest {
    /**
     * A null form loads only the pages of the parameters configuration.
     */
    static void abrir(final String form) throws Exception {
        TestUtil.edt(new Runnable() {
            public void run() { fmeMain.reconfig("cfg-param1.xml", form); }
        });
    }

    @Test
    public void paginaInicialMostraOFormularioEscolhido() throws Exception {
        abrir("fme-agroind.xml");
        DefaultFrame p = fmeFrame.Paginas.getPage("Params");
        assertNotNull(TestUtil.label(p.getContentPane(), "Agro-Ind\u00fastria"));
        assertNotNull(TestUtil.label(p.getContentPane(), "Formul\u00e1rio de Candidatura"));
        // The second form must also remove the first form's label, which shows that reconfig
        // builds new page objects rather than adding to the old ones.
        abrir("fme-agroexp.xml");
        p = fmeFrame.Paginas.getPage("Params");
        assertNotNull(TestUtil.label(p.getContentPane(), "Explora\u00e7\u00e3o Agr\u00edcola"));
        assertNull(TestUtil.label(p.getContentPane(), "Agro-Ind\u00fastria"));
    }

    @Test
    public void imprimirDesenhaPaginaCabecalhoERodape() throws Exception {
        abrir("fme-agroind.xml");
        Frame_Params p = (Frame_Params) fmeFrame.Paginas.getPage("Params");
        TestUtil.print_page(p);
        assertEquals(_lib.get_titulo("In\u00edcio"), p.print_handler.header);

        PageFormat pf = new PageFormat();
        // A4 in points with 36-point margins: the printable area spans 523 by 770, from y 36 to y
        // 806, and the bands below test the top of that area for the header, its middle for the
        // page and its bottom for the footer.
        Paper a4 = new Paper();
        a4.setSize(595, 842);
        a4.setImageableArea(36, 36, 523, 770);
        pf.setPaper(a4);
        BufferedImage img = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // A white sheet, so tinta can only find pixels that print drew.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 595, 842);
        g.setColor(Color.BLACK);
        assertEquals(Printable.PAGE_EXISTS, p.print(g, pf, 0));
        // Page 1 must not exist: the start page fits on one sheet.
        assertEquals(Printable.NO_SUCH_PAGE, p.print(g, pf, 1));
        assertTrue("header", tinta(img, 36, 60));
        assertTrue("page", tinta(img, 90, 300));
        assertTrue("footer", tinta(img, 750, 806));
    }

    /**
     * True if any pixel in rows y0 to y1 - 1, over the full width, is not white; the mask drops
     * the alpha byte.
     */
    static boolean tinta(BufferedImage img, int y0, int y1) {
        for (int y = y0; y < y1; y++)
            for (int x = 0; x < img.getWidth(); x++)
                if ((img.getRGB(x, y) & 0xffffff) != 0xffffff) return true;
        return false;
    }

    // every page of both forms, with a value in a grid, written, read and written again alike
    @Test
    public void guardarEAbrirTodasAsPaginas() throws Exception {
        for (String form : new String[] { "fme-agroind.xml", "fme-agroexp.xml" }) {
            abrir(form);
            // The value goes in through the JTable in comma form and must come out of the file as
            // 1234.5; abrir(null) between the two saves empties the data, so file b comes only
            // from reading file a.
            CBData.Balanco.handler.j.setValueAt("1234,5", 1, 3);
            java.io.File a = java.io.File.createTempFile("form", ".xml"), b = java.io.File.createTempFile("form", ".xml");
            CBData.gravar(a);
            abrir(null);
            CBData.abrir(a);
            CBData.gravar(b);
            byte[] da = java.nio.file.Files.readAllBytes(a.toPath()), db = java.nio.file.Files.readAllBytes(b.toPath());
            a.delete();
            b.delete();
            assertEquals(form, new String(da, "UTF-8"), new String(db, "UTF-8"));
            assertTrue(new String(db, "UTF-8").contains("<val_p1>1234.5</val_p1>"));
        }
    }

    // every page of both forms validates, prints and clears
    @Test
    public void todasAsPaginasValidamImprimemELimpam() throws Exception {
        for (String form : new String[] { "fme-agroind.xml", "fme-agroexp.xml" }) {
            abrir(form);
            // The lines are discarded: validating every page must simply not throw.
            fmeFrame.validar(new Vector<String>(), new Vector<fmePagina>());
            BufferedImage img = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
            for (Object o : fmeFrame.Load) {
                fmePagina p = (fmePagina) o;
                // Each page is made current, as the menu would, before it is printed and cleared.
                fmeFrame.Paginas.atual = p;
                TestUtil.print_page((Pagina_Base) p.frame);
                assertEquals(p.id, Printable.PAGE_EXISTS, ((Pagina_Base) p.frame).print(img.createGraphics(), new PageFormat(), 0));
                ((Pagina_Base) p.frame).clear_page();
            }
        }
    }

    @Test
    public void validarELimparAPaginaInicial() throws Exception {
        abrir(null);
        Vector<String> linhas = new Vector<String>();
        fmeFrame.validar(linhas, new Vector<fmePagina>());
        // A fresh start page has nothing to report, and after clearing it still returns a group.
        assertEquals(0, linhas.size());
        ((Pagina_Base) fmeFrame.Paginas.getPage("Params")).clear_page();
        assertNotNull(((Pagina_Base) fmeFrame.Paginas.getPage("Params")).validar_pg());
    }
}
