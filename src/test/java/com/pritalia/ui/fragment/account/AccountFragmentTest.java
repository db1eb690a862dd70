package com.pritalia.ui.fragment.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.SignedIn;
import com.pritalia.ui.activity.ContainerActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** My account (job B26): the signed-in member's card, and deleting the account at the accounts stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("account");

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void showsTheMembersCardAndDeletesTheAccount() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        ContainerActivity container = AppScreens.open("parquesur://menu?target=account");

        AccountFragment account = (AccountFragment) container.getCurrentFragment();
        assertEquals("Ana Lopez", ((TextView) account.getView().findViewById(R.id.user_name)).getText().toString());
        assertEquals("N° 0000000001001", ((TextView) account.getView().findViewById(R.id.card_number)).getText().toString());

        account.getView().findViewById(R.id.delete_account_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppScreens.waitUntil(() -> !ContainerActivity.isUserConnected());

        File accounts = new File(AppScreens.server.dataDir("accounts"), "accounts.json");
        assertFalse(new String(Files.readAllBytes(accounts.toPath())).contains("ana@example.org"));
        assertNull(ContainerActivity.getToken());
        // signed out, the app starts its container again, once
        int restarts = 0;
        for (Intent started; (started = shadowOf(container).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && ContainerActivity.class.getName().equals(started.getComponent().getClassName())) {
                restarts++;
            }
        }
        assertEquals(1, restarts);
    }
}
