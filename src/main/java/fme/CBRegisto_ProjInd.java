/*
 * Binds the project page's form controls to named fields, pushes some field changes into other
 * documents and the investment table, and checks the project data in three validation groups. The
 * constructor finds the "Projecto" page and only then registers its text, combo and option fields
 * in Campos. on_update reacts to one changed tag at a time: the component options feed Doc1
 * fields, unticking an option clears the matching components in QInv, the ISO choice is copied to
 * Doc3, and date changes start a project-wide update. Each validar_ method calls extract before
 * reading values and adds its messages to a group.
 */
package fme;

import java.util.Date;
import java.util.Vector;

class CBRegisto_ProjInd extends CBRegisto
{
	@Override
	public String getPagina()
	{
		return "Projecto";
	}

	/**
	 * Stays null when the page lookup fails; every other member reads fields through it only after
	 * the constructor has added them.
	 */
	Frame_Projecto	PAG = null;


	CBRegisto_ProjInd()
	{
		tag = "Proj";

		PAG = (Frame_Projecto) fmeFrame.Paginas.getPage("Projecto");		
		// Without the page no fields are registered and started is not set to true.
		if (PAG == null) return;

		started = true;


		Campos.add(new CHCampo_Text("designacao", PAG.getJTextField_Designacao(), null));


		Campos.add(new CHCampo_Combo("tipologia", "Tipologia", PAG.getJComboBox_Modelo(), this));

		Campos.add(new CHCampo_Combo("sector", "Sectores", PAG.getJComboBox_Sector(), this));
		
        Campos.add(new CHCampo_Text("data_inicio", PAG.getJTextField_Inicio(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Text("data_fim"   , PAG.getJTextField_Fim(), CFLib.VLD_DATA, this));  
        Campos.add(new CHCampo_Text("ano_cruz"   , PAG.getJTextField_AnoCruzeiro(), CFLib.VLD_ANO, this));        
        Campos.add(new CHCampo_Text("ano_conc"   , PAG.getJTextField_AnoFimProj(), CFLib.VLD_ANO, this));
         
        Campos.add(new CHCampo_Text("investimento", PAG.getJTextField_InvTotal(), CFLib.VLD_VALOR_S));
        Campos.add(new CHCampo_Text("elegivel", PAG.getJTextField_InvEleg(), CFLib.VLD_VALOR_S));

        
        // opt2 holds two values for the ISO yes/no pair, and its Sim and Nao boxes are added in
        // that same order; opt1 holds a single "1" for options with one checkbox.
        String[] opt2 = new String[] {"1", "0"};
        String[] opt1 = new String[] {"1"};
                
        
        CHCampo_Opt natur_op1 = new CHCampo_Opt("natur_op1", opt1, this );        
        natur_op1.addComponent(PAG.getJCheckBox_natur1());
        // The three natureza options share one clear checkbox as their dummy, and the four tipo
        // options below share another.
        natur_op1.dummy = PAG.jCheckBox_naturClear;        
        Campos.add(natur_op1);
        
        CHCampo_Opt natur_op2 = new CHCampo_Opt("natur_op2", opt1, this );
        natur_op2.addComponent(PAG.getJCheckBox_natur2());        
        natur_op2.dummy = PAG.jCheckBox_naturClear;        
        Campos.add(natur_op2);
        
        CHCampo_Opt natur_op3 = new CHCampo_Opt("natur_op3", opt1, this ); 
        natur_op3.addComponent(PAG.getJCheckBox_natur3());        
        natur_op3.dummy = PAG.jCheckBox_naturClear;        
        Campos.add(natur_op3);
        
        CHCampo_Opt tipo_op1 = new CHCampo_Opt("tipo_op1", opt1, this ); 
        tipo_op1.addComponent(PAG.get_jCheckBox_Tipo_op1());        
        tipo_op1.dummy = PAG.jCheckBox_Tipo_clear;        
        Campos.add(tipo_op1);

        CHCampo_Opt tipo_op2 = new CHCampo_Opt("tipo_op2", opt1, this ); 
        tipo_op2.addComponent(PAG.get_jCheckBox_Tipo_op2());        
        tipo_op2.dummy = PAG.jCheckBox_Tipo_clear;        
        Campos.add(tipo_op2);

        CHCampo_Opt tipo_op3 = new CHCampo_Opt("tipo_op3", opt1, this ); 
        tipo_op3.addComponent(PAG.get_jCheckBox_Tipo_op3());        
        tipo_op3.dummy = PAG.jCheckBox_Tipo_clear;        
        Campos.add(tipo_op3);

        CHCampo_Opt tipo_op4 = new CHCampo_Opt("tipo_op4", opt1, this ); 
        tipo_op4.addComponent(PAG.get_jCheckBox_Tipo_op4());        
        tipo_op4.dummy = PAG.jCheckBox_Tipo_clear;        
        Campos.add(tipo_op4);

        CHCampo_Opt tem_iso = new CHCampo_Opt("tem_iso", opt2, this ); 
        tem_iso.addComponent(PAG.getJCheckBox_TemIso14_Sim());        
        tem_iso.addComponent(PAG.getJCheckBox_TemIso14_Nao());        
        tem_iso.dummy = PAG.jCheckBox_TemIso14_Clear;        
        Campos.add(tem_iso);

	}


	@Override
	String on_xml(String tag)
	{
		// Only these coded tags are translated through a lookup table; any other tag yields an
		// empty string.
		if (tag.equals("tipologia")) 	return on_xml_d(tag, CTabelas.Tipologia);		
		else if (tag.equals("natureza"))		return on_xml_d(tag, CTabelas.Natureza);
		else if (tag.equals("sector"))		return on_xml_d(tag, CTabelas.Sectores);

		return "";

	}

	@Override
	void on_update(String tag)
	{

		// Doc1 is written only once it has started; doc_1016 receives tipo_op1's value unchanged.
		if (tag.equals("tipo_op1") && CBData.Doc1.started)
			CBData.Doc1.getByName("doc_1016").setStringValue( getByName("tipo_op1").v );

		// doc_1017 is "1" when either of the first two options is "1", otherwise "0"; for example,
		// op1 "0" and op2 "1" give "1".
		if ((tag.equals("tipo_op1") || tag.equals("tipo_op2")) && CBData.Doc1.started)
		{
			if (getByName("tipo_op1").v.equals("1") || getByName("tipo_op2").v.equals("1"))
				CBData.Doc1.getByName("doc_1017").setStringValue("1");
			else
                CBData.Doc1.getByName("doc_1017").setStringValue("0");			
		}

		// When an option is unticked, the component codes found for its pattern are cleared from
		// QInv. The patterns are "0001", "0010", "0100" and "1000" for options 1 to 4, and this
		// runs whether or not Doc1 has started.
		if (tag.equals("tipo_op1") && !getByName("tipo_op1").v.equals("1"))
		{
			Vector<String> v = CTabelas.Componente.lookupMultiple(2, "0001", 0);
			CBData.QInv.clearComponente(v);
		}

		if (tag.equals("tipo_op2") && !getByName("tipo_op2").v.equals("1"))
		{
			Vector<String> v = CTabelas.Componente.lookupMultiple(2, "0010", 0);						
			CBData.QInv.clearComponente(v);
		}

		if (tag.equals("tipo_op3") && !getByName("tipo_op3").v.equals("1"))
		{
			Vector<String> v = CTabelas.Componente.lookupMultiple(2, "0100", 0);
			CBData.QInv.clearComponente(v);
		}

		if (tag.equals("tipo_op4") && !getByName("tipo_op4").v.equals("1"))
		{
			Vector<String> v = CTabelas.Componente.lookupMultiple(2, "1000", 0);
			CBData.QInv.clearComponente(v);
		}

		
		// The ISO answer is mirrored into doc_3071 only when Doc3 has started.
		if (tag.equals("tem_iso") && CBData.Doc3.started) CBData.Doc3.getByName("doc_3071").setStringValue(getByName("tem_iso").v);
		
		// Only the start date, end date and cruzeiro year trigger the recalculation; a change to
		// ano_conc does not.
		if (tag.equals("data_inicio") || tag.equals("data_fim") || tag.equals("ano_cruz"))
		{
			CBData.on_update_proj_ind();
		}
		
		

	}


	CHValid_Grp validar_1(CHValid_Grp err_list)
	{
		// A caller can pass an existing group so that several validators collect their messages
		// into one list; otherwise a new titled group is made.
		if (err_list == null) err_list = new CHValid_Grp(this, "Descrição da Operação");

		this.extract();


		if (getByName("designacao").isEmpty())       err_list.add_msg(new CHValid_Msg("designacao"      , "Designação - %o"));
	    if (getByName("tipologia").isEmpty())        err_list.add_msg(new CHValid_Msg("tipologia"       , "Tipologia do Investimento - %o"));

	   	// At least one of the four component options must be ticked; the message is attached to
	   	// tipo_op1.
	   	if      (   getByName("tipo_op1").isEmpty() && 
	   			     getByName("tipo_op2").isEmpty() && 
	   			     getByName("tipo_op3").isEmpty() && 
	   			     getByName("tipo_op4").isEmpty() )              err_list.add_msg(new CHValid_Msg("tipo_op1"        , "Pelo menos uma Componente deve ser selecionada"));

		return err_list;
	}

	
	
	CHValid_Grp validar_2(CHValid_Grp err_list)
	{
			if (err_list == null) err_list = new CHValid_Grp(this, "Calendarização");

		this.extract();


		 if (getByName("data_inicio").isEmpty())       err_list.add_msg(new CHValid_Msg("data_inicio"      , "Data de Início do Investimento - %o"));
	     if (getByName("data_fim").isEmpty())          err_list.add_msg(new CHValid_Msg("data_fim"         , "Data de Fim do Investimento - %o"));

	     if (getByName("ano_cruz").isEmpty())          err_list.add_msg(new CHValid_Msg("ano_cruz"         , "Ano Cruzeiro - %o"));
	     if (getByName("ano_conc").isEmpty())          err_list.add_msg(new CHValid_Msg("ano_conc"         , "Ano de Termo da Operação - %o"));


	     // The later comparisons skip any date that is null, so an empty field produces only its
	     // "%o" message.
	     Date data_ini = CFType_Data.parse_date(getByName("data_inicio").v);
	     Date data_fim = CFType_Data.parse_date(getByName("data_fim").v);         

	     Date data_cruz = null;
	     Date data_conc = null;
	     
	     // A year is turned into 31 December of that year. With data_fim 2010-06-30, ano_cruz
	     // "2010" becomes 2010-12-31 and passes, while "2009" becomes 2009-12-31 and is reported.
	     if (!getByName("ano_cruz").v.equals("")) data_cruz = CFType_Data.parse_date(getByName("ano_cruz").v + "-12-31");
	     if (!getByName("ano_conc").v.equals("")) data_conc = CFType_Data.parse_date(getByName("ano_conc").v + "-12-31");

	     if ( data_fim != null && data_cruz != null && data_cruz.before(data_fim))
	    	 err_list.add_msg(new CHValid_Msg("ano_cruz", "Ano Cruzeiro não pode ser anterior ao Fim do Investimento"));

	     // before is strict, so a cruzeiro year of 2008 (2008-12-31) is accepted.
	     if (data_cruz != null && data_cruz.before(CFType_Data.parse_date("2008-12-31")))
	    	 err_list.add_msg(new CHValid_Msg("ano_cruz", "Ano Cruzeiro tem que ser superior ou igual a 2008"));

	     // A start date of exactly 2007-01-01 passes, because only earlier dates are rejected.
	     if ( data_ini != null && data_ini.before(CFType_Data.parse_date("2007-01-01")) )
	    	 err_list.add_msg(new CHValid_Msg("data_inicio", "Data de Início do Investimento tem que ser superior ou igual a 01-01-2007"));

	     // An end date on the same day as the start is allowed.
	     if ( data_fim != null && data_ini != null && data_fim.before(data_ini) )
	    	 err_list.add_msg(new CHValid_Msg("data_fim", "Data de Conclusão do Investimento  tem que ser posterior à Data de Início do Investimento"));
	     
	     // ano_conc equal to ano_cruz passes, since both map to the same 31 December.
	     if (data_conc != null && data_cruz != null && data_conc.before(data_cruz))
	    	 err_list.add_msg(new CHValid_Msg("ano_conc", "Ano de Termo da Operação não pode ser anterior ao ano cruzeiro"));




		return err_list;
	}

	
	CHValid_Grp validar_3(CHValid_Grp err_list)
	{
		if (err_list == null) err_list = new CHValid_Grp(this, "Certificação Ambiental");

		this.extract();

	    // One of the two ISO boxes, yes or no, must be chosen.
	    if (getByName("tem_iso").isEmpty())         err_list.add_msg(new CHValid_Msg("tem_iso"       , "Certificação NP EN ISO 14001:2004 - %o"));

		return err_list;
	}

	
	
}
