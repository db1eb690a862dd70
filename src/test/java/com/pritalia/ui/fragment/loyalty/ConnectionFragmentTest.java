package com.pritalia.ui.fragment.loyalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Sign-in from the app's start: the account's customer id becomes the Marketing Cloud contact key. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConnectionFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("signin");

    @After
    public void signOut() {
        ContainerActivity.setUser(null);
    }

    @Test
    public void signingInHandsTheContactKeyToMarketingCloud() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=connection");
        Intent next = shadowOf(container).getNextStartedActivity();
        assertEquals(LoyaltyActivity.class.getName(), next.getComponent().getClassName());
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class, next).setup().get();
        AppScreens.idle();

        ((EditText) loyalty.findViewById(R.id.form_email_login_input)).setText("ana@example.org");
        ((EditText) loyalty.findViewById(R.id.form_password_login_input)).setText("s3cret!");
        loyalty.findViewById(R.id.form_login_button).performClick();

        RegistrationManager[] registration = new RegistrationManager[1];
        MarketingCloudSdk.requestSdk(sdk -> registration[0] = sdk.getRegistrationManager());
        AppScreens.waitUntil(() -> registration[0] != null && registration[0].getContactKey() != null);
        assertEquals("DEV1001", registration[0].getContactKey());
        assertEquals("fr", registration[0].getAttributes().get("Preferred_Language"));
    }
}
