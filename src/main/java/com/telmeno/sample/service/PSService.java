package com.telmeno.sample.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pritalia.R;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.notification.NotificationBuilder;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOGeofencingHandle;
import com.telmeno.naosdk.api.external.NAOGeofencingListener;
import com.telmeno.naosdk.api.external.NAOLocationHandle;
import com.telmeno.naosdk.api.external.NAOLocationListener;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.sample.PSNaoService;

/**
 * SmartPark detection service: watches the positioning SDK's alerts and location while the app tracks a visit,
 * and reports the visit's events to PSController as "service_events" local broadcasts.
 */
public class PSService extends Service implements NAOGeofencingListener, NAOLocationListener {
    private static final String TAG = "PSService";

    public static final String ACTION_START_GEOFENCING = "start_geofencing";
    public static final String ACTION_STOP_TRACKING = "stop_tracking";
    public static final String EVENTS = "service_events";
    public static final String EVENT_ENTER_PARKING = "enter_parking";
    public static final String EVENT_CAR_PARKED_LOCATION = "car_park_location";
    public static final String EVENT_ENTER_MALL = "enter_mall";
    public static final String EVENT_ENTER_GEOFENCE_NAME = "enter_geofence_name";
    public static final String EVENT_ENTER_GEOFENCE_CONTENT = "enter_geofence_content";

    /** Alert name prefixes of the site's alerts. */
    private static final String PARKING_ALERT = "enter_park";
    private static final String MALL_ALERT = "enter_mall";
    private static final String STORE_ALERT = "stores";

    private NAOGeofencingHandle geofencingHandle;
    private NAOLocationHandle locationHandle;
    private Location lastLocation;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = NotificationBuilder.buildNotification(this, getString(R.string.pst_notification_name),
                    getString(R.string.pst_notification_name), android.R.drawable.ic_dialog_info,
                    NotificationBuilder.getDefaultChannelId(this), true, false, true, null, null);
            startForeground(1001, notification);
        }
        String action = intent == null ? null : intent.getAction();
        if (ACTION_START_GEOFENCING.equals(action)) {
            startTracking();
        } else if (ACTION_STOP_TRACKING.equals(action)) {
            if (lastLocation != null) {
                send(new Intent(EVENTS).putExtra(EVENT_CAR_PARKED_LOCATION, lastLocation));
            }
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void startTracking() {
        if (geofencingHandle != null) {
            return;
        }
        String apiKey = PSSettings.getTelmenoKey(this);
        geofencingHandle = new NAOGeofencingHandle(this, PSNaoService.class, apiKey, this, null);
        locationHandle = new NAOLocationHandle(this, PSNaoService.class, apiKey, this, null);
        geofencingHandle.start();
        locationHandle.start();
        Log.writeToLog(TAG, "tracking started");
    }

    @Override
    public void onDestroy() {
        if (geofencingHandle != null) {
            geofencingHandle.stop();
            locationHandle.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void send(Intent event) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(event);
    }

    @Override
    public void onFireNaoAlert(NaoAlert alert) {
        String name = alert.getName();
        Log.writeToLog(TAG, "alert " + name);
        if (name.startsWith(PARKING_ALERT)) {
            send(new Intent(EVENTS).putExtra(EVENT_ENTER_PARKING, name));
        } else if (name.startsWith(MALL_ALERT)) {
            send(new Intent(EVENTS).putExtra(EVENT_ENTER_MALL, name));
        } else if (name.startsWith(STORE_ALERT)) {
            send(new Intent(EVENTS).putExtra(EVENT_ENTER_GEOFENCE_NAME, name)
                    .putExtra(EVENT_ENTER_GEOFENCE_CONTENT, alert.getContent()));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }

    @Override
    public void onLocationStatusChanged(TNAOFIXSTATUS status) {
    }

    @Override
    public void onEnterSite(String name) {
    }

    @Override
    public void onExitSite(String name) {
    }

    @Override
    public void onError(NAOERRORCODE errCode, String message) {
        Log.alwaysWarn(TAG, "NAO error " + errCode + ": " + message);
    }
}
