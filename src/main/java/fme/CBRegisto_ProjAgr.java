/*
 * Builds and checks the agricultural project description page: name, nature combo, start and end
 * dates, cruise and closing years, total and eligible investment, yes/no options for strategic
 * sector and producer-organisation membership, the VAT regime with a pro-rata percentage, and two
 * tree-cutting options. on_xml converts natureza through the Natureza table, and sector through
 * the Sectores table, when exporting. Edits to the start date, the end date or the cruise year
 * call CBData.on_update_proj_agr. Three validators cover the description, the schedule and the
 * additional information, each calling extract before reading field values.
 */
package fme;

import java.util.Date;

class CBRegisto_ProjAgr extends CBRegisto {

  public String getPagina() { return "ProjAgr"; }

  Frame_ProjAgr          PAG = null;

  CBRegisto_ProjAgr () {
    tag = "ProjAgr";
    PAG = (Frame_ProjAgr) fmeFrame.Paginas.getPage(getPagina());

    // Skip if no page
    if (PAG == null) return;

    started = true;

    Campos.add( new CHCampo_Text("designacao", PAG.getJTextField_Designacao(), null) );
    Campos.add( new CHCampo_Combo("natureza", "Natureza", PAG.getJComboBox_Natureza(), this) );

    Campos.add( new CHCampo_Text("data_inicio", PAG.getJTextField_Inicio(), CFLib.VLD_DATA, this) );
    Campos.add( new CHCampo_Text("data_fim", PAG.getJTextField_Fim(), CFLib.VLD_DATA, this) );
    Campos.add( new CHCampo_Text("ano_cruz", PAG.getJTextField_AnoCruzeiro(), CFLib.VLD_ANO, this) );
    Campos.add( new CHCampo_Text("ano_conc", PAG.getJTextField_AnoFimProj(), CFLib.VLD_ANO, this) );

    Campos.add( new CHCampo_Text("investimento", PAG.getJTextField_InvTotal(), CFLib.VLD_VALOR_S) );
    Campos.add( new CHCampo_Text("elegivel", PAG.getJTextField_InvEleg(), CFLib.VLD_VALOR_S) );

    // chk2 gives the yes/no options the values "1" and "0"; chk3 gives the VAT regime "0", "1" and
    // "2", and validar_3 treats "2" as the regime that needs pro_taxa.
    String[] chk2 = { "1", "0" };
    String[] chk3 = { "0", "1", "2" };

    // Fileira de Actividade
    CHCampo_Opt fil_est = new CHCampo_Opt("fil_estrategica", chk2, this);
    fil_est.addComponent( PAG.getJCheckBox_Fileira_Sim() );
    fil_est.addComponent( PAG.getJCheckBox_Fileira_Nao() );
    fil_est.dummy = PAG.jCheckBox_FileiraClear;
    Campos.add( fil_est );

    // Associada de Organização de Produtores
    CHCampo_Opt assocOP = new CHCampo_Opt("associado_OP", chk2, this);
    assocOP.addComponent( PAG.getJCheckBox_AssocOP_Sim() );
    assocOP.addComponent( PAG.getJCheckBox_AssocOP_Nao() );
    assocOP.dummy = PAG.jCheckBox_AssocOPClear;
    Campos.add( assocOP );

    // Regime de IVA
    CHCampo_Opt iva       = new CHCampo_Opt("regime_iva", chk3, this);
    iva.addComponent( PAG.getJCheckBox_SemIVA() );
    iva.addComponent( PAG.getJCheckBox_ComIVA() );
    iva.addComponent( PAG.getJCheckBox_ProRata() );
    iva.dummy = PAG.jCheckBox_ContClear;
    Campos.add( iva );
    Campos.add( new CHCampo_Text("pro_taxa", PAG.getJTextField_Percent(), CFLib.VLD_PERC) );

    // Corte de Árvores
    CHCampo_Opt cortOli = new CHCampo_Opt("corte_oliveiras", chk2, this);
    cortOli.addComponent( PAG.getJCheckBox_CortOli_Sim() );
    cortOli.addComponent( PAG.getJCheckBox_CortOli_Nao() );
    cortOli.dummy = PAG.jCheckBox_CortOliClear;
    Campos.add( cortOli );

    CHCampo_Opt cortSob = new CHCampo_Opt("corte_sobr_azinh", chk2, this);
    cortSob.addComponent( PAG.getJCheckBox_CortSob_Sim() );
    cortSob.addComponent( PAG.getJCheckBox_CortSob_Nao() );
    cortSob.dummy = PAG.jCheckBox_CortSobClear;
    Campos.add( cortSob );
  }

  String on_xml(String tag) {
    // Tags other than natureza and sector export as an empty string.
    if (tag.equals("natureza"))   return( on_xml_d(tag, CTabelas.Natureza) );
    if (tag.equals("sector"))     return( on_xml_d(tag, CTabelas.Sectores) );
    return( "" );
  }

  void on_update(String tag) {
    // A change to ano_conc does not trigger the recalculation; only these three tags do.
    if (  tag.equals("data_inicio")
       || tag.equals("data_fim")
       || tag.equals("ano_cruz") ) CBData.on_update_proj_agr();
  }

  /**
   * Requires a name, a strategic-sector answer and a producer-organisation answer; natureza is not
   * checked here.
   */
  CHValid_Grp validar_1(CHValid_Grp err_list) {
      if (err_list == null)
        err_list = new CHValid_Grp(this, "Descrição da Operação");

      extract();

      // Designação
      if (getByName("designacao").isEmpty())
        err_list.add_msg(new CHValid_Msg("designacao", "Designação - %o"));

      // Fileira de Actividade
      if (getByName("fil_estrategica").isEmpty())
        err_list.add_msg(new CHValid_Msg("fil_estrategica", "Fileiras de Actividade - %o"));

      // Exploração Horticola /Fruticola
      if (getByName("associado_OP").isEmpty())
        err_list.add_msg(new CHValid_Msg("associado_OP", "Exploração Hortícola / Frutícola - %o"));

      return(err_list);
    }

  CHValid_Grp validar_2(CHValid_Grp err_list) {
      if (err_list == null)
        err_list = new CHValid_Grp(this, "Calendarização");
      extract();

      // Data inicio do Investimento
      if (getByName("data_inicio").isEmpty())
        err_list.add_msg(new CHValid_Msg("data_inicio", "Data de Início do Investimento - %o"));

      // Data fim do Investimento
      if (getByName("data_fim").isEmpty())
        err_list.add_msg(new CHValid_Msg("data_fim", "Data de Fim do Investimento - %o"));

      // Ano cruzeiro
      if (getByName("ano_cruz").isEmpty())
        err_list.add_msg(new CHValid_Msg("ano_cruz", "Ano Cruzeiro - %o"));

      // Ano fim projecto
      if (getByName("ano_conc").isEmpty())
        err_list.add_msg(new CHValid_Msg("ano_conc", "Ano de Termo da Operação - %o"));

      // Validar calendário
      Date data_inicio = CFType_Data.parse_date( getByName("data_inicio").v );
      Date data_fim    = CFType_Data.parse_date( getByName("data_fim").v );
      // Years are compared as 31 December of that year: with data_fim 2016-03-01 and ano_cruz
      // 2015, the cruise date 2015-12-31 falls before the end date and an error is reported.
      Date data_cruz   = CFType_Data.parse_date( getByName("ano_cruz").v + "-12-31");
      Date data_conc   = CFType_Data.parse_date( getByName("ano_conc").v + "-12-31");

      // Each comparison runs only when both dates parse to non-null, and before() is strict, so
      // equal dates pass.
      if (data_inicio != null && data_fim != null   && data_fim.before(data_inicio) )
        err_list.add_msg(new CHValid_Msg("data_fim", "Data de Fim não pode ser anterior ao Início do Investimento"));
      if (data_fim    != null && data_cruz != null  && data_cruz.before(data_fim) )
        err_list.add_msg(new CHValid_Msg("ano_cruz", "Ano Cruzeiro não pode ser anterior ao Fim do Investimento"));
      if (data_cruz   != null && data_conc != null  && data_conc.before(data_cruz) )
        err_list.add_msg(new CHValid_Msg("ano_conc", "Ano de Termo não pode ser anterior ao Ano Cruzeiro"));

      return(err_list);
    }

    CHValid_Grp validar_3(CHValid_Grp err_list) {
      if (err_list == null)
      err_list = new CHValid_Grp(this, "Informações Adicionais");

      extract();

      // Regime de IVA
      if (getByName("regime_iva").isEmpty())
        err_list.add_msg(new CHValid_Msg("regime_iva", "Regime de IVA - %o"));
      else if (getByName("regime_iva").v.equals("2"))
        if (getByName("pro_taxa").isEmpty())
          err_list.add_msg(new CHValid_Msg("pro_taxa", "% IVA dedutivel - %o"));

      // Corte árvores
      if (getByName("corte_oliveiras").isEmpty())
        err_list.add_msg(new CHValid_Msg("corte_oliveiras", "Corte de Oliveiras - %o"));
      // Both tree-cutting answers are required whatever the other answers are.
      if (getByName("corte_sobr_azinh").isEmpty())
        err_list.add_msg(new CHValid_Msg("corte_sobr_azinh", "Corte de Sobreiros, azinheiras - %o"));

      return(err_list);
    }
}
