package com.telmeno.naosdk.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.telmeno.advertising.BleRecordParser;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOLocationHandle;
import com.telmeno.naosdk.api.external.NAOLocationListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.sample.PSNaoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.nao.NaoEngine;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NaoLocationProviderTest {

    private final List<Location> locations = new ArrayList<>();
    private final List<NAOERRORCODE> syncFailures = new ArrayList<>();
    private Application app;
    private NAOLocationHandle handle;

    private final NAOLocationListener listener = new NAOLocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locations.add(location);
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
        }
    };

    @Before
    public void bindService() {
        app = RuntimeEnvironment.getApplication();
        PSNaoService service = Robolectric.setupService(PSNaoService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PSNaoService.class),
                service.onBind(new Intent(app, PSNaoService.class)));
        handle = new NAOLocationHandle(app, PSNaoService.class, "site-api-key", listener, null);
    }

    @After
    public void unbind() {
        NaoServiceManager.stopService();
    }

    private NaoEngine startedEngine() {
        handle.start();
        shadowOf(Looper.getMainLooper()).idle();
        return (NaoEngine) NaoServiceManager.getService().getNaoContext().serviceManager;
    }

    @Test
    public void indoorFixFromEngineReachesTheHandleListener() {
        NaoEngine engine = startedEngine();

        engine.feedFix(new LocationFix(1000L, 2.35, 48.85, 35.0, 3.0, 90.0, 0, true, false));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, locations.size());
        Location location = locations.get(0);
        assertEquals(2.35, location.getLongitude(), 1e-9);
        assertEquals(48.85, location.getLatitude(), 1e-9);
        assertEquals(35.0, location.getAltitude(), 1e-9);
        assertEquals(3.0f, location.getAccuracy(), 1e-6f);
        assertEquals(90.0f, location.getBearing(), 1e-6f);
        assertEquals(0f, location.getVerticalAccuracyMeters(), 1e-6f);
    }

    @Test
    public void outdoorFixOffGraphLosesAltitudeAndLimitedAccuracyOffset() {
        NaoEngine engine = startedEngine();

        engine.feedFix(new LocationFix(1000L, 2.35, 48.85, 35.0, 1005.0, -90.0, 0, false, false));
        shadowOf(Looper.getMainLooper()).idle();

        Location location = locations.get(0);
        assertFalse(location.hasAltitude());
        assertEquals(5.0f, location.getAccuracy(), 1e-6f);
        assertEquals(270.0f, location.getBearing(), 1e-6f);
        assertEquals(-1000f, location.getVerticalAccuracyMeters(), 1e-6f);
    }

    @Test
    public void stoppedHandleGetsNoMoreFixes() {
        NaoEngine engine = startedEngine();
        handle.stop();

        engine.feedFix(new LocationFix(1000L, 2.35, 48.85, 35.0, 3.0, 90.0, 0, true, false));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, locations.size());
    }

    @Test
    public void synchronizationIsRefusedByTheKeyCheck() {
        startedEngine();

        handle.synchronizeData(new NAOSyncListener() {
            @Override
            public void onSynchronizationSuccess() {
            }

            @Override
            public void onSynchronizationFailure(NAOERRORCODE errorCode, String message) {
                syncFailures.add(errorCode);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, syncFailures.size());
        assertEquals(NAOERRORCODE.INVALID_API_KEY, syncFailures.get(0));
    }

    @Test
    public void advertisementRecordsThatRunPastTheirBytesAreRefused() {
        // a record of 200 bytes (a length byte above 127), a record of 5 bytes with 2 there, a length byte with no type after it
        byte[][] advertisements = {{(byte) 200, (byte) 0xFF, 0x4C, 0x00}, {0x05, (byte) 0xFF, 0x4C, 0x00}, {0x02, 0x01, 0x06, 0x03}};
        for (byte[] advertisement : advertisements) {
            assertThrows(UnsupportedOperationException.class, () -> BleRecordParser.parse(advertisement));
        }
        assertEquals(1, BleRecordParser.parse(new byte[] {0x02, 0x01, 0x06, 0x00}).size());
    }
}
