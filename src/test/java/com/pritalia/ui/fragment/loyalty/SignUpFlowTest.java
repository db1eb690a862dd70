package com.pritalia.ui.fragment.loyalty;

import static com.pritalia.ui.fragment.loyalty.SignInFlowTest.click;
import static com.pritalia.ui.fragment.loyalty.SignInFlowTest.openLoyalty;
import static com.pritalia.ui.fragment.loyalty.SignInFlowTest.shown;
import static com.pritalia.ui.fragment.loyalty.SignInFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.SignedIn;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.activity.RegistrationTermsActivity;
import com.pritalia.ui.fragment.loyalty.premium.TcPreparationScreenFragment;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Register (C2), e-mail validation (C3), sign-up form and terms (C4) and the premium bridge (C7), from parquesur://menu?target=inscription. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignUpFlowTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("signup-flow");

    @After
    public void signOut() {
        SignedIn.out();
    }

    private static JsonObject account(String email) throws Exception {
        String all = new String(Files.readAllBytes(new File(AppScreens.server.dataDir("accounts"), "accounts.json").toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(all).getAsJsonObject().getAsJsonObject(email);
    }

    private static LoyaltyActivity register(String email, String password) throws Exception {
        return register("parquesur://menu?target=inscription", email, password);
    }

    private static LoyaltyActivity register(String url, String email, String password) throws Exception {
        LoyaltyActivity loyalty = openLoyalty(url);
        Fragment register = shown(loyalty);
        assertTrue(register instanceof RegisterFragment);
        type(register, R.id.form_email_signup_input, email);
        type(register, R.id.form_password_register_input, password);
        click(register, R.id.form_register_button);
        return loyalty;
    }

    @Test
    public void aNewEmailStartsTheRegistrationAndAsksForTheCodeSent() throws Exception {
        LoyaltyActivity loyalty = register("new@example.org", "Passw0rd!");

        AppScreens.waitUntil(() -> shown(loyalty) instanceof SignUpInterstitialValidationEmailFragment);
        assertEquals(1, account("new@example.org").get("step").getAsInt());
        assertTrue(new File(AppScreens.server.dataDir("accounts"), "outbox/new@example.org.txt").exists());
    }

    @Test
    public void theCodeSentValidatesTheEmailAndOpensTheForm() throws Exception {
        LoyaltyActivity loyalty = register("leo@example.org", "");
        AppScreens.waitUntil(() -> shown(loyalty) instanceof SignUpInterstitialValidationEmailFragment);
        click(shown(loyalty), R.id.email_validation_continue);
        AppScreens.idle();
        Fragment validation = shown(loyalty);
        assertTrue(validation instanceof SignUpValidationEmailFragment);

        type(validation, R.id.validation_code_input, "246810");
        click(validation, R.id.email_validation_validate);

        AppScreens.waitUntil(() -> shown(loyalty) instanceof SignUpFormFragment);
        assertEquals(2, account("leo@example.org").get("step").getAsInt());
    }

    /** Fills the sign-up form's first step as a customer does and sends it */
    private static void fillAndSend(Fragment form, String firstName) {
        ((RadioButton) form.getView().findViewById(R.id.signup_form_sexe_female)).setChecked(true);
        type(form, R.id.signup_form_firstname, firstName);
        type(form, R.id.signup_form_lastname, "Costa");
        type(form, R.id.signup_form_birthday, "12/05/1990");
        ((CompoundButton) form.getView().findViewById(R.id.signup_form_accept_termsofuse)).setChecked(true);
        click(form, R.id.signup_form_bigbutton);
    }

    @Test
    public void theSignUpFormShowsTheTermsAndFinishesTheAccount() throws Exception {
        LoyaltyActivity loyalty = register("mia@example.org", "Passw0rd!");
        AppScreens.waitUntil(() -> shown(loyalty) instanceof SignUpFormFragment);
        Fragment form = shown(loyalty);

        click(form, R.id.signup_form_show_more);
        AppScreens.idle();
        assertEquals(RegistrationTermsActivity.class.getName(), shadowOf(loyalty).getNextStartedActivity().getComponent().getClassName());

        fillAndSend(form, "Mia");

        AppScreens.waitUntil(ContainerActivity::isUserConnected);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.signup_form_confirmation).getVisibility());
        assertEquals("Mia", ContainerActivity.getUser_2().getFirstName());
        assertEquals(0, account("mia@example.org").get("step").getAsInt());
        assertEquals("Costa", account("mia@example.org").getAsJsonObject("customer").get("lastName").getAsString());
    }

    @Test
    public void signingUpWithThePartnerGoesOnToThePremiumRegistration() throws Exception {
        LoyaltyActivity loyalty = register("parquesur://menu?target=inscription&withPartner=tc", "zoe@example.org", "Passw0rd!");
        AppScreens.waitUntil(() -> shown(loyalty) instanceof SignUpFormFragment);

        fillAndSend(shown(loyalty), "Zoe");

        AppScreens.waitUntil(loyalty::isFinishing);
        Intent premium = shadowOf(loyalty).getNextStartedActivity();
        assertEquals(LoyaltyPremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(premium.getBooleanExtra("registration", false));
        assertEquals("parquesur://menu?target=account", shadowOf(loyalty).getResultIntent().getDataString());
    }

    @Test
    public void aCentreWithTheTcPreparationScreenShowsItThenTheCongratulation() throws Exception {
        File loyaltyConfig = new File(AppScreens.server.dataDir("content"), "loyalty.json");
        String config = new String(Files.readAllBytes(loyaltyConfig.toPath()), StandardCharsets.UTF_8);
        Files.write(loyaltyConfig.toPath(), config.replace("\"hasTCPreparationScreen\": false", "\"hasTCPreparationScreen\": true").getBytes(StandardCharsets.UTF_8));
        try {
            LoyaltyActivity loyalty = register("parquesur://menu?target=inscription&withPartner=tc", "tom@example.org", "Passw0rd!");
            AppScreens.waitUntil(() -> shown(loyalty) instanceof SignUpFormFragment);

            fillAndSend(shown(loyalty), "Tom");

            AppScreens.waitUntil(() -> shown(loyalty) instanceof TcPreparationScreenFragment);
            click(shown(loyalty), R.id.tc_preparation_screen_quit);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppScreens.idle();
            assertTrue(shown(loyalty) instanceof CongratulationFragment);
        } finally {
            Files.write(loyaltyConfig.toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
    }
}
