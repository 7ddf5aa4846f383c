/*
 * Backs the jobs table on the PTrabalho page: per functional area, permanent posts and seasonal
 * hours before the application and in the cruise year, each pair with a derived total. The grouped
 * header is set on the table before the handler is initialised. on_update recomputes both totals
 * when any of the four count cells changes, keeps the area code and description in step, and
 * passes n_ordem to the inherited numerar. validar ends editing, then requires an area and at
 * least one count per non-empty row, or reports an empty list.
 */
package fme;

class CBTabela_PTrabalho extends CBTabela
{	public String getPagina() { return "PTrabalho"; }
	Frame_PTrabalho PAG=null;
	CBTabela_PTrabalho()
	{	tag="PostosTrab";
		PAG=(Frame_PTrabalho)fmeFrame.Paginas.getPage("PTrabalho");
		// Without the PTrabalho page nothing is built and started stays unset.
		if (PAG==null) return;
		started=true;
		cols=new CHTabColModel[9];
		cols[0]=new CHTabColModel("area",			null,							true,  true,  false, null );
		cols[1]=new CHTabColModel("area_d",			"Área Funcional",				true,  true,  true,  null );		
		cols[2]=new CHTabColModel("qualif_p",		"Permanente Pré-Candidatura",	true,  true,  true,  CFLib.VLD_NUM );
		cols[3]=new CHTabColModel("n_qualif_p",		"Sazonal<br>(nº horas) Pré-Candidatura",	true,  true,  true,  CFLib.VLD_NUM );
		cols[4]=new CHTabColModel("tot_pre",		"Total",						false, false, true,  CFLib.VLD_NUM );
		cols[5]=new CHTabColModel("qualif_c",		"Permanente Ano Cruzeiro",		true,  true,  true,  CFLib.VLD_NUM );
		cols[6]=new CHTabColModel("n_qualif_c",		"Sazonal<br>(nº horas) Ano Cruzeiro",		true,  true,  true,  CFLib.VLD_NUM );
		cols[7]=new CHTabColModel("tot_cruz",		"Total",						false, false, true,  CFLib.VLD_NUM );
		cols[8]=new CHTabColModel("n_ordem",		null,							true,  false, false, null );
		// Builds a multi-row header: one heading over the six count columns, split into
		// Pré-Candidatura and Ano Cruzeiro, each split again into Permanente, Sazonal and Total.
		ui=new GroupableTableHeaderUI();
		ui.setH(4,PAG.getJTable_PTrabalho());
		ui.add_col(0,0,1,4,"Área Funcional");
		ui.add_col(1,0,6,1,"Nº de Postos de Trabalho na Empresa");
		ui.add_col(1,1,3,1,"Pré-Candidatura");
		ui.add_col(4,1,3,1,"Ano Cruzeiro");
		ui.add_col(1,2,1,2,"Permanente");
		ui.add_col(2,2,1,2,"Sazonal<br>(nº horas)");
		ui.add_col(3,2,1,2,"Total");
		ui.add_col(4,2,1,2,"Permanente");
		ui.add_col(5,2,1,2,"Sazonal<br>(nº horas)");
		ui.add_col(6,2,1,2,"Total");
		PAG.getJTable_PTrabalho().getTableHeader().setUI(ui);
		init_dados(15);
		init_handler(PAG.getJTable_PTrabalho());
		PAG.getJTable_PTrabalho().addKeyListener(new TableKeyListener(this));		
		handler.width=PAG.getJScrollPane_PTrabalho().getWidth()-21;
		PAG.getJTable_PTrabalho().        setName("pt_Tabela");
		PAG.getJScrollPane_PTrabalho().   setName("pt_ScrollPane");
		handler.set_col_comboS(   1,  0.205, null,CTabelas.AreasFunc, 1, 115);
		
		handler.set_col_text(     2,  0.133, "R");
		handler.set_col_text(     3,  0.133, "R");
		handler.set_col_text(     4,  0.133, "R");
		handler.set_col_text(     5,  0.133, "R");
		handler.set_col_text(     6,  0.133, "R");
		handler.set_col_text(     7,  0.133, "R");		
	}
	void on_update(String colname, int nRow, String v)
	{	if ((colname.equals("qualif_p"))||(colname.equals("n_qualif_p"))|| (colname.equals("qualif_c"))||(colname.equals("n_qualif_c")) )
		{	double qualif_p = _lib.to_double(dados.elementAt(nRow)[2]);
			double n_qualif_p = _lib.to_double(dados.elementAt(nRow)[3]);
			double qualif_c = _lib.to_double(dados.elementAt(nRow)[5]);
			double n_qualif_c = _lib.to_double(dados.elementAt(nRow)[6]);
			// The int cast truncates: 3 permanent posts plus 2640 seasonal hours gives 3 + 1.5 =
			// 4.5, stored as "4.0".
			double total_p=(int) (qualif_p + n_qualif_p/1760);	//horas sazonais convertidas em postos, 1760 horas por posto
			double total_c=(int) (qualif_c + n_qualif_c/1760);
			// A blank total is filled only once it is positive, so a row without counts keeps an
			// empty total instead of "0.0"; a total already shown is always overwritten, even with
			// zero.
			if ((getColValue("tot_pre",nRow).equals(""))&&(total_p >0) ) dados.elementAt(nRow)[4] =Double.toString(total_p);
			else if (!getColValue("tot_pre",nRow).equals("")) dados.elementAt(nRow)[4] = Double.toString(total_p);
			if ((getColValue("tot_cruz",nRow).equals(""))&&(total_c >0) )dados.elementAt(nRow)[7] = Double.toString(total_c);
			else if (!getColValue("tot_cruz",nRow).equals("")) dados.elementAt(nRow)[7] =Double.toString(total_c);		
		}
		if (colname.equals("area_d"))
		{	String area=CTabelas.AreasFunc.lookup(1,v,0);
			setColValue("area",nRow,area);
		}
		if (colname.equals("area"))
		{	String area_d=CTabelas.AreasFunc.lookup(0,v,1);
			setColValue("area_d",nRow,area_d);
		}		
		// Column 8 is n_ordem.
		numerar(8); 
	}
	CHValid_Grp validar(CHValid_Grp err_list)
	{	handler.stop_editing();
		if (err_list==null) err_list=new CHValid_Grp(this,"Postos de Trabalho da Empresa");
		if (!isEmpty())
		{	for (int i=0; i<dados.size(); i++)
			{	String mask="-R-------";
				TabError[] e=isIncompletAll(i,mask);
				for (int j=0;e!=null && j<e.length;j++) err_list.add_msg(new CHValid_Msg("incomplet",	e[j].msg("Linha %L incompleta: %T - %o"),e[j].row,e[j].col));
				// A non-empty row also needs a permanent or seasonal value in at least one of the
				// two periods.
				boolean one_at_least=false;
				if (!isRowEmpty(i))
				{	if (!getColValue("qualif_p",i).isEmpty() || !getColValue("n_qualif_p",i).isEmpty()) one_at_least=true;
					if (!getColValue("qualif_c",i).isEmpty() || !getColValue("n_qualif_c",i).isEmpty()) one_at_least=true;
					if (!one_at_least) err_list.add_msg(new CHValid_Msg("incomplet","Linha "+(i+1)+" incompleta: Pelo menos um Permanente ou um Sazonal tem que tar preenchido!"));
				}
			}
		}
		else err_list.add_msg(new CHValid_Msg("ptrabalho","Lista vazia"));
		return err_list;
	}
}
