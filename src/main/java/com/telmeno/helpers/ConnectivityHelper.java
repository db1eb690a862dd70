package com.telmeno.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.telmeno.naosdk.api.IConnectivityHelper;

public class ConnectivityHelper {

    @SuppressWarnings("deprecation")
    private static boolean setWifiEnabled(Context context, boolean enabled) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.setWifiEnabled(enabled);
    }

    public static boolean enableWifi(Context context) {
        return setWifiEnabled(context, true);
    }

    public static boolean disableWifi(Context context) {
        return setWifiEnabled(context, false);
    }

    /** Network state as the engine asks for it. */
    public class Monitor extends IConnectivityHelper {
        private final Context context;

        public Monitor(Context context) {
            this.context = context;
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean isConnected() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
