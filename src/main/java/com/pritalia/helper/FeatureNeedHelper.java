/*
 * Reports whether the device currently meets what each feature needs: location (both location
 * permissions, a GPS or network provider on, and high-accuracy mode), Bluetooth switched on, and
 * notifications enabled. The per-feature checks join the single checks with short-circuit AND, so
 * later checks run only when earlier ones pass. Only checkSmartParkNeeds reads stored state, an
 * itinerary value that decides whether notifications are also required.
 */
package com.pritalia.helper;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class FeatureNeedHelper {


    /**
     * Reopened and overwritten on each checkSmartParkNeeds call; it carries nothing from one call
     * to the next.
     */
    private static SharedPreferences permission_settings;


    public static boolean checkSmartMapNeeds(Context c) {
        return checkLocation(c) && checkBluetooth();
    }

    public static boolean checkSmartParkNeeds(Context c) {
        permission_settings = c.getSharedPreferences("com.pritalia.permission.SMARTPARK", Context.MODE_PRIVATE);
        // A missing key reads as -1, so notifications are required only once a positive
        // itineraryStarted value has been stored; 0 also counts as not started.
        if (permission_settings.getInt("itineraryStarted", -1) > 0) {
            return checkNotification(c) && checkLocation(c) && checkBluetooth();
        } else {
            return checkLocation(c) && checkBluetooth();
        }
    }

    public static boolean checkGeolocationPushNeeds(Context c) {
        return checkLocation(c) && checkNotification(c);
    }

    public static boolean checkNotification(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean checkLocation(Context c) {
        return checkLocationPermission(c) && checkLocationEnabled(c) && checkLocationAccuracy(c);
    }

    public static boolean checkLocationPermission(Context c) {
        if (c == null) {
            return false;
        } else {
            boolean coarses = ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean fail = ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            // Both coarse and fine must be granted; holding only coarse returns false.
            return coarses && fail;
        }
    }

    public static boolean checkLocationEnabled(Context c) {
        LocationManager locationManager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        // A provider query that throws leaves its flag false, and one enabled provider is enough
        // for true.
        return gps_enabled || network_enabled;
    }

    public static boolean checkLocationAccuracy(Context c) {
        int locationMode = 0;
        boolean accurate;

        try {
            locationMode = Settings.Secure.getInt(c.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            return false;  // Not accurate if an error occurred, means Location is Off
        }

        // Battery-saving and sensors-only modes fall to the else branch and count as not accurate.
        if (locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
            // If mode HIGH_ACCURACY => GPS and NETWORK ON => Accurate
            accurate = true;
        } else {
            accurate = false;
        }

        return accurate;
    }

    public static boolean checkBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


        // A null adapter means the device has no Bluetooth, reported the same as Bluetooth
        // switched off.
        return (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled());
    }


}
