/*
 * Builds and validates the service-provision table on the Rentab page: one row per service with a
 * designation, an optional quality check, a physical unit, a pre-operation quantity/unit-value
 * pair and quantity/value pairs for ten post-operation years. The constructor binds to the page,
 * then on_update_limites lays out the columns, the grouped three-row header and the cell editors,
 * and only after that does init_dados create the rows. Edits pass through on_update, which keeps
 * the unit code and its description in step, pushes quantities and values to the variations data
 * and renumbers rows. validar then checks each filled row.
 */
package fme;

/*
 * Implementação da Tabela: Prestação de Serviços
 */

class CBTabela_PrestServ extends CBTabela
{
boolean show = true;	// Flag para decidir a exibicao da qualidade
/**
 * Model index of the cruise-year quantity column, set by on_update_limites; 24 with the
 * constructor's years.
 */
private int qAnoC;
/**
 * Model index of the cruise-year value column; 25 with the constructor's years.
 */
private int vAnoC;

    /**
     * Page key, the same one the constructor uses to fetch its frame.
     */
    public String getPagina() {return "Rentab";}

Frame_Rentab PAG=null;

CBTabela_PrestServ() 
{ tag = "PrestServ";

  PAG = (Frame_Rentab) fmeFrame.Paginas.getPage("Rentab");
  // Without the Rentab page the constructor stops here with started false, so on_update_limites
  // builds nothing.
  if (PAG == null) return;

  started = true;

  // Read before the columns are built, since the quality column's visibility and the header layout
  // both depend on it.
  show = PAG.show_quali;

  // Teclas especiais a processar
  PAG.getJTable_PrestServ().addKeyListener(new TableKeyListener(this));

  /**
   * Definicao dos anos inicial e final (dois extremos anuais das linhas da tabela)
   */
  int anoB = CFLib.VLD_ANO_CAND.ano_inicial; // Ano de candidatura
  // The cruise year is nine years after the start year Y, at Y+9, leaving nine ordinary year pairs
  // before it.
  int anoC = (anoB+10)-1;  // Ano cruzeiro
  on_update_limites(anoB, anoC);

  // Rows are created only after the columns exist.
  init_dados(12);
}

void on_update_limites(int anoB, int anoC)
{ if (!started) return;

  // For anoB <= anoC <= anoB+9 the count is always 27: six fixed columns, ten year pairs (those
  // before the cruise year, the cruise pair, and hidden pairs for later years), then n_ordem at
  // index 26, which on_update renumbers.
  cols = new CHTabColModel[27];

  cols[0] = new CHTabColModel("design","Designação",true,true,true,null);
  cols[1] = new CHTabColModel("qual","Qualidade",true,true,show,null);
  cols[1].is_check = true;
  cols[2] = new CHTabColModel("unidade",null,true,false,false,null);
  cols[3] = new CHTabColModel("unidade_d","Unidade Física",true,true,true,null);

  cols[4] = new CHTabColModel("quant_p","Quantidade Pré-Operação",true,true,true,CFLib.VLD_QUANT);
  cols[5] = new CHTabColModel("val_p","Valor Pré-Operação",true,true,true,CFLib.VLD_VALOR);

  int ano,c,n;
  // c is the model column index and n the suffix of the quant_/val_ names; both carry on into the
  // hidden years.
  ano = anoB; c = 6; n=1; // c - indice, n - index
  for (;ano<anoC;ano++)
  { cols[c++] = new CHTabColModel("quant_"+n,"Quantidade "+ano,true,true,true,CFLib.VLD_QUANT);
    cols[c++] = new CHTabColModel("val_"+n,"Valor "+ano,true,true,true,CFLib.VLD_VALOR);
    n++;
  }

  // Ano_C
  qAnoC = c;
  cols[c++] = new CHTabColModel("quant_c","Quantidade Ano Cruzeiro",true,true,true,CFLib.VLD_QUANT);
  vAnoC = c;
  cols[c++] = new CHTabColModel("val_c","Valor Ano Cruzeiro",true,true,true,CFLib.VLD_VALOR);

  // After the first loop ano equals anoC, so the hidden loop covers anoC+1 to anoB+9. With the
  // constructor's years that range is empty.
  ano++; // O ano cruzeiro ja tem as suas colunas

  // Restantes anos
  for (;ano<anoB+10;ano++)
  { cols[c++] = new CHTabColModel("quant_"+n,null,false,false,false,null);
    cols[c++] = new CHTabColModel("val_"+n,null,false,false,false,null);
    n++;
  }

  cols[c++] = new CHTabColModel("n_ordem",null,true,false,false,null);

  // Definir o cabecalho
  ui = new GroupableTableHeaderUI();
  ui.setH(3,PAG.getJTable_PrestServ());
  // Header positions count only shown columns, so f shifts every group right by one when quality
  // is shown; the hidden unidade column takes no header slot.
  int f = show ? 1 : 0;
  ui.add_col(0,0,2+f,2,"Prestação de Serviços");
  ui.add_col(0,2,1,1,"Designação");
  if (show) ui.add_col(1,2,1,1,"Qualid");
  ui.add_col(1+f,2,1,1,"Unid.Física");
  ui.add_col(2+f,0,2,2,"Média Representativa<br>(Pré-Operação)"); 
  ui.add_col(2+f,2,1,1,"Quantidade");
  ui.add_col(3+f,2,1,1,"Valor Unitário");
  // Spans one pair per year from anoB to anoC inclusive: 20 columns with the constructor's years.
  ui.add_col(4+f,0,2*(1+anoC-anoB),1,"Pós-Operação");

  c = 4+f;
  for (ano=anoB;ano<anoC;ano++)
  { ui.add_col(c,1,2,1,Integer.toString(ano));
    ui.add_col(c++,2,1,1,"Quantidade");
    ui.add_col(c++,2,1,1,"Valor Unitário");
  }

  // Ano_C
  ui.add_col(c,1,2,1,"Ano Cruzeiro");
  ui.add_col(c++,2,1,1,"Quantidade");
  ui.add_col(c++,2,1,1,"Valor Unitário");

  PAG.getJTable_PrestServ().getTableHeader().setUI(ui);

  init_handler(PAG.getJTable_PrestServ());
  // Compensar a not-usable bar e o icon
  handler.width = PAG.getJScrollPane_PrestServ().getWidth()-21;
  PAG.getJTable_PrestServ().setName("prest_Tabela");
  PAG.getJScrollPane_PrestServ().setName("prest_ScrollPane");

  // The designation column gives up the 0.06 used by the quality check: 0.35 when quality is
  // hidden, 0.29 when it is shown.
  handler.set_col_text(0,0.35-(f*0.06),null);
  handler.set_col_check(1,0.06);
  //codigo das unidades
  handler.set_col_comboS(3,0.1,null,CTabelas.UniCMPC,1,0);
  handler.set_col_text(4,0.140,"R");
  handler.set_col_text(5,0.140,"R");
  c = 6;
  // The inclusive bound makes the cruise-year pair at indices 24 and 25 also get right-aligned
  // text editors.
  for (ano=anoB;ano<=anoC;ano++)
  { handler.set_col_text(c++,0.140,"R");
    handler.set_col_text(c++,0.140,"R");
  }
}

/*
 * Actualizar as colunas dependentes
 */
void on_update(String colname,int nRow,String v)                
{
  // The unit code (UniCMPC column 0) and its description (column 1) are kept in step whichever
  // side changed.
  if (colname.equals("unidade"))
  {  String unidade_d = CTabelas.UniCMPC.lookup(0, v, 1);
     setColValue("unidade_d", nRow, unidade_d);
  }
  if (colname.equals("unidade_d"))
  {  String unidade = CTabelas.UniCMPC.lookup(1, v, 0);
     setColValue("unidade", nRow, unidade);
  }
  // Runs on every edit, not only on unit changes, so the variations data always receives the
  // current quantities and values.
  CBData.Variacoes_1.on_update_rentab("servicos",getQuantValInd());
  numerar(26);
  handler.j.repaint();
}				


CHValid_Grp validar(CHValid_Grp err_list)
{ handler.stop_editing();
  if (err_list == null)
    err_list = new CHValid_Grp(this,"Prestação de serviços");

  // Tabela Esta Vazia
  if (isEmpty() && CBData.VendasProd.isEmpty()) 
	{ err_list.add_msg(new CHValid_Msg("quadros","Lista vazia"));
	}

	int[] valIdx = getVarIndex(CBData.varInd,"val_");
	int[] quantIdx = getVarIndex(CBData.varInd,"quant_");

	/**********************************************************************
	 * Ponto 1. Linhas Tabela
	 * - Existencia de Designação quando preenchida a linha 
	 */
	for (int i=0;i<dados.size();i++)
	{ String mask = getMask(i);
	  if (isRowEmpty(i)) continue; 
	  /****************************************************************************
	   * Ponto 1.1.
	   * Quando a linha está preenchida, validar se todas as colunas estão preenchidas
	   */															
	  TabError[] e = isIncompletAll(i,mask);

	  for (int ii=0;e!=null && ii<e.length;ii++)
	    err_list.add_msg(new CHValid_Msg(e[ii]));

		/****************************************************************************
		 * Ponto 1.2.
		 * No mínimo tem que se preencher um par Quantidade e Valor Unitário
		 */
		String[] row = dados.elementAt(i);

		boolean one_at_least = false;
		// The inclusive bound checks varInd+2 pairs, so both index arrays from getVarIndex must
		// hold at least that many entries. A pair with either half filled needs both halves; a row
		// with no filled pair gets one message, placed on the first value column.
		for (int j=0;j<=(CBData.varInd+1);j++)
		{ if (row[valIdx[j]].length() != 0 || row[quantIdx[j]].length() != 0)
			{ one_at_least = true;
			  if (row[valIdx[j]].length() == 0)
			    err_list.add_msg(new CHValid_Msg(new TabError(i,valIdx[j],this)));
			  if (row[quantIdx[j]].length() == 0)
			    err_list.add_msg(new CHValid_Msg(new TabError(i,quantIdx[j],this)));
			}
		}

		if (!one_at_least)
		  err_list.add_msg(new CHValid_Msg(new TabError(i,valIdx[0],"Um par Quantidade / Valor Unitário")));
	} // Fim Linhas Tabela

  return err_list;	
}

/**
 * Four mask characters cover designation, quality, unidade and unidade_d. The result is "RR-R"
 * with quality shown and "R--R" with it hidden, so the hidden unit code is never checked but its
 * description is.
 */
private String getMask(int nRow) 
{ StringBuilder sb = new StringBuilder("R");
  if (getCol("qual").visible) sb.append("R-R");
  else sb.append("--R");
  return sb.toString();
} 

}
