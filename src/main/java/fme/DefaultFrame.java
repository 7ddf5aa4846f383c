/*
 * Base of the pages: an internal frame without title bar shown in the main window, with its title
 * label (jLabel_PAG), the title's original text (titulo) and the print handler of its last print.
 */
package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class DefaultFrame extends JInternalFrame {
    private static final long serialVersionUID = 1L;
    JLabel jLabel_PAG = null;
    String titulo = "";
    CHPrint print_handler = null;
    // id da página na configuração
    String id = "";

    public DefaultFrame() {
        super();
        if (getUI() instanceof BasicInternalFrameUI) ((BasicInternalFrameUI) getUI()).setNorthPane(null);
    }

    // sem gestor de disposição: a página ocupa até ao fim dos seus blocos
    public Dimension getPreferredSize() {
        Container c = getContentPane();
        if (c.getLayout() != null) return super.getPreferredSize();
        int w = 0, h = 0;
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component k = c.getComponent(i);
            if (!k.isVisible()) continue;
            w = Math.max(w, k.getX() + k.getWidth());
            h = Math.max(h, k.getY() + k.getHeight());
        }
        return new Dimension(Math.max(w + 15, 670), h + 20);
    }

    public void set_params(HashMap params) {
    }

    String get_text() {
        return titulo;
    }
}
