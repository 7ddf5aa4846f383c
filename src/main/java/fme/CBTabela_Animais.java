/*
 * The table of the farm's animals, named by CBTabela_LocalAgr and FilteredCellEditor; this
 * program has no page for it, so it is never started: no list of locations to refill and no combo
 * to filter.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_Animais extends CBTabela {
    JComboBox cboEstabs = null;

    // nunca iniciada: a lista fica como está
    void _filter_populate_racas(SteppedComboBox cboFiltered, int row) {
    }

    void _filter_populate_actividades(SteppedComboBox cboFiltered, int row) {
    }
}
