/*
 * Links three free-text pages to text-area fields. It returns as soon as any of the pages is
 * missing, so started is set and the fields are added only when all three exist.
 */
package fme;

class CBRegisto_DescExp extends CBRegisto {
//------------------------------------------------------------------------------
    CBRegisto_DescExp() {
        tag = "DescExp";
        Frame_Texto1B_2 P1 = (Frame_Texto1B_2)fmeFrame.Paginas.getPage("proj_exp_objectivos");
        if (P1==null) return;
        Frame_Texto1B_2 P2 = (Frame_Texto1B_2)fmeFrame.Paginas.getPage("proj_exp_fundamentacao");
        if (P2==null) return;
        Frame_Texto1B_2 P3 = (Frame_Texto1B_2)fmeFrame.Paginas.getPage("proj_exp_fund_exist");
        if (P3==null) return;
        // started is set only after all three pages are found.
        started=true;
        Campos.add(new CHCampo_TextArea("proj_exp_objectivos",P1.getJTextArea_Txt(),this));
        Campos.add(new CHCampo_TextArea("proj_exp_fundamentacao",P2.getJTextArea_Txt(),this));
        Campos.add(new CHCampo_TextArea("proj_exp_fund_exist",P3.getJTextArea_Txt(),this));
    }
}
