package com.telmeno.naosdk.api;

public abstract class IOSLocationRequestListener {
    public abstract void onLocationResponse(LocationFix location, String appKey);
}
