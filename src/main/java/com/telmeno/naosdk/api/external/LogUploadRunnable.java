/*
 * Runs one log directory upload on the caller's thread. It passes the task's key, directory and
 * callback to the service manager of the current NaoContext.
 */
package com.telmeno.naosdk.api.external;

import com.telmeno.naosdk.api.INAOServiceManager;
import com.telmeno.naosdk.managers.NaoServiceManager;

class LogUploadRunnable implements Runnable    {

    final LogUploadTask task;

    LogUploadRunnable(LogUploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Requires the service and its NaoContext to exist already, since this line dereferences
        // both.
        INAOServiceManager naoServiceManager = NaoServiceManager.getService().getNaoContext().serviceManager;
        naoServiceManager.uploadNAOLogDirectory(task.key,task.directory, task.callback);
    }
}
