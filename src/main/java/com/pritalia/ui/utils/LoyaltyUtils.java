/*
 * Validates form fields one at a time, each returning an int status code instead of a boolean so
 * callers can show a message for the specific failure. Most checks test emptiness first, then
 * format or length. The exceptions are phone, where empty counts as valid, and the terms checkbox,
 * which is a boolean. Postcode and phone patterns are read from the app configuration held by the
 * ProxyClient singleton at every call.
 */
package com.pritalia.ui.utils;

import com.pritalia.datas.bean.GenderEnum;
import com.prinedor.proxyclient.ProxyClient;

import java.util.List;

public class LoyaltyUtils {

    /**
     * Codes 0–4 are consecutive; IS_TOO_YOUNG is IS_TOO_LONG * 4 = 16, which stays distinct from
     * them.
     */
    public static final int IS_VALID = 0;
    public static final int IS_INVALID = IS_VALID + 1;
    public static final int IS_EMPTY = IS_INVALID + 1;
    public static final int IS_TOO_SHORT = IS_EMPTY + 1;
    public static final int IS_TOO_LONG = IS_TOO_SHORT + 1;
    public static final int IS_TOO_YOUNG = IS_TOO_LONG * 4;
    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 20;

    /**
     * Accepts only the MALE or FEMALE label, compared ignoring case.
     */
    public static int isGenderValid(String gender) {
        if (StringUtils.isEmpty(gender)) {
            return IS_EMPTY;
        } else if (gender.equalsIgnoreCase(GenderEnum.MALE.getLabel()) || gender.equalsIgnoreCase(GenderEnum.FEMALE.getLabel())) {
            return IS_VALID;
        } else {
            return IS_INVALID;
        }
    }

    public static int isLastNameValid(String lastName) {
        if (lastName == null || StringUtils.isEmpty(lastName.trim())) {
            return IS_EMPTY;
        }

        // The pattern allows letters of any script, spaces, apostrophes and hyphens, up to 50
        // characters counted on the untrimmed string; the trimmed value may not start or end with
        // a hyphen, so "Jean-Luc" passes and "-Anne" fails.
        if (!StringUtils.matchesRegex(lastName, "^[\\p{L} '-]{0,50}$")
                || String.valueOf(lastName.trim().charAt(0)).equals("-")
                || String.valueOf(lastName.trim().charAt(lastName.trim().length() - 1)).equals("-")) {
            return IS_INVALID;
        }
        return IS_VALID;
    }

    public static int isFirstNameValid(String firstName) {
        if (firstName == null || StringUtils.isEmpty(firstName.trim())) {
            return IS_EMPTY;
        }

        // Same rules as the last name check.
        if (!StringUtils.matchesRegex(firstName, "^[\\p{L} '-]{0,50}$")
                || String.valueOf(firstName.trim().charAt(0)).equals("-")
                || String.valueOf(firstName.trim().charAt(firstName.trim().length() - 1)).equals("-")) {
            return IS_INVALID;
        }
        return IS_VALID;
    }

    public static int isBirthdateValid(String date) {
        if (StringUtils.isEmpty(date)) {
            return IS_EMPTY;
        }

        // Checks shape only: one or two digits, slash, one or two digits, slash, four digits, so
        // "31/02/2000" passes here.
        if (!StringUtils.matchesRegex(date, "^\\d{1,2}\\/\\d{1,2}\\/\\d{4}$")) {
            return IS_INVALID;
        }

        // A well-formed date that fails the 16-year check returns IS_TOO_YOUNG.
        if (!DateUtils.isDateXYearsAgo(date, 16)) {
            return IS_TOO_YOUNG;
        }

        return IS_VALID;
    }

    public static int isEmailValid(String email) {
        if (StringUtils.isEmpty(email)) {
            return IS_EMPTY;
        }

        if (StringUtils.isEmailValid(email)) {
            return IS_VALID;
        }
        return IS_INVALID;
    }

    public static int isOldPasswordValid(String password) {
        if (StringUtils.isEmpty(password)) {
            return IS_EMPTY;
        }

        // Lengths 6 to 20 inclusive pass: 5 characters give IS_TOO_SHORT and 21 give IS_TOO_LONG;
        // content is not checked.
        if (password.length() < PASSWORD_MIN_LENGTH) {
            return IS_TOO_SHORT;
        }

        if (password.length() > PASSWORD_MAX_LENGTH) {
            return IS_TOO_LONG;
        }

        return IS_VALID;
    }

    public static int isPasswordValid(String password) {
        if (StringUtils.isEmpty(password)) {
            return IS_EMPTY;
        }

        if (password.length() < PASSWORD_MIN_LENGTH) {
            return IS_TOO_SHORT;
        }

        if (password.length() > PASSWORD_MAX_LENGTH) {
            return IS_TOO_LONG;
        }

        return IS_VALID;
    }

    public static int isCarPlateValid(String carPlate) {
        if (StringUtils.isEmpty(carPlate)) {
            return IS_EMPTY;
        }

        // Any non-empty text is accepted.
        return IS_VALID;
    }

    public static int isCompanyValid(String company, List<String> companies) {
        // A missing company list is reported as IS_EMPTY too.
        if (companies == null || company == null || StringUtils.isEmpty(company.trim())) {
            return IS_EMPTY;

        }

        // Membership is an exact, case-sensitive match of the trimmed input.
        if (!companies.contains(company.trim())) {
            return IS_INVALID;
        }

        return IS_VALID;
    }

    public static int isZipCodeValid(String zipCode) {
        if (StringUtils.isEmpty(zipCode)) {
            return IS_EMPTY;
        }

        if (!StringUtils.matchesRegex(zipCode, ProxyClient.INSTANCE.getAppConfiguration().getDetails().getPostcodeRegex())) {
            return IS_INVALID;
        }

        return IS_VALID;
    }

    public static int isPhoneValid(String phone) {
        if (StringUtils.isEmpty(phone)) {
            // Phone is optional, so an empty value passes.
            return IS_VALID;
        }

        if (!StringUtils.matchesRegex(phone, ProxyClient.INSTANCE.getAppConfiguration().getDetails().getPhoneNumberRegex())) {
            return IS_INVALID;
        }

        return IS_VALID;
    }

    public static int isCGUChecked(boolean cgu) {
        if (!cgu) {
            return IS_INVALID;
        }
        return IS_VALID;
    }
}
