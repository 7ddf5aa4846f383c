/*
 * The table of the farm's other holdings, named by FilteredCellEditor; this program has no page
 * for it, so it is never started and has no combo to filter.
 */
package fme;

class CBTabela_RestoAgr extends CBTabela {
    // nunca iniciada: a lista fica como está
    void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row) {
    }

    void _filter_populate_actividades(SteppedComboBox cboFiltered, int row) {
    }
}
