/*
 * Builds a fixed-size page with a sales-destination table and row-editing buttons, and links it to
 * printing, clearing and validation. Getters create each component lazily, so the first call to
 * getJContentPane builds the whole tree: content pane, then the titled panel, then the scroll
 * pane, then the table inside it. Button clicks go through small adapter objects to this frame's
 * handlers, which pass every edit to CBData.Vendas; the table here is only the view. Printing
 * takes two steps: print_page configures a CHPrint handler kept in a field, and later print calls
 * are forwarded to it.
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
import javax.swing.ListSelectionModel;

public class Frame_Vendas extends DefaultFrame implements Pagina_Base{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Vendas = null;
  private JLabel jLabel_Vendas = null;
  private JScrollPane jScrollPane_Vendas = null;
  private JTable_Tip jTable_Vendas = null;
  private JButton jButton_VendasCopy = null;
  private JButton jButton_VendasUp = null;
  private JButton jButton_VendasAdd = null;
  private JButton jButton_VendasIns = null;
  private JButton jButton_VendasDel = null;

  public Frame_Vendas() {
    super();
    initialize();
  }

  /**
   * Uses absolute positioning at 670 by 470 with resizing off, so every child bound below is in
   * fixed pixels.
   */
  private void initialize() {
    this.setSize(670, 470);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    // Must run after getJContentPane, because jLabel_PAG, which is not declared in this class, is
    // only created there; titulo then reuses the page heading text.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane() {
    // Built once, and later calls return the same panel, so the heading label and inner panel are
    // added only a single time.
    if (jContentPane == null) {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Vendas(), null);
    }
    return jContentPane;
  }

  /**
   * The buttons sit on one row at x = 437, 477, 517, 557 and 597, each 30 wide with a 10-pixel
   * gap; the last ends at 627, inside the 640-wide panel.
   */
  private JPanel getJPanel_Vendas() {
    if (jPanel_Vendas == null) {
      jLabel_Vendas = new JLabel();
      jLabel_Vendas.setBounds(new Rectangle(12, 2, 420, 34));
      jLabel_Vendas.setText("<html>Destino das Vendas - Histórico e Previsional da Empresa</html>");
      jLabel_Vendas.setFont(fmeFrame.letra_titulo);

      jButton_VendasCopy = new JButton(fmeFrame.copiarLinha);
      jButton_VendasCopy.setBorder(BorderFactory.createEtchedBorder());
      jButton_VendasCopy.addMouseListener(new Frame_Vendas_jButton_VendasCopy_mouseAdapter(this));
      jButton_VendasCopy.setToolTipText("Copiar Linha");
      jButton_VendasCopy.setBounds(new Rectangle(437, 11, 30, 22));
  
      jButton_VendasUp = new JButton(fmeFrame.subirLinha);
      jButton_VendasUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_VendasUp.addMouseListener(new Frame_Vendas_jButton_VendasUp_mouseAdapter(this));
      jButton_VendasUp.setToolTipText("Trocar Linhas");
      jButton_VendasUp.setBounds(new Rectangle(477, 11, 30, 22));
  
      jButton_VendasAdd = new JButton(fmeFrame.novaLinha);
      jButton_VendasAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_VendasAdd.addMouseListener(new Frame_Vendas_jButton_VendasAdd_mouseAdapter(this));
      jButton_VendasAdd.setToolTipText("Nova Linha");
      jButton_VendasAdd.setBounds(new Rectangle(517, 11, 30, 22));
  
      jButton_VendasIns = new JButton(fmeFrame.inserirLinha);
      jButton_VendasIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_VendasIns.addMouseListener(new Frame_Vendas_jButton_VendasIns_mouseAdapter(this));
      jButton_VendasIns.setToolTipText("Inserir Linha");
      jButton_VendasIns.setBounds(new Rectangle(557, 11, 30, 22));

      jButton_VendasDel = new JButton(fmeFrame.apagarLinha);
      jButton_VendasDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_VendasDel.addMouseListener(new Frame_Vendas_jButton_VendasDel_mouseAdapter(this));
      jButton_VendasDel.setToolTipText("Apagar Linha");
      jButton_VendasDel.setBounds(new Rectangle(597, 11, 30, 22));

      jPanel_Vendas = new JPanel();
      jPanel_Vendas.setName("vend_Quadro");
      jPanel_Vendas.setLayout(null);
      jPanel_Vendas.setBounds(new Rectangle(15, 50, 640, 385));
      jPanel_Vendas.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Vendas.add(jLabel_Vendas, null);
      jPanel_Vendas.add(jButton_VendasCopy, null);
      jPanel_Vendas.add(jButton_VendasUp, null);
      jPanel_Vendas.add(jButton_VendasAdd, null);
      jPanel_Vendas.add(jButton_VendasIns, null);
      jPanel_Vendas.add(jButton_VendasDel, null);
      // Added last, so the scroll pane and the table it creates are built only after the panel's
      // other children.
      jPanel_Vendas.add(getJScrollPane_Vendas(), null);
    }
    return jPanel_Vendas;
  }

  /**
   * The bounds are set before the table is created because getJTable_Vendas reads this pane's
   * width, which is 610 at that point.
   */
  public JScrollPane getJScrollPane_Vendas() {
    if (jScrollPane_Vendas == null) {
      jScrollPane_Vendas = new JScrollPane();
      jScrollPane_Vendas.setBounds(new Rectangle(14, 36, 610, 333));
      jScrollPane_Vendas.setViewportView(getJTable_Vendas());
      // Column auto-resize is off and horizontal scrolling is disabled, so columns beyond 610
      // pixels are cut off on screen; print_page compensates by measuring the table's own width.
      jScrollPane_Vendas.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Vendas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Vendas.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Vendas;
  }

  public JTable_Tip getJTable_Vendas() {
    if (jTable_Vendas == null) {
      // Requires jScrollPane_Vendas to be assigned already, since its width is passed in; on a
      // fresh frame this getter must be reached through getJScrollPane_Vendas.
      jTable_Vendas = new JTable_Tip(40, jScrollPane_Vendas.getWidth());
      jTable_Vendas.setFont(fmeFrame.letra);
      jTable_Vendas.setRowHeight(18);
      jTable_Vendas.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      jTable_Vendas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Vendas;
  }

  /**
   * Like the other button handlers, this ignores the event and leaves the change to CBData.Vendas,
   * which holds the row data.
   */
  void jButton_VendasCopy_mouseClicked(MouseEvent e) {
    CBData.Vendas.on_copy_row();
  }

  void jButton_VendasUp_mouseClicked(MouseEvent e) {
    CBData.Vendas.on_up_row();
  }

  void jButton_VendasAdd_mouseClicked(MouseEvent e) {
    CBData.Vendas.on_add_row();
  }

  void jButton_VendasDel_mouseClicked(MouseEvent e) {
    CBData.Vendas.on_del_row();
  }

  void jButton_VendasIns_mouseClicked(MouseEvent e) {
    CBData.Vendas.on_ins_row();
  }

  /**
   * dx_expand is how far the table extends past its visible pane; adding it to the panel width
   * gives the full printed width, widened by 5 percent. Example: a 700-wide table in the 610 pane
   * gives dx_expand 90 and w = 640 + 90 = 730, so scaleToWidth gets 766 after the int cast of
   * 766.5.
   */
  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption();
    // A fresh handler is created on every call and kept in print_handler for the later print
    // callbacks.
    print_handler=new CHPrint(this);
    print_handler.start();
    print_handler.dx_expand=jTable_Vendas.getWidth()-jScrollPane_Vendas.getWidth();
    int w=jPanel_Vendas.getWidth() + print_handler.dx_expand;
    print_handler.scaleToWidth((int)(1.05*w));
    print_handler.margem_x=10;
    print_handler.margem_y=50;
    print_handler.header=_lib.get_titulo(caption);
    print_handler.footer_medida="Formulário PRODER";
    print_handler.footer_pag=_lib.get_pagina(caption);
    // The footer gets the promoter's "nome" value, and the header and footer page both come from
    // the current page caption.
    print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  /**
   * Works only after print_page has stored print_handler; the page index and the result pass
   * through unchanged.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex) {
    return print_handler.print(g,pf,pageIndex);
  }

  public void clear_page() {
    CBData.Vendas.clear();
  }

  /**
   * Collects what CBData.Vendas.validar(null) reports under the caption of the "Vendas" page.
   */
  public CHValid_Grp validar_pg() {
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("Vendas"));
    grp.add_grp(CBData.Vendas.validar(null));
    return grp;
  }
}
