/*
 * Builds the rows of an about screen, pairing each display text with a row kind, and checks
 * whether a named feature is switched on in the remote app configuration. getApplicationInfos
 * fills its map in display order: app name and version, library versions, embedded and current map
 * versions, then Android release and device. The geolocation version is parsed from the SDK
 * version when possible. isFeatureActivated only reads the configuration held by the proxy client
 * singleton.
 */
package com.pritalia.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telmeno.naosdk.api.external.NAOServicesConfig;
import com.pritalia.R;
import com.pritalia.helper.Utils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Feature;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppInfosUtils {

    /**
     * LinkedHashMap keeps insertion order, so rows appear in the order they are put; if two rows
     * render the same text, the later put only replaces the kind and the row keeps its first
     * position.
     */
    public static LinkedHashMap<String, Integer> getApplicationInfos(Context context) {

        LinkedHashMap<String, Integer> appInfos = new LinkedHashMap<>();

        PackageManager pm = context.getPackageManager();
        String version = "";
        // If the package lookup fails, version stays empty and the version row below is skipped.
        try {
            version = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 0 marks a header title, 1 a parameter row
        appInfos.put(context.getString(R.string.android_app_description_name_with_param, context.getString(R.string.pritalia_app_name)), 0);

        if (StringUtils.isNotEmpty(version)) {
            appInfos.put(context.getString(R.string.android_app_description_version_with_param, version), 1);
        }
        appInfos.put(context.getString(R.string.android_app_description_package_with_param, context.getApplicationContext().getPackageName()), 1);
        appInfos.put(context.getString(R.string.about_used_libs), 0);
        String geolocalisationVersion = context.getString(R.string.lib_version_renlevex);

        // Takes the text after a leading V up to the first hyphen, e.g. V4.2.1-123 gives 4.2.1;
        // with no match the string resource value set above is kept.
        Pattern p = Pattern.compile("^V(.*?)-[0-9]*");
        Matcher m = p.matcher(NAOServicesConfig.getSoftwareVersion());

        if (m.find()) {
            geolocalisationVersion = m.group(1);
        }

        appInfos.put(context.getString(R.string.geolocation) + " v" + geolocalisationVersion, 1);
        appInfos.put(context.getString(R.string.map) + " v" + context.getString(R.string.lib_version_renlevex), 1);
        appInfos.put(context.getString(R.string.embedded_map_version, Utils.getMapVersionFromFile(context)), 1);

        SharedPreferences settings;
        settings = context.getSharedPreferences("RenleVex", Context.MODE_PRIVATE);
        // The current map row appears only once that key exists in these preferences.
        if (settings.contains("current_map")) {
            appInfos.put(context.getString(R.string.current_map_version, settings.getString("current_map", "")), 1);
        }

        appInfos.put(context.getString(R.string.push) + " v" + context.getString(R.string.lib_version_azure), 1);
        appInfos.put(context.getString(R.string.gif) + " v" + context.getString(R.string.lib_version_brightcove), 1);
        appInfos.put(context.getString(R.string.device_infos), 0);
        appInfos.put("Android " + Build.VERSION.RELEASE, 1);
        appInfos.put(context.getString(R.string.android_device_name, Build.MODEL, Build.MANUFACTURER), 1);
        return appInfos;
    }

    /**
     * Matches names case-sensitively; returns false for a null or empty list, or when no feature
     * with that name is active.
     */
    public static boolean isFeatureActivated(String featureName){
        List<Feature> featureList = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getFeatures();
        if(featureList != null && featureList.size() != 0){
            for (Feature f : featureList){
                if(f.getName().equals(featureName) && f.getActive()){
                    return true;
                }
            }
        }
        return false;
    }
}
