package fme;

class CBRegisto_DescInd extends CBRegisto {
//------------------------------------------------------------------------------
    CBRegisto_DescInd() {
        tag = "DescInd";
        
        // Descrição e Objectivos
        Frame_Texto1B_2 P1 = (Frame_Texto1B_2)fmeFrame.Paginas.getPage("txt_proj_objectivos");
        if (P1==null) return;
        
        // Fundamentação e impacto da operação na actividade da empresa
        Frame_Texto1B_2 P2 = (Frame_Texto1B_2)fmeFrame.Paginas.getPage("txt_proj_fundamentacao");
        if (P2==null) return;
        
        // Fundamentação da existência de mercado para os produtos a desenvolver/criar
        Frame_Texto1B_2 P3 = (Frame_Texto1B_2)fmeFrame.Paginas.getPage("txt_proj_fund_exist");
        if (P3==null) return;
        
        started=true;
        Campos.add(new CHCampo_TextArea("txt_proj_objectivos",P1.getJTextArea_Txt(),this));
        Campos.add(new CHCampo_TextArea("txt_proj_fundamentacao",P2.getJTextArea_Txt(),this));
        Campos.add(new CHCampo_TextArea("txt_proj_fund_exist",P3.getJTextArea_Txt(),this));
    }
    // Validação dos dados da Descrição e Objectivos 
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) err_list = new CHValid_Grp(this,"Descrição e Objectivos");
        extract();
        if (getByName("txt_proj_objectivos").isEmpty())
            err_list.add_msg(new CHValid_Msg("desc_obj","Texto descritivo - %o"));
        return err_list;
    }
    // Validação dos dados da Fundamentação e impacto da operação na actividade da empresa
    CHValid_Grp validar2(CHValid_Grp err_list) {
        if (err_list == null) err_list = new CHValid_Grp(this,"Fundamentação e impacto da operação na actividade da empresa");
        extract();
        if (getByName("txt_proj_fundamentacao").isEmpty())
            err_list.add_msg(new CHValid_Msg("fund_imp","Texto descritivo  - %o"));
        return err_list;
    }
    // Validação dos dados da Fundamentação da existência de mercado para os produtos a desenvolver/criar
    CHValid_Grp validar3(CHValid_Grp err_list) {
        if (err_list == null) err_list = new CHValid_Grp(this,"Fundamentação da existência de mercado para os produtos a desenvolver/criar");
        extract();
        if (getByName("txt_proj_fund_exist").isEmpty())
            err_list.add_msg(new CHValid_Msg("fund_ex","Texto descritivo  - %o"));
        return err_list;
    }
}
