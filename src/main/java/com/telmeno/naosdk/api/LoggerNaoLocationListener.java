package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

import java.util.ArrayList;

public interface LoggerNaoLocationListener {
    void deviceHasLimitedAccuracy();

    void onNewNativeBleListArray(ArrayList<LoggerBeaconData> list);

    void onNewNativePdbFilteredBleListArray(ArrayList<LoggerBeaconData> list);

    void onError(NAOERRORCODE code, String message);
}
