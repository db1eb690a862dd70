/*
 * Shows the user's bookmarks as tabbed pages, one per content kind the current centre enables
 * (offers, stores, restaurants, news), in that fixed order, each tab with an icon, a title and a
 * bookmark count. afterSetContentView binds the views and builds the pager once the centre
 * homepage is available. The starting tab comes from the saved currentPosition or, on first
 * display, from the tab type passed in the arguments. Tab titles are mapped back to a category by
 * text matching in getTabCategory, which drives icons, counts, analytics and the initial selection
 * alike. Selecting a page restyles every tab and logs an analytics event for the new one.
 */
package com.pritalia.ui.fragment.account.bookmark;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.common.pageradapter.URFragmentPagerAdapter;
import com.pritalia.ui.fragment.common.PagerFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;
import java.util.List;

public class BookmarkFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger
            .getLogger(BookmarkFragment.class);

    @BindView(R.id.bookmark_viewpager)
    ViewPager viewPager;
    @BindView(R.id.bookmark_indicator)
    TabLayout indicator;
    @BindView(R.id.bookmark_indicator_layout)
    FrameLayout indicator_layout;

    /**
     * Makes sure the favourites tutorial is requested only once per fragment instance, even when
     * the view is recreated.
     */
    private boolean tutoShown = false;
    /**
     * Index of the selected page; it outlives view recreation, so a rebuilt pager reopens on the
     * same tab.
     */
    private int currentPosition = 0;
    /**
     * Keyword that getTabCategory matches to choose the first tab; it defaults to the offers tab
     * when there are no arguments.
     */
    private String tabType = "offer";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any arguments bundle overrides the default with its BOOKMARK_TAB_TYPE value, such as
        // "restaurant".
        if (getArguments() != null) {
            tabType = getArguments().getString("BOOKMARK_TAB_TYPE");
        }
    }

    //#region URContainerFragment
    @Override
    public String getTitle(Context context) {
        return getString("profile.favorites");
    }

    @Override
    public boolean showSearchIcon() {
        return false;
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_bookmark;
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        // Highlights the bookmark entry in the bottom tab bar only when the app configuration says
        // a tab bar is shown.
        if (getActivity() != null && Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
            this.currentTabItem = R.id.tab_bar_bookmark;
        }
        // The pager is built only when the homepage centre is known, because initViewPager reads
        // its feature flags to decide which pages exist.
        if (Centre.getInstance() != null && ProxyClient.INSTANCE.getAppHomepage() != null && ProxyClient.INSTANCE.getAppHomepage().getCenter() != null) {
            initViewPager();
        }
        if (!tutoShown) {
            tutoShown = true;
            showTutorials("favorites");
        }
    }
    //#endregion

    private void initViewPager() {
        // Page order follows the checks below, so tab indexes shift with the enabled features: a
        // centre without offers puts stores at index 0.
        indicator_layout.setVisibility(View.VISIBLE);
        List<PagerFragment> fragments = new ArrayList<>();
        if (ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasOffers()) {
            BookmarkPageFragment fragment = new BookmarkOffersPageFragment();
            fragment.setPageTitle(getString("menu.offers"));
            fragments.add(fragment);
        }
        if (ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasStores()) {
            BookmarkPageFragment fragment2 = new BookmarkStoresPageFragment();
            fragment2.setPageTitle(getString("menu.stores"));
            fragments.add(fragment2);
        }
        if (ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasRestaurants()) {
            BookmarkPageFragment fragment3 = new BookmarkRestaurantsPageFragment();
            fragment3.setPageTitle(getString("menu.restaurants"));
            fragments.add(fragment3);
        }
        if (ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasNews()) {
            BookmarkPageFragment fragment4 = new BookmarkNewsPageFragment();
            fragment4.setPageTitle(getString("menu.timeline"));
            fragments.add(fragment4);
        }
        // setupWithViewPager creates one tab per adapter page from the page titles, and
        // getTabCategory later parses that tab text.
        viewPager.setAdapter(new URFragmentPagerAdapter(this.getChildFragmentManager(), fragments, getActivity()));
        indicator.setupWithViewPager(viewPager);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BookmarkFragment.this.currentPosition = position;
                // Every tab is re-inflated, not only the old and new ones, so exactly one tab
                // shows the selected colours.
                for (int i = 0; i < indicator.getTabCount(); i++) {
                    updateTab(position == i, i);
                    //send analytics event
                    if (position == i && indicator.getTabAt(i) != null) {
                        String title = indicator.getTabAt(i).getText().toString();
                        // Logs which category the user switched to, resolving the title text to a
                        // category the same way the styling does.
                        switch (getTabCategory(title)) {
                            case OFFERS:
                                Analytics.getInstance(BookmarkFragment.this.getContext()).bookmarkTab("offers");
                                break;
                            case STORES:
                                Analytics.getInstance(BookmarkFragment.this.getContext()).bookmarkTab( "stores");
                                break;
                            case RESTAURANTS:
                                Analytics.getInstance(BookmarkFragment.this.getContext()).bookmarkTab( "restaurants");
                                break;
                            case NEWS:
                                Analytics.getInstance(BookmarkFragment.this.getContext()).bookmarkTab( "news");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A positive saved position wins over the argument, so returning to the fragment keeps the
        // last tab; position 0 falls through to the tab type lookup, which also gives 0 when
        // nothing matches.
        if (this.currentPosition > 0) {
            this.viewPager.setCurrentItem(this.currentPosition);
        } else {
            int position = getTabPosition(this.tabType);
            this.viewPager.setCurrentItem(position);
            this.currentPosition = position;
        }
        // Only the first tab shown is reported as a screen view here; later switches are reported
        // through the bookmarkTab event in onPageSelected.
        sendAnalytics(this.currentPosition);
        for (int i = 0; i < indicator.getTabCount(); i++) {
            updateTab(i == this.currentPosition, i);
        }
    }

    /**
     * Reports a screen view named after the category of the tab at position; it does nothing when
     * no tab exists there, for example when the centre enables no features.
     */
    private void sendAnalytics(int position) {
        if (indicator.getTabAt(position) != null) {
            String title = indicator.getTabAt(position).getText().toString();
            switch (getTabCategory(title)) {
                case OFFERS:
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_BOOKMARK_PAGE_OFFERS, "offers");
                    break;
                case STORES:
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_BOOKMARK_PAGE_STORES, "stores");
                    break;
                case RESTAURANTS:
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_BOOKMARK_PAGE_RESTAURANTS, "restaurants");
                    break;
                case NEWS:
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_BOOKMARK_PAGE_NEWS, "news");
                    break;
            }
        }
    }

    /**
     * Restyles the selected tab with fresh bookmark counts for callers outside this class; the
     * other tabs keep the counts they last showed.
     */
    public void updateTab() {
        updateTab(true, this.currentPosition);
    }

    /**
     * Builds a new custom view on each call instead of editing the old one; the old view is
     * detached first, so the tab holds only the fresh layout.
     */
    private void updateTab(boolean selected, int position) {
        TabLayout.Tab tab = indicator.getTabAt(position);
        if (tab != null) {
            tab.setCustomView(null);
            View customTab = this.getLayoutInflater().inflate(R.layout.bookmark_tab, null);
            ImageView icon = (ImageView) customTab.findViewById(R.id.bookmark_tab_icon);
            TextView title = (TextView) customTab.findViewById(R.id.bookmark_tab_title);
            TextView number = (TextView) customTab.findViewById(R.id.bookmark_tab_number);
            // Westfield configurations give the title and count the WFOpenSans style before the
            // selection colours below are applied.
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() && getContext() != null) {
                title.setTextAppearance(getContext(), R.style.WFOpenSans);
                number.setTextAppearance(getContext(), R.style.WFOpenSans);
            }
            if (tab.getText() != null) {
                switch (getTabCategory(tab.getText().toString())) {
                    case OFFERS:
                        icon.setImageResource(R.drawable.ico_price);
                        title.setText(tab.getText());
                        // The count comes from the user's bookmarks of the matching type: a null
                        // or empty list shows no number, while three bookmarked offers show "(3)".
                        List<Bookmark> offers = ContainerActivity.getUser_2().getFidBookmarksByType("offer");
                        final int offersCount = offers != null && offers.size() > 0 ? offers.size() : 0;
                        number.setText(offersCount > 0 ? "(" + offersCount + ")" : "");
                        break;
                    case STORES:
                        icon.setImageResource(R.drawable.bookmark_stores);
                        title.setText(tab.getText());
                        List<Bookmark> stores = ContainerActivity.getUser_2().getFidBookmarksByType("store");
                        final int storesCount = stores != null && stores.size() > 0 ? stores.size() : 0;
                        number.setText(storesCount > 0 ? "(" + storesCount + ")" : "");
                        break;
                    case RESTAURANTS:
                        icon.setImageResource(R.drawable.bookmark_restaurants);
                        title.setText(tab.getText());
                        List<Bookmark> restaurants = ContainerActivity.getUser_2().getFidBookmarksByType("restaurant");
                        final int restaurantsCount = restaurants != null && restaurants.size() > 0 ? restaurants.size() : 0;
                        number.setText(restaurantsCount > 0 ? "(" + restaurantsCount + ")" : "");
                        break;
                    case NEWS:
                        icon.setImageResource(R.drawable.bookmark_news);
                        title.setText(tab.getText());
                        List<Bookmark> news = ContainerActivity.getUser_2().getFidBookmarksByType("news");
                        final int newsCount = news != null && news.size() > 0 ? news.size() : 0;
                        number.setText(newsCount > 0 ? "(" + newsCount + ")" : "");
                        break;
                }
            }
            // The selected tab uses the brand secondary colour and a bold title; the other tabs
            // use dark grey and the default typeface.
            if (selected) {
                int iconColor;
                if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                    iconColor = getResources().getColor(R.color.westfield_secondary);
                } else {
                    iconColor = getResources().getColor(R.color.pritalia_secondary);
                }
                icon.setColorFilter(iconColor);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(iconColor);
                number.setTextColor(iconColor);
            } else {
                icon.setColorFilter(getResources().getColor(R.color.DARK_GREY));
                title.setTypeface(Typeface.DEFAULT);
                title.setTextColor(getResources().getColor(R.color.DARK_GREY));
                number.setTextColor(getResources().getColor(R.color.DARK_GREY));
            }
            tab.setCustomView(customTab);
        }
    }

    /**
     * Matches the localized menu label first, then an English keyword, checking offers, stores and
     * restaurants in that order, and anything unmatched counts as NEWS. Example: "store" contains
     * "store", so it gives STORES unless a localized offers label happens to appear in it; "news"
     * matches nothing and falls through to NEWS.
     */
    private BookmarkFragment.TabCategory getTabCategory(String title) {
        if (title.contains(getString("menu.offers")) || title.contains("offer")) {
            return BookmarkFragment.TabCategory.OFFERS;
        } else if (title.contains(getString("menu.stores")) || title.contains("store")) {
            return BookmarkFragment.TabCategory.STORES;
        } else if (title.contains(getString("menu.restaurants")) || title.contains("restaurant")) {
            return BookmarkFragment.TabCategory.RESTAURANTS;
        }
        return BookmarkFragment.TabCategory.NEWS;
    }

    /**
     * Returns the index of the first tab whose category equals the category of tabType, or 0 when
     * none does. Example: with tabs Stores, Restaurants, News and tabType "restaurant", the result
     * is 1.
     */
    private int getTabPosition(String tabType) {
        for (int i = 0; i < indicator.getTabCount(); i++) {
            TabLayout.Tab tab = indicator.getTabAt(i);
            if (tab != null && tab.getText() != null && getTabCategory(tab.getText().toString()).equals(getTabCategory(tabType))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A tab's category is derived from its text each time and is not stored with the page.
     */
    private static enum TabCategory {
        OFFERS,
        STORES,
        RESTAURANTS,
        NEWS;
    }
}
