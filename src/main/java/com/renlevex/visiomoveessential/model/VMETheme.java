/*
 * Holds a theme's colour palette as packed ARGB ints. The constructor walks a fixed map of keys to
 * default hex strings. For each key it takes the value from the theme JSON when present, or the
 * default otherwise, and parses it with Color.parseColor. It writes the result by reflection into
 * the private int field named exactly like the key, and the getters return those fields.
 */
package com.renlevex.visiomoveessential.model;

import android.graphics.Color;

import com.renlevex.visiomoveessential.BuildConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VMETheme {

    // map of theme keys to default values
    private static final Map<String, String> kThemeKeyValues;
    static {
        // Each key must match a declared int field name below, because the constructor looks the
        // field up by this string; a key with no matching field is skipped once its exception is
        // caught.
        Map<String, String> lMap = new HashMap<>();
        lMap.put("colorPrimary", "#f3f3f3");
        lMap.put("colorPrimaryDark", "#aaaeb3");
        lMap.put("colorPrimaryLight", "#ffffff");
        lMap.put("colorAccent", "#0dc7e7");
        lMap.put("colorAccentInverse", "#ffffff");
        lMap.put("textColorPrimary", "#7e868e");
        lMap.put("textColorSecondary", "#aaaeb3");
        lMap.put("buttonColorEnabled", "#7e868e");
        lMap.put("buttonColorEnabledInverse", "#ffffff");
        lMap.put("buttonColorDisabled", "#d4d8db");
        lMap.put("buttonColorDisabledInverse", "#ffffff");

        kThemeKeyValues = Collections.unmodifiableMap(lMap);
    }

    private int colorPrimary;
    private int colorPrimaryDark;
    private int colorPrimaryLight;

    @SuppressWarnings("unused")
    private int colorAccent;
    private int colorAccentInverse;

    private int textColorPrimary;
    private int textColorSecondary;

    private int buttonColorEnabled;
    private int buttonColorEnabledInverse;
    private int buttonColorDisabled;
    private int buttonColorDisabledInverse;

    public VMETheme(JSONObject pThemeJSON) {
        for(java.util.Map.Entry<String, String> entry : kThemeKeyValues.entrySet()) {
            String themeKey = entry.getKey();
            String defaultValue = entry.getValue();

            int colorValue;
            try {
                // A null JSON object or a missing key both fall back to the default; for example,
                // no colorAccent key gives parseColor("#0dc7e7").
                if (pThemeJSON != null && pThemeJSON.has(themeKey)) {
                    colorValue = Color.parseColor(pThemeJSON.getString(themeKey));
                } else {
                    colorValue = Color.parseColor(defaultValue);
                }
                VMETheme.class.getDeclaredField(themeKey).setInt(this, colorValue);
            } catch (Exception lEx) {
                if (BuildConfig.DEBUG) {
                    lEx.printStackTrace();
                }
            }
        }

    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public int getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public int getColorPrimaryLight() {
        return colorPrimaryLight;
    }

    public int getColorAccentInverse() {
        return colorAccentInverse;
    }

    public int getTextColorPrimary() {
        return textColorPrimary;
    }

    public int getTextColorSecondary() {
        return textColorSecondary;
    }

    public int getButtonColorEnabled() {
        return buttonColorEnabled;
    }

    public int getButtonColorEnabledInverse() {
        return buttonColorEnabledInverse;
    }

    public int getButtonColorDisabled() {
        return buttonColorDisabled;
    }

    @SuppressWarnings("unused")
    public int getButtonColorDisabledInverse() {
        return buttonColorDisabledInverse;
    }

    public int getColorAccent() {
        return colorAccent;
    }
}
