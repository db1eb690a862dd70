package com.telmeno.naosdk.api;

public abstract class IPrefHelper {
    public abstract String get(String key, String defaultValue);

    public abstract void put(String key, String value);
}
