/*
 * Page of the yearly variations of income against the pre-operation situation: one block with a
 * title and the fixed-row grid of CBData.Variacoes_1 in a scroll pane (Frame_Variacoes_2,
 * Frame_RentAgr2, Frame_DR_Ind and Frame_DR_Agr are this page over their own grid and title). The grid has a column per
 * year, wider than the page, so it scrolls sideways and print_page widens the print by
 * dx_expand. The table calls setComponentSize with its number of rows once they are loaded; the
 * block then fits the rows and getPreferredSize reports the new height.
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

public class Frame_Variacoes_1 extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Variacoes_1 = null;
  private JLabel jLabel_Variacoes_1 = null;
  private JScrollPane jScrollPane_Variacoes_1 = null;
  private JTable_Tip jTable_Variacoes_1 = null;
  /**
   * Preferred height reported to the container; setComponentSize recomputes it.
   */
  private int my_height=470;
  private int my_width=670;

  public Frame_Variacoes_1() {
    super();
    initialize();
  }

  /**
   * The pane holds the 40-pixel header, 18 pixels per row and the horizontal scroll bar (21
   * pixels with the etched border, plus one). The panel ends 16 pixels below the pane and the page
   * 30 pixels below the panel.
   */
  public void setComponentSize(int rows) {
    jScrollPane_Variacoes_1.setSize(jScrollPane_Variacoes_1.getWidth(),40+18*rows+22);
    jPanel_Variacoes_1.setSize(640,jScrollPane_Variacoes_1.getY()+jScrollPane_Variacoes_1.getHeight()+16);
    my_height=jPanel_Variacoes_1.getY()+jPanel_Variacoes_1.getHeight()+30;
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
      jContentPane.add(getJPanel_Variacoes_1(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Variacoes_1() {
    if (jPanel_Variacoes_1 == null) {
      jLabel_Variacoes_1 = new JLabel();
      jLabel_Variacoes_1.setBounds(new Rectangle(12, 10, 600, 18));
      jLabel_Variacoes_1.setText(titulo_quadro());
      jLabel_Variacoes_1.setFont(fmeFrame.letra_titulo);

      jPanel_Variacoes_1 = new JPanel();
      jPanel_Variacoes_1.setName("var1_Quadro");
      jPanel_Variacoes_1.setLayout(null);
      jPanel_Variacoes_1.setBounds(new Rectangle(15, 50, 640, 390));
      jPanel_Variacoes_1.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Variacoes_1.add(jLabel_Variacoes_1, null);
      jPanel_Variacoes_1.add(getJScrollPane_Variacoes_1(), null);
    }
    return jPanel_Variacoes_1;
  }

  /**
   * The bounds come before the table, which takes the pane's width. The rows all show, so only
   * the horizontal scroll bar is needed.
   */
  public JScrollPane getJScrollPane_Variacoes_1() {
    if (jScrollPane_Variacoes_1 == null) {
      jScrollPane_Variacoes_1 = new JScrollPane();
      jScrollPane_Variacoes_1.setBounds(new Rectangle(14, 36, 610, 338));
      jScrollPane_Variacoes_1.setViewportView(getJTable_Variacoes_1());
      jScrollPane_Variacoes_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_Variacoes_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_Variacoes_1.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Variacoes_1;
  }

  public JTable_Tip getJTable_Variacoes_1() {
    if (jTable_Variacoes_1 == null) {
      jTable_Variacoes_1 = new JTable_Tip(40, jScrollPane_Variacoes_1.getWidth());
      jTable_Variacoes_1.setFont(fmeFrame.letra);
      jTable_Variacoes_1.setRowHeight(18);
      jTable_Variacoes_1.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      jTable_Variacoes_1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Variacoes_1;
  }

  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption();
    print_handler=new CHPrint(this);
    print_handler.start();
    print_handler.dx_expand=jTable_Variacoes_1.getWidth()-jScrollPane_Variacoes_1.getWidth();
    int w=jPanel_Variacoes_1.getWidth() + print_handler.dx_expand;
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

  // o título do quadro e a tabela da página (as outras grelhas de anos desta forma mudam-nos)
  String titulo_quadro() {
    return "Variação dos Proveitos face à Situação Pré-Operação";
  }

  CBTabela tabela() {
    return CBData.Variacoes_1;
  }

  public void clear_page() {
    tabela().clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption(id));
    // DR_Ind/DR_Agr validar makes no group of its own: null here, which add_grp leaves out.
    grp.add_grp(tabela().validar(null));
    return grp;
  }
}
