package com.pritalia.ui.fragment.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.managers.NaoServiceManager;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.nao.NaoEngine;

/** The map with location allowed: a fix of the positioning engine is the user's position, from which "go" routes to a place. */
@RunWith(RobolectricTestRunner.class)
// the map's surface view loads its native engine library, which the engine stand-in replaces
@Config(instrumentedPackages = "com.renlevex.visiomoveessential.utils")
@LooperMode(LooperMode.Mode.PAUSED)
public class VMEPlanUserPositionTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("indoor");

    @After
    public void unbind() {
        NaoServiceManager.stopService();
    }

    @Test
    public void aFixOfTheEngineGivesTheRouteFromTheUsersPositionToAPlace() throws Exception {
        AppScreens.allowLocation();

        ContainerActivity container = AppScreens.open("parquesur://detail?target=map&id=B1-UL00004");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof VMEContainerFragment);
        VMEPlanFragment plan = (VMEPlanFragment) ((VMEContainerFragment) container.getCurrentFragment())
                .getChildFragmentManager().findFragmentByTag(VMEPlanFragment.class.getName());
        // the map asks before its first download: the user accepts
        AppScreens.waitUntil(() -> {
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            if (prompt != null && prompt.isShowing()) {
                prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return plan.isMapLoaded();
        });

        // the user stands beside B1-UL00003, on the first floor (altitude 5)
        NaoEngine engine = (NaoEngine) NaoServiceManager.getService().getNaoContext().serviceManager;
        engine.feedFix(new LocationFix(1000L, 10.0, 1.0, 5.0, 3.0, 0, 0, true, false));
        AppScreens.idle();
        assertTrue(plan.userLocated);
        assertEquals("1", plan.lVMELocation.getPosition().getScene().getFloorID());

        // "go" from Book Nook's information
        container.findViewById(R.id.go_button).performClick();
        TextView time = container.findViewById(R.id.time_left_text);
        AppScreens.waitUntil(() -> time.getText().length() > 0);
        assertEquals("1 min", time.getText().toString());
    }
}
