package com.telmeno.naosdk.api.external;

public interface NAOGeofencingListener {
    void onFireNaoAlert(NaoAlert alert);

    void onError(NAOERRORCODE errCode, String message);
}
