/*
 * Header UI for tables whose header has several rows of cells that span columns and rows. setH
 * starts a layout of a given number of rows and add_col places one cell by its position among the
 * table's visible columns, its header row, its column span and its row span. The columns are read
 * at paint time, so the UI may be installed before the table has its columns. Where no cell covers
 * a column, the column's own header value is drawn.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

class GroupableTableHeaderUI extends BasicTableHeaderUI
{
	int linhas=1;
	// Header height the table gave before this UI was installed, 0 when it gave none.
	int altura_tip=0;
	// One int[]{x,y,w,h} per cell, and the label that draws it at the same index.
	Vector posicoes=new Vector();
	Vector etiquetas=new Vector();
	JLabel etiqueta_col=null;

	GroupableTableHeaderUI()
	{
	}

	// Starts a new layout of headerRows rows: the cells of an earlier layout are dropped. A header
	// height set on the table's header (or kept by the UI this one replaces) is kept.
	void setH(int headerRows, JTable t)
	{
		linhas=headerRows;
		posicoes.removeAllElements();
		etiquetas.removeAllElements();
		JTableHeader th=t.getTableHeader();
		if(th!=null)
		{
			if(th.getUI() instanceof GroupableTableHeaderUI) altura_tip=((GroupableTableHeaderUI)th.getUI()).altura_tip;
			else if(th.isPreferredSizeSet()) altura_tip=th.getPreferredSize().height;
		}
		if(header!=null)
		{
			header.revalidate();
			header.repaint();
		}
	}

	// A cell given again at the same position and row replaces the earlier one.
	void add_col(int x,int y,int w,int h,String text)
	{
		for(int i=0; i<posicoes.size(); i++)
		{
			int[] p=(int[])posicoes.elementAt(i);
			if(p[0]==x && p[1]==y)
			{
				posicoes.removeElementAt(i);
				etiquetas.removeElementAt(i);
				break;
			}
		}
		posicoes.addElement(new int[]{x,y,w,h});
		etiquetas.addElement(nova_etiqueta("<html><center>"+text+"</center></html>"));
		if(header!=null) header.repaint();
	}

	private JLabel nova_etiqueta(String text)
	{
		JLabel l=new JLabel(text,JLabel.CENTER);
		if(fmeFrame.letra_pequena!=null) l.setFont(fmeFrame.letra_pequena);
		l.setOpaque(true);
		l.setBackground(new Color(212, 208, 200));
		l.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,
		                                            new Color(237, 236, 233),
		                                            new Color(212, 208, 200),
		                                            new Color(103, 101, 98),
		                                            new Color(212, 208, 200)));
		return l;
	}

	// The width follows the columns, so a fixed preferred size on the header is taken over here.
	public void installUI(JComponent c)
	{
		JTableHeader th=(JTableHeader)c;
		if(th.isPreferredSizeSet())
		{
			if(altura_tip==0) altura_tip=th.getPreferredSize().height;
			th.setPreferredSize(null);
		}
		super.installUI(c);
	}

	public Dimension getPreferredSize(JComponent c)
	{
		TableColumnModel cm=((JTableHeader)c).getColumnModel();
		int w=(cm==null) ? 0 : cm.getTotalColumnWidth();
		return new Dimension(w, altura_tip>0 ? altura_tip : 18*linhas);
	}

	public void paint(Graphics g, JComponent c)
	{
		JTableHeader th=(JTableHeader)c;
		TableColumnModel cm=th.getColumnModel();
		if(cm==null || linhas<=0) return;
		int n=cm.getColumnCount();
		if(n==0) return;
		int[] xs=new int[n+1];
		for(int i=0; i<n; i++) xs[i+1]=xs[i]+cm.getColumn(i).getWidth();
		int alt=th.getHeight();
		Rectangle clip=g.getClipBounds();
		boolean[][] coberto=new boolean[n][linhas];

		for(int i=0; i<posicoes.size(); i++)
		{
			int[] p=(int[])posicoes.elementAt(i);
			int x1=Math.min(p[0]+p[2], n);
			int y1=Math.min(p[1]+p[3], linhas);
			if(p[0]<0 || p[1]<0 || p[0]>=x1 || p[1]>=y1) continue;
			for(int a=p[0]; a<x1; a++)
				for(int b=p[1]; b<y1; b++) coberto[a][b]=true;
			pintar(g, clip, (JLabel)etiquetas.elementAt(i), xs[p[0]], p[1]*alt/linhas, xs[x1]-xs[p[0]], y1*alt/linhas-p[1]*alt/linhas);
		}

		// Rows of a column left uncovered show the column's header value, one cell per run of rows.
		for(int a=0; a<n; a++)
		{
			int b=0;
			while(b<linhas)
			{
				if(coberto[a][b]) { b++; continue; }
				int b0=b;
				while(b<linhas && !coberto[a][b]) b++;
				Object v=cm.getColumn(a).getHeaderValue();
				String s=(v==null) ? "" : v.toString();
				if(!s.startsWith("<html>")) s="<html><center>"+s+"</center></html>";
				if(etiqueta_col==null) etiqueta_col=nova_etiqueta(s);
				else etiqueta_col.setText(s);
				pintar(g, clip, etiqueta_col, xs[a], b0*alt/linhas, xs[a+1]-xs[a], b*alt/linhas-b0*alt/linhas);
			}
		}
		rendererPane.removeAll();
	}

	private void pintar(Graphics g, Rectangle clip, JLabel l, int x, int y, int w, int h)
	{
		if(w<=0 || h<=0) return;
		if(clip!=null && !clip.intersects(x, y, w, h)) return;
		rendererPane.paintComponent(g, l, header, x, y, w, h, true);
	}
}
