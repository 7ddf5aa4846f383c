/*
 * The pages of the current configuration by id (fmeFrame.Paginas), and which one is shown.
 */
package fme;

class fmePaginas {
    fmePagina atual = null;

    fmePagina get(String id) {
        for (int i = 0; i < fmeFrame.Load.size(); i++) {
            fmePagina p = (fmePagina) fmeFrame.Load.elementAt(i);
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    // a página, ou null quando não está na configuração
    DefaultFrame getPage(String id) {
        fmePagina p = get(id);
        return p == null ? null : p.frame;
    }

    // legenda da página mostrada
    String getCaption() {
        return atual == null ? "" : atual.caption;
    }

    String getCaption(String id) {
        fmePagina p = get(id);
        return p == null ? "" : p.caption;
    }
}
