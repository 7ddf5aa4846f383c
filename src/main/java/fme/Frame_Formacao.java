/*
 * Builds a fixed-size Swing page listing training actions: a title bar over a panel with five
 * row-editing buttons and a scrolled table, all placed with absolute bounds. The getters create
 * their parts on first call in the order content pane, panel, scroll pane, table. That order
 * matters because the table takes its width from the already-sized scroll pane. Button handlers,
 * clearing and validation act on the shared CBData.Formacao data, and printing goes through
 * CHPrint, so the page keeps no row data of its own.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

///////////////////////////////////////////////////////
public class Frame_Formacao extends DefaultFrame implements Pagina_Base
{ 
  private static final long serialVersionUID = 1L;
  private javax.swing.JPanel jContentPane = null;
  private javax.swing.JPanel jPanel_Formacao = null;
  private javax.swing.JLabel jLabel_Formacao = null;
  private javax.swing.JScrollPane jScrollPane_Formacao = null;
  private JTable_Tip jTable_Formacao = null;
  private javax.swing.JButton jButton_FormacaoCopy = null;
  private javax.swing.JButton jButton_FormacaoUp = null;
  private javax.swing.JButton jButton_FormacaoAdd = null;
  private javax.swing.JButton jButton_FormacaoIns = null;
  private javax.swing.JButton jButton_FormacaoDel = null;
  ///////////////////////////////////////////////////////
  public Frame_Formacao() 
  { super();
    initialize();
  }
  private void initialize() 
  { this.setSize( 670,470);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    // jLabel_PAG is created inside getJContentPane, so this read must stay after setContentPane.
    this.titulo=jLabel_PAG.getText();//id_pagina
  }
  private JPanel getJContentPane() 
  { if(jContentPane == null) 
    { // Page title
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle( 15,10,640,30));
      jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Formacao(), null);
    }
    return jContentPane;
  }
  private JPanel getJPanel_Formacao() 
  { if(jPanel_Formacao == null) 
    { jLabel_Formacao = new JLabel();
      jLabel_Formacao.setText("Acções de Formação");
      jLabel_Formacao.setBounds(new Rectangle( 12,10,301,18));
      jLabel_Formacao.setFont(fmeFrame.letra_titulo);

      jButton_FormacaoCopy = new JButton(fmeFrame.copiarLinha);
      jButton_FormacaoCopy.setBorder(BorderFactory.createEtchedBorder());
      jButton_FormacaoCopy.addMouseListener(new Frame_Formacao_jButton_FormacaoCopy_mouseAdapter(this));
      jButton_FormacaoCopy.setToolTipText("Copiar Linha");
      // Buttons are 30 pixels wide at a 40-pixel pitch from x 437, so the last one ends at 627
      // inside the 640-pixel panel, level with the section title.
      jButton_FormacaoCopy.setBounds(new Rectangle(437,11,30,22));

      jButton_FormacaoUp = new JButton(fmeFrame.subirLinha);
      jButton_FormacaoUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_FormacaoUp.addMouseListener(new Frame_Formacao_jButton_FormacaoUp_mouseAdapter(this));
      jButton_FormacaoUp.setToolTipText("Trocar Linhas");
      jButton_FormacaoUp.setBounds(new Rectangle(477,11,30,22));

      jButton_FormacaoAdd = new JButton(fmeFrame.novaLinha);
      jButton_FormacaoAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_FormacaoAdd.addMouseListener(new Frame_Formacao_jButton_FormacaoAdd_mouseAdapter(this));
      jButton_FormacaoAdd.setToolTipText("Nova Linha");
      jButton_FormacaoAdd.setBounds(new Rectangle(517,11,30,22));

      jButton_FormacaoIns = new JButton(fmeFrame.inserirLinha);
      jButton_FormacaoIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_FormacaoIns.addMouseListener(new Frame_Formacao_jButton_FormacaoIns_mouseAdapter(this));
      jButton_FormacaoIns.setToolTipText("Inserir Linha");     
      jButton_FormacaoIns.setBounds(new Rectangle(557,11,30,22));

      jButton_FormacaoDel = new JButton(fmeFrame.apagarLinha);
      jButton_FormacaoDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_FormacaoDel.addMouseListener(new Frame_Formacao_jButton_FormacaoDel_mouseAdapter(this));
      jButton_FormacaoDel.setToolTipText("Apagar Linha");
      jButton_FormacaoDel.setBounds(new Rectangle(597,11,30,22));

      jPanel_Formacao = new JPanel();
      jPanel_Formacao.setName("form_Quadro");
      jPanel_Formacao.setLayout(null);
      jPanel_Formacao.setBounds(new Rectangle( 15,50,640,400));
      jPanel_Formacao.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Formacao.add(jLabel_Formacao);
      jPanel_Formacao.add(jButton_FormacaoCopy, null); 
      jPanel_Formacao.add(jButton_FormacaoUp, null); 
      jPanel_Formacao.add(jButton_FormacaoAdd, null); 
      jPanel_Formacao.add(jButton_FormacaoIns, null);
      jPanel_Formacao.add(jButton_FormacaoDel, null);
      jPanel_Formacao.add(getJScrollPane_Formacao(), null);
    }
    return jPanel_Formacao;
  }
  public JScrollPane getJScrollPane_Formacao() 
  { 
    if(jScrollPane_Formacao == null) 
    { jScrollPane_Formacao = new JScrollPane();
      jScrollPane_Formacao.setBounds(new Rectangle( 14,36,610,349));
      // The table is built only after setBounds, so getJTable_Formacao sees the scroll pane's
      // 610-pixel width.
      jScrollPane_Formacao.setViewportView(getJTable_Formacao());
      // Both scroll bars always show, so the viewport size stays the same as rows or column widths
      // grow.
      jScrollPane_Formacao.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_Formacao.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Formacao.setBorder(BorderFactory.createEtchedBorder());
   }
   return jScrollPane_Formacao;
  }
  public JTable getJTable_Formacao() 
  { 
    if(jTable_Formacao == null) 
    {
      // Needs jScrollPane_Formacao already created and sized, as getJScrollPane_Formacao ensures
      // before this call; the width passed is then 610.
      jTable_Formacao  = new JTable_Tip( 40, jScrollPane_Formacao.getWidth());
      jTable_Formacao.setRowHeight( 18);
      jTable_Formacao.setFont(fmeFrame.letra);
      // With auto-resize off, columns keep their set widths and overflow scrolls horizontally
      // instead of being squeezed into 610 pixels.
      jTable_Formacao.setAutoResizeMode( javax.swing.JTable.AUTO_RESIZE_OFF);
    }
    return jTable_Formacao;
  }
  
  /**
   * Each row-button handler forwards to the matching CBData.Formacao operation; this page changes
   * no rows itself.
   */
  void jButton_FormacaoCopy_mouseClicked(MouseEvent e)
  { CBData.Formacao.on_copy_row();
  }
  void jButton_FormacaoUp_mouseClicked(MouseEvent e)
  { CBData.Formacao.on_up_row();
  }
  void jButton_FormacaoAdd_mouseClicked(MouseEvent e)
  { CBData.Formacao.on_add_row();
  }
  void jButton_FormacaoDel_mouseClicked(MouseEvent e)
  { CBData.Formacao.on_del_row();
    // Only the delete path revalidates and repaints the table held in CBData.Formacao.handler.j
    // after the operation.
    CBData.Formacao.handler.j.revalidate();
    CBData.Formacao.handler.j.repaint();
  }
  void jButton_FormacaoIns_mouseClicked(MouseEvent e)
  { CBData.Formacao.on_ins_row();
  }

  ///////////////////////////////////////////////////////
  public void print_page()
  { String Pagina = fmeFrame.Paginas.getCaption();
    // A new CHPrint is stored in print_handler on each call, and print forwards to it, so print
    // depends on print_page having run first.
    print_handler = new CHPrint(this);
    print_handler.start();
    // Target width is 1.05 times the 640-pixel panel, 672.
    print_handler.scaleToWidth((int)(1.05*jPanel_Formacao.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header   = _lib.get_titulo(Pagina); 
    print_handler.footer_medida  = "Formulário PRODER";
    print_handler.footer_pag     = _lib.get_pagina(Pagina); 
    print_handler.footer_promotor= CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }
  ///////////////////////////////////////////////////////
  public int print( Graphics g, PageFormat pf, int pageIndex)
  { return print_handler.print( g, pf, pageIndex);
  }
  ///////////////////////////////////////////////////////
  public void clear_page() {
    // Clears the shared CBData.Formacao data; the table component is not touched directly here.
    CBData.Formacao.clear();
  }
  /////////////////////////////////////////////////
  public CHValid_Grp validar_pg()
  { CHValid_Grp grp  = new CHValid_Grp(fmeFrame.Paginas.getCaption("Formacao"));
    grp.add_grp(CBData.Formacao.validar(null));
    return grp;
  }
  ///////////////////////////////////////////////////////
}
