/*
 * Callbacks for scan events: start, stop, failure, single results and a completed batch.
 */
package com.telmeno.models;

import android.bluetooth.le.ScanResult;

public interface ScanListener {

    void onBatchReady();

    void onScanResult2(ScanResult result);

    void onScanStopped();

    void onScanStarted();

    void onScanFailed2();
}
