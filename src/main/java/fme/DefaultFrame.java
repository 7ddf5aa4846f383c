/*
 * Base of the pages: an internal frame without title bar shown in the main window, with its title
 * label (jLabel_PAG), the title's original text (titulo) and the print handler of its last print.
 */
package fme;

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

    public void set_params(HashMap params) {
    }

    String get_text() {
        return titulo;
    }
}
