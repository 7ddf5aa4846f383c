/*
 * Builds the financing-structure grid for the "FinancAgr" page and keeps each row's total and
 * percentage current. The constructor lays out six year columns plus total and perc through
 * on_update_limites. It loads codes, descriptions, row flags and notes from
 * CTabelas.FinancAgr.data_table and remembers the rows coded "90" and "91". Year edits go through
 * on_update, which recalculates, refills total and perc and calls CBData.set_findoc; validar
 * requires the totals of those two rows to match.
 */
package fme;

class CBTabela_FinancAgr extends CBTabela {

  public String getPagina() { return("FinancAgr"); }
  
  Frame_FinancAgr PAG = null;
  
  /**
   * Row indexes of the financing and investment accounts; -1 means no such row, and on_update
   * skips percentages while financiamento is -1.
   */
  int financiamento      = -1;
  int investimento       = -1;
  int elegivel           = -1;
  
  int ano_inicio;
  int ano_fim;
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////////////////////
  
  CBTabela_FinancAgr() {
    tag = "Financ";

    PAG = (Frame_FinancAgr) fmeFrame.Paginas.getPage("FinancAgr");
    if (PAG == null) return;

    started = true;

    PAG.getJTable_FinancAgr().addKeyListener(new TableKeyListener(this));    

    int anoI = CFLib.VLD_ANO_CAND.ano_inicial;
    // Six years, anoI to anoI+5, one per val_0..val_5 column.
    int anoF = anoI+6-1;

    on_update_limites(anoI,anoF);
    init_dados(CTabelas.FinancAgr.data_table.size());
    ((CHTabQuadro)handler).start_rows();
    keyCol = 0;
    String nota = "";
    String s = "";
    int n = 0;
    for(int i=0;i<df_nlines;i++) {
      String [] row = (String[]) CTabelas.FinancAgr.data_table.elementAt(i);
      if(row[0].equals( "90")) { financiamento  = i;}
      if(row[0].equals( "91")) { investimento   = i;}
        
      dados.elementAt(i)[0]  = row[0];
      dados.elementAt(i)[1]  = row[1];
      if(!row[2].equals("S")) 
        ((CHTabQuadro)handler).row_editable[i] = false;
      if(!row[3].equals("*"))
        ((CHTabQuadro)handler).row_autocalc[i] = row [3];
      // Fifth fields other than "*" are joined with <br> into the HTML note label, and n counts
      // them for setComponentSize.
      if(!row[4].equals("*"))
      { nota += s+row[4]; s = "<br>"; n++; }
    }
    
    PAG.jLabel_nota.setText("<html>"+nota+"</html>");    
    PAG.setComponentSize(df_nlines,n);
  }


  void on_update_limites(int anoI,int anoF) {
    if(!started) return;
    
    ano_inicio = anoI;
    ano_fim    = anoF;
    
    // 11 columns: val_0..val_5 at 2..7 (years past anoF hidden), then total at 8, perc at 9 and
    // n_ordem at 10; the c = 8 below relies on this order.
    cols = new CHTabColModel[11];
    cols[0] = new CHTabColModel("conta"       ,null       ,true ,false,false, null               );
    cols[1] = new CHTabColModel("conta_d"     ,"Rubricas" ,false,false,true , null               );
    int c = 2;
    int n = 0;

    int ano;
    for( ano=anoI;ano<=anoF;ano++)  { cols[c++] = new CHTabColModel("val_" +n,Integer.toString(ano),true,true,true,CFLib.VLD_VALOR_S); n++; }
    for(    ;ano<anoI+6;ano++)      { cols[c++] = new CHTabColModel("val_" +n,null                ,false,false,false, null          ); n++; }
                                      cols[c++] = new CHTabColModel("total"    ,"Total"           ,false,false,true                 ,CFLib.VLD_VALOR_S );
                                      cols[c++] = new CHTabColModel("perc"     ,"%"               ,false,false,true                 ,CFLib.VLD_VALOR_S );
                                      cols[c++] = new CHTabColModel("n_ordem"     ,null           ,true ,false,false, null           );
    
    init_handler(new CHTabQuadro(),PAG.getJTable_FinancAgr());    
    handler.width = PAG.getJScrollPane_FinancAgr().getWidth();
    
    handler.set_col_text( 1,0.3,null);
    
    c = 2;
    for(ano=anoI;ano<=anoF;ano++)  { handler.set_col_text(c++,0.125,"R"); }
    // Hidden year columns get no width but still advance c to the total column.
    for(   ;ano<anoI+6;ano++)      { c++; }
    handler.set_col_text(c++,0.125,"R");
    handler.set_col_text(c++,0.072,"R");
                      
    // disable autocalc
    cols[0].disable_row_calc = true;
    cols[1].disable_row_calc = true;
    c = 8;
    cols[c++].disable_row_calc = true;
    cols[c++].disable_row_calc = true;
    cols[c++].disable_row_calc = true;
    
    if(df_nlines==0) { return; }

    ((CHTabQuadro)handler).start_rows();
    
    for(int i=0;i<df_nlines;i++) {
      String [] row = (String[]) CTabelas.FinancAgr.data_table.elementAt(i);
      if(!row[2].equals("S")) 
        ((CHTabQuadro)handler).row_editable[i] = false;
      if(!row[3].equals("*"))
        ((CHTabQuadro)handler).row_autocalc[i] = row [3];
    }    
    
  }  
  
  void on_update(String colname,int nRow,String v) {
    
    // Totals and percentages are only recomputed for edits in year columns; numerar still runs for
    // any edit.
    if(colname.startsWith("val_")) {
      double [] total = new double[dados.size()];
      autocalc();
      for(int i=0;i<dados.size();i++) {
        double s = 0;
        int j = 2; 
        // Sums columns 2 through 2+(ano_fim-ano_inicio) of each row after autocalc, rounds, and
        // stores Double.toString of the result, e.g. "50000.0".
        for(int a=ano_inicio;a<=ano_fim;a++) {
          s+= _lib.to_double(dados.elementAt(i)[j]);
          j++;
        }
        total[i] = _lib.round(s);
        dados.elementAt(i)[getColIndex("total")] = Double.toString(total[i]);
      }
      if(financiamento==-1) { return; }
      for(int i=0;i<dados.size();i++) {
        double perc = 0;
        // Each row's share of the financing total: 50000 against 200000 gives 25.0; a zero
        // financing total, the investimento row and the elegivel row get a blank.
        if(total[financiamento]!=0 && i!=investimento && i!=elegivel) {
          perc = _lib.round(total[i]/total[financiamento]*100);
          dados.elementAt(i)[getColIndex("perc")] = Double.toString(perc);
        } else {
          dados.elementAt(i)[getColIndex("perc")] = "";
        }
      }
      
      CBData.set_findoc();
    }
    
    // 10 is the n_ordem column index.
    numerar(10);
    handler.j.repaint();    
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if(err_list==null) err_list = new CHValid_Grp(this,"Estrutura de Financiamento (Recursos Financeiros)");
    // Compares the stored totals exactly; any difference yields one error quoting the financing
    // total.
    double ft = _lib.to_double(getColValue("total",financiamento));
    double it = _lib.to_double(getColValue("total",investimento ));
    if(ft != it) {
      err_list.add_msg(new CHValid_Msg("total","O Financiamento ("+_lib.to_format(ft)+") deve ser igual ao Investimento."));
    }
    return(err_list);
  }
    
  
}
