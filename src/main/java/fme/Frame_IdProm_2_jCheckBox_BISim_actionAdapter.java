/*
 * Action of the "Sim" box of the interim balance question (Frame_IdProm_2): the financial autonomy
 * summary is taken from the balance sheet's interim column (CBData.Balanco.on_updateBal(true)).
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_IdProm_2_jCheckBox_BISim_actionAdapter implements ActionListener {

    Frame_IdProm_2_jCheckBox_BISim_actionAdapter() {
    }

    public void actionPerformed(ActionEvent e) {
        // os registos só existem depois das páginas; sem a página Balanco não há balanço
        if (CBData.Balanco != null && CBData.Balanco.started)
            CBData.Balanco.on_updateBal(true);
    }
}
