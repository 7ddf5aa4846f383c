/*
 * Holds a fixed-row profitability grid covering ten years. Its rows come from CTabelas.RentAgr,
 * each with a code, a label, an editable flag and an optional autocalc formula. on_update_limites
 * rebuilds the year columns from a start year and an end year, and it is called by the constructor
 * before the rows are loaded. Edits trigger autocalc and renumbering, and on_update_rentab lets
 * other code write computed series into four fixed rows.
 */
package fme;

//////////////////////////////////////////
// Gestao CArrayList -> CJTable Interface
//////////////////////////////////////////
class CBTabela_RentAgr extends CBTabela
{
    /**
     * Devolve o identificador da pagina associada a tabela
     */
    @Override
    
    public String getPagina(){ return "RentAgr2"; }
    
    ///////////////////
    Frame_RentAgr2 PAG   = null;
    ///////////////////
    
    CBTabela_RentAgr()
    {
        tag   = "RentAgr";
        PAG   = (Frame_RentAgr2)fmeFrame.Paginas.getPage("RentAgr2");
        if (PAG==null) return;
        started = true;
        PAG.getJTable_RentAgr().addKeyListener(new TableKeyListener(this));
        
        //////// Colunas ///////////
        int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
        // anoC is anoB+9, giving nine plain year columns plus the "Ano Cruzeiro" column.
        int anoC = anoB+10 - 1;

        on_update_limites(anoB,anoC);
        
        //////// Dados ///////////
        init_dados(CTabelas.RentAgr.data_table.size());
        
        ((CHTabQuadro)handler).start_rows();
        
        // Carregamento Limpo, dos Dados
        keyCol = 0;
        for(int i=0; i<df_nlines; i++)
        {
            String[] row = (String[]) CTabelas.RentAgr.data_table.elementAt(i);
            ////////////////////////////////////////////
            dados.elementAt(i)[0] = row[0]; // Cod
            dados.elementAt(i)[1] = row[1]; // Rubrica
            // Rows whose column 2 is not "S" are read-only. A column 3 other than "*" is stored as
            // that row's autocalc entry.
            if (!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i]  = false;
            if (!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i] = row[3];
        }
        PAG.setComponentSize(df_nlines);
    }
    
    void on_update_limites(int anoB, int anoC)
    {
        //////// Colunas ///////////
        if (!started) return;
        /////////////////////////
        cols = new CHTabColModel[13];
        cols[0] = new CHTabColModel("rubrica",null,true,false,false,null);
        cols[1] = new CHTabColModel("rubrica_d","Rubricas",false,false,true,null);
        
        int c=2;
        int n=1;
        int ano;
        // Visible year columns run from anoB to anoC-1. Next comes ano_c, then hidden placeholders
        // up to anoB+9, then n_ordem, always in slot 12. With anoC=anoB+9, columns 2 to 10 are
        // years and no placeholder is added. With anoC=anoB+5, columns 2 to 6 are years, 7 is
        // ano_c and 8 to 11 are hidden, still thirteen columns in all.
        for(ano=anoB; ano<anoC; ano++)
        {
            cols[c++] = new CHTabColModel("ano_"+n,Integer.toString(ano),true,true,true,
            CFLib.VLD_VALOR_S); n++;
        }
        
        cols[c++] = new CHTabColModel("ano_c","Ano<br>Cruzeiro",true,true,true,
        CFLib.VLD_VALOR_S);
        ano++;
        for(; ano<anoB+10 ; ano++)
        {
            cols[c++] = new CHTabColModel("ano_"+n,null,false,false,false,null); n++;
        }
        
        cols[c++] = new CHTabColModel("n_ordem",null,true,false,false,null);
        
        /////////////////////////
        init_handler(new CHTabQuadro(),PAG.getJTable_RentAgr());
        handler.width = PAG.getJScrollPane_RentAgr().getWidth();
        //////// Listas de Escolha  ///////////
        handler.set_col_text(1,0.395, null);
        c=2;
        
        // The loop runs to anoC inclusive, so it also sizes the ano_c column.
        for(ano=anoB; ano<=anoC; ano++)
            handler.set_col_text(c++,0.120, "R");
        
        /////////////////////////
        cols[0].disable_row_calc = true;
        cols[1].disable_row_calc = true;
        // Index 12 is n_ordem. Together with the code and label columns it is left out of row
        // calculations.
        c=12;
        cols[c++].disable_row_calc = true;
        
        ///// DADOS ///////
        if (df_nlines==0) return;
        /////////////////////////
        // Dados Autocalculados
        ((CHTabQuadro)handler).start_rows();
        
        for(int i=0; i<df_nlines; i++)
        {
            String[] row = (String[]) CTabelas.RentAgr.data_table.elementAt(i);
            
            if (!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i]  = false;
            if (!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i] = row[3];
        }
    }
    
    @Override
    void on_update(String colname, int nRow, String v)
    {
        autocalc();
        numerar(12);
        handler.j.repaint();
    }
    
    void on_update_rentab(String row, double[] val)
    {
        // row must be "vendas", "subsid", "cust_v" or "cust_a", which map to rows 0, 1, 9 and 10.
        // Any other name leaves i at -1, and elementAt throws.
        int i=-1;
        
        if(row.equals("vendas")) i=0;
        else
        if(row.equals("subsid")) i=1;
        else
        if(row.equals("cust_v")) i=9;
        else
        if(row.equals("cust_a")) i=10;
        
        // val needs at least varAgr+1 entries. val[j] goes to column j+2, so writing starts at the
        // first year column.
        for(int j=0; j<CBData.varAgr+1; j++)
            dados.elementAt(i)[j+2] = Double.toString(val[j]);
        
        autocalc();
    }
    
    
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        //////////////
        if (err_list==null) err_list = new CHValid_Grp(this, "Rentabilidade da Operação");
        //////////////
        
        return err_list;
    }
}
