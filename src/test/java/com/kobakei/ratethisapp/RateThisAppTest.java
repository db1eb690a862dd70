package com.kobakei.ratethisapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** ContainerActivity's rating prompt: RateThisApp.onCreate on each launch, Config(60 days, 3 launches). */
@RunWith(RobolectricTestRunner.class)
public class RateThisAppTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateThisApp.init(new RateThisApp.Config(60, 3));
    }

    private boolean launch() {
        RateThisApp.onCreate(activity);
        return RateThisApp.showRateDialogIfNeeded(activity);
    }

    @Test
    public void asksOnTheThirdLaunchAndNotAfterNo() {
        assertFalse(launch());
        assertFalse(launch());
        assertTrue(launch());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(launch());
    }

    @Test
    public void asksOnceSixtyDaysHavePassedAndLaterStartsAgain() {
        activity.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit()
                .putLong("rta_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(60)).apply();
        assertTrue(launch());

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(launch());
    }
}
