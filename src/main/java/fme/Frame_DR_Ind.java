/*
 * Page of the forecast income statement of the operation: one block with a title and the
 * fixed-row grid of CBData.DR_Ind (Frame_DR_Agr: CBData.DR_Agr, tabela()) in a scroll pane. The grid has a column per year,
 * wider than the page, so it scrolls sideways and print_page widens the print by dx_expand. The
 * table calls setComponentSize with its number of rows once they are loaded; the block then fits
 * the rows and getPreferredSize reports the new height.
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

public class Frame_DR_Ind extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_DR = null;
  private JLabel jLabel_DR = null;
  private JScrollPane jScrollPane_DR = null;
  private JTable_Tip jTable_DR = null;
  /**
   * Preferred height reported to the container; setComponentSize recomputes it.
   */
  private int my_height=470;
  private int my_width=670;

  public Frame_DR_Ind() {
    super();
    initialize();
  }

  /**
   * The pane holds the 40-pixel header, 18 pixels per row and the horizontal scroll bar (21
   * pixels with the etched border, plus one). The panel ends 16 pixels below the pane and the page
   * 30 pixels below the panel.
   */
  public void setComponentSize(int rows) {
    jScrollPane_DR.setSize(jScrollPane_DR.getWidth(),40+18*rows+22);
    jPanel_DR.setSize(640,jScrollPane_DR.getY()+jScrollPane_DR.getHeight()+16);
    my_height=jPanel_DR.getY()+jPanel_DR.getHeight()+30;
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
      jContentPane.add(getJPanel_DR(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_DR() {
    if (jPanel_DR == null) {
      jLabel_DR = new JLabel();
      jLabel_DR.setBounds(new Rectangle(12, 10, 600, 18));
      jLabel_DR.setText("Demonstração de Resultados Previsional");
      jLabel_DR.setFont(fmeFrame.letra_titulo);

      jPanel_DR = new JPanel();
      jPanel_DR.setName("dr_Quadro");
      jPanel_DR.setLayout(null);
      jPanel_DR.setBounds(new Rectangle(15, 50, 640, 390));
      jPanel_DR.setBorder(BorderFactory.createEtchedBorder());
      jPanel_DR.add(jLabel_DR, null);
      jPanel_DR.add(getJScrollPane_DR(), null);
    }
    return jPanel_DR;
  }

  /**
   * The bounds come before the table, which takes the pane's width. The rows all show, so only
   * the horizontal scroll bar is needed.
   */
  public JScrollPane getJScrollPane_DR() {
    if (jScrollPane_DR == null) {
      jScrollPane_DR = new JScrollPane();
      jScrollPane_DR.setBounds(new Rectangle(14, 36, 610, 338));
      jScrollPane_DR.setViewportView(getJTable_DR());
      jScrollPane_DR.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_DR.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_DR.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_DR;
  }

  public JTable_Tip getJTable_DR() {
    if (jTable_DR == null) {
      jTable_DR = new JTable_Tip(40, jScrollPane_DR.getWidth());
      jTable_DR.setFont(fmeFrame.letra);
      jTable_DR.setRowHeight(18);
      jTable_DR.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      jTable_DR.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_DR;
  }

  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption();
    print_handler=new CHPrint(this);
    print_handler.start();
    print_handler.dx_expand=jTable_DR.getWidth()-jScrollPane_DR.getWidth();
    int w=jPanel_DR.getWidth() + print_handler.dx_expand;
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

  // a tabela da página
  CBTabela tabela() {
    return CBData.DR_Ind;
  }

  public void clear_page() {
    tabela().clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption(id));
    // validar makes no group of its own: null here, which add_grp leaves out.
    grp.add_grp(tabela().validar(null));
    return grp;
  }
}
