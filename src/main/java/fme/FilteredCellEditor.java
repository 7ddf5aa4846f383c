/*
 * Combo-box cell editor that, each time a cell starts editing, lets the matching data object
 * narrow the combo's choices for that row. The lookup table's name prefix and the JTable's name
 * together pick one filtering method on a CBData member. That method receives the editor combo and
 * the row index, and pairs that match nothing get the combo unchanged.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class FilteredCellEditor extends DefaultCellEditor
{
	/**
	 * The lookup table of the edited column; only its name is read, to choose the filter.
	 */
	CTabela tabela=null;

	FilteredCellEditor(JComboBox jc,CTabela tabela)
	{
		super(jc);
		this.tabela=tabela;
	}

	public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column)
	{
		// The superclass runs first and puts the cell value into the combo before any filter
		// method sees it. For a combo editor it returns the combo itself.
		Component c=super.getTableCellEditorComponent(table,value,isSelected,row,column);
		// Each matching branch casts to SteppedComboBox, so the combo passed to the constructor
		// must be one for any column that matches here.
		if(this.tabela.name.startsWith("Freguesias"))
		{
			// Table names are compared exactly, so renaming a table component quietly skips its
			// filter.
			if(table.getName().equals("LocalInd_Tabela")) CBData.LocalInd._filter_populate_freguesias((SteppedComboBox)c,row);
			if(table.getName().equals("LocalAgr")) CBData.LocalAgr._filter_populate_freguesias((SteppedComboBox)c,row);
			if(table.getName().equals("RestoAgr")) CBData.RestoAgr._filter_populate_freguesias((SteppedComboBox)c,row);
		}
		if(this.tabela.name.startsWith("GenEsp"))
		{
			if(table.getName().equals("QInvAgr")) CBData.QInvAgr._filter_populate_aplic((SteppedComboBox)c,row);
		}
		if(this.tabela.name.startsWith("RacaAnim"))
		{
			if(table.getName().equals("Animais")) CBData.Animais._filter_populate_racas((SteppedComboBox)c,row);
		}
		if(this.tabela.name.startsWith("SectAgro"))
		{
			if(table.getName().equals("ProdAgr")) CBData.ProdAgr._filter_populate_sectores((SteppedComboBox)c,row);
			if(table.getName().equals("VendasAgr")) CBData.VendasAgr._filter_populate_sectores((SteppedComboBox)c,row);
			if(table.getName().equals("SubsidAgr")) CBData.SubsidAgr._filter_populate_sectores((SteppedComboBox)c,row);
			if(table.getName().equals("CustosAgr")) CBData.CustosAgr._filter_populate_sectores((SteppedComboBox)c,row);
		}
		if(this.tabela.name.startsWith("ActivAgro"))
		{
			if(table.getName().equals("LocalAgr")) CBData.LocalAgr._filter_populate_actividades((SteppedComboBox)c,row);
			if(table.getName().equals("Animais")) CBData.Animais._filter_populate_actividades((SteppedComboBox)c,row);
			if(table.getName().equals("RestoAgr")) CBData.RestoAgr._filter_populate_actividades((SteppedComboBox)c,row);
			if(table.getName().equals("ProdAgr")) CBData.ProdAgr._filter_populate_actividades((SteppedComboBox)c,row);
			if(table.getName().equals("VendasAgr")) CBData.VendasAgr._filter_populate_actividades((SteppedComboBox)c,row);
			if(table.getName().equals("SubsidAgr")) CBData.SubsidAgr._filter_populate_actividades((SteppedComboBox)c,row);
			if(table.getName().equals("CustosAgr")) CBData.CustosAgr._filter_populate_actividades((SteppedComboBox)c,row);
		}
		if(this.tabela.name.startsWith("CertQual"))
		{
			if(table.getName().equals("ProdAgr")) CBData.ProdAgr._filter_populate_qualidade((SteppedComboBox)c,row);
			if(table.getName().equals("VendasAgr")) CBData.VendasAgr._filter_populate_qualidade((SteppedComboBox)c,row);
			if(table.getName().equals("SubsidAgr")) CBData.SubsidAgr._filter_populate_qualidade((SteppedComboBox)c,row);
			if(table.getName().equals("CustosAgr")) CBData.CustosAgr._filter_populate_qualidade((SteppedComboBox)c,row);
		}
		if(this.tabela.name.startsWith("DespInd"))
		{
			// Here any table whose name begins with QInv uses the same filter on CBData.QInv.
			if(table.getName().startsWith("QInv")) CBData.QInv._filter_populate_classe((SteppedComboBox)c,row);
		}
		if(this.tabela.name.startsWith("Componente"))
		{
			if(table.getName().startsWith("QInv")) CBData.QInv._filter_populate_componente((SteppedComboBox)c,row);
		}
		if(this.tabela.name.startsWith("AreaProd"))
		{
			if(table.getName().equals("CInstaladas_Tabela")) CBData.CInstaladas._filter_populate_area((SteppedComboBox)c,row);
		}

		return c;
	}
}
