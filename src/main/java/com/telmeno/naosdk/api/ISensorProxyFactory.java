package com.telmeno.naosdk.api;

public abstract class ISensorProxyFactory {
    public abstract ISensorProxy createSensorProxy(TSENSORTYPE type, ISensorObserver observer);
}
