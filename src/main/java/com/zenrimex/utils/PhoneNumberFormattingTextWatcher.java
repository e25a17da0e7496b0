/*
 * Reformats a phone number in an editable field as the user types, using libphonenumber's
 * AsYouTypeFormatter for a fixed region. After each edit, afterTextChanged feeds every digit
 * through reformat, replaces the whole text with the result, and moves the cursor to the
 * formatter's remembered position. For regions in the zero list, a leading '0' is fed first and
 * stripped afterwards, and the cursor is moved back by one to match. The mSelfChange flag keeps
 * the replacement from triggering formatting again.
 */
package com.zenrimex.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class PhoneNumberFormattingTextWatcher implements TextWatcher {
    /**
     * Regions whose input is formatted with a leading '0' pad, as checked by needZeroBeforeFormat.
     */
    private static final String[] COUNTRY_FORMAT_ZERO_ARRAY = {"GB", "SA", "AE", "BR",
            "IN", "FR", "VN", "TH", "IQ", "IT", "DE", "KR", "PK", "TW", "NL", "GG", "IM", "JE",};
    private boolean mSelfChange = false;
    private AsYouTypeFormatter mFormatter;
    private String mCountryCode;

    public PhoneNumberFormattingTextWatcher(String countryCode) {
        if (countryCode == null) {
            throw new IllegalArgumentException();
        }

        mFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode);
        mCountryCode = countryCode;
    }

    public PhoneNumberFormattingTextWatcher() {
        // Falls back to the default locale's country as the region code.
        this(Locale.getDefault().getCountry());
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }

    public synchronized void afterTextChanged(Editable s) {
        if (mSelfChange) {
            // Our own reformatting results in a change we shouldn't respond to.
            return;
        }

        // A null result means the text held no digits, so it is left untouched.
        String formatted = reformat(s, Selection.getSelectionEnd(s));
        if (formatted != null) {
            mSelfChange = true;
            int rememberedPos = mFormatter.getRememberedPosition();
            // account for the padded zero that was stripped from the result
            if (needZeroBeforeFormat(mCountryCode)) {
                rememberedPos--;
            }
            s.replace(0, s.length(), formatted, 0, formatted.length());
            if (rememberedPos >= 0) {
                Selection.setSelection(s, rememberedPos);
            }

            mSelfChange = false;
        }
    }

    private String reformat(CharSequence s, int cursor) {
        String result = null;
        mFormatter.clear();
        boolean needZero = needZeroBeforeFormat(mCountryCode);

        // Find the index of the last digit before the current cursor position.
        int cursorIndex = cursor - 1;
        while (cursorIndex >= 0 && !isDigit(s.charAt(cursorIndex))) {
            cursorIndex--;
        }

        if (needZero) {
            // The pad's return value is discarded, so result stays null if the text has no digits.
            mFormatter.inputDigit('0'); // pad with zero;
        }

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (isDigit(c)) {
                if (i == cursorIndex) {
                    result = mFormatter.inputDigitAndRememberPosition(c);
                } else {
                    result = mFormatter.inputDigit(c);
                }
            }
        }

        if (!TextUtils.isEmpty(result)) {
            // Remove pad zero
            if (needZero) {
                // Strips the first character, which is the pad digit.
                result = result.substring(1);
            }
            // Remove redundant tail
            if(result.endsWith(" ")) {
                result = result.substring(0, result.length()-1);
            }
        }

        return result;
    }

    /**
     * Exact, case-sensitive match against the zero list.
     */
    public static boolean needZeroBeforeFormat(String countryCode) {
        for (int i = 0; i < COUNTRY_FORMAT_ZERO_ARRAY.length; i++) {
            if (TextUtils.equals(COUNTRY_FORMAT_ZERO_ARRAY[i], countryCode)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

}
