/*
 * Stand-in for the two string helpers that the app's code calls from a vendor SDK that is not
 * served here.
 */
package com.tencent.open.utils;

public class Util {

    /**
     * True for a non-empty string of decimal digits.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
