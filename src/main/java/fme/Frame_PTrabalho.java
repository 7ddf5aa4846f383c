/*
 * Builds a fixed-size page made of two bordered blocks, each holding a titled table in a scroll
 * pane and five buttons for copying, swapping, adding, inserting and deleting rows. Every button
 * click goes straight to CBData.PTrabalho or CBData.CInstaladas, and clearing and validation go
 * there too. The component tree is built once: the constructor calls initialize, which calls
 * getJContentPane, which calls each block's getters. Each getter creates its component on first
 * call and caches it in a field. print_page configures a new CHPrint in print_handler, and print
 * then delegates to it, so print_page has to run before print.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_PTrabalho extends DefaultFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until getJContentPane runs; the null checks in the getters are what make each
	 * component get built only once.
	 */
	private JPanel jContentPane = null;
	private JPanel jPanel_PTrabalho = null;
	private JLabel jLabel_PTrabalho = null;
	private JScrollPane jScrollPane_PTrabalho = null;
	/**
	 * Created by getJTable_PTrabalho, and read by print_page to measure how far the table extends
	 * past its viewport.
	 */
	private JTable_Tip jTable_PTrabalho = null;
	private JButton jButton_PTrabalhoCopy = null;
	private JButton jButton_PTrabalhoUp = null;
	private JButton jButton_PTrabalhoAdd = null;
	private JButton jButton_PTrabalhoIns = null;
	private JButton jButton_PTrabalhoDel = null;
	private JPanel jPanel_CInstaladas = null;
	private JLabel jLabel_CInstaladas = null;
	private JScrollPane jScrollPane_CInstaladas = null;
	private JTable_Tip jTable_CInstaladas = null;
	private JButton jButton_CInstaladasCopy = null;
	private JButton jButton_CInstaladasUp = null;
	private JButton jButton_CInstaladasAdd = null;
	private JButton jButton_CInstaladasIns = null;
	private JButton jButton_CInstaladasDel = null;
	/**
	 * This is the default constructor
	 */
	public Frame_PTrabalho() {
		super();
		// Has to follow super(): it fills jLabel_PAG and titulo, which this class doesn't declare
		// and so inherits.
		initialize();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// Dimensao inicial
		
		this.setSize(670, 869);

		// Must come before the titulo assignment below, because getJContentPane is what creates
		// jLabel_PAG; reading its text first would dereference null.
		this.setContentPane(getJContentPane());
		// Nao pode redimensionar
		this.setResizable(false);
		// Sem borda
		this.setBorder(null);
		// Sem layout
		this.getContentPane().setLayout(null);

		// A value of 0 turns off Swing debug graphics for this component.
		this.setDebugGraphicsOptions(0);

		// The maximum size is left unbounded, while the setSize call above fixes the actual size
		// at 670x869.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// Copies the header text, including its three leading spaces.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// Label de Pagina: posicao e texto
			jLabel_PAG=new JLabel();
			// Spans x 15 to 655, the same horizontal extent as both blocks below, which also start
			// at x 15 with width 640.
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
			// Tipo de Letra
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			// Borda
			jLabel_PAG.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
			
			// With a null layout, each child's position and size come only from its setBounds
			// call.
			jContentPane = new JPanel();
			// Sem layout
			jContentPane.setLayout(null);
		    // Sem borda
		    jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.add(jLabel_PAG, null);
			// The blocks stack vertically: this one covers y 50 to 437 and the next covers y 455
			// to 837, inside the 869-pixel frame height.
			jContentPane.add(getJPanel_PTrabalho(), null);
			jContentPane.add(getJPanel_CInstaladas(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_PTrabalho
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_PTrabalho() {
		if (jPanel_PTrabalho == null) {
			jLabel_PTrabalho = new JLabel();
			jLabel_PTrabalho.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_PTrabalho.setText("<html>Postos de Trabalho da Empresa</html>");
			jLabel_PTrabalho.setFont(fmeFrame.letra_titulo);
			
			// The icon is a shared field on fmeFrame, and the matching button in the other block
			// uses the same one.
			jButton_PTrabalhoCopy = new JButton(fmeFrame.copiarLinha);

			jButton_PTrabalhoCopy.setBorder(javax.swing.BorderFactory.createEtchedBorder());

			// A MouseAdapter's mouseClicked fires on a mouse click only, so activating the button
			// from the keyboard doesn't reach the handler.
			jButton_PTrabalhoCopy.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_PTrabalhoCopy_mouseClicked(e);
				}
			});
			
			jButton_PTrabalhoCopy.setToolTipText("Copiar Linha");
			
			// The five buttons sit at x 437, 477, 517, 557 and 597, each 30 wide with 10-pixel
			// gaps; the last one ends at 627, inside the 640-wide panel.
			jButton_PTrabalhoCopy.setBounds(new java.awt.Rectangle(437, 11, 30, 22));
			
			jButton_PTrabalhoUp = new JButton(fmeFrame.subirLinha);

			jButton_PTrabalhoUp.setBorder(javax.swing.BorderFactory.createEtchedBorder());

			jButton_PTrabalhoUp.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_PTrabalhoUp_mouseClicked(e);
				}
			});
			
			jButton_PTrabalhoUp.setToolTipText("Trocar Linhas");
			
			jButton_PTrabalhoUp.setBounds(new java.awt.Rectangle(477, 11, 30, 22));
			
			jButton_PTrabalhoAdd = new JButton(fmeFrame.novaLinha);

			jButton_PTrabalhoAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());

			jButton_PTrabalhoAdd.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_PTrabalhoAdd_mouseClicked(e);
				}
			});
			
			jButton_PTrabalhoAdd.setToolTipText("Nova Linha");
			
			jButton_PTrabalhoAdd.setBounds(new java.awt.Rectangle(517, 11, 30, 22));
			
			jButton_PTrabalhoIns = new JButton(fmeFrame.inserirLinha);

			jButton_PTrabalhoIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());

			jButton_PTrabalhoIns.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_PTrabalhoIns_mouseClicked(e);
				}
			});
			
			jButton_PTrabalhoIns.setToolTipText("Inserir Linha");
			
			jButton_PTrabalhoIns.setBounds(new java.awt.Rectangle(557, 11, 30, 22));
			
			jButton_PTrabalhoDel = new JButton(fmeFrame.apagarLinha);

			jButton_PTrabalhoDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

			jButton_PTrabalhoDel.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_PTrabalhoDel_mouseClicked(e);
				}
			});
			
			jButton_PTrabalhoDel.setToolTipText("Apagar Linha");
			
			jButton_PTrabalhoDel.setBounds(new java.awt.Rectangle(597, 11, 30, 22));
			
			jPanel_PTrabalho = new JPanel();
			// Sets the Component name; nothing in this class reads it back.
			jPanel_PTrabalho.setName("pt_Quadro");
			// Sem Layout
			jPanel_PTrabalho.setLayout(null);
			jPanel_PTrabalho.setBounds(new java.awt.Rectangle(15, 50, 640, 387));
			jPanel_PTrabalho.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
			jPanel_PTrabalho.add(jLabel_PTrabalho, null);
			jPanel_PTrabalho.add(jButton_PTrabalhoCopy, null);
			jPanel_PTrabalho.add(jButton_PTrabalhoUp, null);
			jPanel_PTrabalho.add(jButton_PTrabalhoAdd, null);
			jPanel_PTrabalho.add(jButton_PTrabalhoIns, null);
			jPanel_PTrabalho.add(jButton_PTrabalhoDel, null);
			
			// Creating the scroll pane here also creates the table, because the scroll pane getter
			// calls getJTable_PTrabalho.
			jPanel_PTrabalho.add(getJScrollPane_PTrabalho(), null);
		}
		return jPanel_PTrabalho;
	}

	/**
	 * This method initializes jScrollPane_PTrabalho
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_PTrabalho() {
		if (jScrollPane_PTrabalho == null) {
			jScrollPane_PTrabalho = new JScrollPane();
			// The bounds must be set before the viewport line below: the table constructor reads
			// this scroll pane's width, which is 610 only after setBounds and 0 before it.
			jScrollPane_PTrabalho.setBounds(new java.awt.Rectangle(14, 36, 610, 335));
			jScrollPane_PTrabalho.setViewportView(getJTable_PTrabalho());
			// With no horizontal scroll bar and AUTO_RESIZE_OFF on the table, any columns wider
			// than 610 pixels are clipped on screen; print_page makes up for this through
			// dx_expand.
			jScrollPane_PTrabalho.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_PTrabalho.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_PTrabalho.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
		}
		return jScrollPane_PTrabalho;
	}

	/**
	 * This method initializes JTable_PTrabalho
	 *
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_PTrabalho() {
		if (jTable_PTrabalho == null) {
			// Reads jScrollPane_PTrabalho, so it relies on the scroll pane field already being
			// assigned; getJScrollPane_PTrabalho assigns it before calling this getter.
			jTable_PTrabalho = new JTable_Tip(60, jScrollPane_PTrabalho.getWidth());
			
			jTable_PTrabalho.setFont(fmeFrame.letra);
			jTable_PTrabalho.setRowHeight(18); //default 16
			// Column widths stay as they are set, so the table can end up wider than its viewport.
			jTable_PTrabalho.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			// Lets at most one row be selected at a time.
			jTable_PTrabalho.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			
		}
		return jTable_PTrabalho;
	}

	/**
	 * The MouseEvent is ignored; all the row logic for this table is in CBData.PTrabalho.
	 */
	void jButton_PTrabalhoCopy_mouseClicked(MouseEvent e) {
		CBData.PTrabalho.on_copy_row();
	}

	void jButton_PTrabalhoUp_mouseClicked(MouseEvent e) {
		CBData.PTrabalho.on_up_row();
	}

	void jButton_PTrabalhoAdd_mouseClicked(MouseEvent e) {
		CBData.PTrabalho.on_add_row();
	}

	void jButton_PTrabalhoDel_mouseClicked(MouseEvent e) {
		CBData.PTrabalho.on_del_row();
	}

	void jButton_PTrabalhoIns_mouseClicked(MouseEvent e) {
		CBData.PTrabalho.on_ins_row();
	}

	public void print_page() {
		String caption=fmeFrame.Paginas.getCaption();
		// Every call makes a new handler and replaces the one that print uses.
		print_handler=new CHPrint(this);
		// Print_Handler ligado
		print_handler.start();
		// Gives the extra width of the first table beyond its viewport. For example, a table 700
		// wide in the 610 scroll pane gives 90, so w = 640 + 90 = 730 and the scale target is
		// (int)(1.05 × 730) = 766. A table that fits gives zero or less.
		print_handler.dx_expand=jTable_PTrabalho.getWidth()-jScrollPane_PTrabalho.getWidth();
		int w=jPanel_PTrabalho.getWidth()+print_handler.dx_expand;
		// Impressao com 5% de aumento
		print_handler.scaleToWidth((int)(1.05*w));
		print_handler.margem_x=10;
		print_handler.margem_y=50;
		// The header and the footer's page label both come from the same page caption, passed
		// through _lib.
		print_handler.header=_lib.get_titulo(caption);
		print_handler.footer_medida="Formulário PRODER";
		print_handler.footer_pag=_lib.get_pagina(caption);
		// The footer shows the v value of the "nome" entry in CBData.Promotor.
		print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
		// Imprimir
		print_handler.print_page();
	}

	/**
	 * Uses whatever handler the last print_page call created, so it depends on print_page having
	 * run first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears the data behind both tables, not only the first one.
	 */
	public void clear_page() {
		// Postos trabalho
		CBData.PTrabalho.clear();
		CBData.CInstaladas.clear();
	}

	public CHValid_Grp validar_pg() {
		// The group takes its title from the caption registered under "PTrabalho" and gathers the
		// results of both tables, each validated with a null argument.
		CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("PTrabalho"));
		grp.add_grp(CBData.PTrabalho.validar(null));
		grp.add_grp(CBData.CInstaladas.validar(null));
		return grp;
	}

	/**
	 * This method initializes jPanel_CInstaladas
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CInstaladas() {
		// Built the same way as the first block, but its buttons send clicks to
		// CBData.CInstaladas.
		if (jPanel_CInstaladas == null) {
			jLabel_CInstaladas = new JLabel();
			jLabel_CInstaladas.setBounds(new java.awt.Rectangle(12, 10, 301, 18));
			jLabel_CInstaladas.setText("<html>Capacidades Instaladas</html>");
			jLabel_CInstaladas.setFont(fmeFrame.letra_titulo);
			
			jButton_CInstaladasCopy = new JButton(fmeFrame.copiarLinha);
			jButton_CInstaladasCopy.setBounds(new java.awt.Rectangle(437, 11, 30, 22));
			jButton_CInstaladasCopy.setToolTipText("Copiar Linha");
			jButton_CInstaladasCopy.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_CInstaladasCopy_mouseClicked(e);
				}
			});
			jButton_CInstaladasCopy.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
			jButton_CInstaladasUp = new JButton(fmeFrame.subirLinha);
			jButton_CInstaladasUp.setBounds(new java.awt.Rectangle(477, 11, 30, 22));
			jButton_CInstaladasUp.setToolTipText("Trocar Linhas");
			jButton_CInstaladasUp.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_CInstaladasUp_mouseClicked(e);
				}
			});
			jButton_CInstaladasUp.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
			jButton_CInstaladasAdd = new JButton(fmeFrame.novaLinha);
			jButton_CInstaladasAdd.setBounds(new java.awt.Rectangle(517, 11, 30, 22));
			jButton_CInstaladasAdd.setToolTipText("Nova Linha");
			jButton_CInstaladasAdd.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_CInstaladasAdd_mouseClicked(e);
				}
			});
			jButton_CInstaladasAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
			jButton_CInstaladasIns = new JButton(fmeFrame.inserirLinha);
			jButton_CInstaladasIns.setBounds(new java.awt.Rectangle(557, 11, 30, 22));
			jButton_CInstaladasIns.setToolTipText("Inserir Linha");
			jButton_CInstaladasIns.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_CInstaladasIns_mouseClicked(e);
				}
			});
			jButton_CInstaladasIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
			jButton_CInstaladasDel = new JButton(fmeFrame.apagarLinha);
			jButton_CInstaladasDel.setBounds(new java.awt.Rectangle(597, 11, 30, 22));
			jButton_CInstaladasDel.setToolTipText("Apagar Linha");
			jButton_CInstaladasDel.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_CInstaladasDel_mouseClicked(e);
				}
			});
			jButton_CInstaladasDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
			jPanel_CInstaladas = new JPanel();
			jPanel_CInstaladas.setName("ci_Quadro");
			jPanel_CInstaladas.setLayout(null);
			// Begins 18 pixels below the first block, which ends at y 437, and is 5 pixels
			// shorter.
			jPanel_CInstaladas.setBounds(new java.awt.Rectangle(15, 455, 640, 382));
			jPanel_CInstaladas.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			
			jPanel_CInstaladas.add(jLabel_CInstaladas, null);
			jPanel_CInstaladas.add(jButton_CInstaladasCopy, null);
			jPanel_CInstaladas.add(jButton_CInstaladasUp, null);
			jPanel_CInstaladas.add(jButton_CInstaladasAdd, null);
			jPanel_CInstaladas.add(jButton_CInstaladasIns, null);
			jPanel_CInstaladas.add(jButton_CInstaladasDel, null);
			
			jPanel_CInstaladas.add(getJScrollPane_CInstaladas(), null);
		}
		return jPanel_CInstaladas;
	}

	/**
	 * This method initializes jScrollPane_CInstaladas
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_CInstaladas() {
		if (jScrollPane_CInstaladas == null) {
			jScrollPane_CInstaladas = new JScrollPane();
			jScrollPane_CInstaladas.setBounds(new java.awt.Rectangle(14, 36, 610, 335));
			jScrollPane_CInstaladas.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jScrollPane_CInstaladas.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CInstaladas.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			// Comes after setBounds here as well, so the table's constructor still sees a width of
			// 610.
			jScrollPane_CInstaladas.setViewportView(getJTable_CInstaladas());
		}
		return jScrollPane_CInstaladas;
	}

	/**
	 * This method initializes JTable_CInstaladas
	 *
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_CInstaladas() {
		if (jTable_CInstaladas == null) {
			// Like the first table, this needs jScrollPane_CInstaladas to be assigned already, and
			// it receives that scroll pane's width of 610.
			jTable_CInstaladas = new JTable_Tip(60, jScrollPane_CInstaladas.getWidth());
			jTable_CInstaladas.setFont(fmeFrame.letra);
			jTable_CInstaladas.setRowHeight(18);
			jTable_CInstaladas.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			jTable_CInstaladas.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			
		}
		return jTable_CInstaladas;
	}

	/**
	 * The MouseEvent is ignored; all the row logic for this table is in CBData.CInstaladas.
	 */
	void jButton_CInstaladasCopy_mouseClicked(MouseEvent e) {
		CBData.CInstaladas.on_copy_row();
	}

	void jButton_CInstaladasUp_mouseClicked(MouseEvent e) {
		CBData.CInstaladas.on_up_row();
	}

	void jButton_CInstaladasAdd_mouseClicked(MouseEvent e) {
		CBData.CInstaladas.on_add_row();
	}

	void jButton_CInstaladasDel_mouseClicked(MouseEvent e) {
		CBData.CInstaladas.on_del_row();
	}

	void jButton_CInstaladasIns_mouseClicked(MouseEvent e) {
		CBData.CInstaladas.on_ins_row();
	}

}
