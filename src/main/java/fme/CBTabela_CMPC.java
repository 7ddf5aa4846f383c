/*
 * Manages the raw-material cost grid on the Rentab page. It has 12 rows, each with a name, a unit,
 * a pre-operation quantity/value pair, one pair per forecast year, a cruzeiro-year pair and hidden
 * padding pairs. on_update_limites rebuilds the 26 columns, a three-row grouped header and the
 * handler for a year range; the constructor calls it with a ten-year span before init_dados. Each
 * edit keeps the unit code and description in step and sends getQuantValInd to Variacoes_2 as
 * "custos". validar checks each non-empty row for missing cells and half-filled quantity/value
 * pairs.
 */
package fme;

//**************************
//*** CMPC               ***
//**************************
class CBTabela_CMPC extends CBTabela
{
    @Override
    public String getPagina() { return "Rentab"; }

    Frame_Rentab PAG=null;

    /**
     * Column indices of quant_c and val_c; with the constructor's range they are 23 and 24.
     */
    private int qAnoC;
    private int vAnoC;

    //-----------------------------------------------------------------
	CBTabela_CMPC()
	{  
            this.tag="CMPC";
            
            this.PAG = (Frame_Rentab)fmeFrame.Paginas.getPage("Rentab");
            if (this.PAG == null) return;
            
            this.started=true;
            
            this.PAG.getJTable_CMPC().addKeyListener(new TableKeyListener(this));
            
            int anoB=CFLib.VLD_ANO_CAND.ano_inicial;
    		// The cruzeiro year is the tenth year, anoB+9.
    		int anoC=anoB+10-1;
    		
    		// started is already true, which on_update_limites requires.
    		this.on_update_limites(anoB, anoC);
	
            // Fixed at 12 data rows.
            this.init_dados(12);
	}
            
	void on_update_limites(int anoB, int anoC) {
	    if(!started) return;

            int c,n;
            int ano;

	    // The count stays 26 for any anoC from anoB to anoB+9: 5 leading columns, 9 numbered pairs
	    // split between visible and hidden, the cruzeiro pair and n_ordem.
	    this.cols=new CHTabColModel[26];

	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	    this.cols[0]=new CHTabColModel("design","Designação", true, true,true, null);
	    this.cols[1]=new CHTabColModel("unidade",null, true, false,false, null);
	    this.cols[2]=new CHTabColModel("unidade_d","Unidade Física", true, true,true, null);
	    this.cols[3]=new CHTabColModel("quant_p","Quantidade Pré-Operação", true, true,true, CFLib.VLD_QUANT);
	    this.cols[4]=new CHTabColModel("val_p","Valor Pré-Operação", true, true,true, CFLib.VLD_VALOR);

	   //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	    c=5;
	    n=1;
	    // anos previsao menos 1 (ano cruzeiro)
	    for (ano=anoB; ano<anoC; ano++,n++) {
                // Years anoB to anoC-1 get pairs quant_n/val_n with n starting at 1; with anoC =
                // anoB+9 that is n = 1..9 at columns 5 to 22.
                this.cols[c++]=new CHTabColModel("quant_" + n,"Quantidade "+ano,true,true,true, CFLib.VLD_QUANT);
                this.cols[c++]=new CHTabColModel("val_" + n,"Valor "+ano,true,true,true, CFLib.VLD_VALOR);
	    }

	    qAnoC=c;
	    this.cols[c++]=new CHTabColModel("quant_c","Quantidade Ano Cruzeiro", true, true,true, CFLib.VLD_QUANT);
	    vAnoC=c;
	    this.cols[c++]=new CHTabColModel("val_c","Valor Ano Cruzeiro", true, true,true, CFLib.VLD_VALOR);

	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	    for (ano++;ano<anoB+10; ano++,n++) {
                // The loop starts at anoC+1, skipping the cruzeiro year, and n carries on, so
                // numbered names always end at 9. With anoC = anoB+4 the hidden pairs are n = 5..9
                // at columns 15 to 24; with anoC = anoB+9 there are none.
                this.cols[c++]=new CHTabColModel("quant_" + n,null,false,false,false, null);
                this.cols[c++]=new CHTabColModel("val_" + n,null,false,false,false, null);
	    }

	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	    this.cols[c++]=new CHTabColModel("n_ordem",null,true,false,false, null);
	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	    // para cabecalho de 3 linhas
	    this.ui=new GroupableTableHeaderUI();
	    // Header positions skip the untitled unidade code column: 0 is Designação, 1 Unid.Física,
	    // 2-3 pre-operation, and the pairs start at 4.
	    this.ui.setH(3,this.PAG.getJTable_CMPC());

	    this.ui.add_col(0,0,2,2,"Matérias-Primas e Subsidiarias");
	    //-------------------------------------------------------------
	    this.ui.add_col(0,2,1,1,"Designação");
	    this.ui.add_col(1,2,1,1,"Unid.Física");
	    //-------------------------------------------------------------
	    this.ui.add_col(2,0,2,2,"Média Representativa<br>(Pré-Operação)");
	    //-------------------------------------------------------------
	    this.ui.add_col(2,2,1,1,"Quantidade");
	    this.ui.add_col(3,2,1,1,"Valor Unitário");
	    // One header pair per year from anoB to anoC inclusive, cruzeiro included; the
	    // constructor's range gives 20 columns starting at position 4.
	    int nCol=2*(anoC-anoB+1);
	    this.ui.add_col(4,0,nCol  ,1,"Pós-Operação");
	    c=4;

	    for (ano=anoB; ano<anoC; ano++) {
		// The year title spans its pair on header row 1, with the two labels below it on row 2.
		this.ui.add_col(c, 1, 2, 1, Integer.toString(ano));
		this.ui.add_col(c++, 2, 1, 1, "Quantidade");
		this.ui.add_col(c++, 2, 1, 1, "Valor Unitário");
	    }

	    this.ui.add_col(c, 1, 2, 1, "Ano Cruzeiro");
	    this.ui.add_col(c++, 2, 1, 1, "Quantidade");
	    this.ui.add_col(c++, 2, 1, 1, "Valor Unitário");

	    this.PAG.getJTable_CMPC().getTableHeader().setUI(this.ui);
	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	    this.init_handler(this.PAG.getJTable_CMPC());
	    this.handler.width=this.PAG.getJScrollPane_CMPC().getWidth()-21;

	    this.PAG.getJTable_CMPC().setName("cmpc_Tabela");
            this.PAG.getJScrollPane_CMPC().setName("cmpc_ScrollPane");
            
	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	    c=5;
	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	    this.handler.set_col_text(  0, 0.35, null);
	    this.handler.set_col_comboS (2, 0.1, null, CTabelas.UniCMPC, 1, 100);
	    this.handler.set_col_text(  3, 0.14, "R");
	    this.handler.set_col_text(  4, 0.14, "R");
	    //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	    for (ano=anoB; ano<=anoC; ano++) { // <=
		this.handler.set_col_text(  c++, 0.14, "R");
		this.handler.set_col_text(  c++, 0.14, "R");
	    }
	}

	//--------------------------------------------------------------------- //
	void on_update(String colname, int nRow, String v){
            // Lookups run both ways on UniCMPC: a code (column 0) gives its description (column
            // 1), and a description gives its code.
            if(colname.equals("unidade")) {
                String unidade_d = CTabelas.UniCMPC.lookup(0,v,1);
                setColValue("unidade_d",nRow,unidade_d);
            }
            if(colname.equals("unidade_d")) {
                String unidade = CTabelas.UniCMPC.lookup(1,v,0);
                setColValue("unidade",nRow,unidade);
            }

            // Runs after every edit, whatever column changed.
            CBData.Variacoes_2.on_update_rentab("custos", getQuantValInd());

            // Column 25 is n_ordem.
            this.numerar( 25 );
            this.handler.j.repaint();
	}

	//----------------------------- validations stuff -------------------- //
	CHValid_Grp validar(CHValid_Grp err_list) {
	  this.handler.stop_editing();

	  if(err_list==null) err_list=new CHValid_Grp(this,"Custo de matérias primas");

	  // An empty table is an error only when VendasProd has rows.
	  if(isEmpty() && !CBData.VendasProd.isEmpty()){
	      err_list.add_msg(new CHValid_Msg("quadros", "Lista vazia"));
	  }

	  int i,ii;

	  // getVarIndex returns the column of each value cell and of each quantity cell; the loop
	  // below reads 1+varInd+1 entries of each array.
	  int[] ai=getVarIndex(CBData.varInd,  "val_");
	  int[] qi=getVarIndex(CBData.varInd,  "quant_");

	  for(i=0; i<dados.size(); i++)  {
              String mask=getMask(i);

              // Empty rows are skipped before any check.
              if(isRowEmpty( i )) continue;

              TabError[] e=isIncompletAll(i,mask);

              for(ii=0; e!=null && ii<e.length; ii++)
                      err_list.add_msg(new CHValid_Msg( e[ii] ));

              String row[] = dados.elementAt(i);
              boolean one_at_least=false;
              // A pair counts once either cell is filled, and then each empty cell of that pair
              // gets its own error.
              for (int j = 0;j<(1+CBData.varInd+1);j++) {
                      if((row[ai[j]].length()!=0) || (row[qi[j]].length()!=0)) {
                          one_at_least=true;
                          if(row[ai[j]].length()==0)
                              err_list.add_msg(new CHValid_Msg(new TabError(i,ai[j], this)));
                          if(row[qi[j]].length()==0)
                              err_list.add_msg(new CHValid_Msg(new TabError(i,qi[j], this)));
                      }
              }
              // A row with no pair at all reports a single error at the first value column.
              if(!one_at_least)
                      err_list.add_msg(new CHValid_Msg(new TabError(i,ai[0],"Um par Quantidade / Valor Unitário")));
          }
          return err_list;
	}

        /**
         * Same mask for every row; nRow is not read.
         */
        private String getMask(int nRow) {
             StringBuilder sb = new StringBuilder();

             sb.append("R-R");

             return sb.toString();
        }
}
