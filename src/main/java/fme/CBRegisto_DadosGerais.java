/*
 * Holds the candidacy year and the data-use authorization from the general-data page. A change of
 * year is sent to both project recalculations. validar checks that the year lies in the range set
 * by CFLib.VLD_ANO_CAND and that the authorization box was answered.
 */
package fme;

class CBRegisto_DadosGerais extends CBRegisto {
    public String getPagina() {return "IdPromotor";}
//------------------------------------------------------------------------------
    Frame_IdPromotor PAG=null;
    CBRegisto_DadosGerais() {
        tag = "DadosGerais";
        // Returns early without setting started when the page is absent, leaving no fields to look
        // up.
        PAG = (Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
        if (PAG==null) return;
        started=true;
        
        // ##################################################
        // dados gerais
        Campos.add(new CHCampo_Text("ano_cand",PAG.getjTextField_AnoCand(),CFLib.VLD_ANO_CAND,this));
        
        CHCampo_Opt aut = new CHCampo_Opt("aut_dados",this);
        aut.setOptions("1","0");
        aut.addComponent(PAG.getJCheckBox_Aut());
        aut.dummy=PAG.jCheckBox_AutClear;
        Campos.add(aut);
     }
//------------------------------------------------------------------------------
    void init() {
        // mete valores por defeito
        getByName("ano_cand").setStringValue(Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
        // Calls on_update directly so that the project records are recalculated for the default
        // year set just above.
        on_update("ano_cand");
    }
    void on_update(String tag) {
        if (tag.equals("ano_cand")) {
            CBData.on_update_proj_ind();
            CBData.on_update_proj_agr();
        }
    }
    CHValid_Grp validar(CHValid_Grp err_list) {
        String msg; // Mensagem de erro
        
        if (err_list == null) err_list = new CHValid_Grp(this,"Dados Gerais");
        extract();
        
        // Se o campo Ano de Candidatura estiver vazio ou fora do intervalo permitido
        if (getByName("ano_cand").isEmpty())
            err_list.add_msg(new CHValid_Msg("ano_cand","Ano de Candidatura - %o"));
        else {
            // parseInt runs only in the non-empty branch, so an empty year never reaches it.
            int ano_cand = Integer.parseInt(getByName("ano_cand").v);
            if (ano_cand<CFLib.VLD_ANO_CAND.ano_inicial || ano_cand>CFLib.VLD_ANO_CAND.ano_final) {
                // Example: with a range of 2010 to 2011, 2012 gives "começa em 2010 e termina em
                // 2011". With 2010 to 2010 it gives "só pode ser 2010".
                msg = (CFLib.VLD_ANO_CAND.ano_inicial == CFLib.VLD_ANO_CAND.ano_final) ?
                    "s\u00f3 pode ser "+CFLib.VLD_ANO_CAND.ano_inicial :
                    "come\u00e7a em "+CFLib.VLD_ANO_CAND.ano_inicial+ " e termina em "+CFLib.VLD_ANO_CAND.ano_final;
                err_list.add_msg(new CHValid_Msg("ano_cand","Ano de Candidatura "+msg));
            }
        }
        if (getByName("aut_dados").isEmpty()) // se o campo de autorização de utilização de dados estiver vazio
            err_list.add_msg(new CHValid_Msg("aut_dados","Autoriza\u00e7\u00e3o de utiliza\u00e7\u00e3o de dados - %o"));
        
        return err_list;
    }
}
