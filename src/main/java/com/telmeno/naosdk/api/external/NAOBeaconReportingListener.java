package com.telmeno.naosdk.api.external;

public interface NAOBeaconReportingListener {
    void onError(NAOERRORCODE errCode, String message);
}
