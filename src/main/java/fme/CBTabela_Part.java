/*
 * Backs the promoter's shareholdings table on page IdProm_2: country as code and description, NIF,
 * name, percentage, turnover, assets and UTAs. Edits keep the country code and description in
 * step, then renumber column 0 and call analisar; row deletion does the same. validar checks every
 * row against the mask from getMask.
 */
package fme;

class CBTabela_Part extends CBTabela
{	public String getPagina() { return "IdProm_2"; }
	Frame_IdProm_2 PAG=null;
	CBTabela_Part()
	{	tag="Part";
		PAG=(Frame_IdProm_2)fmeFrame.Paginas.getPage("IdProm_2");
		// Without the IdProm_2 page the constructor returns before building columns, leaving
		// started unset.
		if (PAG==null) return;
		started=true;
		cols=new CHTabColModel[9];
		cols[0]=new CHTabColModel("n_ordem",  null,             true,  false, false, null );
		cols[1]=new CHTabColModel("pais",     null,             true,  true,  false,  null );
		cols[2]=new CHTabColModel("pais_d",   "País",           true,  true,  true,  null );
		cols[3]=new CHTabColModel("nif_part", "NIF",            true,  true,  true,  CFLib.VLD_NIF );
		cols[4]=new CHTabColModel("design",   "Designação",     true,  true,  true,  null );
		cols[5]=new CHTabColModel("perc",     "% Particip.",    true,  true,  true,  CFLib.VLD_PERC );
		cols[6]=new CHTabColModel("vol_neg",  "Vol. Neg.",      true,  true,  true,  CFLib.VLD_VALOR );
		cols[7]=new CHTabColModel("activo",   "Activo",         true,  true,  true,  CFLib.VLD_VALOR );
		cols[8]=new CHTabColModel("num_pt",   "Nº<br>UTAs",     true,  true,  true,  CFLib.VLD_NUM );
		init_dados(4);
		init_handler(PAG.getJTable_Part());
		PAG.getJTable_Part().addKeyListener(new TableKeyListener(this));		
		handler.width=PAG.getJScrollPane_Part().getWidth()-2;
		handler.set_col_comboS(   2,  0.150, "L", CTabelas.Pais, 1, 170);
		handler.set_col_text(     3,  0.130, "L");
		handler.set_col_text(     4,  0.420, "L");
		handler.set_col_text(     5,  0.135, "R");
		handler.set_col_text(     6,  0.135, "R");
		handler.set_col_text(     7,  0.135, "R");
		handler.set_col_text(     8,  0.065, "R");
	}
	boolean on_del_row()
	{	if (!super.on_del_row()) return false;
		numerar(0);
		analisar();
		return true;
	}
	void analisar()
	{	if (!CBData.Doc1.started) return;
	}
	void on_update(String tag,int row, String v)
	{	if (tag.equals("pais_d"))
		{	String pais=CTabelas.Pais.lookup(1,v,0);
			setColValue("pais",row,pais);
		}
		if (tag.equals("pais"))
		{	String pais_d=CTabelas.Pais.lookup(0,v,1);
			setColValue("pais_d",row,pais_d);
		}
		numerar(0);
		analisar();
	}
	CHValid_Grp validar(CHValid_Grp err_list)
	{	if (err_list==null) err_list=new CHValid_Grp(this,"Principais Participações do Promotor");
		for (int i=0;i<dados.size();i++)
		{	TabError[] e=isIncompletAll(i,getMask(i));
				for (int j=0;e!=null && j<e.length;j++) err_list.add_msg(new CHValid_Msg("incomplet",	e[j].msg("Linha %L incompleta: %T - %o","Linha %L: %T - Neste caso não preenche"),e[j].row,e[j].col));
		}
		return err_list;
	}
	String getMask(int nRow) 
	{	StringBuffer mask=new StringBuffer("--RRRRRRR");
		return mask.toString();
	}
}
