/*
 * Builds a fixed-layout page that draws the header of a three-answer declaration table: a title
 * cell, a wide cell spanning three answer headings, three empty answer column boxes under them and
 * a notes label. Other code fills the rows: it reads get_normas_top to know where rows may start,
 * then calls set_normas_size to stretch the columns and notes, which resizes the panel and the
 * preferred height reported to the enclosing layout. set_params stores the "ambito" parameter and
 * refreshes CBData.ElegNorm once it has started. Printing needs print_page first, because it
 * creates the CHPrint handler that print then delegates to.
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
 * Every container here uses a null layout, so each child's bounds are computed by hand from the
 * bounds of its neighbours.
 */
public class Frame_ElegNorm extends DefaultFrame implements Pagina_Base {
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JPanel jPanel_Normas = null;
    private JLabel jLabel_Normas = null;
    private JLabel jLabel_NmDeclara = null;
    private JLabel jLabel_NmTitulo = null;
    private JLabel jLabel_NmCumpre = null;
    private JLabel jLabel_NmSim = null;
    private JLabel jLabel_NmNao = null;
    private JLabel jLabel_NmNA = null;
    private JLabel jLabel_NmColSim = null;
    private JLabel jLabel_NmColNao = null;
    private JLabel jLabel_NmColNA = null;
    public JLabel jLabel_Notas = null;
    /**
     * box_left and box_width equal the header box's x and width (14, 610), so the notes line up
     * with the table.
     */
    public static final int box_left = 14;
    public static final int box_width = 610;
    public static final int one_width = 43;
    /**
     * all_width is the span of the three answer columns, which share border lines: 3 * 43 - 2 =
     * 127.
     */
    public static final int all_width = 127;
    public String ambito = null;
    /**
     * Height reported by getPreferredSize; starts equal to the initial setSize height and is
     * recomputed by set_normas_size.
     */
    private int my_height = 470;
    private int my_width  = 670;

    /**
     * This is the default constructor
     */
    public Frame_ElegNorm() {
        super();
        initialize();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void set_params(HashMap params) {
        super.set_params(params);
        // A missing "ambito" becomes the empty string, so ambito is never null after this call; a
        // non-String value would throw ClassCastException.
        ambito = (params.get("ambito") == null) ? "" : (String) params.get("ambito");
        // Nothing is refreshed until the data object exists and reports started.
        if (CBData.ElegNorm != null && CBData.ElegNorm.started)
            CBData.ElegNorm.refresh();
    }

    public int get_normas_top() {
        // Returns the y of the header box's bottom border line: 38 + 52 - 1 = 89, which is also
        // where the answer column boxes begin.
        return jLabel_NmDeclara.getY() + jLabel_NmDeclara.getHeight()-1;
    }
    
    /**
     * col_height replaces the initial 33 px column height, and notes is a line count at 13 px
     * each; for example, col_height 100 and notes 2 give notes at y 89 + 100 + 6 = 195, height 26,
     * panel height 195 + 26 + 8 = 229 and my_height 50 + 229 + 30 = 309.
     */
    public void set_normas_size(int col_height, int notes) {
        jLabel_NmColSim.setSize(one_width, col_height);
        jLabel_NmColNao.setSize(one_width, col_height);
        jLabel_NmColNA .setSize(one_width, col_height);
        // The three columns share y and height, so the notes are placed six pixels below any one
        // of them.
        jLabel_Notas.setLocation(box_left, jLabel_NmColNA.getY() + jLabel_NmColNA.getHeight() + 6);
        jLabel_Notas.setSize(box_width, 13 * notes); //caberão mais ou menos notes linhas sem margens entre elas
        // Width stays 640; only the height follows the notes' bottom edge plus an 8 px margin.
        jPanel_Normas.setSize(640, jLabel_Notas.getY() + jLabel_Notas.getHeight() + 8);
        my_height = jPanel_Normas.getY() + jPanel_Normas.getHeight() + 30;
        // Without revalidate the enclosing layout would keep using the old preferred height.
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
        // getJContentPane must run before the titulo assignment below, because it creates
        // jLabel_PAG.
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // titulo is inherited and takes the page header text.
        titulo = jLabel_PAG.getText();
    }

    /**
    * This method initializes jContentPane
    *
    * @return javax.swing.JPanel
    */
    private JPanel getJContentPane() {
        // The pane is built only on the first call; later calls return the same instance.
        if (jContentPane == null) {
            // jLabel_PAG is an inherited field, created here together with the content pane.
            jLabel_PAG = new JLabel();
            jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
            jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
            jLabel_PAG.setFont(fmeFrame.letra_titulo);
            jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.add(jLabel_PAG, null);
            jContentPane.add(getjPanel_Normas(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes jPanel_Normas
     *
     * @return javax.swing.JPanel
     */
    public JPanel getjPanel_Normas() {
        // Built once; set_normas_size and print_page rely on the fields created here being
        // non-null.
        if (jPanel_Normas == null) {
            jLabel_Normas = new JLabel();
            jLabel_Normas.setBounds(new Rectangle(12, 10, 616, 18));
            jLabel_Normas.setText("Cumprimento das Normas Comunitárias relativas ao Ambiente");
            jLabel_Normas.setFont(fmeFrame.letra_titulo);


            jLabel_NmDeclara = new JLabel();
            // The box draws only the outer border; the title, heading and answer cells are
            // overlaid inside it.
            jLabel_NmDeclara.setBounds(new Rectangle(14, 38, 610, 52));
            jLabel_NmDeclara.setBorder(BorderFactory.createLineBorder(Color.black, 1));


            jLabel_NmTitulo = new JLabel();
            // The title is inset 8 px and leaves room for the answer area: width 610 - 127 - 16 =
            // 467, height 52 - 16 = 36.
            jLabel_NmTitulo.setBounds(new Rectangle(jLabel_NmDeclara.getX()+8, jLabel_NmDeclara.getY()+8, jLabel_NmDeclara.getWidth() - all_width - 16, jLabel_NmDeclara.getHeight() - 16));
            jLabel_NmTitulo.setText("Itens objecto de apreciação:");
            jLabel_NmTitulo.setFont(fmeFrame.letra_bold);


            jLabel_NmCumpre = new JLabel();
            // The heading sits over the right-hand 127 px of the box, at x = 14 + 610 - 127 = 497,
            // and takes its top half (26 px).
            jLabel_NmCumpre.setBounds(new Rectangle(jLabel_NmDeclara.getX() + jLabel_NmDeclara.getWidth() - all_width, jLabel_NmDeclara.getY(), all_width, jLabel_NmDeclara.getHeight()/2));
            jLabel_NmCumpre.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel_NmCumpre.setText("<html>cumpro ou estou em condições de cumprir</html>");
            jLabel_NmCumpre.setFont(fmeFrame.letra_bold);
            jLabel_NmCumpre.setBorder(BorderFactory.createLineBorder(Color.black, 1));

            
            jLabel_NmSim = new JLabel();
            // Starting one pixel up (y = 38 + 26 - 1 = 63) with height 52 - 26 + 1 = 27 makes
            // borders overlap and ends exactly at the box bottom, 90.
            jLabel_NmSim.setBounds(new Rectangle(jLabel_NmDeclara.getX() + jLabel_NmDeclara.getWidth() - all_width, jLabel_NmDeclara.getY() + jLabel_NmCumpre.getHeight()-1, one_width, jLabel_NmDeclara.getHeight() - jLabel_NmCumpre.getHeight()+1));
            jLabel_NmSim.setText("Sim");
            jLabel_NmSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            jLabel_NmSim.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel_NmSim.setFont(fmeFrame.letra_bold);


            jLabel_NmNao = new JLabel();
            // Each answer cell starts one pixel left of the previous right edge, so borders are
            // shared: Não at 497 + 43 - 1 = 539, N/A at 581, ending at 624 = 14 + 610.
            jLabel_NmNao.setBounds(new Rectangle(jLabel_NmSim.getX() + jLabel_NmSim.getWidth() - 1, jLabel_NmSim.getY(), one_width, jLabel_NmSim.getHeight()));
            jLabel_NmNao.setText("Não");
            jLabel_NmNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            jLabel_NmNao.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel_NmNao.setFont(fmeFrame.letra_bold);


            jLabel_NmNA = new JLabel();
            jLabel_NmNA.setBounds(new Rectangle(jLabel_NmNao.getX() + jLabel_NmNao.getWidth() - 1, jLabel_NmNao.getY(), one_width, jLabel_NmNao.getHeight()));
            jLabel_NmNA.setText("N/A");
            jLabel_NmNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            jLabel_NmNA.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel_NmNA.setFont(fmeFrame.letra_bold);

            jLabel_NmColSim = new JLabel();
            // The column boxes start one pixel above the answer cells' bottom (y = 89) and keep 33
            // px until set_normas_size changes them.
            jLabel_NmColSim.setBounds(new Rectangle(jLabel_NmSim.getX(), jLabel_NmSim.getY() + jLabel_NmSim.getHeight() - 1, jLabel_NmSim.getWidth(), 33));
            jLabel_NmColSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));

            jLabel_NmColNao = new JLabel();
            jLabel_NmColNao.setBounds(new Rectangle(jLabel_NmNao.getX(), jLabel_NmNao.getY() + jLabel_NmNao.getHeight() - 1, jLabel_NmNao.getWidth(), 33));
            jLabel_NmColNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            jLabel_NmColNA = new JLabel();
            jLabel_NmColNA.setBounds(new Rectangle(jLabel_NmNA.getX(), jLabel_NmNA.getY() + jLabel_NmNA.getHeight() - 1, jLabel_NmNA.getWidth(), 33));
            jLabel_NmColNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
            
            
            jLabel_Notas = new JLabel();
            // Initial notes position is 89 + 33 + 6 = 128 with room for one 13 px line.
            jLabel_Notas.setBounds(new Rectangle(box_left, jLabel_NmColNA.getY() + jLabel_NmColNA.getHeight() + 6, box_width, 13));
            jLabel_Notas.setFont(fmeFrame.letra_pequena);

            
            jPanel_Normas = new JPanel();
            jPanel_Normas.setLayout(null);
            // Placed below the page header (which ends at y 40); the initial height is replaced
            // once set_normas_size runs.
            jPanel_Normas.setBounds(new Rectangle(15, 50, 640, 131));
            jPanel_Normas.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Normas.add(jLabel_Normas, null);
            jPanel_Normas.add(jLabel_NmDeclara, null);
            jPanel_Normas.add(jLabel_NmTitulo, null);
            jPanel_Normas.add(jLabel_NmCumpre, null);
            jPanel_Normas.add(jLabel_NmSim, null);
            jPanel_Normas.add(jLabel_NmNao, null);
            jPanel_Normas.add(jLabel_NmNA, null);
            jPanel_Normas.add(jLabel_NmColSim, null);
            jPanel_Normas.add(jLabel_NmColNao, null);
            jPanel_Normas.add(jLabel_NmColNA, null);
            jPanel_Normas.add(jLabel_Notas, null);            
        }
        return jPanel_Normas;
    }
    
    public void print_page() {
        // The caption of the current page drives the header and page footer of the printout.
        String caption = fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        // Scaling to 105% of the panel width leaves a little space around the table on the page.
        print_handler.scaleToWidth((int) (jPanel_Normas.getWidth() * 1.05));
        print_handler.margem_y = 50;
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        print_handler.footer_pag = _lib.get_pagina(caption);
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        // Runs only after every header and footer field above has been set.
        print_handler.print_page();        
    }
    /**
     * Delegates to the handler made by the latest print_page call.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) {
        return print_handler.print(g, pf, pageIndex);
    }

    
    
    // ****************************************************************************************************
    // Pagina_Base - methods
    // ****************************************************************************************************
    public void clear_page() {
        // Clearing acts on the shared CBData.ElegNorm data, not on these labels.
        CBData.ElegNorm.clear();
    }
    public CHValid_Grp validar_pg() {
        // The group is titled with the "ElegNorm" page caption and gathers the data object's own
        // validation results.
        CHValid_Grp grp =  new CHValid_Grp(fmeFrame.Paginas.getCaption("ElegNorm"));
        grp.add_grp(CBData.ElegNorm.validar(null));
        return grp;
    }
}
