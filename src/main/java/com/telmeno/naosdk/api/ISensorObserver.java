package com.telmeno.naosdk.api;

public abstract class ISensorObserver {
    public abstract void notifyOfNewData(TSENSORTYPE type, byte[] data);
}
