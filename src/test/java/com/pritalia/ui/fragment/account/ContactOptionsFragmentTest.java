package com.pritalia.ui.fragment.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.URApplication;
import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.SignedIn;
import com.pritalia.analytics.MyFirebaseMessagingService;
import com.pritalia.ui.activity.ContainerActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/** Contact options (job B27): an opt-in switched on is kept, one the accounts stand-in refuses is switched back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactOptionsFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("account");

    @After
    public void signOut() {
        SignedIn.out();
    }

    /** Opens the contact options from the settings list's row */
    private static ContactOptionsFragment openContactOptions() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=settings");
        View list = container.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            TextView label = row.findViewById(R.id.label);
            if (label != null && "Manage my alerts".contentEquals(label.getText())) {
                label.performClick();
            }
        }
        AppScreens.idle();
        return (ContactOptionsFragment) container.getCurrentFragment();
    }

    @Test
    public void loyaltyOptInIsKeptAndOpensTheOtherOptIns() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        View options = openContactOptions().getView();
        SwitchCompat loyalty = options.findViewById(R.id.optinloyalty);
        assertFalse(options.findViewById(R.id.optinEmail).isEnabled());

        loyalty.performClick();
        AppScreens.waitUntil(() -> ContainerActivity.getUser_2().isOptinLoyalty());
        assertTrue(options.findViewById(R.id.optinEmail).isEnabled());
    }

    @Test
    public void optInRefusedByTheStandInIsSwitchedBack() throws Exception {
        SignedIn.as("bob@example.org", "s3cret!");
        ContactOptionsFragment fragment = openContactOptions();
        View options = fragment.getView();
        // the account is deleted meanwhile (another device): the accounts stand-in refuses the change
        AtomicBoolean deleted = new AtomicBoolean();
        ((URApplication) RuntimeEnvironment.getApplication()).getMDataManager().customerDelete().subscribe(answer -> deleted.set(true));
        AppScreens.waitUntil(deleted::get);

        SwitchCompat loyalty = options.findViewById(R.id.optinloyalty);
        loyalty.performClick();
        AppScreens.waitUntil(() -> ShadowToast.showedToast("Your changes could not be saved"));
        assertFalse(loyalty.isChecked());
        assertFalse(ContainerActivity.getUser_2().isOptinLoyalty());

        // with the push token that Firebase hands over, the refused push opt-in is switched back too
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
        SwitchCompat push = options.findViewById(R.id.optinQueue);
        push.performClick();
        AppScreens.waitUntil(() -> !push.isChecked());
        // switching it back sends nothing, so it stays off
        Thread.sleep(500);
        AppScreens.idle();
        assertFalse(push.isChecked());
        assertFalse(ContainerActivity.getUser_2().isOptinPush());

        // a refusal that comes once the screen has gone reaches no gone screen
        int toasts = ShadowToast.shownToastCount();
        loyalty.performClick();
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        Thread.sleep(500);
        AppScreens.idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
