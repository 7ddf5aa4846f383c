/*
 * Links the company-evolution and products text pages to two text-area fields. Each validar method
 * checks one of them, so each page can be validated on its own.
 */
package fme;

class CBRegisto_DescProm extends CBRegisto {
//------------------------------------------------------------------------------
    CBRegisto_DescProm() {
        tag = "DescProm";
        
        Frame_Texto1B_1 P1 = (Frame_Texto1B_1)fmeFrame.Paginas.getPage("txt_evol_emp");
        if (P1==null) return;
        
        Frame_Texto1B_1 P2 = (Frame_Texto1B_1)fmeFrame.Paginas.getPage("txt_emp_produtos");
        if (P2==null) return;
        
        started=true;
        Campos.add(new CHCampo_TextArea("txt_evol_emp",P1.getJTextArea_Txt(),this));
        Campos.add(new CHCampo_TextArea("txt_emp_produtos",P2.getJTextArea_Txt(),this));
    }
    // Validação da Evolução da Empresa
    CHValid_Grp validar(CHValid_Grp err_list) {
        // A caller can pass in an existing group to collect both checks in one place, or pass null
        // to get a separate group with its own title.
        if (err_list == null) err_list = new CHValid_Grp(this,"Evolu\u00e7\u00e3o da Empresa");
        // Each validation calls extract() again, so it reads the widget text as it is at that
        // moment.
        extract();
        if (getByName("txt_evol_emp").isEmpty())
            err_list.add_msg(new CHValid_Msg("evol_emp","Texto descritivo - %o"));
        return err_list;
    }
    // Validação de Produtos/Mercadorias/Serviços e Mercados
    CHValid_Grp validar2(CHValid_Grp err_list) {
        if (err_list == null) err_list = new CHValid_Grp(this,"Produtos/Mercadorias/Servi\u00e7os e Mercados");
        extract();
        if (getByName("txt_emp_produtos").isEmpty())
            err_list.add_msg(new CHValid_Msg("prods","Texto descritivo - %o"));
        return err_list;
    }
}
