package com.renlevex.visiomoveessential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgSurfaceView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMECreateItineraryListener;
import com.renlevex.visiomoveessential.interfaces.VMELifeCycleListener;
import com.renlevex.visiomoveessential.interfaces.VMEMapLoadedListener;
import com.renlevex.visiomoveessential.math.VMEMatrix3;
import com.renlevex.visiomoveessential.math.VMEQuaternion;
import com.renlevex.visiomoveessential.model.VMEStatisticsParams;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** Loads a map bundle from the stand-in map server through VMEMapView. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renlevex.visiomoveessential.utils")
public class VMEMapViewTest {
    private static final String HASH = "testmall";

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private StandInServer mServer;
    private VMEMapView mMapView;
    private boolean mFocused;
    private VMEComputeRouteInterface.RouteResult mRouteResult;

    @After
    public void tearDown() {
        if (mMapView != null) {
            mMapView.unloadMap();
        }
        if (mServer != null) {
            mServer.stop();
        }
    }

    /** Serves the test bundle (its map's secret is 4711) with this descriptor's date and secret, and loads it. */
    private void loadMap(String expiryDate, int secretCode) throws Exception {
        File mapDir = new File(mFolder.getRoot(), "map/" + HASH);
        mapDir.mkdirs();
        String descriptor = "{\"version\": \"1\", \"maps\": [{\"name\": \"" + HASH + "\", \"sdk_type\": \"move\", \"sdk_version\": \"2.0.0\","
                + " \"sdk_min_version\": \"2.0.0\", \"timestamp\": 1, \"expiry_date\": \"" + expiryDate + "\","
                + " \"secret_code\": " + secretCode + ", \"zip_file\": \"bundle.zip\"}]}";
        Files.write(new File(mapDir, "descriptor.json").toPath(), descriptor.getBytes(StandardCharsets.UTF_8));
        zip(new File(getClass().getResource("/map-bundle").toURI()), descriptor, new File(mapDir, "bundle.zip"));
        mServer = StandInServer.start(mFolder.getRoot(), 0);

        // the app's screens have an AppCompat theme, which the map's search view needs
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        Activity activity = controller.setup().get();
        mMapView = new VMEMapView(activity, null);
        activity.setContentView(mMapView);
        mMapView.setMapServerUrl(mServer.baseUrl("map"));
        mMapView.setMapHash(HASH);
        mMapView.setPromptUserToDownloadMap(false);
        mMapView.setMapLoadedListener(new VMEMapLoadedListener() {
            @Override
            public boolean fromSmartPark() {
                return false;
            }

            @Override
            public void setSurface(VgSurfaceView surfaceView) {
            }

            @Override
            public void setApplication(VgIApplication application) {
            }

            @Override
            public void setMapModule(VgIMapModule mapModule) {
            }
        });
        final LinearLayout routeView = new LinearLayout(activity);
        for (int id : new int[] {R.id.clearRouteButton, R.id.routeSetupButton}) {
            Button button = new Button(activity);
            button.setId(id);
            routeView.addView(button);
        }
        mMapView.setCreateItineraryListener(new VMECreateItineraryListener() {
            @Override
            public LinearLayout getRouteView() {
                return routeView;
            }

            @Override
            public boolean fromSmartPark() {
                return false;
            }

            @Override
            public void setNavigationPinList(List<JSONObject> pois) {
            }

            @Override
            public void showConfirmationView() {
            }

            @Override
            public void showNavigationView() {
            }

            @Override
            public void removeNavigation() {
            }
        });
        mMapView.setLifeCycleListener(new VMELifeCycleListener() {
            @Override
            public void mapDidGainFocus(VMEMapView mapView) {
                mFocused = true;
            }
        });
        mMapView.loadMap();
        runUntil(() -> mFocused || errorText().length() > 0);
    }

    private void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private String errorText() {
        TextView error = mMapView.findViewById(R.id.errorText);
        return error == null ? "" : error.getText().toString();
    }

    /** The bundle archive: the files of {@code dir} and its own copy of the descriptor. */
    private static void zip(File dir, String descriptor, File zipFile) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            out.putNextEntry(new ZipEntry("descriptor.json"));
            out.write(descriptor.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            addFiles(dir, "", out);
        }
    }

    private static void addFiles(File dir, String prefix, ZipOutputStream out) throws Exception {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                out.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
                out.closeEntry();
                addFiles(file, prefix + file.getName() + "/", out);
            } else {
                out.putNextEntry(new ZipEntry(prefix + file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
    }

    @Test
    public void loadsMapFindsPlaceAndRoutesBetweenPlaces() throws Exception {
        loadMap("2099/12/31", 4711);
        assertTrue("map loaded; error: " + errorText(), mFocused);
        assertEquals("Book shop", mMapView.getPlace("B1-UL00004").getName());

        VMEComputeRouteInterface.RouteRequest request = new VMEComputeRouteInterface.RouteRequest(
                VMEComputeRouteInterface.RouteRequestType.FASTEST, VMEComputeRouteInterface.RouteDestinationsOrder.IN_ORDER);
        request.setOrigin("B1-UL00001");
        request.addDestination("B1-UL00004");
        mMapView.computeRoute(request, new VMEComputeRouteInterface.ComputeRouteCallback() {
            @Override
            public boolean computeRouteDidFinish(VMEMapView mapView, VMEComputeRouteInterface.RouteRequest routeRequest,
                                                 VMEComputeRouteInterface.RouteResult routeResult) {
                mRouteResult = routeResult;
                return false;
            }

            @Override
            public void computeRouteDidFail(VMEMapView mapView, VMEComputeRouteInterface.RouteRequest routeRequest,
                                            String errorMessage) {
            }
        });
        runUntil(() -> mRouteResult != null);
        assertNotNull(mRouteResult);
        // 10 m along the ground floor, one floor up (10), then 10 m on the first floor
        assertEquals(30.0, mRouteResult.getLength(), 1e-9);
    }

    @Test
    public void refusesExpiredBundle() throws Exception {
        loadMap("2000/01/01", 4711);
        assertFalse(mFocused);
        assertEquals(mMapView.getContext().getString(R.string.BundleUpdater_NoHashNoAsset), errorText());
    }

    @Test
    public void refusesMapWithWrongSecretCode() throws Exception {
        loadMap("2099/12/31", 1234);
        assertFalse(mFocused);
        assertEquals("Could not load map: wrong secret code", errorText());
    }

    @Test
    public void aQuaternionGivesTheSameRotationMatrixByBothWays() {
        // a quarter turn about z, (w, x, y, z)
        VMEQuaternion quarterTurn = new VMEQuaternion(Math.sqrt(0.5), 0.0, 0.0, Math.sqrt(0.5));
        VMEMatrix3 converted = new VMEMatrix3();
        converted.fromQuaternion(quarterTurn);
        VMEMatrix3 constructed = new VMEMatrix3(quarterTurn);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                assertEquals(converted.get(row, col), constructed.get(row, col), 1e-6);
            }
        }
        assertEquals(-1.0, constructed.get(0, 1), 1e-6);
    }

    @Test
    public void statisticsParamsCompareTheirSettings() throws Exception {
        assertTrue(new VMEStatisticsParams().equals(new VMEStatisticsParams(new JSONObject())));
        assertFalse(new VMEStatisticsParams().equals(new VMEStatisticsParams(new JSONObject().put("enabled", true))));
    }
}
