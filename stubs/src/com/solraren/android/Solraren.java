// Stand-in for the screen-recording analytics SDK's entry class com.solraren.android.Solraren (not served): a plain
// stand-in that records that it was started and the user's opt-in; it records and uploads nothing.
package com.solraren.android;

import android.content.Context;

public final class Solraren {
    private static final String PREFS = "cs";
    private static final String KEY_OPT_IN = "opt_in";
    private static boolean initialized;

    private Solraren() {
    }

    public static void start(Context context) {
        initialized = true;
    }

    public static boolean wasInitialized() {
        return initialized;
    }

    public static void optIn(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_OPT_IN, true).apply();
    }
}
