package com.telmeno.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ServiceHelper {
    private ServiceHelper() {
    }

    public static void startServiceWithSdkVersion(Context context, Intent intent) {
        startServiceWithSdkVersion(context, intent, true);
    }

    /**
     * Starts the service, as a foreground service from Android O on when asked.
     */
    public static void startServiceWithSdkVersion(Context context, Intent intent, boolean foreground) {
        if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
