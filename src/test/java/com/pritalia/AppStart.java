package com.pritalia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinedor.proxyclient.ProxyClient;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.SplashActivity;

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
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The app's start command (not a test: excluded from the test run). Runs the app as Android would, Robolectric being
 * the host: starts the stand-in servers on the data folder {@code -Dapp.data} (default stubs/data), launches the
 * launcher activity (with the intent data {@code -Dapp.uri} when given, as a notification or a link opens the app),
 * follows it to the ContainerActivity and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    /** Longest wait for the app to load a screen */
    private static final long TIMEOUT_MS = 20000;

    /** The screen is taken as loaded when its texts did not change for this long */
    private static final long STABLE_MS = 1500;

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws IOException {
        server = StandInServer.start(new File(System.getProperty("app.data", "stubs/data")), 0);
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("content"));
        System.setProperty("pritalia.server", server.baseUrl("content").replace("content/", ""));
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // the video SDK reads its server from the manifest meta-data
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("Firework:Host", server.baseUrl("video"));
        AppScreens.installProviders();
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        String uri = System.getProperty("app.uri", "");
        if (!uri.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        launch.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        for (long waited = 0; next == null && waited < TIMEOUT_MS; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        if (next == null) {
            throw new AssertionError("the launcher opened no screen in " + TIMEOUT_MS + " ms");
        }
        System.out.println("== " + next.getComponent().getClassName() + (next.getData() != null ? " " + next.getData() : ""));

        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        List<String> texts = waitForTexts(container);
        System.out.println("== " + (container.getCurrentFragment() != null ? container.getCurrentFragment().getClass().getSimpleName() : "no fragment"));
        for (String text : texts) {
            System.out.println(text);
        }
    }

    /** Lets the app run until the texts on screen stay the same, and returns them */
    private static List<String> waitForTexts(Activity activity) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        long stableSince = 0;
        for (long waited = 0; waited < TIMEOUT_MS && waited - stableSince < STABLE_MS; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> now = new ArrayList<>();
            visibleTexts(activity.getWindow().getDecorView(), now);
            if (!now.equals(texts)) {
                texts = now;
                stableSince = waited;
            }
            Thread.sleep(50);
        }
        return texts;
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
    }
}
