package com.telmeno.sample.service;

import android.content.Context;

/**
 * Settings of the SmartPark service: the positioning API key given by the app.
 */
public final class PSSettings {
    private static final String PREFS = "psSettings";
    private static final String KEY_TELMENO = "telmenoKey";

    private PSSettings() {
    }

    public static String getTelmenoKey(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TELMENO, "");
    }

    public static void setTelmenoKey(Context context, String key) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TELMENO, key).apply();
    }
}
