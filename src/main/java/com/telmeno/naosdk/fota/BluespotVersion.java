package com.telmeno.naosdk.fota;

/**
 * Firmware and hardware versions read from a beacon.
 */
public final class BluespotVersion {
    final String firmware;
    final String hardware;

    public BluespotVersion(String firmware, String hardware) {
        this.firmware = firmware;
        this.hardware = hardware;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getHardware() {
        return hardware;
    }
}
