/*
 * Builds a fixed-position Swing page that describes a promoter. It has two editable tables, one of
 * capital participants and one of holdings in other entities, a company-size section with
 * exclusive size choices and three figures, and a financial-autonomy section whose interim-balance
 * date appears only on request. Each component is created lazily by its getter, and
 * getJContentPane pulls all four panels through those getters during initialize. The constructor
 * then calls repositionElements, which restacks the panels from the top and fixes the size
 * reported by getPreferredSize. Row buttons, clearing, validation and printing forward the work to
 * the shared CBData sets and to a CHPrint handler.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Layout is absolute throughout: the content pane and every panel use a null layout, so each
 * component's place comes only from its setBounds rectangle, and moving one element means changing
 * its coordinates by hand.
 */
public class Frame_IdProm_2 extends DefaultFrame implements Pagina_Base{
	private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  /**
   * Created eagerly and public, but this class never places it in a panel or in a button group.
   */
  public JCheckBox jCheckBox_VistoClear = new JCheckBox();

  private JPanel jPanel_Socios = null;
  private JLabel jLabel_Socios = null;
  private JScrollPane jScrollPane_Socios = null;
  private JTable_Tip jTable_Socios = null;
  private JButton jButton_SociosAdd = null;
  private JButton jButton_SociosIns = null;
  private JButton jButton_SociosDel = null;

  private JPanel jPanel_Part = null;
  private JLabel jLabel_Part = null;
  private JScrollPane jScrollPane_Part = null;
  private JTable_Tip jTable_Part = null;
  private JButton jButton_PartAdd = null;
  private JButton jButton_PartIns = null;
  private JButton jButton_PartDel = null;

  private JPanel jPanel_Dimensao = null;
  private JLabel jLabel_Dimensao = null;
  private JLabel jLabel_DimTitulo = null;
  private JLabel jLabel_DimCaixa = null;
  private JCheckBox jCheckBox_Micro = null;
  private JCheckBox jCheckBox_Pequena = null;
  private JCheckBox jCheckBox_Media = null;
  private JCheckBox jCheckBox_NaoPME = null;
  /**
   * Hidden extra member of the size group. A ButtonGroup keeps at most one member selected, so
   * selecting this box deselects whichever visible size box was chosen.
   */
  public JCheckBox jCheckBox_DimensaoClear = new JCheckBox();
  private ButtonGroup jButtonGroup_Dimensao = null;
  private JLabel jLabel_VolNeg_PME = null;
  private JLabel jLabel_Activo_PME = null;
  private JLabel jLabel_nUTAs_PME = null;
  private JLabel jLabel_Nota_PME = null;
  
  private JFormattedTextField jTextField_nUTAs_PME = null;
  private JFormattedTextField jTextField_VolNeg_PME = null;
  private JFormattedTextField jTextField_Activo_PME = null;

  /**
   * The only member of jButtonGroup_Socios, which is built as a side effect of building the size
   * panel. It is never shown.
   */
  public JCheckBox jCheckBox_SociosClear = new JCheckBox();
  private ButtonGroup jButtonGroup_Socios = null;

  /**
   * The only member of jButtonGroup_Part, which is also built inside getJPanel_Dimensao. It is
   * never shown.
   */
  public JCheckBox jCheckBox_PartClear = new JCheckBox();
  private ButtonGroup jButtonGroup_Part = null;

  private JPanel jPanel_AutFin = null;
  private JLabel jLabel_AutFin = null;
  private JLabel jLabel_BI = null;
  private JCheckBox jCheckBox_BISim = null;
  private JCheckBox jCheckBox_BINao = null;
  /**
   * Third, unseen member of the BI group. Selecting it deselects both Sim and Não, and the item
   * listener on Sim then hides the date components.
   */
  public JCheckBox jCheckBox_BIClear = new JCheckBox();
  private ButtonGroup jButtonGroup_BI = null;
  private JLabel jLabel_DataBI = null;
  private JLabel jLabel_DataBIFormat = null;
  private JFormattedTextField jTextField_DataBI = null;
  private JLabel jLabel_AnoBal = null;
  private JTextField jTextField_AnoBal = null;
  private JLabel jLabel_Valores = null;
  private JLabel jLabel_Activo = null;
  private JFormattedTextField jTextField_Activo = null;
  private JLabel jLabel_CapProp = null;
  private JFormattedTextField jTextField_CapProp = null;
  private JLabel jLabel_Sup = null;
  private JFormattedTextField jTextField_Sup = null;
  private JLabel jLabel_certificacaoPME = null;
  private JCheckBox jCheckBox_certificacaoPME = null;
  /**
   * Created eagerly, but not added to any panel or group here.
   */
  public JCheckBox jCheckBox_certificacaoClear = new JCheckBox();
  /**
   * Panels in top-to-bottom order. It stays null until repositionElements runs, and
   * getPreferredSize checks for that.
   */
  private Vector<JPanel> panels = null;
  
  /**
   * Layout values in pixels used by repositionElements and getPreferredSize: the first panel's y,
   * the side margin, the vertical space between panels and the common panel width.
   */
  private int top = 50;
  private int left = 15;
  private int gap = 10;
  private int width = 640;

  /**
   * The order matters: initialize builds every component with its hard-coded bounds, and only
   * after that can repositionElements read the panel heights to restack them.
   */
  public Frame_IdProm_2(){
  	initialize();
  	repositionElements();
  }
  
  // Stacks the panels vertically, each one gap below the previous
  public void repositionElements(){
  	// The vector is rebuilt on each call, so repeated calls don't pile up entries; the getters
  	// return the instances that already exist.
  	panels = new Vector<>();
  	panels.add(getJPanel_Socios());
  	panels.add(getJPanel_Part());
  	panels.add(getJPanel_Dimensao());
  	panels.add(getJPanel_AutFin());
  	// The first panel moves from its built y of 110 to top (50) and keeps its height of 185.
  	panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));
  	// Each y is the previous y plus the previous height plus gap: Part 50+185+10=245, Dimensao
  	// 245+185+10=440, AutFin 440+151+10=601. Every panel also gets x 15 and width 640, so AutFin,
  	// built at x 16, shifts left by one pixel.
  	for (int i=1; i<panels.size(); i++){
  		panels.elementAt(i).setBounds(new Rectangle(left, panels.elementAt(i-1).getY()+panels.elementAt(i-1).getHeight() + gap, 
  				width, panels.elementAt(i).getHeight()));
  	}
  }

  private void initialize(){
    this.setSize(670,895);
    // getJContentPane builds the whole component tree here, including jLabel_PAG, so the title
    // read below depends on this call coming first.
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  	// The page title is taken from the heading label's text.
  	this.titulo = jLabel_PAG.getText();
  }

  public Dimension getPreferredSize(){
  	// Width is margin + panel width + margin = 15+640+15 = 670. Height ends one gap below the last
  	// panel: 601+186+10 = 797 after the constructor's restack.
  	if (panels!=null)
  		return new Dimension(left + width+left, 
  				panels.elementAt(panels.size()-1).getY() + panels.elementAt(panels.size()-1).getHeight() + gap);
  	// Fallback for the time before repositionElements has filled panels.
  	return new Dimension(670, 100);
  }

  private JPanel getJContentPane(){
    if (jContentPane == null){
      jLabel_PAG = new JLabel();
      // The heading sits above the first panel; once restacked, that panel starts at y 50, just
      // below this 10..40 band.
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("   CARACTERIZAÇÃO DO PROMOTOR");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));

      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_Socios(), null);
      jContentPane.add(getJPanel_Part(), null);
      // Dimensao must be built before AutFin, because getJPanel_AutFin reads jPanel_Dimensao's y
      // and height to place itself.
      jContentPane.add(getJPanel_Dimensao(), null);
      jContentPane.add(getJPanel_AutFin(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Socios(){
    if (jPanel_Socios == null){
      jLabel_Socios = new JLabel();
      jLabel_Socios.setName("soc_Quadro");
      jLabel_Socios.setBounds(new Rectangle(12, 10, 495, 18));
      jLabel_Socios.setText("Participantes no Capital do Promotor");
      jLabel_Socios.setFont(fmeFrame.letra_titulo);

      // The three row buttons are 30 px wide and 10 px apart at x 517, 557 and 597, right of the
      // section title.
      jButton_SociosAdd = new JButton(fmeFrame.novaLinha);
      jButton_SociosAdd.setBounds(new Rectangle(517, 10, 30, 22));
      jButton_SociosAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_SociosAdd.setToolTipText("Nova Linha");
      // The listener object is given this frame; the row actions themselves are the *_mouseClicked
      // methods near the end of the class.
      jButton_SociosAdd.addMouseListener(new Frame_IdProm_2_jButton_SociosAdd_mouseAdapter(this));

      jButton_SociosIns = new JButton(fmeFrame.inserirLinha);
      jButton_SociosIns.setBounds(new Rectangle(557, 10, 30, 22));
      jButton_SociosIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_SociosIns.setToolTipText("Inserir Linha");
      jButton_SociosIns.addMouseListener(new Frame_IdProm_2_jButton_SociosIns_mouseAdapter(this));

      jButton_SociosDel = new JButton(fmeFrame.apagarLinha);
      jButton_SociosDel.setBounds(new Rectangle(597, 10, 30, 22));
      jButton_SociosDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_SociosDel.setToolTipText("Apagar Linha");
      jButton_SociosDel.addMouseListener(new Frame_IdProm_2_jButton_SociosDel_mouseAdapter(this));

      jPanel_Socios = new JPanel();
      jPanel_Socios.setLayout(null);
      // The built y of 110 is only provisional; repositionElements moves the panel to y 50.
      jPanel_Socios.setBounds(new Rectangle(15, 110, 640, 185));
      jPanel_Socios.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Socios.add(jLabel_Socios, null);
      jPanel_Socios.add(jButton_SociosAdd, null);
      jPanel_Socios.add(jButton_SociosDel, null);
      jPanel_Socios.add(jButton_SociosIns, null);
      // Building the scroll pane here also builds the Socios table.
      jPanel_Socios.add(getJScrollPane_Socios(), null);
    }
    return jPanel_Socios;
  }


  public JScrollPane getJScrollPane_Socios(){
    if (jScrollPane_Socios == null){
      jScrollPane_Socios = new JScrollPane();
      // The bounds are set before the table is created, because getJTable_Socios reads this width
      // (610) when it builds the table.
      jScrollPane_Socios.setBounds(new Rectangle(14, 36, 610, 134));
      jScrollPane_Socios.setViewportView(getJTable_Socios());
      // Both scroll bars are always shown. With auto-resize off, the table can be wider than the
      // viewport, and print_page measures that overflow.
      jScrollPane_Socios.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_Socios.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Socios.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Socios;
  }

  /**
   * Precondition: jScrollPane_Socios must already be assigned, as it is when this is reached
   * through getJScrollPane_Socios, because its width is read when the table is built.
   */
  public JTable getJTable_Socios(){
    if (jTable_Socios == null){
      jTable_Socios = new JTable_Tip(40,jScrollPane_Socios.getWidth());
      jTable_Socios.setRowHeight(18);
      jTable_Socios.setFont(fmeFrame.letra);
      // Columns keep their own widths and scroll horizontally instead of being squeezed into the
      // 610 px viewport.
      jTable_Socios.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }
    return jTable_Socios;
  }

  private JPanel getJPanel_Part(){
    if (jPanel_Part == null){
      jLabel_Part = new JLabel();
      jLabel_Part.setBounds(new Rectangle(12, 10, 495, 18));
      jLabel_Part.setText("Principais Participações do Promotor no Capital de outras Entidades");
      jLabel_Part.setFont(fmeFrame.letra_titulo);

      jButton_PartAdd = new JButton(fmeFrame.novaLinha);
      jButton_PartAdd.setBounds(new Rectangle(517, 10, 30, 22));
      jButton_PartAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_PartAdd.setToolTipText("Nova Linha");
      jButton_PartAdd.addMouseListener(new Frame_IdProm_2_jButton_PartAdd_mouseAdapter(this));

      jButton_PartIns = new JButton(fmeFrame.inserirLinha);
      jButton_PartIns.setBounds(new Rectangle(557, 10, 30, 22));
      jButton_PartIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_PartIns.setToolTipText("Inserir Linha");
      jButton_PartIns.addMouseListener(new Frame_IdProm_2_jButton_PartIns_mouseAdapter(this));

      jButton_PartDel = new JButton(fmeFrame.apagarLinha);
      jButton_PartDel.setBounds(new Rectangle(597, 10, 30, 22));
      jButton_PartDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_PartDel.setToolTipText("Apagar Linha");
      jButton_PartDel.addMouseListener(new Frame_IdProm_2_jButton_PartDel_mouseAdapter(this));

      jPanel_Part = new JPanel();
      jPanel_Part.setLayout(null);
      // The built y of 305 is provisional; repositionElements moves the panel to y 245.
      jPanel_Part.setBounds(new Rectangle(15, 305, 640, 185));
      jPanel_Part.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Part.add(jLabel_Part, null);
      jPanel_Part.add(jButton_PartAdd, null);
      jPanel_Part.add(jButton_PartDel, null);
      jPanel_Part.add(jButton_PartIns, null);
      jPanel_Part.add(getJScrollPane_Part(), null);
    }
    return jPanel_Part;
  }

  public JScrollPane getJScrollPane_Part(){
    if (jScrollPane_Part == null){
      jScrollPane_Part = new JScrollPane();
      jScrollPane_Part.setBounds(new Rectangle(14, 36, 610, 134));
      jScrollPane_Part.setViewportView(getJTable_Part());
      jScrollPane_Part.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_Part.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Part.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Part;
  }

  /**
   * Same precondition as the Socios table: jScrollPane_Part must already exist, since its width is
   * passed to the table.
   */
  public JTable getJTable_Part(){
    if (jTable_Part == null){
      jTable_Part = new JTable_Tip(40, jScrollPane_Part.getWidth());
      jTable_Part.setRowHeight(18);
      jTable_Part.setFont(fmeFrame.letra);
      jTable_Part.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }
    return jTable_Part;
  }

  private JPanel getJPanel_Dimensao(){
    if (jPanel_Dimensao == null){
      jLabel_certificacaoPME = new JLabel();
      jLabel_certificacaoPME.setBounds(new Rectangle(21, 103, 581, 41));
      // HTML wraps the long declaration over two lines inside the 41 px high bounds.
      jLabel_certificacaoPME.setText("<html>Procedi à certificação de PME nos termos da recomendação da Comissão Europeia 2003/361/CE, através do " +
      		"formulário disponibilizado electronicamente pelo IAPMEI, I.P., de acordo com o estabelecido no Decreto-lei nº 372/2007, de 6 de Novembro.</html>");
      jLabel_certificacaoPME.setFont(fmeFrame.letra);
      
      jLabel_Dimensao = new JLabel();
      jLabel_Dimensao.setBounds(new Rectangle(12, 10, 363, 18));
      jLabel_Dimensao.setText("Aferição do Escalão Dimensional da Empresa");
      jLabel_Dimensao.setFont(fmeFrame.letra_titulo);

      jLabel_DimTitulo = new JLabel();
      jLabel_DimTitulo.setBounds(new Rectangle(36, 46, 63, 16));
      jLabel_DimTitulo.setText("Dimensão");
      jLabel_DimTitulo.setFont(fmeFrame.letra);

      jLabel_DimCaixa = new JLabel();
      // This empty label draws a frame around the size choices. It spans x 22..375 and y 38..89,
      // enclosing the boxes at x 121 and 266, y 44 and 63.
      jLabel_DimCaixa.setBounds(new Rectangle(22, 38, 353, 51));
      jLabel_DimCaixa.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));

      jLabel_VolNeg_PME = new JLabel();
      jLabel_VolNeg_PME.setBounds(new Rectangle(404, 37, 128, 18));
      jLabel_VolNeg_PME.setText("Volume de Negócios (*)");
      jLabel_VolNeg_PME.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel_VolNeg_PME.setFont(fmeFrame.letra);

      jLabel_nUTAs_PME = new JLabel();
      jLabel_nUTAs_PME.setBounds(new Rectangle(447, 12, 85, 18));
      jLabel_nUTAs_PME.setText("Nº de UTAs (*)");
      jLabel_nUTAs_PME.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel_nUTAs_PME.setFont(fmeFrame.letra);
      
      jLabel_Activo_PME = new JLabel();
      jLabel_Activo_PME.setBounds(new Rectangle(471, 61, 61, 18));
      jLabel_Activo_PME.setText("Activo (*)");
      jLabel_Activo_PME.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel_Activo_PME.setFont(fmeFrame.letra);

      jLabel_Nota_PME = new JLabel();
      jLabel_Nota_PME.setBounds(new Rectangle(468, 80, 157, 18));
      jLabel_Nota_PME.setText("(*) dados relativos ao promotor");
      jLabel_Nota_PME.setFont(fmeFrame.letra_pequena);
      jLabel_Nota_PME.setHorizontalAlignment(SwingConstants.RIGHT);

      jPanel_Dimensao = new JPanel();
      jPanel_Dimensao.setLayout(null);
      // The built y of 500 is provisional; repositionElements moves the panel to y 440.
      jPanel_Dimensao.setBounds(new Rectangle(15, 500, 640, 151));
      jPanel_Dimensao.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Dimensao.add(jLabel_Dimensao, null);
      jPanel_Dimensao.add(jLabel_DimTitulo, null);
      jPanel_Dimensao.add(jLabel_DimCaixa, null);
      jPanel_Dimensao.add(getJCheckBox_Micro(), null);
      jPanel_Dimensao.add(getJCheckBox_Pequena(), null);
      jPanel_Dimensao.add(getJCheckBox_Media(), null);
      jPanel_Dimensao.add(getJCheckBox_NaoPME(), null);
      // Called only after the four size getters above, so the group receives the real check boxes
      // rather than null fields.
      getJButtonGroup_Dimensao();
      jPanel_Dimensao.add(jLabel_nUTAs_PME, null);
      jPanel_Dimensao.add(getJTextField_nUTAs_PME(), null);
      jPanel_Dimensao.add(jLabel_VolNeg_PME, null);
      jPanel_Dimensao.add(getJTextField_VolNeg_PME(), null);
      jPanel_Dimensao.add(jLabel_Activo_PME, null);
      jPanel_Dimensao.add(getJTextField_Activo_PME(), null);
      jPanel_Dimensao.add(jLabel_Nota_PME, null);
      // The Socios and Part groups are created here, not in their own panels' getters.
      getJButtonGroup_Socios();
      jPanel_Dimensao.add(jLabel_certificacaoPME, null);
      jPanel_Dimensao.add(getJCheckBox_certificacaoPME(), null);
      getJButtonGroup_Part();
    }
    return jPanel_Dimensao;
  }

  public JCheckBox getJCheckBox_Micro(){
    if (jCheckBox_Micro == null){
      jCheckBox_Micro = new JCheckBox();
      jCheckBox_Micro.setBounds(new Rectangle(121, 44, 119, 21));
      jCheckBox_Micro.setText("Micro empresa");
      jCheckBox_Micro.setFont(fmeFrame.letra);
    }
    return jCheckBox_Micro;
  }

  public JCheckBox getJCheckBox_Pequena(){
    if (jCheckBox_Pequena == null){
      jCheckBox_Pequena = new JCheckBox();
      jCheckBox_Pequena.setBounds(new Rectangle(121, 63, 124, 21));
      jCheckBox_Pequena.setText("Pequena empresa");
      jCheckBox_Pequena.setFont(fmeFrame.letra);
    }
    return jCheckBox_Pequena;
  }

  public JCheckBox getJCheckBox_Media(){
    if (jCheckBox_Media == null){
      jCheckBox_Media = new JCheckBox();
      jCheckBox_Media.setBounds(new Rectangle(266, 44, 103, 21));
      jCheckBox_Media.setText("M\u00e9dia empresa");
      jCheckBox_Media.setFont(fmeFrame.letra);
    }
    return jCheckBox_Media;
  }

  public JCheckBox getJCheckBox_NaoPME(){
    if (jCheckBox_NaoPME == null){
      jCheckBox_NaoPME = new JCheckBox();
      jCheckBox_NaoPME.setBounds(new Rectangle(266, 63, 89, 21));
      jCheckBox_NaoPME.setText("Não PME");
      jCheckBox_NaoPME.setFont(fmeFrame.letra);
      // Hidden from the user, but still a member of the size group, so selecting it in code
      // deselects the visible sizes.
      jCheckBox_NaoPME.setVisible(false);
    }
    return jCheckBox_NaoPME;
  }


  /**
   * Precondition: the four size boxes must already exist; getJPanel_Dimensao calls this right
   * after their getters. The group makes these check boxes behave like radio buttons: at most one
   * of Micro, Pequena, Media, NaoPME and DimensaoClear can be selected.
   */
  private ButtonGroup getJButtonGroup_Dimensao(){
    if (jButtonGroup_Dimensao == null){
      jButtonGroup_Dimensao = new ButtonGroup();
      jButtonGroup_Dimensao.add(jCheckBox_Micro);
      jButtonGroup_Dimensao.add(jCheckBox_Pequena);
      jButtonGroup_Dimensao.add(jCheckBox_Media);
      jButtonGroup_Dimensao.add(jCheckBox_NaoPME);
      jButtonGroup_Dimensao.add(jCheckBox_DimensaoClear);
    }
    return jButtonGroup_Dimensao;
  }

  /**
   * The declared return type is JTextField, but the object built is a JFormattedTextField.
   */
  public JTextField getJTextField_nUTAs_PME(){
    if (jTextField_nUTAs_PME == null){
      jTextField_nUTAs_PME = new JFormattedTextField();
      jTextField_nUTAs_PME.setBounds(new Rectangle(535, 13, 47, 18));
      jTextField_nUTAs_PME.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextField_nUTAs_PME.setFont(fmeFrame.letra);
      jTextField_nUTAs_PME.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return jTextField_nUTAs_PME;
  }

  public JTextField getJTextField_VolNeg_PME(){
    if (jTextField_VolNeg_PME == null){
      jTextField_VolNeg_PME = new JFormattedTextField();
      jTextField_VolNeg_PME.setBounds(new Rectangle(535, 37, 90, 18));
      jTextField_VolNeg_PME.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextField_VolNeg_PME.setFont(fmeFrame.letra);
      jTextField_VolNeg_PME.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return jTextField_VolNeg_PME;
  }
  
  public JFormattedTextField getJTextField_Activo_PME(){
    if (jTextField_Activo_PME == null){
      jTextField_Activo_PME = new JFormattedTextField();
      jTextField_Activo_PME.setBounds(new Rectangle(535, 61, 90, 18));
      jTextField_Activo_PME.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextField_Activo_PME.setFont(fmeFrame.letra);
      jTextField_Activo_PME.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return jTextField_Activo_PME;
  }
  
  private ButtonGroup getJButtonGroup_Socios(){
    if (jButtonGroup_Socios == null){
      jButtonGroup_Socios = new ButtonGroup();
      // A single-member group: its one box is never shown, so selecting it affects no visible
      // control.
      jButtonGroup_Socios.add(jCheckBox_SociosClear);
    }
    return jButtonGroup_Socios;
  }


  private ButtonGroup getJButtonGroup_Part()
  {
    if (jButtonGroup_Part == null)
    {
      jButtonGroup_Part = new ButtonGroup();
      jButtonGroup_Part.add(jCheckBox_PartClear);
    }
    return jButtonGroup_Part;
  }


  /**
   * Precondition: jPanel_Dimensao must already be built, since the panel's first y is computed
   * from it.
   */
  private JPanel getJPanel_AutFin()
  {
    if (jPanel_AutFin == null)
    {
      jLabel_AutFin = new JLabel();
      jLabel_AutFin.setBounds(new Rectangle(12, 10, 495, 18));
      jLabel_AutFin.setText("Dados para o Cálculo da Autonomia Financeira");
      jLabel_AutFin.setFont(fmeFrame.letra_titulo);

      jLabel_BI = new JLabel();
      jLabel_BI.setBounds(new Rectangle(18, 36, 610, 18));
      jLabel_BI.setText("Possui Balanço Intercalar certificado por um ROC para efeitos de apresentação de situação econ"
          +"ómico-financeira equilibrada?");
      jLabel_BI.setFont(fmeFrame.letra);

      jLabel_DataBI = new JLabel();
      jLabel_DataBI.setBounds(new Rectangle(18, 120, 132, 18));
      jLabel_DataBI.setText("Data do Balanço Intercalar");
      jLabel_DataBI.setFont(fmeFrame.letra);
      // The date label, the format hint and the date field all start hidden; the item listener on
      // Sim shows them.
      jLabel_DataBI.setVisible(false);

      jLabel_DataBIFormat = new JLabel();
      // The format hint sits just above the date field (y 103 against 120).
      jLabel_DataBIFormat.setBounds(new Rectangle(149, 103, 93, 18));
      jLabel_DataBIFormat.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel_DataBIFormat.setText("(aaaa-mm-dd)");
      jLabel_DataBIFormat.setFont(fmeFrame.letra);
      jLabel_DataBIFormat.setVisible(false);

      jLabel_AnoBal = new JLabel();
      jLabel_AnoBal.setBounds(new Rectangle(18, 148, 133, 18));
      jLabel_AnoBal.setText("Ano das útimas contas");
      jLabel_AnoBal.setFont(fmeFrame.letra);

      jLabel_Valores = new JLabel();
      jLabel_Valores.setFont(fmeFrame.letra_bold);
      jLabel_Valores.setBorder(BorderFactory.createLineBorder(Color.black));
      jLabel_Valores.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel_Valores.setText("Valores a considerar para a Autonomia Financeira");
      jLabel_Valores.setBounds(new Rectangle(302, 87, 317, 27));

      jLabel_Activo = new JLabel();
      jLabel_Activo.setFont(fmeFrame.letra);
      jLabel_Activo.setBorder(BorderFactory.createLineBorder(Color.black));
      jLabel_Activo.setHorizontalAlignment(SwingConstants.LEFT);
      jLabel_Activo.setText("    Total do Activo Líquido");
      jLabel_Activo.setBounds(new Rectangle(302, 113, 202, 21));

      jLabel_CapProp = new JLabel();
      jLabel_CapProp.setFont(fmeFrame.letra);
      jLabel_CapProp.setBorder(BorderFactory.createLineBorder(Color.black));
      jLabel_CapProp.setHorizontalAlignment(SwingConstants.LEFT);
      jLabel_CapProp.setText("    Total do Capital Próprio");
      jLabel_CapProp.setBounds(new Rectangle(302, 133, 202, 21));

      jLabel_Sup = new JLabel();
      jLabel_Sup.setFont(fmeFrame.letra);
      jLabel_Sup.setBorder(BorderFactory.createLineBorder(Color.black));
      jLabel_Sup.setHorizontalAlignment(SwingConstants.LEFT);
      jLabel_Sup.setText("    Suprimentos");
      jLabel_Sup.setBounds(new Rectangle(302, 153, 202, 21));

      // At build time this gives 500+151+13 = 664, with a gap of 13; repositionElements later
      // replaces it with 601, with a gap of 10.
      int pos = jPanel_Dimensao.getY()+jPanel_Dimensao.getHeight() + 13;
      
      jPanel_AutFin = new JPanel();
      jPanel_AutFin.setLayout(null);
      jPanel_AutFin.setBounds(new Rectangle(16, pos, 640, 186));
      jPanel_AutFin.setBorder(BorderFactory.createEtchedBorder());

      jPanel_AutFin.add(jLabel_AutFin, null);
      jPanel_AutFin.add(jLabel_BI, null);
      jPanel_AutFin.add(getJCheckBox_BISim(), null);
      jPanel_AutFin.add(getJCheckBox_BINao(), null);
      // Called after both BI getters, so the group gets the real Sim and Não boxes.
      getJButtonGroup_BI();
      jPanel_AutFin.add(jLabel_DataBI, null);
      jPanel_AutFin.add(getJTextField_DataBI(), null);
      jPanel_AutFin.add(jLabel_DataBIFormat, null);
      jPanel_AutFin.add(jLabel_AnoBal, null);
      jPanel_AutFin.add(getJTextField_AnoBal(), null);
      jPanel_AutFin.add(jLabel_Valores, null);
      jPanel_AutFin.add(jLabel_Activo, null);
      jPanel_AutFin.add(getJTextField_Activo(), null);
      jPanel_AutFin.add(jLabel_CapProp, null);
      jPanel_AutFin.add(getJTextField_CapProp(), null);
      jPanel_AutFin.add(jLabel_Sup, null);
      jPanel_AutFin.add(getJTextField_Sup(), null);
    }

    return jPanel_AutFin;
  }

  public JCheckBox getJCheckBox_BISim()
  {
    if (jCheckBox_BISim == null){
      jCheckBox_BISim = new JCheckBox();
      jCheckBox_BISim.setBounds(new Rectangle(94, 60, 54, 17));
      jCheckBox_BISim.setText("Sim");
      jCheckBox_BISim.setFont(fmeFrame.letra);
      jCheckBox_BISim.addActionListener(new Frame_IdProm_2_jCheckBox_BISim_actionAdapter());
      // The visibility of the three date components follows Sim's selected state on every item
      // change. For example, choosing Não makes the group deselect Sim, which fires this listener
      // and hides all three.
      jCheckBox_BISim.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e)
        {
          // jTextField_DataBI is read here although it is created later, in getJPanel_AutFin right
          // after the BI boxes, so it exists before any selection change can reach this code.
          jLabel_DataBIFormat.setVisible(jCheckBox_BISim.isSelected());
          jLabel_DataBI.setVisible(jCheckBox_BISim.isSelected());
          jTextField_DataBI.setVisible(jCheckBox_BISim.isSelected());
        }
        });
    }
    return jCheckBox_BISim;
  }

  public JCheckBox getJCheckBox_BINao(){
    if (jCheckBox_BINao == null){
      jCheckBox_BINao = new JCheckBox();
      jCheckBox_BINao.setBounds(new Rectangle(152, 60, 54, 17));
      jCheckBox_BINao.setText("Não");
      jCheckBox_BINao.addActionListener(new Frame_IdProm_2_jCheckBox_BINao_actionAdapter());
      jCheckBox_BINao.setFont(fmeFrame.letra);
    }
    return jCheckBox_BINao;
  }

  /**
   * Precondition: both BI boxes must exist. Together with jCheckBox_BIClear, at most one of the
   * three is selected at a time.
   */
  private ButtonGroup getJButtonGroup_BI(){
    if (jButtonGroup_BI == null){
      jButtonGroup_BI = new ButtonGroup();
      jButtonGroup_BI.add(jCheckBox_BISim);
      jButtonGroup_BI.add(jCheckBox_BINao);
      jButtonGroup_BI.add(jCheckBox_BIClear);
    }
    return jButtonGroup_BI;
  }

  public JTextField getJTextField_DataBI(){
    if (jTextField_DataBI == null){
      jTextField_DataBI = new JFormattedTextField();
      jTextField_DataBI.setBounds(new Rectangle(155, 120, 82, 18));
      jTextField_DataBI.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextField_DataBI.setFont(fmeFrame.letra);
      jTextField_DataBI.setVisible(false);
    }
    return jTextField_DataBI;
  }

  public JTextField getJTextField_AnoBal(){
    if (jTextField_AnoBal == null){
      // A plain JTextField, unlike the formatted fields used for the other values on this page.
      jTextField_AnoBal = new JTextField();
      jTextField_AnoBal.setBounds(new Rectangle(155, 148, 82, 18));
      jTextField_AnoBal.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextField_AnoBal.setFont(fmeFrame.letra);
    }
    return jTextField_AnoBal;
  }

  public JFormattedTextField getJTextField_Activo(){
    if (jTextField_Activo == null){
      jTextField_Activo = new JFormattedTextField();
      jTextField_Activo.setBounds(new Rectangle(503, 113, 116, 21));
      jTextField_Activo.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextField_Activo.setFont(fmeFrame.letra);
      jTextField_Activo.setHorizontalAlignment(SwingConstants.RIGHT);
      // Read-only for the user; the user cannot type into it, and the same holds for the capital
      // and supplies fields below.
      jTextField_Activo.setEditable(false);
    }
    return jTextField_Activo;
  }

  public JFormattedTextField getJTextField_CapProp(){
    if (jTextField_CapProp == null){
      jTextField_CapProp = new JFormattedTextField();
      jTextField_CapProp.setBounds(new Rectangle(503, 133, 116, 21));
      jTextField_CapProp.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextField_CapProp.setFont(fmeFrame.letra);
      jTextField_CapProp.setHorizontalAlignment(SwingConstants.RIGHT);
      jTextField_CapProp.setEditable(false);
    }
    return jTextField_CapProp;
  }

  public JFormattedTextField getJTextField_Sup()
  {
    if (jTextField_Sup == null){
      jTextField_Sup = new JFormattedTextField();
      jTextField_Sup.setBounds(new Rectangle(503, 153, 116, 21));
      jTextField_Sup.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextField_Sup.setFont(fmeFrame.letra);
      jTextField_Sup.setHorizontalAlignment(SwingConstants.RIGHT);
      jTextField_Sup.setEditable(false);
    }
    return jTextField_Sup;
  }

  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption();
    // A new handler is made on each call, and start runs before any of its settings are assigned;
    // print_page on the handler comes last, after every setting.
    print_handler = new CHPrint(this);
    print_handler.start();
    // Only the Socios table's overflow is measured. For example, a table 800 wide in the 610
    // viewport gives dx_expand 190.
    print_handler.dx_expand = jTable_Socios.getWidth() - jScrollPane_Socios.getWidth();
    int w = jPanel_Socios.getWidth() + print_handler.dx_expand;
    // A 5 % margin is added and the result truncated: for w = 640+190 = 830, 830*1.05 = 871.5
    // becomes 871.
    print_handler.scaleToWidth((int)(w*1.05));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = "Formulário PRODER";
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer shows the promoter's "nome" value taken from CBData.Promotor.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    // print_handler is assigned only in print_page, so print_page must have run before this
    // delegate is called.
    return print_handler.print(g,pf,pageIndex);
  }

  public void clear_page()
  {
    // Empties the four CBData sets behind this page's tables and fields.
    CBData.Socios.clear();
    CBData.Part.clear();
    CBData.ParamProj.clear();
    CBData.AutoFin.clear();
  }

  public CHValid_Grp validar_pg()
  {
    // The group's caption is looked up with the key "IdProm_2", and each set's own validation
    // result is added to it, ParamProj through validar_2.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("IdProm_2"));
    grp.add_grp(CBData.Socios.validar(null));
    grp.add_grp(CBData.Part.validar(null));
    grp.add_grp(CBData.ParamProj.validar_2(null));
    grp.add_grp(CBData.AutoFin.validar(null));
    return grp;
  }

  void jButton_SociosAdd_mouseClicked(MouseEvent e)
  {
    // Each row handler ignores the mouse event and forwards to the matching add, delete or insert
    // action of CBData.Socios or CBData.Part.
    CBData.Socios.on_add_row();
  }

  void jButton_SociosDel_mouseClicked(MouseEvent e)
  {
    CBData.Socios.on_del_row();
  }

  void jButton_SociosIns_mouseClicked(MouseEvent e)
  {
    CBData.Socios.on_ins_row();
  }

  void jButton_PartAdd_mouseClicked(MouseEvent e)
  {
    CBData.Part.on_add_row();
  }

  void jButton_PartDel_mouseClicked(MouseEvent e)
  {
    CBData.Part.on_del_row();
  }

  void jButton_PartIns_mouseClicked(MouseEvent e)
  {
    CBData.Part.on_ins_row();
  }

	public JCheckBox getJCheckBox_certificacaoPME(){
		if(jCheckBox_certificacaoPME==null){
			jCheckBox_certificacaoPME = new JCheckBox();
			// Placed right of the certification text and without text of its own, so the label
			// beside it gives the box its meaning.
			jCheckBox_certificacaoPME.setBounds(new Rectangle(600, 106, 21, 21));
		}
		return jCheckBox_certificacaoPME;
	}
}
