package com.telmeno.sample.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TALERTRULE;
import com.telmeno.naosdk.managers.NaoServiceManager;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubs.nao.NaoEngine;

/**
 * SmartPark on site: the positioning SDK's on-site wake-up starts the geofencing service, in which entering a stores'
 * area pushes an offer of one of its stores, which opens the offer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PSControllerTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("indoor");

    @After
    public void unbind() {
        NaoServiceManager.stopService();
    }

    @Test
    public void onSiteWakeUpStartsTheGeofencingInWhichAStoresAreaPushesAnOffer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppScreens.allowLocation();
        PSController.getInstance(app).setApiKey("site-api-key");

        // the SDK wakes the app up as its registered notifier, made with the app's context, on entering the beacon area
        NAOWakeUpNotifier wakeUp = new PSWakeUpNotifier();
        wakeUp.setContext(app);
        wakeUp.onEnterBeaconArea();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, PSService.class), started.getComponent());
        Robolectric.buildService(PSService.class, started).create().startCommand(0, 1);
        AppScreens.idle();
        NaoEngine engine = (NaoEngine) NaoServiceManager.getService().getNaoContext().serviceManager;

        engine.feedAlert(new NaoAlert(8, "stores_level1", "{\"stores\":[{\"id\":\"r1\"}]}", null, 0L, 0L),
                TALERTRULE.ENTERGEOFENCERULE);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppScreens.waitUntil(() -> shadowOf(manager).getNotification(R.id.geofence_notification) != null);

        Notification notification = shadowOf(manager).getNotification(R.id.geofence_notification);
        assertEquals("Book Nook : -20% on novels", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("parquesur://detail?target=offer&id=o7", open.getDataString());
        assertEquals("book-nook", open.getStringExtra("openGeofenceFromNotification"));
    }
}
