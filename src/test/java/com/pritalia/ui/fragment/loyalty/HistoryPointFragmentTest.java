package com.pritalia.ui.fragment.loyalty;

import static org.junit.Assert.assertEquals;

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

/** Points history (job B30): a premium member's timeline link shows his points history from the loyalty stand-in, by month. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HistoryPointFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("pointshistory");

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void timelineLinkShowsThePointsHistoryByMonth() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        ContainerActivity container = AppScreens.open("parquesur://menu?target=premiumTimeline");

        RecyclerView timeline = ((HistoryPointFragment) container.getCurrentFragment()).getView().findViewById(R.id.history_point_timeline_recycler_view);
        AppScreens.waitUntil(() -> timeline.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter rows = timeline.getAdapter();
        RecyclerView.ViewHolder month = rows.createViewHolder(timeline, rows.getItemViewType(1));
        rows.bindViewHolder(month, 1);
        assertEquals("November 2026", ((TextView) month.itemView.findViewById(R.id.timeline_item_date_separator)).getText().toString());
        RecyclerView.ViewHolder purchase = rows.createViewHolder(timeline, rows.getItemViewType(2));
        rows.bindViewHolder(purchase, 2);
        assertEquals("Purchase at Zapatos: +20 points", ((TextView) purchase.itemView.findViewById(R.id.timeline_item_message)).getText().toString());
    }
}
