/*
 * Page of the investments in the farm: one bordered block with the table of CBData.QInvAgr (wider
 * than the page, so it scrolls sideways), five buttons for copying, swapping, adding, inserting and
 * deleting rows, and a GEO button that attaches the map file of the selected row through
 * CBData.QInvAgr.on_set_geo. enable_QInvAgr enables the GEO button only while the selected row's
 * investment heading asks for a map (column 3 of DespAgr is "S"); it runs when the selection moves,
 * when an edit ends and after the table's own row operations. Clearing and validation go to
 * CBData.QInvAgr; print_page configures a new CHPrint, which print then uses.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

public class Frame_QInvAgr extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_QInvAgr = null;
	private JLabel jLabel_QInvAgr = null;
	private JScrollPane jScrollPane_QInvAgr = null;
	private JTable_Tip jTable_QInvAgr = null;
	private JButton jButton_QInvAgrGeo = null;
	private JButton jButton_QInvAgrCopy = null;
	private JButton jButton_QInvAgrUp = null;
	private JButton jButton_QInvAgrAdd = null;
	private JButton jButton_QInvAgrIns = null;
	private JButton jButton_QInvAgrDel = null;

	private int myHeight = 0;

	/**
	 * This is the default constructor
	 */
	public Frame_QInvAgr()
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
			jContentPane.add(getJPanel_QInvAgr(), null);
			myHeight = jPanel_QInvAgr.getY() + jPanel_QInvAgr.getHeight();
			jContentPane.setPreferredSize(new Dimension(655, myHeight));
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_QInvAgr
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_QInvAgr()
	{
		if (jPanel_QInvAgr == null)
		{
			jLabel_QInvAgr = new JLabel();
			jLabel_QInvAgr.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_QInvAgr.setText("Investimentos em Explorações Agrícolas");
			jLabel_QInvAgr.setFont(fmeFrame.letra_titulo);

			// por acção: um botão desactivado não a dispara
			jButton_QInvAgrGeo = new JButton("GEO");
			jButton_QInvAgrGeo.setFont(fmeFrame.letra);
			jButton_QInvAgrGeo.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAgrGeo.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButton_QInvAgrGeo_actionPerformed(e);
				}
			});
			jButton_QInvAgrGeo.setToolTipText("Cartografia [GEO]");
			jButton_QInvAgrGeo.setBounds(new Rectangle(377, 11, 50, 22));
			jButton_QInvAgrGeo.setEnabled(false);

			jButton_QInvAgrCopy = new JButton(fmeFrame.copiarLinha);
			jButton_QInvAgrCopy.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAgrCopy.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvAgrCopy_mouseClicked(e);
				}
			});
			jButton_QInvAgrCopy.setToolTipText("Copiar Linha");
			jButton_QInvAgrCopy.setBounds(new Rectangle(437, 11, 30, 22));

			jButton_QInvAgrUp = new JButton(fmeFrame.subirLinha);
			jButton_QInvAgrUp.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAgrUp.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvAgrUp_mouseClicked(e);
				}
			});
			jButton_QInvAgrUp.setToolTipText("Trocar Linhas");
			jButton_QInvAgrUp.setBounds(new Rectangle(477, 11, 30, 22));

			jButton_QInvAgrAdd = new JButton(fmeFrame.novaLinha);
			jButton_QInvAgrAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAgrAdd.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvAgrAdd_mouseClicked(e);
				}
			});
			jButton_QInvAgrAdd.setToolTipText("Nova Linha");
			jButton_QInvAgrAdd.setBounds(new Rectangle(517, 11, 30, 22));

			jButton_QInvAgrIns = new JButton(fmeFrame.inserirLinha);
			jButton_QInvAgrIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAgrIns.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvAgrIns_mouseClicked(e);
				}
			});
			jButton_QInvAgrIns.setToolTipText("Inserir Linha");
			jButton_QInvAgrIns.setBounds(new Rectangle(557, 11, 30, 22));

			jButton_QInvAgrDel = new JButton(fmeFrame.apagarLinha);
			jButton_QInvAgrDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAgrDel.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_QInvAgrDel_mouseClicked(e);
				}
			});
			jButton_QInvAgrDel.setToolTipText("Apagar Linha");
			jButton_QInvAgrDel.setBounds(new Rectangle(597, 11, 30, 22));

			jPanel_QInvAgr = new JPanel();
			jPanel_QInvAgr.setName("qinvagr_Quadro");
			jPanel_QInvAgr.setLayout(null);
			jPanel_QInvAgr.setBounds(new Rectangle(15, 50, 640, 384));
			jPanel_QInvAgr.setBorder(BorderFactory.createEtchedBorder());

			jPanel_QInvAgr.add(jLabel_QInvAgr, null);
			jPanel_QInvAgr.add(jButton_QInvAgrGeo, null);
			jPanel_QInvAgr.add(jButton_QInvAgrCopy, null);
			jPanel_QInvAgr.add(jButton_QInvAgrUp, null);
			jPanel_QInvAgr.add(jButton_QInvAgrAdd, null);
			jPanel_QInvAgr.add(jButton_QInvAgrIns, null);
			jPanel_QInvAgr.add(jButton_QInvAgrDel, null);
			jPanel_QInvAgr.add(getJScrollPane_QInvAgr(), null);
		}
		return jPanel_QInvAgr;
	}

	/**
	 * This method initializes jScrollPane_QInvAgr
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_QInvAgr()
	{
		if (jScrollPane_QInvAgr == null)
		{
			jScrollPane_QInvAgr = new JScrollPane();
			// cabeçalho de 60, 14 linhas de 18, a barra horizontal e a borda
			jScrollPane_QInvAgr.setBounds(new Rectangle(14, 36, 610, 333));
			jScrollPane_QInvAgr.setViewportView(getJTable_QInvAgr());
			// as colunas somam 1.66 vezes a largura; a barra vertical ocupa os 21 pixels que a
			// tabela desconta à largura
			jScrollPane_QInvAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInvAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInvAgr.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_QInvAgr;
	}

	/**
	 * This method initializes jTable_QInvAgr
	 * 
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_QInvAgr()
	{
		if (jTable_QInvAgr == null)
		{
			jTable_QInvAgr = new JTable_Tip(60, jScrollPane_QInvAgr.getWidth());
			jTable_QInvAgr.setRowHeight(18);
			jTable_QInvAgr.setFont(fmeFrame.letra);
			jTable_QInvAgr.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_QInvAgr.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable_QInvAgr.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()) enable_QInvAgr();
				}
			});
			// no fim de uma edição a rubrica da linha pode ter mudado
			jTable_QInvAgr.addPropertyChangeListener("tableCellEditor", new java.beans.PropertyChangeListener() {
				public void propertyChange(java.beans.PropertyChangeEvent e) {
					if (e.getNewValue() == null) enable_QInvAgr();
				}
			});
		}
		return jTable_QInvAgr;
	}

	/**
	 * The GEO button is enabled only while the selected row's investment heading (rubinv) asks for
	 * a map, as CBTabela_QInvAgr.getMask does for geo_dir.
	 */
	public void enable_QInvAgr()
	{
		boolean geo = false;
		int n = getJTable_QInvAgr().getSelectedRow();
		if (CBData.QInvAgr != null && CBData.QInvAgr.started && n >= 0 && n < CBData.QInvAgr.dados.size())
		{
			String rubinv = CBData.QInvAgr.getColValue("rubinv", n);
			geo = rubinv.length() > 0 && CTabelas.DespAgr.lookup(0, rubinv, 3).equals("S");
		}
		jButton_QInvAgrGeo.setEnabled(geo);
	}

	void jButton_QInvAgrGeo_actionPerformed(ActionEvent e)
	{
		CBData.QInvAgr.on_set_geo();
	}

	void jButton_QInvAgrCopy_mouseClicked(MouseEvent e)
	{
		CBData.QInvAgr.on_copy_row();
	}

	void jButton_QInvAgrUp_mouseClicked(MouseEvent e)
	{
		CBData.QInvAgr.on_up_row();
	}

	void jButton_QInvAgrAdd_mouseClicked(MouseEvent e)
	{
		CBData.QInvAgr.on_add_row();
	}

	void jButton_QInvAgrIns_mouseClicked(MouseEvent e)
	{
		CBData.QInvAgr.on_ins_row();
	}

	void jButton_QInvAgrDel_mouseClicked(MouseEvent e)
	{
		CBData.QInvAgr.on_del_row();
	}

	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// a parte da tabela que fica fora da área visível também se imprime
		print_handler.dx_expand = jTable_QInvAgr.getWidth() - jScrollPane_QInvAgr.getWidth();
		int w = jPanel_QInvAgr.getWidth() + print_handler.dx_expand;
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
		CBData.QInvAgr.clear();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("QInvAgr"));
		grp.add_grp(CBData.QInvAgr.validar(null));
		return grp;
	}
}
