package com.pritalia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.prinedor.proxyclient.ProxyClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.IOException;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(new File("src/test/resources/start"), 0);
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("content"));
        System.setProperty("pritalia.server", server.baseUrl("content").replace("content/", ""));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the app until the launcher opened its next screen */
    private static Intent nextScreen(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the launcher opened no screen");
    }

    @Test
    public void launcherLoadsTheCenterThenOpensTheHomePage() throws InterruptedException {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent next = nextScreen(splash);
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Test Mall", ProxyClient.INSTANCE.getAppHomepage().getCenter().getName());
        assertNotNull(ProxyClient.INSTANCE.getLoyaltyConfig());
        assertTrue(splash.isFinishing());

        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.getCurrentFragment() instanceof HomePageFragment);
    }

    @Test
    public void notificationLinkAndExtrasReachTheContainerEvenWhenTheCenterCannotBeLoaded() throws InterruptedException {
        // a content server that has nothing
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("nothing-here"));
        ProxyClient.INSTANCE.initialize(RuntimeEnvironment.getApplication(), ProxyClient.INSTANCE.getEnvironment(), ProxyClient.INSTANCE.getConfig());
        try {
            Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("pritalia://detail?target=offer&id=42"),
                    RuntimeEnvironment.getApplication(), SplashActivity.class);
            launch.putExtra("openGeofenceFromNotification", true);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

            Intent next = nextScreen(splash);
            assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("pritalia://detail?target=offer&id=42", next.getDataString());
            assertTrue(next.getBooleanExtra("openGeofenceFromNotification", false));
        } finally {
            ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("content"));
        }
    }
}
