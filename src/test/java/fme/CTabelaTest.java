/*
 * Exercises the CTabelas lookup tables: plain and filtered lookups, the three filtering calls and
 * how each changes a table's view rows (data_table) against its full rows (linhas), filling a
 * combo box from the view, and the fewest columns each loaded table must have. The tables are
 * shared statics, so each test sets the filter it relies on before reading from it.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JComboBox;

import org.junit.Test;

public class CTabelaTest
{	@Test
	public void lookupDevolveVazioEProcuraSoNasLinhasDaVista()
	{	assertEquals("", CTabelas.Pais.lookup(0, "XX", 1));
		assertEquals("", CTabelas.Componente.lookup(1, "", 0));
		assertEquals("Portugal", CTabelas.Pais.lookup(0, "PT", 1));
		assertEquals("Lisboa", CTabelas.Distritos.getDesign("11"));
		// With the view limited to rows whose column 2 is 1312, Ajuda is not found here but is
		// still found in the unfiltered Freguesias, so lookup searches only the view rows.
		CTabelas.FreguesiasF1.set_filter(2, "1312");
		assertEquals("131201", CTabelas.FreguesiasF1.lookup(1, "Aldoar", 0));
		assertEquals("", CTabelas.FreguesiasF1.lookup(1, "Ajuda", 0));
		assertEquals("110601", CTabelas.Freguesias.lookup(1, "Ajuda", 0));
		// get returns the very instance held in the named field.
		assertSame(CTabelas.FreguesiasF1, CTabelas.get("FreguesiasF1"));
	}

	@Test
	public void setFilterGuardaAsLinhasDaColuna()
	{	CTabelas.ConcelhosF1.set_filter(3, "13");
		// Exactly two rows are left, and every one of them has 13 in column 3.
		assertEquals(2, CTabelas.ConcelhosF1.data_table.size());
		for (Object o : CTabelas.ConcelhosF1.data_table) assertEquals("13", ((String[])o)[3]);
		// clear_combo empties the view, while clear_filter brings it back to the full size of the
		// unfiltered Concelhos table.
		CTabelas.ConcelhosF1.clear_combo();
		assertEquals(0, CTabelas.ConcelhosF1.data_table.size());
		CTabelas.ConcelhosF1.clear_filter();
		assertEquals(CTabelas.Concelhos.data_table.size(), CTabelas.ConcelhosF1.data_table.size());
	}

	@Test
	public void setFilterProdAceitaQualquerBitComum()
	{	CTabelas.ComponenteF1.set_filterProd(2, "0101");
		assertEquals(4, CTabelas.ComponenteF1.data_table.size());
		for (Object o : CTabelas.ComponenteF1.data_table)
		{	String m = ((String[])o)[2];
			assertTrue(m.equals("0001") || m.equals("0100"));
		}
		// The mask 1000 keeps Formação profissional in the view but leaves out Máquinas
		// florestais.
		CTabelas.DespIndF1.set_filterProd(2, "1000");
		assertEquals("140", CTabelas.DespIndF1.lookup(1, "Formação profissional", 0));
		assertEquals("", CTabelas.DespIndF1.lookup(1, "Máquinas florestais", 0));
		assertEquals(2, CTabelas.Componente.lookupMultiple(2, "0010", 0).size());
	}

	@Test
	public void setFoundMostraAChaveVaziaEmQualquerAmbito()
	{	CTabelas.CaracJurF1.set_found(3, "agroind");
		assertEquals("I", CTabelas.CaracJurF1.lookup(0, "117", 2));
		assertEquals("C", CTabelas.CaracJurF1.lookup(0, "116", 2));
		assertEquals("", CTabelas.CaracJurF1.lookup(0, "119", 2));
		CTabelas.CaracJurF1.set_found(3, "agroexp");
		assertEquals("I", CTabelas.CaracJurF1.lookup(0, "117", 2));
		assertEquals("", CTabelas.CaracJurF1.lookup(0, "116", 2));
	}

	@Test
	public void populateComboBoxSeleccionaPorCodigoOuDescricao()
	{	JComboBox c = new JComboBox();
		CTabelas.ConcelhosF1.clear_filter();
		// The combo gets a leading blank item plus one item per view row, and the populating flag
		// is false again afterwards. The selection is found by code (1106 gives Lisboa) or by
		// description, and calling with no value selects the blank.
		CTabelas.ConcelhosF1._populateComboBox(c, "1106");
		assertFalse(CTabela.populating);
		assertEquals(CTabelas.ConcelhosF1.data_table.size() + 1, c.getItemCount());
		assertEquals("", c.getItemAt(0));
		assertEquals("Lisboa", c.getSelectedItem());
		CTabelas.ConcelhosF1._populateComboBox(c, "Porto");
		assertEquals("Porto", c.getSelectedItem());
		CTabelas.ConcelhosF1._populateComboBox(c);
		assertEquals("", c.getSelectedItem());
	}

	@Test
	public void ficheirosTemAsColunasPedidas()
	{	String[] min = { "ActivAgro:3", "AreaProd:3", "AreasFunc:2", "Balanco:4", "Cae:2", "CaracJur:4", "CertQual:1",
			"ComAgro:4", "Componente:3", "Concelhos:6", "ContFormacao:2", "DR:4", "DR_Agr:4", "DR_Ind:4", "DespAgr:4",
			"DespInd:3", "Distritos:2", "Doc1:7", "Doc2:7", "Doc3:7", "ElegNorm:7", "ElegProj:7", "ElegProm:7",
			"FinancAgr:5", "FinancInd:5", "Freguesias:3", "GenEsp:2", "NUTS_II:2", "NUTS_III:2", "Natureza:2", "Pais:2",
			"RentAgr:4", "SectActForm:2", "SectAgro:2", "SectLocal:2", "Sectores:4", "TipoExp:2", "TipoPart:2",
			"Tipologia:3", "UniCMPC:2", "UniExp:2", "UniInd:2", "Variacoes_1:4", "Variacoes_2:4", "estadocivil:2" };
		for (String s : min)
		{	String[] p = s.split(":");
			CTabela t = CTabelas.get(p[0]);
			assertTrue(p[0], t.linhas.size() > 0);
			for (Object o : t.linhas) assertTrue(p[0], ((String[])o).length >= Integer.parseInt(p[1]));
		}
	}
}
