/*
 * Page describing the farm operation, in four bordered blocks stacked at x 15: the description
 * (designation, nature, two yes/no questions), the investment totals and calendar, the table of
 * locations of CBData.LocalAgr with its add, insert and delete buttons and a GEO button, and the
 * additional information (VAT regime and rate, tree felling). CBRegisto_ProjAgr binds the fields
 * through the public getters and the public Clear boxes of the option groups; the two totals are
 * read-only and filled by CBData.calc_dados_proj_agr. enable_PromLocal enables the GEO button only
 * while a filled location row is selected; it runs when the selection moves, when an edit ends and
 * after the row operations. Clearing and validation go to CBData.ProjAgr and CBData.LocalAgr;
 * print_page configures a new CHPrint, which print then uses.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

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
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

/**
 * Builds the farm operation's page from four fixed-layout blocks; each block's getter places it 10
 * pixels below the block built before it, so getJContentPane must call the getters from top to
 * bottom. The bottom of the last block then becomes the page's preferred height. Each widget is
 * created once by its getter and kept in a field. The button groups take their check boxes
 * straight from those fields, so each block builds its groups after its boxes. print_page creates
 * the CHPrint that print relies on, so print_page must run before print.
 */
public class Frame_ProjAgr extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JPanel jPanel_Projecto = null;
	private JLabel jLabel_Projecto = null;
	private JLabel jLabel_Designacao = null;
	private JTextField jTextField_Designacao = null;
	private JLabel jLabel_Natureza = null;
	private SteppedComboBox jComboBox_Natureza = null;
	private JLabel jLabel_Fileira = null;
	private JCheckBox jCheckBox_Fileira_Sim = null;
	private JCheckBox jCheckBox_Fileira_Nao = null;
	/**
	 * Never added to a panel; it belongs only to jButtonGroup_Fileira, so selecting it turns both
	 * visible boxes off and leaves the question unanswered while the group still has one button
	 * selected. The other public Clear boxes work the same way in their groups.
	 */
	public JCheckBox jCheckBox_FileiraClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Fileira = null;
	private JLabel jLabel_AssocOP = null;
	private JCheckBox jCheckBox_AssocOP_Sim = null;
	private JCheckBox jCheckBox_AssocOP_Nao = null;
	public JCheckBox jCheckBox_AssocOPClear = new JCheckBox();
	private ButtonGroup jButtonGroup_AssocOP = null;

	private JPanel jPanel_Calendar = null;
	private JLabel jLabel_Calendar = null;
	private JLabel jLabel_InvTotal = null;
	private JFormattedTextField jTextField_InvTotal = null;
	private JLabel jLabel_InvEleg = null;
	private JFormattedTextField jTextField_InvEleg = null;
	private JLabel jLabel_AnoCruzeiro = null;
	private JFormattedTextField jTextField_AnoCruzeiro = null;
	private JLabel jLabel_Inicio = null;
	private JFormattedTextField jTextField_Inicio = null;
	private JLabel jLabel_InicioFmt = null;
	private JLabel jLabel_Fim = null;
	private JFormattedTextField jTextField_Fim = null;
	private JLabel jLabel_FimFmt = null;
	private JLabel jLabel_AnoFimProj = null;
	private JFormattedTextField jTextField_AnoFimProj = null;

	private JPanel jPanel_PromLocal = null;
	private JLabel jLabel_PromLocal = null;
	private JScrollPane jScrollPane_PromLocal = null;
	private JTable_Tip jTable_PromLocal = null;
	private JButton jButton_PromLocalGeo = null;
	private JButton jButton_PromLocalAdd = null;
	private JButton jButton_PromLocalIns = null;
	private JButton jButton_PromLocalDel = null;

	private JPanel jPanel_Info = null;
	private JLabel jLabel_Info = null;
	private JLabel jLabel_Iva = null;
	private JCheckBox jCheckBox_SemIVA = null;
	private JCheckBox jCheckBox_ComIVA = null;
	private JCheckBox jCheckBox_ProRata = null;
	/**
	 * Hidden member of jButtonGroup_Iva: selecting it leaves Sem IVA, Com IVA and Pro-rata all
	 * unselected.
	 */
	public JCheckBox jCheckBox_ContClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Iva = null;
	private JLabel jLabel_Percent = null;
	private JFormattedTextField jTextField_Percent = null;
	private JLabel jLabel_CortOli = null;
	private JCheckBox jCheckBox_CortOli_Sim = null;
	private JCheckBox jCheckBox_CortOli_Nao = null;
	public JCheckBox jCheckBox_CortOliClear = new JCheckBox();
	private ButtonGroup jButtonGroup_CortOli = null;
	private JLabel jLabel_CortSob = null;
	private JCheckBox jCheckBox_CortSob_Sim = null;
	private JCheckBox jCheckBox_CortSob_Nao = null;
	public JCheckBox jCheckBox_CortSobClear = new JCheckBox();
	private ButtonGroup jButtonGroup_CortSob = null;

	/**
	 * Bottom edge of the last block, set once in getJContentPane; with the bounds below it comes
	 * to 574 + 122 = 696.
	 */
	private int myHeight = 0;

	/**
	 * This is the default constructor
	 */
	public Frame_ProjAgr()
	{
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		// The 726-pixel height is myHeight (696) plus 30 pixels of margin below the last block.
		this.setSize(670, 726);
		// getJContentPane creates jLabel_PAG, so this call has to come before titulo reads that
		// label's text below.
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   CARACTERIZAÇÃO DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_PAG, null);
			// cada bloco fica 10 pixels abaixo do anterior
			jContentPane.add(getJPanel_Projecto(), null);
			// Each of these getters reads the bounds of the block built before it, so the order of
			// these calls must not change: getJPanel_Calendar called before getJPanel_Projecto
			// would find jPanel_Projecto still null.
			jContentPane.add(getJPanel_Calendar(), null);
			jContentPane.add(getJPanel_PromLocal(), null);
			jContentPane.add(getJPanel_Info(), null);
			// Worked through: Projecto spans 50 to 200, Calendar 210 to 334, PromLocal 344 to 564
			// and Info 574 to 696, so myHeight is 696.
			myHeight = jPanel_Info.getY() + jPanel_Info.getHeight();
			// The width 655 is the blocks' right edge, 15 + 640.
			jContentPane.setPreferredSize(new Dimension(655, myHeight));
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Projecto
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Projecto()
	{
		if (jPanel_Projecto == null)
		{
			jLabel_Projecto = new JLabel();
			jLabel_Projecto.setText("Descrição da Operação");
			jLabel_Projecto.setBounds(new Rectangle(12, 10, 301, 18));
			jLabel_Projecto.setFont(fmeFrame.letra_titulo);

			jLabel_Designacao = new JLabel();
			jLabel_Designacao.setBounds(new Rectangle(15, 38, 127, 18));
			jLabel_Designacao.setText("Designação");
			jLabel_Designacao.setFont(fmeFrame.letra);

			jLabel_Natureza = new JLabel();
			jLabel_Natureza.setBounds(new Rectangle(15, 66, 127, 18));
			jLabel_Natureza.setText("Natureza do Investimento");
			jLabel_Natureza.setFont(fmeFrame.letra);

			jLabel_Fileira = new JLabel();
			jLabel_Fileira.setBounds(new Rectangle(15, 94, 460, 18));
			jLabel_Fileira.setText("O investimento insere-se nas Fileiras de Actividade estratégicas?");
			jLabel_Fileira.setFont(fmeFrame.letra);

			jLabel_AssocOP = new JLabel();
			jLabel_AssocOP.setBounds(new Rectangle(15, 122, 460, 18));
			jLabel_AssocOP.setText("Exploração Hortícola / Frutícola associada de uma Organização de Produtores?");
			jLabel_AssocOP.setFont(fmeFrame.letra);

			jPanel_Projecto = new JPanel();
			jPanel_Projecto.setLayout(null);
			// Starts below the page title, which ends at 10 + 30 = 40; with a height of 150 it
			// ends at 200, which is where the Calendar block's position is measured from.
			jPanel_Projecto.setBounds(new Rectangle(15, 50, 640, 150));
			jPanel_Projecto.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Projecto.add(jLabel_Projecto, null);
			jPanel_Projecto.add(jLabel_Designacao, null);
			jPanel_Projecto.add(getJTextField_Designacao(), null);
			jPanel_Projecto.add(jLabel_Natureza, null);
			jPanel_Projecto.add(getJComboBox_Natureza(), null);
			jPanel_Projecto.add(jLabel_Fileira, null);
			jPanel_Projecto.add(getJCheckBox_Fileira_Sim(), null);
			jPanel_Projecto.add(getJCheckBox_Fileira_Nao(), null);
			jPanel_Projecto.add(jLabel_AssocOP, null);
			jPanel_Projecto.add(getJCheckBox_AssocOP_Sim(), null);
			jPanel_Projecto.add(getJCheckBox_AssocOP_Nao(), null);

			// The groups must be built after the check boxes because their getters add the fields
			// directly. ButtonGroup.add ignores a null button, so calling them earlier would leave
			// Sim and Não out of the group without any error.
			getJButtonGroup_Fileira();
			getJButtonGroup_AssocOP();
		}
		return jPanel_Projecto;
	}

	public JTextField getJTextField_Designacao()
	{
		if (jTextField_Designacao == null)
		{
			jTextField_Designacao = new JTextField();
			// Spans x 149 to 624, just inside the 640-pixel block, in line with the combo box
			// below it.
			jTextField_Designacao.setBounds(new Rectangle(149, 38, 475, 18));
			jTextField_Designacao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Designacao.setFont(fmeFrame.letra);
		}
		return jTextField_Designacao;
	}

	/**
	 * This method initializes jComboBox_Natureza
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_Natureza()
	{
		if (jComboBox_Natureza == null)
		{
			// The field holds a SteppedComboBox, but the getter returns it as a JComboBox, so
			// callers use only the standard combo API.
			jComboBox_Natureza = new SteppedComboBox();
			jComboBox_Natureza.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Natureza.setBounds(new Rectangle(149, 66, 222, 18));
			jComboBox_Natureza.setFont(fmeFrame.letra);
			jComboBox_Natureza.setBackground(Color.WHITE);
		}
		return jComboBox_Natureza;
	}

	public JCheckBox getJCheckBox_Fileira_Sim()
	{
		if (jCheckBox_Fileira_Sim == null)
		{
			jCheckBox_Fileira_Sim = new JCheckBox();
			// On every yes/no row of this page, Sim sits at x 475 and Não at 535, to the right of
			// the 460-pixel question label that starts at x 15.
			jCheckBox_Fileira_Sim.setBounds(new Rectangle(475, 94, 60, 18));
			jCheckBox_Fileira_Sim.setFont(fmeFrame.letra);
			jCheckBox_Fileira_Sim.setText("Sim");
		}
		return jCheckBox_Fileira_Sim;
	}

	public JCheckBox getJCheckBox_Fileira_Nao()
	{
		if (jCheckBox_Fileira_Nao == null)
		{
			jCheckBox_Fileira_Nao = new JCheckBox();
			jCheckBox_Fileira_Nao.setBounds(new Rectangle(535, 94, 60, 18));
			jCheckBox_Fileira_Nao.setFont(fmeFrame.letra);
			jCheckBox_Fileira_Nao.setText("Não");
		}
		return jCheckBox_Fileira_Nao;
	}

	private ButtonGroup getJButtonGroup_Fileira()
	{
		if (jButtonGroup_Fileira == null)
		{
			// At most one of Sim, Não and the hidden Clear box is selected at any time.
			jButtonGroup_Fileira = new ButtonGroup();
			jButtonGroup_Fileira.add(jCheckBox_Fileira_Sim);
			jButtonGroup_Fileira.add(jCheckBox_Fileira_Nao);
			jButtonGroup_Fileira.add(jCheckBox_FileiraClear);
		}
		return jButtonGroup_Fileira;
	}

	public JCheckBox getJCheckBox_AssocOP_Sim()
	{
		if (jCheckBox_AssocOP_Sim == null)
		{
			jCheckBox_AssocOP_Sim = new JCheckBox();
			jCheckBox_AssocOP_Sim.setBounds(new Rectangle(475, 122, 60, 18));
			jCheckBox_AssocOP_Sim.setFont(fmeFrame.letra);
			jCheckBox_AssocOP_Sim.setText("Sim");
		}
		return jCheckBox_AssocOP_Sim;
	}

	public JCheckBox getJCheckBox_AssocOP_Nao()
	{
		if (jCheckBox_AssocOP_Nao == null)
		{
			jCheckBox_AssocOP_Nao = new JCheckBox();
			jCheckBox_AssocOP_Nao.setBounds(new Rectangle(535, 122, 60, 18));
			jCheckBox_AssocOP_Nao.setFont(fmeFrame.letra);
			jCheckBox_AssocOP_Nao.setText("Não");
		}
		return jCheckBox_AssocOP_Nao;
	}

	private ButtonGroup getJButtonGroup_AssocOP()
	{
		if (jButtonGroup_AssocOP == null)
		{
			jButtonGroup_AssocOP = new ButtonGroup();
			jButtonGroup_AssocOP.add(jCheckBox_AssocOP_Sim);
			jButtonGroup_AssocOP.add(jCheckBox_AssocOP_Nao);
			jButtonGroup_AssocOP.add(jCheckBox_AssocOPClear);
		}
		return jButtonGroup_AssocOP;
	}

	/**
	 * This method initializes jPanel_Calendar
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Calendar()
	{
		if (jPanel_Calendar == null)
		{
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
			jLabel_InvEleg.setText("Investimento Elegível");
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

			// pos = 50 + 150 + 10 = 210; jPanel_Projecto must already exist, which the call order
			// in getJContentPane ensures.
			int pos = jPanel_Projecto.getY() + jPanel_Projecto.getHeight() + 10;
			jPanel_Calendar = new JPanel();
			jPanel_Calendar.setLayout(null);
			// 124 pixels hold the title and three rows of fields at y 38, 65 and 90.
			jPanel_Calendar.setBounds(new Rectangle(15, pos, 640, 124));
			jPanel_Calendar.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Calendar.add(jLabel_Calendar, null);
			jPanel_Calendar.add(jLabel_InvTotal, null);
			jPanel_Calendar.add(getJTextField_InvTotal(), null);
			jPanel_Calendar.add(jLabel_InvEleg, null);
			jPanel_Calendar.add(getJTextField_InvEleg(), null);
			jPanel_Calendar.add(jLabel_AnoCruzeiro, null);
			jPanel_Calendar.add(getJTextField_AnoCruzeiro(), null);
			jPanel_Calendar.add(jLabel_Inicio, null);
			jPanel_Calendar.add(getJTextField_Inicio(), null);
			jPanel_Calendar.add(jLabel_InicioFmt, null);
			jPanel_Calendar.add(jLabel_Fim, null);
			jPanel_Calendar.add(getJTextField_Fim(), null);
			jPanel_Calendar.add(jLabel_FimFmt, null);
			jPanel_Calendar.add(jLabel_AnoFimProj, null);
			jPanel_Calendar.add(getJTextField_AnoFimProj(), null);
		}
		return jPanel_Calendar;
	}

	// preenchido por CBData.calc_dados_proj_agr (total do quadro de investimentos)
	public JFormattedTextField getJTextField_InvTotal()
	{
		if (jTextField_InvTotal == null)
		{
			jTextField_InvTotal = new JFormattedTextField();
			jTextField_InvTotal.setBounds(new Rectangle(126, 38, 81, 18));
			jTextField_InvTotal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvTotal.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_InvTotal.setFont(fmeFrame.letra);
			// Neither editable nor focusable, so the user cannot type into the total or tab to it.
			jTextField_InvTotal.setEditable(false);
			jTextField_InvTotal.setFocusable(false);
			jTextField_InvTotal.setForeground(Color.BLACK);
		}
		return jTextField_InvTotal;
	}

	// preenchido por CBData.calc_dados_proj_agr (total elegível do quadro de investimentos)
	public JFormattedTextField getJTextField_InvEleg()
	{
		if (jTextField_InvEleg == null)
		{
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
		if (jTextField_AnoCruzeiro == null)
		{
			jTextField_AnoCruzeiro = new JFormattedTextField();
			jTextField_AnoCruzeiro.setBounds(new Rectangle(126, 90, 81, 18));
			jTextField_AnoCruzeiro.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCruzeiro.setFont(fmeFrame.letra);
		}
		return jTextField_AnoCruzeiro;
	}

	public JFormattedTextField getJTextField_Inicio()
	{
		if (jTextField_Inicio == null)
		{
			jTextField_Inicio = new JFormattedTextField();
			// At x 470 the field sits between its label (316 to 466) and the format hint at 556.
			jTextField_Inicio.setBounds(new Rectangle(470, 38, 81, 18));
			jTextField_Inicio.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Inicio.setFont(fmeFrame.letra);
		}
		return jTextField_Inicio;
	}

	public JFormattedTextField getJTextField_Fim()
	{
		if (jTextField_Fim == null)
		{
			jTextField_Fim = new JFormattedTextField();
			jTextField_Fim.setBounds(new Rectangle(470, 65, 81, 18));
			jTextField_Fim.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Fim.setFont(fmeFrame.letra);
		}
		return jTextField_Fim;
	}

	public JFormattedTextField getJTextField_AnoFimProj()
	{
		if (jTextField_AnoFimProj == null)
		{
			jTextField_AnoFimProj = new JFormattedTextField();
			jTextField_AnoFimProj.setBounds(new Rectangle(470, 90, 81, 18));
			jTextField_AnoFimProj.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoFimProj.setFont(fmeFrame.letra);
		}
		return jTextField_AnoFimProj;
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
			jLabel_PromLocal.setText("Localização dos Investimentos");
			jLabel_PromLocal.setFont(fmeFrame.letra_titulo);

			// por acção: um botão desactivado não a dispara
			jButton_PromLocalGeo = new JButton("GEO");
			jButton_PromLocalGeo.setFont(fmeFrame.letra);
			// The four buttons are placed at 10-pixel gaps ending at the block's right edge: Del
			// at 597, Ins at 557, Add at 517 and GEO at 457, which is 50 pixels wide.
			jButton_PromLocalGeo.setBounds(new Rectangle(457, 10, 50, 22));
			jButton_PromLocalGeo.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalGeo.setToolTipText("Cartografia [GEO]");
			jButton_PromLocalGeo.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButton_PromLocalGeo_actionPerformed(e);
				}
			});
			// Starts disabled; enable_PromLocal turns it on once a filled row is selected.
			jButton_PromLocalGeo.setEnabled(false);

			jButton_PromLocalAdd = new JButton(fmeFrame.novaLinha);
			jButton_PromLocalAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_PromLocalAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalAdd.setToolTipText("Nova Linha");
			// Add, insert and delete are never disabled on this page; each of their handlers calls
			// enable_PromLocal after its row operation.
			jButton_PromLocalAdd.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_PromLocalAdd_mouseClicked(e);
				}
			});

			jButton_PromLocalIns = new JButton(fmeFrame.inserirLinha);
			jButton_PromLocalIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_PromLocalIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalIns.setToolTipText("Inserir Linha");
			jButton_PromLocalIns.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_PromLocalIns_mouseClicked(e);
				}
			});

			jButton_PromLocalDel = new JButton(fmeFrame.apagarLinha);
			jButton_PromLocalDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_PromLocalDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_PromLocalDel.setToolTipText("Apagar Linha");
			jButton_PromLocalDel.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					jButton_PromLocalDel_mouseClicked(e);
				}
			});

			// pos = 210 + 124 + 10 = 344.
			int pos = jPanel_Calendar.getY() + jPanel_Calendar.getHeight() + 10;
			jPanel_PromLocal = new JPanel();
			jPanel_PromLocal.setName("promloc_Quadro");
			jPanel_PromLocal.setLayout(null);
			// 220 pixels = 36 at the top for the title and buttons, the 169-pixel pane, and 15
			// below it.
			jPanel_PromLocal.setBounds(new Rectangle(15, pos, 640, 220));
			jPanel_PromLocal.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PromLocal.add(jLabel_PromLocal, null);
			jPanel_PromLocal.add(jButton_PromLocalGeo, null);
			jPanel_PromLocal.add(jButton_PromLocalAdd, null);
			jPanel_PromLocal.add(jButton_PromLocalIns, null);
			jPanel_PromLocal.add(jButton_PromLocalDel, null);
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
			// cabeçalho de 40, 6 linhas de 18 à vista, a barra horizontal e a borda
			jScrollPane_PromLocal.setBounds(new Rectangle(15, 36, 610, 169));
			// The bounds are set before the viewport view because getJTable_PromLocal reads the
			// pane's width when it builds the table; a pane without bounds would report a width of
			// 0.
			jScrollPane_PromLocal.setViewportView(getJTable_PromLocal());
			// as colunas somam 1.795 vezes a largura; a barra vertical ocupa os 21 pixels que a
			// tabela desconta à largura
			jScrollPane_PromLocal.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_PromLocal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_PromLocal.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_PromLocal;
	}

	/**
	 * This method initializes jTable_PromLocal
	 * 
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_PromLocal()
	{
		if (jTable_PromLocal == null)
		{
			// Gets width 610 because the pane's bounds are already set when this runs; the same
			// arguments are used for the year grids of the other pages.
			jTable_PromLocal = new JTable_Tip(40, jScrollPane_PromLocal.getWidth());
			jTable_PromLocal.setRowHeight(18);
			jTable_PromLocal.setFont(fmeFrame.letra);
			// With AUTO_RESIZE_OFF the columns keep the widths the table gives them, which are
			// wider than the viewport, so the pane scrolls sideways and print_page has to add
			// dx_expand.
			jTable_PromLocal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_PromLocal.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable_PromLocal.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Only the final event of a selection change refreshes the button, so dragging
					// across rows does not run the check once for each row passed over.
					if (!e.getValueIsAdjusting()) enable_PromLocal();
				}
			});
			// no fim de uma edição a linha pode ter deixado de estar vazia (ou ficado vazia)
			jTable_PromLocal.addPropertyChangeListener("tableCellEditor", new java.beans.PropertyChangeListener() {
				public void propertyChange(java.beans.PropertyChangeEvent e) {
					// JTable fires tableCellEditor with the editor when editing starts and with
					// null when editing stops or is cancelled; only the null case re-checks the
					// row.
					if (e.getNewValue() == null) enable_PromLocal();
				}
			});
		}
		return jTable_PromLocal;
	}

	/**
	 * The GEO button is enabled only while the selected row holds a location (a row that is not
	 * empty, so numerar has given it its number).
	 */
	public void enable_PromLocal()
	{
		// Example: with no row selected n is -1 and the button stays off; with three rows and row
		// 1 selected, it is turned on only if row 1 is not empty.
		boolean geo = false;
		int n = getJTable_PromLocal().getSelectedRow();
		// CBData.LocalAgr is null, or not yet started, until its records exist; the size check
		// keeps a selected index beyond the loaded rows from reaching isRowEmpty.
		if (CBData.LocalAgr != null && CBData.LocalAgr.started && n >= 0 && n < CBData.LocalAgr.dados.size())
			geo = !CBData.LocalAgr.isRowEmpty(n);
		jButton_PromLocalGeo.setEnabled(geo);
	}

	void jButton_PromLocalGeo_actionPerformed(ActionEvent e)
	{
		// A disabled button fires no action, so this runs only while enable_PromLocal last found a
		// filled row selected.
		CBData.LocalAgr.on_set_geo();
	}

	void jButton_PromLocalAdd_mouseClicked(MouseEvent e)
	{
		CBData.LocalAgr.on_add_row();
		// A row operation can change which row is selected or whether it holds data, so the GEO
		// state is recomputed afterwards; the insert and delete handlers do the same.
		enable_PromLocal();
	}

	void jButton_PromLocalIns_mouseClicked(MouseEvent e)
	{
		CBData.LocalAgr.on_ins_row();
		enable_PromLocal();
	}

	void jButton_PromLocalDel_mouseClicked(MouseEvent e)
	{
		CBData.LocalAgr.on_del_row();
		enable_PromLocal();
	}

	/**
	 * This method initializes jPanel_Info
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Info()
	{
		if (jPanel_Info == null)
		{
			jLabel_Info = new JLabel();
			jLabel_Info.setBounds(new Rectangle(12, 10, 304, 18));
			jLabel_Info.setText("Informações Adicionais");
			jLabel_Info.setFont(fmeFrame.letra_titulo);

			jLabel_Iva = new JLabel();
			jLabel_Iva.setBounds(new Rectangle(15, 38, 127, 18));
			jLabel_Iva.setText("Regime de IVA");
			jLabel_Iva.setFont(fmeFrame.letra);

			jLabel_Percent = new JLabel();
			jLabel_Percent.setBounds(new Rectangle(420, 38, 110, 18));
			jLabel_Percent.setText("% IVA dedutível");
			jLabel_Percent.setFont(fmeFrame.letra);

			jLabel_CortOli = new JLabel();
			jLabel_CortOli.setBounds(new Rectangle(15, 66, 460, 18));
			jLabel_CortOli.setText("O investimento prevê o corte de oliveiras?");
			jLabel_CortOli.setFont(fmeFrame.letra);

			jLabel_CortSob = new JLabel();
			jLabel_CortSob.setBounds(new Rectangle(15, 94, 460, 18));
			jLabel_CortSob.setText("O investimento prevê o corte de sobreiros ou azinheiras?");
			jLabel_CortSob.setFont(fmeFrame.letra);

			// pos = 344 + 220 + 10 = 574; with a height of 122 the block ends at 696, the value
			// taken as myHeight.
			int pos = jPanel_PromLocal.getY() + jPanel_PromLocal.getHeight() + 10;
			jPanel_Info = new JPanel();
			jPanel_Info.setLayout(null);
			jPanel_Info.setBounds(new Rectangle(15, pos, 640, 122));
			jPanel_Info.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Info.add(jLabel_Info, null);
			jPanel_Info.add(jLabel_Iva, null);
			jPanel_Info.add(getJCheckBox_SemIVA(), null);
			jPanel_Info.add(getJCheckBox_ComIVA(), null);
			jPanel_Info.add(getJCheckBox_ProRata(), null);
			jPanel_Info.add(jLabel_Percent, null);
			jPanel_Info.add(getJTextField_Percent(), null);
			jPanel_Info.add(jLabel_CortOli, null);
			jPanel_Info.add(getJCheckBox_CortOli_Sim(), null);
			jPanel_Info.add(getJCheckBox_CortOli_Nao(), null);
			jPanel_Info.add(jLabel_CortSob, null);
			jPanel_Info.add(getJCheckBox_CortSob_Sim(), null);
			jPanel_Info.add(getJCheckBox_CortSob_Nao(), null);

			// As in the description block, the groups are built after the boxes they take from the
			// fields.
			getJButtonGroup_Iva();
			getJButtonGroup_CortOli();
			getJButtonGroup_CortSob();
		}
		return jPanel_Info;
	}

	public JCheckBox getJCheckBox_SemIVA()
	{
		if (jCheckBox_SemIVA == null)
		{
			jCheckBox_SemIVA = new JCheckBox();
			jCheckBox_SemIVA.setBounds(new Rectangle(149, 38, 80, 18));
			jCheckBox_SemIVA.setFont(fmeFrame.letra);
			jCheckBox_SemIVA.setText("Sem IVA");
		}
		return jCheckBox_SemIVA;
	}

	public JCheckBox getJCheckBox_ComIVA()
	{
		if (jCheckBox_ComIVA == null)
		{
			jCheckBox_ComIVA = new JCheckBox();
			jCheckBox_ComIVA.setBounds(new Rectangle(235, 38, 80, 18));
			jCheckBox_ComIVA.setFont(fmeFrame.letra);
			jCheckBox_ComIVA.setText("Com IVA");
		}
		return jCheckBox_ComIVA;
	}

	public JCheckBox getJCheckBox_ProRata()
	{
		if (jCheckBox_ProRata == null)
		{
			jCheckBox_ProRata = new JCheckBox();
			jCheckBox_ProRata.setBounds(new Rectangle(321, 38, 80, 18));
			jCheckBox_ProRata.setFont(fmeFrame.letra);
			jCheckBox_ProRata.setText("Pro-rata");
		}
		return jCheckBox_ProRata;
	}

	private ButtonGroup getJButtonGroup_Iva()
	{
		if (jButtonGroup_Iva == null)
		{
			// Sem IVA, Com IVA and Pro-rata exclude each other; the hidden ContClear box lets the
			// regime show as unset.
			jButtonGroup_Iva = new ButtonGroup();
			jButtonGroup_Iva.add(jCheckBox_SemIVA);
			jButtonGroup_Iva.add(jCheckBox_ComIVA);
			jButtonGroup_Iva.add(jCheckBox_ProRata);
			jButtonGroup_Iva.add(jCheckBox_ContClear);
		}
		return jButtonGroup_Iva;
	}

	// obrigatória no regime pro-rata
	public JFormattedTextField getJTextField_Percent()
	{
		if (jTextField_Percent == null)
		{
			jTextField_Percent = new JFormattedTextField();
			// At x 535, to the right of its label (420 to 530), on the same row as the VAT boxes.
			jTextField_Percent.setBounds(new Rectangle(535, 38, 60, 18));
			jTextField_Percent.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Percent.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_Percent.setFont(fmeFrame.letra);
		}
		return jTextField_Percent;
	}

	public JCheckBox getJCheckBox_CortOli_Sim()
	{
		if (jCheckBox_CortOli_Sim == null)
		{
			jCheckBox_CortOli_Sim = new JCheckBox();
			jCheckBox_CortOli_Sim.setBounds(new Rectangle(475, 66, 60, 18));
			jCheckBox_CortOli_Sim.setFont(fmeFrame.letra);
			jCheckBox_CortOli_Sim.setText("Sim");
		}
		return jCheckBox_CortOli_Sim;
	}

	public JCheckBox getJCheckBox_CortOli_Nao()
	{
		if (jCheckBox_CortOli_Nao == null)
		{
			jCheckBox_CortOli_Nao = new JCheckBox();
			jCheckBox_CortOli_Nao.setBounds(new Rectangle(535, 66, 60, 18));
			jCheckBox_CortOli_Nao.setFont(fmeFrame.letra);
			jCheckBox_CortOli_Nao.setText("Não");
		}
		return jCheckBox_CortOli_Nao;
	}

	private ButtonGroup getJButtonGroup_CortOli()
	{
		if (jButtonGroup_CortOli == null)
		{
			// Sim and Não here exclude each other and the hidden CortOliClear box.
			jButtonGroup_CortOli = new ButtonGroup();
			jButtonGroup_CortOli.add(jCheckBox_CortOli_Sim);
			jButtonGroup_CortOli.add(jCheckBox_CortOli_Nao);
			jButtonGroup_CortOli.add(jCheckBox_CortOliClear);
		}
		return jButtonGroup_CortOli;
	}

	public JCheckBox getJCheckBox_CortSob_Sim()
	{
		if (jCheckBox_CortSob_Sim == null)
		{
			jCheckBox_CortSob_Sim = new JCheckBox();
			jCheckBox_CortSob_Sim.setBounds(new Rectangle(475, 94, 60, 18));
			jCheckBox_CortSob_Sim.setFont(fmeFrame.letra);
			jCheckBox_CortSob_Sim.setText("Sim");
		}
		return jCheckBox_CortSob_Sim;
	}

	public JCheckBox getJCheckBox_CortSob_Nao()
	{
		if (jCheckBox_CortSob_Nao == null)
		{
			jCheckBox_CortSob_Nao = new JCheckBox();
			jCheckBox_CortSob_Nao.setBounds(new Rectangle(535, 94, 60, 18));
			jCheckBox_CortSob_Nao.setFont(fmeFrame.letra);
			jCheckBox_CortSob_Nao.setText("Não");
		}
		return jCheckBox_CortSob_Nao;
	}

	private ButtonGroup getJButtonGroup_CortSob()
	{
		if (jButtonGroup_CortSob == null)
		{
			// Same three-member group for the cork and holm oak question on row 94.
			jButtonGroup_CortSob = new ButtonGroup();
			jButtonGroup_CortSob.add(jCheckBox_CortSob_Sim);
			jButtonGroup_CortSob.add(jCheckBox_CortSob_Nao);
			jButtonGroup_CortSob.add(jCheckBox_CortSobClear);
		}
		return jButtonGroup_CortSob;
	}

	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption();
		// A new CHPrint is made for each print; print below uses this handler, so print_page must
		// run before print is called.
		print_handler = new CHPrint(this);
		print_handler.start();
		// a parte da tabela dos locais que fica fora da área visível também se imprime
		print_handler.dx_expand = jTable_PromLocal.getWidth() - jScrollPane_PromLocal.getWidth();
		// Worked example: a table 1095 pixels wide gives dx_expand = 1095 − 610 = 485, w = 640 +
		// 485 = 1125, and a scaled width of (int)(1.05 × 1125) = 1181.
		int w = jPanel_PromLocal.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05 * w));
		// margem_x is set here as on Frame_Financ, the other page whose print is widened;
		// Frame_Balanco and Frame_DR set only margem_y.
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer carries the value of the promoter record's "nome" field.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// Delegates to the handler that print_page created, using its header, footers, margins and
		// scale.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page()
	{
		// Clears both records this page shows: the description fields and the table of locations.
		CBData.ProjAgr.clear();
		CBData.LocalAgr.clear();
	}

	public CHValid_Grp validar_pg()
	{
		// The caption is looked up by the page key "ProjAgr", while print_page uses the caption of
		// the current page.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("ProjAgr"));
		// The groups are added in this order: the first two description checks, then the locations
		// table, then the third description check.
		grp.add_grp(CBData.ProjAgr.validar_1(null));
		grp.add_grp(CBData.ProjAgr.validar_2(null));
		grp.add_grp(CBData.LocalAgr.validar(null));
		grp.add_grp(CBData.ProjAgr.validar_3(null));
		return grp;
	}
}
