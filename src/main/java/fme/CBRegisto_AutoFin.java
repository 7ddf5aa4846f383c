/*
 * Binds the interim-balance page's widgets to named fields and validates the financial-autonomy
 * inputs against the candidacy year kept in the general-data record. The constructor registers one
 * yes/no option field and five text fields in Campos. on_update sends edits of the balance fields
 * to the individual-project recalculation and copies the interim-balance choice into Doc1. validar
 * first pulls current widget values with extract(), then checks required fields and year ranges,
 * and returns the messages in a group.
 */
package fme;

class CBRegisto_AutoFin extends CBRegisto {
    public String getPagina() {return "IdProm_2";}
    
    Frame_IdProm_2 PAG=null;

//------------------------------------------------------------------------------
    CBRegisto_AutoFin() {
        tag = "AutoFin";
        
        // If the page is not registered, the constructor returns before started is set and with
        // Campos empty, so this record has no fields.
        PAG = (Frame_IdProm_2)fmeFrame.Paginas.getPage("IdProm_2");
        if (PAG==null)
            return;
        
        started = true;
        
        // (valor 1 = sim, 0 = não)
        CHCampo_Opt opt_BI_ = new CHCampo_Opt("bal_intercalar",this);
        opt_BI_.setOptions("1","0");
        opt_BI_.addComponent(PAG.getJCheckBox_BISim());
        opt_BI_.addComponent(PAG.getJCheckBox_BINao());
        opt_BI_.dummy=PAG.jCheckBox_BIClear;
        Campos.add(opt_BI_);
        Campos.add(new CHCampo_Text("data_bi",PAG.getJTextField_DataBI(),CFLib.VLD_DATA,this));
        Campos.add(new CHCampo_Text("balanco",PAG.getJTextField_AnoBal(),CFLib.VLD_ANO,this));
        // Unlike the three fields above, these three are built without passing this record as
        // owner.
        Campos.add(new CHCampo_Text("act_liq",PAG.getJTextField_Activo(),CFLib.VLD_VALOR));
        Campos.add(new CHCampo_Text("cap_prop",PAG.getJTextField_CapProp(),CFLib.VLD_VALOR_S));
        Campos.add(new CHCampo_Text("suprim",PAG.getJTextField_Sup(),CFLib.VLD_VALOR));
     }
// Métodos Especiais **********************
    void on_update(String tag) {
        // Only these three tags trigger work; edits to the value fields are ignored here.
        if (tag.equals("balanco") || tag.equals("bal_intercalar") || (tag.equals("data_bi"))) {
            CBData.on_update_proj_ind();
            // Actualiza o balanço intercalar nos documentos a remeter
            if (tag.equals("bal_intercalar") && CBData.Doc1.started)
                CBData.Doc1.getByName("doc_1022").setStringValue(getByName("bal_intercalar").v);
        }
    }
    // Método que valida campos 
    CHValid_Grp validar(CHValid_Grp err_list) {
        String msg = ""; // Mensagem de erro
        
        if (err_list == null) err_list = new CHValid_Grp(this,"Dados para o C\u00e1lculo da Autonomia Financeira");
        // Promotor is extracted as well, so both records reflect the widgets before any check
        // reads them.
        extract();
        CBData.Promotor.extract();
        
        // Se o campo balanço intercalar estiver vazio
        if (getByName("bal_intercalar").isEmpty())
            err_list.add_msg(new CHValid_Msg("bal_intercalar","Possui Balan\u00e7o Intercalar certificado por um ROC - %o"));
        // Se balanço intercalar existir - preenche campos
        if (getByName("bal_intercalar").v.equals("1")) {
            msg = "Se h\u00e1 Balan\u00e7o Intercalar: ";
            if (getByName("data_bi").isEmpty())
                err_list.add_msg(new CHValid_Msg("data_bi",msg+"Data - %o"));
            else if (!CBData.DadosGerais.getByName("ano_cand").v.equals("")) { // validação do ano
                int ano = Integer.parseInt(CBData.DadosGerais.getByName("ano_cand").v);
                // The year is read from the first four characters of data_bi, so the date value
                // must begin with the year. Example: ano_cand 2010 accepts 2010 or 2009, and 2008
                // adds the message.
                int ano_bal = Integer.parseInt(getByName("data_bi").v.substring(0,4));
                if (ano_bal != ano && ano_bal != (ano-1)){
                    // This message is built with the 'W' flag, unlike the other messages in this
                    // method.
                    err_list.add_msg(new CHValid_Msg("ano",'W',"Ano do Balan\u00e7o Intercalar deve ser o mesmo ou o anterior ao de Candidatura ("+ano+")"));
                }
            }
            if (getByName("act_liq").isEmpty())
                err_list.add_msg(new CHValid_Msg("act_liq",msg+"Activo - %o"));
            if (getByName("cap_prop").isEmpty())
                err_list.add_msg(new CHValid_Msg("cap_prop",msg+"Capital Pr\u00f3prio - %o"));
            getByName("suprim").valueAsDouble();
        }
        
        // Se não existir balanço intercalar
        if (getByName("bal_intercalar").v.equals("0")) {
            msg = "Se n\u00e3o h\u00e1 Balan\u00e7o Intercalar: ";
            // With the answer "0" a filled-in date is reported, because the date only applies when
            // an interim balance exists.
            if (!getByName("data_bi").isEmpty())
                err_list.add_msg(new CHValid_Msg("data_bi",msg+"Data - Neste caso n\u00e3o preenche"));
        }
        // Validação do ano do balanço das últimas contas
        if (!getByName("balanco").isEmpty()) {
            // Example: with ano_cand 2010 only 2009 or 2008 pass. When ano_cand is empty the year
            // check is skipped entirely.
            int balanco = Integer.valueOf(getByName("balanco").v); // ano das últimas contas
            int ano_cand = 0;
            if (! CBData.DadosGerais.getByName("ano_cand").v.equals("")) {
                ano_cand = Integer.parseInt(CBData.DadosGerais.getByName("ano_cand").v);
                if (!((balanco == ano_cand-1) || (balanco == ano_cand-2))) {
                    err_list.add_msg(new CHValid_Msg("balanco","Ano das \u00faltimas contas s\u00f3 pode ser um dos dois anteriores ao de candidatura"));
                }
            }
        }
        
        return err_list;
    }
}
