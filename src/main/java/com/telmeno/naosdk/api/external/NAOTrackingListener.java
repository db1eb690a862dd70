package com.telmeno.naosdk.api.external;

public interface NAOTrackingListener {
    void onDeliveryCompleted();

    void onError(NAOERRORCODE errCode, String message);
}
