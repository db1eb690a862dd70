package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

import java.util.ArrayList;

public abstract class INAOInternalClient {
    public abstract ArrayList<TSENSORTYPE> getMonitoredSensors();

    public abstract void onBleListTranslated(ArrayList<LoggerBeaconData> list);

    public abstract void onPdbFilteredBleListTranslated(ArrayList<LoggerBeaconData> list);

    public abstract void onError(NAOERRORCODE code, String message);
}
