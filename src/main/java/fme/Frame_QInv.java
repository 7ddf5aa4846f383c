/*
 * Page of the investment list of the industrial operation: one bordered block with the table of
 * CBData.QInv (wider than the page, so it scrolls sideways) and five buttons for copying, swapping,
 * adding, inserting and deleting rows. CBTabela_QInv builds the table's columns and then calls
 * setComponentSize, which fits the block to the table's rows and sets the page's preferred height.
 * Clearing and validation go to CBData.QInv; print_page configures a new CHPrint, which print then
 * uses.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class Frame_QInv extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_QInv = null;
	private JLabel jLabel_QInv = null;
	private JScrollPane jScrollPane_QInv = null;
	private JTable_Tip jTable_QInv = null;
	private JButton jButton_QInvCopy = null;
	private JButton jButton_QInvUp = null;
	private JButton jButton_QInvAdd = null;
	private JButton jButton_QInvIns = null;
	private JButton jButton_QInvDel = null;

	// altura preferida da página, refeita por setComponentSize
	private int my_height = 470;
	private int my_width = 670;

	/**
	 * This is the default constructor
	 */
	public Frame_QInv()
	{
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		this.setSize(670, 470);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		titulo = jLabel_PAG.getText();
	}

	/**
	 * Fits the block to the table: the scroll pane shows the header, rows lines of 18 pixels and
	 * the horizontal scroll bar; the block ends 15 pixels below it and the page 30 pixels below the
	 * block. cols is the table's number of columns, whose widths are the handler's, so it changes
	 * no size here.
	 */
	public void setComponentSize(int rows, int cols)
	{
		int h = getJTable_QInv().getTableHeader().getPreferredSize().height
				+ rows * getJTable_QInv().getRowHeight()
				+ jScrollPane_QInv.getHorizontalScrollBar().getPreferredSize().height + 4;
		jScrollPane_QInv.setSize(jScrollPane_QInv.getWidth(), h);
		jPanel_QInv.setSize(640, jScrollPane_QInv.getY() + h + 15);
		my_height = jPanel_QInv.getY() + jPanel_QInv.getHeight() + 30;
		revalidate();
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(my_width, my_height);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_QInv(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_QInv
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_QInv()
	{
		if (jPanel_QInv == null)
		{
			jLabel_QInv = new JLabel();
			jLabel_QInv.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_QInv.setText("Classificação dos Investimentos");
			jLabel_QInv.setFont(fmeFrame.letra_titulo);

			jButton_QInvCopy = new JButton(fmeFrame.copiarLinha);
			jButton_QInvCopy.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvCopy.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvCopy_mouseClicked(e);
				}
			});
			jButton_QInvCopy.setToolTipText("Copiar Linha");
			jButton_QInvCopy.setBounds(new Rectangle(437, 11, 30, 22));

			jButton_QInvUp = new JButton(fmeFrame.subirLinha);
			jButton_QInvUp.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvUp.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvUp_mouseClicked(e);
				}
			});
			jButton_QInvUp.setToolTipText("Trocar Linhas");
			jButton_QInvUp.setBounds(new Rectangle(477, 11, 30, 22));

			jButton_QInvAdd = new JButton(fmeFrame.novaLinha);
			jButton_QInvAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAdd.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvAdd_mouseClicked(e);
				}
			});
			jButton_QInvAdd.setToolTipText("Nova Linha");
			jButton_QInvAdd.setBounds(new Rectangle(517, 11, 30, 22));

			jButton_QInvIns = new JButton(fmeFrame.inserirLinha);
			jButton_QInvIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvIns.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvIns_mouseClicked(e);
				}
			});
			jButton_QInvIns.setToolTipText("Inserir Linha");
			jButton_QInvIns.setBounds(new Rectangle(557, 11, 30, 22));

			jButton_QInvDel = new JButton(fmeFrame.apagarLinha);
			jButton_QInvDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvDel.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvDel_mouseClicked(e);
				}
			});
			jButton_QInvDel.setToolTipText("Apagar Linha");
			jButton_QInvDel.setBounds(new Rectangle(597, 11, 30, 22));

			jPanel_QInv = new JPanel();
			jPanel_QInv.setName("qinv_Quadro");
			jPanel_QInv.setLayout(null);
			jPanel_QInv.setBounds(new Rectangle(15, 50, 640, 390));
			jPanel_QInv.setBorder(BorderFactory.createEtchedBorder());

			jPanel_QInv.add(jLabel_QInv, null);
			jPanel_QInv.add(jButton_QInvCopy, null);
			jPanel_QInv.add(jButton_QInvUp, null);
			jPanel_QInv.add(jButton_QInvAdd, null);
			jPanel_QInv.add(jButton_QInvIns, null);
			jPanel_QInv.add(jButton_QInvDel, null);
			jPanel_QInv.add(getJScrollPane_QInv(), null);
		}
		return jPanel_QInv;
	}

	/**
	 * This method initializes jScrollPane_QInv
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_QInv()
	{
		if (jScrollPane_QInv == null)
		{
			jScrollPane_QInv = new JScrollPane();
			// antes da tabela: a tabela é criada com a largura da área visível (610)
			jScrollPane_QInv.setBounds(new Rectangle(14, 36, 610, 339));
			jScrollPane_QInv.setViewportView(getJTable_QInv());
			// as colunas somam 1.77 vezes a largura: a tabela corre na horizontal
			jScrollPane_QInv.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_QInv.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_QInv;
	}

	/**
	 * This method initializes jTable_QInv
	 * 
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_QInv()
	{
		if (jTable_QInv == null)
		{
			jTable_QInv = new JTable_Tip(40, jScrollPane_QInv.getWidth());
			jTable_QInv.setRowHeight(18);
			jTable_QInv.setFont(fmeFrame.letra);
			jTable_QInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_QInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_QInv;
	}

	void jButton_QInvCopy_mouseClicked(MouseEvent e)
	{
		CBData.QInv.on_copy_row();
	}

	void jButton_QInvUp_mouseClicked(MouseEvent e)
	{
		CBData.QInv.on_up_row();
	}

	void jButton_QInvAdd_mouseClicked(MouseEvent e)
	{
		CBData.QInv.on_add_row();
	}

	void jButton_QInvIns_mouseClicked(MouseEvent e)
	{
		CBData.QInv.on_ins_row();
	}

	void jButton_QInvDel_mouseClicked(MouseEvent e)
	{
		CBData.QInv.on_del_row();
	}

	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// a parte da tabela que fica fora da área visível também se imprime
		print_handler.dx_expand = jTable_QInv.getWidth() - jScrollPane_QInv.getWidth();
		int w = jPanel_QInv.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page()
	{
		CBData.QInv.clear();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("QInv"));
		grp.add_grp(CBData.QInv.validar(null));
		return grp;
	}
}
