/*
 * Prints a page: the page's content scaled to the paper's width (scaleToWidth gives the width in
 * page pixels to fit), cut into sheets, with the header at the top and the footers at the bottom
 * of each sheet. A null header or footer prints nothing.
 */
package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

class CHPrint implements Printable {
    Pagina_Base pagina;
    DefaultFrame frame;
    int margem_x = 20;
    int margem_y = 50;
    int dx_expand = 0;
    int largura = 0;
    String header = null;
    String footer_medida = null;
    String footer_pag = null;
    String footer_promotor = null;

    CHPrint(Pagina_Base pagina) {
        this.pagina = pagina;
        this.frame = (DefaultFrame) pagina;
    }

    // a página com o seu tamanho completo, pronta a desenhar
    void start() {
        frame.setSize(frame.getPreferredSize());
        arrumar(frame);
        largura = frame.getWidth();
    }

    // dispõe os componentes, mesmo numa página que não está à vista
    private static void arrumar(Container c) {
        c.doLayout();
        for (int i = 0; i < c.getComponentCount(); i++)
            if (c.getComponent(i) instanceof Container) arrumar((Container) c.getComponent(i));
    }

    void scaleToWidth(int px) {
        largura = px;
    }

    void print_page() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(pagina);
        try {
            if (job.printDialog()) job.print();
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(null, "Erro na impress\u00e3o: " + e.getMessage(), "Erro",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {
        Container c = frame.getContentPane();
        // a largura pedida (que já conta dx_expand), mas nunca menos que a página
        int w = Math.max(largura, c.getWidth());
        double s = pf.getImageableWidth() / (w + 2 * margem_x);
        double corpo = pf.getImageableHeight() / s - 2 * margem_y;
        int altura = Math.max(frame.getPreferredSize().height, c.getHeight());
        int n = (int) Math.ceil(altura / corpo);
        if (pageIndex >= n) return NO_SUCH_PAGE;

        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(pf.getImageableX(), pf.getImageableY());
        g2.scale(s, s);
        Font f = fmeFrame.letra_pequena;
        g2.setFont(fmeFrame.letra_titulo);
        texto(g2, header, margem_x, w, margem_y / 2, 0);
        g2.setFont(f);
        int base = (int) (margem_y + corpo + margem_y / 2);
        texto(g2, footer_medida, margem_x, w, base, -1);
        texto(g2, footer_pag, margem_x, w, base, 0);
        texto(g2, (pageIndex + 1) + "/" + n, margem_x, w, base, 1);
        texto(g2, footer_promotor, margem_x, w, base + f.getSize() + 4, -1);

        Map<Component, Rectangle> antes = expandir(c);
        Graphics2D gc = (Graphics2D) g2.create();
        gc.translate(margem_x, margem_y);
        gc.clipRect(0, 0, w, (int) corpo);
        gc.translate(0, -pageIndex * corpo);
        ((JComponent) c).print(gc);
        gc.dispose();
        for (Map.Entry<Component, Rectangle> e : antes.entrySet()) e.getKey().setBounds(e.getValue());
        arrumar(c);
        g2.dispose();
        return PAGE_EXISTS;
    }

    // alinhamento: -1 esquerda, 0 centro, 1 direita
    private void texto(Graphics2D g, String t, int x, int w, int y, int alinhamento) {
        if (t == null) return;
        FontMetrics fm = g.getFontMetrics();
        int tw = fm.stringWidth(t);
        int px = alinhamento < 0 ? x : alinhamento == 0 ? x + (w - tw) / 2 : x + w - tw;
        g.drawString(t, px, y);
    }

    // alarga em dx_expand as tabelas que não cabem na sua área, e os painéis que as contêm
    private Map<Component, Rectangle> expandir(Container c) {
        Map<Component, Rectangle> antes = new HashMap<Component, Rectangle>();
        if (dx_expand > 0) alargar(c, c, antes);
        arrumar(c);
        return antes;
    }

    private void alargar(Container raiz, Container c, Map<Component, Rectangle> antes) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component k = c.getComponent(i);
            if (k instanceof JScrollPane) {
                JScrollPane sp = (JScrollPane) k;
                Component v = sp.getViewport().getView();
                if (v != null && v.getWidth() > sp.getViewport().getWidth()) {
                    for (Component p = sp; p != null; p = p.getParent()) {
                        if (!antes.containsKey(p)) {
                            antes.put(p, p.getBounds());
                            p.setSize(p.getWidth() + dx_expand, p.getHeight());
                        }
                        if (p == raiz) break;
                    }
                }
            } else if (k instanceof Container) alargar(raiz, (Container) k, antes);
        }
    }
}
