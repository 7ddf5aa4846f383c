package fme;

// Elementos a Remeter à Entidade Gestora: investimentos a realizar
class CBRegisto_Doc2 extends CBRegisto {
    public String getPagina() {return "Doc2";}

    DocList mostra = null;
    Frame_Doc2 PAG=null;
//------------------------------------------------------------------------------
    CBRegisto_Doc2() {
        tag = "Doc2";
        PAG = (Frame_Doc2)fmeFrame.Paginas.getPage("Doc2");
        if (PAG==null) return;
        started=true;

        // a página não tem caixa de visto: só os campos da lista (doc_2011, doc_2021, ...)
        mostra=new DocList(this,CTabelas.Doc2,PAG.getJPanel_Docs(),
        PAG.jLabel_ColunaFrame.getY(),Frame_Doc2.box_left,Frame_Doc2.box_width,Frame_Doc2.col_width);
        refresh();
    }
    void refresh() {
        mostra.refresh(PAG.ambito,PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
        PAG.setComponentSize(mostra.height,mostra.n_notas);
    }
}
