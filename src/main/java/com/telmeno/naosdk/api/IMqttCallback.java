package com.telmeno.naosdk.api;

public abstract class IMqttCallback {
    public abstract void onConnectionChanged(String state);
}
