/*
 * Builds the individual results grid for the "DR_Ind" page from CTabelas.DR_Ind.data_table over
 * ten years starting at CFLib.VLD_ANO_CAND.ano_inicial. on_update_limites lays out the columns;
 * the constructor then copies codes and descriptions into dados and sets the per-row editable and
 * autocalc flags. Each edit recalculates, renumbers column 12 and repaints; validar returns its
 * argument untouched.
 */
package fme;

class CBTabela_DR_Ind extends CBTabela {

  public String getPagina() { return("DR_Ind"); }
  
  Frame_DR_Ind PAG = null;

  /////////////////////////////////////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////////////////
  
  CBTabela_DR_Ind() {
    tag = "DemoInd";
    
    PAG = (Frame_DR_Ind) fmeFrame.Paginas.getPage("DR_Ind");
    if (PAG == null) return;
    
    started = true;
    
    PAG.getJTable_DR().addKeyListener(new TableKeyListener(this));    
    
    int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
    int anoC = anoB+10-1;
    
    // Columns are built before init_dados, so the row flags are applied by the loop below rather
    // than inside on_update_limites when df_nlines is zero.
    on_update_limites(anoB,anoC);
    
    init_dados(CTabelas.DR_Ind.data_table.size());
    ((CHTabQuadro)handler).start_rows();
    keyCol = 0;
    for(int i=0;i<df_nlines;i++) {
      String [] row = (String[]) CTabelas.DR_Ind.data_table.elementAt(i);
      dados.elementAt(i)[0]  = row[0];
      dados.elementAt(i)[1]  = row [1];
      if(!row[2].equals("S")) 
        ((CHTabQuadro)handler).row_editable[i] = false;
      if(!row[3].equals("*"))
        ((CHTabQuadro)handler).row_autocalc[i] = row [3];
    }    
    
    
    PAG.setComponentSize(df_nlines);
    
  }
  
  void on_update_limites(int anoB,int anoC) {
    if(!started) return;
    
    // Thirteen columns whatever anoC is: the years before anoC become visible val_ columns from
    // index 2, val_c stands for anoC, the years after it become hidden val_ columns, and n_ordem
    // closes at 12.
    cols = new CHTabColModel[13];
    cols[0] = new CHTabColModel("conta"       ,null                  ,true ,false,false, null                      );
    cols[1] = new CHTabColModel("conta_d"     ,"Rubricas"            ,false,false,true , null                      );
    int c = 2;
    int n = 1;

    int ano;    
    for( ano=anoB;ano<anoC;ano++)   { cols[c++] = new CHTabColModel("val_" +n,Integer.toString(ano),true,true,true,CFLib.VLD_VALOR_S); n++; }
                                      cols[c++] = new CHTabColModel("val_c"   ,"Ano<br>Cruzeiro"   ,true,true,true,CFLib.VLD_VALOR_S);
                                    ano++;                            
    for(   ;ano<anoB+10;ano++)      { cols[c++] = new CHTabColModel("val_" +n,null                ,false,false,false, null      ); n++; }
                                      cols[c++] = new CHTabColModel("n_ordem"  ,null              ,true ,false,false, null        );
                                 
    init_handler(new CHTabQuadro(),PAG.getJTable_DR());
    handler.width = PAG.getJScrollPane_DR().getWidth();
    
    handler.set_col_text( 1,0.395,null);
    
    c = 2;
    // Covers anoB through anoC inclusive, i.e. the visible year columns and val_c.
    for(ano=anoB;ano<=anoC;ano++)  { handler.set_col_text(c++,0.12,"R"); }
    
    // disable calculation on unrelated fields
    cols[0].disable_row_calc = true;
    cols[1].disable_row_calc = true;
    // Index 12 is n_ordem, excluded from row calculation and renumbered by numerar(12).
    c = 12;
    cols[c++].disable_row_calc = true;
    
    if(df_nlines==0) { return; }

    ((CHTabQuadro)handler).start_rows();
    
    for(int i=0;i<df_nlines;i++) {
      String [] row = (String[]) CTabelas.DR_Ind.data_table.elementAt(i);
      if(!row[2].equals("S")) 
        ((CHTabQuadro)handler).row_editable[i] = false;
      if(!row[3].equals("*"))
        ((CHTabQuadro)handler).row_autocalc[i] = row [3];
    }    
    
  }

  void on_update(String colname,int nRow,String v) {
    autocalc();
    numerar(12);
    handler.j.repaint();
  }


  CHValid_Grp validar(CHValid_Grp err_list) {
    // Performs no checks and can return null when given null.
    return(err_list);
  }

}
