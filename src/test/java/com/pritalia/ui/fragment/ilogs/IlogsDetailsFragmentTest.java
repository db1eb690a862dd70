package com.pritalia.ui.fragment.ilogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.SignedIn;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.webview.IlogsWebViewFragment;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** iLogs Smart Parker (job B23): booking a place opens the partner's page with the member's token and the centre. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IlogsDetailsFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("ilogs");

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void bookingAPlaceOpensThePartnerPageWithTheMembersToken() throws Exception {
        SignedIn.as("ana@example.org", "s3cret!");
        ContainerActivity container = AppScreens.open("parquesur://menu?target=smart_parker_ilogs");

        View bookPlace = container.getCurrentFragment().getView().findViewById(R.id.section_ilogs_book_place);
        AppScreens.waitUntil(() -> bookPlace.getVisibility() == View.VISIBLE);
        Button book = bookPlace.findViewById(R.id.button_action);
        AppScreens.idle();
        assertEquals("Book a place", book.getText().toString());

        book.performClick();
        AppScreens.idle();
        IlogsWebViewFragment partner = (IlogsWebViewFragment) container.getCurrentFragment();
        WebView page = (WebView) ((android.view.ViewGroup) partner.getView()).getChildAt(0);
        assertEquals("https://parking.example/book?bearer=" + UBSharedPreferencesHelper.getCognitoAccessToken() + "&tk=12",
                shadowOf(page).getLastLoadedUrl());
    }
}
