/*
 * Builds a fixed-layout form page. Under the page title, one etched panel holds a bordered
 * heading, a narrow column frame, a notes label, and below them a boxed statement with a centred
 * checkbox. Incoming parameters refresh CBData.Doc3 once it has started, clear_page clears it, and
 * validar_pg gathers the result of CBData.Doc3.validar(null) under the page caption.
 * setComponentSize lets outside code grow the column frame and notes, then restacks the notes,
 * statement box and panel and stores a new height for getPreferredSize. print_page must run before
 * print, because print only hands requests to the CHPrint handler that print_page creates.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Frame_Doc3 extends DefaultFrame implements Pagina_Base {


	private static final long serialVersionUID = 1L;	private JPanel jContentPane = null;
	private JPanel jPanel_Docs = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_TituloFrame = null;
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;
	private JPanel jPanel_Visto = null;
	private JLabel jLabel_Visto = null;
	private JLabel jLabel_VistoFrame = null;
	private JCheckBox jCheckBox_Visto = null;
	public JCheckBox jCheckBox_VistoClear = new JCheckBox();
	
	
	/**
	 * The column frame starts at x 579, so its right edge (579 + 49 = 628) lines up with the
	 * heading's right edge (12 + 616).
	 */
	public static final int box_left  = 12;
	public static final int box_width = 616;
	public static final int col_width = 49;
	
	
	public String ambito = null;
	/**
	 * Height reported by getPreferredSize; setComponentSize replaces it.
	 */
	private int my_height = 470;
	private int my_width = 670; 


	public void set_params(HashMap hm){
		super.set_params(hm);
		// A missing "ambito" key becomes an empty string rather than null.
		ambito = hm.get("ambito") == null ? "" : (String) hm.get("ambito");
		// Only a data object that exists and has started is refreshed.
		if (CBData.Doc3 != null){
			if (CBData.Doc3.started){
				CBData.Doc3.refresh();
			}
		}
	}

	
	/**
	 * Restacks each element under the previous one, so the order of steps matters. With col_height
	 * 100 and notes 3, the notes go to y 37 + 100 + 6 = 143 with height 39. The statement box
	 * moves to y 143 + 39 + 3 = 185 and keeps its height of 85. The panel becomes 185 + 85 + 5 =
	 * 275 high, and my_height becomes 50 + 275 + 30 = 355.
	 */
	public void setComponentSize(int col_height, int notes){
		jLabel_ColunaFrame.setSize(col_width, col_height);
		jLabel_Notas.setLocation(box_left, jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6);
		jLabel_Notas.setSize(box_width, 13 * notes);
		
		jPanel_Visto.setLocation(5, jLabel_Notas.getY() + jLabel_Notas.getHeight() + 3);
		
		// Only this method sizes the panel to include the statement box; the height set in
		// getJPanel_Docs stops at the notes.
		jPanel_Docs.setSize(640, jPanel_Visto.getY() + jPanel_Visto.getHeight() + 5);
		
		my_height = jPanel_Docs.getY() + jPanel_Docs.getHeight() + 30;
		// Lets the enclosing container pick up the new preferred height.
		revalidate();
	}
	
	public Dimension getPreferredSize()
	{
		return new Dimension(my_width,my_height);
	}	
	/**
	 * This is the default constructor
	 */
	public Frame_Doc3() {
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
		
		// Must follow setContentPane, because getJContentPane is what creates jLabel_PAG.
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
		// Built once. Default geometry: the column frame is at y 37 and the notes at y 92, giving
		// a panel height of 113.
		if (jPanel_Docs == null) {
			jLabel_TituloFrame = new JLabel();
			jLabel_TituloFrame.setBounds(new Rectangle(box_left, 12, box_width, 26));
			jLabel_TituloFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(16, jLabel_TituloFrame.getY() + 4, 608, 18));
			jLabel_Titulo.setText("DOCUMENTAÇÃO COMPLEMENTAR");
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
			// The statement box sits at y 108 until setComponentSize moves it beneath the notes.
			jPanel_Docs.add(getJPanel_Visto(), null);
		}
		return jPanel_Docs;
	}



	/**
	 * This method initializes jPanel_Visto	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Visto() {
		// Built once. The framing label spans x 7 to 623 and y 7 to 78. Inside it sit the
		// statement text, from x 13 to 577, and the checkbox, from x 580 to 615.
		if (jPanel_Visto == null) {
			jLabel_VistoFrame = new JLabel();
			jLabel_VistoFrame.setBounds(new Rectangle(7, 7, 616, 71));
			jLabel_VistoFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Visto = new JLabel();
			jLabel_Visto.setText("<html>O Promotor compromete-se a manter na empresa, devidamente organizado em dossier, toda a documentação relativa ao pedido de apoio, devendo ser sempre actualizado de acordo com o desenvolvimento da operação, de forma a reunir toda a informação necessária à fundamentação e execução da operação</html>");
			jLabel_Visto.setBounds(new Rectangle(13, 11, 564, 63));
			jLabel_Visto.setFont(fmeFrame.letra_bold);
			
			jPanel_Visto = new JPanel();
			jPanel_Visto.setLayout(null);
			jPanel_Visto.setBounds(new Rectangle(5, 108, 630, 85));
			jPanel_Visto.add(jLabel_VistoFrame, null);
			jPanel_Visto.add(jLabel_Visto, null);
			jPanel_Visto.add(getJCheckBox_Visto(), null);
			
		}
		return jPanel_Visto;
	}


	/**
	 * This method initializes jCheckBox_Visto	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Visto() {
		if (jCheckBox_Visto == null) {
			jCheckBox_Visto = new JCheckBox();
			jCheckBox_Visto.setBounds(new Rectangle(580, 11, 35, 63));
			// Centres the box within its 35-pixel-wide area.
			jCheckBox_Visto.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Visto;
	}


	public void print_page(){
		String c = fmeFrame.Paginas.getCaption();
		// Each call replaces any earlier handler, and print uses the one stored here.
		print_handler = new CHPrint(this);
		print_handler.start();
		// Printed width is 1.35 × 640 = 864.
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
		CBData.Doc3.clear();
	}//clear_page


	public CHValid_Grp validar_pg(){
		CHValid_Grp validacao = new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc3" ));		

		// The page's only checks come from CBData.Doc3.validar, whose group is added under the
		// caption for "Doc3".
		validacao.add_grp( CBData.Doc3.validar(null));
		
		return validacao;
	}

}
