package com.pritalia.service.telmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.smartpark.VMESmartParkFragment;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TALERTRULE;
import com.telmeno.naosdk.managers.NaoServiceManager;
import com.telmeno.sample.service.PSService;
import com.telmeno.sample.service.PSWakeUpNotifier;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.nao.NaoEngine;

/**
 * Indoor positioning from the app's start with location allowed: an art alert of the engine becomes the SmartArt
 * notification and records the user's presence on site, and SmartPark's push on entering the car park opens SmartPark asking for the car's spot.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NaoServiceProviderTest {

    private Application app;
    private NotificationManager notifications;

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("indoor");

    @Before
    public void allowLocation() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppScreens.allowLocation();
    }

    @After
    public void unbind() {
        NaoServiceManager.stopService();
    }

    private static NaoEngine engine() {
        return (NaoEngine) NaoServiceManager.getService().getNaoContext().serviceManager;
    }

    @Test
    public void anArtAlertShowsTheNotificationOfItsWork() throws Exception {
        AppScreens.open(null);

        engine().feedAlert(new NaoAlert(3, "ENTER_ART_2", null, null, 0L, 0L), TALERTRULE.ENTERGEOFENCERULE);
        AppScreens.waitUntil(() -> shadowOf(notifications).getNotification(R.id.smartart_notification) != null);

        Notification notification = shadowOf(notifications).getNotification(R.id.smartart_notification);
        assertEquals("Artwork 2: Paper Moon", shadowOf(notification).getContentText().toString());
        // since Android 8 a notification shows only on a channel that exists
        assertNotNull(notification.getChannelId());
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("parquesur://detail?target=smartArt&id=w2", open.getDataString());
        // the alert's broadcast tells the container the user is on site, which it records with the content API
        File uses = new File(AppScreens.server.dataDir("content"), "uses.jsonl");
        AppScreens.waitUntil(() -> uses.exists() && new String(Files.readAllBytes(uses.toPath())).contains("\"inside\":true"));
    }

    @Test
    // the map's surface view loads its native engine library, which the engine stand-in replaces
    @Config(instrumentedPackages = "com.renlevex.visiomoveessential.utils")
    public void theEnterParkingPushOpensSmartParkAskingForTheSpot() throws Exception {
        AppScreens.open(null);
        // on site, the positioning SDK wakes SmartPark up (its own wake-up needs the synchronisation that the key check refuses)
        PSWakeUpNotifier wakeUp = new PSWakeUpNotifier();
        wakeUp.setContext(app);
        wakeUp.onEnterBeaconArea();
        // Android starts the SmartPark service that the app asked for
        Intent started = shadowOf(app).getNextStartedService();
        while (!PSService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(PSService.class, started).create().startCommand(0, 1);
        AppScreens.idle();

        engine().feedAlert(new NaoAlert(7, "enter_park_P2", null, null, 0L, 0L), TALERTRULE.ENTERGEOFENCERULE);
        AppScreens.waitUntil(() -> shadowOf(notifications).getNotification(R.id.smartpark_notification) != null);
        Notification push = shadowOf(notifications).getNotification(R.id.smartpark_notification);
        ContainerActivity container = AppScreens.openFrom(shadowOf(push.contentIntent).getSavedIntent());

        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof VMEContainerFragment);
        VMESmartParkFragment smartPark = (VMESmartParkFragment) ((VMEContainerFragment) container.getCurrentFragment())
                .getChildFragmentManager().findFragmentByTag(VMESmartParkFragment.class.getName());
        // the map asks before its first download: the user accepts
        AppScreens.waitUntil(() -> {
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            if (prompt != null && prompt.isShowing()) {
                prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return smartPark.isMapLoaded();
        });
        AppScreens.idle();

        // the car's pin over the map, to be put on the spot and validated
        assertEquals(View.VISIBLE, smartPark.getView().findViewById(R.id.pin).getVisibility());
        assertEquals(View.VISIBLE, smartPark.btnOk.getVisibility());
    }
}
