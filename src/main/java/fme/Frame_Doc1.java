/*
 * Page of the form listing the documents the applicant undertakes to submit. It shows a fixed
 * header, a commitment checkbox, a section title, a bordered column and a small notes label, all
 * placed with absolute coordinates inside jPanel_Docs. Its scope comes from set_params, which
 * refreshes CBData.Doc1 once that has started. setComponentSize then stretches the column, moves
 * the notes below it and grows both the panel and the preferred height. Clearing, validation and
 * printing are passed to CBData.Doc1 and to a CHPrint handler.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Frame_Doc1 extends DefaultFrame implements Pagina_Base{

  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Docs = null;
  private JLabel jLabel_Visto = null;
  private JLabel jLabel_VistoFrame = null;
  private JCheckBox jCheckBox_Visto = null;
  public JCheckBox jCheckBox_VistoClear = new JCheckBox();
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_TituloFrame = null;
  public JLabel jLabel_ColunaFrame = null;
  public JLabel jLabel_Notas = null;
  /**
   * These constants fix the page geometry. The column frame's x of 579 equals
   * box_left+box_width-col_width, that is 12+616-49.
   */
  public static final int box_left=12;
  public static final int box_width=616;
  public static final int col_width=49;
  public String ambito=null;
  /**
   * Preferred height reported to the container. It starts at the initial frame size and is
   * recomputed by setComponentSize.
   */
  private int my_height=470;
  private int my_width=670;

  public Frame_Doc1() {
    super();
    initialize();
  }

  public void set_params(HashMap params) {
    super.set_params(params);
    // A missing ambito becomes the empty string, so ambito is never null after this call.
    ambito=params.get("ambito")==null?"":(String)params.get("ambito");
    if(CBData.Doc1!=null && CBData.Doc1.started) CBData.Doc1.refresh();
  }

  /**
   * Stretches the column to the list height and places the notes 6 pixels below it, at 13 pixels
   * per note line. The panel ends 8 pixels below the notes and the page 30 pixels below the panel,
   * so a 300-pixel column starting at 95 puts the notes at 401.
   */
  public void setComponentSize(int height,int notas) {
      jLabel_ColunaFrame.setSize(col_width,height);
      jLabel_Notas.setLocation(box_left,jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight()+6);
      jLabel_Notas.setSize(box_width,13*notas);
      jPanel_Docs.setSize(640,jLabel_Notas.getY()+jLabel_Notas.getHeight()+8);
      my_height=jPanel_Docs.getY()+jPanel_Docs.getHeight()+30;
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
    this.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
    // jLabel_PAG is only created inside getJContentPane, so the title must be read after the
    // content pane has been built.
    this.titulo=jLabel_PAG.getText();
  }

  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   ELEMENTOS A REMETER À ENTIDADE GESTORA");
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getjPanel_Docs(), null);
    }
    return jContentPane;
  }

  public JPanel getjPanel_Docs() {
    if (jPanel_Docs == null) {
      jLabel_VistoFrame = new JLabel();
      jLabel_VistoFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption,1));
      jLabel_VistoFrame.setBounds(new Rectangle(box_left,12,box_width,43));
      jLabel_Visto = new JLabel();
      jLabel_Visto.setText("<html>O promotor compromete-se a apresentar junto da entidade gestora os documentos abaixo referenciados, no caso do seu pedido de apoio ser seleccionado.</html>");
      jLabel_Visto.setBounds(new Rectangle(18, 16, 564, 35));
      jLabel_Visto.setFont(fmeFrame.letra_bold);
      jLabel_TituloFrame = new JLabel();
      jLabel_TituloFrame.setBounds(new Rectangle(box_left, 70, box_width, 26));
      jLabel_TituloFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption,1));
      jLabel_Titulo = new JLabel();
      jLabel_Titulo.setBounds(new Rectangle(16,jLabel_TituloFrame.getY()+4, 608, 18));
      jLabel_Titulo.setText("DOCUMENTAÇÃO PARA CARACTERIZAÇÃO DO PROPONENTE E DA OPERAÇÃO");
      jLabel_Titulo.setFont(fmeFrame.letra_bold);
      jLabel_ColunaFrame = new JLabel();
      // The column frame starts one pixel above the bottom of the title frame, at 70+26-1=95, so
      // their borders overlap.
      jLabel_ColunaFrame.setBounds(new Rectangle(579,jLabel_TituloFrame.getY()+jLabel_TituloFrame.getHeight()-1,col_width,49));
      jLabel_ColunaFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption,1));
      jLabel_Notas = new JLabel();
      // With the initial 49-pixel column the notes sit at 150, and the panel is 150+13+8=171
      // pixels high.
      jLabel_Notas.setBounds(new Rectangle(box_left,jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight()+6,box_width,13));
      jLabel_Notas.setFont(fmeFrame.letra_pequena);
      jPanel_Docs = new JPanel();
      jPanel_Docs.setLayout(null);
      jPanel_Docs.setBounds(new Rectangle(15, 50, 640,jLabel_Notas.getY()+jLabel_Notas.getHeight()+8));
      jPanel_Docs.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Docs.add(jLabel_VistoFrame, null);
      jPanel_Docs.add(jLabel_Visto, null);
      jPanel_Docs.add(getJCheckBox_Visto(), null);
      jPanel_Docs.add(jLabel_TituloFrame, null);
      jPanel_Docs.add(jLabel_Titulo, null);
      jPanel_Docs.add(jLabel_ColunaFrame, null);
      jPanel_Docs.add(jLabel_Notas, null);
    }
    return jPanel_Docs;
  }

  public JCheckBox getJCheckBox_Visto() {
    if (jCheckBox_Visto == null) {
      jCheckBox_Visto = new JCheckBox();
      jCheckBox_Visto.setBounds(new Rectangle(587,16,35,35));
      jCheckBox_Visto.setHorizontalAlignment(SwingConstants.CENTER);
    }
    return jCheckBox_Visto;
  }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption();
    print_handler=new CHPrint(this);
    print_handler.start();
    // Scales to 1.35 times the panel width, which is 864 for the 640-pixel panel.
    print_handler.scaleToWidth((int)(1.35*this.getjPanel_Docs().getWidth()));
    print_handler.margem_y=50;
    print_handler.header=_lib.get_titulo(caption);
    print_handler.footer_medida="Formulário PRODER";
    print_handler.footer_pag=_lib.get_pagina(caption);
    print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  /**
   * Forwards to the handler created by print_page, so that method must have run before printing.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex) {
    return print_handler.print(g,pf,pageIndex);
  }

  public void clear_page() {
    CBData.Doc1.clear();
  }
  
  public CHValid_Grp validar_pg() {
    // The validation results of CBData.Doc1 are grouped under the page's Doc1 caption.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc1"));
    grp.add_grp(CBData.Doc1.validar(null));
    return grp;
  }

}
