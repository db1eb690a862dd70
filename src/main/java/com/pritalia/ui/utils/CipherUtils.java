/*
 * Encrypts and decrypts strings with AES, using a key taken from a string resource and fitted to
 * 32 characters. encrypt Base64-encodes the plaintext, encrypts it, then Base64-encodes the
 * ciphertext. decrypt undoes those steps in reverse, so only output of encrypt made with the same
 * resource decrypts. Both methods print any exception and return an empty string.
 */
package com.pritalia.ui.utils;

import android.content.Context;

import com.pritalia.R;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.productivity.java.syslog4j.util.Base64;

public class CipherUtils {

    public final static int AES_KEY_LENGTH = 32;

    /**
     * Truncates or right-pads with '0' to exactly size characters, e.g. abc with size 5 gives
     * abc00.
     */
    private static String formatAESKey(String key, int size) {
        if (key.length() > size) {
            return key.substring(0, size);
        }
        while (key.length() < size) {
            key += "0";
        }
        return key;
    }

    public static String encrypt(final Context context, final String value) {
        String encryptedValue = "";
        try {
            final String ENCRYPT_KEY = formatAESKey(context.getString(R.string.app_scheme), AES_KEY_LENGTH);
            // getBytes uses the default charset, so the key is 32 bytes only when each character
            // encodes as one byte; AES accepts keys of 16, 24 or 32 bytes.
            SecretKeySpec skeySpec = new SecretKeySpec(ENCRYPT_KEY.getBytes(), "AES");
            // Instantiate the cipher
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(Base64.encodeBytes(value.getBytes(), 0).getBytes("UTF8"));
            String encryptedString = android.util.Base64.encodeToString(encrypted, android.util.Base64.DEFAULT);
            encryptedValue = encryptedString;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptedValue;
    }

    public static String decrypt(final Context context, final String value) {
        String clearText = "";
        try {
            final String ENCRYPT_KEY = formatAESKey(context.getString(R.string.app_scheme), AES_KEY_LENGTH);
            SecretKeySpec skeySpec = new SecretKeySpec(ENCRYPT_KEY.getBytes(), "AES");
            Cipher cipher2 = Cipher.getInstance("AES");
            cipher2.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decrypted = cipher2.doFinal(android.util.Base64.decode(value.getBytes(), android.util.Base64.DEFAULT));
            String encryptedString = new String(decrypted, "UTF8");
            // The decrypted bytes are the Base64 text made in encrypt, decoded here back to the
            // original bytes.
            clearText = new String(Base64.decode(encryptedString, 0), "UTF8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return clearText;
    }
}
