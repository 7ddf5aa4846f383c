/*
 * Fills a fixed-row grid whose rows come from CTabelas.Variacoes_2.data_table; each source row
 * brings a code, a label, an editable flag and an optional autocalc formula. The constructor looks
 * up the page, builds the column layout through on_update_limites, then sizes and fills the rows.
 * Any edit recalculates the grid and renumbers it. on_update_rentab writes year differences into
 * the row at index 1 and recalculates.
 */
package fme;

class CBTabela_Variacoes_2 extends CBTabela {
	public String getPagina() { return "Variacoes_2"; }
	Frame_Variacoes_2 PAG = null; // evitar PAG = (Pag...)getPagina pois pode nao existir

	CBTabela_Variacoes_2() {
		tag = "Custos";
		PAG = (Frame_Variacoes_2) fmeFrame.Paginas.getPage(getPagina());
      
		// Without the page, started stays false, so on_update_limites and the row setup below are
		// never reached.
		if (PAG == null) return;
		started = true;

		PAG.getJTable_Variacoes_2().addKeyListener(new TableKeyListener(this));
       
      int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
      int anoC = anoB+10-1;
      on_update_limites(anoB, anoC);
		init_dados(CTabelas.Variacoes_2.data_table.size());
		
		((CHTabQuadro)handler).start_rows();
		
		this.keyCol=0;
		for (int i=0; i<this.df_nlines; i++) {
			
			String[] row = (String[]) CTabelas.Variacoes_2.data_table.elementAt(i);

			dados.elementAt(i)[0] = row[0];
			dados.elementAt(i)[1] = row[1];
			
			// Only rows flagged "S" stay editable; any other flag locks the whole row.
			if (!row[2].equals("S"))
				((CHTabQuadro)handler).row_editable[i] = false;
			
			// "*" means the row has no formula; any other text becomes that row's autocalc rule.
			if (!row[3].equals("*"))
				((CHTabQuadro)handler).row_autocalc[i] = row[3];
			}
		
		PAG.setComponentSize(df_nlines);
		}
	
	void on_update_limites(int anoB, int anoC) {
		if (!started) return;
		
		// Always 13 columns. With anoC = anoB+9 the first loop adds ano_1..ano_9, headed by their
		// years, and ano_c lands at index 11. The second loop then starts at anoB+10 and adds
		// nothing, which leaves n_ordem at 12. A smaller anoC fills the gap with hidden ano_n
		// columns.
		cols = new CHTabColModel[13];
		cols[0] = new CHTabColModel("rubrica", null, true, false, false, null);
		cols[1] = new CHTabColModel("rubrica_d", "Rubricas", false, false, true, null);
		
		int c = 2;
		int n = 1;
		int ano;
		for (ano=anoB; ano<anoC; ano++) {
			cols[c++] = new CHTabColModel("ano_"+n, Integer.toString(ano), true, true, true, CFLib.VLD_VALOR_S);
			n++;
			}
		cols[c++] = new CHTabColModel("ano_c", "Ano<br>Cruzeiro", true, true, true, CFLib.VLD_VALOR_S);
		// Skips the year that ano_c stands for. With anoC = anoB+6 the hidden loop then adds
		// ano_7..ano_9 for anoB+7..anoB+9, and the count stays 13.
		ano++;
		for (     ; ano<anoB+10; ano++) {
			cols[c++] = new CHTabColModel("ano_"+n, null, false, false, false, null);
			n++;
			}
		
		cols[c++] = new CHTabColModel("n_ordem", null, true, false, false, null);
		
		
		init_handler(new CHTabQuadro(), PAG.getJTable_Variacoes_2());

		handler.width = PAG.getJScrollPane_Variacoes_2().getWidth();
		
		
		handler.set_col_text(1, 0.395, null);
		c=2;
		for (ano=anoB; ano<=anoC; ano++)
			handler.set_col_text(c++, 0.12, "R");
		
		cols[0].disable_row_calc = true;
		cols[1].disable_row_calc = true;
		// Index 12 is n_ordem, which is kept out of row calculations like the code and label
		// columns.
		c=12;
		cols[c++].disable_row_calc = true;
		
		
		if (this.df_nlines == 0) return;

		((CHTabQuadro)handler).start_rows();
		for (int i=0; i<this.df_nlines; i++) {
			
			String[] row = (String[]) CTabelas.Variacoes_2.data_table.elementAt(i);
			
			if (!row[2].equals("S"))
				((CHTabQuadro)handler).row_editable[i] = false;
			if (!row[3].equals("*"))
				((CHTabQuadro)handler).row_autocalc[i] = row[3];
			}
		}
	
	void on_update(String colname, int nRow, String v) {
		autocalc();
		// Column 12 is n_ordem.
		numerar(12);
		handler.j.repaint();
		}
	
	void on_update_rentab(String row, double[] val) {
		int i = -1;
		if (row.equals("custos")) i=1;
		
		// val[0] is the base. For j from 1 to varInd+1 the difference val[j]-val[0] goes into
		// column j+1; for example, j=1 fills ano_1 at column 2.
		for (int j=1; j<1+CBData.varInd+1; j++)
			dados.elementAt(i)[j+1]=Double.toString(val[j]-val[0]);
		
		autocalc();
	}
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		
		// A group is created only when the caller passes none; no checks add messages here.
		if (err_list == null) err_list = new CHValid_Grp(this, "Estrutura de Variacoes (Recursos Variacoes_2)");
	
		return err_list;
	}

	


}
