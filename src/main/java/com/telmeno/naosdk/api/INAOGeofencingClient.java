package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TALERTRULE;

public abstract class INAOGeofencingClient {
    public abstract void onFireNaoAlert(NaoAlert alert, TALERTRULE rule);

    public abstract void onGeofenceStatusChange(TALERTRULE rule, int regionId, String json);

    public abstract void onError(NAOERRORCODE code, String message);
}
