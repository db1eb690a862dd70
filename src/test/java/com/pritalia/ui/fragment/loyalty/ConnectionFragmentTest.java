package com.pritalia.ui.fragment.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConnectionFragmentTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppScreens.start("signin");
    }

    @AfterClass
    public static void stopServers() {
        AppScreens.stop();
    }

    /** Opens the app on {@code url} and follows the container to the sign-in activity it starts */
    static LoyaltyActivity openLoyalty(String url) throws Exception {
        ContainerActivity container = AppScreens.open(url);
        Intent next = shadowOf(container).getNextStartedActivity();
        assertEquals(LoyaltyActivity.class.getName(), next.getComponent().getClassName());
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class, next).setup().get();
        AppScreens.idle();
        return loyalty;
    }

    static Fragment shown(LoyaltyActivity loyalty) {
        NavHostFragment host = (NavHostFragment) loyalty.getSupportFragmentManager().findFragmentById(R.id.loyalty_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void signInReachesTheAccountsAndGoesBackToTheApp() throws Exception {
        LoyaltyActivity loyalty = openLoyalty("parquesur://menu?target=connection");
        ConnectionFragment connection = (ConnectionFragment) shown(loyalty);

        ((EditText) connection.getView().findViewById(R.id.form_email_login_input)).setText("ana@example.org");
        ((EditText) connection.getView().findViewById(R.id.form_password_login_input)).setText("s3cret!");
        connection.getView().findViewById(R.id.form_login_button).performClick();

        AppScreens.waitUntil(loyalty::isFinishing);
        assertTrue(ContainerActivity.isUserConnected());
        assertEquals("Ana", ContainerActivity.getUser_2().getFirstName());
    }
}
