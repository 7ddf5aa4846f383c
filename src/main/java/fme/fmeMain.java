/*
 * Starts the program: builds the pages of a parameters configuration and of a form
 * configuration (reconfig), creates the records and tables, and shows the main window.
 */
package fme;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class fmeMain {
    static {
        // Runs when fmeMain is initialised, before main, so formats that later take the default
        // locale, such as the DecimalFormat in _lib.to_format, use Portuguese symbols.
        Locale.setDefault(new Locale("pt", "PT"));
    }

    // pasta do ficheiro do formulário (e dos seus anexos GEO)
    static String entrada = System.getProperty("user.dir");
    /**
     * Both hold the names from the last reconfig call.
     */
    static String paramCfg = null;
    static String formCfg = null;

    public static void main(final String[] args) {
        // The window is built and configured on the Swing event thread; with no argument the
        // default form configuration is used.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fmeFrame.janela = new fmeFrame();
                reconfig("cfg-param1.xml", args.length > 0 ? args[0] : "fme-agroind.xml");
                fmeFrame.janela.setVisible(true);
            }
        });
    }

    /**
     * The parameters configuration is read first and the form configuration second, so a form page
     * with the same id keeps the first page's place and caption but takes the form's params; a
     * null formCfg gives only the parameter pages.
     */
    static void reconfig(String paramCfg, String formCfg) {
        fmeMain.paramCfg = paramCfg;
        fmeMain.formCfg = formCfg;
        Vector<fmePagina> pags = new Vector<fmePagina>();
        ler(paramCfg, pags);
        if (formCfg != null) ler(formCfg, pags);

        // The stored data is emptied before any page object of the new configuration exists.
        CBData.limpar();
        // um formulário novo começa com as tabelas sem filtro, como no arranque
        for (CTabela t : CTabelas.tabelas.values()) t.clear_filter();
        fmeFrame.Load.clear();
        fmeFrame.Paginas.atual = null;
        for (int i = 0; i < pags.size(); i++) {
            fmePagina p = pags.elementAt(i);
            try {
                // The class named in the configuration is created by reflection in package fme and
                // needs a no-argument constructor; any failure becomes a RuntimeException naming
                // the page id.
                p.frame = (DefaultFrame) Class.forName("fme." + p.classe).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("P\u00e1gina " + p.id + ": " + e, e);
            }
            p.frame.id = p.id;
            fmeFrame.Load.add(p);
            p.frame.set_params(p.params);
        }
        // Runs only after every page object is built and given its params.
        CBData.criar();
        if (fmeFrame.Load.size() > 0) fmeFrame.Paginas.atual = (fmePagina) fmeFrame.Load.elementAt(0);
        if (fmeFrame.janela != null) {
            fmeFrame.janela.setTitle("Formul\u00e1rio de Candidatura" + (formCfg == null ? "" : " - " + formCfg));
            fmeFrame.janela.recarregar();
        }
    }

    // lê as páginas de uma configuração; uma página já lida fica com os parâmetros da nova
    static void ler(String cfg, Vector<fmePagina> pags) {
        Document doc;
        try {
            InputStream in = fmeFrame.class.getResourceAsStream(cfg);
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            doc = in != null ? f.newDocumentBuilder().parse(in) : f.newDocumentBuilder().parse(new File(cfg));
        } catch (Exception e) {
            throw new RuntimeException("Configura\u00e7\u00e3o " + cfg + ": " + e, e);
        }
        Element raiz = doc.getDocumentElement();
        if (raiz.hasAttribute("medida")) CBData.medida = raiz.getAttribute("medida");
        if (raiz.hasAttribute("ano_inicial")) CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(raiz.getAttribute("ano_inicial"));
        if (raiz.hasAttribute("ano_final")) CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(raiz.getAttribute("ano_final"));
        NodeList nl = raiz.getElementsByTagName("pagina");
        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            fmePagina p = new fmePagina(e.getAttribute("id"), e.getAttribute("classe"), e.getAttribute("caption"));
            NodeList pl = e.getElementsByTagName("param");
            for (int j = 0; j < pl.getLength(); j++) {
                Element pe = (Element) pl.item(j);
                p.params.put(pe.getAttribute("nome"), pe.getTextContent());
            }
            int k = 0;
            while (k < pags.size() && !pags.elementAt(k).id.equals(p.id)) k++;
            // The params map is replaced whole, not merged: keys that only the earlier
            // configuration set are lost.
            if (k < pags.size()) pags.elementAt(k).params = p.params;
            else pags.add(p);
        }
    }

    static void delete(String path) {
        new File(path).delete();
    }
}
