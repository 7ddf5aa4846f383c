/*
 * Page of the farm operation's financing structure: one block with a title, the fixed-row grid of
 * CBData.FinancAgr in a scroll pane and, under it, the notes of the grid's rows (jLabel_nota,
 * filled by the table). The grid has a column per year plus total and percentage, wider than the
 * page, so it scrolls sideways and print_page widens the print by dx_expand. The table calls
 * setComponentSize with its numbers of rows and of note lines once they are loaded; the block
 * then fits both and getPreferredSize reports the new height.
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

public class Frame_FinancAgr extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_FinancAgr = null;
  private JLabel jLabel_FinancAgr = null;
  private JScrollPane jScrollPane_FinancAgr = null;
  private JTable_Tip jTable_FinancAgr = null;
  public JLabel jLabel_nota = null;
  /**
   * Preferred height reported to the container; setComponentSize recomputes it.
   */
  private int my_height=470;
  private int my_width=670;

  public Frame_FinancAgr() {
    super();
    initialize();
  }

  /**
   * The pane holds the 40-pixel header, 18 pixels per row and the horizontal scroll bar (21
   * pixels with the etched border, plus one). The notes sit 6 pixels below it at 13 pixels per
   * line, the panel ends 8 pixels below the notes and the page 30 pixels below the panel.
   */
  public void setComponentSize(int rows,int notes) {
    jScrollPane_FinancAgr.setSize(jScrollPane_FinancAgr.getWidth(),40+18*rows+22);
    jLabel_nota.setLocation(jScrollPane_FinancAgr.getX(),jScrollPane_FinancAgr.getY()+jScrollPane_FinancAgr.getHeight()+6);
    jLabel_nota.setSize(jScrollPane_FinancAgr.getWidth(),13*notes);
    jPanel_FinancAgr.setSize(640,jLabel_nota.getY()+jLabel_nota.getHeight()+8);
    my_height=jPanel_FinancAgr.getY()+jPanel_FinancAgr.getHeight()+30;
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
      jLabel_PAG.setText("   FINANCIAMENTO DA OPERAÇÃO");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_FinancAgr(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_FinancAgr() {
    if (jPanel_FinancAgr == null) {
      jLabel_FinancAgr = new JLabel();
      jLabel_FinancAgr.setBounds(new Rectangle(12, 10, 600, 18));
      jLabel_FinancAgr.setText("Estrutura de Financiamento (Recursos Financeiros)");
      jLabel_FinancAgr.setFont(fmeFrame.letra_titulo);

      jLabel_nota = new JLabel();
      jLabel_nota.setBounds(new Rectangle(14, 350, 610, 13));
      jLabel_nota.setFont(fmeFrame.letra_pequena);

      jPanel_FinancAgr = new JPanel();
      jPanel_FinancAgr.setName("fin_Quadro");
      jPanel_FinancAgr.setLayout(null);
      jPanel_FinancAgr.setBounds(new Rectangle(15, 50, 640, 371));
      jPanel_FinancAgr.setBorder(BorderFactory.createEtchedBorder());
      jPanel_FinancAgr.add(jLabel_FinancAgr, null);
      jPanel_FinancAgr.add(getJScrollPane_FinancAgr(), null);
      jPanel_FinancAgr.add(jLabel_nota, null);
    }
    return jPanel_FinancAgr;
  }

  /**
   * The bounds come before the table, which takes the pane's width. The rows all show, so only
   * the horizontal scroll bar is needed.
   */
  public JScrollPane getJScrollPane_FinancAgr() {
    if (jScrollPane_FinancAgr == null) {
      jScrollPane_FinancAgr = new JScrollPane();
      jScrollPane_FinancAgr.setBounds(new Rectangle(14, 36, 610, 308));
      jScrollPane_FinancAgr.setViewportView(getJTable_FinancAgr());
      jScrollPane_FinancAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_FinancAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_FinancAgr.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_FinancAgr;
  }

  public JTable_Tip getJTable_FinancAgr() {
    if (jTable_FinancAgr == null) {
      jTable_FinancAgr = new JTable_Tip(40, jScrollPane_FinancAgr.getWidth());
      jTable_FinancAgr.setFont(fmeFrame.letra);
      jTable_FinancAgr.setRowHeight(18);
      jTable_FinancAgr.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      jTable_FinancAgr.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_FinancAgr;
  }

  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption();
    print_handler=new CHPrint(this);
    print_handler.start();
    print_handler.dx_expand=jTable_FinancAgr.getWidth()-jScrollPane_FinancAgr.getWidth();
    int w=jPanel_FinancAgr.getWidth() + print_handler.dx_expand;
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
    CBData.FinancAgr.clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("FinancAgr"));
    grp.add_grp(CBData.FinancAgr.validar(null));
    return grp;
  }
}
