/*
 * Shows the documents listed in CTabelas.Doc3 and requires one confirmation checkbox. Unlike Doc1,
 * the DocList is built and refreshed before the checkbox field is registered. refresh redraws the
 * list, notes and page size for the current ambito.
 */
package fme;

class CBRegisto_Doc3 extends CBRegisto {
    public String getPagina() {return "Doc3";}

    DocList mostra = null;
    Frame_Doc3 PAG=null;
//------------------------------------------------------------------------------
    CBRegisto_Doc3() {
        tag = "Doc3";
        PAG = (Frame_Doc3)fmeFrame.Paginas.getPage("Doc3");
        if (PAG==null) return;
        started=true;
        
        mostra=new DocList(this,CTabelas.Doc3,PAG.getJPanel_Docs(),
        PAG.jLabel_ColunaFrame.getY(),Frame_Doc3.box_left,Frame_Doc3.box_width,Frame_Doc3.col_width);
        // refresh uses only mostra and PAG, so it can run before the visto field exists in Campos.
        refresh();
        
         // caixa de preenchimento obrigatório (verificada em validar)
        String[] chk = {"1"};
        // The only option value is "1", so validar reports the box only when it is unticked.
        CHCampo_Opt visto = new CHCampo_Opt("visto",chk,this);
        visto.addComponent(PAG.getJCheckBox_Visto());
        visto.dummy=PAG.jCheckBox_VistoClear;
        Campos.add(visto);
    }
    // Validação dos campos ***********************
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list==null)
            err_list=new CHValid_Grp(this,"Documentos a Remeter \u00e0 entidade gestora");
        
        if (getByName("visto").isEmpty())
            err_list.add_msg(new CHValid_Msg("visto","O promotor compromete-se a manter na empresa, devidamente organizado... - %o"));
        
        return err_list;
    }
    /**
     * Uses the current ambito and the column label's y position. The page height follows the list
     * height and the number of notes.
     */
    void refresh() {
        mostra.refresh(PAG.ambito,PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
        PAG.setComponentSize(mostra.height,mostra.n_notas);
    }
}
