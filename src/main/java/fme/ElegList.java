/*
 * Builds an eligibility checklist on an absolutely laid-out panel. Each table row gets a separator
 * line, a text label and, when flagged, yes/no or yes/no/not-applicable checkboxes that are
 * grouped so only one is selected and registered as a field. Rows flagged 'B' start a
 * black-bordered box that grows to enclose the rows below it. refresh hides rows outside a scope
 * and stacks the visible ones again.
 */
package fme;

import java.awt.Color;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class ElegList
{
	Vector[] jc=null;
	CTabela tab=null;
	String notas="";
	int n_notas=0;
	int height=0;

	ElegList(CBRegisto cbr,CTabela tab,JPanel jp,int inicio_y,String cpref,int box_left,int box_width,int all_width,int one_width)
	{
		jc=new Vector[tab.data_table.size()];

		this.tab=tab;
		String sep="";
		int curr_y=inicio_y;
		String na_sn[]={"2","1","0"};
		String sn[]={"1","0"};
		JLabel BOX=null;
		int hx=0;

		for(int i=0;i<tab.data_table.size();i++)
		{
			jc[i]=new Vector();
			String row[]=(String[])tab.data_table.elementAt(i);
			// Rows are 14 pixels per text line plus 8. Text and checkboxes are inset by 4 on each
			// side, so they get a height of h-8.
			int h=14*Integer.parseInt(row[1])+8;
			JLabel box=new JLabel();
			box.setBorder(BorderFactory.createLineBorder(Color.lightGray,1));
			// Every row's box is one pixel high, so its border draws as a single horizontal line
			// at the top of the row.
			box.setBounds(box_left,curr_y,box_width,1);
			box.setName("box_"+row[0]);
			jc[i].add(box);
			jp.add(box);
			if(row[3].indexOf('B')>=0)
			{
				if(BOX!=null) BOX.setSize(box_width,hx+1);
				box.setBorder(BorderFactory.createLineBorder(Color.black,1));
				hx=0;
				BOX=box;
			}
			JLabel txt=new JLabel();
			txt.setBounds(box_left+4,curr_y+4,box_width-all_width-8,h-8);
			txt.setText("<html>"+row[2]+"</html>");
			txt.setFont(fmeFrame.letra);
			txt.setName("txt_"+row[0]);
			jc[i].add(txt);
			jp.add(txt);
			int curr_x=box_left+box_width-all_width;
			if(row[3].indexOf('S')>=0 && row[3].indexOf('N')>=0)
			{
				ButtonGroup bg=new ButtonGroup();
				JCheckBox sim=new JCheckBox();
				sim.setBounds(curr_x+4,curr_y+4,one_width-8,h-8);
				sim.setHorizontalAlignment(SwingConstants.CENTER);
				sim.setName("sim_"+row[0]);
				jc[i].add(sim);
				bg.add(sim);
				jp.add(sim);
				// Columns advance by one_width-1 so that neighbouring cells share a border pixel.
				curr_x+=one_width-1;
				JCheckBox nao=new JCheckBox();
				nao.setBounds(curr_x+4,curr_y+4,one_width-8,h-8);
				nao.setHorizontalAlignment(SwingConstants.CENTER);
				nao.setName("nao_"+row[0]);
				jc[i].add(nao);
				bg.add(nao);
				jp.add(nao);
				curr_x+=one_width-1;
				JCheckBox na=null;
				boolean tri_state=false;
				if(row[3].indexOf('X')>=0)
				{
					tri_state=true;
					na=new JCheckBox();
					na.setBounds(curr_x+4,curr_y+4,one_width-8,h-8);
					na.setHorizontalAlignment(SwingConstants.CENTER);
					na.setName("na_"+row[0]);
					jc[i].add(na);
					bg.add(na);
					jp.add(na);
				}
				curr_x+=one_width-1;
				// This extra button joins the group but is never added to the panel; it is handed
				// to the field as its dummy.
				JCheckBox clear=new JCheckBox();
				bg.add(clear);
				// The value arrays line up with the order in which the checkboxes are added below:
				// with 'X' the order is na, sim, nao against 2, 1, 0; otherwise it is sim, nao
				// against 1, 0.
				CHCampo_Opt opt=new CHCampo_Opt(cpref+"_"+row[0],(tri_state?na_sn:sn),cbr);
				if(tri_state) opt.addComponent(na);
				opt.addComponent(sim);
				opt.addComponent(nao);
				opt.dummy=clear;
				cbr.Campos.add(opt);
			}
			curr_y+=h-1;
			hx+=h-1;
			if(!row[5].equals("0"))
			{
				n_notas+=Integer.parseInt(row[5]);
				notas+=sep+row[6];
				sep="<br>";
			}
			if(BOX!=null) BOX.setSize(box_width,hx+1);
		}
		height=curr_y+1-inicio_y;
	}

	public void refresh(String amb,int inicio_y)
	{
		String sep="";
		notas="";
		n_notas=0;
		int curr_y=inicio_y;
		for(int i=0;i<tab.data_table.size();i++)
		{
			String row[]=(String[])tab.data_table.elementAt(i);
			int h=14*Integer.parseInt(row[1])+8;
			boolean sel=amb.indexOf(row[4])>=0;
			for(int j=0;j<jc[i].size();j++)
			{
				JComponent c=(JComponent)jc[i].elementAt(j);
				c.setVisible(sel);
				// Boxes go to the top of the row and every other component 4 pixels lower,
				// matching the constructor's insets. Hidden rows add no height.
				c.setLocation(c.getX(),curr_y+(c.getName().startsWith("box_")?0:4));
			}
			if(sel) curr_y+=h-1;
			if(sel && !row[5].equals("0"))
			{
				n_notas+=Integer.parseInt(row[5]);
				notas+=sep+row[6];
				sep="<br>";
			}
		}
		height=curr_y+1-inicio_y;
	}
}
