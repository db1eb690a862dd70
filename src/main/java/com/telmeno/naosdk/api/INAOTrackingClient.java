package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

public abstract class INAOTrackingClient {
    public abstract void onDeliveryCompleted();

    public abstract void onError(NAOERRORCODE code, String message);
}
