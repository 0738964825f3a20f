/*
 * Formats an int as a whole number with the default locale's rules but '.' as the grouping
 * separator, so 1234567 becomes "1.234.567".
 */
package com.selbezo.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class Format {

    public static String formatInteger(int value)
    {
        DecimalFormatSymbols customSymbol =  new DecimalFormatSymbols(Locale.getDefault());
        customSymbol.setGroupingSeparator('.');

        NumberFormat numberFormat = DecimalFormat.getIntegerInstance(Locale.getDefault());
        ((DecimalFormat)numberFormat).setDecimalFormatSymbols(customSymbol);
        return numberFormat.format(value);
    }
}
