/*
 * Records the absolute paths of an unpacked bundle's config file, venue layout, resources
 * directory, app params and theme, together with a secret. createFromBundlePath locates each item
 * by its fixed name under the bundle directory and stores an empty string for anything not found.
 * saveToSharePreferences and retrieveSharePreferences write and read the same six values in the
 * "vgmb" preferences file, all under keys built from a caller-supplied key.
 */
package com.renlevex.visiomoveessential.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlevex.visiomoveessential.utils.VMEFiles;

import java.io.File;

/**
 * Bundle Manifest is a list of the unpacked/unzipped paths on disk to the various
 * configuration files. It can be saved to shared preferences and loaded
 * from shared preferences. This allows persistent storage of which map is being
 * use.
 */

public class VMEBundleManifest {

    public String mConfigPath;
    public int    mSecret;
    public String mVenueLayoutPath;
    public String mResourcePath;
    public String mAppParamsPath;
    public String mThemePath;

    /**
     * The secret is stored under the bare key and each path under the key plus a suffix. For
     * example, key "m1" gives "m1config", "m1layout", "m1localized", "m1params" and "m1theme".
     */
    private final static String kSharedPreferenceFileName = "vgmb";
    private final static String kLayoutKey = "layout";
    private final static String kLocalizedKey = "localized";
    private final static String kConfigKey = "config";
    private final static String kParamsKey = "params";
    private final static String kThemeKey = "theme";

    public VMEBundleManifest(String configPath,
                         int secret,
                         String venueLayoutPath,
                         String resourcePath,
                         String appParamsPath,
                         String themePath){

        mConfigPath = configPath;
        mSecret = secret;

        mVenueLayoutPath = venueLayoutPath;
        mResourcePath = resourcePath;
        mAppParamsPath = appParamsPath;

        mThemePath  = themePath;
    }

    public boolean saveToSharePreferences(Context context, String key){

        boolean isValid = false;
        // Only the config and layout paths are required to be non-null. A manifest from
        // createFromBundlePath holds empty strings rather than nulls, so it always passes this
        // test even when files were not found.
        if ((mConfigPath != null) && (mVenueLayoutPath != null)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(kSharedPreferenceFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
            sharedPreferencesEditor.putInt(key, mSecret);
            sharedPreferencesEditor.putString(key + kConfigKey, mConfigPath);
            sharedPreferencesEditor.putString(key + kLayoutKey, mVenueLayoutPath);
            sharedPreferencesEditor.putString(key + kLocalizedKey, mResourcePath);
            sharedPreferencesEditor.putString(key + kParamsKey, mAppParamsPath);
            sharedPreferencesEditor.putString(key + kThemeKey, mThemePath);

            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so a true result means the write is queued.
            sharedPreferencesEditor.apply();
            isValid = true;
        }

        return isValid;
    }

    public static VMEBundleManifest retrieveSharePreferences(Context context , String key ){

        String configPath;
        String venueLayoutPath;
        String resourcePath;
        String appParamsPath;
        String themePath;
        int secret;

        // Missing entries default to 0 and empty strings, so a key that was never saved yields a
        // manifest with all-empty paths rather than null. Callers must check the paths themselves.
        SharedPreferences sharedPreferences = context.getSharedPreferences(kSharedPreferenceFileName, Context.MODE_PRIVATE);
        secret = sharedPreferences.getInt(key, 0);
        configPath = sharedPreferences.getString(key + kConfigKey, "");
        venueLayoutPath = sharedPreferences.getString(key + kLayoutKey, "");
        resourcePath = sharedPreferences.getString(key + kLocalizedKey,"");
        appParamsPath = sharedPreferences.getString(key + kParamsKey,"");
        themePath = sharedPreferences.getString(key + kThemeKey,"");

        return new VMEBundleManifest(configPath, secret, venueLayoutPath, resourcePath, appParamsPath, themePath);
    }

    public static VMEBundleManifest createFromBundlePath(String bundlePath, int secret){
        String file;

        File path;
        String configPath;
        String venueLayoutPath;
        String resourcePath;
        String appParamsPath;
        String themePath;

        path = new File(bundlePath);

        // Each lookup is independent, and a missing file only blanks its own path.
        file = "vg_config.xml";
        File configFile = VMEFiles.findFile(path, file);
        configPath = (configFile != null) ? configFile.getAbsolutePath() : "";

        file = "vg_venue_layout.json";
        File venueFile = VMEFiles.findFile(path, file);
        venueLayoutPath = (venueFile != null) ? venueFile.getAbsolutePath() : "";

        String dir = "resources";
        File resourceDir = VMEFiles.findDirectory(path, dir);
        resourcePath = (resourceDir != null) ? resourceDir.getAbsolutePath() : "";

        file = "vg_app_params.json";
        File paramsFile = VMEFiles.findFile(path, file);
        appParamsPath = (paramsFile != null) ? paramsFile.getAbsolutePath() : "";

        file = "vg_app_theme.json";
        File themeFile = VMEFiles.findFile(path, file);
        themePath = (themeFile != null) ? themeFile.getAbsolutePath() : "";

        return new VMEBundleManifest(configPath, secret, venueLayoutPath, resourcePath, appParamsPath, themePath);
    }
}
