/*
 * Binds a list of agricultural investment lines to the QInvAgr page's JTable. The constructor
 * defines sixteen column models, sizes the columns and attaches combo, check and text editors.
 * Edits reach on_update, which turns a chosen description into its code through the CTabelas
 * lookups, renumbers the rows and recomputes project data through CBData. The row hooks keep the
 * page's enabled state, the order numbers and the per-row GEO files in step. getMask derives each
 * row's edit mask from attributes of its rubric in DespAgr, and validar checks every row against
 * that mask.
 */
package fme;

import java.io.File;

import javax.swing.JComboBox;

//////////////////////////////////////////
// Gestao CArrayList -> CJTable Interface
//////////////////////////////////////////
class CBTabela_QInvAgr extends CBTabela
{
    /**
     * Devolve o identificador da pagina associada a tabela
     */
    @Override
    
    public String getPagina(){ return "QInvAgr"; }
    
    ///////////////////
    JComboBox cboEstabs = null;
    Frame_QInvAgr PAG   = null;
    ///////////////////
    
    CBTabela_QInvAgr()
    {
        tag   = "QInvAgr";
        // If the page is not registered, the constructor stops here and started stays false, so no
        // columns, data or handler are set up.
        PAG   = (Frame_QInvAgr)fmeFrame.Paginas.getPage("QInvAgr");
        if (PAG==null) return;
        started = true;
        
        //////// Colunas ///////////
        cols = new CHTabColModel[16];
        // Code and description come in pairs (rubinv/rubinv_d, aplic/aplic_d, unidade/unidade_d).
        // The code column has a null header, and on_update fills it from the description the user
        // picks.
        cols[0] = new CHTabColModel("n_ordem","Nº no<br>Dossier",true,false, true,null);
        cols[1] = new CHTabColModel("design","Designação",true,true, true,null);
        cols[2] = new CHTabColModel("rubinv",null,true,false, false,null);
        cols[3] = new CHTabColModel("rubinv_d","Rubrica de<br>Investimento",true,true, true,null);
        cols[4] = new CHTabColModel("aplic",null,true,false, false,null);
        cols[5] = new CHTabColModel("aplic_d","Tipo de<br>Investi\u00ad<br>mento",true,true, true,null);
        cols[6] = new CHTabColModel("montante","Investimento<br>Total",true,true, true, CFLib.VLD_VALOR_0);
        cols[7] = new CHTabColModel("elegivel","Investimento<br>Elegível",true,true, true, CFLib.VLD_VALOR_0);
        cols[8] = new CHTabColModel("residual","Valor<br>Residual",true,true, true, CFLib.VLD_VALOR_0);
        cols[9] = new CHTabColModel("n_estab","Nº do<br>Local",true,true, true,null);
        cols[10] = new CHTabColModel("geo","GEO",true,false, true,null);
    	// geo shows as a check box. geo_dir holds a file path relative to fmeMain.entrada, which
    	// on_del_row uses to delete the file.
    	cols[10].is_check = true;
        cols[11] = new CHTabColModel("geo_dir","Cartografia [GEO]",true,true, false,null);
        cols[12] = new CHTabColModel("unidade",null,true,true, false,null);
        cols[13] = new CHTabColModel("unidade_d","Unidade",true,true, true,null);
        cols[14] = new CHTabColModel("quantidade","Quant.",true,true, true,CFLib.VLD_VALOR);
        cols[15] = new CHTabColModel("calendario","Realização<br>(aaaa-mm)",true,true, true,CFLib.VLD_ANO_MES);
        
        //////// Dados ///////////
        init_dados(14);
        
        init_handler(PAG.getJTable_QInvAgr());
        PAG.getJTable_QInvAgr().setName("QInvAgr");
        PAG.getJTable_QInvAgr().addKeyListener(new TableKeyListener(this));
        
        //////// Listas de Escolha  ///////////
        handler.width = PAG.getJScrollPane_QInvAgr().getWidth()-21;
        
        // The second argument is the column's relative width. Columns 2, 4, 11 and 12 get no
        // editor here.
        handler.set_col_text(0,0.075, "C");
        handler.set_col_text(1,0.250, null);
        handler.set_col_comboS(3,0.280, null, CTabelas.DespAgr,1,680);
        handler.set_col_comboF(5,0.100, null, CTabelas.GenEsp,1,0);
        handler.set_col_text(6,0.150, "R");
        handler.set_col_text(7,0.150, "R");
        handler.set_col_text(8,0.150, "R");
        // The combo for the location column is kept in cboEstabs so it stays reachable after
        // construction.
        cboEstabs = handler.set_col_comboD(9,0.075, "C", CTabelas.EstabAgr,0,200);
        handler.set_col_check(10,0.070);
        handler.set_col_comboS(13, 0.140, null, CTabelas.UniExp,1, 120);
        handler.set_col_text (14,0.120, "R");
        handler.set_col_text (15,0.100, "C");
    }
    
    /**
     * Refills the aplic_d combo for one row. If the row's rubric has "M" in DespAgr column 2, the
     * GenEspF1 filter is cleared; otherwise clear_combo is called. The combo is then populated
     * with the row's current aplic. getMask uses the same "M" test.
     */
    void _filter_populate_aplic(SteppedComboBox cboFiltered, int row)
    {
	String rubinv = getColValue("rubinv", row);
	String aplic = getColValue("aplic", row);
	
	// The length check skips the DespAgr lookup when the row has no rubric yet.
	if(rubinv.length() != 0 && CTabelas.DespAgr.lookup(0, rubinv, 2).equals("M")) 
	    CTabelas.GenEspF1.clear_filter();
	else
	    CTabelas.GenEspF1.clear_combo();
	
	CTabelas.GenEspF1._populateComboBox(cboFiltered, aplic);
    }
    
    void on_set_geo()
    {
        CBData.on_set_geo(this);
        PAG.enable_QInvAgr();
    }
    
    @Override
    public void clear()
    {
        CBData.clear_geo(this);
        PAG.enable_QInvAgr();
        super.clear();
    }
    
    @Override
    boolean on_del_row()
    {
        /// Apagar ficheiro GEO da linha
        int n = handler.j.getSelectedRow();
	int m = handler.j.getRowCount();
        String geo_dir = (n<m && n!=-1)? getColValue("geo_dir",n) : "";
        
        if(!super.on_del_row()) return false;
        
        // The GEO file is deleted only when the row deletion succeeded and the row had a file
        // path.
        if(geo_dir.length()>0)
            fmeMain.delete(fmeMain.entrada + File.separator + geo_dir);
        PAG.enable_QInvAgr();
        numerar(0);
        analisar();
        return true;
    }
    
    @Override
    boolean on_ins_row()
    {
        if(!super.on_ins_row()) return false;
        PAG.enable_QInvAgr();
        return true;
    }
    
    
    @Override
    boolean on_up_row()
    {
        if(!super.on_up_row()) return false;
        PAG.enable_QInvAgr();
        numerar(0);
        return true;
    }
    
    
    @Override
    boolean on_copy_row()
    {
        // The selection is read before copying. The copy is taken to sit at n+1, and its GEO
        // fields are blanked so that deleting the copy does not delete the original row's file.
        int n = handler.j.getSelectedRow();
        if(!super.on_copy_row()) return false;
        n++;
        setColValue("geo_dir",n,"");
        setColValue("geo",n,"");
        numerar(0);
        return true;
    }
    
    
    ///////////////////////////
    // Regras de Negocio
    ///////////////////////////
    
    void analisar()
    {
        //////////////////////////////////////////
        // Quais as obras a fazer?
        //////////////////////////////////////////
        
        String construcoes = "0"; // Construcoes Gerais
        String inst_anim   = "0"; // Inst Animais
        String etar        = "0"; // ETAR
        String barragens   = "0"; // Construcoes/Recuperacoes de Barragens
        String charcas     = "0"; // Construcoes/Recuperacoes de Charcas
        
        int cod;
        int c = getColIndex("rubinv");
        
        for(int i=0;i<dados.size();i++)
        {
            String[] row = dados.elementAt(i);
            if (row[c].length()>0)
            {
                // Rubric codes are parsed as integers, so a non-numeric code throws
                // NumberFormatException. Code 100 flags barragens and 110 flags charcas. Any code
                // from 230 to 309 flags construcoes, and 290 also flags inst_anim while 250 or 270
                // also flags etar. For example, 270 sets both etar and construcoes.
                cod = Integer.parseInt(row[c]);
                if (cod==100) barragens      = "1";
                if (cod==110) charcas        = "1";
                if (cod>=230 && cod<310)
                {
                    if(cod==290) inst_anim   = "1";
                    if(cod==270) etar        = "1";
                    if(cod==250) etar        = "1";
                    construcoes   = "1";
                }
            }
        }
    }
    
    //////////////////////////////////////////////////
    // Eventos na Tabela
    //////////////////////////////////////////////////
    
    @Override
    void on_update(String colname, int nRow, String v)
    {
        if (colname.equals("rubinv_d"))
        {
            // Finds v in DespAgr column 1 (the description) and stores column 0 (the code) in the
            // hidden rubinv cell.
            String rubinv = CTabelas.DespAgr.lookup(1,v,0);
            setColValue("rubinv",nRow,rubinv);
        }
        
        if (colname.equals("aplic_d"))
        {
            String aplic = CTabelas.GenEsp.lookup(1,v,0);
            setColValue("aplic",nRow,aplic);
        }
        
        if (colname.equals("unidade_d"))
        {
            String unidade = CTabelas.UniExp.lookup(1,v,0);
            setColValue("unidade",nRow,unidade);
        }
        
        // Every edit, whatever the column, renumbers the rows, reruns analisar, recomputes project
        // data and repaints so that dependent cells refresh.
        numerar(0);  // re-numerar
        analisar();
        CBData.calc_dados_proj_agr();
		handler.j.repaint();
    }
    
    
    CHValid_Grp validar(CHValid_Grp err_list)
    {
        /////////////////////////////
        if (err_list==null) err_list = new CHValid_Grp(this, "Investimentos em Explorações Agrícolas");
        /////////////////////////////
        if(isEmpty()) err_list.add_msg(new CHValid_Msg("n_ordem","Lista vazia"));
        /////////////////////////////
        for(int i=0; i<dados.size(); i++)
        {
            // Each row is checked against its own mask, so which columns must be filled in depends
            // on the row's rubric.
            TabError[] e = isIncompletAll(i, getMask(i));
            for(int ii=0; e!=null && ii<e.length; ii++)
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o", "Linha %L: %T - Neste caso não preenche"  )));
        }
        return err_list;
    }
    
    /////////////////////////////
    // Mascara de edicao dinamica
    /////////////////////////////
    
    String getMask(int nRow)
    {
        // The mask has one character per column, sixteen in all. Columns marked 'R' (design,
        // rubinv_d, aplic_d, the three amounts, n_estab, geo_dir, unidade_d, quantidade,
        // calendario) are checked for completeness.
        StringBuffer mask = new StringBuffer("-R-R-RRR-R-R-RRR");
        String rubinv = dados.elementAt(nRow)[getColIndex("rubinv")];
        
	// When the rubric's DespAgr column 2 is not "M", aplic_d becomes 'N'. When its column 3 is not
	// "S", geo_dir drops to '-'. For example, a rubric with "M" and "S" keeps the base mask
	// unchanged.
	if(!CTabelas.DespAgr.lookup(0, rubinv, 2).equals("M")) // permite filtrar
	    mask.setCharAt(getColIndex("aplic_d"),'N');
        
	if(!CTabelas.DespAgr.lookup(0, rubinv, 3).equals("S"))
	    mask.setCharAt(getColIndex("geo_dir"),'-');
	
        return mask.toString();
    }
}
