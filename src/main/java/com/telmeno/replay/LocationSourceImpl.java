package com.telmeno.replay;

import android.content.ContextWrapper;
import android.location.Location;

import com.telmeno.helpers.KmlParser;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOLocationClient;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

import java.util.TimerTask;

/**
 * Location source based on KML file that will be emulated.
 */

public class LocationSourceImpl extends LocationSource<INAOLocationClient> {

    private KmlParser kmlFile;

    /**
     * Constructor.
     *
     * @param listener external client
     * @param ctx      application context
     */
    public LocationSourceImpl(INAOLocationClient listener, ContextWrapper ctx) {
        super(listener, ctx);
    }

    /**
     * Delay used to start the location emulation.
     *
     * @return delay value
     */
    @Override
    public int getDelay() {
        // One fix per second, with the first one 1 s after start.
        return 1000;
    }

    /**
     * Period used to repeat the location emulation.
     *
     * @return period value
     */
    @Override
    public int getPeriod() {
        return 1000;
    }

    @Override
    public String getFileName() {
        return "nao.kml";
    }

    /**
     * Task in charge of emulating fixes retrieved from KML file.
     */
    public class LocationTask extends TimerTask {

        @Override
        public void run() {
            // fire a notification a first time in order to say that the operation is available
            if (index == 0)
                listener.onStatusChanged(TNAOFIXSTATUS.NAO_FIX_AVAILABLE);
            // The index==0 check above also fires after each wrap, so NAO_FIX_AVAILABLE is re-sent
            // at every loop. A negative index, set by stop(), reports the fix unavailable and
            // stops.
            if ((index >= 0) && (index < kmlFile.getLocationCount())) {
                // fire a new location
                // update time with current time
                if (listener != null) {
                    // Index is advanced here, so the next tick replays the next KML point.
                    Location loc = kmlFile.getLocation(index++);
                    loc.setTime(System.currentTimeMillis());
                    Log.restricted("Nao location", "(lat,lon,alt) = " +
                                    loc.getLatitude() + " , " +
                                    loc.getLongitude() + " , "
                                    + loc.getAltitude()
                    );
                    // LocationFix takes longitude before latitude.
                    LocationFix locationFix = new LocationFix(loc.getTime(), loc.getLongitude(),
                            loc.getLatitude(), loc.getAltitude(),
                            loc.getAccuracy(), loc.getBearing(),
                            loc.getSpeed(), true, true);
                    listener.onNewLocation(locationFix);
                }
            } else if (index >= 0)
                index = 0;
            else {
                if (listener != null)
                    listener.onStatusChanged(TNAOFIXSTATUS.NAO_FIX_UNAVAILABLE);
                // stop() calls cancelTimer(), which sends NAO_FIX_UNAVAILABLE again, so the
                // listener gets it twice on this path.
                stop();
            }
        }
    }

    @Override
    protected TimerTask createTask() {
        return new LocationTask();
    }

    /**
     * Stop fire of location fixes from KML file.
     */
    @Override
    public void stop() {
        // cancelTimer() here also notifies the listener that the fix is unavailable.
        cancelTimer();
        running = false;
        super.index = -1;
        kmlFile = null;
    }

    /**
     * Start replay of locations and return the status of this replay.
     *
     * @return true if replay started
     */
    @Override
    public boolean start() {
        kmlFile = new KmlParser();
        // An unreadable file reports GENERIC_ERROR and leaves the source not running.
        boolean isValid = kmlFile.parseKmlFile(filePath);
        if (!isValid) {
            listener.onError(NAOERRORCODE.GENERIC_ERROR, "ERROR : cannot read KML file");
            Log.alwaysError(LocationSourceImpl.class.getName(), "ERROR : cannot read KML file");
            return false;
        }
        if (running) {
            listener.onError(NAOERRORCODE.GENERIC_ERROR, "ERROR : cannot start replay (object already in use)");
            Log.alwaysError(LocationSourceImpl.class.getName(), "ERROR : cannot start replay (object already in use)");
            return false;
        }
        // Index 0 makes the first tick announce NAO_FIX_AVAILABLE before the first fix.
        super.index = 0;
        if (!scheduleTimer()) {
            super.index = -1;
            kmlFile = null;
            return false;
        }
        running = true;
        Log.restricted(LocationSourceImpl.class.getName(), "Replay of file " + filePath + " has started");
        return true;
    }

    /**
     * Stop timer for emulation.
     */
    @Override
    protected void cancelTimer() {
        // Every cancel, including the one in stop(), tells the listener the fix is unavailable.
        super.cancelTimer();
        if (listener != null)
            listener.onStatusChanged(TNAOFIXSTATUS.NAO_FIX_UNAVAILABLE);
    }

}
