/*
 * The main window: the captions of the configured pages beside the page shown, and the commands
 * of the form (open, save) and of the pages (validate, clear, print). Holds the pages (Paginas,
 * Load), the fonts and the row-button icons that the pages use.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The static fields are shared with page code, while each instance holds the page list and the
 * scroll pane that shows one page at a time; main stores the window it creates in janela.
 */
public class fmeFrame extends JFrame {
    private static final long serialVersionUID = 1L;

    /**
     * Paginas tracks the shown page in atual, and Load holds the fmePagina entries in
     * configuration order; after recarregar, entry i of Load is row i of lista, which is how the
     * list listener maps a selection back to a page.
     */
    static fmePaginas Paginas = new fmePaginas();
    static Vector Load = new Vector();

    // a letra estreita para que as páginas foram desenhadas, ou a que houver mais parecida
    static String familia = familia("Tahoma", "Arial", "Liberation Sans", "Nimbus Sans");
    /**
     * Built once when the class loads, so the family chosen by familia stays fixed for the whole
     * run; the five fonts differ only in style and in point size, from 10 to 16.
     */
    static Font letra = new Font(familia, Font.PLAIN, 11);
    static Font letra_bold = new Font(familia, Font.BOLD, 11);
    static Font letra_pequena = new Font(familia, Font.PLAIN, 10);
    static Font letra_titulo = new Font(familia, Font.BOLD, 12);
    static Font letra_grande = new Font(familia, Font.BOLD, 16);

    /**
     * Each icon is resolved as a resource beside this class, in the fme package, when the class
     * loads.
     */
    static Icon novaLinha = icone("novaLinha.png");
    static Icon inserirLinha = icone("inserirLinha.png");
    static Icon apagarLinha = icone("apagarLinha.png");
    static Icon copiarLinha = icone("copiarLinha.png");
    static Icon subirLinha = icone("subirLinha.png");

    /**
     * Stays null until main assigns it, and reconfig checks for null, so pages can be configured
     * without a window, as the tests do.
     */
    static fmeFrame janela = null;

    DefaultListModel lista = new DefaultListModel();
    JList jList_Paginas = new JList(lista);
    JScrollPane jScrollPane_Pagina = new JScrollPane();

    /**
     * Returns the first name, in argument order, that the local graphics environment lists; with
     * Tahoma missing but Arial present the result is "Arial", and with none of them it falls back
     * to the logical family "Dialog".
     */
    static String familia(String... nomes) {
        java.util.List<String> h = java.util.Arrays.asList(
                GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
        for (String n : nomes) if (h.contains(n)) return n;
        return "Dialog";
    }

    static Icon icone(String nome) {
        return new ImageIcon(fmeFrame.class.getResource(nome));
    }

    /**
     * Only builds the frame: the page list stays empty until reconfig calls recarregar.
     */
    fmeFrame() {
        super("Formul\u00e1rio de Candidatura");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jList_Paginas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList_Paginas.setFont(letra);
        jList_Paginas.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                int i = jList_Paginas.getSelectedIndex();
                // Waiting until the selection stops adjusting shows a page once per choice, and
                // the index check skips the -1 that a cleared selection reports, as when
                // recarregar empties lista.
                if (!e.getValueIsAdjusting() && i >= 0) mostra((fmePagina) Load.elementAt(i));
            }
        });
        JScrollPane jScrollPane_Lista = new JScrollPane(jList_Paginas);
        jScrollPane_Lista.setPreferredSize(new Dimension(230, 600));
        jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(16);
        JPanel p = new JPanel(new BorderLayout());
        p.add(jScrollPane_Lista, BorderLayout.WEST);
        p.add(jScrollPane_Pagina, BorderLayout.CENTER);
        setContentPane(p);
        setJMenuBar(getMenu());
        setSize(950, 720);
    }

    private JMenuBar getMenu() {
        JMenuBar mb = new JMenuBar();
        JMenu fic = new JMenu("Ficheiro");
        fic.add(item("Abrir...", new ActionListener() {
            public void actionPerformed(ActionEvent e) { abrir(); }
        }));
        fic.add(item("Guardar...", new ActionListener() {
            public void actionPerformed(ActionEvent e) { gravar(); }
        }));
        mb.add(fic);
        JMenu pag = new JMenu("P\u00e1gina");
        pag.add(item("Validar", new ActionListener() {
            public void actionPerformed(ActionEvent e) { mostra_validacao(); }
        }));
        pag.add(item("Limpar P\u00e1gina", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Does nothing when no page is current; the cast requires each page object to
                // extend Pagina_Base.
                if (Paginas.atual != null) ((Pagina_Base) Paginas.atual.frame).clear_page();
            }
        }));
        pag.add(item("Imprimir P\u00e1gina", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (Paginas.atual != null) ((Pagina_Base) Paginas.atual.frame).print_page();
            }
        }));
        mb.add(pag);
        return mb;
    }

    private void abrir() {
        // The chooser opens in the folder held by fmeMain.entrada, and any failure to read is
        // reported in a dialog so the window stays usable.
        JFileChooser fc = new JFileChooser(fmeMain.entrada);
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
        try {
            CBData.abrir(fc.getSelectedFile());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Erro ao abrir: " + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void gravar() {
        JFileChooser fc = new JFileChooser(fmeMain.entrada);
        if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
        try {
            CBData.gravar(fc.getSelectedFile());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Erro ao guardar: " + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }

    private JMenuItem item(String texto, ActionListener a) {
        JMenuItem i = new JMenuItem(texto);
        i.addActionListener(a);
        return i;
    }

    // depois de reconfigurar: a lista das páginas e a primeira página
    void recarregar() {
        // Clears the list before refilling it from Load; selecting index 0 then fires the list
        // listener, which calls mostra on the first page.
        lista.clear();
        for (int i = 0; i < Load.size(); i++) lista.addElement(((fmePagina) Load.elementAt(i)).caption);
        if (Load.size() > 0) jList_Paginas.setSelectedIndex(0);
    }

    void mostra(fmePagina p) {
        // atual is set before the page goes into the viewport, so the menu commands act on the
        // page being shown.
        Paginas.atual = p;
        p.frame.setVisible(true);
        jScrollPane_Pagina.setViewportView(p.frame);
        int i = Load.indexOf(p);
        // Selecting a different row fires the list listener, which calls mostra again with the
        // same page; that second call finds the index already equal and stops, so a click in the
        // validation dialog also moves the list selection.
        if (jList_Paginas.getSelectedIndex() != i) jList_Paginas.setSelectedIndex(i);
        // The viewport's child has changed, so the layout and painting are redone.
        jScrollPane_Pagina.revalidate();
        jScrollPane_Pagina.repaint();
    }

    // validação de todas as páginas: linhas de texto com a página de cada uma
    static void validar(Vector<String> linhas, Vector<fmePagina> paginas) {
        // linhas and paginas grow in step: entry i of paginas is the page for line i of linhas, so
        // a click on a line can open its page; a page whose group is null or empty adds nothing.
        for (int i = 0; i < Load.size(); i++) {
            fmePagina p = (fmePagina) Load.elementAt(i);
            CHValid_Grp g = ((Pagina_Base) p.frame).validar_pg();
            if (g == null || g.count() == 0) continue;
            linhas.add("<html><b>" + p.caption + "</b></html>");
            paginas.add(p);
            linhas_grupo(g, p, "  ", linhas, paginas);
        }
    }

    /**
     * Walks a group depth first, subgroups before messages, with indentation growing by four
     * spaces per level; a page's own messages get two spaces and "- ", a subgroup title gets two
     * spaces and its messages six, and a message of kind 'W' starts with "Aviso: " instead of "-
     * ".
     */
    private static void linhas_grupo(CHValid_Grp g, fmePagina p, String ind, Vector<String> linhas,
            Vector<fmePagina> paginas) {
        for (int i = 0; i < g.grps.size(); i++) {
            CHValid_Grp s = g.grps.elementAt(i);
            if (s.count() == 0) continue;
            linhas.add(ind + s.title);
            paginas.add(p);
            linhas_grupo(s, p, ind + "    ", linhas, paginas);
        }
        for (int i = 0; i < g.msgs.size(); i++) {
            CHValid_Msg m = g.msgs.elementAt(i);
            linhas.add(ind + (m.kind == 'W' ? "Aviso: " : "- ") + m.getText());
            paginas.add(p);
        }
    }

    void mostra_validacao() {
        final Vector<String> linhas = new Vector<String>();
        final Vector<fmePagina> paginas = new Vector<fmePagina>();
        validar(linhas, paginas);
        // This filler line has no entry in paginas, so the bounds check in the click handler
        // leaves it inert.
        if (linhas.size() == 0) linhas.add("Nada a assinalar.");
        final JList l = new JList(linhas);
        l.setFont(letra);
        l.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int i = l.getSelectedIndex();
                if (i >= 0 && i < paginas.size()) mostra(paginas.elementAt(i));
            }
        });
        // The dialog is not modal, so the user can keep working in the main window; its lines are
        // a snapshot and are not redone after edits.
        JDialog d = new JDialog(this, "Valida\u00e7\u00e3o", false);
        d.getContentPane().add(new JScrollPane(l));
        d.setSize(620, 420);
        d.setLocationRelativeTo(this);
        d.setVisible(true);
    }
}
