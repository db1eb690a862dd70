package com.telmeno.naosdk.api;

public enum TSENSORTYPE {
    BLE,
    WIFI,
    CELLID,
    CELLINFO,
    MEMS,
    LOCOS};
