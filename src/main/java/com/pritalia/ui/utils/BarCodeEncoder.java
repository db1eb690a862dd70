package com.pritalia.ui.utils;

import com.pritalia.datas.bean.User;
import com.pritalia.helper.Logger;

import java.math.BigInteger;
import java.util.Locale;

/**
 * This class is the object wrapper for barcodes
 */
public class BarCodeEncoder {

    private static final Logger LOGGER = Logger.getLogger(BarCodeEncoder.class);

    /**
     * mCode holds the digits including the control digit, or thirteen zeros as the fallback.
     * mEncodedCode is the text form built from it.
     */
    private String mCode;
    private String mEncodedCode;

    public enum SymbologyType {
        EAN8, EAN13;

        public int getLength() {
            if (this == EAN8)
                return 8;
            else
                return 13;
        }
    }

    /**
     * A null ID or one with non-digits ends as "0000000000000", which BarCodeHelper tests for.
     * NumberFormatException can come from BigInteger when padding or from the control-digit sum
     * after truncating.
     */
    public BarCodeEncoder(final String ID, final SymbologyType type) {
        try {
            mCode = getFullCode(ID, type);
        } catch (NumberFormatException | NullPointerException e) {
            mCode = "0000000000000";
        }

        switch (type) {
            case EAN8:
                mEncodedCode = encodeEAN8Code(mCode);
                break;
            case EAN13:
                mEncodedCode = encodeEAN13Code(mCode);
                break;
            default:
                break;
        }
    }

    /**
     * A null user, or one with neither a 13-character bar code nor numeric centre and customer
     * ids, gets the zero code.
     */
    public BarCodeEncoder(final User user) {
        mCode = generateCodeFromUser(user);
        mEncodedCode = encodeEAN13Code(mCode);
    }

    /**
     * @param code the EAN-13 code
     * @return the encoded EAN-13 code
     */
    private static String encodeEAN13Code(final String code) {
        String encodedCode = "";

        // the code is not a EAN-13
        if (code.length() < SymbologyType.EAN13.getLength()) {
            // Characters after the thirteenth are ignored.
            return "";
        }

        // get first number
        final int firstNumber = Integer.valueOf(code.substring(0, 1));
        // get letters
        final String codeLetters = code.substring(1, 7);
        // get digits
        final String codeDigits = code.substring(7);
        // encode the digits
        String lowerCase = "";
        for (int i = 0; i < 6; i++) {
            lowerCase += DigitToLowerCase(codeDigits.substring(i, i + 1));
        }

        // encode the letters to upper case
        String upperCase0 = "";
        if (firstNumber == 0)
            upperCase0 = "#!" + codeLetters.substring(0, 1) + codeLetters.substring(1, 2) + codeLetters.substring(2, 3) + codeLetters.substring(3, 4) + codeLetters.substring(4, 5) + codeLetters.substring(5);
        String upperCase1 = upperCase0;
        if (firstNumber == 1)
            upperCase1 = "$!" + codeLetters.substring(0, 1) + codeLetters.substring(1, 2) + DigitToUpperCase(codeLetters.substring(2, 3)) + codeLetters.substring(3, 4) + DigitToUpperCase(codeLetters.substring(4, 5)) + DigitToUpperCase(codeLetters.substring(5));
        String upperCase2 = upperCase1;
        if (firstNumber == 2)
            upperCase2 = "%!" + codeLetters.substring(0, 1) + codeLetters.substring(1, 2) + DigitToUpperCase(codeLetters.substring(2, 3)) + DigitToUpperCase(codeLetters.substring(3, 4)) + codeLetters.substring(4, 5) + DigitToUpperCase(codeLetters.substring(5));
        String upperCase3 = upperCase2;
        if (firstNumber == 3)
            upperCase3 = "&!" + codeLetters.substring(0, 1) + codeLetters.substring(1, 2) + DigitToUpperCase(codeLetters.substring(2, 3)) + DigitToUpperCase(codeLetters.substring(3, 4)) + DigitToUpperCase(codeLetters.substring(4, 5)) + codeLetters.substring(5);
        String upperCase4 = upperCase3;
        if (firstNumber == 4)
            upperCase4 = "'!" + codeLetters.substring(0, 1) + DigitToUpperCase(codeLetters.substring(1, 2)) + codeLetters.substring(2, 3) + codeLetters.substring(3, 4) + DigitToUpperCase(codeLetters.substring(4, 5)) + DigitToUpperCase(codeLetters.substring(5));
        String upperCase5 = upperCase4;
        if (firstNumber == 5)
            upperCase5 = "(!" + codeLetters.substring(0, 1) + DigitToUpperCase(codeLetters.substring(1, 2)) + DigitToUpperCase(codeLetters.substring(2, 3)) + codeLetters.substring(3, 4) + codeLetters.substring(4, 5) + DigitToUpperCase(codeLetters.substring(5));
        String upperCase6 = upperCase5;
        if (firstNumber == 6)
            upperCase6 = ")!" + codeLetters.substring(0, 1) + DigitToUpperCase(codeLetters.substring(1, 2)) + DigitToUpperCase(codeLetters.substring(2, 3)) + DigitToUpperCase(codeLetters.substring(3, 4)) + codeLetters.substring(4, 5) + codeLetters.substring(5);
        String upperCase7 = upperCase6;
        if (firstNumber == 7)
            upperCase7 = "*!" + codeLetters.substring(0, 1) + DigitToUpperCase(codeLetters.substring(1, 2)) + codeLetters.substring(2, 3) + DigitToUpperCase(codeLetters.substring(3, 4)) + codeLetters.substring(4, 5) + DigitToUpperCase(codeLetters.substring(5));
        String upperCase8 = upperCase7;
        if (firstNumber == 8)
            upperCase8 = "+!" + codeLetters.substring(0, 1) + DigitToUpperCase(codeLetters.substring(1, 2)) + codeLetters.substring(2, 3) + DigitToUpperCase(codeLetters.substring(3, 4)) + DigitToUpperCase(codeLetters.substring(4, 5)) + codeLetters.substring(5);
        String upperCase9 = upperCase8;
        if (firstNumber == 9)
            upperCase9 = ",!" + codeLetters.substring(0, 1) + DigitToUpperCase(codeLetters.substring(1, 2)) + DigitToUpperCase(codeLetters.substring(2, 3)) + codeLetters.substring(3, 4) + DigitToUpperCase(codeLetters.substring(4, 5)) + codeLetters.substring(5);
        upperCase9 = upperCase9 + "-";

        // construct the final text
        encodedCode = upperCase9 + lowerCase + "!";

        // return the encoded code
        return encodedCode;
    }

    /**
     * @param code the EAN-8 code
     * @return the encoded EAN-8 code
     */
    private static String encodeEAN8Code(final String code) {
        // No length check: input under four characters throws StringIndexOutOfBoundsException. For
        // "12345670" the result is "!1234-fgha!".
        String encodedCode = "";

        // get letters
        final String codeLetters = code.substring(0, 4);
        // get digits
        final String codeDigits = code.substring(4);
        // encode the digits
        int i = 0;
        String lowerCase = "";
        while (i < codeDigits.length()) {
            lowerCase += DigitToLowerCase(codeDigits.substring(i, i + 1));
            i++;
        }

        // encode the letters to upper case
        String upperCase0 = codeLetters.substring(0, 1) + codeLetters.substring(1, 2) + codeLetters.substring(2, 3) + codeLetters.substring(3, 4);
        upperCase0 = upperCase0 + "-";

        // construct the final text
        encodedCode = "!" + upperCase0 + lowerCase + "!";

        // return the encoded code
        return encodedCode;
    }

    private static int getControlNumber(final String text, final SymbologyType type) {
        int res = 0;

        if (type.equals(SymbologyType.EAN13)) {
            res = getControlNumberEAN13(text);
        } else if (type.equals(SymbologyType.EAN8)) {
            res = getControlNumberEAN8(text);
        }

        return res;
    }

    private static int getControlNumberEAN8(final String text) {
        int result = 0;
        int sum = 0;

        // Weights 3,1,3,1,3,1,3 from the left, e.g. "7351353" sums to 63, so the control digit is
        // 7.
        for (int i = 0; i < 7; i++) {
            int num = Integer.valueOf(text.substring(i, i + 1));
            if (i % 2 == 0) num = num * 3;
            sum += num;
        }

        result = 10 - sum % 10;
        // if the control number is 10, replace it with 0
        return (result == 10) ? 0 : result;
    }

    /**
     * @param text the EAN-13 code without control number
     * @return the EAN-13 control number
     */
    private static int getControlNumberEAN13(final String text) {
        int result = 0;
        int sumPair = 0;
        int sumImpair = 0;

        // Even indices weigh 1 and odd ones 3, and text needs at least 12 digits. E.g.
        // "400638133393" gives 20 + 3 * 23 = 89, so the control digit is 1.
        for (int i = 0; i < 6; i++) {
            sumImpair += Integer.valueOf(text.substring(2 * i + 1, 2 * i + 2));
            sumPair += Integer.valueOf(text.substring(2 * i, 2 * i + 1));
        }

        result = 10 - (sumImpair * 3 + sumPair) % 10;
        // if the control number is 10, replace it with 0
        return (result == 10) ? 0 : result;
    }

    /**
     * returns the letter corresponding to the digit in parameter <br/>
     * mapping is 0 -> A , 1 -> B, 2 -> C, etc.
     *
     * @param digit a digit
     * @return the letter corresponding to the digit
     */
    private static String DigitToUpperCase(final String digit) {
        // Accepts only a single digit; anything else throws NumberFormatException or
        // StringIndexOutOfBoundsException.
        final int minus = Integer.valueOf(digit);
        return "ABCDEFGHIJ".substring(minus, minus + 1);
    }

    private static String DigitToLowerCase(final String digit) {
        final int minus = Integer.valueOf(digit);
        return "abcdefghij".substring(minus, minus + 1);
    }

    public String getCode() {
        return mCode;
    }

    public String getEncodedCode() {
        return mEncodedCode;
    }

    /**
     * this method returns a 13 or 8 digits code (including the control number) from a parameter
     *
     * @param text the ID information
     * @param type the symbology type (EAN8 or EAN13)
     * @return a 13 or 8 digits string
     */
    private String getFullCode(final String text, final SymbologyType type) {
        String res = text;
        // Longer text is cut to 12 (EAN13) or 7 (EAN8) characters without a digit check. Shorter
        // text is zero-padded, e.g. "12345" becomes "000000012345" for EAN13. Empty text throws
        // NumberFormatException.
        final int requiredLength = type.getLength() - 1;
        if (text.length() > requiredLength) {
            res = text.substring(0, requiredLength);
        } else if (text.length() < requiredLength) {
            res = String.format(Locale.getDefault(), (type.equals(SymbologyType.EAN13)) ? "%012d" : "%07d", new BigInteger(text));
        }

        // construct the 12 or 7 digits code and add the control number
        res = res + String.valueOf(getControlNumber(res, type));
        return res;
    }

    /**
     * this method generate a 12 digits code based on user information : <br/>
     * - if the user already have a EAN codebar as identifier i simply return this one (symbology is EAN13) <br/>
     * - otherwise I generate a 12 digits code based on CentreId and CustomerID and add the EAN-13 control number
     *
     * @param user the User object containing all information
     * @return a 13 digits string
     */
    private String generateCodeFromUser(final User user) {
        String res;

        // A stored 13-character bar code is returned as-is, and its control digit is not
        // recomputed.
        if (user != null && user.getBarCode() != null && user.getBarCode().length() == SymbologyType.EAN13.getLength()) {
            res = user.getBarCode();
        } else if (user != null && user.getCustomerId() != null && StringUtils.isInteger(user.getCustomerId())
                && user.getCenterId() != null && StringUtils.isInteger(user.getCenterId())) {
            // Four centre digits plus eight customer digits make the 12 data digits. E.g. centre
            // 12 and customer 345 give "001200000345". Wider ids make it longer, and getFullCode
            // keeps the first 12.
            final String centredIDString = String.format(Locale.getDefault(), "%04d", Integer.parseInt(user.getCenterId())) + String.format(Locale.getDefault(), "%08d", Integer.valueOf(user.getCustomerId()));
            res = getFullCode(centredIDString, SymbologyType.EAN13);
        } else {
            res = "0000000000000";
        }
        return res;
    }

}
