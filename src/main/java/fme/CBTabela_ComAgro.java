/*
 * Shows a fixed list of sales destinations on the VariosAgro page, taken from CTabelas.ComAgro,
 * with an editable percentage per row. Rows flagged other than "S" are locked, and rows with a
 * formula are recalculated by autocalc after each edit. The row coded "99" is remembered as the
 * total, which validar requires to equal 100.
 */
package fme;

//**************************
//*** ComAgro (varios)   ***
//**************************
class CBTabela_ComAgro extends CBTabela
{
    @Override
    public String getPagina() { return "VariosAgro"; }

    Frame_VariosAgro PAG=null;

    /**
     * Row index of the entry coded "99"; it stays -1 if no row has that code, and if several do,
     * the last one wins.
     */
    int total=-1;

    //-----------------------------------------------------------------
    CBTabela_ComAgro()
    {
            this.tag="ComAgro";

            this.PAG = (Frame_VariosAgro)fmeFrame.Paginas.getPage("VariosAgro");
            if (this.PAG == null) return;
            this.started=true;

            // ---- build Cols Model ---- //
            this.cols=new CHTabColModel[3];
            this.cols[0]=new CHTabColModel("codigo",null,true,false,false, null);
            this.cols[1]=new CHTabColModel("design","Destino", false, false,true, null);
            this.cols[2]=new CHTabColModel("perc","% do total<br>de vendas,<br>em valor", true, true,true, CFLib.VLD_PERC);

            // One data row per ComAgro table entry.
            this.init_dados(CTabelas.ComAgro.data_table.size());

            this.PAG.setComAgroSize(df_nlines);

            this.init_handler(new CHTabQuadro(), this.PAG.getJTable_ComAgro());
            this.PAG.getJTable_ComAgro().addKeyListener( new TableKeyListener(this) );
            this.handler.width=this.PAG.getJScrollPane_ComAgro().getWidth()-3;

            ((CHTabQuadro) handler).start_rows();
            keyCol=0;
            // ---- colunas/linhas nao editaveis                         
            this.handler.set_col_text(1, 0.75, null);
            this.handler.set_col_text(2, 0.25, "C");
            for(int i=0; i<df_nlines; i++) {
                    String[] row = (String[])CTabelas.ComAgro.data_table.elementAt(i);
                    if(row[0].equals("99")) total=i;
                    dados.elementAt(i)[0] = row[0]; // codigo
                    dados.elementAt(i)[1] = row[1]; // design
                    if(!row[2].equals("S"))
                    {
                        ((CHTabQuadro) handler).row_editable[i] = false;
                    }
                    if(!row[3].equals("*"))
                    {
                        ((CHTabQuadro) handler).row_autocalc[i] = row[3];
                    }
            }
    }
    
	void on_update(String colname, int nRow, String v) {
		 // Recomputes the formula rows after any edit, whatever column changed.
		 this.autocalc();
		 this.handler.j.repaint(); 
	}	

	//----------------------------- validar ---------------------------- //
	CHValid_Grp validar(CHValid_Grp err_list) {
            if(err_list==null) err_list=new CHValid_Grp(this,"Vendas ou Entregas nos últimos 3 anos");

            double tt=_lib.to_double(this.getColValue("perc",total));
            // Exact comparison, so a total of 99.99 is still reported.
            if(tt!=100.0) err_list.add_msg( new CHValid_Msg("perc","O total das Vendas ou Entregas deve ser 100%") );

            return err_list;
	}
}
