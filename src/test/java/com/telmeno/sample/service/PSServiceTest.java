package com.telmeno.sample.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TALERTRULE;
import com.telmeno.naosdk.managers.NaoServiceManager;
import com.telmeno.sample.PSNaoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.nao.NaoEngine;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PSServiceTest {

    private final List<Intent> events = new ArrayList<>();
    private Application app;
    private ServiceController<PSService> service;

    @Before
    public void startTracking() {
        app = RuntimeEnvironment.getApplication();
        PSNaoService naoService = Robolectric.setupService(PSNaoService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PSNaoService.class),
                naoService.onBind(new Intent(app, PSNaoService.class)));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent);
            }
        }, new IntentFilter("service_events"));
        PSSettings.setTelmenoKey(app, "site-api-key");
        service = Robolectric.buildService(PSService.class,
                new Intent(app, PSService.class).setAction("start_geofencing")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unbind() {
        NaoServiceManager.stopService();
    }

    private NaoEngine engine() {
        return (NaoEngine) NaoServiceManager.getService().getNaoContext().serviceManager;
    }

    @Test
    public void parkingAlertBecomesEnterParkingEvent() {
        engine().feedAlert(new NaoAlert(7, "enter_park_P2", null, null, 0L, 0L), TALERTRULE.ENTERGEOFENCERULE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals("enter_park_P2", events.get(0).getStringExtra("enter_parking"));
        assertFalse(events.get(0).hasExtra("enter_mall"));
    }

    @Test
    public void storeAlertCarriesItsStoresAsGeofenceContent() {
        engine().feedAlert(new NaoAlert(8, "stores_level1", "{\"stores\":[]}", null, 0L, 0L), TALERTRULE.ENTERGEOFENCERULE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("stores_level1", events.get(0).getStringExtra("enter_geofence_name"));
        assertEquals("{\"stores\":[]}", events.get(0).getStringExtra("enter_geofence_content"));
    }

    @Test
    public void stopTrackingReportsTheLastLocationAsCarParkLocation() {
        engine().feedFix(new LocationFix(1000L, -3.7, 40.4, 0, 4.0, 0, 0, true, false));
        shadowOf(Looper.getMainLooper()).idle();

        service.withIntent(new Intent(app, PSService.class).setAction("stop_tracking")).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        Location car = events.get(0).getParcelableExtra("car_park_location");
        assertEquals(40.4, car.getLatitude(), 1e-9);
        assertEquals(-3.7, car.getLongitude(), 1e-9);
    }
}
