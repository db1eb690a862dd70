package com.telmeno.naosdk.api;

public abstract class IPlatformThreadFactory {
    public abstract void createThread(String name, Runnable runnable);
}
