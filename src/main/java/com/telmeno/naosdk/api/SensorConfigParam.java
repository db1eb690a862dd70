package com.telmeno.naosdk.api;

import java.util.HashMap;

/**
 * Configuration options sent by the engine to a sensor.
 */
public final class SensorConfigParam {
    final HashMap<String, String> options;

    public SensorConfigParam(HashMap<String, String> options) {
        this.options = options;
    }

    public HashMap<String, String> getOptions() {
        return options;
    }
}
