/*
 * Click on the "Inserir Linha" button of Frame_Projecto: hands the event on to the page's
 * jButton_PromLocalIns_mouseClicked.
 */
package fme;

class Frame_Projecto_jButton_PromLocalIns_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame_Projecto adaptee;

    Frame_Projecto_jButton_PromLocalIns_mouseAdapter(Frame_Projecto adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jButton_PromLocalIns_mouseClicked(e);
    }
}
