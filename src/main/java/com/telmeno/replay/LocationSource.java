package com.telmeno.replay;

import android.content.ContextWrapper;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Interface of a generic location source. Derived classes include AlertReplay and LocationSourceImpl to
 * emulate alerts and GPS fix respectively.
 *
 * @param <ExternalClient> type of the external client
 */
public abstract class LocationSource<ExternalClient> {
    /**
     * Position in the replayed list. Subclasses set it to -1 when stopped, and their tasks treat
     * negative as a stop request.
     */
    protected int index;
    protected Timer timer;
    protected Handler handler;
    protected String filePath;
    protected boolean running;
    ExternalClient listener;

    /**
     * Constructor.
     *
     * @param listener external client
     * @param ctx      application context
     */
    public LocationSource(ExternalClient listener, ContextWrapper ctx) {
        File extRootDir = ctx.getExternalFilesDir(".nao");
        // Handler on the main looper, so callbacks posted from the timer thread run on the UI
        // thread.
        handler = new Handler(ctx.getApplicationContext().getMainLooper());
        running = false;
        // getFileName() is called from this constructor, before subclass fields are initialised.
        // Overrides must not depend on them.
        filePath = new File(extRootDir,getFileName()).getAbsolutePath();
        android.util.Log.d(this.getClass().getName(), "emulation file path " + filePath);
        this.listener = listener;
    }

    /**
     * Retrieve file name of a location-based file.
     *
     * @return file name
     */
    public abstract String getFileName();

    /**
     * Start method of a generic location source.
     *
     * @return true if location source has started
     */
    public abstract boolean start();

    /**
     * Stop method of a generic location source.
     */
    public abstract void stop();

    /**
     * Delay used by derived classes.
     *
     * @return delay value
     */
    public abstract int getDelay();

    /**
     * Repetition period used by derived classes.
     *
     * @return period value
     */
    public abstract int getPeriod();

    /**
     * Create a task to emulate a location source.
     * @return timer task
     */
    protected abstract TimerTask createTask();

    /**
     * Schedule an event that will be activated with a fixed delay and re-activated on a periodic basis.
     * @return true is timer can be scheduled
     */
    protected boolean scheduleTimer() {
        timer = new Timer();
        // A fresh Timer is created on each call, because a cancelled Timer cannot be reused. Delay
        // and period are in milliseconds, and tasks run on the Timer's own thread.
        timer.scheduleAtFixedRate(createTask(), getDelay(), getPeriod());
        return true;
    }

    /**
     * Stop timer for emulation.
     */
    protected void cancelTimer() {
        // cancel() lets a task that is already running finish, but no further runs start.
        if (timer != null)
            timer.cancel();
    }


}
