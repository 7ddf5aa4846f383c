/*
 * Click on the "Apagar Linha" button of Frame_Vendas: hands the event on to the page's
 * jButton_VendasDel_mouseClicked.
 */
package fme;

class Frame_Vendas_jButton_VendasDel_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame_Vendas adaptee;

    Frame_Vendas_jButton_VendasDel_mouseAdapter(Frame_Vendas adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jButton_VendasDel_mouseClicked(e);
    }
}
