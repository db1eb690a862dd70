package com.telmeno.naosdk.api.external;

public enum TALERTRULE {
    ENTERGEOFENCERULE,
    EXITGEOFENCERULE};
