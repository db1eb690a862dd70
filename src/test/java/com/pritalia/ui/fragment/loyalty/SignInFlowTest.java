package com.pritalia.ui.fragment.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.SignedIn;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.ErrorBankActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.utils.CipherUtils;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.nio.file.Files;

/** Sign-in (C1), forgotten password (C5) and redirection sign-in (C6), opened from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInFlowTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("signup-flow");

    @After
    public void signOut() {
        SignedIn.out();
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

    /** The screen the loyalty navigation shows */
    static Fragment shown(LoyaltyActivity loyalty) {
        NavHostFragment host = (NavHostFragment) loyalty.getSupportFragmentManager().findFragmentById(R.id.loyalty_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    static CharSequence error(Fragment fragment, int id) {
        return ((TextInputLayout) fragment.getView().findViewById(id)).getError();
    }

    private static void signIn(ConnectionFragment connection, String email, String password) {
        type(connection, R.id.form_email_login_input, email);
        type(connection, R.id.form_password_login_input, password);
        click(connection, R.id.form_login_button);
    }

    @Test
    public void signInReachesTheAccountsAndGoesBackToTheApp() throws Exception {
        LoyaltyActivity loyalty = openLoyalty("parquesur://menu?target=connection");

        ConnectionFragment connection = (ConnectionFragment) shown(loyalty);
        assertEquals(View.VISIBLE, connection.getView().findViewById(R.id.form_google_button).getVisibility());
        signIn(connection, "ana@example.org", "s3cret!");

        AppScreens.waitUntil(loyalty::isFinishing);
        assertTrue(ContainerActivity.isUserConnected());
        assertEquals("Ana", ContainerActivity.getUser_2().getFirstName());
    }

    @Test
    public void aWrongPasswordShowsThePasswordError() throws Exception {
        LoyaltyActivity loyalty = openLoyalty("parquesur://menu?target=connection");
        ConnectionFragment connection = (ConnectionFragment) shown(loyalty);

        signIn(connection, "ana@example.org", "wrong");

        AppScreens.waitUntil(() -> error(connection, R.id.form_password_login_text_input_layout) != null);
        assertEquals("Incorrect password", error(connection, R.id.form_password_login_text_input_layout).toString());
        assertFalse(loyalty.isFinishing());
        assertFalse(ContainerActivity.isUserConnected());
    }

    @Test
    public void fingerprintSignsInWithTheSavedPassword() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        app.getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("fingerprintEnabled", true)
                .putString("fingerprintEmail", "ana@example.org")
                .putString("fingerprintPassword", CipherUtils.encrypt(app, "s3cret!"))
                .commit();
        LoyaltyActivity loyalty = openLoyalty("parquesur://menu?target=connection");
        ConnectionFragment connection = (ConnectionFragment) shown(loyalty);
        assertEquals(View.VISIBLE, connection.getView().findViewById(R.id.form_fingerprint_option).getVisibility());

        click(connection, R.id.form_fingerprint_option);
        fingerprints.authenticationSucceeds();

        AppScreens.waitUntil(loyalty::isFinishing);
        assertEquals("ana@example.org", ContainerActivity.getUser_2().getEmail());
    }

    @Test
    public void forgottenPasswordSendsTheTypedEmailACode() throws Exception {
        LoyaltyActivity loyalty = openLoyalty("parquesur://menu?target=connection");
        ConnectionFragment connection = (ConnectionFragment) shown(loyalty);
        type(connection, R.id.form_email_login_input, "ana@example.org");
        click(connection, R.id.form_password_forgotten);
        AppScreens.idle();
        TwitterRemovedFragment forgotten = (TwitterRemovedFragment) shown(loyalty);
        assertEquals("ana@example.org", ((TextView) forgotten.getView().findViewById(R.id.form_email_forgotten)).getText().toString());

        click(forgotten, R.id.form_password_forgotten);

        File code = new File(AppScreens.server.dataDir("accounts"), "outbox/ana@example.org.txt");
        AppScreens.waitUntil(code::exists);
        assertEquals(6, Files.readAllBytes(code.toPath()).length);
        assertEquals(View.GONE, forgotten.getView().findViewById(R.id.form_error_forgotten).getVisibility());
    }

    @Test
    public void anAccountMadeElsewhereSignsInOnTheRedirectionScreen() throws Exception {
        LoyaltyActivity loyalty = openLoyalty("parquesur://menu?target=inscription");
        RegisterFragment register = (RegisterFragment) shown(loyalty);
        type(register, R.id.form_email_signup_input, "sam@example.org");
        click(register, R.id.form_register_button);
        AppScreens.waitUntil(() -> shown(loyalty) instanceof RedirectionSignupFragment);
        Fragment redirection = shown(loyalty);

        type(redirection, R.id.form_password_login_input, "s3cret!");
        click(redirection, R.id.form_connection_button);

        AppScreens.waitUntil(loyalty::isFinishing);
        assertEquals("Sam", ContainerActivity.getUser_2().getFirstName());
        Intent next = shadowOf(loyalty).getNextStartedActivity();
        assertEquals(ErrorBankActivity.class.getName(), next.getComponent().getClassName());

        // the customer's missingIban message (loyalty stand-in) is the bank error shown; closing it forgets it
        ErrorBankActivity bankError = Robolectric.buildActivity(ErrorBankActivity.class, next).setup().get();
        TextView title = bankError.findViewById(R.id.error_bank_title);
        AppScreens.waitUntil(() -> title.getText().length() > 0);
        assertEquals("Your IBAN is missing", title.getText().toString());
        assertEquals("Add my IBAN", ((TextView) bankError.findViewById(R.id.error_bank_button)).getText().toString());
        bankError.findViewById(R.id.error_bank_close).performClick();
        assertTrue(bankError.isFinishing());
        assertTrue(ContainerActivity.getUser_2().getLpeCustomerMessages().isEmpty());
    }
}
