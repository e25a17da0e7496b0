package com.zenrimex.domain.utils;

/**
 * Null-safe string checks shared by the domain and data layers.
 */
public class StringUtils {

    /**
     * @return true when the string is null or has no characters.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * @return true when both are null or both hold the same characters.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
