package com.pritalia.ui.fragment.liveShopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinedor.proxyclient.ProxyClient;
import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.velsalin.fireworklibrary.PlaybackActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveShoppingListFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("live");

    /** The home page's live-shopping banner (shown once the configuration has the feature) opens the list, filled */
    private static LiveShoppingListFragment openList(ContainerActivity[] container) throws Exception {
        AppScreens.waitUntil(() -> ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasLiveShopping());
        container[0] = AppScreens.open(null);
        View banner = container[0].findViewById(R.id.homepage_live_shopping_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        AppScreens.waitUntil(() -> container[0].getCurrentFragment() instanceof LiveShoppingListFragment);
        LiveShoppingListFragment list = (LiveShoppingListFragment) container[0].getCurrentFragment();
        AppScreens.waitUntil(() -> list.rvPastEventList.getChildCount() > 0 && list.rvUpcomingEventList.getChildCount() > 0);
        return list;
    }

    private static List<String> titles(View parent, int id) {
        List<String> titles = new ArrayList<>();
        collect(parent, id, titles);
        return titles;
    }

    private static void collect(View view, int id, List<String> titles) {
        if (view.getId() == id) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, titles);
            }
        }
    }

    @Test
    public void homeBannerListsTheServersStreamsByStatus() throws Exception {
        LiveShoppingListFragment list = openList(new ContainerActivity[1]);

        assertEquals(List.of("Spring fashion live"), titles(list.carouselLiveShoppingEvent, R.id.tv_title_ls));
        assertEquals(List.of("Spring fashion live", "Kitchen week"), titles(list.rvUpcomingEventList, R.id.tv_title_event_ls));
        assertEquals("Winter sale replay", titles(list.rvPastEventList, R.id.tv_title_event_ls).get(0));
        assertEquals(View.GONE, list.upcomingEmptyEventLinearLayout.getVisibility());
    }

    @Test
    public void reachingTheEndOfThePastEventsLoadsTheirNextPage() throws Exception {
        RecyclerView past = openList(new ContainerActivity[1]).rvPastEventList;
        // 11 past events: a page of 10 and the loading footer
        assertEquals(11, past.getAdapter().getItemCount());
        scrollToTheLastPastEvent(past);
        assertEquals(11, past.getAdapter().getItemCount());
    }

    @Test
    public void detailsOfTheLiveStreamShowItAndWatchStartsTheVideoPlayer() throws Exception {
        ContainerActivity[] container = new ContainerActivity[1];
        LiveShoppingListFragment list = openList(container);
        RecyclerView.ViewHolder live = list.rvUpcomingEventList.findViewHolderForAdapterPosition(0);
        live.itemView.findViewById(R.id.button_see_details_ls).performClick();
        AppScreens.waitUntil(() -> container[0].getCurrentFragment() instanceof LiveShoppingDetailsFragment);
        LiveShoppingDetailsFragment details = (LiveShoppingDetailsFragment) container[0].getCurrentFragment();

        assertEquals("Spring fashion live", details.tvTitle.getText().toString());
        assertEquals("Mode Shop", details.tvHeader.getText().toString());
        assertEquals("New season looks", details.tvDescription.getText().toString().trim());
        assertEquals(View.VISIBLE, details.tvWatchNow.getVisibility());
        details.tvWatchNow.performClick();
        Intent player = shadowOf(container[0]).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.hasExtra("feed_id"));
    }

    /** Scrolls the past events to their end and waits for the last of their 11 */
    private static void scrollToTheLastPastEvent(RecyclerView past) throws Exception {
        past.scrollToPosition(10);
        AppScreens.waitUntil(() -> {
            RecyclerView.ViewHolder last = past.findViewHolderForAdapterPosition(10);
            return last != null && last.itemView.findViewById(R.id.tv_title_event_ls) != null
                && "Replay 11".contentEquals(((TextView) last.itemView.findViewById(R.id.tv_title_event_ls)).getText());
        });
    }

    @Test
    public void backFromDetailsShowsTheListFromItsFirstPageAndPagesAgain() throws Exception {
        ContainerActivity[] container = new ContainerActivity[1];
        LiveShoppingListFragment list = openList(container);
        scrollToTheLastPastEvent(list.rvPastEventList);
        list.rvUpcomingEventList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_see_details_ls).performClick();
        AppScreens.waitUntil(() -> container[0].getCurrentFragment() instanceof LiveShoppingDetailsFragment);

        container[0].onBackPressed();
        AppScreens.waitUntil(() -> container[0].getCurrentFragment() == list && list.isResumed()
            && list.rvPastEventList.getChildCount() > 0);
        RecyclerView past = list.rvPastEventList;
        assertEquals("Winter sale replay", titles(past, R.id.tv_title_event_ls).get(0));
        // a page of 10 and the loading footer, then the second page again
        assertEquals(11, past.getAdapter().getItemCount());
        scrollToTheLastPastEvent(past);
    }
}
