/*
 * Edits the list of agricultural investment locations. Each row gives a place, municipality,
 * parish, sector, farming activity, type, an optional cartography folder, an area and a quality
 * certification, with codes kept in hidden columns beside the description columns. The parish and
 * activity combos are filtered by the row's municipality and sector codes. Every edit renumbers
 * the non-empty rows, then passes the old and new numbers to the parcels, animals, investment and
 * production tables, which refer to a location by n_estab. validar checks each location's area
 * against the sum of its parcels in CBData.Parcelas.
 */
package fme;

import java.io.File;

class CBTabela_LocalAgr extends CBTabela
{
   public String getPagina()
   {
      return "ProjAgr";
   }

   Frame_ProjAgr PAG=null;

   CBTabela_LocalAgr()
   {
      tag="Estabs";

      PAG=(Frame_ProjAgr)fmeFrame.Paginas.getPage("ProjAgr");
      if (PAG==null) return;
      started=true;

      //Inicialização da tabela
      cols=new CHTabColModel[16];
      // Even indexes 2–10 hold the codes behind the description beside them. geo_dir holds a
      // folder name, which on_del_row and validar read.
      cols[0]=new CHTabColModel("n_estab","Nº do<br>Local",true,false,true,null);
      cols[1]=new CHTabColModel("localidade","Designação",true,true,true,null);
      cols[2]=new CHTabColModel("concelho",null,true,false,false,null);
      cols[3]=new CHTabColModel("concelho_d","Concelho",true,true,true,null);
      cols[4]=new CHTabColModel("freguesia",null,true,false,false,null);
      cols[5]=new CHTabColModel("freguesia_d","Freguesia",false,true,true,null);
      cols[6]=new CHTabColModel("sector",null,true,false,false,null);
      cols[7]=new CHTabColModel("sector_d","Sector de<br>Actividade",true,true,true,null);
      cols[8]=new CHTabColModel("activ",null,true,false,false,null);
      cols[9]=new CHTabColModel("activ_d","Actividade<br>Agrícola",true,true,true,null);
      cols[10]=new CHTabColModel("tipo",null,true,false,false,null);
      cols[11]=new CHTabColModel("tipo_d","Tipologia",true,true,true,null);
      cols[12]=new CHTabColModel("geo","GEO",true,false,true,null);cols[12].is_check=true;
      cols[13]=new CHTabColModel("geo_dir","Cartografia [GEO]",true,true,false,null);
      cols[14]=new CHTabColModel("area","Área<br>(ha)",true,true,true,CFLib.VLD_VALOR);
      cols[15]=new CHTabColModel("qual","Certificação<br>de Qualidade",true,true,true,null);

      init_dados(12);

      init_handler(PAG.getJTable_PromLocal());
      PAG.getJTable_PromLocal().setName("LocalAgr");
      PAG.getJTable_PromLocal().addKeyListener(new TableKeyListener(this));
      handler.width=PAG.getJScrollPane_PromLocal().getWidth()-21;

      handler.set_col_text(0,0.070,"C");
      handler.set_col_text(1,0.260,null);
      handler.set_col_comboS(3,0.205,null,CTabelas.CConcelhos,1,150);
      handler.set_col_comboF(5,0.205,null,CTabelas.Freguesias,1,150);
      handler.set_col_comboS(7,0.260,null,CTabelas.SectLocal,1,0);
      handler.set_col_comboF(9,0.360,null,CTabelas.ActivAgro,1,270);
      handler.set_col_comboS(11,0.110,null,CTabelas.TipoExp,1,200);
      handler.set_col_check(12,0.070);
      handler.set_col_text(14,0.125,"R");
      handler.set_col_comboD(15,0.130,null,CTabelas.CertQual,0,220);
   }

   void _filter_populate_freguesias(SteppedComboBox cboFiltered,int row)
   {
      String freguesia=this.getColValue("freguesia",row);
      String concelho=this.getColValue("concelho",row);

      // With no municipality code the combo is emptied rather than filtered.
      if(concelho.length()==0)
         CTabelas.FreguesiasF1.clear_combo();
      else
         CTabelas.FreguesiasF1.set_filter(2,concelho);
      CTabelas.FreguesiasF1._populateComboBox(cboFiltered,freguesia);
   }

   void _filter_populate_actividades(SteppedComboBox cboFiltered,int row)
   {
      String sector=this.getColValue("sector",row);
      String activ=this.getColValue("activ",row);

      // Activities are filtered by the row's sector code in the same way.
      if(sector.length()==0)
         CTabelas.ActivAgroF1.clear_combo();
      else
         CTabelas.ActivAgroF1.set_filter(2,sector);
      CTabelas.ActivAgroF1._populateComboBox(cboFiltered,activ);
   }

   void on_set_geo()
   {
      CBData.on_set_geo(this);
      PAG.enable_PromLocal();
   }

   public void clear()
   {
      // Runs before super.clear, while the rows and their geo_dir values are still present.
      CBData.clear_geo(this);
      PAG.enable_PromLocal();
      super.clear();
   }

   boolean on_del_row()
   {
      int n=handler.j.getSelectedRow();
      int m=handler.j.getRowCount();

      // Read before deleting, because the row is gone afterwards. A missing selection (-1) or an
      // index past the last row gives "".
      String geo_dir=(n<m && n!=-1?getColValue("geo_dir",n):"");

      if (!super.on_del_row()) return false;

      // Removes the row's cartography folder under fmeMain.entrada.
      if (geo_dir.length()>0)
         fmeMain.delete(fmeMain.entrada+File.separator+geo_dir);

      PAG.enable_PromLocal();

      numerar(0);
      analisar();
      return true;
   }

   boolean on_ins_row()
   {
      if (!super.on_ins_row()) return false;
      PAG.enable_PromLocal();

      return true;
   }


   /**
    * Empty rows get "", and the others are numbered 1, 2, … in order. For example, clearing the
    * second of three filled rows changes the third from "3" to "2".
    */
   void numerar(int nCol)
   {
      String[] velho=new String[dados.size()];
      String[] novo=new String[dados.size()];
      int n=0;

      for(int i=0;i<dados.size();i++)
      {
         velho[i]=dados.elementAt(i)[nCol];
         novo[i]=(isRowEmpty(i)?"":Integer.toString(++n));
         dados.elementAt(i)[nCol]=novo[i];
      }
      // Refreshed before update_key so the location list offers the new numbers.
      CTabelas.EstabAgr.refresh();

      // Each dependent table gets the old-to-new mapping for its n_estab column, so its references
      // follow the renumbering.
      update_key(CBData.Parcelas,CBData.Parcelas.cboEstabs,CTabelas.EstabAgr,0,"n_estab",velho,novo);
      update_key(CBData.Animais,CBData.Animais.cboEstabs,CTabelas.EstabAgr,0,"n_estab",velho,novo);

      update_key(CBData.QInvAgr,CBData.QInvAgr.cboEstabs,CTabelas.EstabAgr,0,"n_estab",velho,novo);
      update_key(CBData.ProdAgr,CBData.ProdAgr.cboEstabs,CTabelas.EstabAgr,0,"n_estab",velho,novo);
   }

   void analisar()
   {
      int s=getColIndex("sector");
      int a=getColIndex("activ");

      //Viveiros
      String viveirista="0";
      for(int i=0;i<dados.size();i++)
      {
         String []row=dados.elementAt(i);
         // Sets viveirista to "1" when any row has sector "12" with activity "163" or "164".
         if(row[s].equals("12") && (row[a].equals("163") || row[a].equals("164")))
            viveirista="1";
      }
   }

   void on_update(String colname,int nRow,String v)
   {
      if (colname.equals("concelho_d"))
      {
         String concelho=CTabelas.Concelhos.lookup(1,v,0);
         // The parish is cleared only when the municipality code really changes, so picking the
         // same municipality again keeps it.
         if (!concelho.equals(getColValue("concelho",nRow)))
         {
            setColValue("concelho",nRow,concelho);
            setColValue("freguesia_d",nRow,"");setColValue("freguesia",nRow,"");
         }
      }
      if (colname.equals("freguesia_d"))
      {
         // The code is looked up in the filtered parish table, the one that feeds the combo.
         String freguesia=CTabelas.FreguesiasF1.lookup(1,v,0);
         setColValue("freguesia",nRow,freguesia);
      }
      if (colname.equals("freguesia"))
      {
         // The reverse direction, for when the code itself is set: the description is filled in
         // from the full parish table.
         String freguesia_d=CTabelas.Freguesias.lookup(0,v,1);
         setColValue("freguesia_d",nRow,freguesia_d);
      }
      if (colname.equals("sector_d"))
      {
         String sector=CTabelas.SectAgro.lookup(1,v,0);
         if (!sector.equals(getColValue("sector",nRow)))
         {
            setColValue("sector",nRow,sector);
            setColValue("activ_d",nRow,"");
            // The recursive call recomputes the activity code from the now-empty description.
            on_update("activ_d",nRow,"");
         }
      }
      if (colname.equals("activ_d"))
      {
         String activ=CTabelas.ActivAgro.lookup(1,v,0);
         setColValue("activ",nRow,activ);
      }
      if (colname.equals("tipo_d"))
      {
         String tipo=CTabelas.TipoExp.lookup(1,v,0);
         setColValue("tipo",nRow,tipo);
      }

      numerar(0);
      analisar();
   }

   String on_xml(String colname,int row,String v)
   {
      // Only freguesia is exported through its description table; every other column returns "".
      if (colname.equals("freguesia")) return on_xml_d(colname,CTabelas.Freguesias,v);
      return "";
   }

   CHValid_Grp validar(CHValid_Grp err_list)
   {
      if(err_list==null) err_list=new CHValid_Grp(this,"Localização dos Investimentos");

      // An empty list gives only this message and skips the area checks.
      if (isEmpty())
      {
         err_list.add_msg(new CHValid_Msg("local","Lista vazia"));
         return err_list;
      }

      //Calcula área dos parcelários
      CBTabela par=CBData.Parcelas;
      int p=par.getColIndex("n_parcela");
      int n=par.getColIndex("n_estab");
      int a=par.getColIndex("area");
      double[]area=new double[dados.size()];
      // Adds up Parcelas areas by location, counting only rows that have a parcel number, a
      // location number and an area.
      for(int i=0;i<par.dados.size();i++)
      {
         String []row=par.dados.elementAt(i);
         if(row[p].length()>0 && row[n].length()>0 && row[a].length()>0)
         {
            // n_estab is 1-based. For example, parcels 3.5 and 1.5 under location "2" give area[1]
            // = 5.0, and out-of-range numbers are ignored.
            int j=Integer.parseInt(row[n])-1;
            if(j>=0 && j<dados.size())
               area[j]+=Double.parseDouble(row[a]);
         }
      }

      //Verifica áreas
      p=getColIndex("geo_dir");
      n=getColIndex("n_estab");
      a=getColIndex("area");
      for(int i=0;i<dados.size();i++)
      {
         // R at columns 1, 3, 5, 7, 11 and 14: designation, municipality, parish, sector, type and
         // area.
         String mask="-R-R-R-R---R--R-";
         TabError[] e=isIncompletAll(i,mask);
         for(int ii=0;e!=null && ii<e.length;ii++)
            err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));

         //Verifica áreas
         String[] row=dados.elementAt(i);
         if(row[n].length()>0 && row[a].length()>0)
         {
            int j=Integer.parseInt(row[n])-1;
            // For example, a declared 6.0 ha against 5.0 ha of parcels, with no geo_dir, adds the
            // message; 5.0 ha adds none.
            if(j>=0 && j<dados.size() && Double.parseDouble(row[a])>area[j] && row[p].length()==0)
               err_list.add_msg(new CHValid_Msg("geo_dir",
                     "Linha "+(i+1)+" incompleta: "+
                     "Cartografia [GEO]"+
                     " - Preenchimento obrigatório se os parcelários no quadro Prédios Rústicos não incluem toda a área"));
         }
      }

      return err_list;
   }
}
