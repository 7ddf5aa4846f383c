/*
 * Builds a document checklist on an absolutely laid-out panel, one row per table entry, using
 * group boxes, text labels and checkboxes that are registered as fields. It keeps each row's
 * components so that refresh can hide the rows outside a scope and close the gaps they leave. Both
 * the constructor and refresh rebuild the notes text, the notes count and the total height.
 */
package fme;

import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class DocList
{
	/**
	 * Holds one vector per table row, with that row's components in creation order: an optional
	 * box, then the text, then an optional checkbox. refresh relies on this order.
	 */
	Vector[] jc=null;
	CTabela tab=null;
	String notas="";
	int n_notas=0;
	int height=0;

	DocList(CBRegisto cbr,CTabela tab,JPanel jp,int inicio_y,int box_left,int box_width,int col_width)
	{
		jc=new Vector[tab.data_table.size()];
		JCheckBox clear=new JCheckBox();
		String chk[]={"1"};

		this.tab=tab;
		String sep="";
		int curr_y=inicio_y;
		boolean indent=false;
		JLabel box=null;
		int hx=0;

		for(int i=0;i<tab.data_table.size();i++)
		{
			jc[i]=new Vector();
			String row[]=(String[])tab.data_table.elementAt(i);
			// Row height is 14 pixels per text line from column 1 plus 7 of padding, so a two-line
			// row is 35 pixels high.
			int h=14*Integer.parseInt(row[1])+7;
			if(row[3].indexOf('B')>=0)
			{
				// A new box closes the previous one: 4 pixels of bottom padding are added, and the
				// old box is sized to its accumulated height plus 1.
				if(box!=null)
				{
					curr_y+=4;
					hx+=4;
					box.setSize(box_width,hx+1);
				}
				box=new JLabel();
				box.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption,1));
				box.setLocation(box_left,curr_y);
				box.setName("box_"+row[0]);
				jc[i].addElement(box);
				jp.add(box);
				curr_y+=4;
				hx=4;
				indent=false;
			}
			JLabel txt=new JLabel();
			// A 'T' row is bold and flush left, and the rows after it are indented 6 more pixels
			// until the next 'T' or the next box.
			if(row[3].indexOf('T')>=0) indent=false;
			txt.setBounds(box_left+(indent?12:6),curr_y,box_width-col_width-(indent?18:12),h);
			txt.setFont(row[3].indexOf('T')>=0?fmeFrame.letra_bold:fmeFrame.letra);
			if(row[3].indexOf('T')>=0) indent=true;
			txt.setText("<html>"+row[2]+"</html>");
			txt.setName("txt_"+row[0]);
			jc[i].addElement(txt);
			jp.add(txt);
			if(row[3].indexOf('D')>=0 || row[3].indexOf('E')>=0)
			{
				JCheckBox doc=new JCheckBox();
				doc.setEnabled(row[3].indexOf('E')>=0);
				doc.setSelected(row[3].indexOf('S')>=0);
				doc.setBounds(box_left+box_width-col_width+4,curr_y,col_width-8,h);
				doc.setHorizontalAlignment(SwingConstants.CENTER);
				doc.setName("chk_"+row[0]);
				jc[i].addElement(doc);
				jp.add(doc);
				CHCampo_Opt opt=new CHCampo_Opt("doc_"+row[0],chk);
				opt.addComponent(doc);
				opt.dummy=clear;
				cbr.Campos.add(opt);
			}
			// Advancing by h-1 makes consecutive rows overlap by one pixel.
			curr_y+=h-1;
			hx+=h-1;
			if(!row[5].equals("0"))
			{
				n_notas+=Integer.parseInt(row[5]);
				notas+=sep+row[6];
				sep="<br>";
			}
		}
		if(box!=null)
		{
			curr_y+=4;
			hx+=4;
			box.setSize(box_width,hx+1);
		}
		height=curr_y+1-inicio_y;
	}

	public void refresh(String amb,int inicio_y)
	{
		String sep="";
		int curr_y=inicio_y;
		JComponent c;
		JComponent box=null;
		int hx=0;
		int hy=0;

		notas="";
		n_notas=0;
		for(int i=0;i<tab.data_table.size();i++)
		{
			String row[]=(String[])tab.data_table.elementAt(i);
			// A row is shown when its scope key in column 4 occurs anywhere in amb as a substring.
			boolean sel=amb.indexOf(row[4])>=0;
			for(int j=0;j<jc[i].size();j++)
			{
				c=(JComponent)jc[i].elementAt(j);
				c.setVisible(sel);
				if(c.getName().startsWith("box_"))
				{
					if(box!=null)
					{
						if(box.isVisible()) curr_y+=4;
						hx+=4;
						box.setSize(box.getWidth(),hx+1);
					}
					box=c;
					box.setLocation(box.getX(),curr_y);
					if(sel) curr_y+=4;
					hx=4;
				}
				if(c.getName().startsWith("txt_"))
				{
					int h=c.getHeight();
					hy=curr_y;
					c.setLocation(c.getX(),curr_y);
					if(sel)
					{
						curr_y+=h-1;
						hx+=h-1;
					}
				}
				// A checkbox takes the y of the text placed just before it, so the text must come
				// before it in the row's vector.
				if(c.getName().startsWith("chk_")) c.setLocation(c.getX(),hy);
			}
			if(sel && !row[5].equals("0"))
			{
				n_notas+=Integer.parseInt(row[5]);
				notas+=sep+row[6];
				sep="<br>";
			}
		}
		if(box!=null)
		{
			if(box.isVisible()) curr_y+=4;
			hx+=4;
			box.setSize(box.getWidth(),hx+1);
		}
		height=curr_y+1-inicio_y;
	}
}
