package com.renlevex.visiomoveessential.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

/**
 * Small class allowing encryption operations used in context of token creation.
 */
public class VMECryptography {
    /**
     * This is a one-way SHA-256 hash, not reversible encryption; it returns an empty string if the
     * algorithm is unavailable.
     */
    public static String encrypt(String textToEncrypt) {
        return sha256Base64SafeHash(textToEncrypt);
    }


    @SuppressWarnings("unused")
    public static String encryptX(String textToEncrypt) {
        return sha1(textToEncrypt);
    }


    //
    // Private methods
    //

    private static String sha1(String textToEncrypt) {
        String encodedText = "";

        try {
            final String encryptMethod = "SHA-1";

            MessageDigest sha1 = MessageDigest.getInstance(encryptMethod);
            byte[] hash = sha1.digest(textToEncrypt.getBytes());
            // A 20-byte SHA-1 digest gives 40 lowercase hex characters.
            encodedText = byteToHex(hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return encodedText;
    }


    /**
     * Allows the conversion of a byte array to an hexadecimal representation.
     *
     * @param byteArray The byte array to convert.
     * @return The hexadecimal representation of the corresponding string.
     */
    private static String byteToHex(byte[] byteArray) {
        Formatter formatter = new Formatter();
        for (byte b : byteArray) {
            // For a byte, %02x prints the unsigned value, so -1 becomes "ff".
            formatter.format("%02x", b);
        }

        String result = formatter.toString();
        formatter.close();
        return result;
    }


    private static String sha256Base64SafeHash(String textToEncrypt) {
        // 11 combines Base64.URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1), so a 32-byte digest
        // becomes 43 characters.
        final int base64SafeFlag = 11;

        String encodedText = "";
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] hash = sha256.digest(textToEncrypt.getBytes());
            encodedText = Base64.encodeToString(hash, base64SafeFlag);
        } catch (NoSuchAlgorithmException e) {
            // Never occurs as the algorithm SHA-256 exists normally.
        }
        return encodedText;
    }
}
