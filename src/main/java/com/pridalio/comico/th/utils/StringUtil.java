/*
 * Formats numbers for display with US-style separators: values below 1,000 get comma grouping, and
 * larger ones are scaled down to K, M or B with at most one decimal, rounded down.
 */
package com.pridalio.comico.th.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtil {
    private static DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
    private static DecimalFormat numberFormat;

    static {
        symbols.setGroupingSeparator(',');
        symbols.setDecimalSeparator('.');

        // Shared whole-number pattern with comma grouping, built once from the fixed symbols
        // above.
        numberFormat = new DecimalFormat("#,##0", symbols);
    }

    public static boolean isUrl(String url) {
        return ( url.startsWith("http://") || url.startsWith("https://") );
    }

    public static String intToString(int i) {
        // One optional decimal; with FLOOR rounding, 1,999 gives "1.9K" and not "2K".
        DecimalFormat nf = new DecimalFormat("#,##0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        nf.setRoundingMode(RoundingMode.FLOOR);

        // below 1,000 - comma
        if(i < 1_000) {
            // Negative values also land here, so -5000 gives "-5,000" and gets no suffix.
            return numberFormat.format(i);
        }
        // 1,000~999,999 - K
        else if(i < 1_000_000) {
            // valueOf(i, 3) moves the decimal point three places: 1,250 becomes 1.250 and prints
            // "1.2K", while 1,000 prints "1K" because the optional decimal is dropped.
            return nf.format(BigDecimal.valueOf(i, 3)) + "K";
        }
        // 1,000,000~999,999,999 - M
        else if(i < 1_000_000_000) {
            // 2,345,678 becomes 2.345678, which floors to "2.3M".
            return nf.format(BigDecimal.valueOf(i, 6)) + "M";
        }
        // 1,000,000,000 or more - B
        return nf.format(BigDecimal.valueOf(i, 9)) + "B";
    }
}
