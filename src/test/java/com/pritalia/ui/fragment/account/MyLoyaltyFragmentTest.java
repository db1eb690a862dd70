package com.pritalia.ui.fragment.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Loyalty pages (job B30): a signed-in member's loyalty page greets him and lists the programme's pillars of the loyalty configuration. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyLoyaltyFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("loyalty");

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void membersLoyaltyPageShowsTheProgrammesPillars() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        ContainerActivity container = AppScreens.open("parquesur://menu?target=loyaltyPage");

        View page = ((MyLoyaltyFragment) container.getCurrentFragment()).getView();
        assertEquals("Welcome Ana", ((TextView) page.findViewById(R.id.welcome_user)).getText().toString());
        RecyclerView pillars = page.findViewById(R.id.pillars_recycler_view);
        pillars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pillars.layout(0, 0, 1080, 1920);
        assertEquals(2, pillars.getAdapter().getItemCount());
        assertEquals("Free parking", ((TextView) pillars.getChildAt(0).findViewById(R.id.cell_loyalty_service_title_text_view)).getText().toString());
    }
}
