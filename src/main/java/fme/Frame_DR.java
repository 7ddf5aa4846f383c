/*
 * Page of the promoter's income statement (the three years before the candidature, the
 * intercalar period and the forecast years): one block with a title and the fixed-row grid of
 * CBData.DR in a scroll pane. The table rescales its column widths to fill the pane, so there is
 * no sideways scrolling and the print needs no dx_expand. The table calls setComponentSize while
 * it lays out its columns (with no rows yet) and again once the rows are loaded; the block then
 * fits the rows and getPreferredSize reports the new height.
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

public class Frame_DR extends DefaultFrame implements Pagina_Base {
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

  public Frame_DR() {
    super();
    initialize();
  }

  /**
   * The pane holds the 40-pixel header and 18 pixels per row, plus 5 for the etched border. Its
   * width does not change: whatever the number of visible value columns, the table scales their
   * widths to the pane. The panel ends 16 pixels below the pane and the page 30 pixels below the
   * panel.
   */
  public void setComponentSize(int rows,int visibleValueCols) {
    jScrollPane_DR.setSize(jScrollPane_DR.getWidth(),40+18*rows+5);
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
      jLabel_PAG.setText("   CARACTERIZAÇÃO DO PROMOTOR");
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
      jLabel_DR.setText("Demonstração de Resultados");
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
   * The bounds come before the table, which takes the pane's width. Rows and columns all fit,
   * so neither scroll bar shows.
   */
  public JScrollPane getJScrollPane_DR() {
    if (jScrollPane_DR == null) {
      jScrollPane_DR = new JScrollPane();
      jScrollPane_DR.setBounds(new Rectangle(14, 36, 610, 338));
      jScrollPane_DR.setViewportView(getJTable_DR());
      jScrollPane_DR.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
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
    print_handler.scaleToWidth((int)(1.05*jPanel_DR.getWidth()));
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
    CBData.DR.clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("DR"));
    grp.add_grp(CBData.DR.validar(null));
    return grp;
  }
}
