/*
 * Reads one map bundle descriptor from JSON and decides whether this SDK can load it. isValid
 * combines four checks. The SDK type must be "move", and this SDK's version must not be below
 * sdk_min_version. The bundle's sdk_version must not be below the minimum data version the map
 * view accepts. An expiry date, if set, must not have passed. Fields start with empty or sentinel
 * defaults, so the checks still run on partly parsed input.
 */
package com.renlevex.visiomoveessential.model;

import android.util.Log;

import com.renlevex.libVisioMove.VgILicenseManager;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.utils.VMEVersionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class VMEBundleDescriptor {
    // Debug
    private static final String TAG = BuildConfig.DEBUG ? "VMEBundleDescriptor" : "VisioMoveEssential";

    public String mID = "";
    public String mName = "";
    public long mTimestamp = -1;
    public int mSecretCode = 0;
    public String mExpiryDate = "";
    public String mSDKType = "";
    public String mSDKVersion = "";
    public String mSDKMinVersion = "";
    public String mZipFile = "";


    public VMEBundleDescriptor(JSONObject o) {

        if (o != null) {
            // getString throws at the first missing required key. Fields read before it keep their
            // values and later ones keep their defaults. For example, a missing sdk_version leaves
            // mSDKVersion empty, so bundleVersionSupported fails.
            try {
                mName = o.getString("name");
                // Slashes in the name become dots, so "a/b" gives the id "a.b".
                mID = mName.replace("/", ".");
                mSDKType = o.getString("sdk_type");
                mSDKVersion = o.getString("sdk_version");
                mSDKMinVersion = o.getString("sdk_min_version");
                // Optional keys: timestamp defaults to -1, expiry to an empty string and secret
                // code to 0.
                mTimestamp = o.optLong("timestamp", -1);
                mExpiryDate = o.optString("expiry_date");
                mSecretCode = o.optInt("secret_code", 0);
                mZipFile = o.getString("zip_file");
            } catch (JSONException exc) {
                if (BuildConfig.DEBUG) {
                    exc.printStackTrace();
                }
            }
        }
    }

    public boolean isValid() {
        // && short-circuits, so later checks and their log lines run only if the earlier ones
        // pass.
        return bundleSDKTypeSupported() && bundleMinVersionSupported() && bundleVersionSupported() && bundleExpiryDataValid();
    }

    private boolean bundleSDKTypeSupported() {
        return mSDKType.equals("move");
    }

    private boolean bundleMinVersionSupported() {
        boolean minVersionRespected = false;

        // We now check that if the data requires an SDK version, that the SDK is over this version
        if (!mSDKMinVersion.isEmpty() &&
                1 != VMEVersionUtils.compareVersions(mSDKMinVersion, VgILicenseManager.staticGetVersion())) {
            minVersionRespected = true;
        } else {
            Log.i(TAG, "Map name " + mName + " uses requires a minimum SDK of " + mSDKMinVersion + ", which is greater than ours: " + VgILicenseManager.staticGetVersion() + ", update SDK");
        }
        return minVersionRespected;
    }

    private boolean bundleVersionSupported() {
        boolean sdkVersionValid = false;
        // and to see that the SDK is not below this version
        if (!mSDKVersion.isEmpty() &&
                -1 != VMEVersionUtils.compareVersions(mSDKVersion, VMEMapView.getMinDataSDKVersion())) {
            sdkVersionValid = true;
        } else {
            Log.i(TAG, "Map name " + mName + " targets an SDK of " + mSDKVersion + ", which is smaller than the minimum we can handle: " + VMEMapView.getMinDataSDKVersion() + ", update Bundle.");
        }
        return sdkVersionValid;
    }

    private boolean bundleExpiryDataValid() {
        boolean expiryDateValid = false;
        try {
            Date date = new Date();
            Date expiryDate;
            // An empty expiry means the bundle never expires. Otherwise the yyyy/MM/dd date parses
            // to midnight at the start of that day, so the bundle already counts as expired during
            // its own expiry day.
            if (mExpiryDate.isEmpty() ||
                    ((expiryDate = new SimpleDateFormat("yyyy/MM/dd").parse(mExpiryDate)).before(date) == false)) {
                expiryDateValid = true;
            } else {
                Log.i(TAG, "Map name " + mName + " has expired.  Expiry_date: " + mExpiryDate + " now: " + date);
            }
        } catch (ParseException exp) {
            // in case the format is not correct
            if (BuildConfig.DEBUG) {
                Log.i(TAG, "Expiry date was poorly formatted");
            }
        }
        return expiryDateValid;
    }
}
