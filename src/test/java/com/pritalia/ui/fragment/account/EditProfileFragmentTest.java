package com.pritalia.ui.fragment.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Account settings (job B27): editing the member's details from the settings list saves them at the accounts stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("account");

    @After
    public void signOut() {
        SignedIn.out();
    }

    /** The view of the settings list that shows {@code text} */
    static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the member's details form from the settings list's row */
    private static EditProfileFragment openEditDetails(ContainerActivity container) throws Exception {
        View settings = container.getCurrentFragment().getView();
        View list = settings.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View editDetails = row(settings, "Edit my details");
        while (!editDetails.isClickable()) {
            editDetails = (View) editDetails.getParent();
        }
        editDetails.performClick();
        AppScreens.idle();
        return (EditProfileFragment) container.getCurrentFragment();
    }

    @Test
    public void editedDetailsReachTheAccountsStandIn() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        EditProfileFragment editProfile = openEditDetails(AppScreens.open("parquesur://menu?target=settings"));
        EditText firstName = editProfile.getView().findViewById(R.id.signup_form_firstname);
        assertEquals("Ana", firstName.getText().toString());
        firstName.setText("Anabel");
        editProfile.getView().findViewById(R.id.editprofile_bigbutton).performClick();
        AppScreens.waitUntil(() -> "Anabel".equals(ContainerActivity.getUser_2().getFirstName()));

        assertTrue(ShadowToast.showedToast("Your profile is saved"));
        File accounts = new File(AppScreens.server.dataDir("accounts"), "accounts.json");
        assertTrue(new String(Files.readAllBytes(accounts.toPath())).contains("\"firstName\":\"Anabel\""));
    }

    @Test
    public void aBirthDateThatIsNoDayCannotBeSaved() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        EditProfileFragment editProfile = openEditDetails(AppScreens.open("parquesur://menu?target=settings"));
        View save = editProfile.getView().findViewById(R.id.editprofile_bigbutton);
        EditText birthday = editProfile.getView().findViewById(R.id.signup_form_birthday);
        birthday.setText("28/02/1990");
        assertTrue(save.isEnabled());
        // no 31 February: not taken as 3 March
        birthday.setText("31/02/1990");
        assertFalse(save.isEnabled());
    }

    @Test
    public void detailsSavedAsTheScreenGoesAreAnsweredToNoGoneScreen() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        ContainerActivity container = AppScreens.open("parquesur://menu?target=settings");
        EditProfileFragment editProfile = openEditDetails(container);
        ((EditText) editProfile.getView().findViewById(R.id.signup_form_firstname)).setText("Anabel");
        editProfile.getView().findViewById(R.id.editprofile_bigbutton).performClick();
        // the screen goes before the answer comes
        container.getSupportFragmentManager().beginTransaction().remove(editProfile).commitNow();

        File accounts = new File(AppScreens.server.dataDir("accounts"), "accounts.json");
        AppScreens.waitUntil(() -> new String(Files.readAllBytes(accounts.toPath())).contains("\"firstName\":\"Anabel\""));
        AppScreens.idle();
        assertFalse(ShadowToast.showedToast("Your profile is saved"));
    }
}
