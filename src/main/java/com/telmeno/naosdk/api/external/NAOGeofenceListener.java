package com.telmeno.naosdk.api.external;

public interface NAOGeofenceListener extends NAOGeofencingListener {
    void onEnterGeofence(int regionId, String regionName);

    void onExitGeofence(int regionId, String regionName);
}
