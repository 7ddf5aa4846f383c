/*
 * Builds and checks the "Demonstração de Resultados" grid on the "DR" page. The constructor lays
 * out columns through on_update_limites, sizes rows from CTabelas.DR.data_table, and copies each
 * account's code and description into dados. It also flags rows read-only or auto-calculated;
 * on_update_limites reapplies those flags when it relays out existing rows. Each edit goes through
 * on_update. validar reads rows 5, 13 and 21 per year column and cross-checks them with row 16 of
 * CBData.Balanco.
 */
package fme;

class CBTabela_DR extends CBTabela {

  public String getPagina() { return("DR"); }
  
  Frame_DR PAG = null;

  /////////////////////////////////////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////////////////
  
  private int colAposCruzeiro;
  
  CBTabela_DR() {
    tag = "Demo";
    
    PAG = (Frame_DR) fmeFrame.Paginas.getPage("DR");
    if (PAG == null) return;
    
    started = true;
    
    PAG.getJTable_DR().addKeyListener(new TableKeyListener(this));    
    
    int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
    int anoC = anoB+10-1;
    
    on_update_limites(anoB,true,anoC);
    // Columns are laid out before init_dados; the row-flag loop below covers the case where
    // on_update_limites found df_nlines at zero.
    init_dados(CTabelas.DR.data_table.size());
    ((CHTabQuadro)handler).start_rows();
    keyCol = 0;
    for(int i=0;i<df_nlines;i++) {
      String [] row = (String[]) CTabelas.DR.data_table.elementAt(i);
      dados.elementAt(i)[0]  = row[0];
      dados.elementAt(i)[1]  = row [1];
      // A row stays editable only when its third field is "S"; any fourth field other than "*"
      // becomes its autocalc entry.
      if(!row[2].equals("S")) 
        ((CHTabQuadro)handler).row_editable[i] = false;
      if(!row[3].equals("*"))
        ((CHTabQuadro)handler).row_autocalc[i] = row [3];
    }    
    
    // 14 is the visible value-column count for inter=true and anoC=anoB+9: three prior years,
    // intercalar, nine years and cruzeiro.
    PAG.setComponentSize(df_nlines,14);
    
  }
  
  void on_update_limites(int anoB,boolean inter,int anoC) {
    if(!started) return;

    // Always 17 columns; hidden val_ columns fill the gap when anoC is below anoB+9. For example,
    // with anoC=anoB+4: conta, conta_d, val_p3..val_p1, val_i, val_1..val_4, val_c at 10, hidden
    // val_5..val_9 at 11..15, n_ordem at 16.
    cols = new CHTabColModel[17];
    cols[0] = new CHTabColModel("conta"       ,null       ,true ,false,false, null               );
    cols[1] = new CHTabColModel("conta_d"     ,"Rubricas" ,false,false,true , null               );
    int c = 2;
    int n = 3;
    
    int ano;
    for(ano=anoB-3;ano<anoB;ano++) { cols[c++] = new CHTabColModel("val_p"+n,Integer.toString(ano),true,true,true,CFLib.VLD_VALOR_S); n--; }
    if(inter)                      { cols[c++] = new CHTabColModel("val_i"   ,"Intercalar"        ,true,true,true,CFLib.VLD_VALOR_S); }
    else                           { cols[c++] = new CHTabColModel("val_i"   ,null                ,false,false,false, null       ); }
    n=1;                                                                                     
    for(   ;ano<anoC;ano++)        { cols[c++] = new CHTabColModel("val_" +n,Integer.toString(ano),true,true,true,CFLib.VLD_VALOR_S); n++; }
                                     cols[c++] = new CHTabColModel("val_c"   ,"Cruzeiro"          ,true,true,true,CFLib.VLD_VALOR_S);
                                   // colAposCruzeiro is one past the val_c index (16 with default
                                   // years) and bounds the column loop in validar; the ano++ after
                                   // it skips year anoC, which val_c stands for.
                                   colAposCruzeiro = c;
                                   ano++;
    for(   ;ano<anoB+10;ano++)     { cols[c++] = new CHTabColModel("val_" +n,null                 ,false,false,false, null       ); n++; }
                                     cols[c++] = new CHTabColModel("n_ordem", null                ,true,false,false, null        );                 
                                   
    init_handler(new CHTabQuadro(),PAG.getJTable_DR());
    
    PAG.setComponentSize(df_nlines,3+(inter?1:0)+anoC-anoB+1);
    
    handler.width = PAG.getJScrollPane_DR().getWidth()-2;
    
    // Scales widths so conta_d plus the visible value columns still add up to 1: with 10 visible,
    // fix = 1/0.76, and 0.16 + 10 × 0.06 = 0.76 scales to 1.
    double fix = 1/(1-0.06*(14-(3+(inter?1:0)+anoC-anoB+1)));
    
    handler.set_col( 1, 0.16*fix,null);
    
    c = 2;
    for(ano=anoB-3;ano<anoB;ano++) { handler.set_col_text(c++,0.06*fix,"R"); }
    if(inter)                      { handler.set_col_text(c++,0.06*fix,"R"); } else { c++; }
    for(   ;ano<=anoC;ano++)       { handler.set_col_text(c++,0.06*fix,"R"); }

    // disable calculation on unrelated fields
    cols[0].disable_row_calc = true;
    cols[1].disable_row_calc = true;
    c = 16;
    cols[c++].disable_row_calc = true;
    
    // Row flags need rows, so with df_nlines at zero the constructor sets them after init_dados.
    if(df_nlines==0) { return; }

    ((CHTabQuadro)handler).start_rows();
    
    for(int i=0;i<df_nlines;i++) {
      String [] row = (String[]) CTabelas.DR.data_table.elementAt(i);
      if(!row[2].equals("S")) 
        ((CHTabQuadro)handler).row_editable[i] = false;
      if(!row[3].equals("*"))
        ((CHTabQuadro)handler).row_autocalc[i] = row [3];
    }
    
  }

  void on_update(String colname,int nRow,String v) {
    autocalc();   
    
    numerar(16);
    handler.j.repaint();
  }


  CHValid_Grp validar(CHValid_Grp err_list) {

    if(err_list==null) err_list = new CHValid_Grp(this,"Demonstração de Resultados");    
    int ano_cand    = (int) CBData.DadosGerais.getByName("ano_cand").valueAsDouble();
    int ano_inicial = ano_cand;
    String v = CBData.Promotor.getByName("data_inicio_contorg").v;
    if(v.length()==10) {
      ano_inicial = Integer.parseInt(v.substring(0,4));
    }
    // idx is the first column not counted as before the activity start: candidature 2010 with a
    // start in 2008 gives 4-(2010-2008-1) = 3, so only column 2 is earlier; a start five or more
    // years back clamps idx to 0.
    int idx = 4-(ano_cand-ano_inicial-1);
    if(idx<0) { idx = 0; }    
    

    for(int i=2;i<colAposCruzeiro;i++) {
      
      // With the IdProm_2 BI checkbox cleared the intercalar column is skipped, but idx still
      // advances, as in the intercalar ano_s branch, so later columns use a limit shifted past
      // column 5.
      if(!((Frame_IdProm_2)fmeFrame.Paginas.getPage("IdProm_2")).getJCheckBox_BISim().isSelected() && i==5) { idx++; continue; }
      
      double proveitos  = _lib.round(_lib.to_double(dados.elementAt( 5)[i]));
      double custos     = _lib.round(_lib.to_double(dados.elementAt(13)[i])); 
      double res_liq_dr = _lib.round(_lib.to_double(dados.elementAt(21)[i]));
      
      String ano_s;
      if(i==colAposCruzeiro-1)            { ano_s = "ano Cruzeiro"; } 
      else if(i==5)                       { idx++; ano_s = "ano Intercalar"; }
      else                                { ano_s = cols[i].col_name.substring(26,30); }

      if(i!=getColIndex("val_i") && i!=getColIndex("val_c")) {
        ano_s = "ano "+ano_s;
      }
      
      // Columns before idx, or with proveitos or custos above zero, go on to the checks; any other
      // column gets the mandatory error.
      if((i<idx && (!((Frame_IdProm_2)fmeFrame.Paginas.getPage("IdProm_2")).getJCheckBox_BISim().isSelected() || i!=5)) || proveitos>0 || custos>0) {
        // Data in a column before the start year only warns, and only when a start date exists and
        // the proveitos or custos cell is nonempty.
        if(v.length()>0 && i<idx && (dados.elementAt( 5)[i].length()>0 || dados.elementAt(13)[i].length()>0)) { 
          err_list.add_msg(new CHValid_Msg("demo",'W',"Demonstração de Resultados do "+ano_s+" - Anterior ao Início da Actividade "));
        } else if(i<6) { // check balance    
          // Only columns below 6 (the three prior years and intercalar) are compared with the
          // balance sheet, using exact equality of rounded values.
          double res_liq_bal = _lib.round(_lib.to_double(CBData.Balanco.dados.elementAt(16)[i]));
          if(res_liq_dr != res_liq_bal) {
            err_list.add_msg(new CHValid_Msg("demo","O Resultado Líquido do Exercício na Demonstração de Resultados tem de ser igual ao do Balanço para o "+ano_s));
          }
        }
      } else {
        err_list.add_msg(new CHValid_Msg("demo","Demonstração de Resultados obrigatória para o "+ano_s));        
      }

    }
    
    return(err_list);
  }

}
