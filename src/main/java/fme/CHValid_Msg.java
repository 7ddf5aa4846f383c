/*
 * One validation message: the field or key it refers to, its kind ('E' error, 'W' warning), its
 * text, and the table cell it points to (row/col, -1 when none).
 */
package fme;

class CHValid_Msg {
    String id;
    char kind = 'E';
    String text;
    int row = -1;
    int col = -1;

    CHValid_Msg(String id, String text) {
        this.id = id;
        this.text = text;
    }

    CHValid_Msg(String id, char kind, String text) {
        this(id, text);
        this.kind = kind;
    }

    CHValid_Msg(String id, String text, int row, int col) {
        this(id, text);
        this.row = row;
        this.col = col;
    }

    CHValid_Msg(TabError e) {
        this("incomplet", e.msg("Linha %L incompleta: %T - %o"), e.row, e.col);
    }

    // texto mostrado ao utilizador
    String getText() {
        return text.replace("%o", "Preenchimento obrigat\u00f3rio");
    }
}
