/*
 * Draws table header cells that can show several lines, using a list as the renderer. The
 * constructor styles it once with a grey raised bevel and centred 18-pixel rows. Each header cell
 * request splits the text into lines and loads them into the same shared list.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

class MultiLineHeaderRenderer extends JList implements TableCellRenderer
{
  static final long serialVersionUID = 0L;

  public MultiLineHeaderRenderer()
  {
    Color cinza=new Color(212, 208, 200);

        Border border = BorderFactory.createBevelBorder(BevelBorder.RAISED,
                                                   new Color(237, 236, 233),
                                                   new Color(212, 208, 200),
                                                   new Color(103, 101, 98),
                                                   new Color(212, 208, 200));
        setOpaque(true);
        setBackground(cinza);
        setBorder(border);

    // The default list cell renderer is a JLabel, which is why these casts hold; centring and the
    // 18-pixel height apply to every line.
    ListCellRenderer renderer = getCellRenderer();
    ((JLabel) renderer).setHorizontalAlignment(JLabel.CENTER);
    ((JLabel) renderer).setPreferredSize(new Dimension(((JLabel) renderer).getWidth(),18));
    setCellRenderer(renderer);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected, boolean hasFocus, int row, int column)
  {
    this.setFont(fmeFrame.letra_pequena);
    // A null header value becomes an empty string, which yields no lines and so an empty list.
    String str = (value == null) ? "" : value.toString();
    BufferedReader br = new BufferedReader(new StringReader(str));
    String line;
    Vector v = new Vector();
    try
    {
      // readLine splits on \n, \r or \r\n, so "Vendas\nTotal" shows as two centred rows.
      while ((line = br.readLine()) != null)
        v.addElement(line);
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }
    // Replaces the previous cell's lines, since one renderer instance serves every column.
    setListData(v);
    return this;
  }
}
