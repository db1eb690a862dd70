package com.pritalia.ui.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The language of the app, chosen by the user among the center's languages and kept across runs.
 */
public class LocaleUtils {

    private static final String PREFERENCES = "locale";

    private static final String LANGUAGE_KEY = "language";

    private static Locale locale;

    /** The application's base context, where the language is saved */
    private static Context appContext;

    /**
     * Applies the saved language to the application's base context, at start.
     * @return the context to attach, in that language
     */
    public static Context setLocale(Context context) {
        appContext = context;
        String languageTag = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(LANGUAGE_KEY, null);
        locale = languageTag != null ? Locale.forLanguageTag(languageTag) : Locale.getDefault();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Switches the app to a new language and saves it.
     */
    public static void setNewLocale(Locale newLocale) {
        locale = newLocale;
        Locale.setDefault(newLocale);
        if (appContext != null) {
            appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(LANGUAGE_KEY, newLocale.toLanguageTag()).apply();
        }
    }

    public static Locale getLocale() {
        return locale != null ? locale : Locale.getDefault();
    }

    /** fr_FR → "fr-FR" */
    public static String getString(Locale locale) {
        return locale.toLanguageTag();
    }
}
