/*
 * Page of the operation's financing structure: one block with a title, the fixed-row grid of
 * CBData.FinancInd (Frame_FinancAgr: CBData.FinancAgr, tabela()) in a scroll pane and, under it, the notes of the grid's rows (jLabel_nota,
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

public class Frame_Financ extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Financ = null;
  private JLabel jLabel_Financ = null;
  private JScrollPane jScrollPane_Financ = null;
  private JTable_Tip jTable_Financ = null;
  public JLabel jLabel_nota = null;
  /**
   * Preferred height reported to the container; setComponentSize recomputes it.
   */
  private int my_height=470;
  private int my_width=670;

  public Frame_Financ() {
    super();
    initialize();
  }

  /**
   * The pane holds the 40-pixel header, 18 pixels per row and the horizontal scroll bar (21
   * pixels with the etched border, plus one). The notes sit 6 pixels below it at 13 pixels per
   * line, the panel ends 8 pixels below the notes and the page 30 pixels below the panel.
   */
  public void setComponentSize(int rows,int notes) {
    jScrollPane_Financ.setSize(jScrollPane_Financ.getWidth(),40+18*rows+22);
    jLabel_nota.setLocation(jScrollPane_Financ.getX(),jScrollPane_Financ.getY()+jScrollPane_Financ.getHeight()+6);
    jLabel_nota.setSize(jScrollPane_Financ.getWidth(),13*notes);
    jPanel_Financ.setSize(640,jLabel_nota.getY()+jLabel_nota.getHeight()+8);
    my_height=jPanel_Financ.getY()+jPanel_Financ.getHeight()+30;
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
      jContentPane.add(getJPanel_Financ(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Financ() {
    if (jPanel_Financ == null) {
      jLabel_Financ = new JLabel();
      jLabel_Financ.setBounds(new Rectangle(12, 10, 600, 18));
      jLabel_Financ.setText("Estrutura de Financiamento (Recursos Financeiros)");
      jLabel_Financ.setFont(fmeFrame.letra_titulo);

      jLabel_nota = new JLabel();
      jLabel_nota.setBounds(new Rectangle(14, 350, 610, 13));
      jLabel_nota.setFont(fmeFrame.letra_pequena);

      jPanel_Financ = new JPanel();
      jPanel_Financ.setName("fin_Quadro");
      jPanel_Financ.setLayout(null);
      jPanel_Financ.setBounds(new Rectangle(15, 50, 640, 371));
      jPanel_Financ.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Financ.add(jLabel_Financ, null);
      jPanel_Financ.add(getJScrollPane_Financ(), null);
      jPanel_Financ.add(jLabel_nota, null);
    }
    return jPanel_Financ;
  }

  /**
   * The bounds come before the table, which takes the pane's width. The rows all show, so only
   * the horizontal scroll bar is needed.
   */
  public JScrollPane getJScrollPane_Financ() {
    if (jScrollPane_Financ == null) {
      jScrollPane_Financ = new JScrollPane();
      jScrollPane_Financ.setBounds(new Rectangle(14, 36, 610, 308));
      jScrollPane_Financ.setViewportView(getJTable_Financ());
      jScrollPane_Financ.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_Financ.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_Financ.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Financ;
  }

  public JTable_Tip getJTable_Financ() {
    if (jTable_Financ == null) {
      jTable_Financ = new JTable_Tip(40, jScrollPane_Financ.getWidth());
      jTable_Financ.setFont(fmeFrame.letra);
      jTable_Financ.setRowHeight(18);
      jTable_Financ.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      jTable_Financ.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Financ;
  }

  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption();
    print_handler=new CHPrint(this);
    print_handler.start();
    print_handler.dx_expand=jTable_Financ.getWidth()-jScrollPane_Financ.getWidth();
    int w=jPanel_Financ.getWidth() + print_handler.dx_expand;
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
    return CBData.FinancInd;
  }

  public void clear_page() {
    tabela().clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption(id));
    grp.add_grp(tabela().validar(null));
    return grp;
  }
}
