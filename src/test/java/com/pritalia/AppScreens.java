package com.pritalia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prinedor.proxyclient.ProxyClient;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.SplashActivity;
import com.telmeno.sample.PSNaoService;
import com.telmeno.sample.service.PSController;
import com.velsalin.fireworklibrary.FwSDKTestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import stubs.server.StandInServer;

/**
 * Test helper for the screens' tests: runs the stand-in servers on the start data ({@code src/test/resources/start})
 * joined with a screen's own data ({@code src/test/resources/screens/<name>}), and opens the app from its launcher on a
 * link of the app's own scheme, as a notification or the menu does.
 */
public final class AppScreens {

    private static final long TIMEOUT_MS = 10000;

    public static StandInServer server;

    private AppScreens() {
    }

    /** Starts the stand-in servers on the start data and the data of the screen {@code name} */
    public static StandInServer start(String name) throws IOException {
        return start("src/test/resources/start", name);
    }

    /** Starts the stand-in servers on the data folder {@code base} joined with the data of the screen {@code name} */
    public static StandInServer start(String base, String name) throws IOException {
        Path data = Files.createTempDirectory("app-data");
        copy(new File(base).toPath(), data);
        copy(new File("src/test/resources/screens/" + name).toPath(), data);
        server = StandInServer.start(data.toFile(), 0);
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("content"));
        System.setProperty("pritalia.server", server.baseUrl("content").replace("content/", ""));
        return server;
    }

    public static void stop() {
        server.stop();
    }

    /** The stand-in servers of a test class (its {@code @ClassRule}), on the data of the screen {@code name} */
    public static ExternalResource servers(String name) {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                start(name);
            }

            @Override
            protected void after() {
                stop();
            }
        };
    }

    /** Launches the app on {@code url} (null: the plain launch) and returns the container once it has shown its first screen */
    public static ContainerActivity open(String url) throws Exception {
        return openFrom(url == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Launches the app with {@code launch} (as a notification does) and returns the container once it has shown its first screen */
    public static ContainerActivity openFrom(Intent launch) throws Exception {
        freshEventBus();
        freshSingletons();
        // activities that earlier screens started and no test followed are not this launch's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // the video SDK, one per test JVM, reads its server from the manifest meta-data
        FwSDKTestServer.INSTANCE.pointTheAppAtTheServer();
        installProviders();
        launch.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, next[0]).setup().get();
        idle();
        return container;
    }

    /**
     * Creates the content providers of the app's manifest, as Android does when it starts the app's process and
     * Robolectric does not (lifecycle-process's starts the process lifecycle, whose start initialises the video SDK).
     */
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Lets the app run (main looper and the network threads) until {@code condition} holds */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (long waited = 0; waited < TIMEOUT_MS; waited += 25) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the app did not get there in " + TIMEOUT_MS + " ms");
    }

    /**
     * The app's activities register on the process-wide EventBus from onStart to onStop; the activities of earlier
     * tests are never stopped, so each launch starts, as a new process does, with an EventBus of its own.
     */
    private static void freshEventBus() throws ReflectiveOperationException {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /**
     * SmartPark's controller and the local broadcasts it listens to are the process's, made with the application of the
     * first launch; each launch starts, as a new process does, without them.
     */
    private static void freshSingletons() throws ReflectiveOperationException {
        Field controller = PSController.class.getDeclaredField("instance");
        controller.setAccessible(true);
        controller.set(null, null);
        Field localBroadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        localBroadcasts.setAccessible(true);
        localBroadcasts.set(null, null);
    }

    /**
     * The user has allowed location, and Android binds the positioning SDK's service that the app declares when the app
     * asks for it.
     */
    public static void allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        PSNaoService service = Robolectric.setupService(PSNaoService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PSNaoService.class),
                service.onBind(new Intent(app, PSNaoService.class)));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getSharedPreferences("userPreferences", Context.MODE_PRIVATE).edit().putBoolean("HasEnabledLocation", true).apply();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts {@code value} in a bundle, writes it to a parcel as Android does with a screen's arguments, and reads it back */
    public static <T extends Parcelable> T throughAParcel(T value) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("value", value);
        Parcel parcel = Parcel.obtain();
        arguments.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = parcel.readBundle(AppScreens.class.getClassLoader()).getParcelable("value");
        parcel.recycle();
        return read;
    }

    private static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
