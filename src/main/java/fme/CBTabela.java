/*
 * Base of the tables: rows of strings in storage form (dados, "" when empty) over a column model
 * (cols), shown in a page's JTable through a handler. Row operations of the page buttons, the
 * checks used by validar, the row sums of fixed-row grids (autocalc) and the table's rows in the
 * form file (one <Reg> per row).
 */
package fme;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import java.util.Vector;

class CBTabela extends CBRegisto {
    CHTabColModel[] cols;
    Vector<String[]> dados = new Vector<String[]>();
    int df_nlines = 0;
    int keyCol = -1;          // >= 0: linhas fixas, lidas do ficheiro pela chave desta coluna
    CHTabHandler handler = null;
    GroupableTableHeaderUI ui = null;

    private String[] reg = null;    // valores do <Reg> em leitura
    private int reg_n = 0;

    private String[] nova_linha() {
        String[] r = new String[cols.length];
        for (int i = 0; i < r.length; i++) r[i] = "";
        return r;
    }

    void init_dados(int n) {
        df_nlines = n;
        dados = new Vector<String[]>();
        for (int i = 0; i < n; i++) dados.addElement(nova_linha());
        actualizar(-1);
    }

    void init_handler(JTable t) {
        init_handler(new CHTabHandler(), t);
    }

    void init_handler(CHTabHandler h, JTable t) {
        if (t.isEditing()) t.getCellEditor().cancelCellEditing();
        handler = h;
        h.tab = this;
        h.j = t;
        h.width = t.getWidth();
        h.modelo = h.new Modelo();
        t.setModel(h.modelo);
        t.getTableHeader().setReorderingAllowed(false);

        // títulos: com <br> em várias linhas, salvo se o cabeçalho já tem os seus grupos
        boolean grupos = t.getTableHeader().getUI() instanceof GroupableTableHeaderUI;
        boolean br = false;
        for (int c = 0; c < cols.length; c++)
            if (cols[c].visible && cols[c].title != null && cols[c].title.indexOf("<br>") >= 0) br = true;
        MultiLineHeaderRenderer mh = (br && !grupos) ? new MultiLineHeaderRenderer() : null;
        for (int c = 0; c < cols.length; c++) {
            TableColumn tc = h.coluna(c);
            if (tc == null) continue;
            if (mh == null) tc.setHeaderValue(cols[c].col_name);
            else {
                tc.setHeaderValue(cols[c].title == null ? "" : cols[c].title.replace("<br>", "\n"));
                tc.setHeaderRenderer(mh);
            }
        }
    }

    // a JTable relê as linhas; sel = linha a seleccionar (-1 nenhuma)
    private void actualizar(int sel) {
        if (handler == null || handler.modelo == null) return;
        int c = handler.j.getSelectedColumn();
        handler.modelo.fireTableDataChanged();
        if (sel >= 0 && sel < dados.size() && handler.j.getColumnCount() > 0)
            handler.j.changeSelection(sel, c < 0 ? 0 : c, false, false);
    }

    private void repintar() {
        if (handler != null && handler.j != null) handler.j.repaint();
    }

    // depois de mudar a célula (colname, row) pela JTable; v = valor guardado
    void on_update(String colname, int row, String v) {}

    // a célula que o utilizador pode mudar na JTable
    boolean editavel(int row, int c) {
        if (!cols[c].editable) return false;
        if (!(handler instanceof CHTabQuadro)) return true;
        boolean[] re = ((CHTabQuadro) handler).row_editable;
        return re == null || row >= re.length || re[row];
    }

    // como o utilizador: as células das linhas de..ate-1 que ele pode mudar ficam vazias, depois
    // cada uma que tinha valor passa por on_update
    private void esvaziar(int de, int ate) {
        Vector<int[]> v = new Vector<int[]>();
        for (int i = de; i < ate; i++)
            for (int c = 0; c < cols.length; c++)
                if (editavel(i, c) && dados.elementAt(i)[c].length() > 0) {
                    dados.elementAt(i)[c] = "";
                    v.addElement(new int[] { i, c });
                }
        for (int k = 0; k < v.size(); k++) on_update(cols[v.elementAt(k)[1]].name, v.elementAt(k)[0], "");
    }

    // os anos das colunas mudaram (on_update_limites): a tabela refaz o que delas depende, como numa
    // edição da primeira célula com valor (editável, ou escondida pelos anos: fora da página e do ficheiro)
    void on_update_anos() {
        if (!started) return;
        for (int i = 0; i < dados.size(); i++)
            for (int c = 0; c < cols.length; c++) {
                String v = dados.elementAt(i)[c];
                if (v.length() > 0 && (cols[c].editable || (!cols[c].visible && !cols[c].xml))) {
                    on_update(cols[c].name, i, v);
                    return;
                }
            }
    }

    //------------------------------------------------------------------------------
    // Botões das linhas
    private int linha_sel() {
        if (handler == null || handler.j == null) return -1;
        handler.stop_editing();
        int n = handler.j.getSelectedRow();
        return n < dados.size() ? n : -1;
    }

    boolean on_add_row() {
        if (handler != null) handler.stop_editing();
        dados.addElement(nova_linha());
        actualizar(dados.size() - 1);
        return true;
    }

    boolean on_ins_row() {
        int n = linha_sel();
        if (n < 0) return false;
        dados.insertElementAt(nova_linha(), n);
        actualizar(n);
        return true;
    }

    boolean on_del_row() {
        int n = linha_sel();
        if (n < 0) return false;
        esvaziar(n, n + 1);
        dados.removeElementAt(n);
        while (dados.size() < df_nlines) dados.addElement(nova_linha());
        actualizar(Math.min(n, dados.size() - 1));
        return true;
    }

    boolean on_up_row() {
        int n = linha_sel();
        if (n < 1) return false;
        String[] r = dados.elementAt(n);
        dados.setElementAt(dados.elementAt(n - 1), n);
        dados.setElementAt(r, n - 1);
        actualizar(n - 1);
        return true;
    }

    boolean on_copy_row() {
        int n = linha_sel();
        if (n < 0) return false;
        dados.insertElementAt(dados.elementAt(n).clone(), n + 1);
        actualizar(n);
        return true;
    }

    // números de ordem 1..n nas linhas preenchidas, "" nas vazias
    void numerar(int col) {
        int n = 0;
        for (int i = 0; i < dados.size(); i++)
            dados.elementAt(i)[col] = isRowEmpty(i) ? "" : Integer.toString(++n);
        repintar();
    }

    //------------------------------------------------------------------------------
    int getColIndex(String col) {
        for (int i = 0; i < cols.length; i++)
            if (cols[i].name.equals(col)) return i;
        return -1;
    }

    CHTabColModel getCol(String col) {
        int i = getColIndex(col);
        return i < 0 ? null : cols[i];
    }

    String getColValue(String col, int row) {
        return dados.elementAt(row)[getColIndex(col)];
    }

    // não chama on_update
    void setColValue(String col, int row, String v) {
        dados.elementAt(row)[getColIndex(col)] = v == null ? "" : v;
        repintar();
    }

    boolean isEmpty() {
        for (int i = 0; i < dados.size(); i++)
            if (!isRowEmpty(i)) return false;
        return true;
    }

    // só contam as colunas editáveis (não os números de ordem, rótulos, totais)
    boolean isRowEmpty(int row) {
        String[] r = dados.elementAt(row);
        for (int c = 0; c < cols.length; c++)
            if (cols[c].editable && r[c].length() > 0) return false;
        return true;
    }

    boolean isColEmpty(String col) {
        int c = getColIndex(col);
        for (int i = 0; i < dados.size(); i++)
            if (dados.elementAt(i)[c].length() > 0) return false;
        return true;
    }

    boolean isUnique(String col) {
        int c = getColIndex(col);
        for (int i = 0; i < dados.size(); i++) {
            String v = dados.elementAt(i)[c];
            if (v.length() == 0) continue;
            for (int k = i + 1; k < dados.size(); k++)
                if (v.equals(dados.elementAt(k)[c])) return false;
        }
        return true;
    }

    double getSum(String col) {
        int c = getColIndex(col);
        double s = 0;
        for (int i = 0; i < dados.size(); i++) s += _lib.to_double(dados.elementAt(i)[c]);
        return s;
    }

    // primeira falta da tabela
    TabError isIncomplet(String mask) {
        for (int i = 0; i < dados.size(); i++) {
            TabError[] e = isIncompletAll(i, mask);
            if (e != null) return e[0];
        }
        return null;
    }

    // mask, um carácter por coluna: 'R' preencher, 'N' deixar vazia, '-' (ou sem carácter) livre
    TabError[] isIncompletAll(int row, String mask) {
        if (isRowEmpty(row)) return null;
        String[] r = dados.elementAt(row);
        Vector<TabError> v = new Vector<TabError>();
        for (int c = 0; c < mask.length() && c < cols.length; c++) {
            char m = mask.charAt(c);
            if (m == 'R' && r[c].length() == 0) v.addElement(new TabError(row, c, this));
            if (m == 'N' && r[c].length() > 0) {
                TabError e = new TabError(row, c, this);
                e.tipo = 'N';
                v.addElement(e);
            }
        }
        if (v.size() == 0) return null;
        return v.toArray(new TabError[v.size()]);
    }

    // índices de prefix+"p", prefix+"1".."n", prefix+"c"
    int[] getVarIndex(int n, String prefix) {
        int[] ind = new int[n + 2];
        ind[0] = getColIndex(prefix + "p");
        for (int i = 1; i <= n; i++) ind[i] = getColIndex(prefix + i);
        ind[n + 1] = getColIndex(prefix + "c");
        return ind;
    }

    // por período (pré-operação, 1..varInd, cruzeiro): soma das linhas de quantidade x valor
    double[] getQuantValInd() {
        int[] q = getVarIndex(CBData.varInd, "quant_");
        int[] v = getVarIndex(CBData.varInd, "val_");
        double[] s = new double[CBData.varInd + 2];
        for (int i = 0; i < dados.size(); i++) {
            String[] r = dados.elementAt(i);
            for (int k = 0; k < s.length; k++) s[k] += _lib.to_double(r[q[k]]) * _lib.to_double(r[v[k]]);
        }
        return s;
    }

    // t: muda na coluna col as chaves velhas para as novas; uma chave que não está nas velhas foi
    // apagada e fica vazia; cada chave mudada passa por on_update de t, como escolhida pelo
    // utilizador (o que a linha tira dela segue-a); cbo: de novo a lista
    void update_key(CBTabela t, JComboBox cbo, CTabela list, int listCol, String col, String[] oldKeys, String[] newKeys) {
        if (t.started) {
            int c = t.getColIndex(col);
            for (int i = 0; i < t.dados.size(); i++) {
                String[] r = t.dados.elementAt(i);
                if (r[c].length() == 0) continue;
                String v = "";
                for (int k = 0; k < oldKeys.length; k++)
                    if (r[c].equals(oldKeys[k])) {
                        v = newKeys[k];
                        break;
                    }
                if (v.equals(r[c])) continue;
                r[c] = v;
                t.on_update(col, i, v);
            }
            t.repintar();
        }
        if (cbo != null) {
            CTabela.populating = true;
            cbo.removeAllItems();
            cbo.addItem("");
            for (int i = 0; i < list.data_table.size(); i++)
                cbo.addItem(((String[]) list.data_table.elementAt(i))[listCol]);
            CTabela.populating = false;
        }
    }

    //------------------------------------------------------------------------------
    // Somas das linhas com fórmula (CHTabQuadro.row_autocalc): "0+1+2", "11-17+20"

    // colunas de valores: sem disable_row_calc, com tipo ou editáveis (não códigos nem rótulos)
    private boolean de_valores(int c) {
        return !cols[c].disable_row_calc && (cols[c].type != null || cols[c].editable);
    }

    // termos com sinal, linha+1 (para distinguir -0)
    private int[] termos(String f) {
        Vector<Integer> v = new Vector<Integer>();
        int sinal = 1;
        String num = "";
        String s = f + "+";
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (Character.isDigit(ch)) num += ch;
            else if (ch == '+' || ch == '-') {
                if (num.length() > 0) v.addElement(Integer.valueOf(sinal * (Integer.parseInt(num) + 1)));
                num = "";
                sinal = ch == '-' ? -1 : 1;
            }
        }
        int[] t = new int[v.size()];
        for (int i = 0; i < t.length; i++) t[i] = v.elementAt(i).intValue();
        return t;
    }

    // "" quando todos os termos estão vazios; null quando um termo não é um número
    private String soma(int[] t, int c) {
        double s = 0;
        boolean vazio = true;
        for (int k = 0; k < t.length; k++) {
            int r = Math.abs(t[k]) - 1;
            if (r >= dados.size()) continue;
            String x = dados.elementAt(r)[c];
            if (x.length() == 0) continue;
            double d;
            try {
                d = Double.parseDouble(x);
            } catch (NumberFormatException e) {
                return null;
            }
            vazio = false;
            s += t[k] < 0 ? -d : d;
        }
        return vazio ? "" : _lib.to_string(s);
    }

    void autocalc() {
        if (!(handler instanceof CHTabQuadro)) return;
        String[] f = ((CHTabQuadro) handler).row_autocalc;
        if (f == null) return;
        int n = Math.min(f.length, dados.size());
        int[][] t = new int[n][];
        for (int i = 0; i < n; i++)
            if (f[i] != null) t[i] = termos(f[i]);
        // mais passagens enquanto algo muda: uma linha pode somar linhas de fórmula abaixo dela
        for (int passo = 0; passo <= n; passo++) {
            boolean mudou = false;
            for (int i = 0; i < n; i++) {
                if (t[i] == null) continue;
                String[] r = dados.elementAt(i);
                for (int c = 0; c < cols.length; c++) {
                    if (!de_valores(c)) continue;
                    String v = soma(t[i], c);
                    if (v == null || v.equals(r[c])) continue;
                    r[c] = v;
                    mudou = true;
                }
            }
            if (!mudou) break;
        }
        repintar();
    }

    // o que o utilizador pode mudar fica vazio, como se o apagasse; depois linhas dinâmicas: de novo
    // df_nlines linhas em branco; linhas fixas: só os valores
    public void clear() {
        if (!started) return;
        if (handler != null && handler.j != null && handler.j.isEditing()) handler.j.getCellEditor().cancelCellEditing();
        esvaziar(0, dados.size());
        if (keyCol < 0) {
            init_dados(df_nlines);
            return;
        }
        for (int i = 0; i < dados.size(); i++)
            for (int c = 0; c < cols.length; c++)
                if (de_valores(c)) dados.elementAt(i)[c] = "";
        autocalc();
        actualizar(-1);
    }

    //------------------------------------------------------------------------------
    // Ficheiro: <Reg><coluna>v</coluna>...</Reg> por linha, colunas com xml

    // texto a juntar à célula (col, row) no ficheiro, ignorado na leitura
    String on_xml(String col, int row, String v) {
        return "";
    }

    String on_xml_d(String col, CTabela t, String v) {
        if (v.length() == 0) return "";
        return "<" + col + "_d>" + _lib.xml_escape(t.lookup(0, v, 1)) + "</" + col + "_d>\n";
    }

    public String xmlPrint() {
        if (handler != null) handler.stop_editing();
        StringBuffer xml = new StringBuffer();
        for (int i = 0; i < dados.size(); i++) {
            if (keyCol < 0 && isRowEmpty(i)) continue;
            String[] r = dados.elementAt(i);
            xml.append("<Reg>\n");
            for (int c = 0; c < cols.length; c++) {
                if (!cols[c].xml) continue;
                xml.append("<" + cols[c].name + ">" + _lib.xml_escape(r[c]) + "</" + cols[c].name + ">\n");
                xml.append(on_xml(cols[c].name, i, r[c]));
            }
            xml.append("</Reg>\n");
        }
        return xml.toString();
    }

    public void xmlBegin(String path) {
        if (path.endsWith("/Reg")) reg = new String[cols.length];
        else if (path.endsWith("/" + tag)) reg_n = 0;
    }

    public void xmlValue(String path, String tag, String v) {
        if (reg == null) return;
        int c = getColIndex(tag);
        if (c >= 0 && cols[c].xml) reg[c] = v == null ? "" : v;
    }

    public void xmlEnd(String path) {
        if (reg == null || !path.endsWith("/Reg")) return;
        String[] lido = reg;
        reg = null;
        int n = -1;
        if (keyCol < 0) {
            n = reg_n++;
            while (dados.size() <= n) dados.addElement(nova_linha());
        } else if (lido[keyCol] != null) {
            for (int i = 0; i < dados.size() && n < 0; i++)
                if (dados.elementAt(i)[keyCol].equals(lido[keyCol])) n = i;
        }
        if (n < 0) return;
        String[] r = dados.elementAt(n);
        for (int c = 0; c < cols.length; c++)
            if (lido[c] != null) r[c] = lido[c];
        // cada coluna retoma o valor lido antes do seu on_update (um on_update anterior pode tê-la limpo)
        for (int c = 0; c < cols.length; c++)
            if (lido[c] != null) {
                r[c] = lido[c];
                on_update(cols[c].name, n, lido[c]);
            }
        autocalc();
        actualizar(-1);
    }
}
