/*
 * Page of the farm operation's profitability: one block with a title and the fixed-row grid of
 * CBData.RentAgr (income, fixed and variable costs and results per year) in a scroll pane. The
 * grid has a column per year, wider than the page, so it scrolls sideways and print_page widens
 * the print by dx_expand. The table calls setComponentSize with its number of rows once they are
 * loaded; the block then fits the rows and getPreferredSize reports the new height.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class Frame_RentAgr2 extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_RentAgr = null;
  private JLabel jLabel_RentAgr = null;
  private JScrollPane jScrollPane_RentAgr = null;
  private JTable_Tip jTable_RentAgr = null;
  /**
   * Preferred height reported to the container; setComponentSize recomputes it.
   */
  private int my_height=470;
  private int my_width=670;

  public Frame_RentAgr2() {
    super();
    initialize();
  }

  /**
   * The pane holds the 40-pixel header, 18 pixels per row and the horizontal scroll bar (21
   * pixels with the etched border, plus one). The panel ends 16 pixels below the pane and the page
   * 30 pixels below the panel.
   */
  public void setComponentSize(int rows) {
    jScrollPane_RentAgr.setSize(jScrollPane_RentAgr.getWidth(),40+18*rows+22);
    jPanel_RentAgr.setSize(640,jScrollPane_RentAgr.getY()+jScrollPane_RentAgr.getHeight()+16);
    my_height=jPanel_RentAgr.getY()+jPanel_RentAgr.getHeight()+30;
    revalidate();
  }

  public Dimension getPreferredSize() {
    return new Dimension(my_width,my_height);
  }

  private void initialize() {
    this.setSize(670, 470);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   PROJECÇÕES ECONÓMICAS");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_RentAgr(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_RentAgr() {
    if (jPanel_RentAgr == null) {
      jLabel_RentAgr = new JLabel();
      jLabel_RentAgr.setBounds(new Rectangle(12, 10, 600, 18));
      jLabel_RentAgr.setText("Rentabilidade da Operação");
      jLabel_RentAgr.setFont(fmeFrame.letra_titulo);

      jPanel_RentAgr = new JPanel();
      jPanel_RentAgr.setName("rent_Quadro");
      jPanel_RentAgr.setLayout(null);
      jPanel_RentAgr.setBounds(new Rectangle(15, 50, 640, 390));
      jPanel_RentAgr.setBorder(BorderFactory.createEtchedBorder());
      jPanel_RentAgr.add(jLabel_RentAgr, null);
      jPanel_RentAgr.add(getJScrollPane_RentAgr(), null);
    }
    return jPanel_RentAgr;
  }

  /**
   * The bounds come before the table, which takes the pane's width. The rows all show, so only
   * the horizontal scroll bar is needed.
   */
  public JScrollPane getJScrollPane_RentAgr() {
    if (jScrollPane_RentAgr == null) {
      jScrollPane_RentAgr = new JScrollPane();
      jScrollPane_RentAgr.setBounds(new Rectangle(14, 36, 610, 338));
      jScrollPane_RentAgr.setViewportView(getJTable_RentAgr());
      jScrollPane_RentAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_RentAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_RentAgr.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_RentAgr;
  }

  public JTable_Tip getJTable_RentAgr() {
    if (jTable_RentAgr == null) {
      jTable_RentAgr = new JTable_Tip(40, jScrollPane_RentAgr.getWidth());
      jTable_RentAgr.setFont(fmeFrame.letra);
      jTable_RentAgr.setRowHeight(18);
      jTable_RentAgr.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      jTable_RentAgr.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_RentAgr;
  }

  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption();
    print_handler=new CHPrint(this);
    print_handler.start();
    print_handler.dx_expand=jTable_RentAgr.getWidth()-jScrollPane_RentAgr.getWidth();
    int w=jPanel_RentAgr.getWidth() + print_handler.dx_expand;
    print_handler.scaleToWidth((int)(1.05*w));
    print_handler.margem_x=10;
    print_handler.margem_y=50;
    print_handler.header=_lib.get_titulo(caption);
    print_handler.footer_pag=_lib.get_pagina(caption);
    print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) {
    return print_handler.print(g,pf,pageIndex);
  }

  public void clear_page() {
    CBData.RentAgr.clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("RentAgr2"));
    grp.add_grp(CBData.RentAgr.validar(null));
    return grp;
  }
}
