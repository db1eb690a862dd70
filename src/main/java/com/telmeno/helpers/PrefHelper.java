package com.telmeno.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.naosdk.api.IPrefHelper;

/**
 * Preferences of the SDK; the "secure" ones (the API key) are kept in their own private file.
 */
public class PrefHelper {
    private static final String PREFS = "nao_prefs";
    private static final String SECURE_PREFS = "nao_secure_prefs";

    private static SharedPreferences prefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defaultValue) {
        return prefs(context, PREFS).getString(key, defaultValue);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return prefs(context, PREFS).getBoolean(key, defaultValue);
    }

    /** A flag kept per API key. */
    public static boolean get(Context context, String key, String apiKey, boolean defaultValue) {
        return get(context, key + "_" + apiKey, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        prefs(context, PREFS).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context, PREFS).edit().putBoolean(key, value).apply();
    }

    public static String getSecure(Context context, String key, String defaultValue) {
        return prefs(context, SECURE_PREFS).getString(key, defaultValue);
    }

    public static void putSecure(Context context, String key, String value) {
        prefs(context, SECURE_PREFS).edit().putString(key, value).apply();
    }

    /** The preferences as the engine reads and writes them. */
    public class Store extends IPrefHelper {
        private final Context context;

        public Store(Context context) {
            this.context = context;
        }

        @Override
        public String get(String key, String defaultValue) {
            return PrefHelper.get(context, key, defaultValue);
        }

        @Override
        public void put(String key, String value) {
            PrefHelper.put(context, key, value);
        }
    }
}
