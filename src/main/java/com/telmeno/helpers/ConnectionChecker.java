package com.telmeno.helpers;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.telmeno.naosdk.managers.NaoServiceManager;

/**
 * Checks on the NAO service binding and on the app's declared/running services.
 */
public final class ConnectionChecker {
    private static final long WAIT_MS = 10000;
    private static final long POLL_MS = 100;

    private ConnectionChecker() {
    }

    private static boolean hasNaoContext() {
        return NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext() != null;
    }

    /**
     * Waits (off the main thread) until the NAO service is bound and its NaoContext created.
     *
     * @return false if that did not happen within the wait time
     */
    public static boolean waitForConnection() {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!hasNaoContext() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return hasNaoContext();
    }

    public static boolean isNaoContextAvailable() {
        return waitForConnection();
    }

    public static boolean isAvailable() {
        return waitForConnection();
    }

    public static boolean isReady() {
        return waitForConnection();
    }

    public static boolean isServiceDeclared(Context context, String className) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, className), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceAvailable(Context context, String className) {
        return isServiceDeclared(context, className);
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static String toHexString(byte[] values) {
        StringBuilder sb = new StringBuilder();
        for (byte b : values) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
