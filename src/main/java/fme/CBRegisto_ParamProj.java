/*
 * Builds the SME dimension fields of the IdProm_2 page: a four-choice dimensao option over four
 * checkboxes, three numeric text fields for UTAs, assets and turnover, and a single-choice
 * certificacaoPME option. Each option also gets the page's clear checkbox as its dummy. validar_1
 * only creates or passes on its group without checks, while validar_2 requires a dimension and the
 * certification to be set. Fields exist only when the page was found.
 */
package fme;

class CBRegisto_ParamProj extends CBRegisto {
  
  public String getPagina() { return "IdProm_2"; }

  Frame_IdProm_2   PAG = null;
  
  CBRegisto_ParamProj() {
    tag = "ParamProj";
    PAG = (Frame_IdProm_2) fmeFrame.Paginas.getPage(getPagina());

    // Skip if no page
    if (PAG == null) return;

    started = true;

    String[]  opt1 = { "1" };
    // The option values are the strings "1" to "4" for the four dimension checkboxes and a single
    // "1" for the certification checkbox.
    String[]  opt4 = { "1", "2", "3", "4" };

    CHCampo_Opt dim = new CHCampo_Opt("dimensao", opt4, this);
    dim.addComponent( PAG.getJCheckBox_Micro() );
    dim.addComponent( PAG.getJCheckBox_Pequena() );
    dim.addComponent( PAG.getJCheckBox_Media() )  ;
    dim.addComponent( PAG.getJCheckBox_NaoPME() );
    dim.dummy = PAG.jCheckBox_DimensaoClear;
    Campos.add( dim );

    Campos.add( new CHCampo_Text("n_uta", PAG.getJTextField_nUTAs_PME(), CFLib.VLD_VALOR, this) );
    Campos.add( new CHCampo_Text("activo", PAG.getJTextField_Activo_PME(), CFLib.VLD_VALOR, this) );
    Campos.add( new CHCampo_Text("vol_neg", PAG.getJTextField_VolNeg_PME(), CFLib.VLD_VALOR, this) );
        
    CHCampo_Opt PME  = new CHCampo_Opt("certificacaoPME", opt1, this);
    PME.addComponent( PAG.getJCheckBox_certificacaoPME() );
    PME.dummy = PAG.jCheckBox_certificacaoClear;
    Campos.add( PME );       
  }

    CHValid_Grp validar_1(CHValid_Grp err_list) {
      // Returns the group with no messages added; a null argument yields a new empty group.
      if (err_list == null)
      err_list = new CHValid_Grp(this, "Recomendação da Comissão Europeia");

      return(err_list);
    }

    CHValid_Grp validar_2(CHValid_Grp err_list) {
      if (err_list == null)
      err_list = new CHValid_Grp(this, "Aferição do Escalão Dimensional");

      extract();

      // Dimensão PME
      if (getByName("dimensao").isEmpty())
        err_list.add_msg(new CHValid_Msg("dimensao", "Dimensão da Empresa - %o"));

      // Certificação PME
      if (getByName("certificacaoPME").isEmpty())
        err_list.add_msg(new CHValid_Msg("certificacaoPME", "O promotor tem concordar com a declaração"));

      return(err_list);
    }
}
