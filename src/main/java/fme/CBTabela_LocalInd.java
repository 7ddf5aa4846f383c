/*
 * Backs the establishment table on the Projecto page, one row per establishment with its number,
 * name, CAE, and concelho, freguesia and distrito each held as a code column plus a description
 * column. Edits arrive through on_update, which keeps each code and description pair in step,
 * carries a concelho change down to freguesia and distrito, and then renumbers the rows.
 * Renumbering rewrites n_estab and hands the old and new numbers to update_key for the QInv
 * establishment combo. validar checks each row for incomplete cells and flags an empty list.
 */
package fme;

class CBTabela_LocalInd extends CBTabela
{	public String getPagina() { return "Projecto"; }
	Frame_Projecto PAG=null;
	CBTabela_LocalInd()
	{	tag="Estabs";
		PAG=(Frame_Projecto)fmeFrame.Paginas.getPage("Projecto");
		// If the Projecto page is not registered, construction stops here, leaving started unset
		// and no columns or handler built.
		if (PAG==null) return;
		started=true;
		cols=new CHTabColModel[9];
		cols[0]=new CHTabColModel("n_estab",		"Nº",			true,  false, true,  null );
		cols[1]=new CHTabColModel("localidade",		"Designação",	true,  true,  true,  null );
		cols[2]=new CHTabColModel("cae",			"Cae",			true,  true,  true,  null );
		cols[3]=new CHTabColModel("concelho",		null,			true,  false, false, null );
		cols[4]=new CHTabColModel("concelho_d",		"Concelho",		true,  true,  true,  null );
		cols[5]=new CHTabColModel("freguesia",		null,			true,  false, false, null );
		cols[6]=new CHTabColModel("freguesia_d",	"Freguesia",	false, true,  true,  null );
		cols[7]=new CHTabColModel("distrito",		null,			true,  false, false, null );
		cols[8]=new CHTabColModel("distrito_d",		"Distrito",		true,  false, true,  null );
		init_dados(4);
		init_handler(PAG.getJTable_PromLocal());
		PAG.getJTable_PromLocal().        setName("LocalInd_Tabela");
		PAG.getJScrollPane_PromLocal().   setName("LocalInd_ScrollPane");
		PAG.getJTable_PromLocal().addKeyListener(new TableKeyListener(this));		
		handler.width=PAG.getJScrollPane_PromLocal().getWidth()-21;
		handler.set_col_text(     0,  0.050, "C"		);
		handler.set_col_text(     1,  0.275, null		);
		handler.set_col_comboD(   2,  0.080, null,CTabelas.Cae, 0, 450);
		handler.set_col_comboS(   4,  0.200, null, CTabelas.CConcelhos,		1, 150);
		handler.set_col_comboF(   6,  0.200, null, CTabelas.Freguesias,		1, 150);
		handler.set_col_text(     8,  0.200, null		);
	}
	/**
	 * Fills a row's freguesia combo from the shared FreguesiasF1 table: with no concelho the
	 * table's combo is cleared, otherwise it is filtered on its column 2 by the row's concelho
	 * code, and the row's current freguesia is passed along for selection.
	 */
	void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row)
	{	String freguesia=getColValue("freguesia",row);	
		String concelho=getColValue("concelho",row);	
		if (concelho.length()==0) CTabelas.FreguesiasF1.clear_combo();
		else CTabelas.FreguesiasF1.set_filter(2, concelho);
		CTabelas.FreguesiasF1._populateComboBox(cboFiltered,freguesia); 
	}
	boolean on_del_row()
	{	if (!super.on_del_row()) return false;
		numerar(0);
		return true;
	}
	void numerar(int nCol)
	{	String[] velho = new String[dados.size()]; 
		String[] novo = new String[dados.size()]; 
		int n=0;
		for (int i=0;i<dados.size();i++)
		{	velho[i]=dados.elementAt(i)[nCol];
			novo[i]=isRowEmpty(i) ? "" : Integer.toString(++n);
			dados.elementAt(i)[nCol]=novo[i];
		}
		CTabelas.EstabInd.refresh();
		update_key(CBData.QInv, CBData.QInv.cboEstabs, CTabelas.EstabInd, 0, "n_estab", velho, novo);
	}
	void on_update(String colname, int nRow, String v)
	{	if (colname.equals("freguesia_d"))
		{	String freguesia=CTabelas.FreguesiasF1.lookup(1,v,0);
			setColValue("freguesia",nRow,freguesia);
		}
		if (colname.equals("freguesia"))
		{	String freguesia_d=CTabelas.Freguesias.lookup(0,v,1);
			setColValue("freguesia_d",nRow,freguesia_d);
		}
		if (colname.equals("concelho_d"))
		{	String concelho="";
			String concelho_old="";
			// The old concelho is the first four characters of the stored freguesia code, and the
			// freguesia is kept only when these match the new concelho code: freguesia 110601
			// survives a change to concelho 1106 but is cleared for any other.
			if (getColValue("freguesia",nRow).length()>0) concelho_old=getColValue("freguesia",nRow).substring(0,4);
			if (v.length()==0){	setColValue("freguesia_d",nRow,""); setColValue("freguesia",nRow,""); }
			else
			{	concelho=CTabelas.Concelhos.lookup(1,v,0);
				if (!concelho_old.equals(concelho)) { setColValue("freguesia_d",nRow,""); setColValue("freguesia",nRow,""); }
			}
			if (v.length()>0)
			{	concelho=CTabelas.Concelhos.lookup(1,v,0);
				// The distrito code is the first two characters of the concelho code.
				String distrito=concelho.substring(0,2);
				if (distrito.length()>0)
				{	setColValue("distrito_d",nRow,CTabelas.Distritos.getDesign(distrito));
					setColValue("distrito",nRow,distrito);
				}
			}
			else {setColValue("distrito_d",nRow,""); setColValue("distrito",nRow,""); }
			setColValue("concelho",nRow,concelho);
		}
		if (colname.equals("concelho"))
		{	String concelho_d=CTabelas.Concelhos.lookup(0,v,1);
			setColValue("concelho_d",nRow,concelho_d);
		}
		if (colname.equals("distrito"))
		{	String distrito_d=CTabelas.Distritos.lookup(0,v,1);
			setColValue("distrito_d",nRow,distrito_d);
		}
		if (colname.equals("distrito_d"))
		{	String distrito=CTabelas.Distritos.lookup(1,v,0);
			setColValue("distrito",nRow,distrito);
		}
		// Runs after every edit, so a row becoming empty or filled shifts the numbers of the rows
		// after it.
		numerar(0);
	}
	String on_xml(String colname, int row, String v)
	{	if (colname.equals("freguesia")) return on_xml_d(colname,CTabelas.Freguesias,v);
		return "";
	}
	CHValid_Grp validar(CHValid_Grp err_list)
	{	if (err_list==null) err_list=new CHValid_Grp(this,"Localização das Operações");
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("local","Lista vazia"));
		for (int i=0;i<dados.size();i++)
		{	String mask="-RR-R-R-R";
			TabError[] e=isIncompletAll(i,mask);
			for (int j=0;e!=null && j<e.length;j++) err_list.add_msg(new CHValid_Msg("incomplet",	e[j].msg("Linha %L incompleta: %T - %o"),e[j].row,e[j].col));
		}
		return err_list;
	}
}
