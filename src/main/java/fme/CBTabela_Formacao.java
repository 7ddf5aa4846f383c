/*
 * Edits the list of training actions, which starts with 16 rows. Each row has a designation, a
 * content and a sector picked from combo lists, a participant count, hours and an amount. Picks
 * made in the description columns are turned into codes kept in hidden columns. The order number
 * in column 0 is renumbered after every edit and after each row delete, move or copy that
 * succeeds. validar reports incomplete rows, and reports an empty list only when the investment
 * table holds a nonzero eligible amount under class "140".
 */
package fme;

class CBTabela_Formacao extends CBTabela
{
   public String getPagina()
   {
      return "Formacao";
   }

   /**
    * Stays null when the page is not registered; the constructor then stops and started stays
    * false.
    */
   Frame_Formacao PAG=null;

   CBTabela_Formacao()
   {
      tag="Formacao";

      PAG=(Frame_Formacao)fmeFrame.Paginas.getPage("Formacao");
      if (PAG==null) return;
      started=true;

      //Inicialização da tabela
      cols=new CHTabColModel[9];
      cols[0]=new CHTabColModel("n_ordem","Nº",true,false,true,null);
      cols[1]=new CHTabColModel("design","Designação",true,true,true,null);
      // Columns 2 and 5 hold the codes behind the descriptions shown in columns 3 and 6.
      cols[2]=new CHTabColModel("accao",null,true,false,false,null);
      cols[3]=new CHTabColModel("accao_d","Conteúdo<br>da Acção",true,true,true,null);
      cols[4]=new CHTabColModel("n_part","Nº Parti-<br>cipantes",true,true,true,CFLib.VLD_INT);
      cols[5]=new CHTabColModel("sector",null,true,false,false,null);
      cols[6]=new CHTabColModel("sector_d","Sector de Actividade",true,true,true,null);
      cols[7]=new CHTabColModel("n_horas","Nº de<br>horas",true,true,true,CFLib.VLD_INT);
      cols[8]=new CHTabColModel("montante","Investimento",true,true,true,CFLib.VLD_VALOR);

      init_dados(16);

      PAG.getJTable_Formacao().setName("form_Tabela");
      PAG.getJScrollPane_Formacao().setName("form_ScrollPane");
      init_handler(PAG.getJTable_Formacao());
      PAG.getJTable_Formacao().addKeyListener(new TableKeyListener(this));
      handler.width=PAG.getJScrollPane_Formacao().getWidth()-21;

      handler.set_col_text(0,0.055,"C");
      handler.set_col_text(1,0.300,null);
      handler.set_col_comboS(3,0.300,null,CTabelas.ContFormacao,1,250);
      handler.set_col_text(4,0.105,"R");
      handler.set_col_comboS(6,0.245,null,CTabelas.SectActForm,1,250);
      handler.set_col_text(7,0.105,"R");
      handler.set_col_text(8,0.150,"R");
   }

   boolean on_del_row()
   {
      // Renumbers only when the base operation succeeded; a false result is passed on untouched.
      if (!super.on_del_row()) return false;
      numerar(0);
      return true;
   }

   boolean on_up_row()
   {
      if (!super.on_up_row()) return false;
      numerar(0);
      return true;
   }

   boolean on_copy_row()
   {
      if (!super.on_copy_row()) return false;
      numerar(0);
      return true;
   }

   void on_update(String colname,int nRow,String v)
   {
      if (colname.equals("accao_d"))
      {
         // The value that lookup returns for the picked text is stored in the hidden accao column;
         // sector_d below does the same with SectActForm.
         String accao=CTabelas.ContFormacao.lookup(1,v,0);
         setColValue("accao",nRow,accao);
      }
      if (colname.equals("sector_d"))
      {
         String sector=CTabelas.SectActForm.lookup(1,v,0);
         setColValue("sector",nRow,sector);
      }
      numerar(0);
      handler.j.repaint();
   }

   CHValid_Grp validar(CHValid_Grp err_list)
   {
      if (err_list==null) err_list=new CHValid_Grp(this,"Acções de Formação");

      // An empty list is an error only when analisar finds an eligible class-"140" investment.
      if (isEmpty() && analisar())
         err_list.add_msg(new CHValid_Msg("local","Lista vazia"));

      for(int i=0;i<dados.size();i++)
      {
         // One character per column: R at each visible column and '-' at hidden columns 2 and 5.
         String mask="RR-RR-RRR";
         TabError[] e=isIncompletAll(i,mask);
         for(int ii=0;e!=null && ii<e.length;ii++)
            if (e[ii].col!=getColIndex("n_part"))
               err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
            else
               err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: Nº Participantes - %o")));
      }

      return err_list;
   }

   /**
    * Returns true only when QInv has a non-empty row whose classe is "140" and whose elegivel is
    * nonzero. An empty QInv, or one with no such row, gives false.
    */
   private boolean analisar()
   {
      CBTabela_QInv qinv=CBData.QInv;

      if(!qinv.isEmpty())
      {
         for(int i=0;i<qinv.dados.size();i++)
         {
            if(!qinv.isRowEmpty(i))
            {
               if(!qinv.isColEmpty("classe") && qinv.getColValue("classe",i).equals("140"))
               {
                  if(!qinv.isColEmpty("elegivel") && _lib.to_double(qinv.getColValue("elegivel",i))!=0)
                     return true;
               }
            }
         }
      }
      else return false;

      return false;
   }
}
