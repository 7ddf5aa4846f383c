/*
 * Click on the "Inserir Linha" button of Frame_Formacao: hands the event on to the page's
 * jButton_FormacaoIns_mouseClicked.
 */
package fme;

class Frame_Formacao_jButton_FormacaoIns_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame_Formacao adaptee;

    Frame_Formacao_jButton_FormacaoIns_mouseAdapter(Frame_Formacao adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jButton_FormacaoIns_mouseClicked(e);
    }
}
