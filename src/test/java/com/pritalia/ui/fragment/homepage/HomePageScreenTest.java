package com.pritalia.ui.fragment.homepage;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pritalia.AppScreens;
import com.pritalia.ScreenViews;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The home page (job B1) at the app's launch: its carousels of offers, news and stores from the content stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomePageScreenTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("home");

    @Test
    public void theLaunchShowsTheCarouselsAndAnOfferCardOpensTheOffer() throws Exception {
        ContainerActivity container = AppScreens.open(null);
        assertTrue(container.getCurrentFragment() instanceof HomePageFragment);
        View home = container.getCurrentFragment().getView();
        AppScreens.waitUntil(() -> ScreenViews.withText(home, "Books two for one") != null
                && ScreenViews.withText(home, "Jazz night on the terrace") != null
                && ScreenViews.withText(home, "Book Nook") != null);
        assertTrue(ScreenViews.texts(home).contains("Shoes at a fifth off"));
        assertTrue(ScreenViews.texts(home).contains("Every Friday"));
        assertTrue(ScreenViews.texts(home).contains("Shoe Corner"));

        ScreenViews.tap(home, "Shoes at a fifth off");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof OffersDetailFragment
                && ScreenViews.withText(container.getCurrentFragment().getView(), "On all shoes of the spring collection.") != null);
    }
}
