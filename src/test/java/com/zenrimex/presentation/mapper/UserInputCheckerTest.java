/*
 * Checks UserInputChecker's rules at their boundaries: phone numbers, sign-up and sign-in
 * passwords, and nicknames.
 */
package com.zenrimex.presentation.mapper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-in and sign-up input rules, through the checker as the Dagger graph provides it to the presenters.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInputCheckerTest {

    private final UserInputChecker mChecker = UserInputChecker_Factory.create().get();

    @Test
    public void phoneMustBeAValidChinaMobileNumber() {
        assertTrue(mChecker.checkPhone("13800138000"));
        // Eleven digits are not enough on their own: this number is rejected, as are seven digits
        // and the empty string.
        assertFalse(mChecker.checkPhone("12345678901"));
        assertFalse(mChecker.checkPhone("1380013"));
        assertFalse(mChecker.checkPhone(""));
    }

    @Test
    public void signUpPasswordHasEightToSixteenCharacters() {
        // Lengths 7 and 17 fail while 8 and 16 pass, so both bounds are inclusive.
        assertFalse(mChecker.checkPassword("1234567"));
        assertTrue(mChecker.checkPassword("12345678"));
        assertTrue(mChecker.checkPassword("1234567890123456"));
        assertFalse(mChecker.checkPassword("12345678901234567"));
        // The sign-in check accepts a single character but not the empty string.
        assertTrue(mChecker.checkSignInPassword("1"));
        assertFalse(mChecker.checkSignInPassword(""));
    }

    @Test
    public void nicknameMustNotBeEmpty() {
        assertFalse(mChecker.checkNickname(""));
        assertTrue(mChecker.checkNickname("Li Lei"));
    }
}
