package com.telmeno.naosdk.api.external;

public interface NAOAnalyticsListener {
    void onError(NAOERRORCODE errCode, String message);
}
