/*
 * Base of the records: a page's fields (Campos) bound to its components, found by name, cleared,
 * validated and written to / read from the form file under the record's tag.
 */
package fme;

import java.util.Vector;

class CBRegisto {
    String tag = "";
    boolean started = false;
    Vector<CHCampo> Campos = new Vector<CHCampo>();

    public String getPagina() { return ""; }

    CHCampo getByName(String name) {
        for (int i = 0; i < Campos.size(); i++)
            if (Campos.elementAt(i).tag.equals(name)) return Campos.elementAt(i);
        return null;
    }

    // lê os valores dos componentes
    void extract() {
        for (int i = 0; i < Campos.size(); i++) Campos.elementAt(i).extract();
    }

    // como o utilizador: os campos ficam vazios, depois o registo é avisado de cada um que mudou
    public void clear() {
        Vector<String> mudou = new Vector<String>();
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = Campos.elementAt(i);
            String old = c.v;
            c.clear();
            if (!old.equals(c.v) && c.owner != null) mudou.addElement(c.tag);
        }
        for (int i = 0; i < mudou.size(); i++) on_update(mudou.elementAt(i));
    }

    void init() {}

    void on_update(String tag) {}

    // descrições dos códigos, escritas no ficheiro e ignoradas na leitura
    String on_xml(String tag) { return ""; }

    String on_xml_d(String tag, CTabela t) {
        CHCampo c = getByName(tag);
        if (c == null || c.v.length() == 0) return "";
        return "<" + tag + "_d>" + _lib.xml_escape(t.lookup(0, c.v, 1)) + "</" + tag + "_d>\n";
    }

    CHValid_Grp validar(CHValid_Grp err_list) { return err_list; }

    //------------------------------------------------------------------------------
    // Ficheiro: o conteúdo do elemento <tag>
    public String xmlPrint() {
        extract();
        String xml = "";
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = Campos.elementAt(i);
            xml += "<" + c.tag + ">" + _lib.xml_escape(c.v) + "</" + c.tag + ">\n";
            xml += on_xml(c.tag);
        }
        return xml;
    }

    public void xmlBegin(String path) {}

    public void xmlValue(String path, String tag, String v) {
        CHCampo c = getByName(tag);
        if (c == null) return;
        c.setStringValue(v);
        if (c.owner != null) on_update(tag);
    }

    public void xmlEnd(String path) {}
}
