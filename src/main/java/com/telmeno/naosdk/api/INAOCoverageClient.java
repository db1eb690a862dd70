package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

public abstract class INAOCoverageClient {
    public abstract void onBeaconCoverageEnter(String coverageId);

    public abstract void onBeaconCoverageExit();

    public abstract void setEnterEventTimeout(int timeout);

    public abstract void onError(NAOERRORCODE code, String message);
}
