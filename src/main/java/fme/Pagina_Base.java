/*
 * What every page of the form does: print itself, clear its data and validate it.
 */
package fme;

import java.awt.print.Printable;

interface Pagina_Base extends Printable {
    void print_page();

    void clear_page();

    CHValid_Grp validar_pg();
}
