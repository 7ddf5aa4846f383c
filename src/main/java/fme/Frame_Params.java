/*
 * Builds the start page: logos, program text and two configuration lines in a top block, plus a
 * lower block that shows selection text only under some parameters. The constructor builds
 * everything through cached lazy getters. set_params must be called after that to fill the
 * configuration labels and to show or hide the lower block. The accessor methods return static
 * CBData strings as they are at call time. Printing, clearing and validation follow the same
 * pattern as the other pages, here acting on CBData.Params.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Params extends DefaultFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Inicio = null;
	private JLabel jLabel_Europa = null;
	private JLabel jLabel_Proder = null;
	private JLabel jLabel_Versao = null;
	private JLabel jLabel_Programa = null;
	private JLabel jLabel_Config1 = null;
	private JLabel jLabel_Config2 = null;
	private JPanel jPanel_Selected = null;
	private JLabel jLabel_Selected = null;
	/**
	 * getPreferredSize reports 670x470, enough for the lower block, which ends at y 440 (240 +
	 * 200), even though initialize sets the size to 670x890.
	 */
	private int my_height=470;
	private int my_width=670;
	private JLabel jLabel_agro = null;
	/**
	 * This is the default constructor
	 */
	public Frame_Params() {
		super();
		initialize();
	}

	@Override
	public void set_params(HashMap params) {
		jLabel_Config1.setText((String) params.get("CONFIG1"));
		jLabel_Config2.setText((String) params.get("CONFIG2"));
		// The block is hidden first on every call, so it ends up visible only when the current map
		// has no "SELECT" entry.
		jPanel_Selected.setVisible(false);
		if (params.get("SELECT")==null) {
			// When "SELECT" is absent, "SELECTED" must be a non-null String. Each two-character
			// backslash-n sequence in it becomes an HTML line break, so a value like A\nB shows A
			// and B on separate centered lines.
			jLabel_Selected.setText("<html><center>"+((String) params.get("SELECTED")).replace("\\n", "<br>")+"</center></html>");
			// Repeats the bounds already set in getJPanel_Selected.
			jPanel_Selected.setBounds(new java.awt.Rectangle(15,240,640,200));
			jPanel_Selected.setVisible(true);
		}
	}
	
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(my_width, my_height);
 	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Dimensao inicial
		this.setSize(670,890);
		// Conteudo
		this.setContentPane(getJContentPane());
		// Nao pode redimensionar
		this.setResizable(false);
		// Sem borda
		this.setBorder(null);
		// Sem layout
		this.getContentPane().setLayout(null);
		
		// A value of 0 turns off Swing debug graphics for this component.
		this.setDebugGraphicsOptions(0);
		
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// Sem layout
			jContentPane.setLayout(null);
		    // Sem borda
		    jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.add(getJPanel_Inicio(), null);
			jContentPane.add(getJPanel_Selected(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Inicio	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Inicio() {
		if (jPanel_Inicio == null) {
			jLabel_agro = new JLabel();
			jLabel_agro.setBounds(new java.awt.Rectangle(480,158,146,50));
			// The image is found relative to fmeFrame's class, so the logo files have to sit next
			// to that class on the classpath.
			jLabel_agro.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_MADRP.gif")));
			jLabel_agro.setText("");
			jLabel_agro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			
			jLabel_Europa = new JLabel();
			jLabel_Europa.setBounds(new java.awt.Rectangle(11,153,170,56));
			jLabel_Europa.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_UE.gif")));
			jLabel_Europa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			
			jLabel_Proder = new JLabel();
			jLabel_Proder.setBounds(new java.awt.Rectangle(12,2,177,122));
			jLabel_Proder.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_PRODER.png")));
			jLabel_Proder.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			
			jLabel_Versao = new JLabel();
			jLabel_Versao.setBounds(new java.awt.Rectangle(185,147,277,66));
			// The version text is filled in only when CBData.server equals "sgo"; otherwise the
			// label stays empty. CBData.server has to be non-null here.
			if (CBData.server.equals("sgo")) {
				jLabel_Versao.setText("<html><center>VERSÃO DE TRABALHO<br>v2.00 de 2009-06-19</center></html>");
			}
			jLabel_Versao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Versao.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Versao.setFont(fmeFrame.letra_grande);
			
			jLabel_Programa = new JLabel();
			jLabel_Programa.setText("<html><div style=\"text-align:center\">Programa de "+
					"Desenvolvimento Rural<br>Promoção da Competitividade</div></html>");
			jLabel_Programa.setBounds(new java.awt.Rectangle(203,16,410,47));
			jLabel_Programa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Programa.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Programa.setFont(fmeFrame.letra_grande);
			
			jLabel_Config1 = new JLabel();
			jLabel_Config1.setBounds(new java.awt.Rectangle(203,71,410,32));
			jLabel_Config1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Config1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Config1.setFont(fmeFrame.letra_grande);
			
			jLabel_Config2 = new JLabel();
			jLabel_Config2.setBounds(new java.awt.Rectangle(203,112,410,32));
			jLabel_Config2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Config2.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Config2.setFont(fmeFrame.letra_grande);
			
			jPanel_Inicio = new JPanel();
			// Covers y 10 to 230, which leaves a 10-pixel gap above the lower block at y 240.
			jPanel_Inicio.setBounds(new java.awt.Rectangle(15,10,640,220));
			jPanel_Inicio.setLayout(null);
		    jPanel_Inicio.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		    
			jPanel_Inicio.add(jLabel_Europa, null);
			jPanel_Inicio.add(jLabel_Proder, null);
			jPanel_Inicio.add(jLabel_Versao, null);
			jPanel_Inicio.add(jLabel_Programa, null);
			jPanel_Inicio.add(jLabel_Config1, null);
			jPanel_Inicio.add(jLabel_Config2, null);
			jPanel_Inicio.add(jLabel_agro, null);
		}
		return jPanel_Inicio;
	}

	/**
	 * This method initializes jPanel_Selected	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Selected() {
		if (jPanel_Selected == null) {
			jLabel_Selected = new JLabel();
			jLabel_Selected.setBounds(new java.awt.Rectangle(26,27,582,139));
			jLabel_Selected.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Selected.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Selected.setFont(fmeFrame.letra_grande);
			
			jPanel_Selected = new JPanel();
			// Sem layout
			jPanel_Selected.setLayout(null);
			jPanel_Selected.setBounds(new java.awt.Rectangle(15,240,640,200));
			jPanel_Selected.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
			jPanel_Selected.add(jLabel_Selected, null);
		}
		return jPanel_Selected;
	}
	
	/**
	 * These accessors return the current CBData static values directly and store nothing in this
	 * page.
	 */
	public String medida() {
		return CBData.medida;
	}
	
	public String accao() {
		return CBData.extensao;
	}
	
	public String aviso() {
		return CBData.aviso;
	}
	
	public String tipo() {
		return CBData.isolada;
	}
	
	public void print_page() {
		String caption=fmeFrame.Paginas.getCaption();
		// Every call replaces print_handler. The scale target is (int)(1.05 × 640) = 672, and no
		// dx_expand is added because this page has no table.
		print_handler=new CHPrint(this);
		// Print_Handler ligado
		print_handler.start();
		// Impressao com 5% de aumento
		print_handler.scaleToWidth((int)(1.05*jPanel_Inicio.getWidth()));
		// margem_x isn't set here, so it keeps whatever value CHPrint starts with.
		print_handler.margem_y=50;
		print_handler.header=_lib.get_titulo(caption);
		print_handler.footer_medida="Formulário PRODER";
		print_handler.footer_pag=_lib.get_pagina(caption);
		// No promoter name is shown in this page's footer.
		print_handler.footer_promotor=null;
		// imprimir
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler built by the last print_page call, so print_page must run first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Only CBData.Params is cleared; the labels filled by set_params keep their text.
	 */
	public void clear_page() {
		// Params
		CBData.Params.clear();
	}

	public CHValid_Grp validar_pg() {
		// Params
		CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("Params"));
		// Params is validated with a null argument, and the results are grouped under the caption
		// registered for "Params".
		grp.add_grp(CBData.Params.validar(null));
		return grp;
	}	

}
