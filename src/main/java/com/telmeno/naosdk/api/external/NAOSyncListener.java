package com.telmeno.naosdk.api.external;

/**
 * Synchronization callback shared interface.
 */
public interface NAOSyncListener {
    /**
     * Function invoked upon synchronization succeeded
     */
    void onSynchronizationSuccess();


    /**
     * Function invoked upon synchronization failure
     * @param error_code error code
     * @param message message
     */
    void onSynchronizationFailure(NAOERRORCODE error_code, String message);

}
