/*
 * Builds a fixed-layout page showing the header of a declaration table: a title cell, a heading
 * cell above three answer headings, three empty answer column boxes and a notes label. Other code
 * reads get_projecto_top to find where rows start, then calls set_projecto_size to stretch the
 * columns and notes; this grows the panel and the preferred height that getPreferredSize reports.
 * set_params keeps the "ambito" parameter and refreshes CBData.ElegProj once it has started.
 * print_page must run before print, since it creates the CHPrint handler that print delegates to,
 * and clear_page and validar_pg act on CBData.ElegProj.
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

/**
 * All containers use null layouts, so every child's position is derived by hand from the bounds of
 * the cell beside or above it.
 */
public class Frame_ElegProj extends DefaultFrame implements Pagina_Base {
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JPanel jPanel_Projecto = null;
    private JLabel jLabel_Projecto = null;
    private JLabel jLabel_PjDeclara = null;
    private JLabel jLabel_PjTitulo = null;
    private JLabel jLabel_PjCumpre = null;
    private JLabel jLabel_PjSim = null;
    private JLabel jLabel_PjNao = null;
    private JLabel jLabel_PjNA = null;
    private JLabel jLabel_PjColSim = null;
    private JLabel jLabel_PjColNao = null;
    private JLabel jLabel_PjColNA = null;
    public JLabel jLabel_Notas = null;
    /**
     * box_left and box_width match the declaration box's x and width (14, 610), keeping the notes
     * aligned with the table.
     */
    public static final int box_left = 14;
    public static final int box_width = 610;
    public static final int one_width = 43;
    /**
     * all_width covers three 43 px columns that share two border lines: 3 * 43 - 2 = 127.
     */
    public static final int all_width = 127;
    public String ambito = null;
    /**
     * Preferred height; begins at the initial setSize height and is recomputed by
     * set_projecto_size.
     */
    private int my_height = 470;
    private int my_width  = 670;

    /**
     * This is the default constructor
     */
    public Frame_ElegProj() {
        super();
        initialize();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void set_params(HashMap params) {
        super.set_params(params);
        // Absent "ambito" is stored as the empty string, so the field is non-null afterwards; a
        // non-String value throws ClassCastException.
        ambito = (params.get("ambito") == null) ? "" : (String) params.get("ambito");
        // The refresh only happens when CBData.ElegProj exists and its started flag is set.
        if (CBData.ElegProj != null && CBData.ElegProj.started)
            CBData.ElegProj.refresh();
    }

    public int get_projecto_top() {
        // Gives the y of the declaration box's bottom border: 38 + 52 - 1 = 89, the same y at
        // which the column boxes begin.
        return jLabel_PjDeclara.getY() + jLabel_PjDeclara.getHeight()-1;
    }
    
    /**
     * col_height overrides the initial 33 px and notes counts 13 px lines; e.g. col_height 60 and
     * notes 3 put notes at 89 + 60 + 6 = 155, height 39, panel height 155 + 39 + 8 = 202,
     * my_height 50 + 202 + 30 = 282.
     */
    public void set_projecto_size(int col_height, int notes) {
        jLabel_PjColSim.setSize(one_width, col_height);
        jLabel_PjColNao.setSize(one_width, col_height);
        jLabel_PjColNA .setSize(one_width, col_height);
        // Any column serves as reference since all three share y and height.
        jLabel_Notas.setLocation(box_left, jLabel_PjColNA.getY() + jLabel_PjColNA.getHeight() + 6);
        jLabel_Notas.setSize(box_width, 13 * notes); //caberão mais ou menos notes linhas sem margens entre elas
        // The panel keeps width 640; its height ends 8 px below the notes.
        jPanel_Projecto.setSize(640, jLabel_Notas.getY() + jLabel_Notas.getHeight() + 8);
        my_height = jPanel_Projecto.getY() + jPanel_Projecto.getHeight() + 30;
        // revalidate makes the enclosing layout read the new preferred height.
        this.revalidate();
    }
    
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(my_width, my_height);
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        this.setSize(670, 470);
        // Must precede the titulo assignment, as getJContentPane creates jLabel_PAG.
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // titulo is inherited and is set to the page header text.
        titulo = jLabel_PAG.getText();
    }

    /**
    * This method initializes jContentPane
    *
    * @return javax.swing.JPanel
    */
    private JPanel getJContentPane() {
        // Created once; repeat calls hand back the same pane.
        if (jContentPane == null) {
            // jLabel_PAG is inherited and is created here along with the pane.
            jLabel_PAG = new JLabel();
            jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
            jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
            jLabel_PAG.setFont(fmeFrame.letra_titulo);
            jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.add(jLabel_PAG, null);
            jContentPane.add(getjPanel_Projecto(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes jPanel_Projecto
     *
     * @return javax.swing.JPanel
     */
    public JPanel getjPanel_Projecto() {
        // Built on first call; later size and print methods depend on these fields existing.
        if (jPanel_Projecto == null) {
            jLabel_Projecto = new JLabel();
            jLabel_Projecto.setBounds(new Rectangle(12, 10, 616, 18));
            jLabel_Projecto.setText("Condições de Elegibilidade da Operação");
            jLabel_Projecto.setFont(fmeFrame.letra_titulo);


            jLabel_PjDeclara = new JLabel();
            // Only the border of this box is drawn; the other cells are placed inside its area.
            jLabel_PjDeclara.setBounds(new Rectangle(14, 38, 610, 52));
            jLabel_PjDeclara.setBorder(BorderFactory.createLineBorder(Color.black, 1));


            jLabel_PjTitulo = new JLabel();
            // Title inset 8 px on each side, leaving the answer area free: width 610 - 127 - 16 =
            // 467, height 36.
            jLabel_PjTitulo.setBounds(new Rectangle(jLabel_PjDeclara.getX()+8, jLabel_PjDeclara.getY()+8, jLabel_PjDeclara.getWidth() - all_width - 16, jLabel_PjDeclara.getHeight() - 16));
            jLabel_PjTitulo.setText("O promotor declara:");
            jLabel_PjTitulo.setFont(fmeFrame.letra_bold);


            jLabel_PjCumpre = new JLabel();
            // The heading fills the top half (26 px) of the right-hand answer area, from x = 14 +
            // 610 - 127 = 497.
            jLabel_PjCumpre.setBounds(new Rectangle(jLabel_PjDeclara.getX() + jLabel_PjDeclara.getWidth() - all_width, jLabel_PjDeclara.getY(), all_width, jLabel_PjDeclara.getHeight()/2));
            jLabel_PjCumpre.setText("<html>cumpro ou estou em condições de cumprir</html>");
            jLabel_PjCumpre.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel_PjCumpre.setFont(fmeFrame.letra_bold);
            jLabel_PjCumpre.setBorder(BorderFactory.createLineBorder(Color.black, 1));

            
            jLabel_PjSim = new JLabel();
            // y = 38 + 26 - 1 = 63 overlaps the heading's bottom border, and height 52 - 26 + 1 =
            // 27 reaches the box bottom at 90.
            jLabel_PjSim.setBounds(new Rectangle(jLabel_PjDeclara.getX() + jLabel_PjDeclara.getWidth() - all_width, jLabel_PjDeclara.getY() + jLabel_PjCumpre.getHeight()-1, one_width, jLabel_PjDeclara.getHeight() - jLabel_PjCumpre.getHeight()+1));
            jLabel_PjSim.setText("Sim");
            jLabel_PjSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            jLabel_PjSim.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel_PjSim.setFont(fmeFrame.letra_bold);


            jLabel_PjNao = new JLabel();
            // Each cell begins one pixel before the previous one ends so borders merge: 539, then
            // 581, ending at 624 = 14 + 610.
            jLabel_PjNao.setBounds(new Rectangle(jLabel_PjSim.getX() + jLabel_PjSim.getWidth() - 1, jLabel_PjSim.getY(), one_width, jLabel_PjSim.getHeight()));
            jLabel_PjNao.setText("Não");
            jLabel_PjNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            jLabel_PjNao.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel_PjNao.setFont(fmeFrame.letra_bold);


            jLabel_PjNA = new JLabel();
            jLabel_PjNA.setBounds(new Rectangle(jLabel_PjNao.getX() + jLabel_PjNao.getWidth() - 1, jLabel_PjNao.getY(), one_width, jLabel_PjNao.getHeight()));
            jLabel_PjNA.setText("N/A");
            jLabel_PjNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            jLabel_PjNA.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel_PjNA.setFont(fmeFrame.letra_bold);

            jLabel_PjColSim = new JLabel();
            // The column boxes hang from y = 89, one pixel into the answer cells, with 33 px until
            // resized.
            jLabel_PjColSim.setBounds(new Rectangle(jLabel_PjSim.getX(), jLabel_PjSim.getY() + jLabel_PjSim.getHeight() - 1, jLabel_PjSim.getWidth(), 33));
            jLabel_PjColSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));

            jLabel_PjColNao = new JLabel();
            jLabel_PjColNao.setBounds(new Rectangle(jLabel_PjNao.getX(), jLabel_PjNao.getY() + jLabel_PjNao.getHeight() - 1, jLabel_PjNao.getWidth(), 33));
            jLabel_PjColNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            jLabel_PjColNA = new JLabel();
            jLabel_PjColNA.setBounds(new Rectangle(jLabel_PjNA.getX(), jLabel_PjNA.getY() + jLabel_PjNA.getHeight() - 1, jLabel_PjNA.getWidth(), 33));
            jLabel_PjColNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            
            
            jLabel_Notas = new JLabel();
            // Notes initially sit at 89 + 33 + 6 = 128, one 13 px line tall.
            jLabel_Notas.setBounds(new Rectangle(box_left, jLabel_PjColNA.getY() + jLabel_PjColNA.getHeight() + 6, box_width, 13));
            jLabel_Notas.setFont(fmeFrame.letra_pequena);

            
            jPanel_Projecto = new JPanel();
            jPanel_Projecto.setLayout(null);
            // Placed under the page header (bottom at y 40); the height is replaced once
            // set_projecto_size is called.
            jPanel_Projecto.setBounds(new Rectangle(15, 50, 640, 120));
            jPanel_Projecto.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Projecto.add(jLabel_Projecto, null);
            jPanel_Projecto.add(jLabel_PjDeclara, null);
            jPanel_Projecto.add(jLabel_PjTitulo, null);
            jPanel_Projecto.add(jLabel_PjCumpre, null);
            jPanel_Projecto.add(jLabel_PjSim, null);
            jPanel_Projecto.add(jLabel_PjNao, null);
            jPanel_Projecto.add(jLabel_PjNA, null);
            jPanel_Projecto.add(jLabel_PjColSim, null);
            jPanel_Projecto.add(jLabel_PjColNao, null);
            jPanel_Projecto.add(jLabel_PjColNA, null);
            jPanel_Projecto.add(jLabel_Notas, null);            
        }
        return jPanel_Projecto;
    }
    
    public void print_page() {
        // The current page caption supplies the printout's header and page-number footer.
        String caption = fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        // 105% of the panel width leaves a small border around the table when scaled.
        print_handler.scaleToWidth((int) (jPanel_Projecto.getWidth() * 1.05));
        print_handler.margem_y = 50;
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        print_handler.footer_pag = _lib.get_pagina(caption);
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        // Called last, after the handler's margin, header and footers are set.
        print_handler.print_page();        
    }
    /**
     * Uses whatever handler the most recent print_page stored.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) {
        return print_handler.print(g, pf, pageIndex);
    }

    
    
    // ****************************************************************************************************
    // Pagina_Base - methods
    // ****************************************************************************************************
    public void clear_page() {
        // Clears the shared CBData.ElegProj data rather than anything drawn here.
        CBData.ElegProj.clear();
    }
    public CHValid_Grp validar_pg() {
        // Titled with the "ElegProj" page caption, the group collects the data object's validation
        // results.
        CHValid_Grp grp =  new CHValid_Grp(fmeFrame.Paginas.getCaption("ElegProj"));
        grp.add_grp(CBData.ElegProj.validar(null));
        return grp;
    }
}
