package com.telmeno.naosdk.gatt;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU service subclass; only notification target and logging are changed here.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        // No activity is opened from the progress notification
        return null;
    }

    @Override
    protected boolean isDebug() {
        // Here return true if you want the service to print logs in LogCat.
        return true;
    }

}
