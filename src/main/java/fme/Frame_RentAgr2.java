/*
 * Page of the farm operation's profitability: the year grid page of Frame_Variacoes_1 over
 * CBData.RentAgr (income, costs and results per year).
 */
package fme;

import javax.swing.JScrollPane;

public class Frame_RentAgr2 extends Frame_Variacoes_1 {
  private static final long serialVersionUID = 1L;

  String titulo_quadro() {
    return "Rentabilidade da Operação";
  }

  CBTabela tabela() {
    return CBData.RentAgr;
  }

  public JScrollPane getJScrollPane_RentAgr() {
    return getJScrollPane_Variacoes_1();
  }

  public JTable_Tip getJTable_RentAgr() {
    return getJTable_Variacoes_1();
  }
}
