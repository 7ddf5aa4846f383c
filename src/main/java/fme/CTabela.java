package fme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JComboBox;

/*
 * Tabela de códigos (String[] por linha) lida de tabelas/<name>.txt: UTF-8, campos separados por
 * '|', linhas começadas por '#' e linhas em branco ignoradas. Uma vista (…F1, CConcelhos) partilha
 * as linhas da tabela base e data_table guarda só as linhas que o filtro actual deixa passar.
 */
class CTabela
{	String name;
	Vector data_table=new Vector();
	Vector linhas=new Vector();
	static boolean populating=false;

	CTabela(String name)
	{	this.name=name;
		InputStream is=fmeFrame.class.getResourceAsStream("tabelas/"+name+".txt");
		if (is==null) throw new RuntimeException("Tabela não encontrada: tabelas/"+name+".txt");
		try
		{	BufferedReader in=new BufferedReader(new InputStreamReader(is,"UTF-8"));
			String s;
			while ((s=in.readLine())!=null)
			{	if (s.trim().length()==0 || s.startsWith("#")) continue;
				linhas.addElement(s.split("\\|",-1));
			}
			in.close();
		}
		catch (IOException e) { throw new RuntimeException("Erro ao ler tabelas/"+name+".txt",e); }
		clear_filter();
	}
	// Vista sobre as linhas de base; sem base (EstabInd, EstabAgr) começa vazia e refresh() preenche-a
	CTabela(String name, CTabela base)
	{	this.name=name;
		if (base!=null) linhas=base.linhas;
		clear_filter();
	}
	String lookup(int keyCol, String v, int retCol)
	{	for (int i=0;i<data_table.size();i++)
		{	String[] row=(String[])data_table.elementAt(i);
			if (row[keyCol].equals(v)) return row[retCol];
		}
		return "";
	}
	Vector<String> lookupMultiple(int keyCol, String v, int retCol)
	{	Vector<String> r=new Vector<String>();
		for (int i=0;i<data_table.size();i++)
		{	String[] row=(String[])data_table.elementAt(i);
			if (row[keyCol].equals(v)) r.addElement(row[retCol]);
		}
		return r;
	}
	String getDesign(String code)
	{	return lookup(0,code,1);
	}
	void set_filter(int col, String v)
	{	data_table=new Vector();
		for (int i=0;i<linhas.size();i++)
		{	String[] row=(String[])linhas.elementAt(i);
			if (row[col].equals(v)) data_table.addElement(row);
		}
	}
	// Máscaras 0/1 (tipos de operação): fica a linha que tenha um '1' numa posição onde a máscara tem '1'
	void set_filterProd(int col, String mask)
	{	data_table=new Vector();
		for (int i=0;i<linhas.size();i++)
		{	String[] row=(String[])linhas.elementAt(i);
			for (int j=0;j<row[col].length() && j<mask.length();j++)
			{	if (row[col].charAt(j)=='1' && mask.charAt(j)=='1')
				{	data_table.addElement(row);
					break;
				}
			}
		}
	}
	// Fica a linha cuja chave ocorre em v (como o âmbito em DocList); a chave vazia fica sempre
	void set_found(int col, String v)
	{	if (v==null) v="";
		data_table=new Vector();
		for (int i=0;i<linhas.size();i++)
		{	String[] row=(String[])linhas.elementAt(i);
			if (v.indexOf(row[col])>=0) data_table.addElement(row);
		}
	}
	void clear_filter()
	{	data_table=new Vector(linhas);
	}
	void clear_combo()
	{	data_table=new Vector();
	}
	// uma lista nova sem escolha: quem ouve o combo (CHCampo_Combo) sabe-o, como numa escolha do utilizador
	void _populateComboBox(JComboBox c)
	{	_populateComboBox(c,"");
		c.setSelectedIndex(0);
	}
	void _populateComboBox(JComboBox c, String selected)
	{	populating=true;
		try
		{	c.removeAllItems();
			c.addItem("");
			int sel=0;
			for (int i=0;i<data_table.size();i++)
			{	String[] row=(String[])data_table.elementAt(i);
				c.addItem(row[1]);
				if (sel==0 && selected!=null && selected.length()>0 && (row[0].equals(selected) || row[1].equals(selected))) sel=i+1;
			}
			c.setSelectedIndex(sel);
		}
		finally { populating=false; }
	}
	// Só EstabInd e EstabAgr: uma linha [n_estab, localidade, concelho] por estabelecimento preenchido
	void refresh()
	{	CBTabela t=null;
		if (name.equals("EstabInd")) t=CBData.LocalInd;
		else if (name.equals("EstabAgr")) t=CBData.LocalAgr;
		else return;
		linhas.removeAllElements();
		if (t!=null && t.started)
		{	for (int i=0;i<t.dados.size();i++)
			{	if (t.isRowEmpty(i)) continue;
				String[] row={ t.getColValue("n_estab",i), t.getColValue("localidade",i), t.getColValue("concelho",i) };
				linhas.addElement(row);
			}
		}
		clear_filter();
	}
}
