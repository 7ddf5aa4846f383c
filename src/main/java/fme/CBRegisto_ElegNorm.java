/*
 * Handles the environmental-norms eligibility table. ElegList builds one option field for each row
 * of CTabelas.ElegNorm, named from prefix and the row letter. on_update copies the chosen value of
 * eight of these fields into matching Doc3 fields. xmlPrint writes one Reg element for each
 * existing field, while xmlValue and xmlEnd read those elements back. validar checks the visible
 * rows against the project's tipologia and sector.
 */
package fme;

class CBRegisto_ElegNorm extends CBRegisto {
    public String getPagina() {return "ElegNorm";}
    
    static final String prefix = "norm"; // os campos gerados são nome=prefix+"_"+letra
    
    Frame_ElegNorm PAG=null;
    ElegList mostra=null;
    /**
     * Hold the letter and value of the Reg element being parsed. xmlValue fills them and xmlEnd
     * uses them. A Reg without a simbolo would reuse the previous letter.
     */
    String reg_letra,reg_valor;
    
    CBRegisto_ElegNorm() {
        tag = "ElegNorm";
        
        PAG =(Frame_ElegNorm) fmeFrame.Paginas.getPage("ElegNorm");
        if (PAG==null) return;
        started=true;
        mostra=new ElegList(this,CTabelas.ElegNorm,PAG.getjPanel_Normas(),PAG.get_normas_top(),prefix,Frame_ElegNorm.box_left,Frame_ElegNorm.box_width,Frame_ElegNorm.all_width,Frame_ElegNorm.one_width);
        refresh();
    }
    void refresh() {
        mostra.refresh(PAG.ambito,PAG.get_normas_top());
        PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
        PAG.set_normas_size(mostra.height,mostra.n_notas);
    }
    // Métodos Especiais **********************
    void on_update(String tag) { // Actualiza Campos do Documento3
        String choice = getByName(tag).v;
        // Example: a change to norm_d1 sets doc_3041 to the same value. Any tag not listed leaves
        // Doc3 unchanged, and so does a Doc3 that has not started.
        if (tag.equals("norm_a") && CBData.Doc3.started )
            CBData.Doc3.getByName("doc_3011").setStringValue(choice);
        if (tag.equals("norm_b") && CBData.Doc3.started)
            CBData.Doc3.getByName("doc_3021").setStringValue(choice);
        if (tag.equals("norm_c") && CBData.Doc3.started)
            CBData.Doc3.getByName("doc_3031").setStringValue(choice);
        if (tag.equals("norm_d1") && CBData.Doc3.started)
            CBData.Doc3.getByName("doc_3041").setStringValue(choice);
        if (tag.equals("norm_d2") && CBData.Doc3.started)
            CBData.Doc3.getByName("doc_3042").setStringValue(choice);
        if (tag.equals("norm_e") && CBData.Doc3.started)
            CBData.Doc3.getByName("doc_3051").setStringValue(choice);
        if (tag.equals("norm_f1") && CBData.Doc3.started)
            CBData.Doc3.getByName("doc_3061").setStringValue(choice);
        if (tag.equals("norm_f2") && CBData.Doc3.started)
            CBData.Doc3.getByName("doc_3062").setStringValue(choice);
    }
    
    public String xmlPrint() { // exporta os campos existentes
        String xml = "";
        
        // j counts only the rows written, so n_ordem stays consecutive. Example: letters a, b and
        // c with no field for b give n_ordem 1 for a and 2 for c.
        int j=0;
        for (int i=0;i<CTabelas.ElegNorm.data_table.size();i++) {
            String letra =((String[])CTabelas.ElegNorm.data_table.elementAt(i))[0]; // a, b, ....
            
            CHCampo fld = getByName(prefix+"_"+letra);
            if (fld!=null) {
                xml += "<Reg>\n";
                xml += "<n_ordem>" + Integer.toString(++j) + "</n_ordem>\n";
                // The symbol is written as the letter plus ")", for example "a)". xmlValue removes
                // the last character when reading it back.
                xml += "<simbolo>" + letra + ")" + "</simbolo>\n";
                xml += "<valor>" + fld.getStringValue() + "</valor>\n";
                xml += "</Reg>\n";
            }
        }
        return xml;
    }
    public void xmlBegin(String tag) {}
    
    public void xmlValue(String path,String tag,String v) {
        if (tag.equals("simbolo"))
            reg_letra = v.substring(0,v.length()-1); // tira ")"
        if (tag.equals("valor"))
            reg_valor=v;
    }
    public void xmlEnd(String tag) {
        // Acts only when a Reg element under ElegNorm closes. Letters with no matching field are
        // ignored.
        if (!tag.endsWith("ElegNorm/Reg")) return;
        CHCampo opt = getByName(prefix+"_"+reg_letra);
        if (opt!=null)
            opt.setStringValue(reg_valor);
    }
    // Método que Valida dados da Tabela das Normas Ambientais
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list==null) err_list=new CHValid_Grp(this,"Normas Ambientais");
        
        extract();
        
        CHCampo_Opt opt = null;
        // tipologia
        String tipo=!CBData.ProjInd.started ? "" : (CTabelas.Tipologia.lookup(0,CBData.ProjInd.getByName("tipologia").v,2));
        // impacto ambiental
        String impacto=!CBData.ProjInd.started ? "" : ((CTabelas.Sectores.lookup(0,CBData.ProjInd.getByName("sector").v,3)));
        
        for (int i=0;i<CTabelas.ElegNorm.data_table.size();i++) {
            String letra =((String[])CTabelas.ElegNorm.data_table.elementAt(i))[0]; // a, b, ....
            
            // The cast assumes every field named prefix_letter is a CHCampo_Opt.
            opt = (CHCampo_Opt)getByName(prefix+"_"+letra);
            if (opt!=null) {
                // Rows whose first component is hidden are skipped completely, both the empty
                // check and the N/A check.
                if (opt.jcomps.elementAt(0).isVisible()) {
                    if (opt.isEmpty())
                        err_list.add_msg(new CHValid_Msg(prefix+"_"+letra,"Al\u00ednea "+letra+") - %o"));
                    // tipologia C: a, b e (com impacto ambiental) c não podem ser N/A
                    else if (tipo.equals("C") && opt.v.equals("2") && (
                    letra.equals("a") || letra.equals("b") ||
                    (letra.equals("c") && impacto.equals("S")))  )  {
                        // Example: with tipo "C" and letter c set to "2", the error appears when
                        // impacto is "S", and the value is accepted when impacto is anything else.
                        err_list.add_msg(new CHValid_Msg(prefix+"_"+letra,"Al\u00ednea "+letra+") - Neste caso n\u00e3o pode ser N/A"));
                    }
                }
            }
        }
        
        return err_list;
    }
}
