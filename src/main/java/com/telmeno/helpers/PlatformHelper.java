package com.telmeno.helpers;

import com.telmeno.naosdk.api.IPlatformThreadFactory;

/**
 * Threads asked for by the engine.
 */
public class PlatformHelper extends IPlatformThreadFactory {
    @Override
    public void createThread(String name, Runnable runnable) {
        new Thread(runnable, name).start();
    }
}
