/*
 * Holds the product sales table on the Rentab page, shown under a three-row grouped header. Each
 * row has a designation, an optional quality check and a unit, followed by quantity/unit-value
 * pairs: one pre-operation pair, one per post-operation year, and one Ano Cruzeiro pair.
 * on_update_limites rebuilds columns, header and editors for a year range, so the constructor must
 * set started and show first. Edits sync the unit code and description, send the quantities and
 * values to CBData.Variacoes_1, and renumber the rows. validar requires a pair in each non-empty
 * row and accepts an empty table only when CBData.PrestServ is empty too.
 */
package fme;

class CBTabela_VendasProd extends CBTabela {
	public String getPagina() { return "Rentab"; }
	Frame_Rentab PAG = null; // evitar PAG = (Pag...)getPagina pois pode nao existir

	public boolean show = true;

	CBTabela_VendasProd() {
		tag = "VendProd";
		PAG = (Frame_Rentab) fmeFrame.Paginas.getPage(getPagina());
		if (PAG == null) return;

		started = true;
		// show decides whether the qual column and its header cell appear, and it is read while
		// columns are built, so it must be set before on_update_limites.
		show = PAG.show_quali;

		PAG.getJTable_VendasProd().addKeyListener(new TableKeyListener(this));

		int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
		int anoC = anoB+10-1;
		on_update_limites(anoB, anoC);

		// Twelve rows are allocated only after the columns exist.
		init_dados(12);

	}

	void on_update_limites(int anoB, int anoC) {
		if (!started) return;
		// 27 columns. Six are fixed; with anoC = anoB+9, nine year pairs fill indices 6 to 23 and
		// quant_c and val_c take 24 and 25. No hidden pairs remain, so n_ordem is 26. A shorter
		// range adds hidden quant_n/val_n pairs to keep the count.
		cols = new CHTabColModel[27];
		cols[0] = new CHTabColModel("design", "Designacao", true, true, true, null);
		cols[1] = new CHTabColModel("qual", "Qualidade", true, true, show, null);
		cols[1].is_check = true;
		cols[2] = new CHTabColModel("unidade", null, true, false, false, null);
		cols[3] = new CHTabColModel("unidade_d", "Unidade Física", true, true, true, null);
		cols[4] = new CHTabColModel("quant_p", "Quantidade Pré-Operação", true, true, true, CFLib.VLD_QUANT);
		cols[5] = new CHTabColModel("val_p" , "Valor Pré-Operação", true, true, true, CFLib.VLD_VALOR);

		int c = 6;
		int n = 1;
		int ano;
		for (ano=anoB; ano<anoC; ano++) {
			cols[c++] = new CHTabColModel("quant_"+n, "Quantidade "+ano, true, true, true, CFLib.VLD_QUANT);
			cols[c++] = new CHTabColModel("val_"+n, "Valor "+ano, true, true, true, CFLib.VLD_VALOR);
			n++;
			}
		this.qAnoC = c;
		cols[c++] = new CHTabColModel("quant_c" , "Quantidade Ano Cruzeiro", true, true, true, CFLib.VLD_QUANT);
		this.vAnoC = c;
		cols[c++] = new CHTabColModel("val_c" , "Valor Ano Cruzeiro", true, true, true, CFLib.VLD_VALOR);
		
		// Skips the year covered by the Ano Cruzeiro pair, so hidden pairs continue the numbering.
		ano++;
		for (       ; ano<anoB+10; ano++) {
			cols[c++] = new CHTabColModel("quant_"+n, null, false, false, false, null);
			cols[c++] = new CHTabColModel("val_"+n, null, false, false, false, null);
			n++;
			}

		cols[c++] = new CHTabColModel("n_ordem", null, true, false, false, null);

		// add custom ui to header
		ui = new GroupableTableHeaderUI();
		ui.setH(3, PAG.getJTable_VendasProd());

		// f moves every later header position by one when the quality column is shown. For
		// example, Unid.Física sits at position 1 when show is false and at 2 when it is true.
		int f = (show) ? 1 : 0;
		ui.add_col(0, 0, 2+f, 2, "Produto");
		ui.add_col(0, 2, 1, 1, "Designação");
		if (show) ui.add_col(1, 2, 1, 1, "Qualid");
		ui.add_col(1+f, 2, 1, 1, "Unid.Física");
		ui.add_col(2+f, 0, 2, 2, "Média Representativa<br>(Pré-Operação)");
		ui.add_col(2+f, 2, 1, 1, "Quantidade");
		ui.add_col(3+f, 2, 1, 1, "Valor Unitário");
		// Spans two positions per year from anoB to anoC inclusive, 20 when anoC = anoB+9,
		// covering the year pairs plus the Ano Cruzeiro pair.
		ui.add_col(4+f, 0, 2*(anoC-anoB+1), 1, "Pós-Operação");
		c=4+f;
		for (ano=anoB; ano<anoC; ano++) {
			ui.add_col(c, 1, 2, 1, Integer.toString(ano));
			ui.add_col(c++, 2, 1, 1, "Quantidade");
			ui.add_col(c++, 2, 1, 1, "Valor Unitário");
			}
		ui.add_col(c, 1, 2, 1, "Ano Cruzeiro");
		ui.add_col(c++, 2, 1, 1, "Quantidade");
		ui.add_col(c++, 2, 1, 1, "Valor Unitário");

		PAG.getJTable_VendasProd().getTableHeader().setUI(ui);

		init_handler(PAG.getJTable_VendasProd());

		handler.width = PAG.getJScrollPane_VendasProd().getWidth()-21;
		PAG.getJTable_VendasProd().setName("vend_Tabela");
		PAG.getJScrollPane_VendasProd().setName("vend_ScrollPane");

		// The designation column gives up 0.06, the width of the quality check column, when that
		// column is shown.
		handler.set_col_text(0, 0.35-f*0.06, null);
		handler.set_col_check(1, 0.06);
		handler.set_col_comboS(3, 0.10, null, CTabelas.UniCMPC, 1, 0);

		handler.set_col_text(4, 0.14, "R");
		handler.set_col_text(5, 0.14, "R");
		
		c=6;
		// anoC is included here so the Ano Cruzeiro pair also gets right-aligned text.
		for (ano=anoB; ano<=anoC; ano++) {
			handler.set_col_text(c++, 0.14, "R");
			handler.set_col_text(c++, 0.14, "R");
			}
		}

	/** @override */
	void on_update(String colname, int nRow, String v) {
		if (colname.equals("unidade")) {
			String unidade_d = CTabelas.UniCMPC.lookup(0, v, 1);
			setColValue("unidade_d", nRow, unidade_d); }

		if (colname.equals("unidade_d")) {
			String unidade = CTabelas.UniCMPC.lookup(1, v, 0);
			setColValue("unidade", nRow, unidade); }

		// Every edit resends the per-year quantities and values to Variacoes_1 under the "vendas"
		// key.
		CBData.Variacoes_1.on_update_rentab( "vendas", getQuantValInd() );

		numerar(26);
		handler.j.repaint();
		}

	/** 
	@override 
	*/ 
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		
		// stop all table editing!!!
		handler.stop_editing();
	
		if (err_list == null) err_list = new CHValid_Grp(this, "Venda de produtos");
		// An empty table is reported only when CBData.PrestServ is empty too.
		if (isEmpty() && CBData.PrestServ.isEmpty()) err_list.add_msg(new CHValid_Msg("quadros", "Lista vazia"));

		int cols_val[] = getVarIndex(CBData.varInd,"val_");
		int cols_quant[] = getVarIndex(CBData.varInd,"quant_");
		for (int i=0; i<dados.size(); i++) {
			String mask = getMask(i);
			if (!isRowEmpty(i))
			{
				TabError[] e = isIncompletAll(i, mask);
				
				for (int ii=0; e != null && ii<e.length; ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]) );
				
				String[] linha = dados.elementAt(i);
				boolean one_at_least = false;
				// Covers the varInd+2 value/quantity positions from getVarIndex. A pair with both
				// fields blank is skipped, and a half-filled pair flags its blank field; for
				// example, a value with no quantity flags the quantity cell.
				for ( int j=0; j<1+CBData.varInd+1 ; j++ ) 
				{					
					if (linha[cols_val[j]].length()==0 && linha[cols_quant[j]].length()==0)
						continue;
					one_at_least = true;
					
					if (linha[cols_val[j]].length()==0)
						err_list.add_msg( new CHValid_Msg( new TabError(i,cols_val[j],this)));
					
					if (linha[cols_quant[j]].length()==0)
						err_list.add_msg( new CHValid_Msg( new TabError(i,cols_quant[j],this)));
				}
				
				// A non-empty row with every pair blank gets a single error placed on the first
				// value column.
				if (!one_at_least)
					err_list.add_msg(new CHValid_Msg(new TabError(i,cols_val[0],"Um par Quantidade / Valor Unitário")));
			}

		}
		

		return err_list;
	}

	/**
	 * The mask ignores nRow. The designation and unidade_d (index 3) are always required and qual
	 * also when visible, which gives RR-R or R--R.
	 */
	private String getMask(int nRow) {

		StringBuilder sb = new StringBuilder("R");
		if (getCol("qual").visible) sb.append("R-R");
		else sb.append("--R");

		return sb.toString();
	}

	/**
	 * Indices of quant_c and val_c in cols, set by on_update_limites: 24 and 25 when anoC is
	 * anoB+9.
	 */
	private int qAnoC;
	private int vAnoC;
}
