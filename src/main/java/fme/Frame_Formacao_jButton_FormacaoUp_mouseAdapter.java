/*
 * Click on the "Trocar Linhas" button of Frame_Formacao: hands the event on to the page's
 * jButton_FormacaoUp_mouseClicked.
 */
package fme;

class Frame_Formacao_jButton_FormacaoUp_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame_Formacao adaptee;

    Frame_Formacao_jButton_FormacaoUp_mouseAdapter(Frame_Formacao adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jButton_FormacaoUp_mouseClicked(e);
    }
}
