package com.pritalia.ui.fragment.account.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import java.io.File;
import java.nio.file.Files;

/** Bookmarks (job B28): a store bookmarked on its page reaches the accounts stand-in, shows in the favourites, and is removed there. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BookmarkFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("bookmarks");

    @After
    public void signOut() {
        SignedIn.out();
    }

    private static String accounts() throws Exception {
        return new String(Files.readAllBytes(new File(AppScreens.server.dataDir("accounts"), "accounts.json").toPath()));
    }

    @Test
    public void bookmarkAStoreThenRemoveItFromTheFavourites() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        ContainerActivity container = AppScreens.open("parquesur://detail?target=store&id=r2");
        View heart = container.getCurrentFragment().getView().findViewById(R.id.store_bookmark);
        AppScreens.waitUntil(() -> heart.getVisibility() == View.VISIBLE && ((TextView) container.findViewById(R.id.toolbar_title)).getText().length() > 0);

        heart.performClick();
        // the stand-in keeps the bookmark, then the app's answer marks the signed-in user's
        AppScreens.waitUntil(() -> accounts().contains("\"r2\"") && ContainerActivity.getUser_2().isBookmarked("r2"));

        container.findViewById(R.id.bookmarked_banner).performClick();
        AppScreens.idle();
        BookmarkFragment favourites = (BookmarkFragment) container.getCurrentFragment();
        ViewPager pager = favourites.getView().findViewById(R.id.bookmark_viewpager);
        assertEquals(1, pager.getCurrentItem());
        AppScreens.waitUntil(() -> list(pager) != null && list(pager).getAdapter() != null && list(pager).getAdapter().getItemCount() == 2);
        RecyclerView list = list(pager);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("Moda Sur", ((TextView) first.findViewById(R.id.boutique_item_txtTitle)).getText().toString());

        first.findViewById(R.id.store_bookmark).performClick();
        AppScreens.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(accounts().contains("\"r2\""));
        assertTrue(accounts().contains("\"r1\""));
    }

    /** The list of the favourites page shown */
    private static RecyclerView list(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView list = page.findViewById(R.id.account_bookmark_recycler);
            if (list != null && list.getAdapter() != null && list.getVisibility() == View.VISIBLE) {
                return list;
            }
        }
        return null;
    }
}
