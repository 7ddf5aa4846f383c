/*
 * The table of the farm's sales, named by FilteredCellEditor; this program has no page for it, so
 * it is never started and has no combo to filter.
 */
package fme;

class CBTabela_VendasAgr extends CBTabela {
    // nunca iniciada: a lista fica como está
    void _filter_populate_sectores(SteppedComboBox cboFiltered, int row) {
    }

    void _filter_populate_actividades(SteppedComboBox cboFiltered, int row) {
    }

    void _filter_populate_qualidade(SteppedComboBox cboFiltered, int row) {
    }
}
