package com.zenrimex.cyvabex.contact;

import com.zenrimex.model.ExpectantBean;
import com.zenrimex.utils.PhoneNumberUtils;

/**
 * Phone number and contact search helpers of the contact screens.
 */
public class Utils {
    private static final String COUNTRY_CODE = "+86";

    /**
     * The number in international form, with the default country code when it has none.
     */
    public static String formatNumber(String number) {
        return formatNumberWithCountryCode(COUNTRY_CODE, number);
    }

    public static String formatNumberWithCountryCode(String countryCode, String number) {
        return PhoneNumberUtils.formatNumberWithCountryCode(countryCode, number);
    }

    /**
     * True when the contact's name contains the lower-case key, or its number contains it.
     */
    public static boolean isMatch(ExpectantBean bean, String lowerCaseKey) {
        return (bean.getName() != null && bean.getName().toLowerCase().contains(lowerCaseKey))
                || (bean.getAccountId() != null && bean.getAccountId().contains(lowerCaseKey));
    }
}
