/*
 * Normalizes user-entered phone numbers to a "+86" form and checks them. formatPhone strips a
 * leading "+86", "+" and "0", rebuilds the number with formatNumberWithCountryCode and accepts
 * only results 12 to 14 characters long; formatUser builds a display string from that result.
 * checkPhone validates a number given without country code through libphonenumber for region CN.
 */
package com.cmcc.greenpepper.login;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.zenrimex.domain.utils.StringUtils;
import com.cyvabex.ui.MtcUtils;

import javax.inject.Inject;

class PhonePasswordMapper {

    private static final String COUNTRY_CODE = "+86";

    @Inject
    PhonePasswordMapper() {

    }

    /**
     * Example: "+8613812345678" loses "+86", is rebuilt as "+8613812345678" (14 characters) and
     * returned; empty input or a result outside the length window gives null.
     */
    String formatPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return null;
        }
        if (phone.startsWith(COUNTRY_CODE)) {
            phone = phone.substring(COUNTRY_CODE.length());
        }
        if (phone.startsWith("+")) {
            phone = phone.substring(1);
        }
        // Each prefix is removed at most once, in this order; for "0086…" only the first "0" goes
        // here.
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }

        phone = formatNumberWithCountryCode(COUNTRY_CODE, phone);
        final int length = phone.length();
        int countryCodeLength = COUNTRY_CODE.length();
        // 验证过滤明显太短的号码
        if (length < countryCodeLength + 5) {
            return null;
        }
        // 只有长度在[12,14]范围内的号码得以通过
        if (length < 12 || length > 14) {
            return null;
        }
        return phone;
    }

    /**
     * 转换显示用户可直接阅读的号码
     *
     * @param msisdn 手机号，可带 country code
     * @return user id
     */
    String formatUser(String msisdn) {
        if (StringUtils.isEmpty(msisdn)) {
            return null;
        }
        // Input starting with "+86" skips formatPhone and its length checks. Example:
        // "13812345678" becomes "+8613812345678", whose first three characters are replaced,
        // giving "+86)13812345678".
        final String formatted = msisdn.startsWith(COUNTRY_CODE) ? msisdn : formatPhone(msisdn);

        return formatted == null ? null : ("+86)" + formatted.substring(COUNTRY_CODE.length()));
    }

    boolean checkPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return false;
        }
        // Expects the number without country code, since "+86" is always prepended before parsing
        // for region CN; the number must be both possible and valid, and a parse failure also
        // gives false.
        String completePhone = COUNTRY_CODE + phone;
        try {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(completePhone, "CN");
            if (!phoneNumberUtil.isPossibleNumber(phoneNumber)) {
                return false;
            }
            if (!phoneNumberUtil.isValidNumber(phoneNumber)) {
                return false;
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    boolean checkPassword(String password) {

        return false;
    }

    private String formatNumberWithCountryCode(String defaultCountryCode, String number) {
        // Otherwise a leading "00" or "+" becomes "+", anything else gets "+" plus the code, a
        // leading "0" is skipped, and only dialable characters are copied, so spaces and dashes
        // drop out.
        if (number == null || (number.length() <= 4 && allDialable(number))) {
            return number;
        } else {
            String countryCode;
            if (TextUtils.isEmpty(defaultCountryCode)) {
                countryCode = "";
            } else if (defaultCountryCode.startsWith("+")) {
                countryCode = defaultCountryCode.substring(1);
            } else {
                countryCode = defaultCountryCode;
            }
            int pos = 0;
            StringBuilder builder = new StringBuilder();
            if (number.startsWith("00")) {
                builder.append("+");
                pos = 2;
            } else {
                if (number.startsWith("+")) {
                    builder.append("+");
                    pos = 1;
                } else if (countryCode.length() > 0) {
                    builder.append("+");
                    builder.append(countryCode);
                    // For code 1, the number's own leading 1 is not copied after it.
                    if ("1".equals(countryCode) && number.startsWith("1")) {
                        pos = 1;
                    }
                }
                if (number.startsWith("0")) {
                    pos = 1;
                }
            }

            while (pos < number.length()) {
                char ch = number.charAt(pos);
                if (PhoneNumberUtils.isDialable(ch)) {
                    builder.append(ch);
                }
                ++pos;
            }
            number = builder.toString();
            // Collapses a doubled code when MtcUtils.isValidNumber rejects the number: "086138…"
            // becomes "+8686138…" above and is cut back to "+86138…".
            if (!MtcUtils.isValidNumber(number) && number.startsWith("+" + countryCode + countryCode)) {
                number = "+" + number.substring(countryCode.length() + 1);
            }
            return number;
        }
    }

    private boolean allDialable(String number) {
        if (number == null) {
            return false;
        } else {
            int pos = 0;
            while (pos < number.length()) {
                char ch = number.charAt(pos);
                if (!PhoneNumberUtils.isDialable(ch)) {
                    return false;
                }
                ++pos;
            }
        }
        return true;
    }
}
