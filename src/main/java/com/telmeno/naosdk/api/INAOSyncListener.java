package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

public abstract class INAOSyncListener {
    public abstract void onSyncSuccess();

    public abstract void onSyncFailure(NAOERRORCODE code, String message);
}
