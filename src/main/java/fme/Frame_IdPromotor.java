/*
 * Builds a Swing form page with fixed pixel positions that collects data about a promotor: the
 * application year, an authorisation declaration, identity and address details, an
 * economic-activity table, the person responsible for the operation and an optional consulting
 * entity. Each widget is created lazily by its own getter on first call. The constructor creates
 * them all through initialize and then stacks the top-level panels vertically with
 * repositionElements. Later calls to set_params, set_individual and the two "Sim" checkbox
 * listeners reach refresh, which hides or shows sub-panels and recomputes sizes and positions in a
 * fixed top-to-bottom order. Clearing, validation and the print header are handed to the shared
 * CBData objects and a CHPrint handler.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Form page whose layout uses no layout managers; every component carries explicit bounds, and
 * refresh recomputes the few that depend on what is visible.
 */
public class Frame_IdPromotor  extends DefaultFrame implements Pagina_Base
{

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_AnoCand = null;
	private JLabel jLabel_AnoCand = null;
	private JTextField jTextField_AnoCand = null;
	/**
	 * Public, created eagerly and never added to any panel. When it sits in a ButtonGroup,
	 * selecting it deselects the visible members, so all of them can be shown as unchecked.
	 */
	public JCheckBox jCheckBox_AutClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Aut = null;
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_Empresa = null;
	private JLabel jLabel_Colectiva = null;
	private JLabel jLabel_Singular = null;
	private JCheckBox jCheckBox_Colectiva = null;
	private JCheckBox jCheckBox_Singular = null;
	/**
	 * Hidden extra member of the Pessoa group; selecting it clears both Colectiva and Singular.
	 */
	public JCheckBox jCheckBox_PessoaClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Pessoa = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JLabel jLabel_Distrito = null;
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_Concelho = null;
	private SteppedComboBox jComboBox_Concelho = null;
	private JTextField jTextField_Regiao = null;
	private JTextField jTextField_RegiaoD = null;
	private JTextField jTextField_NutsIII = null;
	private JTextField jTextField_NutsIIID = null;
	private JLabel jLabel_Telefone = null;
	private JTextField jTextField_Telefone = null;
	private JLabel jLabel_Telefax = null;
	private JTextField jTextField_Telefax = null;
	private JLabel jLabel_EMail = null;
	private JTextField jTextField_EMail = null;
	private JLabel jLabel_URL = null;
	private JTextField jTextField_URL = null;
	private JLabel jLabel_CaracJur = null;
	private SteppedComboBox jComboBox_CaracJur = null;
	private JPanel jPanel_Mais = null;
	private JLabel jLabel_DtConst = null;
	private JLabel jLabel_DtInicioAct = null;
	private JLabel jLabel_DtInicioCont = null;
	private JFormattedTextField jTextField_DtConst = null;
	private JFormattedTextField jTextField_DtInicioAct = null;
	private JFormattedTextField jTextField_DtInicioCont = null;
	private JLabel jLabel_CapSocial = null;
	private JFormattedTextField jTextField_CapSocial = null;
	private JLabel jLabel_€ = null;
	private JLabel jLabel_Nacional = null;
	private JLabel jLabel_N = null;
	private JLabel jLabel_Estrang = null;
	private JLabel jLabel_E = null;
	private JFormattedTextField jTextField_Nacional = null;
	private JFormattedTextField jTextField_Estrang = null;
	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Responsavel = null;
	private JPanel jPanel_DifereSN = null;
	private JLabel jLabel_DifereSN = null;
	private JCheckBox jCheckBox_Difere_Sim = null;
	private JCheckBox jCheckBox_Difere_Nao = null;
	/**
	 * Hidden extra member of the Difere group; selecting it clears both Sim and Não, which hides
	 * the responsible-person details when individual is true.
	 */
	public JCheckBox jCheckBox_DifereClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Difere = null;
	private JPanel jPanel_Difere = null;
	private JLabel jLabel_RespNome = null;
	private JTextField jTextField_RespNome = null;
	private JLabel jLabel_RespFunc = null;
	private JTextField jTextField_RespFunc = null;
	private JLabel jLabel_RespMovel = null;
	private JTextField jTextField_RespMovel = null;
	private JLabel jLabel_RespEMail = null;
	private JTextField jTextField_RespEMail = null;
	private JPanel jPanel_Consultora = null;
	private JLabel jLabel_Consultora = null;
	private JLabel jLabel_ConsultSN = null;
	private JCheckBox jCheckBox_Consult_Sim = null;
	private JCheckBox jCheckBox_Consult_Nao = null;
	/**
	 * Hidden extra member of the Consult group; selecting it clears Sim and Não, and the
	 * consultant detail panel hides on the next refresh.
	 */
	public JCheckBox jCheckBox_ConsultClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Consult = null;
	private JPanel jPanel_Consult = null;
	private JLabel jLabel_ConsNIF = null;
	private JTextField jTextField_ConsNIF = null;
	private JLabel jLabel_ConsNome = null;
	private JTextField jTextField_ConsNome = null;
	private JLabel jLabel_ConsMorada = null;
	private JTextField jTextField_ConsMorada = null;
	private JLabel jLabel_ConsCodPostal = null;
	private JTextField jTextField_ConsCodPostal = null;
	private JTextField jTextField_ConsLocPostal = null;
	private JLabel jLabel_ConsContacto = null;
	private JTextField jTextField_ConsContacto = null;
	private JLabel jLabel_ConsTelefone = null;
	private JTextField jTextField_ConsTelefone = null;
	private JLabel jLabel_ConsEmail = null;
	private JTextField jTextField_ConsEmail = null;
	private JPanel jPanel_CAE = null;
	private JLabel jLabel_titulo = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;
	private JLabel jLabel_notaCAE = null;
	private JLabel jLabel_NutsIII = null;
	private JLabel jLabel_Regiao = null;

	/**
	 * When true, refresh shows the "are the responsible's data different?" question and shows the
	 * detail fields only once Sim is ticked; when false, the question is hidden and the details
	 * are always shown.
	 */
	public boolean individual = false;
	/**
	 * Set by set_params; it controls whether jPanel_Mais and jPanel_CAE are visible and whether
	 * validar_pg includes the PromCae validation.
	 */
	public boolean mostra_cae = true;
	/**
	 * Starts as false, but set_params sets it to true whenever the "mostra_pessoa" parameter is
	 * missing or equals "S"; it drives the visibility of jPanel_EmpCaixa.
	 */
	public boolean mostra_pessoa = false;
	/**
	 * Holds the "ambito" parameter, or an empty string when it is absent; it is never null after
	 * set_params.
	 */
	public String ambito = null;

	/**
	 * Starts at the 1020 height used in initialize and is recomputed at the end of each refresh.
	 */
	private int my_height = 1020;
	private JPanel jPanel_EmpCaixa = null;
	private JPanel jPanel_Aut = null;
	private JLabel jLabel_Aut = null;
	private JLabel jLabel_Obs = null;
	private JCheckBox jCheckBox_Aut = null;
	/**
	 * Top-level panels in top-to-bottom order, filled by repositionElements; getPreferredSize
	 * measures the last element and falls back to a fixed size while this is still null.
	 */
	private Vector<JPanel> panels;
	/**
	 * Together, top, left, gap and width define the stacking grid: panels start at y 50, sit 15 px
	 * from the left, are 640 px wide and have 10 px between them. refresh repeats the 15 and 640
	 * as literals.
	 */
	private int top = 50;
	private int left = 15;
	private int gap = 10;
	private int width = 640;
	private JLabel jLabel_estado_civil = null;
	private SteppedComboBox jComboBox_estado_civil = null;
	
	/**
	 * initialize must run first, because it builds the components and adds them to the content
	 * pane; repositionElements then replaces their design-time bounds with stacked positions.
	 */
	public Frame_IdPromotor()
	{
		super();
		initialize();
		repositionElements();
	}
	
	/**
	 * Rebuilds the panels vector on every call and lays out the six top-level panels: the year box
	 * and the authorisation box share the first row, and each later panel goes directly below the
	 * one before it.
	 */
	public void repositionElements(){
		panels = new Vector<JPanel>();
		panels.add(getJPanel_AnoCand());
		panels.add(getJPanel_Aut());
		panels.add(getJPanel_Promotor());
		panels.add(getJPanel_CAE());
		panels.add(getJPanel_Responsavel());
		panels.add(getJPanel_Consultora());
		
		// The year box is fixed at 90 x 95 at (15, 50); the next line reads its width back, so
		// this call must come first.
		panels.elementAt(0).setBounds(new Rectangle(left,top,90,95));
		// The authorisation box takes the rest of the row: x = 15 + 90 + 10 = 115 and width = 640
		// - 90 - 10 = 540, with the same top and a height of 95.
		panels.elementAt(1).setBounds(new Rectangle(left+this.getJPanel_AnoCand().getWidth()+gap,top,width-this.getJPanel_AnoCand().getWidth()-gap,95));
		
		// Each panel keeps its current height and is placed gap pixels below the previous one's
		// bottom. With the initial heights: Promotor at 50 + 95 + 10 = 155 (height 369), CAE at
		// 534, Responsavel at 704 and Consultora at 842. Element 1 is the anchor, because it
		// shares the top row with element 0.
		for (int i=2; i < panels.size(); i++){
			panels.elementAt(i).setBounds(new Rectangle(left,panels.elementAt(i-1).getY()+panels.elementAt(i-1).getHeight()+gap,width,panels.elementAt(i).getHeight()));
		}
	}
	
	@Override
	public void set_params(HashMap params) 
	{
		super.set_params(params);

		// A missing key becomes an empty string.
		this.ambito = params.get("ambito")==null ? "" : (String) params.get("ambito");
		// The legal-form combo is repopulated only after CBData.Promotor exists and reports
		// started; before that, the combo keeps its current items.
		if (CBData.Promotor!= null && CBData.Promotor.started)
			CBData.Promotor._filter_populate_carac_jur(jComboBox_CaracJur);
		// The ternary binds more loosely than ||, so the flag is true when the key is missing or
		// its value is exactly "S"; any other value, such as "N" or "s", gives false. The same
		// rule applies to mostra_pessoa below.
		mostra_cae = 	params.get("mostra_cae")==null ||
						((String)params.get("mostra_cae")).equals("S") ? true : false;
		mostra_pessoa = params.get("mostra_pessoa")==null ||
				((String)params.get("mostra_pessoa")).equals("S") ? true : false;
		
		// Hiding jPanel_Mais changes the height refresh computes for jPanel_Promotor, and hiding
		// jPanel_CAE lets the responsible panel move up into its place.
		jPanel_Mais.setVisible(mostra_cae);
		jPanel_CAE.setVisible(mostra_cae);
		jPanel_EmpCaixa.setVisible(mostra_pessoa);
		
		
		// refresh has to run after the visibility changes above, because it measures panels by
		// their visibility.
		this.refresh();
	}

	/**
	 * Stores the flag and reflows the page right away, so the responsible-person section shows or
	 * hides the Sim/Não question.
	 */
	public void set_individual(boolean val)
	{
		this.individual = val;
		this.refresh();
	}

	/**
	 * Recomputes visibility and geometry in a dependency order: each step reads the size or
	 * position set by an earlier one (Promotor height, then CAE position, then Difere position,
	 * then Responsavel position and height, then Consultora). Reordering these lines would place
	 * panels using stale values. The year and authorisation panels are left where
	 * repositionElements put them.
	 */
	private void refresh()
	{
		// recalcular componentes
		this.jPanel_DifereSN.setVisible(individual);
		// Unless individual is set, the details are always visible; with individual set, they
		// appear only while Sim is selected. A cleared group (neither selected) hides them.
		this.jPanel_Difere.setVisible(!individual 
				|| this.jCheckBox_Difere_Sim.isSelected());
		// The consultant details appear only while Consult Sim is selected; Não and a cleared
		// group both hide them.
		this.jPanel_Consult.setVisible(this.jCheckBox_Consult_Sim.isSelected());

		// The Promotor panel grows to 8 px below jPanel_Mais: 285 + 78 + 8 = 371 when it is
		// visible, and 285 + 8 = 293 when mostra_cae hides it.
		this.jPanel_Promotor.setSize(640, jPanel_Mais.getY() + (jPanel_Mais.isVisible()? jPanel_Mais.getHeight() : 0) + 8);

		// CAE is placed 10 px below Promotor; for example, 155 + 371 + 10 = 536. CAE's own
		// visibility does not affect its position, only how the next panel is placed.
		this.jPanel_CAE.setLocation(15, jPanel_Promotor.getY() + (jPanel_Promotor.isVisible()? jPanel_Promotor.getHeight()+10 : 0));
		
		// Inside the responsible panel, the details sit 4 px below the question row: 32 + 30 + 4 =
		// 66 when the question shows, and 32 + 4 = 36 when it is hidden.
		this.jPanel_Difere.setLocation(8, jPanel_DifereSN.getY() + (jPanel_DifereSN.isVisible()? jPanel_DifereSN.getHeight()+4 :4));
		// When CAE is hidden, the offset is 0, so Responsavel takes CAE's exact y and the gap
		// closes.
		this.jPanel_Responsavel.setLocation(15, jPanel_CAE.getY() + (jPanel_CAE.isVisible()? jPanel_CAE.getHeight()+10 : 0));
		// Height is 6 px below the details, or just 6 past their top when they are hidden. For
		// example, individual with Sim gives 66 + 56 + 6 = 128, not individual gives 36 + 56 + 6 =
		// 98, and individual without Sim gives 66 + 6 = 72.
		this.jPanel_Responsavel.setSize(640, jPanel_Difere.getY() + (jPanel_Difere.isVisible()? jPanel_Difere.getHeight()+6 : 6));
		this.jPanel_Consultora.setLocation(15, jPanel_Responsavel.getY() + (jPanel_Responsavel.isVisible()? jPanel_Responsavel.getHeight()+10 : 0));
		// The consultant details start at y 66 inside the panel, so the height is 66 + 160 + 6 =
		// 232 when they are shown and 72 when they are hidden.
		this.jPanel_Consultora.setSize(640, jPanel_Consult.getY() + (jPanel_Consult.isVisible()? jPanel_Consult.getHeight()+6 : 6));
		// The bottom of the consultant panel plus 10 and a further 20 px margin; for example, a
		// panel at y 900 with height 232 gives 1162.
		this.my_height = jPanel_Consultora.getY() + (jPanel_Consultora.isVisible()? jPanel_Consultora.getHeight()+10 : 0) + 20;
		// Asks Swing to lay out again so the scroll container picks up the new preferred size.
		this.revalidate();
	}

	/**
	 * The size follows the current geometry: width 15 + 640 + 15 = 670, and height equal to the
	 * bottom of the consultant panel plus 10. With the initial layout, that is 842 + 232 + 10 =
	 * 1084. Before repositionElements has filled panels, a fixed 670 x 100 is returned.
	 */
	public Dimension getPreferredSize()
	{
		if (panels!=null)
			return new Dimension (left+width+left,panels.elementAt(panels.size()-1).getY()+panels.elementAt(panels.size()-1).getHeight()+gap);
		return new Dimension(670,100);
	}

	/**
	 * Sets the page's own size and properties and, through getJContentPane, creates every
	 * component.
	 */
	private void initialize()
	{
		this.setSize(new Dimension(670, 1020));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		// With no upper bound on the maximum size, an enclosing container can stretch the page.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));

		// inicializar titulo da página
		titulo = this.jLabel_PAG.getText();
	}

	/**
	 * Creates the page title label and the content pane once, and adds the six top-level panels.
	 * Their getters build all nested widgets as a side effect, so after this call every field used
	 * by refresh is non-null.
	 */
	private JPanel getJContentPane()
	{
		if (this.jContentPane == null)
		{
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   CARACTERIZAÇÃO DO PROMOTOR");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 1261));
			jContentPane.add(getJPanel_AnoCand(), null);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Responsavel(), null);
			jContentPane.add(getJPanel_Consultora(), null);
			jContentPane.add(getJPanel_CAE(), null);
			jContentPane.add(getJPanel_Aut(), null);
		}
		return this.jContentPane;
	}

	/**
	 * The bounds set here are only initial; repositionElements resizes this panel to 90 x 95.
	 */
	private JPanel getJPanel_AnoCand()
	{
		if (jPanel_AnoCand == null)
		{
			jLabel_AnoCand = new JLabel();
			// HTML lets the label wrap onto two centred lines inside its 69 px width.
			jLabel_AnoCand.setText("<html><div align='center'>Ano de<br>Candidatura</div></html>");
			jLabel_AnoCand.setBounds(new Rectangle(11, 10, 69, 32));
			jLabel_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_AnoCand.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_AnoCand.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jLabel_AnoCand.setFont(fmeFrame.letra);
			jPanel_AnoCand = new JPanel();
			jPanel_AnoCand.setLayout(null);
			jPanel_AnoCand.setBounds(new Rectangle(15, 50, 90, 80));
			jPanel_AnoCand.setBorder(BorderFactory.createEtchedBorder());
			jPanel_AnoCand.add(jLabel_AnoCand, null);
			jPanel_AnoCand.add(getjTextField_AnoCand(), null);
		}
		return jPanel_AnoCand;
	}

	/**
	 * Public, so other code can read or fill the year; the field is created on the first call from
	 * whichever caller gets there first.
	 */
	public JTextField getjTextField_AnoCand()
	{
		if (jTextField_AnoCand == null)
		{
			jTextField_AnoCand = new JTextField();
			jTextField_AnoCand.setBounds(new Rectangle(28, 50, 35, 18));
			jTextField_AnoCand.setFont(fmeFrame.letra);
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_AnoCand;
	}

	/**
	 * Groups the authorisation box with its hidden clear box. It reads the jCheckBox_Aut field
	 * directly instead of calling its getter, so getJCheckBox_Aut must already have run when this
	 * is called.
	 */
	private ButtonGroup getJButtonGroup_Aut() {
		if (jButtonGroup_Aut == null)
		{
			jButtonGroup_Aut = new ButtonGroup();
			jButtonGroup_Aut.add(this.jCheckBox_Aut);
			jButtonGroup_Aut.add(this.jCheckBox_AutClear);
		}
		return jButtonGroup_Aut;
	}

	/**
	 * Builds the identification panel. The label fields are created at the start because
	 * getJPanel_EmpCaixa, called near the end, adds jLabel_Empresa, jLabel_Colectiva and
	 * jLabel_Singular and would fail on null labels.
	 */
	private JPanel getJPanel_Promotor()
	{
		if (jPanel_Promotor == null)
		{
			jLabel_estado_civil = new JLabel();
			jLabel_estado_civil.setBounds(new Rectangle(17, 265, 114, 18));
			jLabel_estado_civil.setText("Estado civil");
			jLabel_estado_civil.setFont(fmeFrame.letra);
			jLabel_Regiao = new JLabel();
			jLabel_Regiao.setBounds(new Rectangle(17, 165, 84, 18));
			jLabel_Regiao.setText("NUTS II");
			jLabel_Regiao.setFont(fmeFrame.letra);
			jLabel_CaracJur = new JLabel();
			jLabel_CaracJur.setBounds(new Rectangle(17, 240, 115, 18));
			jLabel_CaracJur.setText("Caracterização Jurídica");
			jLabel_CaracJur.setFont(fmeFrame.letra);
			jLabel_URL = new JLabel();
			jLabel_URL.setBounds(new Rectangle(356, 215, 53, 18));
			jLabel_URL.setText("URL");
			jLabel_URL.setFont(fmeFrame.letra);
			jLabel_URL.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_EMail = new JLabel();
			jLabel_EMail.setBounds(new Rectangle(348, 190, 61, 18));
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_Telefax = new JLabel();
			jLabel_Telefax.setBounds(new Rectangle(17, 215, 84, 18));
			jLabel_Telefax.setText("Telefax");
			jLabel_Telefax.setFont(fmeFrame.letra);
			jLabel_Telefax.setHorizontalAlignment(SwingConstants.LEADING);
			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(new Rectangle(17, 190, 85, 18));
			jLabel_Telefone.setText("Telefone(s)");
			jLabel_Telefone.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(new Rectangle(17, 140, 84, 18));
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(new Rectangle(326, 140, 83, 18));
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(new Rectangle(326, 165, 83, 18));
			jLabel_NutsIII.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_NutsIII.setText("NUTS III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_CodPostal = new JLabel();
			jLabel_CodPostal.setBounds(new Rectangle(326, 115, 83, 18));
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(new Rectangle(17, 115, 83, 18));
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(new Rectangle(17, 90, 166, 18));
			jLabel_Morada.setText("Morada (Sede Social)");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(17, 65, 163, 18));
			jLabel_Nome.setText("Nome ou Designação Social");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(17, 40, 163, 18));
			jLabel_NIF.setText("Nº de Identificação Fiscal");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_Empresa = new JLabel();
			jLabel_Empresa.setText("Pessoa");
			jLabel_Empresa.setBounds(new Rectangle(16, 6, 68, 16));
			jLabel_Empresa.setFont(fmeFrame.letra);
			jLabel_Colectiva = new JLabel();
			jLabel_Colectiva.setText("Colectiva");
			jLabel_Colectiva.setBounds(new Rectangle(119, 5, 70, 17));
			jLabel_Colectiva.setFont(fmeFrame.letra);
			jLabel_Singular = new JLabel();
			jLabel_Singular.setText("Singular");
			jLabel_Singular.setBounds(new Rectangle(119, 25, 70, 17));
			jLabel_Singular.setFont(fmeFrame.letra);
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Identificação do Promotor");
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 173, 18));
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// The y of 140 and height of 369 are replaced later: repositionElements moves the
			// panel to y 155, and refresh sets its height from jPanel_Mais.
			jPanel_Promotor.setBounds(new Rectangle(15, 140, 640, 369));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor, null);
			// agrupar opções de tipo de pessoa
			this.getJButtonGroup_Pessoa();
			jPanel_Promotor.add(jLabel_NIF, null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(jLabel_Morada, null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(jLabel_Localidade, null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(jLabel_CodPostal, null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			jPanel_Promotor.add(getJTextField_LocPostal(), null);
			jPanel_Promotor.add(jLabel_Distrito, null);
			jPanel_Promotor.add(getJComboBox_Distrito(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
			jPanel_Promotor.add(jLabel_Regiao, null);
			// The NUTS II code field is created but not added to this panel; the field shown at y
			// 165 is jTextField_RegiaoD.
			this.getJTextField_Regiao();
			jPanel_Promotor.add(getJTextField_RegiaoD(), null);
			jPanel_Promotor.add(jLabel_NutsIII, null);
			// As with NUTS II, the NUTS III code field is created without being placed; the
			// visible box is jTextField_NutsIIID.
			this.getJTextField_NutsIII();
			jPanel_Promotor.add(getJTextField_NutsIIID(), null);
			jPanel_Promotor.add(jLabel_Telefone, null);
			jPanel_Promotor.add(getJTextField_Telefone(), null);
			jPanel_Promotor.add(jLabel_Telefax, null);
			jPanel_Promotor.add(getJTextField_Telefax(), null);
			jPanel_Promotor.add(jLabel_EMail, null);
			jPanel_Promotor.add(getJTextField_EMail(), null);
			jPanel_Promotor.add(jLabel_URL, null);
			jPanel_Promotor.add(getJTextField_URL(), null);
			jPanel_Promotor.add(jLabel_CaracJur, null);
			jPanel_Promotor.add(getJComboBox_CaracJur(), null);
			jPanel_Promotor.add(getJPanel_Mais(), null);
			// This panel sits in the top-right corner at (422, 9). set_params shows or hides it
			// according to mostra_pessoa.
			jPanel_Promotor.add(getJPanel_EmpCaixa(), null);
			jPanel_Promotor.add(jLabel_estado_civil);
			jPanel_Promotor.add(getJComboBox_estado_civil());
		}
		return jPanel_Promotor;
	}

	/**
	 * Disabled, so the user cannot toggle it; only code can change its state, through the Pessoa
	 * group.
	 */
	public JCheckBox getJCheckBox_Colectiva()
	{
		if (jCheckBox_Colectiva == null)
		{
			jCheckBox_Colectiva = new JCheckBox();
			jCheckBox_Colectiva.setFont(fmeFrame.letra);
			jCheckBox_Colectiva.setBounds(new Rectangle(98, 3, 21, 21));
			jCheckBox_Colectiva.setEnabled(false);
		}
		return jCheckBox_Colectiva;
	}

	public JCheckBox getJCheckBox_Singular()
	{
		if (jCheckBox_Singular == null)
		{
			jCheckBox_Singular = new JCheckBox();
			jCheckBox_Singular.setFont(fmeFrame.letra);
			jCheckBox_Singular.setBounds(new Rectangle(98, 23, 21, 21));
			jCheckBox_Singular.setEnabled(false);
		}
		return jCheckBox_Singular;
	}

	/**
	 * Makes the person type a one-of-three choice: Colectiva, Singular or the hidden clear box.
	 * Unlike the Difere and Consult groups, it calls the getters, so it works no matter which is
	 * created first.
	 */
	private ButtonGroup getJButtonGroup_Pessoa()
	{
		if (jButtonGroup_Pessoa == null)
		{
			jButtonGroup_Pessoa = new ButtonGroup();
			jButtonGroup_Pessoa.add(getJCheckBox_Colectiva());
			jButtonGroup_Pessoa.add(getJCheckBox_Singular());
			jButtonGroup_Pessoa.add(this.jCheckBox_PessoaClear);
		}
		return jButtonGroup_Pessoa;
	}

	public JTextField getJTextField_NIF()
	{
		if (jTextField_NIF == null)
		{
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(new Rectangle(181, 40, 95, 18));
			jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	public JTextField getJTextField_Nome()
	{
		if (jTextField_Nome == null)
		{
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(181, 65, 442, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	public JTextField getJTextField_Morada()
	{
		if (jTextField_Morada == null)
		{
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(new Rectangle(181, 90, 442, 18));
			jTextField_Morada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade()
	{
		if (jTextField_Localidade == null)
		{
			jTextField_Localidade = new JTextField();
			jTextField_Localidade.setBounds(new Rectangle(100, 115, 210, 18));
			jTextField_Localidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal()
	{
		if (jTextField_CodPostal == null)
		{
			jTextField_CodPostal = new JTextField();
			jTextField_CodPostal.setBounds(new Rectangle(414, 115, 60, 18));
			jTextField_CodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_LocPostal()
	{
		if (jTextField_LocPostal == null)
		{
			jTextField_LocPostal = new JTextField();
			jTextField_LocPostal.setBounds(new Rectangle(479, 115, 145, 18));
			jTextField_LocPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}

	/**
	 * Public district selector. Every action event, including one caused by changing the selection
	 * from code, triggers online validation of the "distrito" field.
	 */
	public JComboBox getJComboBox_Distrito()
	{
		if (jComboBox_Distrito == null)
		{
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(new Rectangle(414, 140, 210, 18));
			jComboBox_Distrito.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
			// listeners
			jComboBox_Distrito.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// validar online
					try
					{
						// Any exception is swallowed, including a NullPointerException while
						// CBData.Promotor is not yet set or has no "distrito" field, so a
						// selection change never throws to the caller.
						CBData.Promotor.getByName("distrito").vldOnline();
					} catch (Exception ex)
					{}
				}
			});
		}
		return jComboBox_Distrito;
	}

	/**
	 * Municipality selector; like the district combo, each action event runs online validation of
	 * the "concelho" field and ignores any failure.
	 */
	public JComboBox getJComboBox_Concelho()
	{
		if (jComboBox_Concelho == null)
		{
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Concelho.setBounds(new Rectangle(100, 140, 210, 18));
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
			// listeners
			jComboBox_Concelho.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// validar online
					try
					{
						CBData.Promotor.getByName("concelho").vldOnline();
					} catch (Exception ex)
					{}
				}
			});
		}
		return jComboBox_Concelho;
	}

	/**
	 * Read-only and unfocusable, so the value can only be set by code and keyboard focus skips it;
	 * the forced black foreground keeps the text in the normal colour.
	 */
	public JTextField getJTextField_Regiao()
	{
		if (jTextField_Regiao == null)
		{
			jTextField_Regiao = new JTextField();
			jTextField_Regiao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Regiao.setBounds(new Rectangle(100, 234, 210, 18));
			jTextField_Regiao.setFont(fmeFrame.letra);
			jTextField_Regiao.setEditable(false);
			jTextField_Regiao.setFocusable(false);
			jTextField_Regiao.setForeground(Color.BLACK);
		}
		return jTextField_Regiao;
	}

	/**
	 * The NUTS II box actually shown on the panel, at the same row as its label (y 165); it is
	 * read-only like the code field.
	 */
	public JTextField getJTextField_RegiaoD()
	{
		if (jTextField_RegiaoD == null)
		{
			jTextField_RegiaoD = new JTextField();
			jTextField_RegiaoD.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RegiaoD.setBounds(new Rectangle(100, 165, 210, 18));
			jTextField_RegiaoD.setFont(fmeFrame.letra);
			jTextField_RegiaoD.setEditable(false);
			jTextField_RegiaoD.setFocusable(false);
			jTextField_RegiaoD.setForeground(Color.BLACK);
		}
		return jTextField_RegiaoD;
	}

	public JTextField getJTextField_NutsIII()
	{
		if (jTextField_NutsIII == null)
		{
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIII.setBounds(new Rectangle(414, 234, 210, 18));
			jTextField_NutsIII.setFont(fmeFrame.letra);
			jTextField_NutsIII.setEditable(false);
			jTextField_NutsIII.setFocusable(false);
			jTextField_NutsIII.setForeground(Color.BLACK);
		}
		return jTextField_NutsIII;
	}

	/**
	 * The NUTS III box shown beside the NUTS III label at y 165; it is read-only and skipped by
	 * focus traversal.
	 */
	public JTextField getJTextField_NutsIIID()
	{
		if (jTextField_NutsIIID == null)
		{
			jTextField_NutsIIID = new JTextField();
			jTextField_NutsIIID.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIIID.setBounds(new Rectangle(414, 165, 210, 18));
			jTextField_NutsIIID.setFont(fmeFrame.letra);
			jTextField_NutsIIID.setEditable(false);
			jTextField_NutsIIID.setFocusable(false);
			jTextField_NutsIIID.setForeground(Color.BLACK);
		}
		return jTextField_NutsIIID;
	}

	public JTextField getJTextField_Telefone()
	{
		if (jTextField_Telefone == null)
		{
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(new Rectangle(133, 190, 210, 18));
			jTextField_Telefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}

	public JTextField getJTextField_Telefax()
	{
		if (jTextField_Telefax == null)
		{
			jTextField_Telefax = new JTextField();
			jTextField_Telefax.setBounds(new Rectangle(133, 215, 210, 18));
			jTextField_Telefax.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefax.setFont(fmeFrame.letra);
		}
		return jTextField_Telefax;
	}

	public JTextField getJTextField_EMail()
	{
		if (jTextField_EMail == null)
		{
			jTextField_EMail = new JTextField();
			jTextField_EMail.setBounds(new Rectangle(414, 190, 210, 18));
			jTextField_EMail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_EMail.setFont(fmeFrame.letra);
		}
		return jTextField_EMail;
	}

	public JTextField getJTextField_URL()
	{
		if (jTextField_URL == null)
		{
			jTextField_URL = new JTextField();
			jTextField_URL.setBounds(new Rectangle(414, 215, 210, 18));
			jTextField_URL.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_URL.setFont(fmeFrame.letra);
		}
		return jTextField_URL;
	}

	/**
	 * Returns the concrete SteppedComboBox type, because set_params passes it to
	 * _filter_populate_carac_jur to be refilled.
	 */
	public SteppedComboBox getJComboBox_CaracJur()
	{
		if (jComboBox_CaracJur == null)
		{
			jComboBox_CaracJur = new SteppedComboBox();
			jComboBox_CaracJur.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_CaracJur.setBounds(new Rectangle(133, 240, 491, 18));
			jComboBox_CaracJur.setFont(fmeFrame.letra);
			jComboBox_CaracJur.setBackground(Color.WHITE);
			// listeners
			jComboBox_CaracJur.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// validar online
					try
					{
						// Validates the "carac_jur" field online on every action, including the
						// events fired while the combo is refilled; all exceptions are ignored.
						CBData.Promotor.getByName("carac_jur").vldOnline();
					} catch (Exception ex)
					{}
				}
			});
		}
		return jComboBox_CaracJur;
	}

	/**
	 * Company details block (dates, share capital and its national/foreign split). refresh sizes
	 * the Promotor panel from this block's y of 285 and height of 78, so moving or resizing it
	 * changes the whole page below.
	 */
	private JPanel getJPanel_Mais()
	{
		if (jPanel_Mais == null)
		{
			jLabel_DtConst = new JLabel();
			jLabel_DtConst.setBounds(new Rectangle(7, 5, 126, 18));
			jLabel_DtConst.setText("Data de Constituição");
			jLabel_DtConst.setFont(fmeFrame.letra);
			jLabel_DtInicioAct = new JLabel();
			jLabel_DtInicioAct.setBounds(new Rectangle(7, 30, 164, 18));
			jLabel_DtInicioAct.setText("Data de Início de Actividade");
			jLabel_DtInicioAct.setFont(fmeFrame.letra);
			jLabel_DtInicioCont = new JLabel();
			jLabel_DtInicioCont.setBounds(new Rectangle(7, 55, 205, 18));
			jLabel_DtInicioCont.setText("Data de Início da Contab. Organizada");
			jLabel_DtInicioCont.setFont(fmeFrame.letra);
			jLabel_CapSocial = new JLabel();
			jLabel_CapSocial.setBounds(new Rectangle(395, 5, 82, 18));
			jLabel_CapSocial.setText("Capital Social");
			jLabel_CapSocial.setFont(fmeFrame.letra);
			jLabel_€ = new JLabel();
			jLabel_€.setBounds(new Rectangle(596, 5, 16, 18));
			jLabel_€.setText("€");
			jLabel_€.setFont(fmeFrame.letra);
			jLabel_Nacional = new JLabel();
			jLabel_Nacional.setBounds(new Rectangle(442, 30, 86, 18));
			jLabel_Nacional.setText("Nacional");
			jLabel_Nacional.setFont(fmeFrame.letra);
			jLabel_N = new JLabel();
			jLabel_N.setBounds(new Rectangle(596, 30, 17, 18));
			jLabel_N.setText("%");
			jLabel_N.setFont(fmeFrame.letra);
			jLabel_Estrang = new JLabel();
			jLabel_Estrang.setBounds(new Rectangle(442, 55, 88, 18));
			jLabel_Estrang.setText("Estrangeiro");
			jLabel_Estrang.setFont(fmeFrame.letra);
			jLabel_E = new JLabel();
			jLabel_E.setBounds(new Rectangle(596, 55, 17, 18));
			jLabel_E.setText("%");
			jLabel_E.setFont(fmeFrame.letra);
			jPanel_Mais = new JPanel();
			jPanel_Mais.setLayout(null);
			jPanel_Mais.setBounds(new Rectangle(10, 285, 620, 78));
			jPanel_Mais.add(jLabel_DtConst, null);
			jPanel_Mais.add(getJTextField_DtConst(), null);
			jPanel_Mais.add(jLabel_DtInicioAct, null);
			jPanel_Mais.add(getJTextField_DtInicioAct(), null);
			jPanel_Mais.add(jLabel_DtInicioCont, null);
			jPanel_Mais.add(getJTextField_DtInicioCont(), null);
			jPanel_Mais.add(jLabel_CapSocial, null);
			jPanel_Mais.add(getJTextField_CapSocial(), null);
			jPanel_Mais.add(jLabel_€, null);
			jPanel_Mais.add(jLabel_Nacional, null);
			jPanel_Mais.add(getJTextField_Nacional(), null);
			jPanel_Mais.add(jLabel_N, null);
			jPanel_Mais.add(jLabel_Estrang, null);
			jPanel_Mais.add(getJTextField_Estrang(), null);
			jPanel_Mais.add(jLabel_E, null);
		}
		return jPanel_Mais;
	}

	/**
	 * Created with no formatter or value class.
	 */
	public JFormattedTextField getJTextField_DtConst()
	{
		if (jTextField_DtConst == null)
		{
			jTextField_DtConst = new JFormattedTextField();
			jTextField_DtConst.setBounds(new Rectangle(217, 5, 80, 18));
			jTextField_DtConst.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DtConst.setFont(fmeFrame.letra);
		}
		return jTextField_DtConst;
	}

	public JFormattedTextField getJTextField_DtInicioAct()
	{
		if (jTextField_DtInicioAct == null)
		{
			jTextField_DtInicioAct = new JFormattedTextField();
			jTextField_DtInicioAct.setBounds(new Rectangle(217, 30, 80, 18));
			jTextField_DtInicioAct.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DtInicioAct.setFont(fmeFrame.letra);
		}
		return jTextField_DtInicioAct;
	}

	public JFormattedTextField getJTextField_DtInicioCont()
	{
		if (jTextField_DtInicioCont == null)
		{
			jTextField_DtInicioCont = new JFormattedTextField();
			jTextField_DtInicioCont.setBounds(new Rectangle(217, 55, 80, 18));
			jTextField_DtInicioCont.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DtInicioCont.setFont(fmeFrame.letra);
		}
		return jTextField_DtInicioCont;
	}

	/**
	 * Right-aligned like the two percentage fields below it, with the € and % labels placed just
	 * to the right at x 596.
	 */
	public JFormattedTextField getJTextField_CapSocial()
	{
		if (jTextField_CapSocial == null)
		{
			jTextField_CapSocial = new JFormattedTextField();
			jTextField_CapSocial.setBounds(new Rectangle(476, 5, 116, 18));
			jTextField_CapSocial.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CapSocial.setFont(fmeFrame.letra);
			jTextField_CapSocial.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_CapSocial;
	}

	public JFormattedTextField getJTextField_Nacional()
	{
		if (jTextField_Nacional == null)
		{
			jTextField_Nacional = new JFormattedTextField();
			jTextField_Nacional.setBounds(new Rectangle(528, 30, 64, 18));
			jTextField_Nacional.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nacional.setFont(fmeFrame.letra);
			jTextField_Nacional.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Nacional;
	}

	public JFormattedTextField getJTextField_Estrang()
	{
		if (jTextField_Estrang == null)
		{
			jTextField_Estrang = new JFormattedTextField();
			jTextField_Estrang.setBounds(new Rectangle(528, 55, 64, 18));
			jTextField_Estrang.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Estrang.setFont(fmeFrame.letra);
			jTextField_Estrang.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Estrang;
	}

	/**
	 * Holds the question row and the details panel. refresh overwrites the bounds given here: x
	 * 15, a y below CAE and a height from the details panel.
	 */
	private JPanel getJPanel_Responsavel()
	{
		if (jPanel_Responsavel == null)
		{
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setText("Responsável pela Operação");
			jLabel_Responsavel.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_Responsavel.setFont(fmeFrame.letra_titulo);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			jPanel_Responsavel.setBounds(new Rectangle(8, 762, 640, 128));
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Responsavel.add(jLabel_Responsavel, null);
			jPanel_Responsavel.add(getJPanel_DifereSN(), null);
			jPanel_Responsavel.add(getJPanel_Difere(), null);
		}
		return jPanel_Responsavel;
	}

	/**
	 * The row that asks whether the responsible person differs from the promotor; refresh shows it
	 * only when individual is true.
	 */
	private JPanel getJPanel_DifereSN()
	{
		if (jPanel_DifereSN == null)
		{
			jLabel_DifereSN = new JLabel();
			jLabel_DifereSN.setBounds(new Rectangle(4, 4, 480, 18));
			jLabel_DifereSN.setText("Os dados do responsável pela operação são diferentes dos indicados na identificação do promotor?");
			jLabel_DifereSN.setFont(fmeFrame.letra);
			jPanel_DifereSN = new JPanel();
			jPanel_DifereSN.setLayout(null);
			jPanel_DifereSN.setBounds(new Rectangle(8, 32, 624, 30));
			jPanel_DifereSN.add(jLabel_DifereSN, null);
			jPanel_DifereSN.add(getJCheckBox_Difere_Sim(), null);
			jPanel_DifereSN.add(getJCheckBox_Difere_Nao(), null);
			// The group reads the checkbox fields directly, so it must be built after the two
			// getters above have created them.
			this.getJButtonGroup_Difere();
		}
		return jPanel_DifereSN;
	}

	/**
	 * The listener fires on both selection and deselection. Choosing Não deselects Sim through the
	 * group, so refresh also runs then and hides the details.
	 */
	public JCheckBox getJCheckBox_Difere_Sim()
	{
		if (jCheckBox_Difere_Sim == null)
		{
			jCheckBox_Difere_Sim = new JCheckBox();
			jCheckBox_Difere_Sim.setBounds(new Rectangle(502, 4, 60, 18));
			jCheckBox_Difere_Sim.setText("Sim");
			jCheckBox_Difere_Sim.setFont(fmeFrame.letra);

			// listeners
			jCheckBox_Difere_Sim.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					Frame_IdPromotor.this.refresh();
				}
			});
		}
		return jCheckBox_Difere_Sim;
	}

	/**
	 * Has no listener of its own; layout updates come from the deselection event that Sim fires
	 * when Não is chosen.
	 */
	public JCheckBox getJCheckBox_Difere_Nao()
	{
		if (jCheckBox_Difere_Nao == null)
		{
			jCheckBox_Difere_Nao = new JCheckBox();
			jCheckBox_Difere_Nao.setBounds(new Rectangle(562, 4, 60, 18));
			jCheckBox_Difere_Nao.setText("Não");
			jCheckBox_Difere_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Difere_Nao;
	}

	/**
	 * Three-way exclusive group. The Sim and Não fields must already exist, since a null field
	 * here would leave that box out of the group.
	 */
	private ButtonGroup getJButtonGroup_Difere()
	{
		if (jButtonGroup_Difere == null)
		{
			jButtonGroup_Difere = new ButtonGroup();
			jButtonGroup_Difere.add(this.jCheckBox_Difere_Sim);
			jButtonGroup_Difere.add(this.jCheckBox_Difere_Nao);
			jButtonGroup_Difere.add(this.jCheckBox_DifereClear);
		}
		return jButtonGroup_Difere;
	}

	/**
	 * Name, role, mobile and e-mail of the responsible person. Its y of 66 is recomputed by
	 * refresh to 66 or 36, depending on whether the question row is visible.
	 */
	private JPanel getJPanel_Difere()
	{
		if (jPanel_Difere == null)
		{
			jLabel_RespNome = new JLabel();
			jLabel_RespNome.setBounds(new Rectangle(9, 4, 56, 18));
			jLabel_RespNome.setText("Nome");
			jLabel_RespNome.setFont(fmeFrame.letra);
			jLabel_RespFunc = new JLabel();
			jLabel_RespFunc.setBounds(new Rectangle(9, 30, 56, 18));
			jLabel_RespFunc.setText("Função");
			jLabel_RespFunc.setFont(fmeFrame.letra);
			jLabel_RespMovel = new JLabel();
			jLabel_RespMovel.setBounds(new Rectangle(352, 4, 56, 18));
			jLabel_RespMovel.setText("Telemóvel");
			jLabel_RespMovel.setFont(fmeFrame.letra);
			jLabel_RespEMail = new JLabel();
			jLabel_RespEMail.setBounds(new Rectangle(352, 30, 56, 18));
			jLabel_RespEMail.setText("E-mail");
			jLabel_RespEMail.setFont(fmeFrame.letra);
			jPanel_Difere = new JPanel();
			jPanel_Difere.setLayout(null);
			jPanel_Difere.setBounds(new Rectangle(8, 66, 624, 56));
			jPanel_Difere.add(jLabel_RespNome);
			jPanel_Difere.add(getJTextField_RespNome());
			jPanel_Difere.add(jLabel_RespFunc);
			jPanel_Difere.add(getJTextField_RespFunc());
			jPanel_Difere.add(jLabel_RespMovel);
			jPanel_Difere.add(getJTextField_RespMovel());
			jPanel_Difere.add(jLabel_RespEMail);
			jPanel_Difere.add(getJTextField_RespEMail());
		}
		return jPanel_Difere;
	}

	public JTextField getJTextField_RespNome()
	{
		if (jTextField_RespNome == null)
		{
			jTextField_RespNome = new JTextField();
			jTextField_RespNome.setBounds(new Rectangle(69, 4, 256, 18));
			jTextField_RespNome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}

	public JTextField getJTextField_RespFunc()
	{
		if (jTextField_RespFunc == null)
		{
			jTextField_RespFunc = new JTextField();
			jTextField_RespFunc.setBounds(new Rectangle(69, 30, 256, 18));
			jTextField_RespFunc.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespFunc.setFont(fmeFrame.letra);
		}
		return jTextField_RespFunc;
	}

	public JTextField getJTextField_RespMovel()
	{
		if (jTextField_RespMovel == null)
		{
			jTextField_RespMovel = new JTextField();
			jTextField_RespMovel.setBounds(new Rectangle(412, 4, 200, 18));
			jTextField_RespMovel.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespMovel.setFont(fmeFrame.letra);
		}
		return jTextField_RespMovel;
	}

	public JTextField getJTextField_RespEMail()
	{
		if (jTextField_RespEMail == null)
		{
			jTextField_RespEMail = new JTextField();
			jTextField_RespEMail.setBounds(new Rectangle(412, 30, 200, 18));
			jTextField_RespEMail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespEMail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEMail;
	}

	/**
	 * Consulting-entity section: a Sim/Não question followed by the detail panel. refresh moves it
	 * below Responsavel and sets its height to 232 or 72.
	 */
	private JPanel getJPanel_Consultora()
	{
		if (jPanel_Consultora == null)
		{
			jLabel_Consultora = new JLabel();
			jLabel_Consultora.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_Consultora.setText("Entidade consultora responsável pela elaboração do pedido de apoio");
			jLabel_Consultora.setFont(fmeFrame.letra_titulo);
			jLabel_ConsultSN = new JLabel();
			jLabel_ConsultSN.setBounds(new Rectangle(12, 36, 310, 18));
			jLabel_ConsultSN.setText("O pedido de apoio foi elaborado por uma entidade consultora?");
			jLabel_ConsultSN.setFont(fmeFrame.letra);
			jPanel_Consultora = new JPanel();
			jPanel_Consultora.setLayout(null);
			jPanel_Consultora.setBounds(new Rectangle(11, 920, 640, 232));
			jPanel_Consultora.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Consultora.add(jLabel_Consultora, null);
			jPanel_Consultora.add(jLabel_ConsultSN, null);
			jPanel_Consultora.add(getJCheckBox_Consult_Sim(), null);
			jPanel_Consultora.add(getJCheckBox_Consult_Nao(), null);
			// Must follow the two checkbox getters above, because the group reads their fields
			// directly.
			this.getJButtonGroup_Consult();
			jPanel_Consultora.add(getJPanel_Consult(), null);
		}
		return jPanel_Consultora;
	}

	/**
	 * Consultant identification fields. The y of 66 and height of 160 set here are what refresh
	 * uses to size jPanel_Consultora.
	 */
	private JPanel getJPanel_Consult()
	{
		if (jPanel_Consult == null)
		{
			jLabel_ConsEmail = new JLabel();
			jLabel_ConsEmail.setBounds(new Rectangle(322, 134, 76, 18));
			jLabel_ConsEmail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_ConsEmail.setText("E-mail");
			jLabel_ConsEmail.setFont(fmeFrame.letra);
			jLabel_ConsTelefone = new JLabel();
			jLabel_ConsTelefone.setBounds(new Rectangle(9, 134, 85, 18));
			jLabel_ConsTelefone.setText("Telefone(s)");
			jLabel_ConsTelefone.setFont(fmeFrame.letra);
			jLabel_ConsContacto = new JLabel();
			jLabel_ConsContacto.setBounds(new Rectangle(9, 108, 85, 18));
			jLabel_ConsContacto.setText("Contacto");
			jLabel_ConsContacto.setFont(fmeFrame.letra);
			jLabel_ConsCodPostal = new JLabel();
			jLabel_ConsCodPostal.setBounds(new Rectangle(9, 82, 83, 18));
			jLabel_ConsCodPostal.setText("Código Postal");
			jLabel_ConsCodPostal.setFont(fmeFrame.letra);
			jLabel_ConsMorada = new JLabel();
			jLabel_ConsMorada.setBounds(new Rectangle(9, 56, 163, 18));
			jLabel_ConsMorada.setText("Morada (Sede Social)");
			jLabel_ConsMorada.setFont(fmeFrame.letra);
			jLabel_ConsNome = new JLabel();
			jLabel_ConsNome.setBounds(new Rectangle(9, 30, 163, 18));
			jLabel_ConsNome.setText("Nome ou Designação Social");
			jLabel_ConsNome.setFont(fmeFrame.letra);
			jLabel_ConsNIF = new JLabel();
			jLabel_ConsNIF.setBounds(new Rectangle(9, 4, 163, 18));
			jLabel_ConsNIF.setText("Nº de Identificação Fiscal");
			jLabel_ConsNIF.setFont(fmeFrame.letra);
			jPanel_Consult = new JPanel();
			jPanel_Consult.setLayout(null);
			jPanel_Consult.setBounds(new Rectangle(8, 66, 624, 160));
			jPanel_Consult.add(jLabel_ConsNIF, null);
			jPanel_Consult.add(getJTextField_ConsNIF(), null);
			jPanel_Consult.add(jLabel_ConsNome, null);
			jPanel_Consult.add(getJTextField_ConsNome(), null);
			jPanel_Consult.add(jLabel_ConsMorada, null);
			jPanel_Consult.add(getJTextField_ConsMorada(), null);
			jPanel_Consult.add(jLabel_ConsCodPostal, null);
			jPanel_Consult.add(getJTextField_ConsCodPostal(), null);
			jPanel_Consult.add(getJTextField_ConsLocPostal(), null);
			jPanel_Consult.add(jLabel_ConsContacto, null);
			jPanel_Consult.add(getJTextField_ConsContacto(), null);
			jPanel_Consult.add(jLabel_ConsTelefone, null);
			jPanel_Consult.add(getJTextField_ConsTelefone(), null);
			jPanel_Consult.add(jLabel_ConsEmail, null);
			jPanel_Consult.add(getJTextField_ConsEmail(), null);
		}
		return jPanel_Consult;
	}

	/**
	 * Any state change reflows the page; selecting Não deselects Sim through the group, so refresh
	 * also runs then and hides the details.
	 */
	public JCheckBox getJCheckBox_Consult_Sim()
	{
		if (jCheckBox_Consult_Sim == null)
		{
			jCheckBox_Consult_Sim = new JCheckBox();
			jCheckBox_Consult_Sim.setBounds(new Rectangle(340, 36, 60, 18));
			jCheckBox_Consult_Sim.setText("Sim");
			jCheckBox_Consult_Sim.setFont(fmeFrame.letra);

			// listeners
			jCheckBox_Consult_Sim.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					Frame_IdPromotor.this.refresh();
				}
			});
		}
		return jCheckBox_Consult_Sim;
	}

	/**
	 * Has no listener; hiding the consultant details relies on the deselection event that Sim
	 * fires.
	 */
	public JCheckBox getJCheckBox_Consult_Nao()
	{
		if (jCheckBox_Consult_Nao == null)
		{
			jCheckBox_Consult_Nao = new JCheckBox();
			jCheckBox_Consult_Nao.setBounds(new Rectangle(400, 36, 60, 18));
			jCheckBox_Consult_Nao.setText("Não");
			jCheckBox_Consult_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Consult_Nao;
	}

	/**
	 * The Sim and Não fields must already exist, as getJPanel_Consultora ensures by calling their
	 * getters first.
	 */
	private ButtonGroup getJButtonGroup_Consult()
	{
		if (jButtonGroup_Consult == null)
		{
			jButtonGroup_Consult = new ButtonGroup();
			jButtonGroup_Consult.add(this.jCheckBox_Consult_Sim);
			jButtonGroup_Consult.add(this.jCheckBox_Consult_Nao);
			jButtonGroup_Consult.add(this.jCheckBox_ConsultClear);
		}
		return jButtonGroup_Consult;
	}

	public JTextField getJTextField_ConsNIF()
	{
		if (jTextField_ConsNIF == null)
		{
			jTextField_ConsNIF = new JTextField();
			jTextField_ConsNIF.setBounds(new Rectangle(172, 4, 95, 18));
			jTextField_ConsNIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsNIF.setFont(fmeFrame.letra);
		}
		return jTextField_ConsNIF;
	}

	public JTextField getJTextField_ConsNome()
	{
		if (jTextField_ConsNome == null)
		{
			jTextField_ConsNome = new JTextField();
			jTextField_ConsNome.setBounds(new Rectangle(172, 30, 442, 18));
			jTextField_ConsNome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsNome.setFont(fmeFrame.letra);
		}
		return jTextField_ConsNome;
	}

	public JTextField getJTextField_ConsMorada()
	{
		if (jTextField_ConsMorada == null)
		{
			jTextField_ConsMorada = new JTextField();
			jTextField_ConsMorada.setBounds(new Rectangle(172, 56, 442, 18));
			jTextField_ConsMorada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsMorada.setFont(fmeFrame.letra);
		}
		return jTextField_ConsMorada;
	}

	/**
	 * Postal code box; the postal locality box starts right after it at x 172 on the same row.
	 */
	public JTextField getJTextField_ConsCodPostal()
	{
		if (jTextField_ConsCodPostal == null)
		{
			jTextField_ConsCodPostal = new JTextField();
			jTextField_ConsCodPostal.setBounds(new Rectangle(106, 82, 60, 18));
			jTextField_ConsCodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsCodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_ConsCodPostal;
	}

	public JTextField getJTextField_ConsLocPostal()
	{
		if (jTextField_ConsLocPostal == null)
		{
			jTextField_ConsLocPostal = new JTextField();
			jTextField_ConsLocPostal.setBounds(new Rectangle(172, 82, 146, 18));
			jTextField_ConsLocPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsLocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_ConsLocPostal;
	}

	public JTextField getJTextField_ConsContacto()
	{
		if (jTextField_ConsContacto == null)
		{
			jTextField_ConsContacto = new JTextField();
			jTextField_ConsContacto.setBounds(new Rectangle(106, 108, 507, 18));
			jTextField_ConsContacto.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsContacto.setFont(fmeFrame.letra);
		}
		return jTextField_ConsContacto;
	}

	public JTextField getJTextField_ConsTelefone()
	{
		if (jTextField_ConsTelefone == null)
		{
			jTextField_ConsTelefone = new JTextField();
			jTextField_ConsTelefone.setBounds(new Rectangle(106, 134, 210, 18));
			jTextField_ConsTelefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsTelefone.setFont(fmeFrame.letra);
		}
		return jTextField_ConsTelefone;
	}

	public JTextField getJTextField_ConsEmail()
	{
		if (jTextField_ConsEmail == null)
		{
			jTextField_ConsEmail = new JTextField();
			jTextField_ConsEmail.setBounds(new Rectangle(402, 134, 211, 18));
			jTextField_ConsEmail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsEmail.setFont(fmeFrame.letra);
		}
		return jTextField_ConsEmail;
	}

	/**
	 * Economic-activity section. set_params hides it when mostra_cae is false, and refresh then
	 * moves the responsible panel up into its place.
	 */
	private JPanel getJPanel_CAE()
	{
		if (jPanel_CAE == null)
		{
			jLabel_notaCAE = new JLabel();
			jLabel_notaCAE.setBounds(new Rectangle(232, 140, 391, 16));
			jLabel_notaCAE.setText("A % é relativa ao volume de negócios do ano anterior ao do pedido de apoio");
			jLabel_notaCAE.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_notaCAE.setFont(fmeFrame.letra_pequena);
			jLabel_titulo = new JLabel();
			jLabel_titulo.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_titulo.setText("Actividades Económicas do Promotor");
			jLabel_titulo.setFont(fmeFrame.letra_titulo);
			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			jPanel_CAE.setBounds(new Rectangle(11, 594, 640, 160));
			jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CAE.add(jLabel_titulo, null);
			jPanel_CAE.add(getJScrollPane_CAE(), null);
			jPanel_CAE.add(jLabel_notaCAE, null);
		}
		return jPanel_CAE;
	}

	/**
	 * Both scroll bar policies are NEVER, so only rows that fit the 101 px viewport are visible,
	 * and no scroll bar appears to reach the rest.
	 */
	public JScrollPane getJScrollPane_CAE()
	{
		if (jScrollPane_CAE == null)
		{
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(14, 36, 610, 101));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_CAE;
	}

	/**
	 * Rows are fixed at 18 px. Columns keep their own widths instead of being stretched to fill
	 * the 610 px viewport.
	 */
	public JTable_Tip getJTable_CAE()
	{
		if (jTable_CAE == null)
		{
			jTable_CAE = new JTable_Tip();
			jTable_CAE.setRowHeight(18);
			jTable_CAE.setFont(fmeFrame.letra);
			jTable_CAE.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
		}
		return jTable_CAE;
	}

	/**
	 * Creates a new print handler on every call, scales the page so 1.05 x the Promotor panel
	 * width (1.05 x 640 = 672 px) fits the page width, and fills the header and footer from the
	 * current page caption and the promotor's "nome" value before printing.
	 */
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption();

		this.print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05 * this.jPanel_Promotor.getWidth()));

		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Reads the stored value of the "nome" field, so CBData.Promotor must be set when
		// printing.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	/**
	 * Hands each page request to the handler created by print_page; print_handler must already be
	 * set, as print_page does.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Resets the data behind this page: the general data, the promotor and its activity table are
	 * cleared first, and only then is the general data initialised again.
	 */
	public void clear_page()
	{
		// limpar todas as zonas antes de iniciar
		CBData.DadosGerais.clear();
		CBData.Promotor.clear();
		CBData.PromCae.clear();
		CBData.DadosGerais.init();
	}

	/**
	 * Collects the validation results of every data area on the page into one group titled with
	 * the "IdPromotor" page caption. Each validator is called with null.
	 */
	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("IdPromotor"));
		
		// validar todas as zonas da página
		grp.add_grp(CBData.DadosGerais.validar(null));
		grp.add_grp(CBData.Promotor.validar(null));
		// The activity table is validated only while its panel is shown, which matches the
		// visibility that set_params sets.
		if (this.mostra_cae)
			grp.add_grp(CBData.PromCae.validar(null));
		grp.add_grp(CBData.Promotor.validarResp(null));
		grp.add_grp(CBData.Promotor.validarCons(null));
 
		return grp;
	}

	/**
	 * Small box holding the Pessoa label and the Colectiva/Singular options. It adds labels
	 * created in getJPanel_Promotor, so it must be called only after they exist, as that method
	 * does.
	 */
	private JPanel getJPanel_EmpCaixa()
	{
		if (jPanel_EmpCaixa == null)
		{
			jPanel_EmpCaixa = new JPanel();
			jPanel_EmpCaixa.setLayout(null);
			jPanel_EmpCaixa.setBounds(new Rectangle(422, 9, 199, 47));
			jPanel_EmpCaixa.add(jLabel_Empresa, null);
			jPanel_EmpCaixa.add(jLabel_Colectiva, null);
			jPanel_EmpCaixa.add(getJCheckBox_Colectiva(), null);
			jPanel_EmpCaixa.add(getJCheckBox_Singular(), null);
			jPanel_EmpCaixa.add(jLabel_Singular, null);
		}
		return jPanel_EmpCaixa;
	}

	/**
	 * Authorisation declaration with its checkbox and a privacy note. The bounds given here are
	 * replaced by repositionElements with (115, 50, 540, 95).
	 */
	private JPanel getJPanel_Aut()
	{
		if (jPanel_Aut == null)
		{
			jLabel_Obs = new JLabel();
			jLabel_Obs.setBounds(new Rectangle(10, 45, 513, 41));
			jLabel_Obs.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jLabel_Obs.setText("<html>Os dados pessoais recolhidos destinam-se exclusivamente à identificação e análise do presente pedido de apoio para efeitos de eventual concessão de financiamento. O promotor tem, nos termos legais, o direito de informação, acesso e oposição ao tratamento dos dados " +
							 " recolhidos.</html>"
			);
			jLabel_Obs.setFont(fmeFrame.letra_pequena);
			jLabel_Aut = new JLabel();
			jLabel_Aut.setBounds(new Rectangle(11, 7, 428, 31));
			jLabel_Aut.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jLabel_Aut.setText("<html>Declaro que autorizo a transmissão dos dados pessoais constantes desta candidatura para efeitos de outorga do " +
					" contrato de financiamento respectivo.</html>"
			);
			jLabel_Aut.setFont(fmeFrame.letra);
			jPanel_Aut = new JPanel();
			jPanel_Aut.setLayout(null);
			jPanel_Aut.setBounds(new Rectangle(117, 24, 534, 95));
			jPanel_Aut.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Aut.add(jLabel_Aut, null);
			jPanel_Aut.add(jLabel_Obs, null);
			jPanel_Aut.add(getJCheckBox_Aut(), null);
		}
		return jPanel_Aut;
	}

	/**
	 * Public accessor for the authorisation checkbox; it is created here the first time
	 * getJPanel_Aut runs.
	 */
	public JCheckBox getJCheckBox_Aut()
	{
		if (jCheckBox_Aut == null)
		{
			jCheckBox_Aut = new JCheckBox();
			jCheckBox_Aut.setBounds(new Rectangle(449, 7, 71, 31));
			jCheckBox_Aut.setText("Autorizo");
			jCheckBox_Aut.setFont(fmeFrame.letra);
		}
		return jCheckBox_Aut;
	}

	/**
	 * Marital-status selector. It is created disabled, so only code can enable it or change its
	 * value.
	 */
	public SteppedComboBox getJComboBox_estado_civil()
	{
		if (jComboBox_estado_civil == null)
		{
			jComboBox_estado_civil = new SteppedComboBox();
			jComboBox_estado_civil.setBounds(new Rectangle(133, 265, 210, 18));
			jComboBox_estado_civil.setFont(fmeFrame.letra);
			jComboBox_estado_civil.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_estado_civil.setBackground(Color.WHITE);
			jComboBox_estado_civil.setEnabled(false);
		}
		return jComboBox_estado_civil;
	}

}
