package com.pritalia.ui.fragment.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pritalia.AppScreens;
import com.pritalia.ScreenViews;
import com.pritalia.ui.activity.ContainerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The offers list and an offer's detail (jobs B5, B6), opened from the app's start on the content stand-in's offers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OffersScreensTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("offers");

    @Test
    public void theMenuListsTheOffersOfEachOperationAndATapOpensTheOffer() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=offers");
        assertTrue(container.getCurrentFragment() instanceof OffersListFragment);
        View list = container.getCurrentFragment().getView();
        AppScreens.waitUntil(() -> ScreenViews.withText(list, "Free coffee") != null);
        assertTrue(ScreenViews.texts(list).contains("Spring sales"));
        assertTrue(ScreenViews.texts(list).contains("-20%"));

        ScreenViews.tap(list, "-20%");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof OffersDetailFragment
                && ((OffersDetailFragment) container.getCurrentFragment()).content.getText().length() > 0);
        OffersDetailFragment detail = (OffersDetailFragment) container.getCurrentFragment();
        assertEquals("On all shoes of the spring collection.", detail.content.getText().toString().trim());
        assertEquals("Shoe Corner", detail.storeName.getText().toString());
    }

    @Test
    public void anOfferLinkOpensItsDetail() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://detail?target=offer&id=f2");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof OffersDetailFragment
                && ((OffersDetailFragment) container.getCurrentFragment()).sticker.getText().length() > 0);
        OffersDetailFragment detail = (OffersDetailFragment) container.getCurrentFragment();
        assertEquals("Free coffee", detail.sticker.getText().toString());
        assertEquals("Spring sales", detail.commercial.getText().toString());
        assertEquals(View.VISIBLE, detail.button.getVisibility());
    }
}
