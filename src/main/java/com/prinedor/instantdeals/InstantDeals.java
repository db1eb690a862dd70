package com.prinedor.instantdeals;

import android.content.Context;

import com.prinedor.instantdeals.utils.EnvironmentEnum;
import com.prinedor.instantdeals.utils.RegionEnum;

import java.util.HashMap;

/**
 * Entry point of the instant deals SDK: its settings (region, centre, language, lexical) and the connected user.
 */
public class InstantDeals {

    private static InstantDeals instance;

    private boolean sdkInitialized;
    private RegionEnum region = RegionEnum.EU;
    private EnvironmentEnum environment;
    private String language;
    private boolean isWestfield;
    private String centerId;
    private String appName;
    private HashMap<String, String> lexical = new HashMap<>();
    private String userId;
    private Object customer;

    public static synchronized InstantDeals getInstance() {
        if (instance == null) {
            instance = new InstantDeals();
        }
        return instance;
    }

    public void initEuSdk(Context context, EnvironmentEnum environment, String language, boolean isWestfield,
                          String centerId, String appName, HashMap<String, String> lexical) {
        this.region = RegionEnum.EU;
        this.environment = environment;
        this.language = language;
        this.isWestfield = isWestfield;
        this.centerId = centerId;
        this.appName = appName;
        this.lexical = lexical;
        this.sdkInitialized = true;
        InstantDealsApiInstance.reset();
    }

    public boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public boolean isEU() {
        return region == RegionEnum.EU;
    }

    public boolean getIsWestfield() {
        return isWestfield;
    }

    public EnvironmentEnum getEnvironment() {
        return environment;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLexical(HashMap<String, String> lexical) {
        this.lexical = lexical;
    }

    /** The lexical text of {@code key}, its %s placeholders filled; the key itself when the lexical has none. */
    public String getString(String key, Object... placeholders) {
        String text = lexical != null ? lexical.get(key) : null;
        if (text == null) {
            return key;
        }
        return placeholders.length > 0 ? String.format(text, placeholders) : text;
    }

    /** Connects the app's user {@code id}; the deals API is then called on their behalf. */
    public void connectUser(String id, Object customer) {
        this.userId = id;
        this.customer = customer;
    }

    public void disconnectUser() {
        this.userId = null;
        this.customer = null;
    }

    public boolean isUserConnected() {
        return userId != null;
    }

    public String getUserId() {
        return userId;
    }
}
