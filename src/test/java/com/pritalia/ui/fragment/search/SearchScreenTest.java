package com.pritalia.ui.fragment.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ScreenViews;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.widget.CustomSearchView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** Search (job B2): the action bar's search over the stores, restaurants and services the content stand-in gives. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchScreenTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("search");

    @Test
    public void typedTextFindsTheStoresWhoseNameStartsWithItAndOneOpensItsDetail() throws Exception {
        ContainerActivity container = AppScreens.open(null);
        shadowOf(container).clickMenuItem(R.id.actionbar_search);
        AppScreens.idle();
        assertTrue(container.getCurrentFragment() instanceof SearchFragment);
        CustomSearchView searchView = (CustomSearchView) container.getSupportActionBar().getCustomView();
        assertTrue(searchView.getVisibility() == View.VISIBLE);

        View screen = container.getCurrentFragment().getView();
        searchView.getSearchField().setText("no");
        AppScreens.waitUntil(() -> ScreenViews.withText(screen, "Book Nook") != null);
        assertFalse(ScreenViews.texts(screen).contains("Shoe Corner"));
        assertFalse(ScreenViews.texts(screen).contains("Bean Bar"));

        ScreenViews.tap(screen, "Book Nook");
        AppScreens.idle();
        assertTrue(container.getCurrentFragment() instanceof StoreDetailFragment);
    }

    @Test
    public void storesMenusAndCategoriesFoundAreInTheOrderOfTheirNames() throws Exception {
        ContainerActivity container = AppScreens.open(null);
        shadowOf(container).clickMenuItem(R.id.actionbar_search);
        AppScreens.idle();
        CustomSearchView searchView = (CustomSearchView) container.getSupportActionBar().getCustomView();
        View screen = container.getCurrentFragment().getView();
        // the shortest name first: a category before a store, a menu before a store
        searchView.getSearchField().setText("bo");
        AppScreens.waitUntil(() -> ScreenViews.withText(screen, "Book Nook") != null);
        List<String> texts = ScreenViews.texts(screen);
        assertTrue(texts.indexOf("Books") >= 0 && texts.indexOf("Books") < texts.indexOf("Book Nook"));
        searchView.getSearchField().setText("sh");
        AppScreens.waitUntil(() -> ScreenViews.withText(screen, "Shoe Corner") != null);
        texts = ScreenViews.texts(screen);
        assertTrue(texts.indexOf("Shops") >= 0 && texts.indexOf("Shops") < texts.indexOf("Shoe Corner"));
    }
}
