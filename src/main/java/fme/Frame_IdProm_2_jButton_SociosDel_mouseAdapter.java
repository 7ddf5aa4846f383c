/*
 * Click on the "Apagar Linha" button of Frame_IdProm_2: hands the event on to the page's
 * jButton_SociosDel_mouseClicked.
 */
package fme;

class Frame_IdProm_2_jButton_SociosDel_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame_IdProm_2 adaptee;

    Frame_IdProm_2_jButton_SociosDel_mouseAdapter(Frame_IdProm_2 adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jButton_SociosDel_mouseClicked(e);
    }
}
