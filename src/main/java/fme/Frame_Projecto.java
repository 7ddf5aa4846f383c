/*
 * Builds a fixed-position Swing page for one operation: its description and nature, its activity
 * sectors and components, its investment figures and dates, a table of locations, and its
 * environmental certification. The page is tied to the shared CBData stores for clearing,
 * validating and printing. Most panels and input widgets are created lazily by getters that return
 * the same instance on later calls. getJContentPane must call the panel getters in a fixed order,
 * because each panel reads the position of the panel above it to place itself. set_params later
 * shows or hides the sector band and pushes the rest of the page down when the band is shown.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_Projecto extends DefaultFrame implements Pagina_Base
{

	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	
	private JPanel jPanel_Projecto = null;
	private JLabel jLabel_Projecto = null;
	private JLabel jLabel_Designacao = null;
	private JTextField jTextField_Designacao = null;
	private JLabel jLabel_Modelo = null;
	private SteppedComboBox jComboBox_Modelo;
	private JLabel jLabel_Natureza = null;
	
	private JPanel jPanel_Calendar = null;
	private JLabel jLabel_Calendar = null;
	private JLabel jLabel_Inicio = null;
	private JFormattedTextField jTextField_Inicio = null; 
	private JLabel jLabel_InicioFmt = null;
	private JLabel jLabel_Fim = null;
	private JFormattedTextField jTextField_Fim = null;
	private JLabel jLabel_FimFmt = null;
	/**
	 * Optional sector band that sits at the top of jPanel_CAE; set_params decides whether it is
	 * shown and, if so, makes room for it.
	 */
	private JPanel jPanel_Fileira = null;
	
	private JCheckBox jCheckBox_Tipo_op1 = null;
	private JCheckBox jCheckBox_Tipo_op2 = null; 
	private JCheckBox jCheckBox_Tipo_op3 = null; 
	private JCheckBox jCheckBox_Tipo_op4 = null; 
	public  JCheckBox jCheckBox_Tipo_clear=new JCheckBox();
	
	private JPanel jPanel_Tipologia = null;
	
	
	private JFormattedTextField jTextField_InvTotal = null;
	private JFormattedTextField jTextField_InvEleg = null;
	private JFormattedTextField jTextField_AnoCruzeiro = null;
	private JFormattedTextField jTextField_AnoFimProj = null;
	
	private JLabel jLabel_InvTotal = null;
	private JLabel jLabel_InvEleg = null;
	private JLabel jLabel_AnoCruzeiro = null; 
	private JLabel jLabel_AnoFimProj = null; 
	
	
	
	
	private JPanel jPanel_CAE = null;
	
	private JLabel jLabel_CAE = null;
	private JLabel jLabel_Sectores = null;
	private JLabel jLabel_Sector = null;
	private SteppedComboBox jComboBox_Sector = null;
	
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;
	private JLabel jLabel_notaCAE = null;
	
	private JPanel jPanel_PromLocal = null;
	private JLabel jLabel_PromLocal = null;
	private JScrollPane jScrollPane_PromLocal = null;
	private JTable_Tip jTable_PromLocal = null;
	
	private JButton jButton_PromLocalAdd = null;
	private JButton jButton_PromLocalIns = null;
	private JButton jButton_PromLocalDel = null;
	private JPanel jPanel_CertAmb = null;
	
	private JLabel jLabel_CertAmb = null;
	private JLabel jLabel_TemIso14 = null;
	private JCheckBox jCheckBox_TemIso14_Sim = null;
	private JCheckBox jCheckBox_TemIso14_Nao = null;
	/**
	 * Extra member of the ISO 14001 button group that is never placed on the page; selecting it
	 * through the group deselects both visible Sim and Não boxes.
	 */
	public JCheckBox jCheckBox_TemIso14_Clear=new JCheckBox();
	private ButtonGroup jButtonGroup_TemIso14 = null;
	/**
	 * True when the "mostra_fil" parameter is absent or equal to "S"; it controls the sector band.
	 */
	private boolean mostra_fil;
	/**
	 * Bottom edge of the last panel, computed once while building the content pane and used as its
	 * preferred height.
	 */
	private int myHeight=0;
	
	private JCheckBox jCheckBox_natur1 = null;
	private JCheckBox jCheckBox_natur2 = null; 
	private JCheckBox jCheckBox_natur3 = null;
	public  JCheckBox jCheckBox_naturClear=new JCheckBox();

	/**
	 * This is the default constructor
	 */
	public Frame_Projecto() {
		super();
		initialize();
	}
	
	/**
	 * Reads the display parameters after the page is built, so the panels it moves already exist.
	 * When the sector band is shown, it pushes everything below the band down by the band's
	 * height. The shifts are relative to the current positions, so every call that shows the band
	 * moves the components down again.
	 */
	@Override
	public void set_params(HashMap params)
    {
       super.set_params(params);
       // A missing key counts as "S", so the band shows by default; a non-String value would fail
       // the cast with ClassCastException.
       mostra_fil = params.get("mostra_fil")==null || ((String)params.get("mostra_fil")).equals("S");
       jPanel_Fileira.setVisible(mostra_fil);
       if (mostra_fil) // os componentes abaixo das fileiras, e o que se segue na página desce com eles
       {  int h = jPanel_Fileira.getHeight();
          // Moves every other child of the CAE panel down by h. For example, the title moves from
          // y 90 to 150, the table from 116 to 176 and the note from 218 to 278. The components
          // panel moves from y 2 to 62, so it no longer sits under the band, which also starts at
          // y 2.
          for (Component k : jPanel_CAE.getComponents())
             if (k != jPanel_Fileira) k.setLocation(k.getX(), k.getY() + h);
          // Only panels whose top lies below the CAE panel's top move. With the built layout those
          // are Calendar (439 to 499), PromLocal (573 to 633) and CertAmb (742 to 802); the title
          // label and the description panel stay where they are.
          for (Component k : jContentPane.getComponents())
             if (k.getY() > jPanel_CAE.getY()) k.setLocation(k.getX(), k.getY() + h);
          // Grows the CAE panel from 247 to 307 pixels so the children shifted inside it stay
          // within its bounds.
          jPanel_CAE.setSize(jPanel_CAE.getWidth(), jPanel_CAE.getHeight() + h);
       }
       // Asks Swing to lay out and repaint again after the manual position changes.
       revalidate();
    }

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() 
	{
		// Fixed page size; every child below is positioned with absolute coordinates inside it.
		this.setSize(670, 826);
		// Building the content pane here creates the whole component tree, so the fields are
		// non-null once the constructor returns.
		this.setContentPane(getJContentPane());
		this.setResizable(false);			
		this.setBorder(null);
		// Null layout keeps the hand-set bounds; a layout manager would ignore setBounds.
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// Copies the heading text into the inherited titulo; this relies on getJContentPane having
		// already created jLabel_PAG.
		titulo = jLabel_PAG.getText();

		
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// Builds the page only on the first call; later calls return the same panel.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);

			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 826));
			jContentPane.add(jLabel_PAG, null);
			// The order of these adds matters. CAE reads the description panel's bounds, Calendar
			// reads CAE, PromLocal reads Calendar and CertAmb reads PromLocal. Reordering them
			// would dereference a panel that is still null.
			jContentPane.add(getJPanel_Projecto(), null);
			jContentPane.add(getJPanel_CAE(), null);
			jContentPane.add(getJPanel_Calendar(), null);
			jContentPane.add(getJPanel_PromLocal(), null);
			jContentPane.add(getJPanel_CertAmb(), null);
			// With the built bounds this is 742 + 74 = 816, the bottom of the certification panel.
			myHeight = jPanel_CertAmb.getY() + jPanel_CertAmb.getHeight();
			// The width stays at 655 while the height follows the last panel, so an enclosing
			// scroll pane can use this preferred size.
			jContentPane.setPreferredSize(new Dimension(655, myHeight));
			
			
		}
		return jContentPane;
	}

	/**
	 * This method initializes JPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Projecto() 
	{
		if (jPanel_Projecto == null) {
			
			jLabel_Projecto = new JLabel();
			jLabel_Projecto.setText("Descrição da Operação");
			jLabel_Projecto.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_Projecto.setFont(fmeFrame.letra_titulo);
			
			jLabel_Designacao = new JLabel();
			jLabel_Designacao.setBounds(new Rectangle(15, 38, 60, 18));
			jLabel_Designacao.setText("Designação");
			jLabel_Designacao.setFont(fmeFrame.letra);
			
			jLabel_Modelo = new JLabel();
			jLabel_Modelo.setBounds(new Rectangle(15, 66, 127, 18));
			jLabel_Modelo.setText("Tipologia do Investimento");
			jLabel_Modelo.setFont(fmeFrame.letra);
			
			jLabel_Natureza = new JLabel();
			jLabel_Natureza.setBounds(new Rectangle(15, 94, 60, 18));
			jLabel_Natureza.setText("Natureza");
			jLabel_Natureza.setFont(fmeFrame.letra);
			
			jPanel_Projecto = new JPanel();
			jPanel_Projecto.setLayout(null);
			// Fixed at y 50 with height 122; the CAE panel's position is derived from these
			// values.
			jPanel_Projecto.setBounds(new Rectangle(15, 50, 640, 122));
			jPanel_Projecto.setBorder(BorderFactory.createEtchedBorder());
			
			jPanel_Projecto.add(jLabel_Projecto);
			jPanel_Projecto.add(jLabel_Designacao);
			jPanel_Projecto.add(getJTextField_Designacao());
			jPanel_Projecto.add(jLabel_Modelo);
			jPanel_Projecto.add(getJComboBox_Modelo());
			jPanel_Projecto.add(jLabel_Natureza);
			jPanel_Projecto.add(getJCheckBox_natur1(), null);
			jPanel_Projecto.add(getJCheckBox_natur2(), null);
			jPanel_Projecto.add(getJCheckBox_natur3(), null);
			
		
			
		}
		return jPanel_Projecto;
	}

	public JTextField getJTextField_Designacao() 
	{	
		if (jTextField_Designacao == null) {
			jTextField_Designacao = new JTextField();
			jTextField_Designacao.setBounds(new Rectangle(149, 38, 475, 18));
			jTextField_Designacao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Designacao.setFont(fmeFrame.letra);
		}
		return jTextField_Designacao;
	}

	/**
	 * This method initializes JPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Calendar() 
	{
		if (jPanel_Calendar == null) {
			
			jLabel_Calendar = new JLabel();
			jLabel_Calendar.setText("Investimento e Calendarização");
			jLabel_Calendar.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_Calendar.setFont(fmeFrame.letra_titulo);
			
			jLabel_InvTotal = new JLabel();
			jLabel_InvTotal.setBounds(new Rectangle(15, 38, 109, 18));
			jLabel_InvTotal.setText("Investimento Total");
			jLabel_InvTotal.setFont(fmeFrame.letra);
			
			jLabel_InvEleg = new JLabel();
			jLabel_InvEleg.setBounds(new Rectangle(15, 65, 109, 18));
			jLabel_InvEleg.setText("Investimento Elegivel");
			jLabel_InvEleg.setFont(fmeFrame.letra);
			
			jLabel_AnoCruzeiro = new JLabel();
			jLabel_AnoCruzeiro.setBounds(new Rectangle(15, 90, 109, 18));
			jLabel_AnoCruzeiro.setText("Ano Cruzeiro");
			jLabel_AnoCruzeiro.setFont(fmeFrame.letra);
			
			jLabel_Inicio = new JLabel();
			jLabel_Inicio.setBounds(new Rectangle(316, 38, 150, 18));
			jLabel_Inicio.setText("Data de Início do Investimento");
			jLabel_Inicio.setFont(fmeFrame.letra);
			
			jLabel_InicioFmt = new JLabel();
			jLabel_InicioFmt.setBounds(new Rectangle(556, 38, 70, 18));
			jLabel_InicioFmt.setText("(aaaa-mm-dd)");
			jLabel_InicioFmt.setFont(fmeFrame.letra);
			
			jLabel_Fim = new JLabel();
			jLabel_Fim.setBounds(new Rectangle(316, 65, 150, 18));
			jLabel_Fim.setText("Data de Fim do Investimento");
			jLabel_Fim.setFont(fmeFrame.letra);
			
			jLabel_FimFmt = new JLabel();
			jLabel_FimFmt.setBounds(new Rectangle(556, 65, 70, 18));
			jLabel_FimFmt.setText("(aaaa-mm-dd)");
			jLabel_FimFmt.setFont(fmeFrame.letra);
			
			jLabel_AnoFimProj = new JLabel();
			jLabel_AnoFimProj.setBounds(new Rectangle(316, 90, 150, 18));
			jLabel_AnoFimProj.setText("Ano de Termo da Operação");
			jLabel_AnoFimProj.setFont(fmeFrame.letra);
			
			

			// Places this panel 10 pixels below the CAE panel; with the built values that is 182 +
			// 247 + 10 = 439. jPanel_CAE must already exist.
			int pos = jPanel_CAE.getY() + jPanel_CAE.getHeight()+10;
			jPanel_Calendar = new JPanel();
			jPanel_Calendar.setLayout(null);
			jPanel_Calendar.setBounds(new Rectangle(16, pos, 640, 124));
			jPanel_Calendar.setBorder(BorderFactory.createEtchedBorder());
			
			jPanel_Calendar.add(jLabel_Calendar);
			
			jPanel_Calendar.add(jLabel_Inicio);
			jPanel_Calendar.add(getJTextField_Inicio());
			jPanel_Calendar.add(jLabel_InicioFmt, null);
			jPanel_Calendar.add(jLabel_Fim);
			jPanel_Calendar.add(getJTextField_Fim());
			jPanel_Calendar.add(jLabel_FimFmt, null);
			jPanel_Calendar.add(jLabel_AnoFimProj);
			
			jPanel_Calendar.add(jLabel_InvTotal);
			jPanel_Calendar.add(jLabel_InvEleg);
			jPanel_Calendar.add(jLabel_AnoCruzeiro);
			jPanel_Calendar.add(getJTextField_AnoFimProj());
			
			jPanel_Calendar.add(getJTextField_InvTotal());
			jPanel_Calendar.add(getJTextField_InvEleg());
			jPanel_Calendar.add(getJTextField_AnoCruzeiro());
			
			
			
		
		
		}
		return jPanel_Calendar;
	}

	public JFormattedTextField getJTextField_Inicio()
	{
		if (jTextField_Inicio == null) {
			jTextField_Inicio = new JFormattedTextField();
			jTextField_Inicio.setBounds(new Rectangle(470, 38, 81, 18));
			jTextField_Inicio.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Inicio.setFont(fmeFrame.letra);
		}
		return jTextField_Inicio;
	}
	
	public JFormattedTextField getJTextField_InvTotal()
	{
		if (jTextField_InvTotal == null) {
			jTextField_InvTotal = new JFormattedTextField();
			jTextField_InvTotal.setBounds(new Rectangle(126, 38, 81, 18));
			jTextField_InvTotal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvTotal.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_InvTotal.setFont(fmeFrame.letra);
			// Total and eligible investment are shown but cannot be edited or focused, so their
			// values come only from code that sets the text.
			jTextField_InvTotal.setEditable(false);
			jTextField_InvTotal.setFocusable(false);
			jTextField_InvTotal.setForeground(Color.BLACK);
		}
		return jTextField_InvTotal;
	}
	
	public JFormattedTextField getJTextField_InvEleg()
	{
		if (jTextField_InvEleg == null) {
			jTextField_InvEleg = new JFormattedTextField();
			jTextField_InvEleg.setBounds(new Rectangle(126, 65, 81, 18));
			jTextField_InvEleg.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvEleg.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_InvEleg.setFont(fmeFrame.letra);
			jTextField_InvEleg.setEditable(false);
			jTextField_InvEleg.setFocusable(false);
			jTextField_InvEleg.setForeground(Color.BLACK);
		}
		return jTextField_InvEleg;
	}
	
	public JFormattedTextField getJTextField_AnoCruzeiro()
	{
		if (jTextField_AnoCruzeiro == null) {
			jTextField_AnoCruzeiro = new JFormattedTextField();
			jTextField_AnoCruzeiro.setBounds(new Rectangle(126, 90, 81, 18));
			jTextField_AnoCruzeiro.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCruzeiro.setFont(fmeFrame.letra);
		}
		return jTextField_AnoCruzeiro;
	}
	
	public JFormattedTextField getJTextField_AnoFimProj()
	{
		if (jTextField_AnoFimProj == null) {
			jTextField_AnoFimProj = new JFormattedTextField();
			jTextField_AnoFimProj.setBounds(new Rectangle(470, 90, 81, 18));
			jTextField_AnoFimProj.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoFimProj.setFont(fmeFrame.letra);
		}
		return jTextField_AnoFimProj;
	}
	
	public JFormattedTextField getJTextField_Fim()
	{
		if (jTextField_Fim == null) {
			jTextField_Fim = new JFormattedTextField();
			jTextField_Fim.setBounds(new Rectangle(470, 65, 81, 18));
			jTextField_Fim.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Fim.setFont(fmeFrame.letra);
		}
		return jTextField_Fim;
	}

	/**
	 * This method initializes JPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CAE()
	{
		if (jPanel_CAE == null)
		{
			jLabel_CAE = new JLabel();
			jLabel_CAE.setBounds(new Rectangle(12, 90, 384, 18));
			jLabel_CAE.setText("Actividades Económicas da Operação");
			jLabel_CAE.setFont(fmeFrame.letra_titulo);
			
			jLabel_notaCAE = new JLabel();
			jLabel_notaCAE.setBounds(new Rectangle(15, 218, 610, 16));
			jLabel_notaCAE.setText("A % é relativa ao volume de negócios projectado no pedido de apoio");
			jLabel_notaCAE.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_notaCAE.setFont(fmeFrame.letra_pequena);
			
			
			
			// Places this panel 10 pixels below the description panel, at 50 + 122 + 10 = 182;
			// jPanel_Projecto must already exist.
			int pos = jPanel_Projecto.getY() + jPanel_Projecto.getHeight() + 10;
			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			jPanel_CAE.setBounds(new Rectangle(15, pos, 640, 247));
			jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CAE.add(jLabel_CAE, null);
			jPanel_CAE.add(jLabel_notaCAE, null);
			// The sector band (y 2, height 60) and the components panel (y 2, height 79) start at
			// the same point. The band is meant to be hidden by set_params, or to have everything
			// else moved below it. Without the band, the components panel ends at 81, just above
			// the section title at 90.
			jPanel_CAE.add(getJPanel_Fileira(), null);
			jPanel_CAE.add(getJPanel_Tipologia(), null);
			jPanel_CAE.add(getJScrollPane_CAE(), null);
			
			
			
		
		}
		return jPanel_CAE;
	}

	/**
	 * This method initializes jPanel_Fileira	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Fileira() 
	{
		if (jPanel_Fileira == null) 
		{
			jLabel_Sectores = new JLabel();
			jLabel_Sectores.setBounds(new Rectangle(12, 10, 387, 18));
			jLabel_Sectores.setText("Fileiras de Actividade");
			jLabel_Sectores.setFont(fmeFrame.letra_titulo);
			
			jLabel_Sector = new JLabel();
			jLabel_Sector.setBounds(new Rectangle(15, 38, 60, 18));
			jLabel_Sector.setText("Fileira:");
			jLabel_Sector.setFont(fmeFrame.letra);
			
			jPanel_Fileira = new JPanel();
			jPanel_Fileira.setLayout(null);
			// Its height of 60 is the distance set_params uses to push the rest of the page down.
			jPanel_Fileira.setBounds(new Rectangle(2, 2, 632, 60));			
			jPanel_Fileira.add(jLabel_Sectores);			
			jPanel_Fileira.add(jLabel_Sector);
			jPanel_Fileira.add(getJComboBox_Sector(), null);
		}
		return jPanel_Fileira;
	}

	/**
	 * This method initializes jPanel_Tipologia
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Tipologia() 
	{
		if (jPanel_Tipologia == null)
		{
			jLabel_Modelo = new JLabel();
			jLabel_Modelo.setBounds(new Rectangle(12, 10, 387, 18));
			jLabel_Modelo.setText("Componentes da Operação");
			jLabel_Modelo.setFont(fmeFrame.letra_titulo);
			
			jPanel_Tipologia = new JPanel();
			jPanel_Tipologia.setLayout(null);
			jPanel_Tipologia.setBounds(new Rectangle(2, 2, 632, 79));
			jPanel_Tipologia.add(jLabel_Modelo);
			jPanel_Tipologia.add(get_jCheckBox_Tipo_op1(), null);
			jPanel_Tipologia.add(get_jCheckBox_Tipo_op2(), null);
			jPanel_Tipologia.add(get_jCheckBox_Tipo_op3(), null);
			jPanel_Tipologia.add(get_jCheckBox_Tipo_op4(), null);
			
			
		}
		return jPanel_Tipologia;
	}

	/**
	 * The four component boxes belong to no button group, so any combination of them can be
	 * ticked.
	 */
	public JCheckBox get_jCheckBox_Tipo_op1()
	{
		if (jCheckBox_Tipo_op1 == null)
		{
			jCheckBox_Tipo_op1 = new JCheckBox();
			jCheckBox_Tipo_op1.setBounds(new Rectangle(10, 35, 322, 20));
			jCheckBox_Tipo_op1.setText("Colheita, recolha, concentração e triagem de material lenhoso");
			jCheckBox_Tipo_op1.setFont(fmeFrame.letra);
			
		}
		return jCheckBox_Tipo_op1;
	}

	
	public JCheckBox get_jCheckBox_Tipo_op2()
	{
		if (jCheckBox_Tipo_op2 == null)
		{
			jCheckBox_Tipo_op2 = new JCheckBox();
			jCheckBox_Tipo_op2.setBounds(new Rectangle(10, 56, 363, 21));
			jCheckBox_Tipo_op2.setText("Colheita, recolha, concentração de cortiça nas unidades de produção");
			jCheckBox_Tipo_op2.setFont(fmeFrame.letra);
			
		}
		return jCheckBox_Tipo_op2;
	}
	
	
	public JCheckBox get_jCheckBox_Tipo_op3()
	{
		if (jCheckBox_Tipo_op3 == null)
		{
			jCheckBox_Tipo_op3 = new JCheckBox();
			jCheckBox_Tipo_op3.setBounds(new Rectangle(370, 56, 225, 20));
			jCheckBox_Tipo_op3.setText("1ª Transformação de Material Lenhoso");
			jCheckBox_Tipo_op3.setFont(fmeFrame.letra);
			
		}
		return jCheckBox_Tipo_op3;
	}
	
	
	public JCheckBox get_jCheckBox_Tipo_op4()
	{
		if (jCheckBox_Tipo_op4 == null)
		{
			jCheckBox_Tipo_op4 = new JCheckBox();
			jCheckBox_Tipo_op4.setBounds(new Rectangle(370, 35, 216, 21));
			jCheckBox_Tipo_op4.setText("1ª Transformação de Cortiça");
			jCheckBox_Tipo_op4.setFont(fmeFrame.letra);
			
		}
		return jCheckBox_Tipo_op4;
	}
	
	
	/**
	 * This method initializes jScrollPane_CAE	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_CAE()
	{
		if (jScrollPane_CAE == null)
		{
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(15, 116, 610, 101));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
			// Both scrollbars are disabled, so only rows that fit in the 101-pixel area are
			// visible.
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_CAE;
	}

	/**
	 * This method initializes jTable_CAE	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_CAE() 
	{
		if (jTable_CAE == null) 
		{
			jTable_CAE = new JTable_Tip();
			jTable_CAE.setRowHeight(18);
			jTable_CAE.setFont(fmeFrame.letra);
			// Auto-resize is off, so column widths stay as set and are not stretched to fill the
			// viewport.
			jTable_CAE.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_CAE;
	}
	
	
	/**
	 * This method initializes JPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CertAmb() {
		if (jPanel_CertAmb == null) {
			
			jLabel_CertAmb = new JLabel();
			jLabel_CertAmb.setBounds(new Rectangle(12, 10, 304, 18));
			jLabel_CertAmb.setText("Certificação Ambiental");
			jLabel_CertAmb.setFont(fmeFrame.letra_titulo);
			
			jLabel_TemIso14 = new JLabel();
			jLabel_TemIso14.setBounds(new Rectangle(15, 38, 460, 18));
			jLabel_TemIso14.setText("A empresa é detentora da certificação ambiental segundo a norma NP EN ISO 14001:2004 ?");
			jLabel_TemIso14.setFont(fmeFrame.letra);
			
			
			
			// Places the certification panel 10 pixels below the locations panel: 573 + 159 + 10 =
			// 742 before any shift.
			int pos = jPanel_PromLocal.getY() + jPanel_PromLocal.getHeight() + 10;
			jPanel_CertAmb = new JPanel();
			jPanel_CertAmb.setLayout(null);
			jPanel_CertAmb.setBounds(new Rectangle(15, pos, 640, 74));
			jPanel_CertAmb.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CertAmb.add(jLabel_CertAmb, null);
			
			jPanel_CertAmb.add(jLabel_TemIso14, null);
			jPanel_CertAmb.add(getJCheckBox_TemIso14_Sim(), null);
			jPanel_CertAmb.add(getJCheckBox_TemIso14_Nao(), null);
			
			// Called only after both visible boxes exist, because the group adds whatever the
			// fields hold at that moment.
			getJButtonGroup_TemIso14();	
		}
		return jPanel_CertAmb;
	}

	public JCheckBox getJCheckBox_TemIso14_Sim()
	{
		if (jCheckBox_TemIso14_Sim == null)
		{
			jCheckBox_TemIso14_Sim = new JCheckBox();
			jCheckBox_TemIso14_Sim.setBounds(new Rectangle(475, 38, 60, 18));
			jCheckBox_TemIso14_Sim.setFont(fmeFrame.letra);
			jCheckBox_TemIso14_Sim.setText("Sim");
		}
		return jCheckBox_TemIso14_Sim;
	}

	public JCheckBox getJCheckBox_TemIso14_Nao()
	{
		if (jCheckBox_TemIso14_Nao == null)
		{
			jCheckBox_TemIso14_Nao = new JCheckBox();
			jCheckBox_TemIso14_Nao.setBounds(new Rectangle(535, 38, 60, 18));
			jCheckBox_TemIso14_Nao.setFont(fmeFrame.letra);
			jCheckBox_TemIso14_Nao.setText("Não");
		}
		return jCheckBox_TemIso14_Nao;
	}

	/**
	 * Makes Sim, Não and the hidden clear box mutually exclusive, so at most one of them is
	 * selected.
	 */
	private ButtonGroup getJButtonGroup_TemIso14()
	{
		if (jButtonGroup_TemIso14 == null) {
			jButtonGroup_TemIso14 = new ButtonGroup();
			jButtonGroup_TemIso14.add(jCheckBox_TemIso14_Sim);
			jButtonGroup_TemIso14.add(jCheckBox_TemIso14_Nao);
			jButtonGroup_TemIso14.add(jCheckBox_TemIso14_Clear);
		}
		return jButtonGroup_TemIso14;
	}
	
	
	
	
	
	
	/**
	 * Sets up a CHPrint for this page and prints it; the header, page number and footers are
	 * derived from the caption of the current page.
	 */
	public void print_page()
	{
       	String caption = fmeFrame.Paginas.getCaption();
  	    // A new handler is created on every call and stored in the field that print later
  	    // delegates to.
  	    print_handler = new CHPrint(this);
  	    print_handler.start();
  	    // Scales to 5% more than the CAE panel's width: 1.05 × 640 = 672 pixels.
  	    print_handler.scaleToWidth((int)(1.05*jPanel_CAE.getWidth()));
  	    print_handler.margem_y = 50;
  	    print_handler.header = _lib.get_titulo(caption);
  	    print_handler.footer_medida = "Formulário PRODER";
  	    print_handler.footer_pag = _lib.get_pagina(caption);
  	    // Reads the promoter's "nome" field for the footer; getByName must find that field, or
  	    // dereferencing .v fails.
  	    print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
  	    print_handler.print_page();

    }
	
 /**
  * Printable callback. It only delegates to the handler, so print_page must have run first, or
  * print_handler is null here.
  */
 public int print(Graphics g, PageFormat pf, int pageIndex) 
    {
		return print_handler.print(g, pf, pageIndex);
    }
	
	/**
	 * Empties the three data stores shown on this page: the operation fields, the activity table
	 * and the locations table.
	 */
	public void clear_page()
	{	
		CBData.ProjInd.clear();
		CBData.ProjCae.clear();
		CBData.LocalInd.clear();			
	}
	
	/**
	 * Gathers this page's validation results under the caption of the "Projecto" page. ProjInd is
	 * checked in three separate calls placed around the activity and location checks, and the
	 * calls run in the order written.
	 */
	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Projecto"));
		grp.add_grp(CBData.ProjInd.validar_1(null));			
		grp.add_grp(CBData.ProjCae.validar(null));
		grp.add_grp(CBData.ProjInd.validar_2(null));			
		grp.add_grp(CBData.LocalInd.validar(null));
		grp.add_grp(CBData.ProjInd.validar_3(null)); 
		
		return grp;
	}
	
	/**
	 * This method initializes jComboBox_Modelo	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Modelo()
	{
		// The combo box is created empty; no items are added to it in this class.
		if (jComboBox_Modelo == null)
		{
			jComboBox_Modelo = new SteppedComboBox();
			jComboBox_Modelo.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Modelo.setBounds(new Rectangle(149, 65, 475, 18));
			jComboBox_Modelo.setFont(fmeFrame.letra);
			jComboBox_Modelo.setBackground(Color.WHITE);
		}
		return jComboBox_Modelo;
	}

	/**
	 * This method initializes jComboBox_Sector	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Sector()
	{
		if (jComboBox_Sector == null)
		{
			jComboBox_Sector = new SteppedComboBox();
			jComboBox_Sector.setBorder(BorderFactory.createLineBorder(Color.black));			
			jComboBox_Sector.setBounds(new Rectangle(78, 38, 222, 18));
			jComboBox_Sector.setFont(fmeFrame.letra);
			jComboBox_Sector.setBackground(Color.WHITE);
		}
		return jComboBox_Sector;
	}

	
	

	/**
	 * This method initializes jPanel_PromLocal	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_PromLocal()
	{
		if (jPanel_PromLocal == null)
		{
			jLabel_PromLocal = new JLabel();
			jLabel_PromLocal.setBounds(new Rectangle(12, 10, 336, 18));
			jLabel_PromLocal.setText("Localização das Operações");
			jLabel_PromLocal.setFont(fmeFrame.letra_titulo);
			
			jButton_PromLocalAdd = new JButton(fmeFrame.novaLinha);
			jButton_PromLocalAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_PromLocalAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalAdd.setToolTipText("Nova Linha");
			// Uses mouse listeners rather than action listeners; each adapter calls back into the
			// matching handler method on this page.
			jButton_PromLocalAdd.addMouseListener(new Frame_Projecto_jButton_PromLocalAdd_mouseAdapter(this));
			
			jButton_PromLocalIns = new JButton(fmeFrame.inserirLinha);
			jButton_PromLocalIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_PromLocalIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalIns.setToolTipText("Inserir Linha");
			jButton_PromLocalIns.addMouseListener(new Frame_Projecto_jButton_PromLocalIns_mouseAdapter(this));
			
			jButton_PromLocalDel = new JButton(fmeFrame.apagarLinha);
			jButton_PromLocalDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_PromLocalDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalDel.setToolTipText("Apagar Linha");
			jButton_PromLocalDel.addMouseListener(new Frame_Projecto_jButton_PromLocalDel_mouseAdapter(this));
			
			
			// Places the locations panel 10 pixels below the Calendar panel: 439 + 124 + 10 = 573.
			// jPanel_Calendar must already exist.
			int pos = jPanel_Calendar.getY() + jPanel_Calendar.getHeight() + 10;
			
			jPanel_PromLocal = new JPanel();
			// Gives the panel a component name, so code elsewhere can find it by "promloc_Quadro".
			jPanel_PromLocal.setName("promloc_Quadro");
			jPanel_PromLocal.setLayout(null);
			jPanel_PromLocal.setBounds(new Rectangle(15, pos, 640, 159));
			jPanel_PromLocal.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PromLocal.add(jLabel_PromLocal, null);
			jPanel_PromLocal.add(jButton_PromLocalAdd, null);
			jPanel_PromLocal.add(jButton_PromLocalDel, null);
			jPanel_PromLocal.add(jButton_PromLocalIns, null);
			jPanel_PromLocal.add(getJScrollPane_PromLocal(), null);
		}
		return jPanel_PromLocal;
	}

	

	/**
	 * This method initializes jScrollPane_PromLocal	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_PromLocal()
	{
		if (jScrollPane_PromLocal == null)
		{
			jScrollPane_PromLocal = new JScrollPane();
			jScrollPane_PromLocal.setBounds(new Rectangle(15, 36, 610, 101));
			jScrollPane_PromLocal.setViewportView(getJTable_PromLocal());
			jScrollPane_PromLocal.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// The vertical bar is always shown, so rows beyond the visible area can be scrolled
			// into view.
			jScrollPane_PromLocal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_PromLocal.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_PromLocal;
	}
	

	/**
	 * This method initializes jTable_PromLocal	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_PromLocal() 
	{
		if (jTable_PromLocal == null)
		{
			// Unlike the CAE table, this table is built with the int constructor of JTable_Tip.
			jTable_PromLocal = new JTable_Tip(25);
			jTable_PromLocal.setRowHeight(18);
			jTable_PromLocal.setFont(fmeFrame.letra);
			jTable_PromLocal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_PromLocal;
	}
	
	/**
	 * Adds a new row to the locations data.
	 */
	void jButton_PromLocalAdd_mouseClicked(MouseEvent e) 
	{
		CBData.LocalInd.on_add_row();
	}
	
	/**
	 * Removes a row from the locations data.
	 */
	void jButton_PromLocalDel_mouseClicked(MouseEvent e) 
	{
		CBData.LocalInd.on_del_row();
	}
	
	/**
	 * Inserts a row into the locations data.
	 */
	void jButton_PromLocalIns_mouseClicked(MouseEvent e) 
	{
		CBData.LocalInd.on_ins_row();
	}

	
	/**
	 * The three nature boxes belong to no button group, so more than one can be ticked at the same
	 * time.
	 */
	public JCheckBox getJCheckBox_natur1()
	{
		if (jCheckBox_natur1 == null)
		{
			jCheckBox_natur1 = new JCheckBox();
			jCheckBox_natur1.setBounds(new Rectangle(149, 94, 102, 18));
			jCheckBox_natur1.setText("Novos Produtos");
			jCheckBox_natur1.setFont(fmeFrame.letra);
			
		}
		return jCheckBox_natur1;
	}

	
	public JCheckBox getJCheckBox_natur2()
	{
		if (jCheckBox_natur2 == null)
		{
			jCheckBox_natur2 = new JCheckBox();
			jCheckBox_natur2.setBounds(new Rectangle(261, 94, 114, 18));
			jCheckBox_natur2.setText("Novos Processos");
			jCheckBox_natur2.setFont(fmeFrame.letra);
			
		}
		return jCheckBox_natur2;
	}
	
	
	public JCheckBox getJCheckBox_natur3()
	{
		if (jCheckBox_natur3 == null)
		{
			jCheckBox_natur3 = new JCheckBox();
			jCheckBox_natur3.setBounds(new Rectangle(385, 94, 118, 18));
			jCheckBox_natur3.setText("Novas tecnologias");
			jCheckBox_natur3.setFont(fmeFrame.letra);
			
		}
		return jCheckBox_natur3;
	}
	
	
}
