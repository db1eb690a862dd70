package com.pritalia.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.URApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.preferences.OfferPreferencesHelper;
import com.prinedor.proxyclient.model.remote.CenterLexical;
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig;

import java.util.Locale;

/**
 * The app's stored state that is read everywhere without a context: the signed-in customer and its tokens, the
 * language, the last remote configuration, lexical and loyalty configuration, the push tokens.
 */
public final class UBSharedPreferencesHelper {

    private static final String PREF_FILE_NAME = "com.pritalia.parquesur";

    private static final String CONNECTED_USER = "connectedUser";
    private static final String COGNITO_ACCESS_TOKEN = "cognitoAccessToken";
    private static final String COGNITO_REFRESH_TOKEN = "cognitoRefreshToken";
    private static final String SELECTED_LANGUAGE = "selectedLanguage";
    private static final String CONFIG = "config";
    private static final String CONFIG_LP = "configLP";
    private static final String LEXICAL = "lexical";
    private static final String LOCAL_PUSH_TOKEN = "localFirebasePushToken";
    private static final String REMOTE_PUSH_TOKEN = "remoteFirebasePushToken";
    private static final String AUTH_REDIRECT_IN_APP_URL = "authRedirectInAppUrl";

    private static final Gson GSON = new Gson();

    private UBSharedPreferencesHelper() {
    }

    private static Context context() {
        return URApplication.Companion.getInstance();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        Context context = context();
        return context == null ? defaultValue : preferences(context).getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        Context context = context();
        if (context != null) {
            preferences(context).edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Context context = context();
        return context == null ? defaultValue : preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        Context context = context();
        if (context != null) {
            preferences(context).edit().putBoolean(key, value).apply();
        }
    }

    // Customer

    /** Keeps the customer and the tokens of a sign-in. */
    public static void connectUser(CognitoAuthentication authentication, Context context) {
        SharedPreferences.Editor editor = preferences(context).edit()
            .putString(CONNECTED_USER, GSON.toJson(authentication.getCustomer()));
        if (authentication.getTokens() != null) {
            editor.putString(COGNITO_ACCESS_TOKEN, authentication.getTokens().getAccessToken());
            if (authentication.getTokens().getRefreshToken() != null) {
                editor.putString(COGNITO_REFRESH_TOKEN, authentication.getTokens().getRefreshToken());
            }
        }
        editor.apply();
        SDKUtils.connectUser(authentication.getCustomer().getCustomerId(), authentication.getCustomer(), context);
    }

    public static void disconnectUser() {
        Context context = context();
        if (context != null) {
            preferences(context).edit()
                .remove(CONNECTED_USER)
                .remove(COGNITO_ACCESS_TOKEN)
                .remove(COGNITO_REFRESH_TOKEN)
                .remove(REMOTE_PUSH_TOKEN)
                .apply();
        }
    }

    public static User getConnectedUser() {
        String json = getString(CONNECTED_USER, null);
        return json == null ? null : GSON.fromJson(json, User.class);
    }

    public static void setConnectedUser(User user) {
        putString(CONNECTED_USER, GSON.toJson(user));
    }

    public static String getCognitoAccessToken() {
        return getString(COGNITO_ACCESS_TOKEN, null);
    }

    public static String getCognitoRefreshToken() {
        return getString(COGNITO_REFRESH_TOKEN, null);
    }

    // Language

    public static void setSelectedLanguage(String language) {
        putString(SELECTED_LANGUAGE, language);
        SDKUtils.updateSdksLanguage(language);
    }

    /** The language that the customer chose, else the default language of the configuration, else the device's. */
    public static String getSelectedOrDefaultLanguage() {
        String selected = getString(SELECTED_LANGUAGE, null);
        if (selected != null) {
            return selected;
        }
        String languages = getLanguages();
        if (languages != null) {
            for (JsonElement language : JsonParser.parseString(languages).getAsJsonArray()) {
                JsonObject object = language.getAsJsonObject();
                if (object.has("defaultLanguage") && object.get("defaultLanguage").getAsBoolean()) {
                    return object.get("code").getAsString();
                }
            }
        }
        return Locale.getDefault().toLanguageTag();
    }

    /** The languages of the last remote configuration, as JSON. */
    public static String getLanguages() {
        String config = getString(CONFIG, null);
        if (config == null) {
            return null;
        }
        JsonObject object = JsonParser.parseString(config).getAsJsonObject();
        return object.has("languages") ? object.get("languages").toString() : null;
    }

    // Remote configuration, lexical, loyalty configuration

    public static void setConfig(String json) {
        putString(CONFIG, json);
    }

    public static CenterLexical getLexical() {
        String json = getString(LEXICAL, null);
        return json == null ? null : GSON.fromJson(json, CenterLexical.class);
    }

    public static void setLexical(String json) {
        putString(LEXICAL, json);
    }

    public static CenterLoyaltyConfig getConfigLP() {
        String json = getString(CONFIG_LP, null);
        return json == null ? null : GSON.fromJson(json, CenterLoyaltyConfig.class);
    }

    public static void setConfigLP(String json) {
        putString(CONFIG_LP, json);
    }

    public static boolean isOfferBurned(String id) {
        Context context = context();
        return context != null && new OfferPreferencesHelper(context).isOfferBurned(id);
    }

    // Push tokens

    public static String getLocalFirebasePushToken() {
        return getString(LOCAL_PUSH_TOKEN, null);
    }

    public static void setLocalFirebasePushToken(String token) {
        putString(LOCAL_PUSH_TOKEN, token);
    }

    public static String getRemoteFirebasePushToken() {
        return getString(REMOTE_PUSH_TOKEN, null);
    }

    public static void setRemoteFirebasePushToken(String token) {
        putString(REMOTE_PUSH_TOKEN, token);
    }

    // Where to go back in the app after a sign-in

    public static String getAuthRedirectInAppUrl() {
        return getString(AUTH_REDIRECT_IN_APP_URL, null);
    }

    public static void setAuthRedirectInAppUrl(String url) {
        putString(AUTH_REDIRECT_IN_APP_URL, url);
    }
}
