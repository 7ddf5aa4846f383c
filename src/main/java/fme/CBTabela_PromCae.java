package fme;

/*
 * Implementação da Tabela:
 * Identificação Empresa Promotora : Identificação das actividades económicas
 * do projecto, segundo a classificação CAE
 */

class CBTabela_PromCae extends CBTabela
{
	public String getPagina() {return "IdPromotor";}
	
	Frame_IdPromotor PAG=null;

CBTabela_PromCae() 
{ tag = "CAEs";

  PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
  if (PAG == null) return;

  started = true;

  cols = new CHTabColModel[4];

  cols[0] = new CHTabColModel("n_ordem",null,true,false,false,null);
  cols[1] = new CHTabColModel("cae","CAE",true,true,true,null);
  cols[2] = new CHTabColModel("cae_d","Designação",true,false,true,null);
  cols[3] = new CHTabColModel("perc","% ",true,true,true,CFLib.VLD_PERC);

  init_dados(4);
  init_handler(PAG.getJTable_CAE());

  //Registar o TableKeyListener para esta tabela
  PAG.getJTable_CAE().addKeyListener(new TableKeyListener(this));
  // Compensar a not-usable bar e o icon
  handler.width = PAG.getJScrollPane_CAE().getWidth()-2;

  handler.set_col_comboD(1,0.2,null,CTabelas.Cae,0,450);
  handler.set_col(2,0.7,null);
  handler.set_col_text(3,0.10,"R");
}

  void on_update(String tag,int row,String v)                       
  { if (tag.equals("cae"))          // Actualizar descricao
    { String design = CTabelas.Cae.lookup(0,v,1);
      setColValue("cae_d",row,design);
    }
    numerar(0);			// Reconstruir numeros de ordem na tabela
  }

CHValid_Grp validar(CHValid_Grp err_list)
{ if (err_list == null)
    err_list = new CHValid_Grp(this,"Actividades Econ\u00f3micas do Promotor");

// Coluna Unica				
  if (!isUnique("cae"))
    err_list.add_msg(new CHValid_Msg("unique","N\u00e3o podem existir CAE's repetidas"));
 
// Coluna Nao Incompleta
  TabError e = isIncomplet("-R-R");	// Linha incompleta: erro!
  if (e != null)
       err_list.add_msg(new CHValid_Msg("incomplet", e.msg("Linha %L incompleta: %T - %o",""),e.row,e.col));    
  				
// Soma <> 100%
  if (_lib.round(getSum("perc")) != 100.00)
    err_list.add_msg(new CHValid_Msg("100%","Deve indicar as CAE's correspondentes a 100% da actividade"));
				
// Verificar a ordem decrescente da tabela
 double v=0.0, v_anterior = 0.0;
 boolean primeira = true;
 int nRows = dados.size();
        for(int i=0; i<nRows ;i++)
        {	String s = dados.elementAt(i)[getColIndex("perc")];
			if (s.length()> 0)
			    {	v = Double.parseDouble(s);
			 	if (primeira) {v_anterior = v; primeira = false;}
				else 
				{	if (_lib.round(v)> _lib.round(v_anterior))
					{err_list.add_msg(new CHValid_Msg("ordem", "Deve indicar as CAE's por ordem decrescente de % - ("+_lib.to_format(v_anterior)+" < "+_lib.to_format(v)+")"));
					return err_list;
					}
					else	v_anterior=v;
				}
			}
        } 		
return err_list;	
 }
} ////////////////////////////////////////// FIM
