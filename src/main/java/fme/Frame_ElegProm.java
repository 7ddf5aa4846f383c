/*
 * Builds a fixed-size Swing page for the promoter's eligibility conditions. It has a title bar
 * over a bordered panel holding a declaration header, a three-column Sim/Não/N/A answer grid and a
 * notes label, all placed with absolute bounds under null layouts. Each getter builds its
 * components on first call, and initialize reaches them through setContentPane. set_promotor_size
 * stretches the answer columns and notes and recomputes the height that getPreferredSize reports.
 * Parameters, clearing and validation act on the shared CBData.ElegProm data, and printing goes
 * through CHPrint.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

//////////////////////////////////////////////////
public class Frame_ElegProm extends DefaultFrame implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Promotor = null;
  private JLabel jLabel_Promotor = null;
  private JLabel jLabel_PmDeclara = null;
  private JLabel jLabel_PmTitulo = null;
  private JLabel jLabel_PmCumpre = null;
  private JLabel jLabel_PmSim = null;
  private JLabel jLabel_PmNao = null;
  private JLabel jLabel_PmNA = null;
  private JLabel jLabel_PmColSim = null;
  private JLabel jLabel_PmColNao = null;
  private JLabel jLabel_PmColNA = null;
  
  /**
   * Notes label under the answer columns; set_promotor_size gives it 13 pixels of height per note.
   */
  public  JLabel jLabel_Notas = null;

  // Table columns
  public static final int box_left  = 14;
  /**
   * box_left and box_width equal the x and width of jLabel_PmDeclara. one_width is one answer
   * column, and all_width is the header over all three: 3*43-2=127, because neighbouring columns
   * overlap by one pixel. getjPanel_Promotor repeats these values as literals, so changing a
   * constant here alone makes set_promotor_size disagree with the built layout.
   */
  public static final int box_width = 610;
  public static final int one_width = 43;
  public static final int all_width = 127;
 
  public String ambito = null;  
  
  // Frame size
  private int my_height = 470;
  private int my_width  = 670;
  /////////////////////////////////////////////////
  public Frame_ElegProm() {
    super();
    initialize();
  }
  /////////////////////////////////////////////////
  // Parameters
  public void set_params(HashMap params)
  { super.set_params(params);
    ambito = params.get("ambito")==null?"":(String)params.get("ambito");
    // The refresh runs only once CBData.ElegProm exists and its started flag is set, so parameters
    // passed while data objects are still being built do not trigger it.
    if(CBData.ElegProm!=null && CBData.ElegProm.started)// prevent errors during startup!
      CBData.ElegProm.refresh();
  }
  /////////////////////////////////////////////////
  public int get_promotor_top() {
    // Returns the bottom of the header area
    return jLabel_PmDeclara.getY()+jLabel_PmDeclara.getHeight()-1;
  }
  /////////////////////////////////////////////////
  public void set_promotor_size(int col_height, int notes)
  { // Changes the size of all boxes inside Promotor Box
    // according to the column height and the number of notes
    jLabel_PmColSim.setSize( one_width,col_height);
    // Columns keep their x and their top, which is y 89 from the initial build (38+52-1, the same
    // value get_promotor_top returns); only the height, in pixels, changes.
    jLabel_PmColNao.setSize( one_width,col_height);
    jLabel_PmColNA.setSize(  one_width,col_height);

    // Notes go 6 pixels under the N/A column's bottom, which matches the other two columns.
    // Example: col_height 100 and notes 3 give columns from y 89 to 189, notes at y 195 with
    // height 39, and panel height 195+39+8=242. With notes 0 the label has zero height.
    jLabel_Notas.setLocation( box_left, jLabel_PmColNA.getY()+jLabel_PmColNA.getHeight()+6);
    jLabel_Notas.setSize(     box_width,13*notes);
    // Frame must grow or shrink accordingly
    jPanel_Promotor.setSize( 640,  jLabel_Notas.getY()+jLabel_Notas.getHeight()+8);
    // my_height is the panel bottom plus a 30-pixel margin, 50+242+30=322 in the example; the
    // frame itself is not resized here.
    my_height = jPanel_Promotor.getY()+jPanel_Promotor.getHeight()+30;
    // revalidate marks the frame invalid so its container lays it out again and can read the new
    // getPreferredSize value.
    revalidate();
  }
  ///////////////////////////////////////////////////////
  public Dimension getPreferredSize() 
  { return new Dimension( my_width, my_height);
  }  
  /////////////////////////////////////////////////
  private void initialize() 
  { this.setSize( my_width,my_height);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    // jLabel_PAG is created inside getJContentPane, so this read must stay after setContentPane.
    titulo=jLabel_PAG.getText();//id_pagina
  }
  /////////////////////////////////////////////////
  private JPanel getJContentPane() 
  { if(jContentPane == null) 
    { // Page title
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle( 15,10,640,30));
      jLabel_PAG.setText("   CARACTERIZAÇÃO DO PROMOTOR");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getjPanel_Promotor(), null);
    }
    return jContentPane;
  }
  /////////////////////////////////////////////////
  public JPanel getjPanel_Promotor() 
  { 
    if(jPanel_Promotor == null) 
    { jLabel_Promotor = new JLabel();
      jLabel_Promotor.setBounds(new Rectangle( 12,10,616,18));
      jLabel_Promotor.setText("Condições de Elegibilidade do Promotor");
      jLabel_Promotor.setFont(fmeFrame.letra_titulo);

      jLabel_PmDeclara = new JLabel();
      jLabel_PmDeclara.setBounds(new Rectangle( 14,38,610,52));
      jLabel_PmDeclara.setBorder(BorderFactory.createLineBorder(Color.black, 1));

      jLabel_PmTitulo = new JLabel();
      // Title sits 8 pixels inside the declaration box and stops before the answer header: x 22, y
      // 46, width 610-127-16=467, height 36.
      jLabel_PmTitulo.setBounds(new Rectangle( jLabel_PmDeclara.getX()+8, jLabel_PmDeclara.getY()+8, jLabel_PmDeclara.getWidth()-127-16,jLabel_PmDeclara.getHeight()-16));
      jLabel_PmTitulo.setText("O promotor declara:");
      jLabel_PmTitulo.setFont(fmeFrame.letra_bold);
      
      jLabel_PmCumpre = new JLabel();
      // Answer header takes the right 127 pixels and the top half of the box: x 497, y 38, 127 by
      // 26.
      jLabel_PmCumpre.setBounds(new Rectangle( jLabel_PmDeclara.getX()+jLabel_PmDeclara.getWidth()-127,jLabel_PmDeclara.getY(),127,jLabel_PmDeclara.getHeight()/2));
      jLabel_PmCumpre.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel_PmCumpre.setText("<html>cumpro ou estou em condições de cumprir</html>");
      jLabel_PmCumpre.setFont(fmeFrame.letra_bold);
      jLabel_PmCumpre.setBorder(BorderFactory.createLineBorder(Color.black, 1));
      
      jLabel_PmSim = new JLabel();
      // Sim starts one pixel above the header's bottom so the 1-pixel borders overlap: y
      // 38+26-1=63, height 52-26+1=27, ending at the box bottom 89.
      jLabel_PmSim.setBounds(new Rectangle( jLabel_PmDeclara.getX()+jLabel_PmDeclara.getWidth()-127,jLabel_PmDeclara.getY()+jLabel_PmCumpre.getHeight()-1,43,jLabel_PmDeclara.getHeight()-jLabel_PmCumpre.getHeight()+1));
      jLabel_PmSim.setText("Sim");
      jLabel_PmSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
      jLabel_PmSim.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel_PmSim.setFont(fmeFrame.letra_bold);

      jLabel_PmNao = new JLabel();
      // Each column starts at the previous right edge minus one to share its border, giving x 539
      // for Não and 581 for N/A, which ends at 624, the box's right edge.
      jLabel_PmNao.setBounds(new Rectangle( jLabel_PmSim.getX()+jLabel_PmSim.getWidth()-1,jLabel_PmSim.getY(),43,jLabel_PmSim.getHeight()));
      jLabel_PmNao.setText("Não");
      jLabel_PmNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
      jLabel_PmNao.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel_PmNao.setFont(fmeFrame.letra_bold);

      jLabel_PmNA = new JLabel();
      jLabel_PmNA.setBounds(new Rectangle( jLabel_PmNao.getX()+jLabel_PmNao.getWidth()-1,jLabel_PmNao.getY(),43,jLabel_PmNao.getHeight()));
      jLabel_PmNA.setText("N/A");
      jLabel_PmNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
      jLabel_PmNA.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel_PmNA.setFont(fmeFrame.letra_bold);
      
      jLabel_PmColSim = new JLabel();
      // Body cells hang under their headers with the same one-pixel overlap, from y 89 with an
      // initial height of 33 that set_promotor_size replaces.
      jLabel_PmColSim.setBounds(new Rectangle( jLabel_PmSim.getX(),jLabel_PmSim.getY()+jLabel_PmSim.getHeight()-1,jLabel_PmSim.getWidth(),33));
      jLabel_PmColSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));

      jLabel_PmColNao = new JLabel();
      jLabel_PmColNao.setBounds(new Rectangle( jLabel_PmNao.getX(),jLabel_PmNao.getY()+jLabel_PmNao.getHeight()-1,jLabel_PmNao.getWidth(),33));
      jLabel_PmColNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));

      jLabel_PmColNA = new JLabel();
      jLabel_PmColNA.setBounds(new Rectangle( jLabel_PmNA.getX(),jLabel_PmNA.getY()+jLabel_PmNA.getHeight()-1,jLabel_PmNA.getWidth(),33));
      jLabel_PmColNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
 
      jLabel_Notas = new JLabel();
      jLabel_Notas.setBounds(new Rectangle( box_left,jLabel_PmColNA.getY()+jLabel_PmColNA.getHeight()+6, box_width,13));
      jLabel_Notas.setFont(fmeFrame.letra_pequena);

      jPanel_Promotor = new JPanel();
      jPanel_Promotor.setLayout(null);
      jPanel_Promotor.setBounds(new Rectangle( 15,50,640,120));
      jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
      
      jPanel_Promotor.add(jLabel_Promotor, null);
      jPanel_Promotor.add(jLabel_PmDeclara, null);
      jPanel_Promotor.add(jLabel_PmTitulo, null);
      jPanel_Promotor.add(jLabel_PmCumpre, null);
      jPanel_Promotor.add(jLabel_PmSim, null);
      jPanel_Promotor.add(jLabel_PmNao, null);
      jPanel_Promotor.add(jLabel_PmNA, null);
      jPanel_Promotor.add(jLabel_PmColSim, null);
      jPanel_Promotor.add(jLabel_PmColNao, null);
      jPanel_Promotor.add(jLabel_PmColNA, null);
      
      jPanel_Promotor.add(jLabel_Notas,null);
    }
    return jPanel_Promotor;
  }
  ///////////////////////////////////////////////////////
  public void print_page()
  { String Pagina = fmeFrame.Paginas.getCaption();
    // A new CHPrint is stored in print_handler on each call, and print forwards to it, so print
    // depends on print_page having run first.
    print_handler = new CHPrint(this);
    print_handler.start();
    // Target width is 5 percent wider than the panel, 1.05*640=672.
    print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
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
    CBData.ElegProm.clear();
  }
  /////////////////////////////////////////////////
  public CHValid_Grp validar_pg()
  { CHValid_Grp grp  = new CHValid_Grp(fmeFrame.Paginas.getCaption("ElegProm"));
    grp.add_grp(CBData.ElegProm.validar(null));
    return grp;
  }
  /////////////////////////////////////////////////
}
