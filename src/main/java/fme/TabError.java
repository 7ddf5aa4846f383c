/*
 * A cell that breaks a table's mask: its row and column, the text that names the column (%T) and
 * whether it is missing ('R') or must be left empty ('N').
 */
package fme;

class TabError {
    int row;
    int col;
    String titulo;
    char tipo = 'R';

    TabError(int row, int col, CBTabela t) {
        this.row = row;
        this.col = col;
        CHTabColModel m = t.cols[col];
        titulo = (m.title != null ? m.title : m.name).replace("\u00ad<br>", "").replace("<br>", " ");
    }

    TabError(int row, int col, String text) {
        this.row = row;
        this.col = col;
        titulo = text;
    }

    // %L = número da linha, %T = coluna; %o fica para CHValid_Msg
    String msg(String fmt) {
        return fmt.replace("%L", Integer.toString(row + 1)).replace("%T", titulo);
    }

    // o segundo texto serve a coluna que devia estar vazia ('N')
    String msg(String fmtMissing, String fmtForbidden) {
        return msg(tipo == 'N' ? fmtForbidden : fmtMissing);
    }
}
