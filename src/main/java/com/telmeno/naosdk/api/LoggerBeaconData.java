package com.telmeno.naosdk.api;

/**
 * A beacon as seen by the logger: its id and signal strength.
 */
public final class LoggerBeaconData {
    final String beaconId;
    final int rssi;

    public LoggerBeaconData(String beaconId, int rssi) {
        this.beaconId = beaconId;
        this.rssi = rssi;
    }

    public String getBeaconId() {
        return beaconId;
    }

    public int getRssi() {
        return rssi;
    }
}
