package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.fota.IBeaconConfService;
import com.telmeno.naosdk.gatt.INAOGattListener;

public abstract class INAOBeaconConfClient {
    public abstract String getCloudURL();

    public abstract ICrashLogHelper getCrashLogHelper();

    public abstract IUIHelper getUIHelper();

    public abstract void setBeaconConfGattListener(INAOGattListener gattListener);

    public abstract void setBeaconConfService(IBeaconConfService service);

    public abstract void onError(NAOERRORCODE code, String message);
}
