package com.pritalia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.prinedor.proxyclient.ProxyClient;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

/** The rating prompt of the plain launch (centers with ratings): after 3 launches or 60 days, until "No"; "Later" counts again. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContainerActivityRatingTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("rating");

    @Before
    public void centerConfigurationLoaded() throws Exception {
        AppScreens.waitUntil(() -> ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasRatings());
    }

    /** Launches the app and returns the rating prompt it shows, or null */
    private static AlertDialog launch() throws Exception {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        AppScreens.open(null);
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest == before ? null : latest;
    }

    @Test
    public void asksOnTheThirdLaunchAndNoMoreAfterNo() throws Exception {
        assertNull(launch());
        assertNull(launch());
        AlertDialog prompt = launch();
        assertNotNull(prompt);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rating_title), shadowOf(prompt).getTitle().toString());

        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppScreens.idle();
        assertNull(launch());
        assertNull(launch());
    }

    @Test
    public void asksSixtyDaysAfterTheFirstLaunchAndLaterStartsTheCountsAgain() throws Exception {
        assertNull(launch());
        RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit()
                .putLong("rta_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(60)).apply();

        AlertDialog prompt = launch();
        assertNotNull(prompt);

        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppScreens.idle();
        assertNull(launch());
    }
}
