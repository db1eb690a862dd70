/*
 * Waits for a network connection, then queues the upload on NAOServicesConfig's single-thread log
 * executor. If no connection comes, it reports failure through the callback.
 */
package com.telmeno.naosdk.api.external;

import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.naosdk.api.ICallback;

class LogUploadTask implements Runnable {

    final String key;
    final String directory;
    final ICallback callback;


    LogUploadTask(final String key, final String directory, final ICallback callback) {
        this.key = key;
        this.directory = directory;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (ConnectionChecker.waitForConnection()) {
            // The runnable reads key, directory and callback from this task later, on the executor
            // thread.
            NAOServicesConfig.logExecutor.execute(new LogUploadRunnable(this));
        } else {
            callback.onFailure("Cannot create NaoContext");
        }
    }
}
