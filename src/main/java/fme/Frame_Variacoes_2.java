/*
 * Page of the yearly variations of costs against the pre-operation situation: the year grid page
 * of Frame_Variacoes_1 over CBData.Variacoes_2.
 */
package fme;

import javax.swing.JScrollPane;

public class Frame_Variacoes_2 extends Frame_Variacoes_1 {
  private static final long serialVersionUID = 1L;

  String titulo_quadro() {
    return "Variação dos Custos face à Situação Pré-Operação";
  }

  CBTabela tabela() {
    return CBData.Variacoes_2;
  }

  public JScrollPane getJScrollPane_Variacoes_2() {
    return getJScrollPane_Variacoes_1();
  }

  public JTable_Tip getJTable_Variacoes_2() {
    return getJTable_Variacoes_1();
  }
}
