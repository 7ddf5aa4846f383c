/*
 * Builds the balance-sheet grid on the Balanco page from the rows of CTabelas.Balanco.data_table,
 * with three past-year value columns and an interim column, and keeps three AutoFin fields in step
 * with it. The constructor fixes the account rows. on_update_limites rebuilds the columns and a
 * fresh CHTabQuadro handler, so it has to reapply the per-row editable and autocalc flags. Each
 * edit runs autocalc, then analisar copies rows 11, 17, 21 and 24 of the column named in anoF into
 * AutoFin. validar compares row 11 with row 31 per column and requires a positive row 11 from a
 * column derived from the candidacy year and the activity start date.
 */
package fme;

//**************************
//*** Balanco            ***
//**************************
class CBTabela_Balanco extends CBTabela
{
    @Override
    public String getPagina() { return "Balanco"; }

    /**
     * Null when the page registry has no Balanco page; the constructor then returns early and
     * started stays false, so on_update_limites and validar do nothing.
     */
    Frame_Balanco PAG=null;

    /**
     * on_update_limites sets it to val_p1, the column of year anoB-1; on_updateBal and on_update
     * switch it between val_p1 and val_i before calling analisar.
     */
    private String anoF=null; // coluna usada para calculo do resumo (AutoFin)

    //-----------------------------------------------------------------
    CBTabela_Balanco()
    {
            tag="Balanco";
            this.PAG = (Frame_Balanco)fmeFrame.Paginas.getPage("Balanco");
            if (PAG == null) return;
            // Must be set before on_update_limites, which returns at once while started is false.
            started=true;
            PAG.getJTable_Balanco().addKeyListener( new TableKeyListener(this) );

            int anoB=CFLib.VLD_ANO_CAND.ano_inicial;
            // inter is true here, so val_i is built editable and titled, which matches the 4 value
            // columns passed to setComponentSize below.
            on_update_limites(anoB, true);

            init_dados( CTabelas.Balanco.data_table.size() );
            ((CHTabQuadro) handler).start_rows();
            keyCol=0;
            // inicializar dados
            for(int i=0; i<df_nlines; i++) {
                    String[] row = (String[])CTabelas.Balanco.data_table.elementAt(i);
                    dados.elementAt(i)[0] = row[0]; // conta
                    dados.elementAt(i)[1] = row[1]; // conta_d
                    // A row stays editable only when its table flag is exactly "S".
                    if(!row[2].equals("S"))
                    {
                        ((CHTabQuadro) handler).row_editable[i] = false;
                    }
                    // "*" means no formula; any other text is stored as that row's autocalc entry.
                    if(!row[3].equals("*"))
                    {
                        ((CHTabQuadro) handler).row_autocalc[i] = row[3];
                    }
            }
            PAG.setComponentSize(df_nlines, 4);
    }

    void on_update_limites(int anoB, boolean inter) {

        if(!started) return;

        this.cols = new CHTabColModel[7];

        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
		this.cols[0] = new CHTabColModel("conta", null, true, false,false, null);
		this.cols[1] = new CHTabColModel("conta_d", "Rubricas", false, false,true, null);
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        int c=2, n=3;
        // n counts down while ano counts up, so with anoB = A the columns are val_p3 (A-3), val_p2
        // (A-2) and val_p1 (A-1), at indices 2, 3 and 4.
        for(int ano=anoB-3; ano<anoB; ano++, n--) {
            String col_name = "val_p" + n;

            if(ano == anoB-1)
                anoF = col_name;

            this.cols[c++] = new CHTabColModel("val_p" + n, Integer.toString(ano), true, true,true, CFLib.VLD_VALOR_S);
        }
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        if(!inter)
		this.cols[c++] = new CHTabColModel("val_i", null, false, false,false, null);
        else
		this.cols[c++] = new CHTabColModel("val_i", "Intercalar", true, true,true, CFLib.VLD_VALOR_S);
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
		this.cols[c++] = new CHTabColModel("n_ordem", null, true, false,false, null);
		//- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

        PAG.setComponentSize(df_nlines, 3 + (inter?1:0));
        // A new handler replaces the old one, so the row flags set earlier are lost; the loop at
        // the end of this method sets them again.
        init_handler(new CHTabQuadro(), PAG.getJTable_Balanco());
        handler.width = PAG.getJScrollPane_Balanco().getWidth() - 2;

        // Widths must sum to 1. With the interim column, 0.44 + 4×0.14 = 1 and fix is 1. Without
        // it, 0.44 + 3×0.14 = 0.86, so fix = 1/0.86 ≈ 1.163 stretches the remaining columns to
        // fill the width.
        double fix = (1/(1-(0.14 * (inter ? 0 : 1))));
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        handler.set_col         ( 1, 0.44 * fix, null);
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        c=2;
        for(int ano=anoB-3; ano<anoB; ano++) {
            handler.set_col_text(     c++, 0.14 * fix, "R");
        }
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        if(inter)
            handler.set_col_text(     c++, 0.14 * fix, "R");
        else
            c++; // val_i
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        this.cols[0].disable_row_calc=true;
        this.cols[1].disable_row_calc=true;
        // Index 6 is n_ordem; along with conta and conta_d it is left out of row calculations,
        // while the year columns and val_i stay in.
        c=6;
        this.cols[c++].disable_row_calc=true;
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        if (df_nlines == 0) return;
        ((CHTabQuadro) handler).start_rows();
        // Applies the same rules as the constructor to the new handler: rows not flagged "S" are
        // locked, and entries other than "*" are stored as autocalc.
        for(int i=0; i<df_nlines; i++) {
                        String[] row = (String[])CTabelas.Balanco.data_table.elementAt(i);
                        if(!row[2].equals("S")) {
                            ((CHTabQuadro) handler).row_editable[i] = false;
                        }
                        if(!row[3].equals("*")) {
                            ((CHTabQuadro) handler).row_autocalc[i] = row[3];
                        }
        }
    }

    /**
     * true points anoF at the interim column val_i, false points it at val_p1; nothing is sent
     * while AutoFin has not started.
     */
    void on_updateBal(boolean bal) {
        if(bal) {
            if(CBData.AutoFin.started) {
                this.anoF = "val_i";
                analisar();
            }
        } else {
            if(CBData.AutoFin.started) {
                this.anoF = "val_p1";
                analisar();
            }
        }
    }
    
    //-------------------------------------------------------------------------
    @Override
    void on_update(String colname, int nRow, String v){
        autocalc(); // os totais antes de os passar ao AutoFin

        // Column index 4 is val_p1; without an interim balance, editing it refreshes AutoFin from
        // that column.
        if(!CBData.AutoFin.getByName("bal_intercalar").v.equals("1") && getColIndex(colname) == 4) {
            if(CBData.AutoFin.started) {
                this.anoF = "val_p1";
                analisar();
            }
        }

        // With bal_intercalar equal to "1", only edits to val_i refresh AutoFin, and they read
        // from val_i.
        if(CBData.AutoFin.getByName("bal_intercalar").v.equals("1") && colname.equals("val_i")) {
            if(CBData.AutoFin.started) {
                this.anoF = "val_i";
                analisar();
            }
        }

        // Column 6 is n_ordem.
        numerar(6);
        // Runs again after numerar, so the repaint shows recalculated rows.
        autocalc();
        handler.j.repaint();
    }

    /**
     * Rows 11 and 17 pass to AutoFin as text, unchanged. Rows 21 and 24 are summed as doubles with
     * empty cells skipped, e.g. "1200" and "" give 1200.0. A non-empty cell that is not a number
     * makes Double.valueOf throw NumberFormatException.
     */
    private void analisar() {
            // obter valores
            String total_activo   = getColValue(this.anoF, 11);
            String total_capital   = getColValue(this.anoF, 17);
            double total_sup = 0.0;
            if(getColValue(this.anoF, 21).length() > 0)
            total_sup += Double.valueOf(getColValue(this.anoF, 21));
            if(getColValue(this.anoF, 24).length() > 0)
            total_sup += Double.valueOf(getColValue(this.anoF, 24));
            // afecatar ao autoFin
            CBData.AutoFin.getByName("act_liq").setStringValue(total_activo);
            CBData.AutoFin.getByName("cap_prop").setStringValue(total_capital);
            // String.valueOf writes the sum in double form, so 1200 is sent as "1200.0".
            CBData.AutoFin.getByName("suprim").setStringValue(String.valueOf(total_sup));
    }

    //-------------------------------------------------------------------------
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if(err_list==null) err_list=new CHValid_Grp(this,"Balanço");
        if(!this.started) { return err_list; }
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        int ano_cand=(int)CBData.DadosGerais.getByName("ano_cand").valueAsDouble();
        int ano_inicial=ano_cand;
        String v=CBData.Promotor.getByName("data_inicio_contorg").v;
        // Only a ten-character start date is read, taking its first four characters as the year;
        // otherwise ano_inicial stays equal to ano_cand.
        if(v.length()==10) ano_inicial=Integer.parseInt(v.substring(0,4));

        // idx is the first column that must hold a positive asset total. Candidacy year C with
        // start year C-5 gives 4-4 = 0, and start C-2 gives 4-1 = 3. No start date gives 4-(-1) =
        // 5, so none of the year columns 2 to 4 is required.
        int idx=5-1-(ano_cand-ano_inicial-1);
        if(idx<0) idx=0;
        int validation_range;
        Frame_IdProm_2 p2 = (Frame_IdProm_2)fmeFrame.Paginas.getPage("IdProm_2");
        // With the checkbox selected the loop bound is 6 and column 5 (val_i) is checked too;
        // otherwise only columns 2 to 4 are checked.
        if (p2.getJCheckBox_BISim().isSelected()) {
                validation_range = cols.length - 1;
        } else {
                validation_range = cols.length - 2;
        }
        for(int i=2;i<validation_range;i++) {
            double activo          = _lib.round(_lib.to_double(dados.elementAt(11)[i]));
            double pass_mais_cap   = _lib.round(_lib.to_double(dados.elementAt(31)[i]));
            String aux;
            if(i==cols.length - 2) {
                aux="Intercalar";
            } else {
                aux=cols[i].col_name.substring(26,30);
            }
            // Any difference between the rounded row 11 and row 31 values adds an error for this
            // column.
            if(activo!=pass_mais_cap) {
                err_list.add_msg( new CHValid_Msg("balanco",aux+" - O Activo é diferente da soma do Cap.Próprio com o Passivo") );
            }
            // A column at or past idx whose row 11 value is not above zero gets a "Balanço
            // obrigatório" error.
            if(i>=idx && !(activo>0)) {
                String ano_s;
                if(i==cols.length - 2) {
                    ano_s="ano Intercalar";
                } else {
                    ano_s=cols[i].col_name.substring(26,30);
                }
                if(i==getColIndex("val_i") || i==getColIndex("val_c")) {
                    // intercalar ou previsao
                } else {
                    ano_s="ano "+ano_s;
                }
                err_list.add_msg( new CHValid_Msg("balanco","Balanço obrigatório para o "+ano_s) );
            }

            // check if there is data in years prior to the project start date
            if(v.length()>0 && i<idx
                    && ( dados.elementAt(11)[i].length()>0
                      || dados.elementAt(31)[i].length()>0 )
              ) {
                // Only a warning ('W'), raised when a start date exists and a column before idx
                // holds data. The year shown is ano_cand+i-6, so column 2 is labelled ano_cand-4.
                err_list.add_msg( new CHValid_Msg("balanco", 'W',"Balanço do ano "+(ano_cand+i-6)+" - Anterior ao Início da Actividade ") );
            }
        }
        return err_list;
    }
}
