/*
 * Manages the installed-capacity grid on the PTrabalho page: 15 rows, each pairing a productive
 * area with a unit and capacity before candidacy and in the cruzeiro year, under a two-row grouped
 * header. Description columns are edited through combo boxes, and on_update writes the matching
 * code into the untitled code column beside each one. _filter_populate_area fills an area combo
 * filtered by the four type checkboxes on the ProjInd page. validar flags an empty table,
 * incomplete rows, and non-empty rows that lack a full unit/capacity pair.
 */
package fme;

//**************************
//*** CInstaladas        ***
//**************************
class CBTabela_CInstaladas extends CBTabela
{
    @Override
    public String getPagina() { return "PTrabalho"; }

    Frame_PTrabalho PAG=null;

    //-----------------------------------------------------------------
	CBTabela_CInstaladas()
	{			
		this.tag="CInstaladas";
        
        this.PAG = (Frame_PTrabalho)fmeFrame.Paginas.getPage("PTrabalho");
        
        // Without the page the constructor stops before building columns, leaving started false.
        if (this.PAG == null) return;                      
        this.PAG.getJTable_CInstaladas().setName("CInstaladas_Tabela");
        this.PAG.getJScrollPane_CInstaladas().setName("CInstaladas_ScrollPane");
        this.started=true;               
                
		//- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
		// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
		cols=new CHTabColModel[9];		
		// Code columns carry no title; each is followed by the titled description column that
		// on_update translates back into it.
		cols[0]=new CHTabColModel("area",null,true,true,false, null);
		cols[1]=new CHTabColModel("area_d","Área Produtiva", true, true,true, null);
        cols[2]=new CHTabColModel("qualif_p",null,true,true,false, null);
		cols[3]=new CHTabColModel("qualif_p_d","Unidade Pré-Candidatura", true, true,true, null);
		cols[4]=new CHTabColModel("n_qualif_p","Capacidade Pré-Candidatura", true, true,true, CFLib.VLD_NUM);
		cols[5]=new CHTabColModel("qualif_c",null,true,true,false, null);
		cols[6]=new CHTabColModel("qualif_c_d","Unidade Ano Cruzeiro", true, true,true, null);
		cols[7]=new CHTabColModel("n_qualif_c","Capacidade Ano Cruzeiro", true, true,true, CFLib.VLD_NUM);
		cols[8]=new CHTabColModel("n_ordem",null,true,false,false, null);
        
        // para cabecalho de 2 linhas
        this.ui=new GroupableTableHeaderUI();
        this.ui.setH(2,this.PAG.getJTable_CInstaladas());
        // Header positions count only the five titled columns: 0 is the area, 1-2 pre-candidacy,
        // 3-4 cruzeiro year. "Área Produtiva" spans both header rows, and each group title spans
        // two columns.
        this.ui.add_col(0,0,1,2,"Área Produtiva");
        this.ui.add_col(1,0,2,1,"Pré-Candidatura");
        this.ui.add_col(3,0,2,1,"Ano Cruzeiro");
        this.ui.add_col(1,1,1,1,"Unidade");
        this.ui.add_col(2,1,1,1,"Capacidade");
        this.ui.add_col(3,1,1,1,"Unidade");
        this.ui.add_col(4,1,1,1,"Capacidade");
        this.PAG.getJTable_CInstaladas().getTableHeader().setUI(this.ui);
        //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -        
        
        this.init_dados(15);
        this.init_handler(this.PAG.getJTable_CInstaladas());
        this.PAG.getJTable_CInstaladas().addKeyListener(new TableKeyListener(this));
        this.handler.width=this.PAG.getJScrollPane_CInstaladas().getWidth()-21;
		//- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        this.handler.set_col_comboF    (1,0.205,"L", CTabelas.AreaProd, 1,115);
		this.handler.set_col_comboS     (3,0.2,null, CTabelas.UniInd, 1, 100);
		this.handler.set_col_text   (4,0.2,"R");
		this.handler.set_col_comboS     (6,0.2,null, CTabelas.UniInd, 1, 100);
		this.handler.set_col_text   (7,0.2,"R");
	}

    void _filter_populate_area ( SteppedComboBox cboFiltered, int row ) {

		String area_d    = getColValue("area_d", row);

		// filter combo box
		if (  CBData.ProjInd.PAG.get_jCheckBox_Tipo_op1().isSelected() || 
			  CBData.ProjInd.PAG.get_jCheckBox_Tipo_op2().isSelected() || 
			  CBData.ProjInd.PAG.get_jCheckBox_Tipo_op3().isSelected() || 
			  CBData.ProjInd.PAG.get_jCheckBox_Tipo_op4().isSelected()    )    {
			// Each checked type sets one decimal digit, op1 the units and op4 the thousands, so
			// op1 plus op3 gives 101, which is padded below to "0101".
			int filter = 0;
 			if ( CBData.ProjInd.PAG.get_jCheckBox_Tipo_op1().isSelected()  ) filter +=   1;
			if ( CBData.ProjInd.PAG.get_jCheckBox_Tipo_op2().isSelected()  ) filter +=  10;
			if ( CBData.ProjInd.PAG.get_jCheckBox_Tipo_op3().isSelected()  ) filter += 100;
			if ( CBData.ProjInd.PAG.get_jCheckBox_Tipo_op4().isSelected()  ) filter += 1000;
			
			StringBuilder sb = new StringBuilder();
			sb.append( filter );
			while ( sb.length() < 4 )  { sb.insert(0, "0"); }

			// The four-digit mask is applied through set_filterProd with argument 2; with nothing
			// checked the combo is cleared instead.
			CTabelas.AreasProdF1.set_filterProd(2, sb.toString() );
		} 
		else {
			// se nao foi escolhida nenhum parametro, limpar combo
			CTabelas.AreasProdF1.clear_combo();
		} 		
		// The row's current area_d is passed along with the combo, whether it was filtered or
		// cleared.
		CTabelas.AreasProdF1._populateComboBox(cboFiltered, area_d);
    }
    
	//----------------------------- table -------------------------------- //
	void on_update(String colname, int nRow, String v){
		// lookup(1, v, 0) finds the entry whose column 1 equals the chosen description and returns
		// its column 0 code.
		if(colname.equals("area_d")) {
			String area = CTabelas.AreaProd.lookup(1,v,0); 
			setColValue("area",nRow,area);
		}	
		if(colname.equals("qualif_p_d")) {
			String qualif = CTabelas.UniInd.lookup(1,v,0); 
			setColValue("qualif_p",nRow,qualif);
			}	
		if(colname.equals("qualif_c_d")) {
			String qualif = CTabelas.UniInd.lookup(1,v,0); 
			setColValue("qualif_c",nRow,qualif);
			}						
        // Column 8 is n_ordem, renumbered after every edit.
        this.numerar( 8 );
	}	
	
    //----------------------------- validations stuff -------------------- //    
    CHValid_Grp validar( CHValid_Grp err_list )
    {
        // Ends any cell edit in progress so its value is in dados before checking.
        this.handler.stop_editing();

        int i,ii;	
        TabError ee[];
		// - - - - - - - - - - - - - - - - - - - - 
        if(err_list==null) err_list=new CHValid_Grp(this,"Capacidades Instaladas");            
        if(isEmpty())
        {
             err_list.add_msg( new CHValid_Msg("CInstaladas","Lista vazia") );
        }            
		// - - - - - - - - - - - - - - - - - - - - 
		// parte incompleta
		// - - - - - - - - - - - - - - - - - - - - 
        for(i=0; i<dados.size();i++)
        {
            // Every row is checked with the same mask.
            String mask="-R-----";
            ee=isIncompletAll(i,mask);
            for(ii=0;ee!=null && ii<ee.length;ii++)
            {
                    // TabError.msg fills the %L, %T and %o placeholders for each incomplete cell,
                    // and the message keeps that cell's row and column.
                    err_list.add_msg( new CHValid_Msg("incomplet", ee[ii].msg("Linha %L incompleta: %T - %o"),ee[ii].row,ee[ii].col) );
            }
            // se a row nao esta vazia, pelo menos um par unidade/capacidade tem que ser preenchido
            boolean one_at_least = false;
			// A non-empty row passes only if qualif_p and n_qualif_p are both set, or qualif_c and
			// n_qualif_c are both set. For example, a unit code with no capacity in both groups
			// fails.
			if ( ! isRowEmpty(i) )  {
				// check pre-candidatura
				if ((getColValue("qualif_p", i).isEmpty()==false) && (getColValue("n_qualif_p", i).isEmpty()==false)) { one_at_least = true; }
				// check ano cruzeiro
				if ((getColValue("qualif_c", i).isEmpty()==false) && (getColValue("n_qualif_c", i).isEmpty()==false)) { one_at_least = true; }
				if (! one_at_least )  {
					// The row number shown is 1-based.
					err_list.add_msg( new CHValid_Msg("incomplet", "Linha " + (i+1) + " incompleta: Pelo menos um par Unidade/Capacidade tem que tar preenchido!") );
				}
			}
		}
		return err_list;
    }
}
