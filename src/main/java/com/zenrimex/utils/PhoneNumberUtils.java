package com.zenrimex.utils;

/**
 * Adds and removes the country code of phone numbers, e.g. "+8613912345678" and "13912345678".
 */
public class PhoneNumberUtils {
    private static final String COUNTRY_CODE = "+86";

    /**
     * Numbers without the "+86" prefix, and null, come back unchanged.
     */
    public static String removePhoneCountryCode(String phone) {
        return phone != null && phone.startsWith(COUNTRY_CODE) ? phone.substring(COUNTRY_CODE.length()) : phone;
    }

    /**
     * Keeps a number's own "+" or "00" prefix; otherwise drops one leading 0 and prepends the code
     * (with or without its "+"). Characters that are not dialable are removed.
     */
    public static String formatNumberWithCountryCode(String countryCode, String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[^0-9+*#]", "");
        if (digits.startsWith("+")) {
            return digits;
        }
        if (digits.startsWith("00")) {
            return "+" + digits.substring(2);
        }
        return "+" + countryCode.replace("+", "") + (digits.startsWith("0") ? digits.substring(1) : digits);
    }
}
