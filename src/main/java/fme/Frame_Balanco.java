/*
 * Page of the promotor's balance sheet. Under the page title, one etched panel holds a section
 * title and the fixed-row grid of CBTabela_Balanco (getJTable_Balanco in getJScrollPane_Balanco).
 * The table lays out its columns itself, rescaling them to the pane's width whether or not the
 * interim column shows, and the last visible column takes up what the pane's border leaves, so
 * the grid never scrolls sideways. setComponentSize fits the pane to the rows, so it never scrolls
 * down either, then grows the panel and the height reported by getPreferredSize.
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
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class Frame_Balanco extends DefaultFrame implements Pagina_Base {

  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Balanco = null;
  private JLabel jLabel_Balanco = null;
  private JScrollPane jScrollPane_Balanco = null;
  private JTable_Tip jTable_Balanco = null;
  /**
   * Preferred height reported to the container; setComponentSize recomputes it.
   */
  private int my_height=470;
  private int my_width=670;

  public Frame_Balanco() {
    super();
    initialize();
  }

  /**
   * The pane holds the header and every row (18 pixels each) inside its 2-pixel border; the panel
   * ends 14 pixels below the pane and the page 30 pixels below the panel. So 32 rows give a pane
   * of 25 + 576 + 4 = 605 pixels, a panel of 36 + 605 + 14 = 655 and a page of 735. The width
   * does not depend on visibleValueCols: CBTabela_Balanco rescales its columns to the pane.
   */
  public void setComponentSize(int rows,int visibleValueCols) {
    jScrollPane_Balanco.setSize(610,jTable_Balanco.getTableHeader().getPreferredSize().height+18*rows+4);
    jPanel_Balanco.setSize(640,jScrollPane_Balanco.getY()+jScrollPane_Balanco.getHeight()+14);
    my_height=jPanel_Balanco.getY()+jPanel_Balanco.getHeight()+30;
    // revalidate lets the enclosing layout pick up the new preferred size.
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
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
    this.titulo=jLabel_PAG.getText();
  }

  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   CARACTERIZAÇÃO DO PROMOTOR");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Balanco(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Balanco() {
    if (jPanel_Balanco == null) {
      jLabel_Balanco = new JLabel();
      jLabel_Balanco.setBounds(new Rectangle(12, 10, 301, 18));
      jLabel_Balanco.setText("Balanço");
      jLabel_Balanco.setFont(fmeFrame.letra_titulo);

      jPanel_Balanco = new JPanel();
      jPanel_Balanco.setLayout(null);
      jPanel_Balanco.setBounds(new Rectangle(15, 50, 640, 400));
      jPanel_Balanco.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Balanco.add(jLabel_Balanco, null);
      jPanel_Balanco.add(getJScrollPane_Balanco(), null);
    }
    return jPanel_Balanco;
  }

  public JScrollPane getJScrollPane_Balanco() {
    if (jScrollPane_Balanco == null) {
      jScrollPane_Balanco = new JScrollPane();
      // The table reads the pane's width, so the bounds come first; setComponentSize sets the
      // height once the rows are known.
      jScrollPane_Balanco.setBounds(new Rectangle(14, 36, 610, 349));
      jScrollPane_Balanco.setViewportView(getJTable_Balanco());
      jScrollPane_Balanco.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Balanco.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_Balanco.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Balanco;
  }

  public JTable_Tip getJTable_Balanco() {
    if (jTable_Balanco == null) {
      jTable_Balanco = new JTable_Tip(25, jScrollPane_Balanco.getWidth());
      jTable_Balanco.setRowHeight(18);
      jTable_Balanco.setFont(fmeFrame.letra);
      // The columns are sized to the pane's width less 2 and the viewport is 4 narrower than the
      // pane: the last visible column gives up the difference, so nothing is cut off.
      jTable_Balanco.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      jTable_Balanco.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Balanco;
  }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption();
    print_handler=new CHPrint(this);
    print_handler.start();
    print_handler.scaleToWidth((int)(1.05*getJPanel_Balanco().getWidth()));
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
    CBData.Balanco.clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Balanco"));
    grp.add_grp(CBData.Balanco.validar(null));
    return grp;
  }

}
