/*
 * Turns positioning fixes from the shared service into android.location.Location objects and hands
 * them to an external location listener. The inner LocationClient gets fix, status, site and error
 * callbacks from the service, converts each fix with toAndroidLocation, and posts every callback
 * through postToListener. Registration, restart and power-mode calls go to the service under
 * clientKey. Every conversion reads the current site, zone and group codes from the service
 * context. Callbacks also share timing state (intervals between fixes, time of the last fix, a
 * first-fix flag and a limited-accuracy counter), which logMeasurementSummary writes to the debug
 * log.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.telmeno.replay.LocationSource;
import com.telmeno.replay.LocationSourceImpl;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOLocationClient;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.LoggerNaoLocationListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOLocationListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.naosdk.api.external.TPOWERMODE;

import java.util.ArrayList;
import java.util.List;

public class NaoLocationProvider extends INAOServiceProvider<NAOLocationListener, INAOLocationClient> {

    /**
     * Notified when the tenth limited-accuracy fix is converted; the call is skipped while this is
     * null.
     */
    private LoggerNaoLocationListener accuracyListener;
    public NaoLocationProvider(Context context, Class<?> serviceClass,
                               String clientKey, NAOLocationListener listener,
                               NAOSensorsListener sensorsListener) {
        super(context, serviceClass, clientKey, listener, sensorsListener);
    }
    /**
     * Maps x to longitude, y to latitude and z to altitude, and encodes the fix mode in the
     * vertical accuracy: 0 for indoor, -500 for an outdoor fix on the graph, -1000 for a plain
     * outdoor fix.
     */
    private Location toAndroidLocation(LocationFix fix) {
        Location location = new Location("NAOSDK");

        location.setTime(fix.getTime());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The elapsed-realtime stamp is the moment of conversion, not the fix's own time,
            // which goes only into setTime.
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        }
        // x == longitude
        location.setLongitude(fix.getX());

        // y == latitude
        location.setLatitude(fix.getY());
        location.setAltitude(fix.getZ());

        float heading = (float) fix.getHeading();

        double hrzAccuracy = fix.getHrzAccuracy();
        float vAccuracy;
        if (fix.getIsIndoor()) { // indoor
            vAccuracy = 0;
        }
        else {
            if (fix.getIsOnGraph()) { // map matched
                vAccuracy = -500;
            }
            else { // plain outdoor
                vAccuracy = -1000;
                // Only a plain outdoor fix loses its altitude; indoor and on-graph fixes keep z.
                location.removeAltitude();
            }
        }

        // A zero or negative accuracy leaves the Location with no accuracy. Example: 1012.5
        // becomes 12.5 and increments the counter. Because the counter is only ever incremented
        // and the test is equality, the listener is told once per provider instance.
        if (hrzAccuracy > 0) {
            // Accuracy above 1000 marks limited-accuracy data; remove the offset
            // and notify once the tenth such fix has been seen.
            if (hrzAccuracy > 1000) {
                hrzAccuracy = (float) (hrzAccuracy - 1000);
                limitedAccuracyCount++;
                if (accuracyListener != null && limitedAccuracyCount == 10) {
                    accuracyListener.deviceHasLimitedAccuracy();
                }
            }
            location.setAccuracy((float) hrzAccuracy);
        }
        // Brings the heading into [0, 360): -90 gives 270, -450 gives 270, and 400 gives 40. A
        // heading of 720 or more, or below -720, leaves the bearing unset.
        if (heading >= 0 && heading < 360) {
            location.setBearing(heading);
        } else if (heading < 0 && heading >= -360){
            location.setBearing(heading + 360);
        } else if (heading < -360 && heading >= -720){
            location.setBearing(heading + 720);
        } else if (heading < 720 && heading >= 360){
            location.setBearing(heading - 360);
        }

        Bundle bundle = new Bundle();
        // The raw, unnormalised heading is stored under this key.
        bundle.putFloat("heading_accuracy", heading);
        location.setExtras(bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only API 26 and above have a vertical-accuracy field, so the bundle carries the same
            // value for every API level, negative mode codes included.
            location.setVerticalAccuracyMeters(vAccuracy);
        }
        bundle.putFloat("vertical_accuracy", vAccuracy);
        // Site, zone and group codes come from the service context at conversion time. Without a
        // context they are an empty string and empty lists.
        bundle.putString("site_code", getSiteCode());
        bundle.putStringArrayList("zone_code", getZoneCodes());
        bundle.putStringArrayList("group_code", getGroupCodes());
        // Extras are set again after the remaining keys are added, so the Location carries all of
        // them.
        location.setExtras(bundle);

        return location;
    }

    /**
     * Returns null when there is no context or the stored fix is all zeros. Otherwise the fix goes
     * through toAndroidLocation, so it also counts toward the limited-accuracy counter.
     */
    public Location getLastLocation() {
        if (NaoServiceManager.getService().getNaoContext() == null) return null;
        LocationFix fixFromATR = NaoServiceManager.getService().getNaoContext().serviceManager.getLastKnownLocation();
        // no fix yet, or an empty (all-zero) fix
        if (fixFromATR == null || (!fixFromATR.getIsIndoor() && !fixFromATR.getIsOnGraph() && fixFromATR.getX() == 0 && fixFromATR.getY() == 0 && fixFromATR.getZ() == 0 && fixFromATR.getTime() == 0 && fixFromATR.getHeading() == 0 && fixFromATR.getHrzAccuracy() == 0)) {
            return null;
        }
        return toAndroidLocation(fixFromATR);
    }

    @Override
    public LocationSource createSource() {
        return new LocationSourceImpl(clientKey, myContext);
    }

    @Override
    protected void deliverLocation(final Location loc) {
        try {
            if (NaoServiceManager.getService().getNaoContext() == null) return;
            NaoServiceManager.getService().getNaoContext().getSensorsManager().locationSensor.injectLocation(loc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void setPowerMode(TPOWERMODE pmode) {
        getNaoService().setLocationClientPowerMode(pmode, clientKey);
    }

    @Override
    protected boolean registerClient() {
        // Register, unregister and restart all identify this provider by clientKey; register and
        // restart also pass the API key and the sensor-request listener.
        return getNaoService().registerLocationClient(clientKey, myApiKey, myISensorRequestListener);
    }

    @Override
    public void unregisterClient() {
        getNaoService().unregisterLocationClient(clientKey);
    }

    @Override
    public boolean restartService() {
        return getNaoService().restartLocationService(clientKey, myApiKey, myISensorRequestListener);
    }

    @Override
    protected INAOLocationClient createClient() {
        return new LocationClient();
    }

    public String getDatabaseVersions() {
        // Reports "Unknown" when the service context is not available.
        if (NaoServiceManager.getService().getNaoContext() == null) return "Unknown";
        return NaoServiceManager.getService().getNaoContext().serviceManager.getDatabaseVersions();
    }

    public String getSiteCode() {
        if (NaoServiceManager.getService().getNaoContext() == null) return "";
        return NaoServiceManager.getService().getNaoContext().serviceManager.getCurrentSiteCode();
    }

    public ArrayList<String> getZoneCodes() {
        if (NaoServiceManager.getService().getNaoContext() == null) return new ArrayList<>();
        return NaoServiceManager.getService().getNaoContext().serviceManager.getCurrentZoneCode();
    }

    public ArrayList<String> getGroupCodes() {
        if (NaoServiceManager.getService().getNaoContext() == null) return new ArrayList<>();
        return NaoServiceManager.getService().getNaoContext().serviceManager.getCurrentGroupCode();
    }


    /**
     * Each callback is posted through postToListener, and the listener is checked for null only
     * when the posted task runs.
     */
    private class LocationClient extends INAOLocationClient {

        @Override
        public void onEnterSite(final String siteCode) {
            postToListener(new Runnable() {
                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onEnterSite(siteCode);
                    }
                }
            });
        }

        @Override
        public void onError(final NAOERRORCODE code, final String message) {
            // The error is logged right away on the calling thread, before the listener task is
            // posted.
            Log.writeToLog(LocationClient.class.getName(), "onError code=" + code + " msg=" + message);
            postToListener(new Runnable() {
                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onError(code, message);
                    }
                }
            });
        }

        @Override
        public void onExitSite(final String siteCode) {
            postToListener(new Runnable() {
                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onExitSite(siteCode);
                    }
                }
            });
        }

        @Override
        public void onNewLocation(final LocationFix fix) {
            // logs per client instance
            Log.restricted(LocationClient.class.getName(), "on client: " + this.toString() + ", onNewLocation >> " + fix.toString());

            // The first fix only records its time. Later fixes add the gap in milliseconds since
            // the previous fix, cast to int.
            long currentTime = System.currentTimeMillis();
            if (lastLocationTime == 0) {
                lastLocationTime = currentTime;
            }
            else {
                measurementIntervals.add((int)(currentTime - lastLocationTime));
            }

            // A gap longer than 150000 ms (2.5 minutes) flushes the summary; otherwise the 101st
            // stored interval does. For example, fixes 160000 ms apart log "No changes since
            // 160000ms". The current interval is already in the list and is included in the
            // summary.
            if (currentTime > lastLocationTime + (1000*60*2+1000*30) && lastLocationTime != 0) {
                logMeasurementSummary("No changes since " + (currentTime - lastLocationTime) + "ms");
            }
            else if (measurementIntervals.size() > 100) {
                logMeasurementSummary("More than 100 loc changed");
            }

            // Updated only after the gap test, so the gap is always measured against the previous
            // fix.
            lastLocationTime = currentTime;
            // Runs once per provider. On that first fix no interval has been stored, so the
            // summary normally reports 0 measurements.
            if (!firstLocationReceived) {
                firstLocationReceived = true;
                Log.writeToLog(LocationClient.class.getName(), "First location received : " + fix.getX() + ", " + fix.getY() + ", " + fix.getZ());

                logMeasurementSummary("First location received : " + fix.getX() + ", " + fix.getY() + ", " + fix.getZ());
            }

            // Conversion happens on the callback thread; the posted task only delivers the
            // finished Location.
            final Location loc = toAndroidLocation(fix);

            postToListener(new Runnable() {
                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onLocationChanged(loc);
                    }
                }
            });
        }

        @Override
        public void onStatusChanged(final TNAOFIXSTATUS fixstatus) {
            // A status change also flushes and clears the interval summary.
            logMeasurementSummary("onStatusChanged: " + fixstatus);
            postToListener(new Runnable() {
                @Override
                public void run() {
                    if (myExternalListener != null) {
                        myExternalListener.onLocationStatusChanged(fixstatus);
                    }
                }
            });
        }
    }

    /**
     * Milliseconds between consecutive fixes. It is emptied by every summary.
     */
    List<Integer> measurementIntervals = new ArrayList<>();
    private long lastLocationTime = 0;
    private boolean firstLocationReceived = false;
    private int limitedAccuracyCount = 0;

    /**
     * Builds, for example, "[LOCATION][STATUS] reason with (2 meas) >> [1000,1200,]", keeping the
     * trailing comma. An empty list drops the bracket part. Clearing the list afterwards makes
     * each summary cover only the intervals since the previous one.
     */
    void logMeasurementSummary(final String reason) {
        String measurements = "";
        if (measurementIntervals.size() > 0) {
            measurements += " >> [";
            for (Integer interval : measurementIntervals) {
                measurements += interval+ ",";
            }
            measurements += "]";
        }
        Log.logDebugLine(myContext, "[LOCATION][STATUS] " + reason + " with (" + measurementIntervals.size() + " meas)" + measurements);
        measurementIntervals.clear();
    }
}
