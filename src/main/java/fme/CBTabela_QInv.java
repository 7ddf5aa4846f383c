/*
 * Builds and validates the investment table on the QInv page, where each row is one acquisition
 * with units, designation, capacity, acquisition month, investment and eligible amounts,
 * component, classification and establishment. Each hidden code column sits next to the visible
 * description the user picks. on_update fills the code from the description, or the concelho from
 * the establishment, then renumbers rows, recomputes the eligible-investment flag in analisar and
 * reruns the project calculations. The two _filter_populate methods narrow the component and
 * classification lists to the project's operation types and the row's component. validar checks
 * completeness through getMask, checks acquisition months against the project dates, and checks
 * eligible against investment.
 */
package fme;

import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;

/*
 * Implementação da Tabela: Quadro de Investimentos
 */

class CBTabela_QInv extends CBTabela
{
    public String getPagina() {return "QInv";}

/**
 * Combo editor of the establishment column, as returned by set_col_comboD.
 */
JComboBox cboEstabs=null;

Frame_QInv PAG=null;

CBTabela_QInv() 
{ tag = "Inv";

  PAG = (Frame_QInv) fmeFrame.Paginas.getPage("QInv");

  // Without the QInv page nothing is built and started stays false.
  if (PAG == null) return;

  PAG.getJTable_QInv().setName("QInv_Tabela");
  PAG.getJScrollPane_QInv().setName("QInv_ScrollPane");

  started = true;

  // The code columns unicap, componente, classe and concelho are hidden; their visible _d partners
  // hold the descriptions.
  cols = new CHTabColModel[16];

  cols[0] = new CHTabColModel("n_ordem","N\u00ba no<br>Dossier",true,false,true,null);
  cols[1] = new CHTabColModel("unidades","N\u00ba de<br>Unidades",true,true,true,CFLib.VLD_INT);
  cols[2] = new CHTabColModel("descricao","Designa\u00e7\u00e3o",true,true,true,null);
  cols[3] = new CHTabColModel("unicap", null, true, true, false ,null);
  cols[4] = new CHTabColModel("unicap_d","Unidade de<br>Capacidade",true,true,true,null);
  cols[5] = new CHTabColModel("quantidade","Capacidade",true,true,true,CFLib.VLD_VALOR);
  cols[6] = new CHTabColModel("calendario","Aquisi\u00e7\u00e3o<br>(aaaa-mm)",true,true,true,CFLib.VLD_ANO_MES);
  cols[7] = new CHTabColModel("montante","Investimento",true,true,true,CFLib.VLD_VALOR_0);
  cols[8] = new CHTabColModel("elegivel","Eleg\u00edvel",true,true,true,CFLib.VLD_VALOR_0);
  
  //codigo + descricao = 2 colunas
  cols[9] = new CHTabColModel("componente",null,true,true,false,null);
  cols[10] = new CHTabColModel("componente_d","Componente",true,true,true,null);
  cols[11] = new CHTabColModel("classe",null,true,true,false,null);
  cols[12] = new CHTabColModel("classe_d","Classifica\u00e7\u00e3o",true,true,true,null);
  
  cols[13] = new CHTabColModel("n_estab","Local",true,true,true,null);
  cols[14] = new CHTabColModel("concelho",null,true,true,false,null);
  cols[15] = new CHTabColModel("concelho_d","Concelho",true,false,true,null);

  init_dados(16);
  init_handler(PAG.getJTable_QInv());

  PAG.getJTable_QInv().addKeyListener(new TableKeyListener(this));

  handler.width = PAG.getJScrollPane_QInv().getWidth();

  handler.set_col_text(0,0.065,"C");
  handler.set_col_text(1,0.080,"R");
  handler.set_col_text(2,0.235,null);
   
  handler.set_col_comboS(4,0.105,null,CTabelas.UniInd,1,100);
  handler.set_col_text(5,0.115,"R");
  handler.set_col_text(6,0.100,"C");
  handler.set_col_text(7,0.135,"R");
  handler.set_col_text(8,0.135,"R");
   
  handler.set_col_comboF(10,0.250,null,CTabelas.Componente,1,500);
  handler.set_col_comboF(12,0.275,null,CTabelas.DespInd,1,500);
  
  cboEstabs = handler.set_col_comboD(13,0.075,"C",CTabelas.EstabInd,0,200);
  handler.set_col_text(15,0.200,null);
  
  PAG.setComponentSize(df_nlines, cols.length);
}

void _filter_populate_classe(SteppedComboBox cboFiltered,int row)
{ //Obter o valor do ComboBox ACTIVO. (Despesa Investimento)
    // With no component chosen, the filtered classification table stays cleared. Otherwise the
    // row's component code is mapped through Componente column 0 to its column 2 value, and only
    // classifications whose column 2 matches are kept. The row's current classification
    // description is passed along when the combo is filled.
    String classe_d = getColValue("classe_d",row);
    CTabelas.DespIndF1.clear_combo();
    if(getColValue("componente_d",row).equals("")) //Se nao seleccionou o componente
    { CTabelas.DespIndF1.clear_combo();
    }
    else  //Se seleccionou o componente
    { //Obter o codigo do ComboBox NAO ACTIVO. (Componente)
    	String comp = getColValue("componente",row);
    	String cod_comp = CTabelas.Componente.lookup(0,comp,2);
        CTabelas.DespIndF1.set_filterProd(2,cod_comp);
    }
    CTabelas.DespIndF1._populateComboBox(cboFiltered,classe_d);
}

void _filter_populate_componente(SteppedComboBox cboFiltered, int row)
  {  //Obter o valor do ComboBox ACTIVO. (Componente de Investimento)
     String componente_d = getColValue("componente_d",row);
     if( CBData.ProjInd.PAG.get_jCheckBox_Tipo_op1().isSelected()
      || CBData.ProjInd.PAG.get_jCheckBox_Tipo_op2().isSelected()
      || CBData.ProjInd.PAG.get_jCheckBox_Tipo_op3().isSelected()
      || CBData.ProjInd.PAG.get_jCheckBox_Tipo_op4().isSelected()) // Validar se disjuntiva seleccionada quanto ao tipo de reabilitação
     { int filter=0;
       if( CBData.ProjInd.PAG.get_jCheckBox_Tipo_op1().isSelected() ) filter++;
       if( CBData.ProjInd.PAG.get_jCheckBox_Tipo_op2().isSelected() ) filter+=10;
       if( CBData.ProjInd.PAG.get_jCheckBox_Tipo_op3().isSelected() ) filter+=100;
       if( CBData.ProjInd.PAG.get_jCheckBox_Tipo_op4().isSelected() ) filter+=1000;
       StringBuilder sb = new StringBuilder(); sb.append(filter);
       while(sb.length()<4) sb.insert(0,"0");
       CTabelas.ComponenteF1.set_filterProd(2,sb.toString());
     }
     else {
    	 // With no operation type ticked, the filtered component table is cleared instead.
    	 CTabelas.ComponenteF1.clear_combo();
     }
    
	 CTabelas.ComponenteF1._populateComboBox(cboFiltered,componente_d);
	 
  }


boolean on_del_row() 
   { if (!super.on_del_row()) return false;
     // The deleted row may have been the one marking eligible investment, so the flag is
     // recomputed before renumbering.
     analisar();
     numerar(0); return true; // Numeros de ordem
   }

/**
 * Moving a row changes positions, so the order numbers in column 0 are rebuilt.
 */
boolean on_up_row()
{ if (!super.on_up_row()) return false;
  // Numeros de ordem
  numerar(0); return true;
}

/**
 * A copied row would otherwise duplicate its source's order number.
 */
boolean on_copy_row()
{ if (!super.on_copy_row()) return false;
  // Numeros de ordem
  numerar(0); return true;
}
/**
 * Linear search by equals that returns true on the first match.
 */
private boolean exists(Vector<String> v, String s)
{ for (String str : v)
	if (str.equals(s)) return true;
  return false;
}
//Limpa o Componente de Investimento (e a classificacao) das linhas cujo componente esta na lista
void clearComponente(Vector<String> v)
{
	// For each row whose component code is in v, the component and classification are reset to the
	// codes whose description is empty and both descriptions are blanked, because a classification
	// depends on its component.
	for (int i = 0; i < dados.size(); i++)
	{
		if (exists(v, getColValue("componente",i)))
		{ String componente = CTabelas.Componente.lookup(1,"",0);
		  setColValue("componente", i, componente);
		  setColValue("componente_d", i, "");
		
		  String classe = CTabelas.DespInd.lookup(1,"",0);
	  	  setColValue("classe", i, classe);
	  	  setColValue("classe_d", i, "");
		}
	}
}

void on_update(String colname, int nRow, String v)
{ if (colname.equals("unicap_d"))      //quando escolhe algo no combo
   { String unicap = CTabelas.UniInd.lookup(1,v,0);
	 setColValue("unicap", nRow, unicap);
   }
   // Changing the component also resets the classification, since that was picked from a list
   // filtered by the old component.
   if (colname.equals("componente_d"))   //actualizar o codigo e limpar a classificacao
   { String componente = CTabelas.Componente.lookup(1,v,0);
	 setColValue("componente", nRow, componente);
	 String classe = CTabelas.DespInd.lookup(1,"",0);
	 setColValue("classe", nRow, classe);
	 setColValue("classe_d", nRow, "");
   }
   if (colname.equals("classe_d"))
   { String classe = CTabelas.DespInd.lookup(1,v,0);
     setColValue("classe", nRow, classe);
   }
   if (colname.equals("n_estab"))
   { String concelho = CTabelas.EstabInd.lookup(0,v,2);
	  setColValue("concelho", nRow, concelho);
	  on_update("concelho", nRow, concelho);
   }
   if (colname.equals("concelho"))
   {
   String concelho_d = CTabelas.Concelhos.lookup(0,v,1);
   setColValue("concelho_d",nRow,concelho_d);
   }

   // Runs after every edit, so order numbers, the eligibility flag and the project totals are
   // refreshed whatever column changed.
   numerar(0);
   
   analisar();
   
   CBData.calc_dados_proj_ind();

   handler.j.repaint();
}

// Verificar se existe a despesa elegivel seleccionada ou não
private void analisar()
{
 // Becomes true when any non-empty row has classification code "20" and a non-blank eligible
 // amount; the loop stops at the first such row.
 boolean isInvestEleg = false;
 if (!isEmpty())
 for (int i=0;i<dados.size();i++)
 {if (!isRowEmpty(i))
  {if(getColValue("classe",i).equals("20") && getColValue("elegivel",i).length()>0)
   			{isInvestEleg = true;
   			break;}
  
  }

 }

 // The flag is written as "1" or "0" only when the Doc3 table has been started.
 if (CBData.Doc3.started)	// Doc3072
    CBData.Doc3.getByName("doc_3072").setStringValue(isInvestEleg?"1":"0");
}

CHValid_Grp validar(CHValid_Grp err_list)
{ 
  /**********************************************************************
   * Ponto 1. Linhas Tabela
   * - Existencia de Designação quando preenchida a linha 
   */
  handler.stop_editing();
  if (err_list == null)
    err_list = new CHValid_Grp(this,"Classificação dos Investimentos");
  // An empty table gets a message, but the row loop still runs.
  if (isEmpty())
  {
	err_list.add_msg(new CHValid_Msg("q_invest","Lista vazia"));
  }

  for (int i=0;i<dados.size();i++)
   {
	 String mask = getMask(i);
	 TabError[] e = isIncompletAll(i,mask);
     for (int ii=0;e!=null && ii<e.length;ii++)
	   err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
     
    /*****************************************************************************
     * Calendarizacao da aquisicao igual ou posterior a data de inicio do investimento
     * e anterior a data de fim do projecto
     */
     if (!CBData.ProjInd.getByName("data_inicio").isEmpty())
     { Date data_inicio = CFLib.VLD_DATA.parse_date(CBData.ProjInd.getByName("data_inicio").v.substring(0,8)+"01");  // 1º dia do mês de início
       Date dt_qi = data_inicio;
       String sdate = dados.elementAt(i)[CBData.QInv.getColIndex("calendario")];
       // Only values of exactly seven characters (aaaa-mm) are checked; they become the first day
       // of that month. Any other length skips this check.
       if (sdate.length() == 7)
       { sdate += "-01";
         dt_qi = CFLib.VLD_DATA.parse_date(sdate);
         if (dt_qi.before(data_inicio))
       	   err_list.add_msg(new CHValid_Msg("data_inicio","Linha "+(i+1)+": Calendarização Ano-Mês anterior à Data de Início do Investimento"));
       }
     }

     if (!CBData.ProjInd.getByName("data_fim").isEmpty())
     { Date data_fim = CFLib.VLD_DATA.parse_date(CBData.ProjInd.getByName("data_fim").v);
       Date dt_qi = data_fim;
       String sdate = dados.elementAt(i)[CBData.QInv.getColIndex("calendario")];
       if (sdate.length() == 7)
       { sdate += "-01";
         dt_qi = CFLib.VLD_DATA.parse_date(sdate);
         // The comparison uses the first day of the acquisition month, so an acquisition in the
         // end month passes even when the end date falls early in that month.
         if (data_fim.before(dt_qi))
       	   err_list.add_msg(new CHValid_Msg("data_fim","Linha "+(i+1)+": Calendarização Ano-Mês posterior à Data de Fim do Investimento"));
       }
     }
     
     /*****************************************************************************
      * Validação do limite do Elegível e Investimento da tabela
      * (comparacao dos valores arredondados)
      */
     double eleg = _lib.to_double(CBData.QInv.dados.elementAt(i)[CBData.QInv.getColIndex("elegivel")]);
     double inv = _lib.to_double(CBData.QInv.dados.elementAt(i)[CBData.QInv.getColIndex("montante")]);
	     if (_lib.round(eleg) > _lib.round(inv))
       		err_list.add_msg(new CHValid_Msg("elegivel","Linha "+(i+1)+": o Elegível não pode ser superior ao Investimento"));
   }

  return err_list;			
}
/**
 * One mask character per column, 16 in all, with R for shown columns and - for hidden ones. With
 * the constructor's columns this gives "RRR-RRRRR-R-RR-R", or "RRR-R-RRR-R-RR-R" when capacity is
 * not required.
 */
private String getMask(int nRow)
{ StringBuffer mask = new StringBuffer();
  for (int i=0;i<5;i++) // mask from first cols 5
	if (cols[i].visible) mask.append("R");
	else  mask.append("-");
  // Unit code "12" makes capacity (column 5) optional.
  if (getColValue("unicap",nRow).equals("12")) mask.append("-");   // capacidade nao obrigatoria
  else mask.append("R");
  for (int i=6;i<cols.length;i++)
    if (cols[i].visible) mask.append("R");
	else  mask.append("-");
  return mask.toString(); 
} 
}
