/*
 * Builds a fixed-layout form page. Under the page title, one etched panel holds a bordered
 * heading, a narrow column frame on the right and a notes label. Incoming parameters refresh
 * CBData.Doc2 once it has started, and clear_page clears it. validar_pg adds no checks and returns
 * a group carrying only the page caption. setComponentSize lets outside code grow the column frame
 * and notes, then restacks the notes and panel and stores a new height for getPreferredSize.
 * Printing takes two steps: print_page creates and configures a CHPrint handler, and print then
 * hands every page request to it.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Doc2 extends DefaultFrame implements Pagina_Base {


	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Docs = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_TituloFrame = null;
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;
	/**
	 * Layout constants for the heading, column frame and notes. The column frame starts at x 579,
	 * so its right edge (579 + 49 = 628) lines up with the heading's right edge (12 + 616).
	 */
	public static final int box_left  = 12;
	public static final int box_width = 616;
	public static final int col_width = 49;
	
	
	public String ambito = null;
	/**
	 * Height reported by getPreferredSize; setComponentSize replaces it whenever the column or
	 * notes change size.
	 */
	private int my_height = 470;
	private int my_width = 670; 


	public void set_params(HashMap hm){
		super.set_params(hm);
		// A missing "ambito" key becomes an empty string, so ambito is never null after this call.
		ambito = hm.get("ambito") == null ? "" : (String) hm.get("ambito");
		// Only an existing, started data object is refreshed, so a call made before CBData.Doc2 is
		// ready just stores the parameters.
		if (CBData.Doc2 != null){
			if (CBData.Doc2.started){
				CBData.Doc2.refresh();
			}
		}
	}

	
	/**
	 * col_height is the column frame height in pixels and notes is the number of 13-pixel note
	 * lines. Each element is placed below the one before it, so the order of steps matters. With
	 * col_height 100 and notes 3, the notes move to y 37 + 100 + 6 = 143 with height 39, the panel
	 * becomes 143 + 39 + 8 = 190 high, and my_height becomes 50 + 190 + 30 = 270.
	 */
	public void setComponentSize(int col_height, int notes){
		jLabel_ColunaFrame.setSize(col_width, col_height);
		jLabel_Notas.setLocation(box_left, jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6);
		jLabel_Notas.setSize(box_width, 13 * notes);
		jPanel_Docs.setSize(640, jLabel_Notas.getY() + jLabel_Notas.getHeight() + 8);
		
		my_height = jPanel_Docs.getY() + jPanel_Docs.getHeight() + 30;
		// Revalidating makes the enclosing container ask getPreferredSize again and pick up the
		// new my_height.
		revalidate();
	}
	
	public Dimension getPreferredSize()
	{
		return new Dimension(my_width,my_height);
	}	
	/**
	 * This is the default constructor
	 */
	public Frame_Doc2() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {

        this.setSize(670, 472);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0); 
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
		
		// jLabel_PAG only exists once getJContentPane has run, so this line must stay after
		// setContentPane.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   ELEMENTOS A REMETER À ENTIDADE GESTORA");
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Docs(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Docs	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Docs() {
		// Built once; later calls return the same panel. Default geometry: the heading is at y 12
		// with height 26. The column frame is at y 12 + 26 - 1 = 37, sharing the heading's bottom
		// border line. The notes are at y 37 + 49 + 6 = 92, and the panel height is 92 + 13 + 8 =
		// 113.
		if (jPanel_Docs == null) {
			jLabel_TituloFrame = new JLabel();
			jLabel_TituloFrame.setBounds(new Rectangle(box_left, 12, box_width, 26));
			jLabel_TituloFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(16, jLabel_TituloFrame.getY() + 4, 608, 18));
			jLabel_Titulo.setText("INVESTIMENTOS A REALIZAR");
			jLabel_Titulo.setFont(fmeFrame.letra_bold);
			jLabel_ColunaFrame = new JLabel();
			jLabel_ColunaFrame.setBounds(new Rectangle(579, jLabel_TituloFrame.getY() + jLabel_TituloFrame.getHeight() -1 , col_width, 49));
			jLabel_ColunaFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Notas = new JLabel();
			jLabel_Notas.setBounds(new Rectangle(box_left, jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6, box_width, 13));
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			jPanel_Docs.setBounds(new Rectangle(15, 50, 640, jLabel_Notas.getY() + jLabel_Notas.getHeight() + 8));
			jPanel_Docs.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Docs.add(jLabel_TituloFrame, null);
			jPanel_Docs.add(jLabel_Titulo, null);
			jPanel_Docs.add(jLabel_ColunaFrame, null);
			jPanel_Docs.add(jLabel_Notas, null);
		}
		return jPanel_Docs;
	}

	public void print_page(){
		String c = fmeFrame.Paginas.getCaption();
		// Each call replaces any earlier handler, and print uses the one stored here.
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the printed width to 1.35 times the panel width, 1.35 × 640 = 864.
		print_handler.scaleToWidth((int)(1.35*getJPanel_Docs().getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(c);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag =  _lib.get_pagina(c);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) { 

		// Needs print_page to have set print_handler first.
		return print_handler.print(graphics, pageFormat, pageIndex);
		
	}

	public void clear_page(){
		CBData.Doc2.clear();
	}//clear_page


	public CHValid_Grp validar_pg(){
		CHValid_Grp validacao = new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc2" ));
		return validacao;
	}
	


}
