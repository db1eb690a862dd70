package com.pritalia.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.pritalia.AppScreens;
import com.pritalia.ScreenViews;
import com.pritalia.ui.activity.ContainerActivity;
import com.prinedor.proxyclient.model.remote.CenterNewsDetail;
import com.prinedor.proxyclient.model.remote.CenterNewsDetailParcelable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The news list and a news detail (jobs B3, B4), opened from the app's start on the content stand-in's news. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewsScreensTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("news");

    @Test
    public void theMenuListsTheNewsAndATapOpensItsDetailWithItsText() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=timeline");
        assertTrue(container.getCurrentFragment() instanceof NewsFragment);
        View list = container.getCurrentFragment().getView();
        AppScreens.waitUntil(() -> ScreenViews.withText(list, "A bakery opens") != null);
        assertTrue(ScreenViews.texts(list).indexOf("Jazz night on the terrace") < ScreenViews.texts(list).indexOf("A bakery opens"));

        ScreenViews.tap(list, "Jazz night on the terrace");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof NewsDetailFragment
                && ScreenViews.withText(container.getCurrentFragment().getView(), "Live jazz from eight until late.") != null);
        NewsDetailFragment detail = (NewsDetailFragment) container.getCurrentFragment();
        assertEquals("Jazz night on the terrace", detail.title.getText().toString());
        assertEquals("Events", detail.actuType.getText().toString());
        assertEquals(View.GONE, detail.mOfferLayout.getVisibility());
    }

    @Test
    public void aNewsLinkOpensTheDetailWithItsRelatedOffer() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://detail?target=detailNews&id=n2");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof NewsDetailFragment
                && ((NewsDetailFragment) container.getCurrentFragment()).mOfferLayout.getVisibility() == View.VISIBLE);
        NewsDetailFragment detail = (NewsDetailFragment) container.getCurrentFragment();
        assertEquals("A bakery opens", detail.title.getText().toString());
        AppScreens.waitUntil(() -> ScreenViews.withText(detail.mOffersRecyclerView, "2 for 1") != null);
    }

    @Test
    public void aWrappedNewsIsWrittenToAParcelAndReadBack() {
        CenterNewsDetail news = new Gson().fromJson("{\"id\": \"n2\", \"title\": \"A bakery opens\", \"category\": {\"id\": 1},"
                + " \"store\": {\"id\": \"r1\"}, \"eligibility\": {\"code\": 1}, \"validity\": {\"current\": true},"
                + " \"bookingBug\": {\"event\": false}, \"relatedOffers\": [\"f1\"]}", CenterNewsDetail.class);
        assertEquals(news, AppScreens.throughAParcel(new CenterNewsDetailParcelable(news)).getNews());
    }
}
