/*
 * A page of the current configuration: its id, caption, params and the page object.
 */
package fme;

import java.util.HashMap;

class fmePagina {
    String id;
    String caption;
    String classe;
    HashMap params = new HashMap();
    DefaultFrame frame = null;

    fmePagina(String id, String classe, String caption) {
        this.id = id;
        this.classe = classe;
        this.caption = caption;
    }
}
