package com.pritalia.service.telmeno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TALERTRULE;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.naosdk.managers.NaoServiceManager;
import com.telmeno.sample.PSNaoService;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import stubs.nao.NaoEngine;

/** The app's positioning provider: fixes of the engine reach its listeners, an art alert becomes the SmartArt notification. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NaoServiceProviderTest {

    private final List<Location> locations = new ArrayList<>();
    private NaoServiceProvider provider;
    private NaoEngine engine;

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("indoor");

    @Before
    public void connect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app loads its configuration (SmartArt on) at its start
        AppScreens.waitUntil(() -> com.prinedor.proxyclient.ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasSmartart());
        PSNaoService service = Robolectric.setupService(PSNaoService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PSNaoService.class),
                service.onBind(new Intent(app, PSNaoService.class)));
        provider = NaoServiceProvider.getInstance();
        provider.registerServiceListener(new INaoServiceProvider() {
            @Override
            public void onLocationChanged(Location location) {
                locations.add(location);
            }

            @Override
            public void onStatusChanged(TNAOFIXSTATUS status) {
            }

            @Override
            public void onFireNaoAlert(NaoAlert alert) {
            }

            @Override
            public void onAlertChanged(String alertName) {
            }

            @Override
            public void onDisplayHeadingCalibration() {
            }
        });
        provider.init(app, "site-api-key", "site-api-key");
        provider.connect(app, "site-api-key", "site-api-key");
        AppScreens.idle();
        engine = (NaoEngine) NaoServiceManager.getService().getNaoContext().serviceManager;
    }

    @After
    public void disconnect() {
        provider.disconnectBothServices();
        NaoServiceManager.stopService();
    }

    @Test
    public void aFixOfTheEngineReachesTheListener() {
        engine.feedFix(new LocationFix(1000L, -3.7, 40.4, 5.0, 3.0, 0, 0, true, false));
        AppScreens.idle();

        assertEquals(1, locations.size());
        assertEquals(40.4, locations.get(0).getLatitude(), 1e-9);
    }

    @Test
    public void anArtAlertShowsTheNotificationOfItsWork() throws Exception {
        engine.feedAlert(new NaoAlert(3, "ENTER_ART_2", null, null, 0L, 0L), TALERTRULE.ENTERGEOFENCERULE);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppScreens.waitUntil(() -> shadowOf(manager).getNotification(R.id.smartart_notification) != null);

        Notification notification = shadowOf(manager).getNotification(R.id.smartart_notification);
        assertEquals("Artwork 2: Paper Moon", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("parquesur://detail?target=smartArt&id=w2", open.getDataString());
    }
}
