package com.telmeno.naosdk.api.external;

public enum TBEACONSTATE {
    FAR,
    NEAR,
    UNKNOWN};
