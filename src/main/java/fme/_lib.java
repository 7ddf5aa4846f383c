/*
 * Static helpers: conversion of storage strings to numbers and back, rounding, the display format
 * of amounts in messages, the number check of the numeric types, the print header and page label
 * of a page, and escaping of XML text.
 */
package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

class _lib {
    // "" conta como zero
    static double to_double(String s) {
        if (s.trim().length() == 0) return 0;
        return Double.parseDouble(s);
    }

    static double round(double x) {
        return round(x, 2);
    }

    // arredonda a n casas decimais, metade para cima, sobre o número como é escrito
    static double round(double x, int n) {
        return new BigDecimal(Double.toString(x)).setScale(n, RoundingMode.HALF_UP).doubleValue();
    }

    static String to_format(double x) {
        return new DecimalFormat("#,##0.00").format(round(x));
    }

    // forma de armazenamento: sem expoente, sem ".0" final, no máximo 10 casas decimais
    static String to_string(double x) {
        BigDecimal b = new BigDecimal(Double.toString(x)).setScale(10, RoundingMode.HALF_UP);
        return b.stripTrailingZeros().toPlainString();
    }

    // o texto todo é um número: '-' opcional, dígitos (agrupados de 3 em 3 se houver separador de
    // milhares) e parte decimal opcional
    static boolean is_value(String t, char dec, char group) {
        String g = Pattern.quote(String.valueOf(group));
        String d = Pattern.quote(String.valueOf(dec));
        return t.matches("-?((\\d{1,3}(" + g + "\\d{3})+|\\d+)(" + d + "\\d*)?|" + d + "\\d+)");
    }

    static String get_titulo(String caption) {
        return caption.trim();
    }

    static String get_pagina(String caption) {
        return "P\u00e1gina: " + caption.trim();
    }

    static String xml_escape(String s) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '&') b.append("&amp;");
            else if (c == '<') b.append("&lt;");
            else if (c == '>') b.append("&gt;");
            else if (c == '"') b.append("&quot;");
            else b.append(c);
        }
        return b.toString();
    }
}
