package com.telmeno.helpers;

import android.content.Context;
import android.os.Build;

import com.telmeno.naosdk.api.DeviceInfo;
import com.telmeno.naosdk.api.TMOBILETYPE;

public final class DeviceInfoHelper {
    private DeviceInfoHelper() {
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        String agent = System.getProperty("http.agent");
        return new DeviceInfo(TMOBILETYPE.ANDROID, Build.MANUFACTURER + " " + Build.MODEL, "",
                agent == null ? "" : agent, Build.VERSION.RELEASE, context.getPackageName());
    }
}
