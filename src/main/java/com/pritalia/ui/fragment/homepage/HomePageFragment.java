/*
 * Builds and refreshes the homepage screen: the header with opening hours, the main menu grid, the
 * FID banner, a language selector and four horizontal carousels for offers, news, top brands and
 * movies. afterSetContentView binds the views and then calls initHomePage, which draws the header
 * and menu from the homepage cached in ProxyClient, fills each carousel with placeholder cards and
 * asks HomepageViewModel to load each feed; LiveData observers then swap the placeholders for real
 * cards. Swipe-to-refresh clears the carousels, reloads them along with the language and lexical
 * data, and four done flags decide when the spinner stops. Bookmark hearts either call
 * mDataManager.switchBookmark for a signed-in user or open LoyaltyActivity with the pending
 * bookmark serialized to JSON. The static lastEvent links displayLastEvent, goFid and
 * onActivityResult for the banner redirection.
 */
package com.pritalia.ui.fragment.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solraren.android.Solraren;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentHomepageBinding;
import com.pritalia.databinding.HomeFidBannerItemHalfBinding;
import com.pritalia.databinding.HomeFidBannerItemOneThirdBinding;
import com.pritalia.databinding.HomepageCarouselOffersRegistrationInviteBinding;
import com.pritalia.databinding.HomepageCarouselStoresRegistrationInviteBinding;
import com.pritalia.databinding.HomepageNewsAllBinding;
import com.pritalia.databinding.HomepageOfferAllBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.event.NavEvent;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.helper.Logger;
import com.pritalia.helper.SDKUtils;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LastEventInterstitialActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.common.State;
import com.pritalia.ui.component.AnimatedPlaceholder;
import com.pritalia.ui.fragment.account.AboutSettingsFragment;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment;
import com.pritalia.ui.fragment.cinemas.MovieListFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.infosPratiques.CenterInfosFragment;
import com.pritalia.ui.fragment.liveShopping.LiveShoppingListFragment;
import com.pritalia.ui.fragment.loyalty.DiscoverLoyaltyFragment;
import com.pritalia.ui.fragment.loyalty.premium.DiscoverPremiumFragment;
import com.pritalia.ui.fragment.news.NewsDetailFragment;
import com.pritalia.ui.fragment.news.NewsFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.fragment.offers.OffersListFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.HoraireUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.LocaleUtils;
import com.pritalia.ui.utils.ScreenUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.HomepageViewModel;
import com.pritalia.ui.widget.CustomSwipeToRefresh;
import com.pritalia.ui.widget.LockableHorizontalScrollView;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterHomepageMovie;
import com.prinedor.proxyclient.model.remote.CenterHomepageNews;
import com.prinedor.proxyclient.model.remote.CenterHomepageOffer;
import com.prinedor.proxyclient.model.remote.CenterHomepageOfferItem;
import com.prinedor.proxyclient.model.remote.CenterHomepageTopBrand;
import com.prinedor.proxyclient.model.remote.Header;
import com.prinedor.proxyclient.model.remote.Language;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.TopBrand;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Members that are used here but not declared, such as mDataManager, currentTabItem, showLoader,
 * removeLoader, showTutorials and the string-key getString overloads, are inherited from
 * URContainerFragment.
 */
public class HomePageFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(HomePageFragment.class);

    /**
     * Scoped to this fragment through ViewModelProviders.of(this). Every fetch method and the
     * language reload share this one instance, so they also share its LiveData fields, including
     * the single status stream.
     */
    private HomepageViewModel homepageViewModel;

    /**
     * Passed straight to View.setElevation, which takes pixels, so cards rise 8 px and not 8 dp.
     */
    private static final int CARROUSEL_ELEVATION = 8;
    /**
     * Both offsets are in dp and are converted with ScreenUtils.dpToPx. The refresh spinner starts
     * 70 dp and ends 135 dp below the top of the layout, which keeps it below the overlaid header.
     */
    private static final int OFFSET_REFRESH_LAYOUT_START = 70;
    private static final int OFFSET_REFRESH_LAYOUT_END = 135;

    /**
     * Adapted UI
     **/
    @BindView(R.id.empty_offers)
    View emptyOffers;
    /**
     * Each empty_* view takes the place of its carousel when a feed returns no items or reports
     * ERROR. A swipe refresh hides the view again only when Utils.isInternetConnected is true, so
     * offline the empty state stays on screen.
     */
    @BindView(R.id.empty_news)
    View emptyNews;
    @BindView(R.id.empty_movies)
    View emptyMovies;
    @BindView(R.id.home_promotions)
    TextView homePromotions;
    @BindView(R.id.news_layout)
    View news_layout;
    @BindView(R.id.more_news)
    View moreNews;
    @BindView(R.id.more_offers)
    View moreOffers;
    @BindView(R.id.movies_layout)
    View moviesLayout;
    @BindView(R.id.more_movies)
    View moreMovies;
    @BindView(R.id.offers_layout)
    View offersLayout;
    @BindView(R.id.home_news)
    TextView homeNews;
    @BindView(R.id.home_top_brands)
    TextView homeTopBrands;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.more_top)
    LinearLayout moreTops;
    @BindView(R.id.home_movies)
    TextView homeMovies;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.home_promotions_empty)
    TextView homePromotionsEmpty;
    @BindView(R.id.home_news_empty)
    TextView homeNewsEmpty;
    @BindView(R.id.home_movies_empty)
    TextView homeMoviesEmpty;
    /**
     * Its isRefreshing state is read by every feed observer to decide whether the last outstanding
     * carousel has just arrived.
     */
    @BindView(R.id.refresh_home)
    CustomSwipeToRefresh refreshLayout;
    @BindView(R.id.homepage_fid_pink)
    View homepageFidPink;
    @BindView(R.id.homepage_fid_black)
    View homepageFidBlack;
    @BindView(R.id.homepage_schedule_txt)
    TextView homepageScheduleTxt;
    @BindView(R.id.separator_schedules)
    View separorSchedules;
    @BindView(R.id.homepage_schedules_caption)
    TextView homepageSchedulesCaption;
    @BindView(R.id.homepage_schedules_caption_link)
    TextView homepageSchedulesCaptionLink;
    @BindView(R.id.homepage_schedule_hour)
    TextView homepageScheduleHour;
    @BindView(R.id.homepage_schedule_exceptional)
    TextView homepageScheduleExceptional;
    @BindView(R.id.homepage_schedule_space)
    ConstraintLayout homepageScheduleSpace;
    @BindView(R.id.homepage_fid_banner_txt_title)
    TextView homepageFidBannerTxtTitle;
    @BindView(R.id.homepage_fid_banner_txt_message)
    TextView homepageFidBannerTxtMessage;
    @BindView(R.id.homepage_fid_banner)
    RelativeLayout homepageFidBanner;
    @BindView(R.id.homepage_fid_banner_image)
    ImageView homepageFidBannerImage;
    @BindView(R.id.homepage_fid_banner_layout_lastevent)
    RelativeLayout homepageFidBannerLayoutLastEvent;
    @BindView(R.id.homepage_fid_banner_txt_base)
    TextView homepageFidBannerTxtBase;
    @BindView(R.id.homepage_fid_banner_image_base)
    ImageView homepageFidBannerImageBase;
    @BindView(R.id.homepage_menu_line1)
    LinearLayout homepageMenuLine1;
    @BindView(R.id.homepage_menu_line2)
    LinearLayout homepageMenuLine2;
    @BindView(R.id.homepage_menu6)
    LinearLayout homepageMenu6;
    @BindView(R.id.homepage_background)
    ImageView homepageBackground;
    @BindView(R.id.carroussel_offers_container)
    LinearLayout carrousselOffers;
    /**
     * Both invite cards are inflated once in onViewCreated and are not attached anywhere at that
     * point. fetchOffers and fetchTopBrands insert them at index 1 of their carousels only for a
     * signed-out user on a center with FID, and onResume toggles their visibility.
     */
    private HomepageCarouselStoresRegistrationInviteBinding homepageCarouselStoresRegistrationInviteBinding;
    private HomepageCarouselOffersRegistrationInviteBinding homepageCarouselOffersRegistrationInviteBinding;
    @BindView(R.id.carroussel_news_container)
    LinearLayout carrousselNews;
    @BindView(R.id.carroussel_top_container)
    LinearLayout carrousselTops;
    @BindView(R.id.homepage_header_center_name)
    TextView homepageHeaderCenterName;
    @BindView(R.id.carroussel_movies_container)
    LinearLayout carrousselMovies;
    @BindView(R.id.carroussel_flags)
    LockableHorizontalScrollView scrollViewFlags;
    @BindView(R.id.homepage_language_flag_container)
    LinearLayout flagContainer;
    @BindView(R.id.homepage_light_gray_gradient)
    ImageView homepageLightGrayGradient;
    @BindView(R.id.homepage_header)
    FrameLayout homepageHeader;

    /**
     * Opened in initHomePage and read there and in initializeMenu for the saved smart-parking
     * position, so initHomePage must run before initializeMenu.
     */
    private SharedPreferences settings;

    /**
     * The four done flags are cleared together in the swipe-refresh listener and set again by each
     * feed's data or ERROR observer. A feed stops the spinner only when the other three flags are
     * already true; movies count only when the center has a cinema.
     */
    private boolean isRefreshOffersDone;
    private boolean isRefreshNewsDone;
    private boolean isRefreshMoviesDone;
    private boolean isRefreshTopBrandsDone;

    /**
     * Static, so the slide-in setup in onResume runs at most once per process even if the fragment
     * is recreated.
     */
    public static boolean bannerAnimationHasBeenShown = false;


    /**
     * LPv2
     **/
    FragmentHomepageBinding binding;
    /**
     * Static and shared across instances. displayLastEvent writes it from the last-event response,
     * and goFid and onActivityResult read its redirection link afterwards. It stays null until a
     * premium, code-activated user's response arrives.
     */
    private static LPELastEvent lastEvent;
    /**
     * Kept so the new-store and new-restaurant badges can be toggled later. Each is set in
     * initializeMenu only when a menu item's generic name matches "stores" or "restaurants",
     * ignoring case; otherwise it stays null and the badge check is skipped.
     */
    private View menuButtonStores;
    private View menuButtonRestaurants;

    /**
     * Observers here are tied to the fragment's lifecycle rather than the view's, so they are
     * registered once per fragment instance and outlive view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        homepageViewModel = ViewModelProviders.of(this).get(HomepageViewModel.class);

        // Hides the whole top-brands section, title included, when the feed has zero items.
        // fetchTopBrands on its own only hides the carousel row.
        homepageViewModel.getTopBrandsHomepageLiveData().observe(this, carrousselTopBrands -> {
            if (carrousselTopBrands.getItems().size() <= 0) {
                topLayout.setVisibility(View.GONE);
            }
        });

        // Reacts to HomepageViewModel.refreshAllHomepage, which reloadDataAfterChangingLanguage
        // triggers after a language change or a swipe refresh.
        Observer<State> refreshStatusObserver = state -> {
            // Runs on every state, so the loader shown by a language tap is removed whether the
            // reload succeeds or fails.
            removeLoader();

            if (State.DONE.equals(state)) {

                SDKUtils.updateSdksLexical();

                // On success the container activity is asked to redraw its homepage view with the
                // newly loaded data.
                if (getActivity() instanceof ContainerActivity)
                    ((ContainerActivity) getActivity()).showHomePageView(false);

            } else if (State.ERROR.equals(state)) {

                // On failure ProxyClient is reset to the lexical and loyalty configuration last
                // saved in shared preferences, so the screen keeps a consistent set of strings.
                ProxyClient.INSTANCE.setCenterLexical(UBSharedPreferencesHelper.getLexical());
                ProxyClient.INSTANCE.setLoyaltyConfig(UBSharedPreferencesHelper.getConfigLP());

            }
        };

        homepageViewModel.refreshStatus.observe(this, refreshStatusObserver);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflated with attachToRoot false. carrousselOffers only supplies layout parameters; the
        // stores invite is later added to carrousselTops.
        homepageCarouselStoresRegistrationInviteBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.homepage_carousel_stores_registration_invite, carrousselOffers, false);
        homepageCarouselStoresRegistrationInviteBinding.getRoot().setOnClickListener(v -> {

            // Records the tap with the invite's context ("stores", "homepage") before opening the
            // login flow through goLogin.
            Analytics.getInstance(getContext()).clickOnPersonalized("Login", "stores", "homepage");

            goLogin();
        });
        homepageCarouselOffersRegistrationInviteBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.homepage_carousel_offers_registration_invite, carrousselOffers, false);
        homepageCarouselOffersRegistrationInviteBinding.getRoot().setOnClickListener(v -> {

            Analytics.getInstance(getContext()).clickOnPersonalized("Login", "offers", "homepage");

            goLogin();
        });

    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        binding = DataBindingUtil.bind(getMainLayout());

        // Every configuration read below depends on this guard. When the guard fails, the tab-bar
        // header and the schedule margins are simply not applied.
        if (getActivity() != null && Centre.getInstance() != null &&
                ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures() != null) {

            // With a tab bar the toolbar is hidden and the center's short name is shown in the
            // page header instead; currentTabItem marks the home tab as selected.
            if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {

                currentTabItem = R.id.tab_bar_home;

                ((ContainerActivity) getActivity()).hideToolbar();

                homepageHeaderCenterName.setVisibility(View.VISIBLE);
                // Falls back to the "pritalia_app_name" lexical string when ProxyClient has no
                // homepage cached yet.
                homepageHeaderCenterName.setText(ProxyClient.INSTANCE.getAppHomepage() != null ? ProxyClient.INSTANCE.getAppHomepage().getCenter().getShortName() : getString("pritalia_app_name"));

            }

            /* WF custom homepage UI*/
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() || ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {

                // Replaces the schedule block's layout parameters with full width, wrap-content
                // height, a 40 dp top margin and a 20 dp bottom margin; dp values are converted to
                // pixels for the current screen.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, ImageUtils.convertDiptoPix(40, getContext()), 0, ImageUtils.convertDiptoPix(20, getContext()));
                homepageScheduleSpace.setLayoutParams(param);

            }
        }

        initHomePage();
    }

    /**
     * Sets the container toolbar to overlay the content at alpha 0 and centers the mall title.
     * onStop undoes this, and onResume calls it again.
     */
    private void hideToolbar() {
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = true;
            ((ContainerActivity) getActivity()).setToolbarTransparency(0);

            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            ((ContainerActivity) getActivity()).getMallTitle().setLayoutParams(params);
        }
    }

    /**
     * Called from afterSetContentView once the views are bound. It clears stale parking data,
     * draws the header, menu and carousels, sets up the language selector and static texts, and
     * installs the swipe-refresh listener.
     */
    private void initHomePage() {

        // Opens the same preferences file the parking feature writes to. MODE_MULTI_PROCESS is
        // deprecated on Android but still reloads the file when it is opened again.
        if (getActivity() != null)
            settings = getActivity().getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS);

        // 6 px elevation, applied through the data-binding view rather than the ButterKnife field.
        binding.homepageFidBanner.setElevation(6);

        // Tints the pink FID background with the center color, unless the getDetails() design flag
        // is set. updateHomepage may later override this with the loyalty color.
        if (ProxyClient.INSTANCE.getAppConfiguration() != null &&
                !ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            // change color for FID Banner
            homepageFidPink.setBackgroundColor(Centre.getInstance().getCenterColor(homepageFidPink.getContext()));
        }

        //smartpark edge case à gérer ici
        String saveSpot = settings.getString("smartparkSavedPosition", null);
        // The saved parking spot is checked only when smart parking is active in the configuration
        // and a position is stored.
        if (ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getActive() &&
                StringUtils.isNotEmpty(saveSpot)) {

            // A parkedTime of 0 means no time was stored, and that counts the same as a spot from
            // another day.
            long dateSpot = settings.getLong("parkedTime", 0);
            boolean saveSpotIsToday = false;
            if (dateSpot > 0) {
                if (HoraireUtils.stillToday(dateSpot)) {
                    saveSpotIsToday = true;
                }
            }
            // Stale parking data is wiped so the menu shows the normal parking item. Example: a
            // spot saved yesterday fails stillToday, its four keys are removed, and initializeMenu
            // then finds an empty position and does not swap in the alternate item.
            if (!saveSpotIsToday) {
                settings.edit().remove("smartparkSavedPosition").remove("parkedTime").remove("parkingName").remove("parkingSpot1").apply();
            }
        }

        hideToolbar();

        // Header, menu and carousels all come from the cached homepage; without it only the
        // language selector, labels and refresh listener are set up.
        if (ProxyClient.INSTANCE.getAppHomepage() != null) {

            updateHomepage();

            initializeMenu();

            updateCarousels(false);

            // The badge lookup runs only when a stores button exists and its new tag is not
            // already shown from the menu item's own new flag. The observer then shows or hides
            // the tag from the view model's result.
            if (menuButtonStores != null && !(menuButtonStores.findViewById(R.id.new_tag).getVisibility() == View.VISIBLE)) {

                homepageViewModel.checkForNewlyAddedStores();

                homepageViewModel.getNewRetailerStoreBadgeStatusLiveData().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean show) {
                        if (menuButtonStores != null)
                            menuButtonStores.findViewById(R.id.new_tag).setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });

            }

            // Same badge logic as for stores, applied to the restaurants menu button.
            if (menuButtonRestaurants != null && !(menuButtonRestaurants.findViewById(R.id.new_tag).getVisibility() == View.VISIBLE)) {

                homepageViewModel.checkForNewlyAddedRestaurants();

                homepageViewModel.getNewRetailerRestaurantBadgeStatusLiveData().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean show) {
                        if (menuButtonRestaurants != null)
                            menuButtonRestaurants.findViewById(R.id.new_tag).setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
            }

        }

        // The language selector is built only when the configuration lists languages.
        // setLanguageFlag repeats this check itself.
        if(ProxyClient.INSTANCE.getAppConfiguration() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getLanguages()!=null) {

            setLanguageFlag();
        }

        // Fills the version label through a formatted lexical string, then sets the section titles
        // and empty-state texts from lexical keys.
        version.setText(getString("home_version", "5.86.5"));
        homePromotions.setText(ViewExtensionKt.getString(getView(), "home.promotions"));
        homeNews.setText(getString("home.news"));
        homeTopBrands.setText(getString("home.topbrands"));
        homeMovies.setText(getString("home.movies"));
        homePromotionsEmpty.setText(getString("home.offers.empty"));
        homeNewsEmpty.setText(getString("home.news.empty"));
        homeMoviesEmpty.setText(getString("home.movies.empty"));

        // Spinner colors come from Const.REFRESH_LAYOUT_COLORS. The false argument keeps the
        // spinner from scaling while it moves between the two offsets.
        refreshLayout.setColorSchemeResources(Const.REFRESH_LAYOUT_COLORS);
        refreshLayout.setProgressViewOffset(false, ScreenUtils.dpToPx(getContext(), OFFSET_REFRESH_LAYOUT_START),
                ScreenUtils.dpToPx(getContext(), OFFSET_REFRESH_LAYOUT_END));

        // A refresh resets all four done flags first, so the spinner stays visible until every
        // feed has answered again.
        refreshLayout.setOnRefreshListener(() -> {
            isRefreshOffersDone = false;
            isRefreshNewsDone = false;
            isRefreshMoviesDone = false;
            isRefreshTopBrandsDone = false;
            // An empty state is swapped back to its carousel only when online. The carousel is
            // cleared either way, so updateCarousels can add fresh placeholders.
            if (emptyOffers.getVisibility() == View.VISIBLE
                    && Utils.isInternetConnected(getActivity())) {
                emptyOffers.setVisibility(View.GONE);
                carrousselOffers.setVisibility(View.VISIBLE);
            }
            carrousselOffers.removeAllViews();

            if (emptyNews.getVisibility() == View.VISIBLE
                    && Utils.isInternetConnected(getActivity())) {
                emptyNews.setVisibility(View.GONE);
                carrousselNews.setVisibility(View.VISIBLE);
            }
            carrousselNews.removeAllViews();
            // Re-shows the top-brands section that an empty or failed load may have hidden.
            if (Utils.isInternetConnected(getActivity())) {
                topLayout.setVisibility(View.VISIBLE);
                carrousselTops.setVisibility(View.VISIBLE);
            }
            carrousselTops.removeAllViews();

            // Movies are touched only when the center has a cinema, which matches fetchMovies, the
            // only place that loads them.
            if (ProxyClient.INSTANCE.getAppHomepage() != null
                    && ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema()) {
                if (emptyMovies.getVisibility() == View.VISIBLE
                        && Utils.isInternetConnected(getActivity())) {
                    emptyMovies.setVisibility(View.GONE);
                    carrousselMovies.setVisibility(View.VISIBLE);
                }
                carrousselMovies.removeAllViews();
            }

            // Re-adds placeholders and starts all four loads with fromSwipeRefresh true, then
            // refreshes the banner and finally reloads language, lexical and homepage data through
            // refreshAllHomepage.
            updateCarousels(true);

            displayLastEvent();

            //relancement du refresh des différentes données // Reload différentes values
            updateLanguage();

        });

        // Shows the "homepage" tutorial once per fragment instance; tutoShown is an instance
        // field, so a new fragment shows it again.
        if (!tutoShown) {
            tutoShown = true;
            showTutorials("homepage");
        }

    }

    private boolean tutoShown = false;

    /**
     * Fills flagContainer with one text cell per configured language, separated by divider views.
     * With a single language the whole scroll row is hidden.
     */
    private void setLanguageFlag() {

        if(ProxyClient.INSTANCE.getAppConfiguration() != null
            && ProxyClient.INSTANCE.getAppConfiguration().getLanguages()!=null) {

            List<Language> listLanguage = ProxyClient.INSTANCE.getAppConfiguration().getLanguages();

            if (listLanguage!=null && listLanguage.size() > 0) {

                //hide the whole flag container if only one language
                if (listLanguage.size() == 1) {
                    scrollViewFlags.setVisibility(View.GONE);
                }
                else {
                    scrollViewFlags.setVisibility(View.VISIBLE);

                    // Cells are added from the reversed list, and isFirst skips the divider before
                    // the first cell. Example: languages [fr, en, es] are added as es, divider,
                    // en, divider, fr.
                    boolean isFirst = true;

                    // format the container from right to left
                    for (Language language : Lists.reverse(listLanguage)) {

                        // add a separator, except before the first language
                        if (!isFirst) {
                            flagContainer.addView(LayoutInflater.from(getContext()).inflate(R.layout.language_divider, flagContainer, false));
                        } else isFirst = false;

                        //select the view to inflate based on if language is selected, different for WF and UR design
                        View cell;
                        // Under the getDetails() design flag every cell uses the same layout and
                        // only its text style marks the selection. Otherwise the selected language
                        // gets a separate layout.
                        if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()){
                            cell = LayoutInflater.from(getContext()).inflate(R.layout.cell_text_language, flagContainer, false);

                            // A language counts as selected only when both its code and the stored
                            // selected-or-default code are non-null and equal.
                            if (language.getCode() != null && UBSharedPreferencesHelper.getSelectedOrDefaultLanguage() != null && language.getCode().equals(UBSharedPreferencesHelper.getSelectedOrDefaultLanguage())) {

                                ((TextView) cell.findViewById(R.id.text_language)).setTextAppearance(getContext(), R.style.WFLangSelected);

                            }
                            else {

                                ((TextView) cell.findViewById(R.id.text_language)).setTextAppearance(getContext(), R.style.WFLangNotSelected);

                            }

                        }
                        else {

                            if (language.getCode() != null && UBSharedPreferencesHelper.getSelectedOrDefaultLanguage() != null && language.getCode().equals(UBSharedPreferencesHelper.getSelectedOrDefaultLanguage())) {

                                cell = LayoutInflater.from(getContext()).inflate(R.layout.cell_text_language_selected, flagContainer, false);

                            }
                            else {

                                cell = LayoutInflater.from(getContext()).inflate(R.layout.cell_text_language, flagContainer, false);

                            }
                        }

                        ((TextView)cell.findViewById(R.id.text_language)).setText(language.getName());

                        // set OnClickListener
                        cell.setOnClickListener(v -> {
                            // Tapping the selected language does nothing. Any other tap shows the
                            // loader, stores the new code and runs updateLanguage; the
                            // refreshStatus observer removes the loader once the reload ends.
                            if (language.getCode() == null || UBSharedPreferencesHelper.getSelectedOrDefaultLanguage() == null || !language.getCode().equals(UBSharedPreferencesHelper.getSelectedOrDefaultLanguage())) {
                                showLoader();
                                UBSharedPreferencesHelper.setSelectedLanguage(language.getCode());
                                updateLanguage();
                            }
                        });

                        // add the cell
                        flagContainer.addView(cell);
                    }
                }

            }
        }
    }

    /**
     * On the first run no lexical is stored yet, so the data manager's local lexical is saved as
     * JSON before the view model reloads everything.
     */
    private void reloadDataAfterChangingLanguage() {

        //first time the lexical will be null, store or get the local lexical based on app configuration
        if (UBSharedPreferencesHelper.getLexical()==null){
            UBSharedPreferencesHelper.setLexical(mDataManager.getLocalLexical().toJSON());
        }

        // The result arrives through refreshStatus, observed in onCreate.
        homepageViewModel.refreshAllHomepage();
    }

    private void updateLanguage(){

        List<Language> listLanguage = null;
        //if the list of languages exists, parse it to a list of Language object
        if (StringUtils.isNotEmpty(UBSharedPreferencesHelper.getLanguages())) {
            try {
                // The anonymous TypeToken subclass keeps the generic type ArrayList<Language> at
                // runtime so Gson builds Language objects and not maps.
                Type type = new TypeToken<ArrayList<Language>>() {
                }.getType();
                listLanguage = new Gson().fromJson(UBSharedPreferencesHelper.getLanguages(), type);
            } catch (JsonSyntaxException e) {
                // On malformed JSON the error is logged and listLanguage stays null, so getLocale
                // receives null for the list.
                LOGGER.e("No language found, or not in the good format", e);
            }
        }

        // get the selected and available languages, the locale will or keep the language selected or switch to an available one
        String languageSelected = UBSharedPreferencesHelper.getSelectedOrDefaultLanguage();
        // The data manager picks the locale from the available languages and the selected code,
        // and LocaleUtils applies it before any strings are reloaded.
        LocaleUtils.setNewLocale(mDataManager.getLocale(listLanguage, languageSelected));
            // Writes back the same code read above, before the reload runs.
            UBSharedPreferencesHelper.setSelectedLanguage(languageSelected);

        //reload the Main data (lexical and config first, then center and homepage)
       reloadDataAfterChangingLanguage();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen view each time the fragment resumes, not only on first display.
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_HOMEPAGE, "homepage");

        // Reapplies the transparent overlay toolbar that onStop restored.
        hideToolbar();

        // The banner is recomputed on each resume, so a change in sign-in or premium state since
        // the last visit is picked up.
        displayLastEvent();

        //Check if we have a FIDProgram for the current center
        if(!Centre.getInstance().hasFid()){
            // The FID banner is shown only when Centre reports an FID program.
            binding.homepageFidBanner.setVisibility(View.GONE);
        }else{
            binding.homepageFidBanner.setVisibility(View.VISIBLE);
        }

        // Builds two push-in animations, each 500 ms with a linear interpolator and start offsets
        // of 200 ms and 700 ms, then sets the static flag so the block does not run again. Skipped
        // under the getDetails() design flag.
        if (!bannerAnimationHasBeenShown && !ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            //do animation here
            Animation fadein = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_left);
            fadein.setDuration(500);
            fadein.setStartOffset(1 * 200);
            fadein.setInterpolator(new LinearInterpolator());

            Animation fadeinPurpleBanner = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_left);
            fadeinPurpleBanner.setDuration(500);
            fadeinPurpleBanner.setStartOffset(7 * 100);
            fadeinPurpleBanner.setInterpolator(new LinearInterpolator());


            bannerAnimationHasBeenShown = true;
        }

        // After sign-out, each heart already drawn in the offers, news and top-brands carousels is
        // reset to empty. Children without a bookmark view, such as placeholders and "see all"
        // cards, are skipped by the null check.
        if (!ContainerActivity.isUserConnected()) {

            // Offers
            for (int i = 0; i < carrousselOffers.getChildCount(); i++) {
                ImageView bookmark = carrousselOffers.getChildAt(i).findViewById(R.id.offer_bookmark);
                if (bookmark != null) {
                    bookmark.setImageResource(R.drawable.heart_empty_36px);
                }
            }

            // News
            for (int i = 0; i < carrousselNews.getChildCount(); i++) {
                ImageView bookmark = carrousselNews.getChildAt(i).findViewById(R.id.news_bookmark);
                if (bookmark != null) {
                    bookmark.setImageResource(R.drawable.heart_empty_36px);
                }
            }

            // TopBrands
            for (int i = 0; i < carrousselTops.getChildCount(); i++) {
                ImageView bookmark = carrousselTops.getChildAt(i).findViewById(R.id.store_bookmark);
                if (bookmark != null) {
                    bookmark.setImageResource(R.drawable.heart_empty_36px);
                }
            }
        }

        // Offers and top brands are reloaded on every resume, because their content can depend on
        // the signed-in customer.
        fetchOffers(true);
        fetchTopBrands(true);

        // Invite cards are shown to signed-out users on FID centers, each one only if the
        // personalization config enables it for the homepage; otherwise both are hidden.
        if (!ContainerActivity.isUserConnected() && Centre.getInstance().hasFid()) {

            if (ProxyClient.INSTANCE.getAppConfiguration() != null &&
                    ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getOffersHome()) {
                homepageCarouselOffersRegistrationInviteBinding.getRoot().setVisibility(View.VISIBLE);
            } else homepageCarouselOffersRegistrationInviteBinding.getRoot().setVisibility(View.GONE);

            if (ProxyClient.INSTANCE.getAppConfiguration() != null &&
                    ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresHome()) {
                homepageCarouselStoresRegistrationInviteBinding.getRoot().setVisibility(View.VISIBLE);
            } else homepageCarouselStoresRegistrationInviteBinding.getRoot().setVisibility(View.GONE);

        } else {
            homepageCarouselOffersRegistrationInviteBinding.getRoot().setVisibility(View.GONE);
            homepageCarouselStoresRegistrationInviteBinding.getRoot().setVisibility(View.GONE);
        }


        // Shows the live shopping banner only when the feature flag is present and true.
        RelativeLayout shoppingLiveBanner = binding.homepageLiveShoppingBanner;
        if (ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasLiveShopping()) {
            shoppingLiveBanner.setVisibility(View.VISIBLE);
        } else {
            shoppingLiveBanner.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reverses hideToolbar: removes the overlay, sets the toolbar back to full opacity (255) and
     * re-centers the mall title for the next screen.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).restoreToolBar();
            ((ContainerActivity) getActivity()).removeToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = false;
            ((ContainerActivity) getActivity()).setToolbarTransparency(255);

            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            ((ContainerActivity) getActivity()).getMallTitle().setLayoutParams(params);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the result of LastEventInterstitialActivity, which goFid starts with request code
     * 1337. Other codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1337) {
            if (resultCode == Activity.RESULT_OK) {
                // On OK the user follows the last event's redirection link in the container. Any
                // other result falls back to the default premium greeting banner.
                if (lastEvent.getRedirectionLink() != null && getActivity() != null) {
                    ((ContainerActivity) getActivity()).goToURL(lastEvent.getRedirectionLink(), true);
                }
            } else {
                setDefaultBanner(getString("home.banner.lpv2.connected.premium", ContainerActivity.getUser_2().getFirstName()));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loads the header background image from the URL into homepageBackground through ImageUtils.
     */
    private void setBackgroundHomepage(String backgroundUrl) {
        ImageUtils.loadImageIntoView(getContext(), homepageBackground, backgroundUrl);
    }

    /**
     * Draws the header from the cached homepage: background, up to three schedule lines, an
     * optional caption with a link to the stores list, and the loyalty color. Each null schedule
     * line hides its TextView.
     */
    private void updateHomepage() {

        Header header = ProxyClient.INSTANCE.getAppHomepage().getAppHeader();

        if (header != null) {
            //change background img depending on ws response
            if (header.getBackground() != null) {
                setBackgroundHomepage(header.getBackground());
            }

            //schedule
            if (header.getOpeningHoursLine1() != null) {
                homepageScheduleTxt.setText(header.getOpeningHoursLine1());
                homepageScheduleTxt.setVisibility(View.VISIBLE);
            } else {
                homepageScheduleTxt.setVisibility(View.GONE);
            }

            if (header.getOpeningHoursLine2() != null) {
                homepageScheduleHour.setText(header.getOpeningHoursLine2());
                homepageScheduleHour.setVisibility(View.VISIBLE);
            } else {
                homepageScheduleHour.setVisibility(View.GONE);
            }

            if (header.getExceptional() != null) {
                homepageScheduleExceptional.setText(header.getExceptional());
                homepageScheduleExceptional.setVisibility(View.VISIBLE);
            } else {
                homepageScheduleExceptional.setVisibility(View.GONE);
            }

            // The caption block appears only when the "schedules.caption" lexical is not empty.
            // Tapping the link opens the stores list.
            if (!Utils.isStringEmpty(getString("schedules.caption"))) {
                SpannableString content = new SpannableString(getString("schedules.caption.link"));
                // The underline covers the whole link text, from 0 to its length, with no span
                // flags.
                content.setSpan(new UnderlineSpan(), 0, getString("schedules.caption.link").length(), 0);
                homepageSchedulesCaptionLink.setText(content);
                homepageSchedulesCaption.setText(getString("schedules.caption"));
                homepageSchedulesCaptionLink.setOnClickListener(view -> goToStoresList("stores"));
                separorSchedules.setVisibility(View.VISIBLE);
                homepageSchedulesCaption.setVisibility(View.VISIBLE);
            } else {
                homepageSchedulesCaption.setVisibility(View.GONE);
                separorSchedules.setVisibility(View.GONE);
            }
        }

        // A loyalty color overrides the center color set in initHomePage. Color.parseColor throws
        // IllegalArgumentException on a malformed value.
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null) {
            if (ProxyClient.INSTANCE.getLoyaltyConfig().getColor() != null) {
                homepageFidPink.setBackgroundColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
            }
        }

        // Runs after the header is drawn, so the banner reflects the current sign-in state.
        displayLastEvent();
    }

    /**
     * Hides sections the center lacks, then puts two placeholders and a "see all" card in each
     * carousel, and starts the four loads. Each feed observer clears its carousel before adding
     * real cards.
     */
    private void updateCarousels(boolean fromSwipeRefresh) {

        if (ProxyClient.INSTANCE.getAppHomepage() != null) {

            // Hidden sections are never shown again by this fragment, even if a later homepage
            // enables them.
            if (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema()) {
                moviesLayout.setVisibility(View.GONE);
            }
            if (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasOffers()) {
                offersLayout.setVisibility(View.GONE);
            }
            if (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasNews()) {
                news_layout.setVisibility(View.GONE);
            }

            //======================================
            // OFFERS
            // On préparer les 2 cartes placeholder de la carrousselOffers offres
            for (int i = 0; i < 2; i++) {
                // Two animated placeholder cards per carousel keep the row's height while loading;
                // the type string selects the placeholder style.
                AnimatedPlaceholder placeholderOffer = new AnimatedPlaceholder(getContext(), "offer");
                carrousselOffers.addView(placeholderOffer);
            }
            // On ajoute une carte "tt voir" qui ne doit pas être supprimée
            HomepageOfferAllBinding viewOfferAll = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.homepage_offer_all, carrousselOffers, false);
            // The "see all offers" card opens the offers list. It is added after the placeholders
            // and replaced, along with them, when offers arrive.
            viewOfferAll.textAllOffers.setText(getString("home.offers.all"));
            viewOfferAll.getRoot().setOnClickListener(v -> goToOffersList());
            viewOfferAll.getRoot().setElevation(CARROUSEL_ELEVATION);
            carrousselOffers.addView(viewOfferAll.getRoot());

            // Under the getDetails() design flag the "see all" card gets a light background color.
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                viewOfferAll.carouselSeeAllLayout.setBackgroundColor(getResources().getColor(R.color.squirrel_light));
            }

            //======================================
            // News
            for (int i = 0; i < 2; i++) {
                AnimatedPlaceholder placeholderNews = new AnimatedPlaceholder(getContext(), "news");
                carrousselNews.addView(placeholderNews);
            }
            View viewAllNews = LayoutInflater.from(getContext()).inflate(R.layout.homepage_news_all, carrousselNews, false);
            // The data-binding card for all news opens the news list. This is the card that is
            // added to carrousselNews.
            HomepageNewsAllBinding viewNewsAll = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.homepage_news_all, carrousselNews, false);
            viewNewsAll.textAllNews.setText(getString("home.news.all"));
            viewNewsAll.getRoot().setOnClickListener(v -> goToNewsList());
            carrousselNews.addView(viewNewsAll.getRoot());

            //======================================
            // Top brands
            for (int i = 0; i < 2; i++) {
                // Top-brand placeholders, followed by a "see all" card with no click listener;
                // fetchTopBrands later rebuilds it with the right target.
                AnimatedPlaceholder placeholderstores = new AnimatedPlaceholder(getContext(), "top_brands");
                carrousselTops.addView(placeholderstores);
            }

            View viewAll = LayoutInflater.from(getContext()).inflate(R.layout.homepage_topbrands_all, carrousselTops, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewAllNews.setElevation(CARROUSEL_ELEVATION);
            }
            carrousselTops.addView(viewAll);

            // =====================================
            // MOVIES

            for (int i = 0; i < 2; i++) {
                // Movie placeholders are plain inflated layouts, elevated on Lollipop and above
                // where View.setElevation exists.
                final View movieItem = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_movie, carrousselMovies, false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    movieItem.setElevation(CARROUSEL_ELEVATION);
                }
                carrousselMovies.addView(movieItem);
            }

            // The "see all movies" card is added even when the center has no cinema, but then
            // moviesLayout is hidden and fetchMovies loads nothing.
            View viewAllMovies = LayoutInflater.from(getContext()).inflate(R.layout.homepage_movie_all, carrousselMovies, false);
            ((TextView) viewAllMovies.findViewById(R.id.text_all_movies)).setText(getString("home.movies.all"));
            viewAllMovies.setOnClickListener(view -> goToMoviesList());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewAllMovies.setElevation(CARROUSEL_ELEVATION);
            }
            carrousselMovies.addView(viewAllMovies);

            //lazy loading
            fetchOffers(fromSwipeRefresh);
            // Each fetch starts a view-model load and registers data and status observers for its
            // carousel. These calls run again on every refresh.
            fetchNews(fromSwipeRefresh);
            fetchMovies(fromSwipeRefresh);
            fetchTopBrands(fromSwipeRefresh);

        }
    }

    /**
     * initializing menu for get all the menu links
     */
    private void initializeMenu() {

        // Collects the top-level menu items, those with an empty parent id. The SmartPark item is
        // replaced by its alternate when smart parking is active and a position is saved.
        List<MainMenuItem> mainItemsAux = new ArrayList<>();

        for (MainMenuItem itemAux : ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems()) {
            // Child items are skipped here, so the loops below only ever see top-level items.
            if (!StringUtils.isEmpty(itemAux.getParentId())) continue;

            //if active menu hack, use the alternate item if needed
            if (itemAux.getAlternate() != null
                    && ProxyClient.INSTANCE.getAppConfiguration().getFeatures() != null
                    && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap() != null
                    && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark() != null
                    && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getActive()
                    && itemAux.getGenericName().equals("SmartPark")
                    && StringUtils.isNotEmpty(settings.getString("smartparkSavedPosition", ""))) {
                // Example: with a saved parking spot, a "SmartPark" item that has an alternate is
                // replaced by that alternate, so the same menu slot shows another entry.
                mainItemsAux.add(itemAux.getAlternate());
            } else {
                mainItemsAux.add(itemAux);
            }

        }

        // if more than 4 menu items, wil display it on two line, else on only one
        if (mainItemsAux.size() > 4) {
            homepageMenuLine1.setVisibility(View.VISIBLE);
            homepageMenuLine2.setVisibility(View.VISIBLE);

            for (int i = 0; i < mainItemsAux.size(); i++) {
                final MainMenuItem item = mainItemsAux.get(i);
                //generate the view for all main menu items

                if (!StringUtils.isEmpty(item.getParentId())) continue;

                // add the first three menus on the line 1, others on line 2
                ViewGroup currentLayout;

                if (i < 3) {
                    currentLayout = homepageMenuLine1;
                } else {
                    currentLayout = homepageMenuLine2;
                }

                // Each button is inflated into the chosen row's layout parameters and bound to its
                // MainMenuItem through setItemHome.
                HomeFidBannerItemOneThirdBinding itemBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.home_fid_banner_item_one_third, currentLayout, false);
                itemBinding.setItemHome(item);

                // Remembers the stores and restaurants buttons, so initHomePage can drive their
                // new tags from the view model.
                if (item.getGenericName().equalsIgnoreCase("stores"))
                    menuButtonStores = itemBinding.getRoot();
                else if (item.getGenericName().equalsIgnoreCase("restaurants"))
                    menuButtonRestaurants = itemBinding.getRoot();

                // A menu item can carry its own new flag, which shows the tag right away, and the
                // view model's badge check is then skipped.
                if(item.getNewFlag())
                    itemBinding.getRoot().findViewById(R.id.new_tag).setVisibility(View.VISIBLE);

                itemBinding.getRoot().setElevation(6);

                // Taps go through clickOnMenu, which navigates by the item's URL. The generic name
                // doubles as the accessibility description.
                itemBinding.getRoot().setOnClickListener(v -> clickOnMenu(item));
                itemBinding.getRoot().setContentDescription(item.getGenericName());

                currentLayout.addView(itemBinding.getRoot());

            }
        } else {
            homepageMenuLine1.setVisibility(View.VISIBLE);
            homepageMenuLine2.setVisibility(View.GONE);

            for (final MainMenuItem item : mainItemsAux) {
                // add all menu on the line 1

                if (!StringUtils.isEmpty(item.getParentId())) continue;

                // Same setup as the two-row case, using the half-width layout and setItem. No
                // elevation or content description is set here.
                HomeFidBannerItemHalfBinding itemBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.home_fid_banner_item_half, homepageMenuLine1, false);
                itemBinding.setItem(item);

                if (item.getGenericName().equalsIgnoreCase("stores"))
                    menuButtonStores = itemBinding.getRoot();
                else if (item.getGenericName().equalsIgnoreCase("restaurants"))
                    menuButtonRestaurants = itemBinding.getRoot();

                if(item.getNewFlag())
                    itemBinding.getRoot().findViewById(R.id.new_tag).setVisibility(View.VISIBLE);

                itemBinding.getRoot().setOnClickListener(v -> clickOnMenu(item));

                homepageMenuLine1.addView(itemBinding.getRoot());

            }
        }
    }

    /**
     * Loads homepage offers and rebuilds the offers carousel from the result. The fromSwipeRefresh
     * argument is not read inside.
     */
    private void fetchOffers(boolean fromSwipeRefresh) {

        homepageViewModel.loadOffersHomepage();

        // Runs each time offersHomepageLiveData emits. Each emission marks offers done, and a
        // non-empty list rebuilds the carousel from scratch.
        Observer<CenterHomepageOffer> offersHomepageObserver = carrousselOffersHome -> {

            // Stops the spinner if offers is the last feed to answer: news and top brands are
            // done, and movies are done or the center has no cinema.
            if (refreshLayout.isRefreshing() && isRefreshNewsDone && isRefreshTopBrandsDone
                    && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                refreshLayout.setRefreshing(false);
            }

            isRefreshOffersDone = true;

            if (carrousselOffersHome.getItems() != null && carrousselOffersHome.getItems().size() != 0) {

                // Removes the placeholders, the old "see all" card and any invite card before
                // drawing the fresh list.
                carrousselOffers.removeAllViews();
                moreOffers.setVisibility(View.VISIBLE);

                // The section title switches to the personalized heading only when the feed has
                // custom items and its customer id equals the signed-in user's.
                if (carrousselOffersHome.getHasCustomItems() && ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().getCustomerId().equals(carrousselOffersHome.getCustomerId())) {
                    homePromotions.setText(getString("offers.personalized.title").toUpperCase());
                }

                for (final CenterHomepageOfferItem offer : carrousselOffersHome.getItems()) {

                    // Favorite state is rebuilt from the user's local bookmarks on every emission;
                    // a signed-out user sees none.
                    offer.setFavorite(ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(offer.getId()));

                    // Inflated with attachToRoot false and then bound, so each card's data-binding
                    // views are ready before text is set.
                    final View viewOffer = LayoutInflater.from(getContext()).inflate(R.layout.homepage_offer, carrousselOffers, false);
                    // bind it,to update the view if elements are refresh
                    DataBindingUtil.bind(viewOffer);
                    ((TextView) viewOffer.findViewById(R.id.offer_title)).setText(offer.getTitle());
                    ((TextView) viewOffer.findViewById(R.id.offer_sticker)).setText(offer.getSticker());
                    ((TextView) viewOffer.findViewById(R.id.offer_description)).setText(Utils.fromHtml(offer.getTeaser()));
                    ImageView visual = viewOffer.findViewById(R.id.offer_visual);
                    // Loads the offer visual into the card, using the offer placeholder drawable.
                    ImageUtils.loadImageIntoView(getContext(), visual, offer.getVisual(), 0, R.drawable.placeholder_offer_visual);


                    // The heart drawable follows the favorite flag set just above.
                    ImageView bookmark = viewOffer.findViewById(R.id.offer_bookmark);
                    bookmark.setImageResource(offer.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
                    // The bookmark button's accessibility label comes from an Android string
                    // resource rather than the lexical.
                    viewOffer.findViewById(R.id.offer_bookmark).setContentDescription(getString(R.string.content_description_bookmark_homepage));

                    //if offer is public (to all, without fid eligibility) Don't display any tag
                    if (offer.getEligibility() != null && offer.getEligibility().getCode() != EligibilityType.ALL.getCode()) {

                        // Loyalty and worker offers show the sticker and tint the FID icon and
                        // label with the eligibility's color. Other non-ALL codes keep the default
                        // tag views.
                        if (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {

                            viewOffer.findViewById(R.id.offer_sticker).setVisibility(View.VISIBLE);

                            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" strings and throws
                            // on anything else.
                            int colorThis = Color.parseColor(offer.getEligibility().getColor());
                            ((ImageView) viewOffer.findViewById(R.id.offer_fid_picto)).setColorFilter(colorThis);
                            ((TextView) viewOffer.findViewById(R.id.offer_fid_text)).setTextColor(colorThis);

                            ((TextView) viewOffer.findViewById(R.id.offer_fid_text)).setText(offer.getEligibility().getName());
                        }

                    } else {

                        // Offers open to all, or with no eligibility, hide both FID tag views.
                        final View offerPictoFid = viewOffer.findViewById(R.id.offer_fid_picto);
                        final View offerTextFid = viewOffer.findViewById(R.id.offer_fid_text);

                        offerPictoFid.setVisibility(View.GONE);
                        offerTextFid.setVisibility(View.GONE);

                    }

                    //Management of offers Bookmarks
                    viewOffer.findViewById(R.id.offer_bookmark).setOnClickListener(v -> {

                        // The bookmark carries its kind "offer", the offer id and its generic
                        // name; the same object is sent to the server or passed to the login flow.
                        final Bookmark bookmarkObjectToSend = new Bookmark("offer", offer.getId(), offer.getGenericName());

                        // For a signed-in user, switchBookmark toggles based on the current
                        // favorite flag. Errors are ignored, so the heart keeps its previous
                        // state.
                        if (ContainerActivity.isUserConnected()) {
                            mDataManager.switchBookmark(bookmarkObjectToSend, offer.isFavorite(), getActivity()).subscribe(new Subscriber<OrchestratorResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(OrchestratorResponse orchestratorResponse) {
                                    // Status 201 means the bookmark was added: the heart fills, a
                                    // confirmation banner shows, the user's local list gains it,
                                    // and usage is logged with the title or, when that is empty,
                                    // the generic name.
                                    if (orchestratorResponse.getStatus() == 201) {
                                        offer.setFavorite(true);
                                        ImageView bookmarkView = viewOffer.findViewById(R.id.offer_bookmark);
                                        bookmarkView.setImageResource(R.drawable.heart_36px);
                                        showBookmarkedBanner("offer");

                                        // Local add
                                        ContainerActivity.getUser_2().addBookmark(bookmarkObjectToSend);

                                        Analytics.getInstance(getActivity()).bookmarkUsage("offers", StringUtils.isNotEmpty(offer.getTitle()) ? offer.getTitle() : offer.getGenericName(), offer.getSticker());


                                    } else if (orchestratorResponse.getStatus() == 204) {
                                        // Status 204 means it was removed: the heart empties and
                                        // the local list drops the id. Other statuses change
                                        // nothing.
                                        offer.setFavorite(false);
                                        ImageView bookmarkView = viewOffer.findViewById(R.id.offer_bookmark);
                                        bookmarkView.setImageResource(R.drawable.heart_empty_36px);
                                        // Local remove
                                        ContainerActivity.getUser_2().removeBookmark(offer.getId());
                                    }
                                }
                            });

                        } else {
                            // For a signed-out user, the heart fills at once and LoyaltyActivity
                            // opens with the pending bookmark as JSON, so it can be saved after
                            // login.
                            if (getActivity() != null) {
                                Intent i = new Intent(getActivity(), LoyaltyActivity.class);
                                i.putExtra("prehomeReason", "prehomeLogin");
                                i.putExtra("ORIGIN", "fromDiscover");
                                i.putExtra("bookmarkToSave", new Gson().toJson(bookmarkObjectToSend));

                                ImageView bookmarkView = viewOffer.findViewById(R.id.offer_bookmark);
                                bookmarkView.setImageResource(R.drawable.heart_36px);
                                offer.setFavorite(true);

                                if (getActivity() != null) {
                                    // Started from the activity with request code 128, so the
                                    // result goes to the activity's onActivityResult and not to
                                    // this fragment's.
                                    getActivity().startActivityForResult(i, 128);
                                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                                }

                                Analytics.getInstance(getActivity()).bookmarkUsage("offers", StringUtils.isNotEmpty(offer.getTitle()) ? offer.getTitle() : offer.getGenericName(), offer.getSticker());

                            }

                        }

                    });

                    //Management of offers Detail
                    viewOffer.setOnClickListener(view -> {
                        // Opens the offer detail screen by id. Personalized offers also log a
                        // click labeled with the generic name followed by "/sticker".
                        final URContainerFragment offersDetailFragment = new OffersDetailFragment();
                        Bundle b = new Bundle();
                        b.putString("OFFERS_ID_KEY", offer.getId());
                        offersDetailFragment.setArguments(b);

                        if (getActivity() != null) {
                            ((ContainerActivity) getActivity()).changeMainFragment(offersDetailFragment, true, false);

                            if (offer.getCustom()) {
                                String label = offer.getGenericName() + "/sticker";
                                Analytics.getInstance(getContext()).clickOnPersonalized("Personalized_offers", label, "homepage");
                            }

                        }
                    });

                    // Cards are appended in feed order, after which the "see all" card closes the
                    // row.
                    carrousselOffers.addView(viewOffer);
                }

                // Rebuilds the "see all" card with a plain inflate, since removeAllViews dropped
                // the one made in updateCarousels.
                View viewAll = LayoutInflater.from(getContext()).inflate(R.layout.homepage_offer_all, carrousselOffers, false);
                ((TextView) viewAll.findViewById(R.id.text_all_offers)).setText(getString("home.offers.all"));
                viewAll.setOnClickListener(view -> goToOffersList());
                carrousselOffers.addView(viewAll);

                // The invite goes in at index 1, between the first offer and the rest. Example:
                // offers A, B and the "see all" card become A, invite, B, "see all".
                if (!ContainerActivity.isUserConnected() && Centre.getInstance().hasFid()) {
                    // We add the Offers Carousel only if we have Offers to display...
                    carrousselOffers.addView(homepageCarouselOffersRegistrationInviteBinding.getRoot(), 1);
                }

            } else {
                // An empty or null item list hides the carousel and shows the empty-offers view.
                carrousselOffers.setVisibility(View.GONE);
                emptyOffers.setVisibility(View.VISIBLE);
            }
        };

        // Observers use the fragment as lifecycle owner, so each call adds another observer on the
        // same LiveData.
        homepageViewModel.offersHomepageLiveData.observe(this, offersHomepageObserver);

        // The view model's status LiveData is shared by all four feeds, so an ERROR from any load
        // runs this block and the matching blocks of the other feeds.
        Observer<State> statusObserver = state -> {
            if (State.ERROR.equals(state)) {
                carrousselOffers.setVisibility(View.GONE);
                emptyOffers.setVisibility(View.VISIBLE);

                if (refreshLayout.isRefreshing() && isRefreshNewsDone && isRefreshTopBrandsDone
                        && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                    refreshLayout.setRefreshing(false);
                }

                isRefreshOffersDone = true;
            }
        };

        // Registered after the data observer; both stay active for the fragment's lifetime.
        homepageViewModel.status.observe(this, statusObserver);

    }

    /**
     * News Carrousel management
     */
    private void fetchNews(boolean fromSwipeRefresh) {

        // Same flow as fetchOffers, but the feed is a plain list of news items and there is no
        // personalized title or invite card.
        homepageViewModel.loadNewsHomepage();

        Observer<List<CenterHomepageNews>> newsHomepageObserver = carrousselNewsHome -> {

            // Stops the spinner only when offers and top brands are done, and movies are done or
            // absent.
            if (refreshLayout.isRefreshing() && isRefreshOffersDone && isRefreshTopBrandsDone
                    && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                refreshLayout.setRefreshing(false);
            }

            isRefreshNewsDone = true;

            // Unlike offers, this check does not guard against null, so the LiveData must emit a
            // list.
            if (carrousselNewsHome.size() != 0) {

                carrousselNews.removeAllViews();
                moreNews.setVisibility(View.VISIBLE);


                for (final CenterHomepageNews newsItem : carrousselNewsHome) {

                    // Favorites are recomputed from local bookmarks for each item, as with offers.
                    newsItem.setFavorite(ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(newsItem.getId()));

                    final View viewNews = LayoutInflater.from(getContext()).inflate(R.layout.homepage_news, carrousselNews, false);
                    DataBindingUtil.bind(viewNews);
                    ((TextView) viewNews.findViewById(R.id.news_title)).setText(newsItem.getTitle());

                    ImageView visual = viewNews.findViewById(R.id.news_visual);
                    // Uses the offer placeholder drawable for news visuals, through the
                    // loadImageIntoView overload without the extra 0 argument.
                    ImageUtils.loadImageIntoView(getContext(), visual, newsItem.getVisual(), R.drawable.placeholder_offer_visual);
                    ImageView bookmark = viewNews.findViewById(R.id.news_bookmark);
                    bookmark.setImageResource(newsItem.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

                    // Loyalty and worker news show the news_fid tag tinted with the eligibility
                    // color; news open to all or without eligibility hide it.
                    if (newsItem.getEligibility() != null && newsItem.getEligibility().getCode() != EligibilityType.ALL.getCode()) {
                        if (newsItem.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || newsItem.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
                            viewNews.findViewById(R.id.news_fid).setVisibility(View.VISIBLE);

                            int colorThis = Color.parseColor(newsItem.getEligibility().getColor());
                            ((ImageView) viewNews.findViewById(R.id.news_fid_picto)).setColorFilter(colorThis);
                            ((TextView) viewNews.findViewById(R.id.news_fid_text)).setTextColor(colorThis);

                            ((TextView) viewNews.findViewById(R.id.news_fid_text)).setText(newsItem.getEligibility().getName());

                        }
                    } else {
                        viewNews.findViewById(R.id.news_fid).setVisibility(View.GONE);
                    }

                    // The date label is set only when the validity has non-empty label dates;
                    // otherwise the layout's default text stays.
                    if (newsItem.getValidity() != null && StringUtils.isNotEmpty(newsItem.getValidity().getLabelDates()))
                        ((TextView) viewNews.findViewById(R.id.event_date)).setText(newsItem.getValidity().getLabelDates());

                    viewNews.findViewById(R.id.news_bookmark).setOnClickListener(v -> {

                        // Same toggle-and-login flow as offers, with the bookmark kind "news". The
                        // 201 branch logs usage without a sticker argument.
                        final Bookmark bookmarkObjectToSend = new Bookmark("news", newsItem.getId(), newsItem.getGenericName());

                        if (ContainerActivity.isUserConnected()) {

                            mDataManager.switchBookmark(bookmarkObjectToSend, newsItem.isFavorite(), getActivity()).subscribe(new Subscriber<OrchestratorResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(OrchestratorResponse orchestratorResponse) {
                                    if (orchestratorResponse.getStatus() == 201) {
                                        newsItem.setFavorite(true);
                                        ImageView bookmarkView = viewNews.findViewById(R.id.news_bookmark);
                                        bookmarkView.setImageResource(R.drawable.heart_36px);
                                        showBookmarkedBanner("news");

                                        // Local add
                                        ContainerActivity.getUser_2().addBookmark(bookmarkObjectToSend);

                                        Analytics.getInstance(getContext()).bookmarkUsage("news", StringUtils.isNotEmpty(newsItem.getTitle()) ? newsItem.getTitle() : newsItem.getGenericName());

                                    } else if (orchestratorResponse.getStatus() == 204) {
                                        newsItem.setFavorite(false);
                                        ImageView bookmarkView = viewNews.findViewById(R.id.news_bookmark);
                                        bookmarkView.setImageResource(R.drawable.heart_empty_36px);
                                        // Local remove
                                        ContainerActivity.getUser_2().removeBookmark(newsItem.getId());
                                    }
                                }
                            });
                        } else {
                            if (getActivity() != null) {
                                Intent i = new Intent(getActivity(), LoyaltyActivity.class);
                                i.putExtra("prehomeReason", "prehomeLogin");
                                i.putExtra("ORIGIN", "fromDiscover");
                                i.putExtra("bookmarkToSave", new Gson().toJson(bookmarkObjectToSend));

                                ImageView bookmarkView = viewNews.findViewById(R.id.news_bookmark);
                                bookmarkView.setImageResource(R.drawable.heart_36px);
                                newsItem.setFavorite(true);

                                if (getActivity() != null) {
                                    getActivity().startActivityForResult(i, 128);
                                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                                }

                            }

                        }
                    });

                    viewNews.setOnClickListener(view -> {
                        final URContainerFragment newsDetailFragment = new NewsDetailFragment();
                        Bundle b = new Bundle();
                        // The detail fragment reads the id under NEWS_ID_KEY. It is stored with
                        // putSerializable, whereas offers use putString.
                        b.putSerializable("NEWS_ID_KEY", newsItem.getId());
                        newsDetailFragment.setArguments(b);

                        if (getActivity() != null)
                            ((ContainerActivity) getActivity()).changeMainFragment(newsDetailFragment, true, false);
                    });

                    carrousselNews.addView(viewNews);

                }
                // Re-adds the "see all news" card after the items, since removeAllViews dropped
                // it.
                View viewAll = LayoutInflater.from(getContext()).inflate(R.layout.homepage_news_all, carrousselNews, false);
                ((TextView) viewAll.findViewById(R.id.text_all_news)).setText(getString("home.news.all"));
                viewAll.setOnClickListener(v -> goToNewsList());
                carrousselNews.addView(viewAll);

            } else {
                carrousselNews.setVisibility(View.GONE);
                emptyNews.setVisibility(View.VISIBLE);
            }
        };

        homepageViewModel.newsHomepageLiveData.observe(this, newsHomepageObserver);

        Observer<State> statusObserver = state -> {
            if (State.ERROR.equals(state)) {
                carrousselNews.setVisibility(View.GONE);
                emptyNews.setVisibility(View.VISIBLE);
                if (refreshLayout.isRefreshing() && isRefreshOffersDone && isRefreshTopBrandsDone
                        && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                    refreshLayout.setRefreshing(false);
                }

                isRefreshNewsDone = true;
            }
        };

        homepageViewModel.status.observe(this, statusObserver);
    }

    /**
     * Loads homepage movies only when the center has a cinema; otherwise nothing is loaded and
     * isRefreshMoviesDone is never set, which the other feeds allow for.
     */
    private void fetchMovies(final boolean fromSwipeRefresh) {

        if (ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema()) {

            homepageViewModel.loadMoviesHomepage();

            Observer<List<CenterHomepageMovie>> moviesHomepageObserver = carrousselMoviesHome -> {

                // No cinema check is needed here because this observer exists only for cinema
                // centers.
                if (refreshLayout.isRefreshing() && isRefreshOffersDone && isRefreshNewsDone && isRefreshTopBrandsDone) {
                    refreshLayout.setRefreshing(false);
                }

                isRefreshMoviesDone = true;

                if (carrousselMoviesHome.size() != 0) {

                    // Re-shows the carousel in case an earlier empty result or error hid it, then
                    // clears the placeholders.
                    carrousselMovies.setVisibility(View.VISIBLE);
                    carrousselMovies.removeAllViews();
                    moreMovies.setVisibility(View.VISIBLE);


                    for (final CenterHomepageMovie movie : carrousselMoviesHome) {

                        final FrameLayout movieItem = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.homepage_movie, carrousselMovies, false);
                        final ImageView movieImage = movieItem.findViewById(R.id.movie_img);
                        final TextView movieTitle = movieItem.findViewById(R.id.movie_title);
                        final TextView movieLanguage = movieItem.findViewById(R.id.movie_language);

                        // Movies without a visual show the default film image instead of loading
                        // from a URL.
                        if (StringUtils.isNotEmpty(movie.getVisual())) {
                            ImageUtils.loadImageIntoView(getContext(), movieImage, movie.getVisual(), R.drawable.film_image_default);
                        } else {
                            movieImage.setImageResource(R.drawable.film_image_default); }

                        if (StringUtils.isNotEmpty(movie.getTitle())) {
                            movieTitle.setText(movie.getTitle()); }

                        // When a version string exists it is shown under the title; otherwise the
                        // language label is INVISIBLE, so it keeps its space and the cards stay
                        // the same height.
                        if (StringUtils.isNotEmpty(movie.getVersion())) {

                            movieTitle.setText(movie.getTitle());
                            movieLanguage.setText(movie.getVersion());
                            movieLanguage.setVisibility(View.VISIBLE);

                        } else {
                            movieLanguage.setVisibility(View.INVISIBLE);
                        }
                        movieItem.setOnClickListener(v -> {

                            URContainerFragment fragment = new MovieDetailFragment();
                            Bundle b = new Bundle();
                            // The movie id goes under MOVIE_ID as a Serializable. This listener
                            // does not check getActivity for null, unlike the offers and news
                            // listeners.
                            b.putSerializable("MOVIE_ID", movie.getId());
                            fragment.setArguments(b);
                            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);

                        });

                        carrousselMovies.addView(movieItem);
                    }

                    // The "see all movies" card is re-added at the end of the rebuilt row.
                    View viewAll = LayoutInflater.from(getContext()).inflate(R.layout.homepage_movie_all, carrousselMovies, false);
                    ((TextView) viewAll.findViewById(R.id.text_all_movies)).setText(getString("home.movies.all"));
                    viewAll.setOnClickListener(v -> goToMoviesList());
                    carrousselMovies.addView(viewAll);
                } else {
                    // An empty movie list hides the carousel and shows the empty-movies view.
                    carrousselMovies.setVisibility(View.GONE);
                    emptyMovies.setVisibility(View.VISIBLE);
                }
            };

            homepageViewModel.moviesHomepageLiveData.observe(this, moviesHomepageObserver);

            Observer<State> statusObserver = state -> {
                if (State.ERROR.equals(state)) {
                    carrousselMovies.setVisibility(View.GONE);
                    emptyMovies.setVisibility(View.VISIBLE);
                    if (refreshLayout.isRefreshing() && isRefreshOffersDone && isRefreshNewsDone && isRefreshTopBrandsDone) {
                        refreshLayout.setRefreshing(false);
                    }
                    isRefreshMoviesDone = true;
                }
            };

            homepageViewModel.status.observe(this, statusObserver);
        }
    }


    /**
     * :Top Brands Carrousel management
     */
    private void fetchTopBrands(boolean fromSwipeRefresh) {

        refreshLayout.setRefreshing(false);

        // Same pattern as the other feeds, but empty results only hide the carousel row, and the
        // "see all" target depends on the mix of stores and restaurants.
        homepageViewModel.loadTopBrandsHomepage();

        Observer<CenterHomepageTopBrand> topBrandsHomepageObserver = topPartnersResponse -> {
            if (refreshLayout.isRefreshing() && isRefreshNewsDone && isRefreshOffersDone &&
                    (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                refreshLayout.setRefreshing(false);
            }

            isRefreshTopBrandsDone = true;

            // At least one item is required; a null or empty list hides the carousel row.
            if (topPartnersResponse.getItems() != null && topPartnersResponse.getItems().size() >= 1) {

                carrousselTops.removeAllViews();
                moreTops.setVisibility(View.VISIBLE);

                carrousselTops.removeAllViews();

                if (!topPartnersResponse.getHasCustomItems() && ContainerActivity.isUserConnected()) {
                    ContainerActivity.getUser_2().getCustomerId().equals(topPartnersResponse.getCustomerId());
                }

                // Counts the cards of each kind, so the "see all" card and the "more" link can
                // point to the majority type.
                int numberShopsInCarousel = 0;
                int numberRestaurantsInCarousel = 0;

                for (final TopBrand top : topPartnersResponse.getItems()) {

                    final View viewPartner = LayoutInflater.from(getContext()).inflate(R.layout.homepage_topbrand, carrousselTops, false);
                    DataBindingUtil.bind(viewPartner);

                    top.setFavorite(ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(top.getId()));

                    // A new-store flag on the brand shows the card's "new" label.
                    if (top.getNewStore()) {
                        ((TextView) viewPartner.findViewById(R.id.topbrand_new)).setVisibility(View.VISIBLE);
                    }

                    TextView titlePartner = viewPartner.findViewById(R.id.topbrand_title);
                    ImageView imgPartner = viewPartner.findViewById(R.id.topbrand_visual);

                    titlePartner.setText(top.getName());
                    // Loads the brand logo with the boutiques icon as placeholder. The card is
                    // added before its click handlers are attached.
                    ImageUtils.loadImageIntoView(getContext(), imgPartner, top.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
                    carrousselTops.addView(viewPartner);

                    final String type;
                    final String typePluriel;

                    // Items whose type matches the restaurant label, ignoring case, count as
                    // restaurants and open the detail screen with target "restaurants"; anything
                    // else counts as a store.
                    if (RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(top.getType())) {
                        numberRestaurantsInCarousel++;

                        viewPartner.setOnClickListener(view -> {

                            final URContainerFragment storeDetailFragment = new StoreDetailFragment();
                            Bundle b = new Bundle();
                            b.putString("STORE_ID", top.getId());
                            b.putString(StoreListFragment.TARGET, "restaurants");
                            storeDetailFragment.setArguments(b);

                            ((ContainerActivity) getActivity()).changeMainFragment(storeDetailFragment, true, false);

                            if (top.getCustom()) {
                                String label = top.getGenericName() + "/sticker";
                                Analytics.getInstance(getContext()).clickOnPersonalized("Personalized_stores", label, "homepage");
                            }
                        });

                        // type is the singular bookmark kind and typePluriel the plural used in
                        // analytics; both are final so the bookmark lambda below can capture them.
                        type = "restaurant";
                        typePluriel = "restaurants";

                    } else {
                        numberShopsInCarousel++;
                        viewPartner.setOnClickListener(view -> {

                            final URContainerFragment storeDetailFragment = new StoreDetailFragment();
                            Bundle b = new Bundle();
                            b.putString("STORE_ID", top.getId());
                            b.putString(StoreListFragment.TARGET, "stores");
                            storeDetailFragment.setArguments(b);

                            if (getActivity() != null) {
                                ((ContainerActivity) getActivity()).changeMainFragment(storeDetailFragment, true, false);

                                if (top.getCustom()) {
                                    String label = top.getGenericName() + "/sticker";
                                    Analytics.getInstance(getContext()).clickOnPersonalized("Personalized_stores", label, "homepage");
                                }
                            }
                        });

                        type = "store";
                        typePluriel = "stores";
                    }

                    final ImageView storeBookmark = viewPartner.findViewById(R.id.store_bookmark);
                    storeBookmark.setImageResource(top.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
                    storeBookmark.setOnClickListener(view -> {

                        // The bookmark kind is "store" or "restaurant" from the branch above. The
                        // toggle and login flow match the offers carousel.
                        final Bookmark bookmarkObjectToSend = new Bookmark(type, top.getId(), top.getGenericName());

                        if (ContainerActivity.isUserConnected()) {

                            mDataManager.switchBookmark(bookmarkObjectToSend, top.isFavorite(), getActivity()).subscribe(new Subscriber<OrchestratorResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(OrchestratorResponse orchestratorResponse) {
                                    if (orchestratorResponse.getStatus() == 201) {
                                        top.setFavorite(true);
                                        storeBookmark.setImageResource(R.drawable.heart_36px);
                                        showBookmarkedBanner(type);
                                        // Local add
                                        ContainerActivity.getUser_2().addBookmark(bookmarkObjectToSend);
                                        // Usage is logged under the plural kind, with the brand
                                        // name or, when empty, its generic name.
                                        Analytics.getInstance(getContext()).bookmarkUsage(typePluriel, StringUtils.isNotEmpty(top.getName()) ? top.getName() : top.getGenericName());

                                    } else if (orchestratorResponse.getStatus() == 204) {
                                        top.setFavorite(false);
                                        storeBookmark.setImageResource(R.drawable.heart_empty_36px);
                                        // Local remove
                                        ContainerActivity.getUser_2().removeBookmark(top.getId());
                                    }
                                }
                            });
                        } else {
                            if (getActivity() != null) {
                                Intent i = new Intent(getActivity(), LoyaltyActivity.class);
                                i.putExtra("prehomeReason", "prehomeLogin");
                                i.putExtra("ORIGIN", "fromDiscover");
                                i.putExtra("bookmarkToSave", new Gson().toJson(bookmarkObjectToSend));

                                storeBookmark.setImageResource(R.drawable.heart_36px);
                                top.setFavorite(true);

                                if (getActivity() != null) {
                                    getActivity().startActivityForResult(i, 128);
                                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                                }

                            }
                        }
                    });
                }
                View viewAll = LayoutInflater.from(getContext()).inflate(R.layout.homepage_topbrands_all, carrousselTops, false);
                TextView titleAll = viewAll.findViewById(R.id.homepage_topbrands_title_all_stores);

                // Ties go to stores. Example: 3 shops and 3 restaurants give "stores"; 2 shops and
                // 3 restaurants switch both the "more" link and the "see all" card to
                // "restaurants".
                if (numberShopsInCarousel >= numberRestaurantsInCarousel) {

                    moreTops.setOnClickListener(v -> goToStoresList("stores"));
                    viewAll.setOnClickListener(v -> goToStoresList("stores"));
                    titleAll.setText(getString("stores_details_stores_see_all"));
                    carrousselTops.addView(viewAll);

                } else {

                    moreTops.setOnClickListener(v -> goToStoresList("restaurants"));
                    viewAll.setOnClickListener(v -> goToStoresList("restaurants"));
                    titleAll.setText(getString("stores_details_restaurants_see_all"));
                    carrousselTops.addView(viewAll);

                }

                // As with offers, the stores invite goes in at index 1 for signed-out users on FID
                // centers.
                if (!ContainerActivity.isUserConnected() && Centre.getInstance().hasFid()) {
                    // We add the Stores Carousel only if we have Topbrands to display...
                    carrousselTops.addView(homepageCarouselStoresRegistrationInviteBinding.getRoot(), 1);
                }

            } else {
                carrousselTops.setVisibility(View.GONE);
            }
        };

        homepageViewModel.topBrandsHomepageLiveData.observe(this, topBrandsHomepageObserver);

        Observer<State> statusObserver = state -> {
            if (State.ERROR.equals(state)) {

                // An ERROR hides both the row and the section title, unlike an empty result, which
                // hides only the row.
                carrousselTops.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);


                if (refreshLayout.isRefreshing() && isRefreshNewsDone && isRefreshOffersDone && (!ProxyClient.INSTANCE.getAppHomepage().getCenter().getHasCinema() || isRefreshMoviesDone)) {
                    refreshLayout.setRefreshing(false);
                }

                isRefreshTopBrandsDone = true;

            }
        };

        homepageViewModel.status.observe(this, statusObserver);

    }

    /**
     * Picks the FID banner content. Signed-in users on a non-premium loyalty setup get the v1
     * greeting; premium users get a scan message or their last event; other signed-in users get
     * the not-premium greeting; signed-out users get a v1 or v2 invite.
     */
    public void displayLastEvent() {

        if (ContainerActivity.isUserConnected()) {

            // A configuration without premium uses the v1 greeting with the user's first name.
            if (ProxyClient.INSTANCE.getAppConfiguration() != null && !ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium()) {

                setDefaultBanner(getString("home.banner.lpv1.connected", ContainerActivity.getUser_2().getFirstName()));

            } else if (ContainerActivity.getUser_2() != null && ContainerActivity.getUser_2().isPremium()) {

                // Premium activated through a ticket scan shows a fixed message and does not fetch
                // any last event.
                if (ContainerActivity.getUser_2() != null && ContainerActivity.getUser_2().getPremium() != null && ContainerActivity.getUser_2().getPremium().isScan()) {
                    // active premium using ticket scan

                    setDefaultBanner(getString("home.banner.lpv2.connected.premium.scan"));

                } else if (ContainerActivity.getUser_2() != null) {

                    // active premium using code

                    mDataManager.getLastEventByCustomerId(ContainerActivity.getUser_2().getCustomerId()).subscribe(new Subscriber<LPEResponse<LPELastEvent>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed last-event request falls back to the default premium
                            // greeting with the first name.
                            setDefaultBanner(getString("home.banner.lpv2.connected.premium", ContainerActivity.getUser_2().getFirstName()));
                        }

                        @Override
                        public void onNext(LPEResponse<LPELastEvent> lpeResponse) {

                            // A null response or result also falls back to the default premium
                            // greeting.
                            if ((lpeResponse != null) && (lpeResponse.getResult() != null)) {

                                // Stored statically, so goFid can redirect on the next banner tap
                                // and onActivityResult can use the link after the interstitial.
                                HomePageFragment.lastEvent = lpeResponse.getResult();
                                // An unseen event replaces the default banner with the event's
                                // icon, title and optional message, each formatted with the first
                                // name. A seen event shows the default greeting.
                                if (!mDataManager.hasSeenLastEvent(lastEvent)) {

                                    ImageUtils.loadImageIntoView(getContext(), homepageFidBannerImage, lastEvent.getPicto());

                                    homepageFidBannerLayoutLastEvent.setVisibility(View.VISIBLE);
                                    homepageFidBannerImage.setVisibility(View.VISIBLE);

                                    homepageFidBannerImageBase.setVisibility(View.GONE);
                                    homepageFidBannerTxtBase.setVisibility(View.GONE);

                                    setTextViewHtml(homepageFidBannerTxtTitle, lastEvent.getBannerTitle(), ContainerActivity.getUser_2().getFirstName());

                                    homepageFidPink.setVisibility(View.VISIBLE);

                                    if (lastEvent.getBannerMessage() != null) {

                                        homepageFidBannerTxtMessage.setVisibility(View.VISIBLE);
                                        setTextViewHtml(homepageFidBannerTxtMessage, lastEvent.getBannerMessage(), ContainerActivity.getUser_2().getFirstName());

                                    } else {
                                        homepageFidBannerTxtMessage.setVisibility(View.GONE);
                                    }

                                } else {
                                    setDefaultBanner(getString("home.banner.lpv2.connected.premium", ContainerActivity.getUser_2().getFirstName()));
                                }

                            } else {
                                setDefaultBanner(getString("home.banner.lpv2.connected.premium", ContainerActivity.getUser_2().getFirstName()));
                            }

                        }

                    });

                }
            } else {
                // The first name is replaced by an empty string when no user object exists.
                setDefaultBanner(getString("home.banner.lpv2.connected.notpremium", ContainerActivity.getUser_2() != null ? ContainerActivity.getUser_2().getFirstName() : ""));
            }

        } else {

            // Signed-out users get the v1 invite only when the loyalty config exists and has no
            // premium; in every other case they get the v2 invite.
            if (Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null &&
                    ProxyClient.INSTANCE.getAppConfiguration().getLoyalty() != null &&
                    !ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium()) {

                setDefaultBanner(getString("home.banner.lpv1.notconnected"));

            } else {

                setDefaultBanner(getString("home.banner.lpv2.notconnected"));

            }
        }
    }

    /**
     * Shows the base icon and text, hides the last-event layout and image, and reveals the
     * background that fits the getDetails() design flag.
     */
    private void setDefaultBanner(String text) {
        setTextViewHtml(homepageFidBannerTxtBase, text, null);

        homepageFidBannerImageBase.setVisibility(View.VISIBLE);
        homepageFidBannerTxtBase.setVisibility(View.VISIBLE);

        // The design flag decides which background appears; setDefaultBanner never hides the other
        // one.
        if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            binding.homepageFidWestfield.setVisibility(View.VISIBLE);
        } else {
            homepageFidPink.setVisibility(View.VISIBLE);
        }

        homepageFidBannerLayoutLastEvent.setVisibility(View.GONE);
        homepageFidBannerImage.setVisibility(View.GONE);
    }

    /**
     * Format the eventual text with uniqueArgument and use html tag
     */
    private void setTextViewHtml(final TextView textView, String text, @Nullable String uniqueArgument) {
        // Escapes every % not followed by a digit, so only positional placeholders take the
        // argument. Example: "Hi %1$s, 50% off" becomes "Hi %1$s, 50%% off" and formats to "Hi
        // Ana, 50% off"; a plain "%s" would become "%%s" and stay literal.
        if (uniqueArgument != null) {
            text = String.format(text.replaceAll("%([^\\d])", "%%$1"), uniqueArgument);
        }
        // Empty text or a missing view leaves the TextView unchanged.
        if (StringUtils.isEmpty(text) || textView == null) return;

        // CDATA markers are stripped before the HTML is parsed, so lexical values wrapped in CDATA
        // render their inner markup.
        textView.setText(Utils.fromHtml(text
                .replace("<![CDATA[", "")
                .replace("]]>", "")));
    }

    /**
     * Opens the store list filtered by the given target, "stores" or "restaurants", which
     * StoreListFragment reads under its TARGET key.
     */
    private void goToStoresList(String t) {
        URContainerFragment fragment = new StoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StoreListFragment.TARGET, t);
        fragment.setArguments(bundle);
        if (getActivity() != null)
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }

    /**
     * Bound by ButterKnife to the "more offers" link and also called by the "see all offers"
     * cards.
     */
    @OnClick(R.id.more_offers)
    void goToOffersList() {
        if (getActivity() != null) {
            Solraren.optIn(this.getContext());
            ((ContainerActivity) getActivity()).changeMainFragment(new OffersListFragment(), true);
        }
    }

    @OnClick(R.id.more_news)
    void goToNewsList() {
        if (getActivity() != null)
            ((ContainerActivity) getActivity()).changeMainFragment(new NewsFragment(), true);
    }

    @OnClick(R.id.more_movies)
    void goToMoviesList() {
        if (getActivity() != null)
            ((ContainerActivity) getActivity()).changeMainFragment(new MovieListFragment(), true);
    }

    @OnClick(R.id.homepage_header_info)
    void goToCenterInfo() {
        if (getActivity() != null) {
            CenterInfosFragment fragment = new CenterInfosFragment();
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);
        }
    }

    /**
     * EventBus delivers on the main thread, so the navigation below can touch views and fragments
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavEvent(NavEvent.GoFID navEvent) {
        goFid(navEvent.getTest());
    }

    /**
     * Lets other screens open the FID program introduction through this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavEvent(NavEvent.GoFIDprogramIntroduction navEvent) {
        goFIDprogramDiscovery();
    }

    //region LPv2
    // ==========================

    @OnClick(R.id.homepage_fid_banner)
    void clickOnBanner() {
        // A tap on the banner passes "Loyalty_message" as the analytics type, which goFid uses to
        // pick the scan-ticket event.
        goFid("Loyalty_message");
    }

    @OnClick(R.id.homepage_live_shopping_banner)
    void clickOnLiveShoppingBanner() {
        if (getActivity() != null)
            ((ContainerActivity) getActivity()).changeMainFragment(new LiveShoppingListFragment(), true, false);
    }

    /**
     * Signed-out users go to the program discovery screen. Signed-in users go by default to
     * AccountFragment; with loyalty version 2 the method may instead open the premium registration
     * activity, redirect to the last event, or request the premium animation.
     */
    private void goFid(String typeAnalytics) {
        if (ContainerActivity.isUserConnected()) {
            boolean animation = true;
            URContainerFragment fragment = new AccountFragment();

            if (Centre.getInstance() != null
                    && ProxyClient.INSTANCE.getLoyaltyConfig() != null
                    && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")) {

                // Premium registration opens when an external registration is configured and the
                // user is either not premium or premium through a ticket scan.
                if (ProxyClient.INSTANCE.getLoyaltyConfig().getPremium() != null &&
                        ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect() != null &&
                        ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect().getExternalRegistration() != null &&
                        (!ContainerActivity.getUser_2().isPremium() || (ContainerActivity.getUser_2().getPremium() != null && ContainerActivity.getUser_2().getPremium().isScan()))) {

                    if (typeAnalytics != null &&
                            ContainerActivity.getUser_2().getPremium() != null &&
                            ContainerActivity.getUser_2().getPremium().isScan()) {

                        // Scan users log a banner event for "Loyalty_message" taps and an account
                        // banner event for "Card" taps; other types log nothing.
                        if (typeAnalytics.equals("Loyalty_message"))
                            Analytics.getInstance(getContext()).eventBanner("scan_ticket");
                        else if (typeAnalytics.equals("Card"))
                            Analytics.getInstance(getContext()).accountEventBanner("scan_ticket");

                    }

                    Intent i = new Intent(getActivity(), LoyaltyPremiumActivity.class);
                    i.putExtra("loyalty_premium_source", "edition");
                    i.putExtra("ORIGIN", "Account");

                    if (getActivity() != null)
                        getActivity().startActivity(i);

                    // The activity replaces navigation, so no account fragment is pushed
                    // afterwards.
                    animation = false;
                } else if (lastEvent == null || lastEvent.getRedirectionLink() == null || mDataManager.hasSeenLastEvent(lastEvent)) {

                    // With no pending event link, or an event already seen, the account screen
                    // opens with its premium animation.
                    Bundle b = new Bundle();
                    b.putBoolean("premium_animation", true);
                    fragment.setArguments(b);

                } else {

                    // Logs the event type, then marks the event as seen before redirecting, so the
                    // next banner tap goes to the account screen instead.
                    Analytics.getInstance(getContext()).eventBanner(lastEvent.getType());

                    LOGGER.i("Traiter ici la redirection");

                    mDataManager.setSeenLastEvent(lastEvent);

                    if (getActivity() != null) {
                        // "interstitial" events open LastEventInterstitialActivity for a result,
                        // which comes back to onActivityResult under 1337. Any other type opens
                        // the link directly in the container.
                        if ("interstitial".equals(lastEvent.getRedirectionType())) {

                            Intent movetoLastEventInterstitial = new Intent(getContext(), LastEventInterstitialActivity.class);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("lastEvent", lastEvent);

                            movetoLastEventInterstitial.putExtra("lastEvent", lastEvent);

                            startActivityForResult(movetoLastEventInterstitial, 1337);

                        } else {
                            ((ContainerActivity) getActivity()).goToURL(lastEvent.getRedirectionLink(), true);
                        }

                        // Set only when an activity exists to redirect; without one, the account
                        // fragment branch below is skipped anyway because it also needs
                        // getActivity.
                        animation = false;
                    }
                }
            }

            // The account fragment is pushed only if no other branch already navigated.
            if (getActivity() != null && animation)
                ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);

        } else {
            goFIDprogramDiscovery();
        }
    }

    /**
     * Loyalty version 2 opens DiscoverPremiumFragment with its discover buttons enabled; every
     * other case opens DiscoverLoyaltyFragment.
     */
    private void goFIDprogramDiscovery() {

        URContainerFragment fragmentfid;
        if (Centre.getInstance() != null
                && ProxyClient.INSTANCE.getAppConfiguration() != null
                && ProxyClient.INSTANCE.getLoyaltyConfig() != null
                && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")) {

            Bundle b = new Bundle();
            // The argument key contains spaces and must match the key the premium discovery
            // fragment reads.
            b.putBoolean("Show Discover Buttons", true);

            fragmentfid = new DiscoverPremiumFragment();
            fragmentfid.setArguments(b);

        } else {
            fragmentfid = new DiscoverLoyaltyFragment();
        }

        if (getActivity() != null)
            ((ContainerActivity) getActivity()).changeMainFragment(fragmentfid, true, false);

    }

    //endregion
    //======================================

    @OnClick(2131364012)
    void goToAppInfos() {
        // Opens the about-and-settings screen, bound through ButterKnife's click annotation.
        if (getActivity() != null) {
            AboutSettingsFragment fragment = new AboutSettingsFragment();
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, false);
        }
    }

    /**
     * Smoothly scrolls the page back to the top, for example when the home tab is selected again.
     */
    public void scrollToTop() {
        binding.homepageScrollview.smoothScrollTo(0, 0);
    }

    /**
     * Restores the toolbar to full opacity before navigating, since the homepage keeps it
     * transparent and the target screen expects it opaque. Navigation goes through the item's URL.
     */
    private void clickOnMenu(final MainMenuItem itemMenu) {
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setToolbarTransparency(255);
            ((ContainerActivity) getActivity()).goToURL(itemMenu.getUrl(), true);
        }
    }

    /**
     * Opens the login flow with origin "fromHomepage". Unlike the bookmark flow, it carries no
     * pending bookmark and is not started for a result.
     */
    private void goLogin() {
        Intent i = new Intent(getActivity(), LoyaltyActivity.class);
        i.putExtra("prehomeReason", "prehomeLogin");
        i.putExtra("ORIGIN", "fromHomepage");
        startActivity(i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns an empty toolbar title; the page header shows the center name instead.
     */
    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_homepage;
    }

}
