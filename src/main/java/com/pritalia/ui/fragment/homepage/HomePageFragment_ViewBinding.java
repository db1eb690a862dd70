/*
 * Connects a HomePageFragment to the views of its inflated layout and wires click handlers to the
 * fragment's methods. The constructor looks up each required view by resource id in source, checks
 * its type where the field needs one, and stores it in the fragment's fields. For each of the
 * seven clickable views it also keeps its own reference and installs a debouncing listener that
 * calls the fragment's handler. unbind undoes all of this once: it nulls the fragment's view
 * fields, removes each listener and drops its own references, and a second call throws. The
 * constructor must run before the fragment reads its view fields, and unbind leaves them null
 * again.
 */
package com.pritalia.ui.fragment.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.widget.CustomSwipeToRefresh;
import com.pritalia.ui.widget.LockableHorizontalScrollView;

/**
 * The type Home page fragment view binding.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * The Target.
     */
    private HomePageFragment target;

    /**
     * Holds the banner view so unbind can remove its click listener; it and the six fields below
     * are each set once in the constructor and cleared in unbind.
     */
    private View view7f0a03d2;

    /**
     * Holds the more-offers view for listener removal in unbind.
     */
    private View view7f0a050b;

    /**
     * Holds the more-news view for listener removal in unbind.
     */
    private View view7f0a050a;

    /**
     * Holds the more-movies view for listener removal in unbind.
     */
    private View view7f0a0509;

    /**
     * Holds the version label for listener removal in unbind.
     */
    private View view7f0a08ac;

    /**
     * Holds the header menu view, which the fragment has no field for, so only this reference lets
     * unbind reach it.
     */
    private View view7f0a03de;

    /**
     * Holds the live-shopping banner, which also has no fragment field.
     */
    private View view7f0a03e1;

    /**
     * Instantiates a new Home page fragment view binding.
     *
     * @param target The target
     * @param source The source
     */
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        // Kept so unbind can reach the fragment; unbind treats a null target as already unbound.
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the same object is cast
        // for the field, saved for unbind and given the listener.
        View view;
        // Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field
        // when the id is absent from source or the view has another type, so binding fails at once
        // on a layout that lacks any of these views.
        target.homepageHeader = Utils.findRequiredViewAsType(source, R.id.homepage_header, "field 'homepageHeader'", FrameLayout.class);
        // The description names both the field and the handler, so an error for a missing banner
        // points at both of its uses.
        view = Utils.findRequiredView(source, R.id.homepage_fid_banner, "field 'homepageFidBanner' and method 'clickOnBanner'");
        // castView checks that the found view is a RelativeLayout before it is stored. The uncast
        // view is the one that is saved and given the listener.
        target.homepageFidBanner = Utils.castView(view, R.id.homepage_fid_banner, "field 'homepageFidBanner'", RelativeLayout.class);
        view7f0a03d2 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // fast double tap calls clickOnBanner once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOnBanner();
            }
        });
        // Views found with findRequiredView are stored as plain View, so only their presence is
        // checked, not their type.
        target.homepageFidBlack = Utils.findRequiredView(source, R.id.homepage_fid_black, "field 'homepageFidBlack'");
        target.homepageFidPink = Utils.findRequiredView(source, R.id.homepage_fid_pink, "field 'homepageFidPink'");
        target.homepageScheduleSpace = Utils.findRequiredViewAsType(source, R.id.homepage_schedule_space, "field 'homepageScheduleSpace'", ConstraintLayout.class);
        target.homepageMenuLine1 = Utils.findRequiredViewAsType(source, R.id.homepage_menu_line1, "field 'homepageMenuLine1'", LinearLayout.class);
        target.homepageMenuLine2 = Utils.findRequiredViewAsType(source, R.id.homepage_menu_line2, "field 'homepageMenuLine2'", LinearLayout.class);
        target.homepageMenu6 = Utils.findRequiredViewAsType(source, R.id.homepage_menu6, "field 'homepageMenu6'", LinearLayout.class);
        target.homepageScheduleTxt = Utils.findRequiredViewAsType(source, R.id.homepage_schedule_txt, "field 'homepageScheduleTxt'", TextView.class);
        target.homepageFidBannerTxtBase = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_txt_base, "field 'homepageFidBannerTxtBase'", TextView.class);
        target.homepageFidBannerLayoutLastEvent = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_layout_lastevent, "field 'homepageFidBannerLayoutLastEvent'", RelativeLayout.class);
        target.homepageFidBannerTxtTitle = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_txt_title, "field 'homepageFidBannerTxtTitle'", TextView.class);
        target.homepageFidBannerTxtMessage = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_txt_message, "field 'homepageFidBannerTxtMessage'", TextView.class);
        target.homepageFidBannerImage = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_image, "field 'homepageFidBannerImage'", ImageView.class);
        target.homepageFidBannerImageBase = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_image_base, "field 'homepageFidBannerImageBase'", ImageView.class);
        target.homepageScheduleHour = Utils.findRequiredViewAsType(source, R.id.homepage_schedule_hour, "field 'homepageScheduleHour'", TextView.class);
        target.homepageScheduleExceptional = Utils.findRequiredViewAsType(source, R.id.homepage_schedule_exceptional, "field 'homepageScheduleExceptional'", TextView.class);
        target.homepageSchedulesCaption = Utils.findRequiredViewAsType(source, R.id.homepage_schedules_caption, "field 'homepageSchedulesCaption'", TextView.class);
        target.homepageSchedulesCaptionLink = Utils.findRequiredViewAsType(source, R.id.homepage_schedules_caption_link, "field 'homepageSchedulesCaptionLink'", TextView.class);
        target.separorSchedules = Utils.findRequiredView(source, R.id.separator_schedules, "field 'separorSchedules'");
        target.homepageLightGrayGradient = Utils.findRequiredViewAsType(source, R.id.homepage_light_gray_gradient, "field 'homepageLightGrayGradient'", ImageView.class);
        target.homepageBackground = Utils.findRequiredViewAsType(source, R.id.homepage_background, "field 'homepageBackground'", ImageView.class);
        target.carrousselTops = Utils.findRequiredViewAsType(source, R.id.carroussel_top_container, "field 'carrousselTops'", LinearLayout.class);
        target.moreTops = Utils.findRequiredViewAsType(source, R.id.more_top, "field 'moreTops'", LinearLayout.class);
        target.carrousselOffers = Utils.findRequiredViewAsType(source, R.id.carroussel_offers_container, "field 'carrousselOffers'", LinearLayout.class);
        // moreOffers is a plain View field, so the found view goes into it without a cast and is
        // also saved for unbind.
        view = Utils.findRequiredView(source, R.id.more_offers, "field 'moreOffers' and method 'goToOffersList'");
        target.moreOffers = view;
        view7f0a050b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToOffersList();
            }
        });
        // The empty placeholders are bound next to their carousels. Which one is visible is left
        // to the fragment.
        target.emptyOffers = Utils.findRequiredView(source, R.id.empty_offers, "field 'emptyOffers'");
        target.carrousselNews = Utils.findRequiredViewAsType(source, R.id.carroussel_news_container, "field 'carrousselNews'", LinearLayout.class);
        // Same pattern as more offers: stored uncast, saved, and wired to goToNewsList.
        view = Utils.findRequiredView(source, R.id.more_news, "field 'moreNews' and method 'goToNewsList'");
        target.moreNews = view;
        view7f0a050a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToNewsList();
            }
        });
        target.emptyNews = Utils.findRequiredView(source, R.id.empty_news, "field 'emptyNews'");
        target.moviesLayout = Utils.findRequiredView(source, R.id.movies_layout, "field 'moviesLayout'");
        target.offersLayout = Utils.findRequiredView(source, R.id.offers_layout, "field 'offersLayout'");
        target.homeNews = Utils.findRequiredViewAsType(source, R.id.home_news, "field 'homeNews'", TextView.class);
        target.homeNewsEmpty = Utils.findRequiredViewAsType(source, R.id.home_news_empty, "field 'homeNewsEmpty'", TextView.class);
        target.homeTopBrands = Utils.findRequiredViewAsType(source, R.id.home_top_brands, "field 'homeTopBrands'", TextView.class);
        target.homeMovies = Utils.findRequiredViewAsType(source, R.id.home_movies, "field 'homeMovies'", TextView.class);
        target.homeMoviesEmpty = Utils.findRequiredViewAsType(source, R.id.home_movies_empty, "field 'homeMoviesEmpty'", TextView.class);
        target.homePromotions = Utils.findRequiredViewAsType(source, R.id.home_promotions, "field 'homePromotions'", TextView.class);
        target.homePromotionsEmpty = Utils.findRequiredViewAsType(source, R.id.home_promotions_empty, "field 'homePromotionsEmpty'", TextView.class);
        target.news_layout = Utils.findRequiredView(source, R.id.news_layout, "field 'news_layout'");
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.carrousselMovies = Utils.findRequiredViewAsType(source, R.id.carroussel_movies_container, "field 'carrousselMovies'", LinearLayout.class);
        // Same pattern again for the movies section, wired to goToMoviesList.
        view = Utils.findRequiredView(source, R.id.more_movies, "field 'moreMovies' and method 'goToMoviesList'");
        target.moreMovies = view;
        view7f0a0509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMoviesList();
            }
        });
        target.emptyMovies = Utils.findRequiredView(source, R.id.empty_movies, "field 'emptyMovies'");
        // The version label is both a TextView field and the trigger for goToAppInfos, so it is
        // cast for the field and the uncast view gets the listener.
        view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'goToAppInfos'");
        target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
        view7f0a08ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToAppInfos();
            }
        });
        // The refresh and flag-scroll views must be these custom widget classes; the type check
        // fails if the layout declares a plain widget.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refreshLayout'", CustomSwipeToRefresh.class);
        target.flagContainer = Utils.findRequiredViewAsType(source, R.id.homepage_language_flag_container, "field 'flagContainer'", LinearLayout.class);
        target.scrollViewFlags = Utils.findRequiredViewAsType(source, R.id.carroussel_flags, "field 'scrollViewFlags'", LockableHorizontalScrollView.class);
        target.homepageHeaderCenterName = Utils.findRequiredViewAsType(source, R.id.homepage_header_center_name, "field 'homepageHeaderCenterName'", TextView.class);
        // The description names only the method, because this view is never stored in the
        // fragment; the binding's own field is its only holder.
        view = Utils.findRequiredView(source, R.id.homepage_header_menu, "method 'goToCenterInfo'");
        view7f0a03de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToCenterInfo();
            }
        });
        // Same as the header menu: listener-only, kept here so unbind can remove
        // clickOnLiveShoppingBanner.
        view = Utils.findRequiredView(source, R.id.homepage_live_shopping_banner, "method 'clickOnLiveShoppingBanner'");
        view7f0a03e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOnLiveShoppingBanner();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of unbind can still reach the
        // fragment.
        HomePageFragment target = this.target;
        // A second call finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first means that a repeated call throws even if a later step fails.
        this.target = null;

        // After this block every view field of the fragment is null, so any later use of them sees
        // null and the fragment no longer holds the old views.
        target.homepageHeader = null;
        target.homepageFidBanner = null;
        target.homepageFidBlack = null;
        target.homepageFidPink = null;
        target.homepageScheduleSpace = null;
        target.homepageMenuLine1 = null;
        target.homepageMenuLine2 = null;
        target.homepageMenu6 = null;
        target.homepageScheduleTxt = null;
        target.homepageFidBannerTxtBase = null;
        target.homepageFidBannerLayoutLastEvent = null;
        target.homepageFidBannerTxtTitle = null;
        target.homepageFidBannerTxtMessage = null;
        target.homepageFidBannerImage = null;
        target.homepageFidBannerImageBase = null;
        target.homepageScheduleHour = null;
        target.homepageScheduleExceptional = null;
        target.homepageSchedulesCaption = null;
        target.homepageSchedulesCaptionLink = null;
        target.separorSchedules = null;
        target.homepageLightGrayGradient = null;
        target.homepageBackground = null;
        target.carrousselTops = null;
        target.moreTops = null;
        target.carrousselOffers = null;
        target.moreOffers = null;
        target.emptyOffers = null;
        target.carrousselNews = null;
        target.moreNews = null;
        target.emptyNews = null;
        target.moviesLayout = null;
        target.offersLayout = null;
        target.homeNews = null;
        target.homeNewsEmpty = null;
        target.homeTopBrands = null;
        target.homeMovies = null;
        target.homeMoviesEmpty = null;
        target.homePromotions = null;
        target.homePromotionsEmpty = null;
        target.news_layout = null;
        target.topLayout = null;
        target.carrousselMovies = null;
        target.moreMovies = null;
        target.emptyMovies = null;
        target.version = null;
        target.refreshLayout = null;
        target.flagContainer = null;
        target.scrollViewFlags = null;
        target.homepageHeaderCenterName = null;

        // Each listener captures target, so removing it stops the view from referencing the
        // fragment. The binding's own reference is then dropped. Every one of these fields is
        // non-null here because the constructor sets all seven.
        view7f0a03d2.setOnClickListener(null);
        view7f0a03d2 = null;
        view7f0a050b.setOnClickListener(null);
        view7f0a050b = null;
        view7f0a050a.setOnClickListener(null);
        view7f0a050a = null;
        view7f0a0509.setOnClickListener(null);
        view7f0a0509 = null;
        view7f0a08ac.setOnClickListener(null);
        view7f0a08ac = null;
        view7f0a03de.setOnClickListener(null);
        view7f0a03de = null;
        view7f0a03e1.setOnClickListener(null);
        view7f0a03e1 = null;
    }
}
