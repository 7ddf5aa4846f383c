/*
 * Free-text page of the promotor's description. Under the page title, one etched panel is filled
 * by a scrolled, word-wrapping text area (getJTextArea_Txt), which CBRegisto_DescProm binds as the
 * field named by the page id. One class serves two ids, txt_evol_emp and txt_emp_produtos: the id
 * is set by fmeMain.reconfig before set_params, which puts the title of that id. Validation,
 * clearing and printing act on this page's own text only.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_Texto1B_1 extends DefaultFrame implements Pagina_Base {

  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Txt = null;
  private JScrollPane jScrollPane_Txt = null;
  private JTextArea jTextArea_Txt = null;

  public Frame_Texto1B_1() {
    super();
    initialize();
  }

  public void set_params(HashMap params) {
    super.set_params(params);
    // O título depende do texto que a página mostra (o id já foi posto por fmeMain.reconfig)
    if (id.equals("txt_evol_emp"))
      jLabel_PAG.setText("   EVOLUÇÃO DA EMPRESA");
    else if (id.equals("txt_emp_produtos"))
      jLabel_PAG.setText("   PRODUTOS/MERCADORIAS/SERVIÇOS E MERCADOS");
    this.titulo=jLabel_PAG.getText();
  }

  private void initialize() {
    this.setSize(670, 630);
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
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Txt(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Txt() {
    if (jPanel_Txt == null) {
      jPanel_Txt = new JPanel();
      jPanel_Txt.setLayout(null);
      jPanel_Txt.setBounds(new Rectangle(15, 50, 640, 560));
      jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Txt.add(getJScrollPane_Txt(), null);
    }
    return jPanel_Txt;
  }

  private JScrollPane getJScrollPane_Txt() {
    if (jScrollPane_Txt == null) {
      jScrollPane_Txt = new JScrollPane();
      jScrollPane_Txt.setBounds(new Rectangle(14, 14, 612, 532));
      jScrollPane_Txt.setViewportView(getJTextArea_Txt());
      // As linhas dobram na largura da área: só há deslocação vertical
      jScrollPane_Txt.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Txt.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Txt;
  }

  public JTextArea getJTextArea_Txt() {
    if (jTextArea_Txt == null) {
      jTextArea_Txt = new JTextArea();
      jTextArea_Txt.setFont(fmeFrame.letra);
      jTextArea_Txt.setLineWrap(true);
      jTextArea_Txt.setWrapStyleWord(true);
    }
    return jTextArea_Txt;
  }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption();
    print_handler=new CHPrint(this);
    print_handler.start();
    print_handler.scaleToWidth((int)(1.05*getJPanel_Txt().getWidth()));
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
    // Só o texto desta página: o registo guarda também o da outra página
    CBData.DescProm.getByName(id).clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(id));
    if (id.equals("txt_evol_emp"))
      grp.add_grp(CBData.DescProm.validar(null));
    else if (id.equals("txt_emp_produtos"))
      grp.add_grp(CBData.DescProm.validar2(null));
    return grp;
  }

}
