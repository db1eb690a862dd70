package com.telmeno.naosdk.api.external;

public interface NAOBeaconProximityListener {
    void onProximityChange(TBEACONSTATE proximity, String beaconPublicID);

    void onBeaconRange(int rssi, String beaconPublicID);

    void onError(NAOERRORCODE errCode, String message);
}
