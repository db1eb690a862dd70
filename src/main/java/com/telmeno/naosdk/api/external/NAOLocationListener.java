package com.telmeno.naosdk.api.external;

import android.location.Location;

public interface NAOLocationListener {
    void onLocationChanged(Location location);

    void onLocationStatusChanged(TNAOFIXSTATUS status);

    void onEnterSite(String name);

    void onExitSite(String name);

    void onError(NAOERRORCODE errCode, String message);
}
