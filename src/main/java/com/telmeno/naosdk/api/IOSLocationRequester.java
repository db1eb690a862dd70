package com.telmeno.naosdk.api;

public abstract class IOSLocationRequester {
    public abstract void requestLocation(IOSLocationRequestListener callback);
}
