package com.zenrimex.cyvabex.model;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Maps between country ISO codes and phone country calling codes.
 */
public class CountryManager {

    /**
     * The calling code of the country, e.g. "86" for "CN"; "" when unknown.
     */
    public static String getCountryCode(String iso) {
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso.toUpperCase(Locale.ENGLISH));
        return code == 0 ? "" : String.valueOf(code);
    }

    /**
     * The main country of a calling code, e.g. CN for "86" or "+86"; null when unknown.
     */
    public static Country getCountryByCountryCode(String countryCode) {
        try {
            String iso = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(countryCode.replace("+", "")));
            if (PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(iso) || "ZZ".equals(iso)) {
                return null;
            }
            Country country = new Country();
            country.mCountryIso = iso;
            country.mCountryName = new Locale("", iso).getDisplayCountry();
            return country;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * A country: its ISO code and its name in the current language.
     */
    public static class Country {
        public String mCountryIso;
        public String mCountryName;
    }
}
