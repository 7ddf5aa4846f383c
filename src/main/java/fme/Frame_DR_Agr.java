/*
 * Page of the forecast income statement of the farm operation: the page of the industrial one
 * over the fixed-row grid of CBData.DR_Agr.
 */
package fme;

public class Frame_DR_Agr extends Frame_DR_Ind {
  private static final long serialVersionUID = 1L;

  CBTabela tabela() {
    return CBData.DR_Agr;
  }
}
