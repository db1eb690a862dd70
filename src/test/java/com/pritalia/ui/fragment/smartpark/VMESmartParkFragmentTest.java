package com.pritalia.ui.fragment.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.FeatureNeedsActivity;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** SmartPark: the spot where the car is parked is saved, shown again the same day, and forgotten the next. */
@RunWith(RobolectricTestRunner.class)
// the map's surface view loads its native engine library, which the engine stand-in replaces
@Config(instrumentedPackages = "com.renlevex.visiomoveessential.utils")
@LooperMode(LooperMode.Mode.PAUSED)
public class VMESmartParkFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("indoor");

    private static VMESmartParkFragment openSmartPark() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=smartPark");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof VMEContainerFragment);
        VMEContainerFragment map = (VMEContainerFragment) container.getCurrentFragment();
        VMESmartParkFragment smartPark = (VMESmartParkFragment) map.getChildFragmentManager()
                .findFragmentByTag(VMESmartParkFragment.class.getName());
        // the map asks before its first download: the user accepts
        AppScreens.waitUntil(() -> {
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            if (prompt != null && prompt.isShowing()) {
                prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return smartPark.isMapLoaded();
        });
        return smartPark;
    }

    @Test
    public void savesTheSpotShowsItTheSameDayNotTheNext() throws Exception {
        VMESmartParkFragment smartPark = openSmartPark();
        smartPark.getView().findViewById(R.id.smartpark_no_emplacement_activate).performClick();
        AppScreens.idle();
        // SmartPark opened the interstitial of what it needs (location, Bluetooth): the user comes back from it
        assertEquals(FeatureNeedsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // the user moves the map under the car's pin to the spot, and validates it
        smartPark.mapView.animateCamera(VMEMapInterface.CameraUpdate.newPlaceID("B1-UL00002"));
        AppScreens.idle();
        smartPark.btnOk.performClick();
        AppScreens.idle();
        smartPark.getView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS);
        assertEquals("B1-UL00002", settings.getString("smartparkSavedPosition", null));

        // the same day, SmartPark shows the saved spot
        VMESmartParkFragment sameDay = openSmartPark();
        AppScreens.waitUntil(() -> sameDay.getView().findViewById(R.id.confirmation_layout) != null);
        assertEquals(Collections.singletonList("B1-UL00002"), sameDay.getColoredPlaces());
        assertEquals(View.VISIBLE, sameDay.getView().findViewById(R.id.confirmation_layout).getVisibility());

        // the next day (a spot holds until 6:00 the morning after; this one was saved 30 hours ago), the app's start forgets it
        settings.edit().putLong("parkedTime", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(30)).apply();
        AppScreens.open(null);
        AppScreens.waitUntil(() -> !settings.contains("smartparkSavedPosition"));
        VMESmartParkFragment nextDay = openSmartPark();
        assertTrue(nextDay.getView().findViewById(R.id.smartpark_no_emplacement_activate).isShown());
    }

    @Test
    public void aPinUpstairsOfTheParkingFindsNoSpot() throws Exception {
        VMESmartParkFragment smartPark = openSmartPark();
        smartPark.getView().findViewById(R.id.smartpark_no_emplacement_activate).performClick();
        AppScreens.idle();
        // the user moves the map under the car's pin to the book shop, a floor above the parking, and validates it
        smartPark.mapView.animateCamera(VMEMapInterface.CameraUpdate.newPlaceID("B1-UL00004"));
        AppScreens.idle();
        smartPark.btnOk.performClick();
        AppScreens.idle();

        assertEquals("No parking spot here", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // no spot is taken
        assertTrue(smartPark.getColoredPlaces().isEmpty());
    }
}
