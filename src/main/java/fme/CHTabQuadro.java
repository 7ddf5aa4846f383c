/*
 * Handler of the fixed-row grids ("quadros"): per row, whether it can be edited and the formula
 * that autocalc uses to fill it (null = none).
 */
package fme;

class CHTabQuadro extends CHTabHandler {
    boolean[] row_editable = null;
    String[] row_autocalc = null;

    // uma entrada por linha actual: todas editáveis, sem fórmula
    void start_rows() {
        int n = tab.dados.size();
        row_editable = new boolean[n];
        row_autocalc = new String[n];
        for (int i = 0; i < n; i++) row_editable[i] = true;
    }
}
