/*
 * Shows the documents to be sent for the Doc1 table and requires one confirmation checkbox. The
 * constructor registers the checkbox, builds a DocList from CTabelas.Doc1 inside the page panel,
 * and lays out the page through refresh.
 */
package fme;

// Documentos a Remeter à Entidade Gestora
class CBRegisto_Doc1 extends CBRegisto {
    public String getPagina() {return "Doc1";}
    
    DocList mostra = null;
    Frame_Doc1 PAG=null;
    
    CBRegisto_Doc1() {
        tag = "Doc1";
        PAG = (Frame_Doc1)fmeFrame.Paginas.getPage("Doc1");
        if (PAG==null) return;
        
        started=true;
        // caixa de preenchimento obrigatório (verificada em validar)
        String[] chk = {"1"};
        // The only option value is "1", so the box is either ticked or empty.
        CHCampo_Opt visto = new CHCampo_Opt("visto",chk,this);
        visto.addComponent(PAG.getJCheckBox_Visto());
        visto.dummy=PAG.jCheckBox_VistoClear;
        Campos.add(visto);
        
        mostra=new DocList(this,CTabelas.Doc1,PAG.getjPanel_Docs(),
        PAG.jLabel_ColunaFrame.getY(),Frame_Doc1.box_left,Frame_Doc1.box_width,Frame_Doc1.col_width);
        // This call must come after mostra is assigned, because refresh dereferences it.
        refresh();
    }
    // Método que Valida campos
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list==null)
            err_list=new CHValid_Grp(this,"Documentos a Remeter \u00e0 entidade gestora");
        
        if (getByName("visto").isEmpty())
            err_list.add_msg(new CHValid_Msg("visto","O promotor compromete-se a apresentar junto da entidade gestora... - %o"));
        
        return err_list;
    }
    /**
     * Rebuilds the list for the page's current ambito at the column label's y position. It then
     * shows the list's notes as HTML and resizes the page from the list height and the number of
     * notes.
     */
    void refresh() {
        mostra.refresh(PAG.ambito,PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
        PAG.setComponentSize(mostra.height,mostra.n_notas);
    }
}
