/*
 * Null-tolerant string helpers.
 */
package com.drabedex.android.erge.internal.util;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 0 when the text is null or not a number.
     */
    public static int toInt(String str) {
        try {
            // parseInt throws NumberFormatException for null, blank, spaced or out-of-int-range
            // text such as "3000000000", so each of these returns 0.
            return Integer.parseInt(str);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static int length(String str) {
        return str == null ? 0 : str.length();
    }
}
