/*
 * Page of the farm operation's financing structure: the page of the industrial one over the
 * fixed-row grid of CBData.FinancAgr, under the names CBTabela_FinancAgr asks for.
 */
package fme;

import javax.swing.JScrollPane;

public class Frame_FinancAgr extends Frame_Financ {
  private static final long serialVersionUID = 1L;

  CBTabela tabela() {
    return CBData.FinancAgr;
  }

  public JScrollPane getJScrollPane_FinancAgr() {
    return getJScrollPane_Financ();
  }

  public JTable_Tip getJTable_FinancAgr() {
    return getJTable_Financ();
  }
}
