package com.telmeno.naosdk.fota;

/** State of a beacon configuration mission. */
public enum MissionState {
    PENDING,
    RUNNING,
    DONE,
    FAILED
}
