/*
 * The table of the farm's land parcels, read by CBTabela_LocalAgr; this program has no page for it,
 * so it is never started and has no rows. It keeps the columns LocalAgr.validar looks up
 * (n_parcela, n_estab, area) and the list of locations LocalAgr.numerar refills (none here).
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_Parcelas extends CBTabela {
    JComboBox cboEstabs = null;

    CBTabela_Parcelas() {
        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("n_parcela", null, true, true, true, null);
        cols[1] = new CHTabColModel("n_estab", null, true, true, true, null);
        cols[2] = new CHTabColModel("area", null, true, true, true, null);
    }
}
