/*
 * Keeps the table of participants in the promoter's capital on page IdProm_2. Participant type and
 * country are each stored as a code and a description, and on_update copies either one into the
 * other. getMask chooses the columns that must be filled in from the participant type and, for
 * other types, from the country. validar uses those masks, checks that percentages add up to 100
 * and rejects repeated NIFs.
 */
package fme;

//////////////////////////////////////////
// Gestao CArrayList -> CJTable Interface
//////////////////////////////////////////
class CBTabela_Socios extends CBTabela
{
    /**
     * Devolve o identificador da pagina associada a tabela
     */
    @Override
    
    public String getPagina(){ return "IdProm_2"; }
    
    ///////////////////
    Frame_IdProm_2 PAG   = null;
    ///////////////////
    
    CBTabela_Socios()
    {
        tag   = "Socios";
        PAG   = (Frame_IdProm_2)fmeFrame.Paginas.getPage("IdProm_2");
        if (PAG==null) return;
        started = true;
        ////// Construcao da Tabela ///////
        cols = new CHTabColModel[12];
        cols[0] = new CHTabColModel("n_ordem","ordem",true,false,false,null);
        cols[1] = new CHTabColModel("tipo_soc","tipo",true,false,false,null);
        cols[2] = new CHTabColModel("tipo_soc_d","Tipo",true,true,true,null);
        cols[3] = new CHTabColModel("pais","pais",true,true,false,null);
        cols[4] = new CHTabColModel("pais_d","País",true,true,true,null);
        cols[5] = new CHTabColModel("nif_soc","NIF/NIPC",true,true,true,CFLib.VLD_NIF);
        cols[6] = new CHTabColModel("design","Designação",true,true,true,null);
        cols[7] = new CHTabColModel("cae","Cae",true,true,true,null);
        cols[8] = new CHTabColModel("perc","% Particip.",true,true,true,CFLib.VLD_PERC);
        cols[9] = new CHTabColModel("vol_neg","Vol. Neg.",true,true,true,CFLib.VLD_VALOR);
        cols[10] = new CHTabColModel("activo","Activo",true,true,true,CFLib.VLD_VALOR);
        cols[11] = new CHTabColModel("num_pt","Nº<br>UTAs",true,true,true,CFLib.VLD_NUM);
        init_dados(4);
        /////////////////////////////
        PAG.getJTable_Socios().setName("soc_Tabela");
        PAG.getJScrollPane_Socios().setName("soc_ScrollPane");
        /////////////////////////////
        init_handler(PAG.getJTable_Socios());
        PAG.getJTable_Socios().addKeyListener(new TableKeyListener(this));
        
        //////// Listas de Escolha  ///////////
        handler.width = PAG.getJScrollPane_Socios().getWidth()-20;
        // Type and country use TipoPart and Pais with set_col_comboS, while the CAE column uses
        // Cae with set_col_comboD.
        handler.set_col_comboS(2,0.126, null, CTabelas.TipoPart,1,340);
        handler.set_col_comboS(4, 0.126, null, CTabelas.Pais,1,170);
        handler.set_col_text(5,0.126, null);
        handler.set_col_text(6,0.418, null);
        handler.set_col_comboD(7,0.07, null, CTabelas.Cae,0,450);
        handler.set_col_text(8,0.135, "R");
        handler.set_col_text(9,0.135, "R");
        handler.set_col_text(10,0.135, "R");
        handler.set_col_text(11,0.065, "R");
    }
    
    @Override
    boolean on_del_row()
    {
        if(!super.on_del_row()) return false;
        numerar(0);
        analisar();
        return true;
    }
    
    
    ///////////////////////////
    // Regras de Negocio
    ///////////////////////////
    
    void analisar()
    {
        boolean started = CBData.Doc1.started;
    }
    
    //////////////////////////////////////////////////
    // Eventos na Tabela
    //////////////////////////////////////////////////
    
    @Override
    void on_update(String colname, int nRow, String v)
    {
        // Picking a description sets the code by searching column 1 and returning column 0.
        if(colname.equals("tipo_soc_d"))
        {
            String tipo_soc = CTabelas.TipoPart.lookup(1,v,0);
            setColValue("tipo_soc",nRow,tipo_soc);
        }
        
        // The reverse direction: setting a code fills in its description from column 1.
        if (colname.equals("tipo_soc"))
        {
            String tipo_soc_d = CTabelas.TipoPart.lookup(0,v,1);
            setColValue("tipo_soc_d",nRow,tipo_soc_d);
        }
        
        if (colname.equals("pais_d"))
        {
            String pais = CTabelas.Pais.lookup(1,v,0);
            setColValue("pais",nRow,pais);
        }
        
        if (colname.equals("pais"))
        {
            String pais_d = CTabelas.Pais.lookup(0,v,1);
            setColValue("pais_d",nRow,pais_d);
        }
        
        // n_ordem in column 0 is renumbered after every edit.
        numerar(0);  // re-numerar
        analisar();
    }
    
    
    /**
     * Editing stops first, so a value still open in a cell editor is counted in the sums and
     * checks below.
     */
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        /////////////////////////////
        handler.stop_editing();
        /////////////////////////////
        if (err_list==null) err_list = new CHValid_Grp(this, "Participantes no Capital do Promotor");
        /////////////////////////////
        if(!isEmpty())
        {
            // The rounded sum must equal 100, so 33.33+33.33+33.34 passes. A total of 120 gets
            // both this message and the one below, while a total of 80 gets only this one.
            if (_lib.round(getSum("perc"))!=100.00)
                err_list.add_msg(new CHValid_Msg("100%","As participações no capital do promotor devem perfazer 100%"));
            
            ///// Incompletos
            for(int i=0; i<dados.size(); i++)
            {
                TabError[] e = isIncompletAll(i, getMask(i));
                for(int ii=0; e!=null && ii<e.length; ii++)
                    err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o", "Linha %L: %T - Neste caso não preenche"  ), e[ii].row, e[ii].col));
            }
            
            if (_lib.round(getSum("perc"))>100.00)
                err_list.add_msg(new CHValid_Msg("perc","A soma das percentagens dos varios participantes não pode ser superior a 100%"));
            
            // Repeated NIFs are reported once, as a single message for the whole table.
            if(!isUnique("nif_soc"))
                err_list.add_msg(new CHValid_Msg("nif_soc","Não podem existir NIF's repetidos"));
        }
        else err_list.add_msg(new CHValid_Msg("socios","Lista vazia"));
        
        return err_list;
    }
    
    // --------------------------------------------
    // Mascara de edicao para o Handler da Tabela
    // --------------------------------------------
    
    String getMask(int nRow)
    {
        StringBuffer mask=null;
	// Type "01" requires type, country, NIF, name and percentage. Type "08" requires the same
	// except the NIF.
	if(getColValue("tipo_soc",nRow).equals("01"))
	    mask = new StringBuffer("--R-RRR-R---");
	else
	    if(getColValue("tipo_soc",nRow).equals("08"))
		mask = new StringBuffer("--R-R-R-R---");
	else
        {
            // Every other type also requires CAE, turnover, assets and UTAs. The NIF is required
            // only when the country code is "PT".
            mask = new StringBuffer("--R-R-RRRRRR");
            String pais = dados.elementAt(nRow)[getColIndex("pais")];
            if (pais.equals("PT"))
                mask.setCharAt(getColIndex("nif_soc"),'R');
        }
        return mask.toString();
    }
}
