/*
 * Page of the forecast income statement of the industrial operation: the year grid page of
 * Frame_Variacoes_1 over CBData.DR_Ind (Frame_DR_Agr: CBData.DR_Agr).
 */
package fme;

import javax.swing.JScrollPane;

public class Frame_DR_Ind extends Frame_Variacoes_1 {
  private static final long serialVersionUID = 1L;

  String titulo_quadro() {
    return "Demonstração de Resultados Previsional";
  }

  CBTabela tabela() {
    return CBData.DR_Ind;
  }

  public JScrollPane getJScrollPane_DR() {
    return getJScrollPane_Variacoes_1();
  }

  public JTable_Tip getJTable_DR() {
    return getJTable_Variacoes_1();
  }
}
