package com.pritalia.ui.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pritalia.AppScreens;
import com.pritalia.ScreenViews;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The home page's language chips (job B1): a chip reloads the home page's texts in its language. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeLanguageChipsTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("home-languages");

    @Test
    public void aLanguageChipReloadsTheTextsInItsLanguage() throws Exception {
        ContainerActivity container = AppScreens.open(null);
        AppScreens.waitUntil(() -> ScreenViews.withText(container.getCurrentFragment().getView(), "English") != null);
        assertTrue("Offres de la semaine".equalsIgnoreCase(((HomePageFragment) container.getCurrentFragment()).homePromotions.getText().toString()));

        ScreenViews.tap(container.getCurrentFragment().getView(), "English");
        // once reloaded, the app opens its home page again
        Intent[] next = new Intent[1];
        AppScreens.waitUntil(() -> (next[0] = shadowOf(container).getNextStartedActivity()) != null);
        assertTrue(next[0].getBooleanExtra("refreshLanguage", false));
        ContainerActivity reopened = Robolectric.buildActivity(ContainerActivity.class, next[0]).setup().get();
        AppScreens.waitUntil(() -> reopened.getCurrentFragment() instanceof HomePageFragment);
        assertTrue("Deals of the week".equalsIgnoreCase(((HomePageFragment) reopened.getCurrentFragment()).homePromotions.getText().toString()));
        assertEquals("en-GB", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
    }
}
