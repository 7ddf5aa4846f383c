/*
 * Edits a sales table of 16 rows: product, market, physical unit, and quantity/value pairs for two
 * periods, shown under a two-row grouped header. The constructor defines ten columns, then
 * installs the header, the handler and the column editors. Edits keep each code column in step
 * with its description through the lookup tables and renumber n_ordem. validar reports missing
 * fields and rows that lack a complete quantity/value pair.
 */
package fme;

class CBTabela_Vendas extends CBTabela {
	public String getPagina() { return "Vendas"; }
	Frame_Vendas PAG = null;

	CBTabela_Vendas() {
		tag = "VendPrestServ";
		PAG = (Frame_Vendas) fmeFrame.Paginas.getPage(getPagina());
		if (PAG == null) return;
		started = true;

		// The hidden code columns pais and unidade sit just before their visible description
		// columns, and on_update keeps each pair in step.
		cols = new CHTabColModel[10];
		cols[0] = new CHTabColModel("n_ordem", null, true, false, false, null);
		cols[1] = new CHTabColModel("produto", "Produto", true, true, true, null);
		cols[2] = new CHTabColModel("pais", null, true, true, false, null);
		cols[3] = new CHTabColModel("pais_d", "Mercado (Pais)", true, true, true, null);
		cols[4] = new CHTabColModel("unidade", null, true, true, false, null);
		cols[5] = new CHTabColModel("unidade_d", "Unidade Física", true, true, true, null);
		cols[6] = new CHTabColModel("quant_p", "Quant.", true, true, true, CFLib.VLD_VALOR);
		cols[7] = new CHTabColModel("val_p", "Valor", true, true, true, CFLib.VLD_VALOR);
		cols[8] = new CHTabColModel("quant_c", "Quant.", true, true, true, CFLib.VLD_VALOR);
		cols[9] = new CHTabColModel("val_c", "Valor", true, true, true, CFLib.VLD_VALOR);

		// add custom ui to header
		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_Vendas());
		
		// Position and header row come first, then column span and row span. Produto spans both
		// header rows, while Pré-Candidatura covers two positions on the first row above Quant.
		// and Valor.
		ui.add_col(0, 0, 1, 2, "Produto");
		ui.add_col(1, 0, 1, 2, "Mercados<br>(País)");
		ui.add_col(2, 0, 1, 2, "Unidade<br>Física");
		
		ui.add_col(3, 0, 2, 1, "Pré-Candidatura:");
		ui.add_col(5, 0, 2, 1, "Ano Cruzeiro:");
			
		ui.add_col(3, 1, 1, 1, "Quant.");
		ui.add_col(4, 1, 1, 1, "Valor");
		ui.add_col(5, 1, 1, 1, "Quant.");
		ui.add_col(6, 1, 1, 1, "Valor");
		
		PAG.getJTable_Vendas().getTableHeader().setUI(ui);
		init_dados(16);
		init_handler(PAG.getJTable_Vendas());

		PAG.getJTable_Vendas().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_Vendas() .getWidth()-21;
		PAG.getJTable_Vendas()    .setName("vend_Tabela");
		PAG.getJScrollPane_Vendas().setName("vend_ScrollPane");
		
		handler.set_col_text(1, 0.22, null);
		// The description columns get combo editors over CTabelas.Pais and CTabelas.UniInd;
		// on_update then fills in the matching code.
		handler.set_col_comboS(3, 0.12, null, CTabelas.Pais, 1, 150);
		handler.set_col_comboS(5, 0.10, null, CTabelas.UniInd, 1, 100);
		
		handler.set_col_text(6, 0.14, "R");
		handler.set_col_text(7, 0.14, "R");
		handler.set_col_text(8, 0.14, "R");
		handler.set_col_text(9, 0.14, "R");
		}

	void on_update(String colname, int nRow, String v) {
		if (colname.equals("pais_d")) {
			// A chosen description is looked up in CTabelas.Pais to get its code. The branches
			// below do the reverse, and do the same for units, so either column can drive the
			// other.
			String mercado = CTabelas.Pais.lookup(1, v, 0);
			setColValue("pais", nRow, mercado); }
		if (colname.equals("pais")) {
			String mercado_d = CTabelas.Pais.lookup(0, v, 1);
			setColValue("pais_d", nRow, mercado_d); }
		if (colname.equals("unidade_d")) {
			String unidade = CTabelas.UniInd.lookup(1, v, 0);
			setColValue("unidade", nRow, unidade); }
		if (colname.equals("unidade")) {
			String unidade_d = CTabelas.UniInd.lookup(0, v, 1);
			setColValue("unidade_d", nRow, unidade_d); }
		// Column 0 is n_ordem.
		numerar(0);
		}

	CHValid_Grp validar(CHValid_Grp err_list) {
		// stop all table editing!!!
		handler.stop_editing();

		if (err_list == null) err_list = new CHValid_Grp(this, "Destino das Vendas");
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("Vendas", "Lista vazia"));
		for (int i=0; i<dados.size(); i++) {
			// One mask character per column: R marks produto, pais_d and unidade_d as required, so
			// a row with a product but no market is reported.
			String mask = "-R-R-R----";
			TabError[] e = isIncompletAll(i, mask);
			for (int ii=0; e != null && ii<e.length; ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col) );
				}

			// Beyond the mask, a non-empty row needs at least one complete pair, quant_p with
			// val_p or quant_c with val_c. A row holding only quant_p, with val_p and both _c
			// fields blank, still fails.
			boolean one_at_least = false;
			if (!isRowEmpty(i))
			{
				if (!getColValue("quant_p", i).isEmpty() && !getColValue("val_p", i).isEmpty()) one_at_least = true;
				if (!getColValue("quant_c", i).isEmpty() && !getColValue("val_c", i).isEmpty()) one_at_least = true;
				
				if (!one_at_least) 
					err_list.add_msg(new CHValid_Msg("incomplet", "Linha "+(i+1)+" incompleta: Pelo menos um par Quantidade/Valor tem que tar preenchido!"));
			}
			}
		
			
		return err_list;
		}


}
