/*
 * Page of other information on the farm operation: one block with a title and the fixed-row grid
 * of CBData.ComAgro (destination of the sales or deliveries of the last three years, as a
 * percentage of their value) in a scroll pane. The two visible columns fill the pane, so there
 * is no sideways scrolling and the print needs no dx_expand. The table calls setComAgroSize with
 * its number of rows before it sets its columns up; the block then fits the rows and
 * getPreferredSize reports the new height.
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

public class Frame_VariosAgro extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_ComAgro = null;
  private JLabel jLabel_ComAgro = null;
  private JScrollPane jScrollPane_ComAgro = null;
  private JTable_Tip jTable_ComAgro = null;
  /**
   * Preferred height reported to the container; setComAgroSize recomputes it.
   */
  private int my_height=470;
  private int my_width=670;

  public Frame_VariosAgro() {
    super();
    initialize();
  }

  /**
   * The pane holds the 60-pixel header of three title lines and 18 pixels per row, plus 5 for
   * the etched border. The panel ends 16 pixels below the pane and the page 30 pixels below the
   * panel.
   */
  public void setComAgroSize(int rows) {
    jScrollPane_ComAgro.setSize(jScrollPane_ComAgro.getWidth(),60+18*rows+5);
    jPanel_ComAgro.setSize(640,jScrollPane_ComAgro.getY()+jScrollPane_ComAgro.getHeight()+16);
    my_height=jPanel_ComAgro.getY()+jPanel_ComAgro.getHeight()+30;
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
      jLabel_PAG.setText("   OUTRAS INFORMAÇÕES");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_ComAgro(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_ComAgro() {
    if (jPanel_ComAgro == null) {
      jLabel_ComAgro = new JLabel();
      jLabel_ComAgro.setBounds(new Rectangle(12, 10, 600, 18));
      jLabel_ComAgro.setText("Vendas ou Entregas nos Últimos 3 Anos");
      jLabel_ComAgro.setFont(fmeFrame.letra_titulo);

      jPanel_ComAgro = new JPanel();
      jPanel_ComAgro.setName("com_Quadro");
      jPanel_ComAgro.setLayout(null);
      jPanel_ComAgro.setBounds(new Rectangle(15, 50, 640, 390));
      jPanel_ComAgro.setBorder(BorderFactory.createEtchedBorder());
      jPanel_ComAgro.add(jLabel_ComAgro, null);
      jPanel_ComAgro.add(getJScrollPane_ComAgro(), null);
    }
    return jPanel_ComAgro;
  }

  /**
   * The bounds come before the table, which takes the pane's width. Rows and columns all fit,
   * so neither scroll bar shows.
   */
  public JScrollPane getJScrollPane_ComAgro() {
    if (jScrollPane_ComAgro == null) {
      jScrollPane_ComAgro = new JScrollPane();
      jScrollPane_ComAgro.setBounds(new Rectangle(14, 36, 610, 338));
      jScrollPane_ComAgro.setViewportView(getJTable_ComAgro());
      jScrollPane_ComAgro.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_ComAgro.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_ComAgro.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_ComAgro;
  }

  public JTable_Tip getJTable_ComAgro() {
    if (jTable_ComAgro == null) {
      jTable_ComAgro = new JTable_Tip(60, jScrollPane_ComAgro.getWidth());
      jTable_ComAgro.setFont(fmeFrame.letra);
      jTable_ComAgro.setRowHeight(18);
      jTable_ComAgro.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      jTable_ComAgro.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_ComAgro;
  }

  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption();
    print_handler=new CHPrint(this);
    print_handler.start();
    print_handler.scaleToWidth((int)(1.05*jPanel_ComAgro.getWidth()));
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
    CBData.ComAgro.clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("VariosAgro"));
    grp.add_grp(CBData.ComAgro.validar(null));
    return grp;
  }
}
