package com.pritalia.ui.fragment.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.SignedIn;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

/** Account settings (jobs B27/B26): the bank settings page, changing the password, and logging out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountSettingsFragmentTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppScreens.start("account-settings");
    }

    @AfterClass
    public static void stopServers() {
        AppScreens.stop();
    }

    @After
    public void signOut() {
        SignedIn.out();
    }

    /** Opens the settings from the menu, their list laid out */
    private static ContainerActivity openSettings() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=settings");
        View list = container.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return container;
    }

    /** Opens the settings from the menu and clicks the row showing {@code text} */
    private static ContainerActivity openSetting(String text) throws Exception {
        ContainerActivity container = openSettings();
        View row = EditProfileFragmentTest.row(container.getCurrentFragment().getView(), text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppScreens.idle();
        return container;
    }

    @Test
    public void bankSettingsOfferToLinkABankToACustomerWithoutOne() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        ContainerActivity container = openSetting("Manage my bank");

        View bank = ((BankSettingsFragment) container.getCurrentFragment()).getView();
        assertEquals(View.VISIBLE, bank.findViewById(R.id.empty_state).getVisibility());
        assertEquals("No bank account linked", ((TextView) bank.findViewById(R.id.empty_state_title)).getText().toString());
        TextView link = bank.findViewById(R.id.cta_link_bank);
        assertEquals("Link a bank account", link.getText().toString());

        link.performClick();
        AppScreens.idle(); // ButterKnife's click debouncer enables clicks again on the next main-looper turn
        Intent premium = shadowOf(container).getNextStartedActivity();
        assertEquals(LoyaltyPremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("edition", premium.getStringExtra("loyalty_premium_source"));
    }

    @Test
    public void aPremiumMembersSettingsListTheirBankRowsWithTheDeleteRow() throws Exception {
        SignedIn.as("eva@example.org", "s3cret!");
        View settings = openSettings().getCurrentFragment().getView();

        assertNotNull(EditProfileFragmentTest.row(settings, "My bank profile"));
        assertNotNull(EditProfileFragmentTest.row(settings, "Unlink my bank"));
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneIsRefused() throws Exception {
        SignedIn.as("bob@example.org", "s3cret!");
        ContainerActivity container = openSetting("Change my password");

        View form = container.getCurrentFragment().getView();
        ((EditText) form.findViewById(R.id.form_old_password)).setText("s3cret!");
        ((EditText) form.findViewById(R.id.form_new_password)).setText("n3w-secret");
        form.findViewById(R.id.editprofile_bigbutton).performClick();
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof AccountSettingsFragment);

        assertEquals("bob@example.org", ContainerActivity.getUser_2().getEmail());
        File accounts = new File(AppScreens.server.dataDir("accounts"), "accounts.json");
        assertTrue(new String(Files.readAllBytes(accounts.toPath())).contains("\"password\":\"n3w-secret\""));
        assertEquals(200, SignedIn.login("bob@example.org", "n3w-secret").getStatus());
        assertEquals(400, SignedIn.login("bob@example.org", "s3cret!").getStatus());
    }

    @Test
    public void wrongCurrentPasswordShowsTheError() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        ContainerActivity container = openSetting("Change my password");

        View form = container.getCurrentFragment().getView();
        EditText current = form.findViewById(R.id.form_old_password);
        current.setText("not-mine");
        ((EditText) form.findViewById(R.id.form_new_password)).setText("n3w-secret");
        form.findViewById(R.id.editprofile_bigbutton).performClick();
        TextInputLayout field = (TextInputLayout) current.getParent().getParent();
        AppScreens.waitUntil(() -> field.getError() != null);

        assertEquals("Wrong password", field.getError().toString());
        assertEquals(200, SignedIn.login("ana@example.org", "s3cret!").getStatus());
    }

    @Test
    public void logOutSignsOutAndReopensTheApp() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        String token = ContainerActivity.getToken();
        ContainerActivity container = AppScreens.open("parquesur://menu?target=account");

        container.getCurrentFragment().getView().findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppScreens.waitUntil(() -> !ContainerActivity.isUserConnected());

        assertNull(ContainerActivity.getToken());
        assertNull(UBSharedPreferencesHelper.getConnectedUser());
        assertNull(UBSharedPreferencesHelper.getCognitoRefreshToken());
        Intent next = shadowOf(container).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("blockCounter", false));
        assertTrue(container.isFinishing());
        // the stand-in no longer takes the signed-out token
        HttpURLConnection request = (HttpURLConnection) new URL(AppScreens.server.baseUrl("accounts") + "customers/logout").openConnection();
        request.setRequestMethod("POST");
        request.setRequestProperty("Authorization", "Bearer " + token);
        try (Scanner answer = new Scanner(request.getInputStream(), StandardCharsets.UTF_8.name())) {
            assertTrue(answer.useDelimiter("\\A").next().contains("\"status\":401"));
        }
    }
}
