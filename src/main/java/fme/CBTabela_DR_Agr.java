/*
 * Builds the aggregated results grid for the "DR_Agr" page from CTabelas.DR_Agr.data_table. The
 * constructor fixes a ten-year range from CFLib.VLD_ANO_CAND.ano_inicial and lays out columns with
 * on_update_limites. It then copies each account's code and description into dados and flags rows
 * read-only or auto-calculated. Every edit reruns autocalc and renumbers column 12; validar adds
 * no messages.
 */
package fme;

class CBTabela_DR_Agr extends CBTabela {

  public String getPagina() { return("DR_Agr"); }
  
  Frame_DR_Agr PAG = null;

  /////////////////////////////////////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////////////////
  
  CBTabela_DR_Agr() {
    tag = "DemoAgr";
    
    PAG = (Frame_DR_Agr) fmeFrame.Paginas.getPage("DR_Agr");
    if (PAG == null) return;
      
    started = true;
    
    PAG.getJTable_DR().addKeyListener(new TableKeyListener(this));    
    
    int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
    int anoC = anoB+10-1;
    
    // Runs before init_dados, so its row-flag loop returns early when df_nlines is still zero and
    // the loop below sets the flags.
    on_update_limites(anoB,anoC);
    
    init_dados(CTabelas.DR_Agr.data_table.size());
    ((CHTabQuadro)handler).start_rows();    
    keyCol = 0;
    for(int i=0;i<df_nlines;i++) {
      String [] row = (String[]) CTabelas.DR_Agr.data_table.elementAt(i);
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
    
    // Always 13 columns: with anoC=anoB+9, years anoB..anoB+8 become val_1..val_9 at 2..10, val_c
    // stands for anoC at 11, the hidden loop adds nothing and n_ordem sits at 12; a smaller anoC
    // turns the leftover slots into hidden val_ columns.
    cols = new CHTabColModel[13];
    cols[0] = new CHTabColModel("conta"       ,null       ,true ,false,false, null        );
    cols[1] = new CHTabColModel("conta_d"     ,"Rubricas" ,false,false,true , null        );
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
    // Runs anoC-anoB+1 times, so the cruzeiro column gets a width too.
    for(ano=anoB;ano<=anoC;ano++)  { handler.set_col_text(c++,0.12,"R"); }
    
    // disable calculation on unrelated fields
    cols[0].disable_row_calc = true;
    cols[1].disable_row_calc = true;
    // 12 is n_ordem, the column numerar renumbers in on_update.
    c = 12;
    cols[c++].disable_row_calc = true;
    
    if(df_nlines==0) { return; }
    
    ((CHTabQuadro)handler).start_rows();
    
    for(int i=0;i<df_nlines;i++) {
      String [] row = (String[]) CTabelas.DR_Agr.data_table.elementAt(i);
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


  /**
   * No checks: the list comes back as passed, null included.
   */
  CHValid_Grp validar(CHValid_Grp err_list) {
    return(err_list);
  }

}
