package com.telmeno.naosdk.api.external;

import com.telmeno.naosdk.api.INAOServiceProvider;

/**
 * Base of the public service handles: each handle owns one service provider and forwards to it.
 *
 * @param <P> the service provider behind the handle
 */
public abstract class NAOServiceHandle<P extends INAOServiceProvider<?, ?>> {

    protected P serviceProvider;

    /**
     * Starts the service: binds the NAO service and registers the provider's client.
     */
    public boolean start() {
        return serviceProvider.start();
    }

    /**
     * Stops the service: unregisters the provider's client.
     */
    public void stop() {
        serviceProvider.stop();
    }

    public void setPowerMode(TPOWERMODE powerMode) {
        serviceProvider.requestPowerMode(powerMode);
    }

    /**
     * Synchronizes the data of the handle's API key with the NAO server.
     */
    public void synchronizeData(NAOSyncListener listener) {
        serviceProvider.synchronizeData(listener);
    }
}
