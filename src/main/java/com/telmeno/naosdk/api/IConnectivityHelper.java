package com.telmeno.naosdk.api;

public abstract class IConnectivityHelper {
    public abstract boolean isConnected();
}
