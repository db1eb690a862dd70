package com.telmeno.naosdk.fota;

/** State of a beacon within a configuration mission. */
public enum BeaconState {
    UNKNOWN,
    SEEN,
    CONFIGURING,
    CONFIGURED,
    FAILED
}
