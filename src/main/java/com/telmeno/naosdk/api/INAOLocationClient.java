package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

public abstract class INAOLocationClient {
    public abstract void onNewLocation(LocationFix fix);

    public abstract void onStatusChanged(TNAOFIXSTATUS status);

    public abstract void onEnterSite(String siteCode);

    public abstract void onExitSite(String siteCode);

    public abstract void onError(NAOERRORCODE code, String message);
}
