/*
 * Normalises phone numbers to one international form built on COUNTRY_CODE, and converts between
 * that form, a "phone" uri built by MtcUser, and a display string. formatPhone strips an existing
 * code, a plus sign or a leading zero, rebuilds the number through formatNumberWithCountryCode,
 * and keeps the result only if its length fits. formatUri and formatProfile both rely on
 * formatPhone. formatNumberWithCountryCode prefixes the code, keeps only dialable characters, and
 * asks libphonenumber whether it must undo a doubled code.
 */
package com.zenrimex.data.entity.mapper;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.utils.PhoneNumberUtils;
import com.cyvabex.cloud.lemon.MtcUser;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhoneAccountFormatter {
    public static final String COUNTRY_CODE = "+86";

    @Inject
    PhoneAccountFormatter() {
    }

    public String formatUri(String phone) {
        return MtcUser.Mtc_UserFormUriX("phone", formatPhone(phone));
    }

    public String formatPhoneFromUri(String uri) {
        return formatNumberWithCountryCode(COUNTRY_CODE, MtcUser.Mtc_UserGetId(uri));
    }

    /**
     * Returns the normalised number or null. Example: "13912345678" passes the three prefix checks
     * untouched, becomes "+8613912345678" (14 characters) and is accepted. By contrast, "0123"
     * loses its zero, comes back as "123" under the short-number rule, and is rejected as shorter
     * than 12. Accepted results are always 12 to 14 characters long.
     */
    public String formatPhone(String p) {
        String phone = p;
        String result = null;
        if (StringUtils.isEmpty(p)) {
            return result;
        }
        if (p.startsWith(COUNTRY_CODE)) {
            phone = p.substring(COUNTRY_CODE.length());
        }
        if (phone.startsWith("+")) {
            phone = phone.substring(1);
        }
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        phone = formatNumberWithCountryCode(COUNTRY_CODE, phone);
        final int mLen = phone.length();
        if (mLen >= COUNTRY_CODE.length() + 5 && mLen >= 12 && mLen <= 14) {
            result = phone;
        }
        return result;
    }

    /**
     * Example: "+8613912345678" becomes "+86)13912345678". Input that already starts with the code
     * is used as it is, while other input is first normalised by formatPhone, and null comes back
     * when that fails.
     */
    public String formatProfile(String msisdn) {
        if (StringUtils.isEmpty(msisdn)) {
            return null;
        }
        String phone = msisdn.startsWith(COUNTRY_CODE) ? msisdn : formatPhone(msisdn);
        return phone == null ? null : COUNTRY_CODE + ")" + phone.substring(COUNTRY_CODE.length());
    }

    public String formatPhoneWithoutCC(String account) {
        return PhoneNumberUtils.removePhoneCountryCode(account);
    }

    /**
     * Inputs of at most 4 characters, all dialable, are returned unchanged. Otherwise the output
     * starts with "+": a leading "00" or "+" counts as the international prefix and is skipped.
     * Failing that, the code without its "+" is prepended, and a leading "0" is skipped, as is a
     * leading "1" when the code is "1". After that, only dialable characters are copied.
     */
    private String formatNumberWithCountryCode(String cc, String number) {
        if (number == null) return null;
        if (number.length() <= 4 && allDialable(number)) return number;
        int idd = 0;
        if (TextUtils.isEmpty(cc)) {
            cc = "";
        } else if (cc.startsWith("+")) {
            cc = cc.substring(1);
        }
        StringBuilder sb = new StringBuilder();
        if (number.startsWith("00")) {
            sb.append("+");
            idd = 2;
        } else if (number.startsWith("+")) {
            sb.append("+");
            idd = 1;
        } else {
            if (cc.length() > 0) {
                sb.append("+").append(cc);
                if ("1".equals(cc) && number.startsWith("1")) {
                    // skip the leading 1 so the country code is not doubled
                    idd = 1;
                }
            }
            if (number.startsWith("0")) {
                idd = 1;
            }
        }

        for (int i = idd; i < number.length(); i++) {
            char c = number.charAt(i);
            if (android.telephony.PhoneNumberUtils.isDialable(c)) {
                sb.append(c);
            }
        }

        String result = sb.toString();
        // Undoes a doubled code: "8613912345678" first becomes "+868613912345678", and if
        // libphonenumber rejects that, the repeated "86" is cut, giving "+8613912345678".
        if (!isValidNumber(result) && result.startsWith("+" + cc + cc)) {
            result = "+" + result.substring(cc.length() + 1);
        }

        return result;
    }

    /**
     * Null gives false, while an empty string gives true because the loop never runs.
     */
    private boolean allDialable(String str) {
        if (str == null) return false;
        for (int i = 0; i < str.length(); i++) {
            if (!android.telephony.PhoneNumberUtils.isDialable(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses with a null default region, so only numbers that start with "+" can be parsed; any
     * exception is printed and the number counts as invalid.
     */
    private boolean isValidNumber(String number) {
        boolean isValid = false;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, null);
            // only fully complete valid phone numbers
            isValid = phoneUtil.isValidNumber(phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }
}
