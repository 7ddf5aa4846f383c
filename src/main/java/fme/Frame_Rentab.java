/*
 * Page of the economic projections: three stacked blocks, one per table of the Rentab page
 * (product sales, services and raw-material costs). Each block has a title, five row buttons
 * (copy, swap, add, insert, delete) and a scrolled table whose three-row grouped header and
 * columns are set up by the table itself (CBData.VendasProd, PrestServ, CMPC). The tables are
 * wider than the page, so they scroll sideways and print_page widens the print by dx_expand.
 * show_quali decides whether the sales and services tables get their quality column; it is read
 * once when those tables are created, after set_params.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Frame fields jLabel_PAG, titulo and print_handler are not declared here; they are inherited
 * state that initialize and print_page fill in.
 */
public class Frame_Rentab extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  /**
   * Null until getJContentPane first runs; every lazy getter in this class uses null as "not built
   * yet" and returns the same component on later calls.
   */
  private JPanel jContentPane = null;
  private JPanel jPanel_VendasProd = null;
  private JLabel jLabel_VendasProd = null;
  private JScrollPane jScrollPane_VendasProd = null;
  private JTable_Tip jTable_VendasProd = null;
  private JButton jButton_VendasProdCopy = null;
  private JButton jButton_VendasProdUp = null;
  private JButton jButton_VendasProdAdd = null;
  private JButton jButton_VendasProdIns = null;
  private JButton jButton_VendasProdDel = null;
  private JPanel jPanel_PrestServ = null;
  private JLabel jLabel_PrestServ = null;
  private JScrollPane jScrollPane_PrestServ = null;
  private JTable_Tip jTable_PrestServ = null;
  private JButton jButton_PrestServCopy = null;
  private JButton jButton_PrestServUp = null;
  private JButton jButton_PrestServAdd = null;
  private JButton jButton_PrestServIns = null;
  private JButton jButton_PrestServDel = null;
  private JPanel jPanel_CMPC = null;
  private JLabel jLabel_CMPC = null;
  private JScrollPane jScrollPane_CMPC = null;
  private JTable_Tip jTable_CMPC = null;
  private JButton jButton_CMPCCopy = null;
  private JButton jButton_CMPCUp = null;
  private JButton jButton_CMPCAdd = null;
  private JButton jButton_CMPCIns = null;
  private JButton jButton_CMPCDel = null;

  // Coluna "Qualidade" nas tabelas de vendas e de prestação de serviços
  public boolean show_quali = true;
  /**
   * Preferred height reported to the container: the frame size, so the page scrolls to its
   * third block.
   */
  private int my_height=1172;
  /**
   * Together with my_height this fixes the size reported by getPreferredSize, matching the 670
   * passed to setSize in initialize.
   */
  private int my_width=670;

  /**
   * Builds all three blocks at once, so every button, pane and table exists as soon as the frame
   * does. Nothing built here reads show_quali, which still holds its default true at this point.
   */
  public Frame_Rentab() {
    super();
    initialize();
  }

  /**
   * mostra_quali absent or "S" shows the quality column. It runs before CBData creates the
   * tables, which read show_quali in their constructors.
   */
  public void set_params(HashMap params) {
    // The inherited handling of params runs before the quality flag is read.
    super.set_params(params);
    // The test is case-sensitive: a missing key or "S" gives true, while "N", "s" or an empty
    // string give false and hide the quality column.
    show_quali = params.get("mostra_quali")==null || ((String)params.get("mostra_quali")).equals("S");
  }

  /**
   * Returns a new Dimension from the two fields on every call, so the reported size stays 670 by
   * 1172 whatever the content pane holds.
   */
  public Dimension getPreferredSize() {
    return new Dimension(my_width,my_height);
  }

  /**
   * The content pane must be installed before titulo is read, because jLabel_PAG is only created
   * inside getJContentPane; reversing the two steps would read a null label.
   */
  private void initialize() {
    // 1172 is the bottom of the last block, 790 + 352 = 1142, plus a 30-pixel margin below it.
    this.setSize(670, 1172);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout nothing is positioned automatically; every child relies on the bounds it
    // was given.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    // The title keeps the label's text exactly, leading spaces included.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_PAG = new JLabel();
      // At x 15 and 640 wide the page title ends at 655, lined up with the three blocks below it.
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   PROJECÇÕES ECONÓMICAS");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel();
      // Absolute positioning: moving a block means changing its y in setBounds, not the order of
      // the add calls.
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      jContentPane.add(jLabel_PAG, null);
      // Blocks of 352 pixels, 18 apart: y 50, 420 and 790; the last ends at 1142.
      jContentPane.add(getJPanel_VendasProd(), null);
      jContentPane.add(getJPanel_PrestServ(), null);
      jContentPane.add(getJPanel_CMPC(), null);
    }
    return jContentPane;
  }

  //------------------------------------------------------------------ Venda de produtos
  private JPanel getJPanel_VendasProd() {
    // Built once; later calls return the existing panel without touching the buttons again.
    if (jPanel_VendasProd == null) {
      jLabel_VendasProd = new JLabel();
      // The title runs from x 12 to 432, stopping just left of the first row button at 437.
      jLabel_VendasProd.setBounds(new Rectangle(12, 10, 420, 18));
      jLabel_VendasProd.setText("Venda de Produtos");
      jLabel_VendasProd.setFont(fmeFrame.letra_titulo);

      // The five row buttons are 30 pixels wide and 40 apart: x 437, 477, 517, 557 and 597, so the
      // last ends at 627, inside the 640-pixel block.
      jButton_VendasProdCopy = new JButton(fmeFrame.copiarLinha);
      jButton_VendasProdCopy.setBorder(BorderFactory.createEtchedBorder());
      // The work runs on a mouse click only; activating the button from the keyboard fires an
      // action event, which nothing here listens for.
      jButton_VendasProdCopy.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_VendasProdCopy_mouseClicked(e);
        }
      });
      jButton_VendasProdCopy.setToolTipText("Copiar Linha");
      jButton_VendasProdCopy.setBounds(new Rectangle(437, 11, 30, 22));

      jButton_VendasProdUp = new JButton(fmeFrame.subirLinha);
      jButton_VendasProdUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_VendasProdUp.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_VendasProdUp_mouseClicked(e);
        }
      });
      jButton_VendasProdUp.setToolTipText("Trocar Linhas");
      jButton_VendasProdUp.setBounds(new Rectangle(477, 11, 30, 22));

      jButton_VendasProdAdd = new JButton(fmeFrame.novaLinha);
      jButton_VendasProdAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_VendasProdAdd.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_VendasProdAdd_mouseClicked(e);
        }
      });
      jButton_VendasProdAdd.setToolTipText("Nova Linha");
      jButton_VendasProdAdd.setBounds(new Rectangle(517, 11, 30, 22));

      jButton_VendasProdIns = new JButton(fmeFrame.inserirLinha);
      jButton_VendasProdIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_VendasProdIns.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_VendasProdIns_mouseClicked(e);
        }
      });
      jButton_VendasProdIns.setToolTipText("Inserir Linha");
      jButton_VendasProdIns.setBounds(new Rectangle(557, 11, 30, 22));

      jButton_VendasProdDel = new JButton(fmeFrame.apagarLinha);
      jButton_VendasProdDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_VendasProdDel.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_VendasProdDel_mouseClicked(e);
        }
      });
      jButton_VendasProdDel.setToolTipText("Apagar Linha");
      jButton_VendasProdDel.setBounds(new Rectangle(597, 11, 30, 22));

      jPanel_VendasProd = new JPanel();
      jPanel_VendasProd.setName("vend_Quadro");
      jPanel_VendasProd.setLayout(null);
      // At y 50 with height 352 the block ends at 402; the scroll pane inside it sits at y 36 and
      // ends at 336, leaving 16 pixels below it.
      jPanel_VendasProd.setBounds(new Rectangle(15, 50, 640, 352));
      jPanel_VendasProd.setBorder(BorderFactory.createEtchedBorder());
      jPanel_VendasProd.add(jLabel_VendasProd, null);
      jPanel_VendasProd.add(jButton_VendasProdCopy, null);
      jPanel_VendasProd.add(jButton_VendasProdUp, null);
      jPanel_VendasProd.add(jButton_VendasProdAdd, null);
      jPanel_VendasProd.add(jButton_VendasProdIns, null);
      jPanel_VendasProd.add(jButton_VendasProdDel, null);
      jPanel_VendasProd.add(getJScrollPane_VendasProd(), null);
    }
    return jPanel_VendasProd;
  }

  /**
   * 300 pixels hold the 60-pixel header, the 12 initial rows of 18 pixels and the horizontal
   * scroll bar. The table takes the pane's width, so the bounds come first.
   */
  public JScrollPane getJScrollPane_VendasProd() {
    if (jScrollPane_VendasProd == null) {
      jScrollPane_VendasProd = new JScrollPane();
      jScrollPane_VendasProd.setBounds(new Rectangle(14, 36, 610, 300));
      // getJTable_VendasProd reads jScrollPane_VendasProd, which is assigned just above; reaching
      // the table getter first from outside, before this getter has run, would dereference a null
      // pane.
      jScrollPane_VendasProd.setViewportView(getJTable_VendasProd());
      // Both bars are always shown, so the viewport keeps the same size whether or not the rows or
      // columns overflow.
      jScrollPane_VendasProd.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_VendasProd.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_VendasProd.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_VendasProd;
  }

  public JTable_Tip getJTable_VendasProd() {
    if (jTable_VendasProd == null) {
      // 60 matches the header height counted in the pane's 300 pixels; the second argument is the
      // pane's width, 610.
      jTable_VendasProd = new JTable_Tip(60, jScrollPane_VendasProd.getWidth());
      jTable_VendasProd.setFont(fmeFrame.letra);
      // 18 is the unit of the pane height: 60 + 12 × 18 = 276, leaving 24 pixels for the
      // horizontal bar and the border.
      jTable_VendasProd.setRowHeight(18);
      // With resizing off the columns keep their own widths, so the table grows past the viewport
      // and the horizontal bar scrolls it.
      jTable_VendasProd.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      // At most one row can be selected at a time.
      jTable_VendasProd.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_VendasProd;
  }

  /**
   * Every row button here only forwards to CBData.VendasProd; the frame holds no row data of its
   * own.
   */
  void jButton_VendasProdCopy_mouseClicked(MouseEvent e) {
    CBData.VendasProd.on_copy_row();
  }

  void jButton_VendasProdUp_mouseClicked(MouseEvent e) {
    CBData.VendasProd.on_up_row();
  }

  void jButton_VendasProdAdd_mouseClicked(MouseEvent e) {
    CBData.VendasProd.on_add_row();
  }

  void jButton_VendasProdIns_mouseClicked(MouseEvent e) {
    CBData.VendasProd.on_ins_row();
  }

  void jButton_VendasProdDel_mouseClicked(MouseEvent e) {
    CBData.VendasProd.on_del_row();
  }

  //------------------------------------------------------------------ Prestação de serviços
  private JPanel getJPanel_PrestServ() {
    // Same construction as the sales block, with its own buttons and table so each block acts on
    // its own data.
    if (jPanel_PrestServ == null) {
      jLabel_PrestServ = new JLabel();
      jLabel_PrestServ.setBounds(new Rectangle(12, 10, 420, 18));
      jLabel_PrestServ.setText("Prestação de Serviços");
      jLabel_PrestServ.setFont(fmeFrame.letra_titulo);

      jButton_PrestServCopy = new JButton(fmeFrame.copiarLinha);
      jButton_PrestServCopy.setBorder(BorderFactory.createEtchedBorder());
      jButton_PrestServCopy.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_PrestServCopy_mouseClicked(e);
        }
      });
      jButton_PrestServCopy.setToolTipText("Copiar Linha");
      jButton_PrestServCopy.setBounds(new Rectangle(437, 11, 30, 22));

      jButton_PrestServUp = new JButton(fmeFrame.subirLinha);
      jButton_PrestServUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_PrestServUp.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_PrestServUp_mouseClicked(e);
        }
      });
      jButton_PrestServUp.setToolTipText("Trocar Linhas");
      jButton_PrestServUp.setBounds(new Rectangle(477, 11, 30, 22));

      jButton_PrestServAdd = new JButton(fmeFrame.novaLinha);
      jButton_PrestServAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_PrestServAdd.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_PrestServAdd_mouseClicked(e);
        }
      });
      jButton_PrestServAdd.setToolTipText("Nova Linha");
      jButton_PrestServAdd.setBounds(new Rectangle(517, 11, 30, 22));

      jButton_PrestServIns = new JButton(fmeFrame.inserirLinha);
      jButton_PrestServIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_PrestServIns.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_PrestServIns_mouseClicked(e);
        }
      });
      jButton_PrestServIns.setToolTipText("Inserir Linha");
      jButton_PrestServIns.setBounds(new Rectangle(557, 11, 30, 22));

      jButton_PrestServDel = new JButton(fmeFrame.apagarLinha);
      jButton_PrestServDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_PrestServDel.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_PrestServDel_mouseClicked(e);
        }
      });
      jButton_PrestServDel.setToolTipText("Apagar Linha");
      jButton_PrestServDel.setBounds(new Rectangle(597, 11, 30, 22));

      jPanel_PrestServ = new JPanel();
      jPanel_PrestServ.setName("prest_Quadro");
      jPanel_PrestServ.setLayout(null);
      // y 420 is the end of the sales block, 50 + 352 = 402, plus an 18-pixel gap.
      jPanel_PrestServ.setBounds(new Rectangle(15, 420, 640, 352));
      jPanel_PrestServ.setBorder(BorderFactory.createEtchedBorder());
      jPanel_PrestServ.add(jLabel_PrestServ, null);
      jPanel_PrestServ.add(jButton_PrestServCopy, null);
      jPanel_PrestServ.add(jButton_PrestServUp, null);
      jPanel_PrestServ.add(jButton_PrestServAdd, null);
      jPanel_PrestServ.add(jButton_PrestServIns, null);
      jPanel_PrestServ.add(jButton_PrestServDel, null);
      jPanel_PrestServ.add(getJScrollPane_PrestServ(), null);
    }
    return jPanel_PrestServ;
  }

  /**
   * Same 300-pixel arithmetic and bounds-before-table order as the sales pane.
   */
  public JScrollPane getJScrollPane_PrestServ() {
    if (jScrollPane_PrestServ == null) {
      jScrollPane_PrestServ = new JScrollPane();
      jScrollPane_PrestServ.setBounds(new Rectangle(14, 36, 610, 300));
      jScrollPane_PrestServ.setViewportView(getJTable_PrestServ());
      jScrollPane_PrestServ.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_PrestServ.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_PrestServ.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_PrestServ;
  }

  public JTable_Tip getJTable_PrestServ() {
    if (jTable_PrestServ == null) {
      // Reads jScrollPane_PrestServ, so the pane getter must have assigned it first.
      jTable_PrestServ = new JTable_Tip(60, jScrollPane_PrestServ.getWidth());
      jTable_PrestServ.setFont(fmeFrame.letra);
      jTable_PrestServ.setRowHeight(18);
      jTable_PrestServ.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      jTable_PrestServ.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_PrestServ;
  }

  /**
   * The services buttons forward only to CBData.PrestServ.
   */
  void jButton_PrestServCopy_mouseClicked(MouseEvent e) {
    CBData.PrestServ.on_copy_row();
  }

  void jButton_PrestServUp_mouseClicked(MouseEvent e) {
    CBData.PrestServ.on_up_row();
  }

  void jButton_PrestServAdd_mouseClicked(MouseEvent e) {
    CBData.PrestServ.on_add_row();
  }

  void jButton_PrestServIns_mouseClicked(MouseEvent e) {
    CBData.PrestServ.on_ins_row();
  }

  void jButton_PrestServDel_mouseClicked(MouseEvent e) {
    CBData.PrestServ.on_del_row();
  }

  //------------------------------------------------------------------ Custo de matérias-primas
  private JPanel getJPanel_CMPC() {
    // Third block, built like the other two but tied to CBData.CMPC.
    if (jPanel_CMPC == null) {
      jLabel_CMPC = new JLabel();
      jLabel_CMPC.setBounds(new Rectangle(12, 10, 420, 18));
      jLabel_CMPC.setText("Custo das Matérias-Primas e Subsidiárias");
      jLabel_CMPC.setFont(fmeFrame.letra_titulo);

      jButton_CMPCCopy = new JButton(fmeFrame.copiarLinha);
      jButton_CMPCCopy.setBorder(BorderFactory.createEtchedBorder());
      jButton_CMPCCopy.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_CMPCCopy_mouseClicked(e);
        }
      });
      jButton_CMPCCopy.setToolTipText("Copiar Linha");
      jButton_CMPCCopy.setBounds(new Rectangle(437, 11, 30, 22));

      jButton_CMPCUp = new JButton(fmeFrame.subirLinha);
      jButton_CMPCUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_CMPCUp.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_CMPCUp_mouseClicked(e);
        }
      });
      jButton_CMPCUp.setToolTipText("Trocar Linhas");
      jButton_CMPCUp.setBounds(new Rectangle(477, 11, 30, 22));

      jButton_CMPCAdd = new JButton(fmeFrame.novaLinha);
      jButton_CMPCAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_CMPCAdd.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_CMPCAdd_mouseClicked(e);
        }
      });
      jButton_CMPCAdd.setToolTipText("Nova Linha");
      jButton_CMPCAdd.setBounds(new Rectangle(517, 11, 30, 22));

      jButton_CMPCIns = new JButton(fmeFrame.inserirLinha);
      jButton_CMPCIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_CMPCIns.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_CMPCIns_mouseClicked(e);
        }
      });
      jButton_CMPCIns.setToolTipText("Inserir Linha");
      jButton_CMPCIns.setBounds(new Rectangle(557, 11, 30, 22));

      jButton_CMPCDel = new JButton(fmeFrame.apagarLinha);
      jButton_CMPCDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_CMPCDel.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent e) {
          jButton_CMPCDel_mouseClicked(e);
        }
      });
      jButton_CMPCDel.setToolTipText("Apagar Linha");
      jButton_CMPCDel.setBounds(new Rectangle(597, 11, 30, 22));

      jPanel_CMPC = new JPanel();
      jPanel_CMPC.setName("cmpc_Quadro");
      jPanel_CMPC.setLayout(null);
      // y 790 is 420 + 352 + 18; with height 352 this block ends at 1142, the bottom used for the
      // frame height.
      jPanel_CMPC.setBounds(new Rectangle(15, 790, 640, 352));
      jPanel_CMPC.setBorder(BorderFactory.createEtchedBorder());
      jPanel_CMPC.add(jLabel_CMPC, null);
      jPanel_CMPC.add(jButton_CMPCCopy, null);
      jPanel_CMPC.add(jButton_CMPCUp, null);
      jPanel_CMPC.add(jButton_CMPCAdd, null);
      jPanel_CMPC.add(jButton_CMPCIns, null);
      jPanel_CMPC.add(jButton_CMPCDel, null);
      jPanel_CMPC.add(getJScrollPane_CMPC(), null);
    }
    return jPanel_CMPC;
  }

  /**
   * Same layout as the other two panes; the table getter it calls depends on the pane being
   * assigned first.
   */
  public JScrollPane getJScrollPane_CMPC() {
    if (jScrollPane_CMPC == null) {
      jScrollPane_CMPC = new JScrollPane();
      jScrollPane_CMPC.setBounds(new Rectangle(14, 36, 610, 300));
      jScrollPane_CMPC.setViewportView(getJTable_CMPC());
      jScrollPane_CMPC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_CMPC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_CMPC.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_CMPC;
  }

  public JTable_Tip getJTable_CMPC() {
    if (jTable_CMPC == null) {
      // Reads jScrollPane_CMPC, set by the pane getter before it calls this one.
      jTable_CMPC = new JTable_Tip(60, jScrollPane_CMPC.getWidth());
      jTable_CMPC.setFont(fmeFrame.letra);
      jTable_CMPC.setRowHeight(18);
      jTable_CMPC.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
      jTable_CMPC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_CMPC;
  }

  /**
   * The cost buttons forward only to CBData.CMPC.
   */
  void jButton_CMPCCopy_mouseClicked(MouseEvent e) {
    CBData.CMPC.on_copy_row();
  }

  void jButton_CMPCUp_mouseClicked(MouseEvent e) {
    CBData.CMPC.on_up_row();
  }

  void jButton_CMPCAdd_mouseClicked(MouseEvent e) {
    CBData.CMPC.on_add_row();
  }

  void jButton_CMPCIns_mouseClicked(MouseEvent e) {
    CBData.CMPC.on_ins_row();
  }

  void jButton_CMPCDel_mouseClicked(MouseEvent e) {
    CBData.CMPC.on_del_row();
  }

  /**
   * The three tables have the same total width, so the first one gives how far they all extend
   * past their panes.
   */
  public void print_page() {
    // The caption is taken once and feeds both the header and the page footer below.
    String caption=fmeFrame.Paginas.getCaption();
    // A new handler is made on every call and replaces the previous one, so print always uses the
    // most recent configuration.
    print_handler=new CHPrint(this);
    print_handler.start();
    // Example: a 1000-pixel table in its 610-pixel pane gives dx_expand = 390.
    print_handler.dx_expand=jTable_VendasProd.getWidth()-jScrollPane_VendasProd.getWidth();
    // Continuing the example, w = 640 + 390 = 1030, the block's width plus the hidden part of its
    // table.
    int w=jPanel_VendasProd.getWidth() + print_handler.dx_expand;
    // The scale targets 5% more than w: 1.05 × 1030 = 1081.5, which the cast truncates to 1081.
    print_handler.scaleToWidth((int)(1.05*w));
    print_handler.margem_x=10;
    // Fixed margins: 10 pixels at the side and 50 at the top.
    print_handler.margem_y=50;
    print_handler.header=_lib.get_titulo(caption);
    print_handler.footer_pag=_lib.get_pagina(caption);
    // The footer shows the value of the promoter's "nome" field at the moment of printing.
    print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
    // Only after the handler is fully configured does printing start.
    print_handler.print_page();
  }

  /**
   * Delegates to the handler that print_page created, so print_page must run on this frame before
   * print is called.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex) {
    return print_handler.print(g,pf,pageIndex);
  }

  /**
   * Clearing goes to the three data tables in block order; the frame's own components are not
   * touched directly.
   */
  public void clear_page() {
    CBData.VendasProd.clear();
    CBData.PrestServ.clear();
    CBData.CMPC.clear();
  }

  public CHValid_Grp validar_pg() {
    // The group is titled with the caption of the "Rentab" page, not with the caption of whichever
    // page is current.
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("Rentab"));
    // The three tables are each validated with a null argument and added to the group in block
    // order: sales, services, then costs.
    grp.add_grp(CBData.VendasProd.validar(null));
    grp.add_grp(CBData.PrestServ.validar(null));
    grp.add_grp(CBData.CMPC.validar(null));
    return grp;
  }
}
