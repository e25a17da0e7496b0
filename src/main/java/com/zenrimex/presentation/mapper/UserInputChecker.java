/*
 * Validates sign-up and sign-in form fields: phone numbers are checked with libphonenumber as
 * mainland-China numbers, passwords by length, and the other fields only for being non-empty. It
 * holds no state, so one instance can serve every caller.
 */
package com.zenrimex.presentation.mapper;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.zenrimex.domain.utils.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserInputChecker {
    private static final String CUR_REGION = "CN";
    private static final String REGION_CODE = "+86";

    @Inject
    UserInputChecker() {

    }

    public boolean checkPhone(String phone) {
        boolean isPhoneValid = false;
        if (!StringUtils.isEmpty(phone)) {
            // Prepending "+86" makes the input an international number, e.g. "12345" is parsed as
            // "+8612345", so the country comes from this prefix rather than from the CN default
            // region passed to parse.
            String phone_new = REGION_CODE + phone;
            try {
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber proto = phoneNumberUtil.parse(phone_new, CUR_REGION);
                // isPossibleNumber is the coarse length check and isValidNumber the full pattern
                // check; both must pass for true.
                if (phoneNumberUtil.isPossibleNumber(proto)) {
                    if (phoneNumberUtil.isValidNumber(proto)) {
                        isPhoneValid = true;
                    }
                }
            } catch (NumberParseException e) {
                // Unparseable input is only logged, and the method still returns false.
                e.printStackTrace();
            }
        }

        return isPhoneValid;
    }

    public boolean checkPassword(String password) {
        // Both bounds are inclusive: 8 and 16 characters pass, 7 and 17 fail; length counts UTF-16
        // units, not visible characters.
        return !StringUtils.isEmpty(password) && password.length() >= 8 && password.length() <= 16;
    }

    public boolean checkSignInPassword(String password) {
        return !StringUtils.isEmpty(password);
    }

    public boolean checkNickname(String nickname) {
        return !StringUtils.isEmpty(nickname);
    }
}
