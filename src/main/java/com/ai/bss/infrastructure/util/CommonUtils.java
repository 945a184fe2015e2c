package com.ai.bss.infrastructure.util;

public class CommonUtils {

    /**
     * True when the text is a whole number that fits in a long; false for "" and null.
     */
    public static boolean isInteger(String str) {
        try {
            // Text beyond the long range, such as twenty nines, also fails here.
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
