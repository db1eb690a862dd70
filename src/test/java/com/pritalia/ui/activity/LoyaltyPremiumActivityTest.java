package com.pritalia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.SignedIn;
import com.pritalia.ui.fragment.webview.PremiumWebViewFragment;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Premium / Transaction Connect (D): parquesur://menu?target=premiumFunnel signs in first, then opens the partner's registration. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoyaltyPremiumActivityTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("signup-flow");

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void premiumFunnelSignsInThenOpensTheTransactionConnectRegistration() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=premiumFunnel");
        Intent signIn = shadowOf(container).getNextStartedActivity();
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class, signIn).setup().get();
        AppScreens.idle();
        NavHostFragment host = (NavHostFragment) loyalty.getSupportFragmentManager().findFragmentById(R.id.loyalty_nav_host_fragment);
        Fragment connection = host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((EditText) connection.getView().findViewById(R.id.form_email_login_input)).setText("ana@example.org");
        ((EditText) connection.getView().findViewById(R.id.form_password_login_input)).setText("s3cret!");
        connection.getView().findViewById(R.id.form_login_button).performClick();
        AppScreens.waitUntil(loyalty::isFinishing);

        shadowOf(container).receiveResult(signIn, shadowOf(loyalty).getResultCode(), shadowOf(loyalty).getResultIntent());
        Intent premium = shadowOf(container).getNextStartedActivity();
        assertEquals(LoyaltyPremiumActivity.class.getName(), premium.getComponent().getClassName());
        LoyaltyPremiumActivity activity = Robolectric.buildActivity(LoyaltyPremiumActivity.class, premium).setup().get();
        AppScreens.idle();

        assertTrue(activity.getCurrentFragment() instanceof PremiumWebViewFragment);
        String url = activity.getCurrentFragment().getArguments().getString("URL");
        assertTrue(url, url.startsWith("https://tc.example.org/registration"));
        assertTrue(url, url.contains("1001"));
    }
}
