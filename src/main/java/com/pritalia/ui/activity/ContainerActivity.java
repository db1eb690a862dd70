/*
 * Hosts the app's main screen: it builds the toolbar and bottom tab bar, swaps the current content
 * fragment, and turns internal and external links into screens or other activities. Every route
 * goes through goToURL, which parses a link by scheme, host and "target" parameter; menuClicked
 * maps a menu target to a fragment, and onCreate and updateMenu choose the first screen from the
 * launching intent or the home page. Login state, access token, services-space data and menu items
 * sit in static fields that other screens read and write through static accessors. A live-shopping
 * picture-in-picture player is fed by two view-model streams and driven by two delayed handlers
 * that share one current-stream field. Broadcast receivers update the user's on-site status from
 * geolocation and refresh the login token when a notification error is broadcast.
 */
package com.pritalia.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.kobakei.ratethisapp.RateThisApp;
import com.velsalin.fireworklibrary.FeedType;
import com.velsalin.fireworklibrary.FwSDK;
import com.velsalin.fireworklibrary.VideoPlayerProperties;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.sample.service.PSController;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.ContainerMainBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.BoutonEspaceService;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.datas.bean.ServicesSpaceService;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.datas.bean.liveShopping.Videostream;
import com.pritalia.datas.bean.liveShopping.VideostreamResponse;
import com.pritalia.event.NavEvent;
import com.pritalia.helper.FeatureNeedHelper;
import com.pritalia.helper.Logger;
import com.pritalia.helper.QueueUtils;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.listener.GeolocationListener;
import com.pritalia.service.AnalyticsLocationProvider;
import com.pritalia.service.GeolocationService;
import com.pritalia.service.LoginCheckService;
import com.pritalia.service.telmeno.NaoServiceProvider;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.component.MovablePipLiveShopping;
import com.pritalia.ui.fragment.account.AboutSettingsFragment;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.account.AccountSettingsFragment;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.account.FaqFragment;
import com.pritalia.ui.fragment.account.MyLoyaltyFragment;
import com.pritalia.ui.fragment.account.bookmark.BookmarkFragment;
import com.pritalia.ui.fragment.cartecadeau.GiftCardHomeFragment;
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment;
import com.pritalia.ui.fragment.cinemas.MovieListFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.ilogs.IlogsDetailsFragment;
import com.pritalia.ui.fragment.infosPratiques.CenterInfosFragment;
import com.pritalia.ui.fragment.infosPratiques.ParkingFragment;
import com.pritalia.ui.fragment.liveShopping.LiveShoppingDetailsFragment;
import com.pritalia.ui.fragment.loyalty.DiscoverLoyaltyFragment;
import com.pritalia.ui.fragment.loyalty.HistoryPointFragment;
import com.pritalia.ui.fragment.loyalty.premium.DiscoverPremiumFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.news.NewsDetailFragment;
import com.pritalia.ui.fragment.news.NewsFragment;
import com.pritalia.ui.fragment.offers.InstantDealsListFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.fragment.offers.OffersListFragment;
import com.pritalia.ui.fragment.search.SearchFragment;
import com.pritalia.ui.fragment.services.ServiceDetailsFragment;
import com.pritalia.ui.fragment.services.ServicesListFragment;
import com.pritalia.ui.fragment.services.ServicesPlusFragment;
import com.pritalia.ui.fragment.services.ServicesSpaceButtonsFragment;
import com.pritalia.ui.fragment.services.ServicesSpaceFragment;
import com.pritalia.ui.fragment.services.ServicesSpaceInfoFragment;
import com.pritalia.ui.fragment.smartart.SmartArtDetailsFragment;
import com.pritalia.ui.fragment.smartart.SmartArtFragment;
import com.pritalia.ui.fragment.stores.AlphabeticalListFragment;
import com.pritalia.ui.fragment.stores.LinePassFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.fragment.webview.WebViewFragment;
import com.pritalia.ui.fragment.yourMall.YourMallFragment;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.IlogsUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.MapUtils;
import com.pritalia.ui.utils.MenuUtils;
import com.pritalia.ui.utils.ScreenUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.LiveShoppingVideoStreamViewModel;
import com.pritalia.ui.viewmodel.NoticesViewModel;
import com.pritalia.ui.widget.CustomBottomNavigationView;
import com.pritalia.ui.widget.CustomSearchView;
import com.pritalia.ui.widget.TextDrawable;
import com.pritalia.ui.widget.Toolbar;
import com.pritalia.webservice.WebserviceUrlBuilder;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterNotices;
import com.prinedor.proxyclient.model.remote.MainMenuItem;

import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ContainerActivity extends URActivity implements GeolocationListener {

    private static final Logger LOGGER = Logger.getLogger(ContainerActivity.class);
    /**
     * Tag under which the main content fragment is registered; getCurrentFragment, showSearchView
     * and setBlurredBackground all find the displayed screen through it.
     */
    private static final String CURRENT_FRAG_TAG = "CURRENT_FRAG_TAG";
    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";
    /**
     * Key in the smartpark preferences; only once it exists does each counted launch increment the
     * "nbSmartparkpOpenings" counter in onCreate.
     */
    private static final String FIRST_LAUNCH_SMARTPARK_NOTIF = "firstLaunchSmartParkNotif";
    /**
     * Logged-in user shared by every instance and by other classes through the static accessors;
     * null means no user is connected, which isUserConnected tests.
     */
    private static User user = null;
    private static int currentTabItem = 0;
    /**
     * One of "insite", "outside" or "unknown", written by onAlertChanged and the geolocation
     * receiver and read in onResume to pick which device-id key is sent.
     */
    private static String userSituation = "unknown";
    /**
     * Access token stored by the automatic login refresh through setToken; starts empty.
     */
    private static String token = "";
    private static ServicesSpace servicesSpace;
    /**
     * Services keyed by their integer id, looked up by "clickAndService" links; while it is null
     * goToURL loads the services space first and then retries the link.
     */
    private static Map<Integer, ServicesSpaceService> servicesSpaceServices;
    SearchFragment searchFragment;
    SharedPreferences permission_settings = null;
    ToolbarState toolbarState;
    RelativeLayout mainLayout = null;
    /**
     * When true, dispatchTouchEvent reports every touch as consumed, whatever the views below
     * returned.
     */
    public static boolean blockInteraction;

    MenuItem searchActionBarMenuItem = null;

    public static User contact;
    boolean mNotificationServiceBound = false;

    /**
     * Set from a login result and consumed once by the "map"/"meetMe" menu entry, which copies it
     * into the map fragment's bundle and resets it to false.
     */
    private boolean fromLoyalty = false;
    /**
     * Evaluated once when the activity object is built; false if the configuration or its features
     * block is missing, which turns off all live-shopping picture-in-picture code.
     */
    final boolean isLiveShoppingEnabled = ProxyClient.INSTANCE.getAppConfiguration() != null &&
            ProxyClient.INSTANCE.getAppConfiguration().getFeatures() != null &&
            ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasLiveShopping();
    /**
     * Upcoming live-shopping streams, static so other classes can read them; replaced on each
     * response from the upcoming-stream observer.
     */
    public static Videostream[] upcomingStreamModelArray;

    /**
     * Streams currently live; the first one not yet displayed gets the picture-in-picture player
     * before any upcoming stream is considered.
     */
    private Videostream[] liveStreamModelArray;
    /**
     * Created only when live shopping is enabled, so both may be null; onDestroy cancels their
     * runnables and clears them.
     */
    private Handler handlerForFuturePIP, handlerToFinishPIP;
    /**
     * Stream that both delayed runnables act on; hideLivePIPIfEventFinished and
     * checkUpcomingModelAndDisplayPIP each overwrite it, so the runnable that fires uses the last
     * stream assigned.
     */
    private Videostream videoStreamModel;

    /**
     * Copies of the homepage menu items whose urls menuLoaded rewrites to bare targets; the
     * "parking" detail link scans it for the parking label.
     */
    public static List<MainMenuItem> menuItemList;

    private CustomBottomNavigationView navigationView;
    private Toolbar toolbar;
    private ActionBar mActionBar;

    /**
     * Label of the last menu item opened through menuClicked, or of the parking item when a
     * parking link is followed.
     */
    private String currentMenuLabel;
    private TextView mallTitle;
    private ImageView mallLogo;

    private BroadcastReceiver loginAutomaticReceiver;
    private MovablePipLiveShopping movablePipLiveShopping;
    private NoticesViewModel noticesViewModel;
    private Observer<CenterNotices> noticesObserver;
    ContainerMainBinding binding;
    private final ColorStateList colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}, {-android.R.attr.state_checked}, {android.R.attr.state_pressed}, {android.R.attr.state_selected}},
            new int[]{Color.BLACK, Color.BLACK, R.color.westfield_secondary, R.color.westfield_secondary, R.color.westfield_secondary}
    );

    /**
     * Returns null whenever hasTelmeno is false, so the long getter chain only runs after every
     * level has been checked.
     */
    public static String getTelmenoApiKey() {
        return hasTelmeno() ? ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno().getApiKey() : null;
    }

    /**
     * Yields false as soon as any level of the configuration chain is null; otherwise returns the
     * configured debug flag.
     */
    public static boolean hasTelmenoDebug() {
        return ProxyClient.INSTANCE != null &&
                ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno() != null ?
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno().getDebug() : false;
    }


    /**
     * True only when every configuration level exists and the api key is non-empty, so a present
     * but blank key still disables the positioning features.
     */
    public static boolean hasTelmeno() {
        return ProxyClient.INSTANCE != null &&
                ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno() != null ?
                StringUtils.isNotEmpty(ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno().getApiKey()) : false;
    }

    // le smartpark n'est disponible que s'il est activé dans la configuration, si Telmeno est disponible et si l'appareil dispose du Bluetooth
    public static boolean hasSmartpark() {
        // hasTelmeno runs first so the map configuration is known to exist;
        // BluetoothAdapter.getDefaultAdapter returns null on a device without Bluetooth, which
        // keeps smartpark off there.
        return hasTelmeno() && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getActive() && BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * Rebuilds menuItemList from the homepage items, then hands it to menuLoaded, which picks the
     * first screen.
     */
    private void loadHome() {
        ContainerActivity.menuItemList = new ArrayList<>();
        // With no homepage items the list stays empty, and menuLoaded only logs an error without
        // opening any screen.
        if (Utils.isNotEmptyList(ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems())) {
            for (MainMenuItem item : ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems()) {
                // A new object per item means the url rewrite in menuLoaded leaves the homepage's
                // own items untouched, which getOriginalMenuUrl depends on to recover full web
                // addresses.
                MainMenuItem tmpItem = new MainMenuItem(item.getId(), item.getImage(), item.getUrl(), item.getGenericName(), item.getName(), item.getNewFlag(), item.getParentId(), item.getAlternate());
                ContainerActivity.menuItemList.add(tmpItem);
            }
        }
        menuLoaded(ContainerActivity.menuItemList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup order matters: view models and the menu come first, then the layout, toolbar, tab
        // bar, receivers, service binding and the notice and live-shopping observers.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Makes the status bar translucent and transparent so the content and toolbar draw behind
        // it.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Private preferences file that holds the smartpark launch counter and its first-launch
        // marker.
        permission_settings = getSharedPreferences("com.pritalia.permission.SMARTPARK", MODE_PRIVATE);
        // Both view models are scoped to this activity, so they keep their data across
        // configuration changes while it lives.
        noticesViewModel = ViewModelProviders.of(this).get(NoticesViewModel.class);
        LiveShoppingVideoStreamViewModel liveShoppingViewModel = ViewModelProviders.of(this).get(LiveShoppingVideoStreamViewModel.class);
        // On rafraîchit la configuration distante si besoin
        refreshRemoteConfigIfNeeded();

        // Without homepage data no menu is built here and no first screen is routed from onCreate.
        if (ProxyClient.INSTANCE.getAppHomepage() != null) {
            loadHome();
        }

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.container_main, null, false);
        setContentView(binding.getRoot());

        mainLayout = (RelativeLayout) findViewById(R.id.container_mainLayout);
        // Location analytics and the positioning service start only when location is enabled in
        // the data manager and the runtime permission is granted.
        if (mDataManager.hasEnabledLocation() && FeatureNeedHelper.checkLocationPermission(this)) {
            // start l'analytics de localisation
            AnalyticsLocationProvider.getInstance().init(this);
            if (hasTelmeno()) {
                // init des service de Position de Telmeno
                PSController.getInstance(this).setApiKey(getTelmenoApiKey());
                // The api key is set before enable so the positioning service starts with the
                // configured key.
                PSController.getInstance(this).enable();
            }
        }

        // création et configuration de la toolbar
        toolbar = (Toolbar) findViewById(R.id.container_toolbar);
        // A configuration flag switches the toolbar to a full black background.
        if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.FULL_BLACK));
        }

        setSupportActionBar(toolbar);
        // Shows the home/up affordance, title and custom view slot; the custom slot is later
        // filled by the search view.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);

        // déclaration de l'icône de profile
        setProfileIcon(this, toolbar);

        // si le centre n'a pas de programme de fidélité, on supprime l'image de profile et les onglets liés au compte
        if (!Centre.getInstance().hasFid()) {
            // Without a loyalty program the profile icon is removed and the three account-related
            // tabs are deleted from the tab bar menu.
            toolbar.setNavigationIcon(null);
            CustomBottomNavigationView tabBar = (CustomBottomNavigationView) findViewById(R.id.tab_bar);
            tabBar.getMenu().removeItem(R.id.tab_bar_profile);
            tabBar.getMenu().removeItem(R.id.tab_bar_barcode);
            tabBar.getMenu().removeItem(R.id.tab_bar_bookmark);
        }

        // (Tab bar) On récupère la tab bar de la vue
        navigationView = (CustomBottomNavigationView) findViewById(R.id.tab_bar);
        // On initialise la tab bar
        if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
            initTabBar();
        } else
            navigationView.setVisibility(View.GONE);

        mallTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mallLogo = (ImageView) toolbar.findViewById(R.id.toolbar_logo);
        // The built-in title is hidden because the mall name is shown in the custom title view or
        // replaced by a logo through setMallLogo.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (ProxyClient.INSTANCE.getAppHomepage() != null) {
            mallTitle.setText(ProxyClient.INSTANCE.getAppHomepage().getCenter().getName());
        }
        mallTitle.setVisibility(View.VISIBLE);
        // Forces onPrepareOptionsMenu to run again so the action items match the tab-bar setting.
        invalidateOptionsMenu();


        // set the custom actionbar for search
        mActionBar = getSupportActionBar();
        // The search view sits in the action bar's custom slot but stays hidden until
        // showSearchBar makes it visible.
        mActionBar.setCustomView(new CustomSearchView(this));
        mActionBar.getCustomView().setVisibility(View.GONE);
        // Toolbar starts fully opaque and laid out above the content; setToolbarTransparency later
        // updates alpha.
        toolbarState = new ToolbarState();
        toolbarState.alpha = 255;
        toolbarState.isOverlay = false;


        // on enregistre la class à recevoir la localisation
        GeolocationService.getInstance().registerListener(this);

        // réception des données envoyées par le service de géolocalisation
        geolocReceiver = new GeolocBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action ends with the app scheme so broadcasts from another build variant are not
        // received here.
        intentFilter.addAction("com.pritalia.service.GEOLOCATION_SERVICE_DATA." + getString("app_scheme"));
        registerReceiver(geolocReceiver, intentFilter);

        loginAutomaticReceiver = new LoginAutomaticBroadcastReceiver();
        IntentFilter intentFilterReload = new IntentFilter();
        // Receiver for the notification error broadcast that triggers an automatic token refresh.
        intentFilterReload.addAction(getString("app_scheme") + ".service.notification.error");
        registerReceiver(loginAutomaticReceiver, intentFilterReload);

        // Launches started by showHomePageView carry "blockCounter", so internal restarts do not
        // count as app openings.
        if (getIntent() != null && !getIntent().getBooleanExtra("blockCounter", false)) {
            if (permission_settings.contains(FIRST_LAUNCH_SMARTPARK_NOTIF)) {
                int nbSmartparkOpening = permission_settings.getInt("nbSmartparkpOpenings", 0);
                // Pre-increment stores the new value: a stored count of 2 becomes 3.
                permission_settings.edit().putInt("nbSmartparkpOpenings", ++nbSmartparkOpening).apply();
            }
        }

        // on se connecte au service de vérification du login
        Intent i = new Intent(getApplicationContext(), LoginCheckService.class);
        // Only tracks whether the login check service is bound; the binding itself uses the
        // application context.
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mNotificationServiceBound = false;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mNotificationServiceBound = true;
            }
        };
        getApplicationContext().bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);

        // Shows server notices on the current screen unless the data manager reports they were
        // already displayed.
        noticesObserver = notices -> {

            // on ignore les notices déjà affichées
            if (notices != null && !mDataManager.getNoticesAlreadyDisplay(notices)) {
                // The cast assumes the current fragment is a URContainerFragment; when no fragment
                // is shown the notices are dropped.
                URContainerFragment uRContainerFragment = (URContainerFragment) getCurrentFragment();
                if (uRContainerFragment != null) {
                    uRContainerFragment.showNotices(notices);
                }
            }

        };

        noticesViewModel.noticesLiveData.observe(this, noticesObserver);

        // Player options are set once before any stream is played from the picture-in-picture
        // view.
        if (isLiveShoppingEnabled) {
            VideoPlayerProperties.INSTANCE.setLaunchPlayerWithMute(true);
            VideoPlayerProperties.INSTANCE.setFullScreenPlayer(true);
            VideoPlayerProperties.INSTANCE.setEnableOneTouchMute(true);
            VideoPlayerProperties.INSTANCE.setAutoPlayOnComplete(true);
            // Both handlers post to the main looper, so the scheduled show and finish callbacks
            // run on the UI thread.
            handlerForFuturePIP = new Handler(getMainLooper());
            handlerToFinishPIP = new Handler(getMainLooper());
            // A new live list replaces the old one and immediately tries to show the first stream
            // not yet displayed.
            Observer<VideostreamResponse> liveVideoStreamModelObserver = response -> {
                liveStreamModelArray = response.getData();
                checkLiveModelAndDisplayPIP();
            };

            // Upcoming streams are only scheduled when no live stream took the player.
            Observer<VideostreamResponse> upcomingVideoStreamModelObserver = response -> {
                upcomingStreamModelArray = response.getData();
                checkUpcomingModelAndDisplayPIP();
            };

            liveShoppingViewModel.getLiveVideoStreamLiveData().observe(this, liveVideoStreamModelObserver);
            liveShoppingViewModel.getUpcomingVideoStreamLiveData().observe(this, upcomingVideoStreamModelObserver);
            // Requests both stream lists; their results reach the two observers registered just
            // above.
            liveShoppingViewModel.loadLiveAndUpcomingStatusData(1, 10);
        }
        movablePipLiveShopping = binding.movablePipLiveShopping;

    }


    /**
     * Shows a live stream if one is pending; otherwise schedules the first upcoming stream that
     * has not been displayed and starts in the future, to be shown at its start time.
     */
    private void checkUpcomingModelAndDisplayPIP() {

        boolean isPipDisplayed = checkLiveModelAndDisplayPIP();
        if (!isPipDisplayed && upcomingStreamModelArray != null) {
            for (Videostream model : upcomingStreamModelArray) {
                //display only not displayed model and that having start data
                if (!model.isPIPDisplayed() && !TextUtils.isEmpty(model.getStartsAt())) {
                    // Timestamps are parsed as UTC with a literal trailing Z, the same format
                    // convertTimeToDateAndGetDifferenceInMillis uses.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        String ms = model.getStartsAt();
                        Objects.requireNonNull(ms);
                        Date date2 = sdf.parse(ms);
                        // Streams whose start time has already passed are skipped.
                        if (date2 != null && Calendar.getInstance().getTime().getTime() < date2.getTime()) {
                            //check difference
                            long diffInMilliSeconds = convertTimeToDateAndGetDifferenceInMillis(model.getStartsAt());
                            if (diffInMilliSeconds != -1) {
                                videoStreamModel = model;
                                // After the delay runnableForFuturePIP shows videoStreamModel; the
                                // break keeps one upcoming stream scheduled per call.
                                handlerForFuturePIP.postDelayed(runnableForFuturePIP, diffInMilliSeconds);
                                break;
                            }
                        }
                    } catch (Exception ignored) {
                        System.err.println("Error");
                    }

                }
            }
        }
    }

    /**
     * Runs when a stream's finish time is reached: closes its player, which also chains to the
     * next pending stream.
     */
    private void checkTimeForFinishLiveEvent() {
        liveShoppingEventClosed(videoStreamModel);
        handlerToFinishPIP.removeCallbacks(runnableToFinishPIP);
    }

    /**
     * Runs at an upcoming stream's start time and shows it in the picture-in-picture player.
     */
    private void checkRepeatedTimeForUpcomingEvent() {
        displayLiveShoppingPIP(videoStreamModel);
        handlerForFuturePIP.removeCallbacks(runnableForFuturePIP);
    }

    //check video that will go live and does not already displayed
    private boolean checkLiveModelAndDisplayPIP() {
        if (liveStreamModelArray != null && liveStreamModelArray.length > 0) {
            for (Videostream model : liveStreamModelArray) {
                // Streams already shown or closed carry the displayed flag and are never offered
                // again.
                if (!model.isPIPDisplayed()) {
                    displayLiveShoppingPIP(model);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills and shows the movable player and schedules its automatic close at the stream's finish
     * time; the listener closes the player after the user watches, closes or opens details.
     */
    public void displayLiveShoppingPIP(Videostream model) {
        if (isLiveShoppingEnabled) {
            movablePipLiveShopping.manageVisibilityOfPip(true);
            movablePipLiveShopping.setData(model);
            // Sets videoStreamModel to this stream, so the finish runnable closes this one.
            hideLivePIPIfEventFinished(model);
            movablePipLiveShopping.setPipLiveShoppingListener(new MovablePipLiveShopping.PipLiveShoppingInterface() {
                @Override
                public void onPipLiveShoppingClose() {
                    liveShoppingEventClosed(model);
                }

                @Override
                public void onPipLiveShoppingWatchNow(Videostream videostream) {
                    // Request code is a random value from 10 to 1024 inclusive, passed to the
                    // video SDK's play call.
                    Random random = new Random();
                    int requestCode = random.nextInt(1015) + 10;
                    FwSDK.INSTANCE.play(
                            ContainerActivity.this,
                            requestCode,
                            FeedType.PLAYLIST,
                            model.getChannelId(),
                            model.getPlaylistId()
                    );
                    Handler handler = new Handler();
                    // Closing 300 ms later lets the player or details screen start before the
                    // picture-in-picture view is hidden and the next stream is checked.
                    handler.postDelayed(() -> liveShoppingEventClosed(model), 300);
                }

                @Override
                public void onPipLiveShoppingSeeDetails(Videostream videostream) {
                    LiveShoppingDetailsFragment liveShoppingDetailsFragment = new LiveShoppingDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", videostream);
                    liveShoppingDetailsFragment.setArguments(bundle);
                    // Details open as a new screen on the back stack, with the stream passed as a
                    // serializable argument.
                    changeMainFragment(liveShoppingDetailsFragment, true, true);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> liveShoppingEventClosed(model), 300);
                }
            });
        } else {
            movablePipLiveShopping.manageVisibilityOfPip(false);
        }

    }

    /**
     * Hides the player, marks the stream displayed so it is not shown again, cancels its finish
     * timer, then offers the next live stream or schedules an upcoming one.
     */
    private void liveShoppingEventClosed(Videostream model) {
        movablePipLiveShopping.manageVisibilityOfPip(false);
        model.setPIPDisplayed(true);
        // The handler may be null when live shopping is off or after onDestroy, hence the check.
        if (handlerToFinishPIP != null)
            handlerToFinishPIP.removeCallbacks(runnableToFinishPIP);
        boolean isPipDisplayed = checkLiveModelAndDisplayPIP();
        if (!isPipDisplayed) {
            checkUpcomingModelAndDisplayPIP();
        }
    }

    /**
     * A null, unparsable or past finish time gives -1 and no automatic close is scheduled.
     */
    private void hideLivePIPIfEventFinished(Videostream model) {
        long diffInMilliSeconds = convertTimeToDateAndGetDifferenceInMillis(model.getFinishesAt());
        videoStreamModel = model;
        if (diffInMilliSeconds != -1) {
            handlerToFinishPIP.postDelayed(runnableToFinishPIP, diffInMilliSeconds);
        }
    }

    // renvoie le délai en millisecondes jusqu'à la date donnée, ou -1 si elle est passée ou invalide
    private long convertTimeToDateAndGetDifferenceInMillis(String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            if (endDate == null) {
                return -1;
            }
            Date date2 = sdf.parse(endDate);
            if (date2 != null && Calendar.getInstance().getTime().getTime() < date2.getTime()) {
                Calendar now = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                endTime.setTime(date2);
                endTime.set(Calendar.MILLISECOND, 0);
                now.set(Calendar.MILLISECOND, 0);
                return endTime.getTime().getTime() - now.getTime().getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Held in fields so the same Runnable instance is posted and later removed; a new lambda each
     * time could not be cancelled with removeCallbacks.
     */
    private final Runnable runnableToFinishPIP = this::checkTimeForFinishLiveEvent;

    private final Runnable runnableForFuturePIP = this::checkRepeatedTimeForUpcomingEvent;

    /**
     * On each return to the foreground the device id may be sent, then notices are reloaded for
     * the observer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasCustomerPositionRecording() &&
                FeatureNeedHelper.checkLocationPermission(this)) {
            // Sends with the "inside" flag only when the user is currently marked on site.
            sendAndroidIDToServer(getUserSituation().equals("insite"));
        }

        noticesViewModel.loadNotices();

    }

    @Override
    protected void onPause() {
        // Hides the shared loader so it is not left spinning when the user comes back.
        super.onPause();

        ((ProgressBar) findViewById(R.id.loader)).setVisibility(View.GONE);
    }

    private BroadcastReceiver geolocReceiver;

    /**
     * Receivers are unregistered and pending picture-in-picture callbacks removed before the
     * activity goes away.
     */
    @Override
    public void onDestroy() {

        if (geolocReceiver != null) {
            unregisterReceiver(geolocReceiver);
        }

        if (loginAutomaticReceiver != null) {
            unregisterReceiver(loginAutomaticReceiver);
        }

        if (handlerForFuturePIP != null) {
            handlerForFuturePIP.removeCallbacks(runnableForFuturePIP);
        }
        // Nulling the handler also makes liveShoppingEventClosed skip its cancel call afterwards.
        handlerForFuturePIP = null;

        if (handlerToFinishPIP != null) {
            handlerToFinishPIP.removeCallbacks(runnableToFinishPIP);
        }
        handlerToFinishPIP = null;

        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new link delivered to the running activity is opened on top of the current screen with
        // back-stack history.
        super.onNewIntent(intent);

        if (intent != null && intent.getData() != null) {
            goToURL(intent.getData().toString(), true);
        }
    }

    /**
     * Handles the toolbar's up/profile button, search and home actions.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            URFragment currentFragment = getCurrentFragment();
            // With a tab bar the up button behaves like the system back button.
            if ((ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar())) {
                onBackPressed();
            } else if (getCurrentFragment() instanceof VMEContainerFragment) {
                if (((VMEContainerFragment) currentFragment).isNoResult()) {
                    Analytics.getInstance(this).mapBackResult(((VMEContainerFragment) currentFragment).barSearchText());
                }
                showHomePageView();
            } else if (isUserConnected()) {
                URContainerFragment fragment = new AccountFragment();
                // A loyalty version of 2 adds the premium animation flag, unless the account
                // screen is already displayed.
                if (ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")
                        && !(getCurrentFragment() instanceof AccountFragment)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("premium_animation", true);
                    fragment.setArguments(bundle);
                }

                changeMainFragment(fragment, true);
            } else {
                Intent intentActivity = new Intent(this, LoyaltyActivity.class);
                intentActivity.putExtra("prehomeReason", "prehomeLogin");
                intentActivity.putExtra("ORIGIN", "fromDiscover");
                // Request code 128 is handled in onActivityResult after login.
                startActivityForResult(intentActivity, 128);
                overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        } else if (menuItem.getItemId() == R.id.actionbar_search) {
            // if we are on map view hide the map banner and close the bottom sheet result
            if (getCurrentFragment() instanceof VMEContainerFragment)
                ((VMEContainerFragment) getCurrentFragment()).hideAndStopMapBanner();
            this.showSearchView();
        } else if (menuItem.getItemId() == R.id.actionbar_homepage) {
            // if we are on search view send the cancellation event
            if (getCurrentFragment() instanceof SearchFragment)
                ((SearchFragment) getCurrentFragment()).sendCancellationEvent();

            this.showHomePageView();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actionbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With a tab bar both action items are hidden, since the tabs give access to home and
        // search.
        if (Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
            if (menu.findItem(R.id.actionbar_homepage) != null) {
                menu.findItem(R.id.actionbar_homepage).setVisible(false);
            }
            if (menu.findItem(R.id.actionbar_search) != null) {
                menu.findItem(R.id.actionbar_search).setVisible(false);
            }
        } else {
            // Without a tab bar the home action is hidden only on the home page and the map.
            if (menu.findItem(R.id.actionbar_homepage) != null)
                if (getCurrentFragment() instanceof HomePageFragment || getCurrentFragment() instanceof VMEContainerFragment)
                    menu.findItem(R.id.actionbar_homepage).setVisible(false);
                else
                    menu.findItem(R.id.actionbar_homepage).setVisible(true);

            if (menu.findItem(R.id.actionbar_search) != null)
                if (getActionBarSearchingMode() || (getCurrentFragment() != null && !getCurrentFragment().showSearchIcon())) {
                    menu.findItem(R.id.actionbar_search).setVisible(false);
                } else
                    menu.findItem(R.id.actionbar_search).setVisible(true);

        }

        super.onPrepareOptionsMenu(menu);
        return true;
    }

    /**
     * Dispatches returns from launched activities by request code; codes not matched go to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent refIntent) {
        // Keeps the low 16 bits: 66873 (0x10539) becomes 1337 (0x539), so it matches the home-page
        // branch below.
        final int lowerRequestCorde = (requestCode & 0xffff);
        // After a successful premium subscription, opens the account screen.
        if (requestCode == 2306) {
            // press sur subscribe premium
            if (resultCode == RESULT_OK) {
                goToURL(getString("app_scheme") + "://menu?target=account");
            }
        } else if (requestCode == 777) {
            // retour de l'activation de l'acces par empreinte
            if (resultCode == RESULT_OK && refIntent.getBooleanExtra("fingerprintResult", false)) {
                goToURL(getString("app_scheme") + "://menu?target=settings");
            }
        } else if (requestCode == 128 ||
                requestCode == 256 ||
                requestCode == 512) {
            // Authentification fid (par code ou sso)
            setProfileIcon(this, getToolbar());
            // The first match wins: a result link, then a saved bookmark, a barcode redirect, a
            // stored post-login link, then a parking link.
            if (resultCode == RESULT_OK && refIntent.getDataString() != null) {
                // A result coming from the loyalty flow is opened with back-stack history.
                fromLoyalty = refIntent.getBooleanExtra("fromLoyalty", false);
                if (fromLoyalty) {
                    goToURL(refIntent.getDataString(), true);
                } else
                    goToURL(refIntent.getDataString());
            } else if (resultCode == RESULT_OK && refIntent.getBooleanExtra("bookmarkSaved", false) &&
                    StringUtils.isNotEmpty(refIntent.getStringExtra("BOOKMARK_TAB_TYPE"))) {
                // The bookmark banner is shown on the current screen, and the home page also
                // refreshes its last event.
                if (getCurrentFragment() instanceof URContainerFragment)
                    ((URContainerFragment) getCurrentFragment()).showBookmarkedBanner(refIntent.getStringExtra("BOOKMARK_TAB_TYPE"));
                if (getCurrentFragment() instanceof HomePageFragment) {
                    ((HomePageFragment) getCurrentFragment()).displayLastEvent();
                }
            } else if (resultCode == RESULT_OK && refIntent.getBooleanExtra("barcodeRedirection", false)) {
                changeMainFragment(new BarcodeFragment(), true);
            } else if (resultCode == RESULT_OK && UBSharedPreferencesHelper.getAuthRedirectInAppUrl() != null) {
                goToURL(UBSharedPreferencesHelper.getAuthRedirectInAppUrl());
                UBSharedPreferencesHelper.setAuthRedirectInAppUrl(null);
            } else if (resultCode == RESULT_OK && refIntent != null && refIntent.hasExtra("urlIlogs")) {
                IlogsUtils.launchWebview(refIntent.getStringExtra("urlIlogs"), this);
            } else {
                super.onActivityResult(requestCode, resultCode, refIntent);
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            // Authentification fid (par code ou sso)
            goToURL(getString("app_scheme") + "://menu?target=account");
        } else if (lowerRequestCorde == 1337) {
            // Retour depuis le home page menu (static actions)
            ((HomePageFragment) getCurrentFragment()).onActivityResult(lowerRequestCorde, resultCode,
                    refIntent);
        } else {
            super.onActivityResult(requestCode, resultCode, refIntent);
        }
    }

    /**
     * With an empty back stack, back quits from the home page or returns to it from any other root
     * screen; otherwise the current fragment may take over before the stack is popped.
     */
    @Override
    public void onBackPressed() {
        // If we are on the homepage close the app else go on main page
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (getCurrentFragment() instanceof HomePageFragment) {
                super.onBackPressed();
            } else {
                changeMainFragment(new HomePageFragment(), false, false);
            }
        } else {
            URFragment currentFragment = getCurrentFragment();

            // No current fragment means there is nothing to pop.
            if (currentFragment == null) return;
            // depuis l'écran du compte, on revient directement à la home page
            if (currentFragment instanceof AccountFragment) {
                // The account screen returns straight to a fresh home page instead of popping one
                // level.
                showHomePageView(false);
                return;
            }
            // A fragment that returns true from overrideBackPressed has handled back itself.
            if (currentFragment.overrideBackPressed() == false) {
                getSupportFragmentManager().popBackStackImmediate();
                // fragmentStack is popped together with the fragment manager so both histories
                // stay the same length.
                if (fragmentStack.size() > 0) {
                    fragmentStack.pop();
                }
            }
        }
    }

    @Override
    public void hideSoftKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public URFragment getCurrentFragment() {
        return (URFragment) getSupportFragmentManager().findFragmentByTag(CURRENT_FRAG_TAG);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean touch;
        try {
            touch = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LOGGER.e("super.dispatchTouchEvent err : " + e.getMessage());
            touch = false;
        }
        // When blockInteraction is true every touch is reported as consumed.
        return blockInteraction || touch;
    }

    /**
     * Connection state is only whether a user object is stored.
     */
    public static boolean isUserConnected() {
        return user != null;
    }

    public static User getUser_2() {
        return user;
    }

    /**
     * Stores the logged-in user and updates the proxy's customer id; a null user clears it to an
     * empty string.
     */
    public static void setUser(User user) {
        // on garde la liste des favoris de l'utilisateur courant si la nouvelle liste est vide
        if (user != null && (user.getFidBookmarks() == null || user.getFidBookmarks().size() == 0) && getUser_2() != null)
            user.setFidBookmarks(getUser_2().getFidBookmarks());

        ContainerActivity.user = user;
        if (user != null) {
            ProxyClient.INSTANCE.setCustomerId(user.getCustomerId());

            // Push registration runs only when the configuration has a Marketing Cloud section.
            if (ProxyClient.INSTANCE.getAppConfiguration().getSalesforce() != null) {
                // gestion notification salesforce
                MarketingCloudSdk.requestSdk(sdk -> {
                    LOGGER.i(String.format("Begin registration salesforce with customerId : %s", user.getCustomerId()));
                    RegistrationManager registrationManager = sdk.getRegistrationManager();
                    if (registrationManager != null) {
                        final String lang = Utils.convertLangToSFLang(UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
                        // Contact key is the customer id alone when the PROD build type's text is
                        // "release", otherwise it is prefixed with "DEV".
                        String dev = Const.BuildType.PROD.toString().equals("release") ? "" : "DEV";
                        registrationManager
                                .edit().setContactKey(dev + user.getCustomerId()).setAttribute("Preferred_Language", lang)
                                .commit();
                    }
                });
            }
        } else {
            ProxyClient.INSTANCE.setCustomerId("");
        }

    }

    public TextView getMallTitle() {
        return mallTitle;
    }

    public void setMallTitle(CharSequence title) {
        mallTitle.setText(title);
    }

    /**
     * Shows either the logo or the text title, never both; a null logo brings back the title.
     */
    public void setMallLogo(String logo) {
        if (logo != null) {
            ImageUtils.loadImageIntoView(this, mallLogo, logo);
            mallLogo.setVisibility(View.VISIBLE);
            mallTitle.setVisibility(View.GONE);
        } else {
            mallLogo.setVisibility(View.GONE);
            mallTitle.setVisibility(View.VISIBLE);
        }

    }

    public static int getCurrentTabItem() {
        return currentTabItem;
    }

    public static void setCurrentTabItem(int currentTabItem) {
        ContainerActivity.currentTabItem = currentTabItem;
    }

    public static String getUserSituation() {
        return userSituation;
    }

    @Override
    public void onChangeMainFragment(boolean backStack) {

    }


    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(final TNAOFIXSTATUS status) {

    }

    /**
     * Rewrites each item's url to just its target value, then routes to the first screen; an empty
     * or null list only logs an error.
     */
    public void menuLoaded(List<MainMenuItem> menu) {
        if (Utils.isNotEmptyList(menu)) {
            LOGGER.d("menu recu : " + menu.size() + " mItems");
            for (MainMenuItem item : menu) {
                // on garde uniquement la cible de l'url ; sans cible, l'item est traité comme une webview
                Pattern p = Pattern.compile("^.*target=([^&]*)&?.*$");
                Matcher m;
                String value = "webview";
                if (item.getUrl() != null && (m = p.matcher(item.getUrl())).matches()) {
                    value = m.group(1);
                }
                item.setUrl(value);
            }

            updateMenu(menu);
        } else {
            LOGGER.e("error de récupération de menu !");
        }

    }

    /**
     * Sends the device id at most once per calendar day for each flag, using "insideAIDSentAt" or
     * "AIDSentAt" as the timestamp key.
     */
    public void sendAndroidIDToServer(boolean inside) {
        String key = inside ? "insideAIDSentAt" : "AIDSentAt";
        SharedPreferences sharedPreferences = getSharedPreferences("positionPreferences", MODE_PRIVATE);
        // l'identifiant n'est envoyé qu'une fois par jour
        if (!(sharedPreferences.contains(key) && DateUtils.isToday(sharedPreferences.getLong(key, 0L)))) {
            String deviceId = WebserviceUrlBuilder.getDeviceId();
            mServiceProxy.sendAID(inside);
            LOGGER.d("AID sent : " + deviceId + " with param inside = " + inside);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Records the send time only after sendAID is called, so a failed call still counts
            // for the day.
            editor.putLong(key, System.currentTimeMillis());
            editor.apply();
        }
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        ContainerActivity.token = token;
    }

    /**
     * Picks the first screen from the launching intent, in order: push message link, smartpark
     * notification, "_od" link, intent data; otherwise opens the home page and runs the rating
     * prompt.
     */
    private void updateMenu(List<MainMenuItem> menuItems) {

        // Registers the menu items with MenuUtils so "menu" links can later resolve their targets
        // through getMapMenuItem.
        MenuUtils.setMapMenuItem(menuItems);

        Intent currentIntent = getIntent();
        NotificationMessage salesforceMessage = NotificationManager.extractMessage(getIntent());
        boolean menuHandled = false;
        if (salesforceMessage != null && StringUtils.isNotEmpty(salesforceMessage.url())) {
            goToURL(salesforceMessage.url());
            menuHandled = true;
        } else if (currentIntent != null) {
            // A notification extra opens the map in smartpark mode only when smartpark is active
            // in the configuration.
            if (currentIntent.hasExtra("openFromNotification") && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getActive()) {
                VMEContainerFragment vmeContainerFragment = new VMEContainerFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("openFromNotification", true);
                bundle.putBoolean("fromSmartPark", true);
                vmeContainerFragment.setArguments(bundle);
                changeMainFragment(vmeContainerFragment, false, false);
                menuHandled = true;
            } else if (currentIntent.hasExtra("_od")) {
                // On passe par la pour ouvrir les url dans l'app directement depuis une notification
                if (isUserConnected() && StringUtils.isNotEmpty(getUser_2().getCustomerId())) {
                    Analytics.getInstance(this).fromPushSalesforce(getUser_2().getCustomerId());
                } else {
                    String deviceId = WebserviceUrlBuilder.getDeviceId();
                    Analytics.getInstance(this).fromPushSalesforce(deviceId);
                }

                goToURL(currentIntent.getStringExtra("_od"));
                menuHandled = true;
            } else if (currentIntent.getData() != null) {
                goToURL(currentIntent.getData().toString());
                menuHandled = true;
            }
        }

        // si aucun menu n'a été predefini, on va chercher celui par defaut (homePage)
        if (!menuHandled) {
            changeMainFragment(new HomePageFragment(), false);

            // On demande a l'utilisateur de Noter l'app
            if (currentIntent != null && !currentIntent.getBooleanExtra("blockCounter", false)) {
                if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasRatings()) {
                    RateThisApp.onCreate(this);
                    // Thresholds of 60 days since install and 3 launches are handed to the rating
                    // library's own check.
                    RateThisApp.Config config = new RateThisApp.Config(60, 3);
                    // Build-variant suffixes are stripped so the store link points to the released
                    // package.
                    final String bundleId = getPackageName().replace(".debug", "").replace(".recette", "").replace(".PO", "");
                    config.setUrl("http://play.google.com/store/apps/details?id=" + bundleId);
                    config.setTitle(R.string.rating_title);
                    config.setMessage(R.string.rating_message);
                    config.setYesButtonText(R.string.rating_yes);
                    config.setNoButtonText(R.string.rating_no);
                    config.setCancelButtonText(R.string.rating_later);
                    RateThisApp.init(config);

                    // First run stores 58605 and resets the counter; when the stored value differs
                    // from 58605 and rating is not done, the counter grows and reaching 4 shows
                    // the dialog and resets it to 0; otherwise the library decides.
                    if (mDataManager.getRatingFirstRun()) {
                        mDataManager.setAppVersion(58605);
                        mDataManager.setRatingCounter(0);
                    } else if (58605 != mDataManager.getAppVersion() && !mDataManager.getRatingDone()) {
                        mDataManager.setAppVersion(58605);
                        mDataManager.setRatingCounter(mDataManager.getRatingCounter() + 1);

                        if (mDataManager.getRatingCounter() >= 4) {
                            RateThisApp.showRateDialog(this);
                            mDataManager.setRatingCounter(0);
                        }
                    } else {
                        RateThisApp.showRateDialogIfNeeded(this);
                    }
                    // Yes stores 58605, No sets the rating as done so the counter branch stops,
                    // and Cancel changes nothing.
                    RateThisApp.setCallback(new RateThisApp.Callback() {
                        @Override
                        public void onYesClicked() {
                            // on stock la version de l'app quand l'utilisateur a cliqué sur "j'adore"
                            mDataManager.setAppVersion(58605);
                        }

                        @Override
                        public void onNoClicked() {
                            // on stock si l'utilisateur a cliqué sur NE JAMAIS DEMANDER
                            mDataManager.setRatingDone(true);
                        }

                        @Override
                        public void onCancelClicked() {
                            // aucun traitement : la demande sera refaite plus tard
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns true after opening the account screen for a connected user; otherwise starts login
     * with request code 128 and returns false, which keeps a tab from being selected.
     */
    public boolean goToLoyaltyPage(boolean bookmark, boolean barcode) {
        // redirection vers l'onglet My Account
        if (isUserConnected()) {
            URContainerFragment fragment = new AccountFragment();
            if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")
                    && !(getCurrentFragment() instanceof AccountFragment)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("premium_animation", true);
                fragment.setArguments(bundle);
            }
            changeMainFragment(fragment, true);
            return true;
        } else {
            Intent intentActivity = new Intent(this, LoyaltyActivity.class);
            intentActivity.putExtra("prehomeReason", "prehomeLogin");
            intentActivity.putExtra("ORIGIN", "fromDiscover");
            // A bookmark request takes precedence over a barcode redirect; neither adds no extra.
            if (bookmark)
                intentActivity.putExtra("bookmarkToSave", "");
            else if (barcode) {
                intentActivity.putExtra("barcodeRedirection", true);
            }
            startActivityForResult(intentActivity, 128);
            overridePendingTransition(R.anim.slide_up, R.anim.hold);

            return false;
        }
    }

    /**
     * Starts the loyalty activity without waiting for a result, so onActivityResult is not
     * reached.
     */
    private void startLoyaltyActivity(String reason) {
        Intent intent = new Intent(this, LoyaltyActivity.class);
        intent.putExtra("prehomeReason", reason);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    /**
     * Same as startLoyaltyActivity but marks the origin as the loyalty page.
     */
    private void startLoyaltyActivityWithTC(String reason) {
        Intent intent = new Intent(this, LoyaltyActivity.class);
        intent.putExtra("prehomeReason", reason);
        intent.putExtra("ORIGIN", "fromLoyaltyPage");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    /**
     * The link stored here is replayed and cleared by the request-code-128 branch of
     * onActivityResult once login succeeds.
     */
    public void authenticationProcessWithRedirectUrl(String url) {
        UBSharedPreferencesHelper.setAuthRedirectInAppUrl(url);
        // Redirection vers l'auth
        Intent intentActivity = new Intent(this, LoyaltyActivity.class);
        intentActivity.putExtra("prehomeReason", "prehomeLogin");
        startActivityForResult(intentActivity, 128);
    }

    /**
     * Finds the full url of a menu item in the homepage items by id, skipping internal "menu"
     * links; falls back to the item's rewritten target.
     */
    private String getOriginalMenuUrl(MainMenuItem item) {
        if (ProxyClient.INSTANCE.getAppHomepage() != null && Utils.isNotEmptyList(ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems())) {
            for (MainMenuItem original : ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems()) {
                if (item.getId() != null && item.getId().equals(original.getId()) && original.getUrl() != null
                        && !original.getUrl().contains("://menu?")) {
                    return original.getUrl();
                }
            }
        }
        return item.getUrl();
    }

    /**
     * Maps a menu item's target to a screen and shows it; targets without a screen either redirect
     * to login, open a web page or fall back to home.
     */
    public void menuClicked(MainMenuItem currentItem, boolean addToBackStack, HashMap<String, String> params) {
        // si l'user a cliqué sur la meme page que celle déjà affichée
        if (currentItem.getName().equalsIgnoreCase(getTitle().toString()))
            return;

        currentMenuLabel = currentItem.getName();
        URContainerFragment fragment;
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBoolean("fromMenu", true);

        // The url here is the bare target written by menuLoaded or by MenuUtils, not a full link.
        switch (currentItem.getUrl()) {
            case "homepage":
                fragment = new HomePageFragment();
                // Home page is always shown without back-stack history, whatever the caller asked
                // for.
                addToBackStack = false;
                break;
            case "news":
            case "timeline":
                fragment = new NewsFragment();
                break;
            case "movies":
                fragment = new MovieListFragment();
                break;
            case "map":
            case "meetMe":
                fragment = new VMEContainerFragment();
                // The login-origin flag is passed once and then reset.
                bundle.putBoolean("fromLoyalty", fromLoyalty);
                fromLoyalty = false;
                break;
            case "discover":
                // if the user is already connected redirect to homepage else to DiscoverLoyaltyFragment
                if (isUserConnected()) {
                    fragment = new HomePageFragment();
                    addToBackStack = false;
                } else
                    fragment = new DiscoverLoyaltyFragment();
                break;
            case "loyaltyCard":
                // if the user is already connected redirect to the barcode else to the authentication
                if (isUserConnected())
                    fragment = new BarcodeFragment();
                else {
                    // Not connected: starts login with the barcode redirect and shows no screen
                    // now.
                    goToLoyaltyPage(false, true);
                    return;
                }
                break;
            case "offers":
                fragment = new OffersListFragment();
                break;
            // si la fonctionnalitée IlogArrival est activée
            case "smart_parker_ilogs":
                // on redirige l'utilisateur sur la page IlogsDetailsFragment
                fragment = new IlogsDetailsFragment();
                break;
            case "smartArt":
                fragment = new SmartArtFragment();
                // Smart art opens only when the feature is on; otherwise home is shown and the
                // method returns.
                if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasSmartart())
                    break;
                else {
                    changeMainFragment(new HomePageFragment(), false);
                    return;
                }
            case "stores":
            case "restaurants":
            case "establishment":
                fragment = new StoreListFragment();

                // The list screen gets the target so it knows whether it lists stores, restaurants
                // or establishments.
                bundle.putString(StoreListFragment.TARGET, currentItem.getUrl());

                // A "categoryId" parameter switches to the alphabetical list for that category.
                if (StringUtils.isNotEmpty(params.get("categoryId"))) {
                    fragment = new AlphabeticalListFragment();
                    bundle.putString("CATEGORY_ID", params.get("categoryId"));
                }
                break;
            case "yourCenter":
                bundle.putString("menuParentId", currentItem.getId());
                fragment = new YourMallFragment();
                break;
            case "smartPark":
                // Smartpark off sends the user to the home page instead of the map.
                if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getActive()) {
                    fragment = new VMEContainerFragment();
                    bundle.putBoolean("fromSmartPark", true);
                } else {
                    changeMainFragment(new HomePageFragment(), false);
                    return;
                }
                break;
            case "servicesArea":
            case "clickAndServices":
                fragment = new ServicesSpaceFragment();
                break;
            case "servicesplus":
                // Falls back to home when the configuration has no services-plus link.
                if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getLinks().getServicesPlus() != null)
                    fragment = new ServicesPlusFragment();
                else
                    fragment = new HomePageFragment();
                break;

            case "queues":
                // si le FF queuing est activé
                if (QueueUtils.isQueueServiceEnabled())
                    fragment = new LinePassFragment();
                else
                    fragment = new HomePageFragment();
                break;
            case "instantDeals":
                // On redirige un tab bar item vers les instant deals
                fragment = new InstantDealsListFragment();
                break;
            case "practicalInformation":
                fragment = new CenterInfosFragment();
                break;
            case "services":
                fragment = new ServicesListFragment();
                break;
            case "giftCard":
                fragment = new GiftCardHomeFragment();
                break;
            // Web items open their original full url, recovered by id, with the item name as
            // title.
            case "webview":
                goToURL(getOriginalMenuUrl(currentItem), currentItem.getName());
                return;
            case "haschildren":
                fragment = new YourMallFragment();
                bundle.putString("menuParentId", currentItem.getId());
                break;
            // cas particulier quand l'user a cliqué sur une page par défaut qui n'existe pas
            default:
                return;
        }
        // Every screen chosen in the switch gets the bundle with "fromMenu" set.
        fragment.setArguments(bundle);
        changeMainFragment(fragment, addToBackStack);
    }

    /**
     * The overloads default the title to null, back-stack history to false and the extra bundle to
     * null.
     */
    public void goToURL(String url) {
        goToURL(url, null, false);
    }

    public void goToURL(String url, String title) {
        goToURL(url, title, false);
    }

    public void goToURL(String url, boolean addToBackStack) {
        goToURL(url, null, addToBackStack);
    }

    public void goToURL(String url, boolean addToBackStack, Bundle bundle) {
        goToURL(url, null, addToBackStack, bundle);
    }

    public void goToURL(String url, String title, boolean addToBackStack) {
        goToURL(url, title, addToBackStack, null);
    }

    /**
     * Routes a link: app-scheme links to screens by host ("detail", "menu", "link") and "target",
     * "tel" links to the dialer, "openInApp=1" links to a web view, anything else to an external
     * viewer; unhandled app links fall back to home.
     */
    public void goToURL(String url, String title, boolean addToBackStack, Bundle bundle) {
        // l'url d'origine est conservée pour récupérer le paramètre "url" des webviews
        final String originalUrl = url;
        URI uri = null;
        try {
            // Braces are percent-encoded because URI.create rejects them.
            url = url.trim().replace("{", "%7B").replace("}", "%7D");
            // Everything from the first "&url=" is dropped before parsing, so an embedded address
            // with its own '&' parameters does not pollute the query.
            url = url.split("&url=")[0];
            uri = URI.create(url);

        } catch (Exception e) {
            // On a parse failure uri stays null, urlHandled stays true and no screen changes.
            LOGGER.e("Impossible de parser l'url " + url, e);
        }

        // Stays true unless a branch cannot resolve the link; only then does the home fallback at
        // the end run.
        boolean urlHandled = true;
        if (uri != null && StringUtils.isNotEmpty(uri.toString())) {
            LOGGER.d("url in app : " + uri);
            final String scheme = uri.getScheme();
            final String host = uri.getHost();

            // recupere les params de l'url
            HashMap<String, String> params = new HashMap<>();
            // Query parameters are collected into a map; a repeated name keeps its last value.
            List<NameValuePair> parameters = URLEncodedUtils.parse(uri, "UTF-8");
            for (NameValuePair param : parameters) {
                params.put(param.getName(), param.getValue());
            }

            // A link without a scheme cannot be routed and goes to home.
            if (StringUtils.isEmpty(scheme)) {
                LOGGER.e("url in app non gérée " + url + ". On redirige vers la homepage");
                changeMainFragment(new HomePageFragment(), false);
            } else if (scheme.equals("pritalia") || scheme.equalsIgnoreCase(getString("app_scheme"))) {
                if ("detail".equals(host)) { // page de detail
                    Bundle detailBundle = new Bundle();
                    URContainerFragment fragment = null;

                    // A missing target becomes the empty string so the switch can run on it.
                    String detailTarget = params.get("target") != null ? params.get("target") : "";
                    switch (detailTarget) {
                        case "detailNews":
                        case "timeline":

                            String id = params.get("id");

                            if (StringUtils.isNotEmpty(id)) {
                                fragment = new NewsDetailFragment();
                                detailBundle.putString("NEWS_ID_KEY", id);
                            } else {
                                urlHandled = false;
                            }
                            break;


                        case "yourCenter":
                            String yourMallId = params.get("id");
                            if (StringUtils.isNotEmpty(yourMallId)) {
                                fragment = new YourMallFragment();
                                detailBundle.putString("menuParentId", yourMallId);
                            } else {
                                urlHandled = false;
                            }
                            break;
                        case "offer":

                            String offerId = params.get("id");
                            if (StringUtils.isNotEmpty(offerId)) {
                                // The offers list goes in first without history, so back from the
                                // detail returns to the list.
                                changeMainFragment(new OffersListFragment(), false, false);
                                fragment = new OffersDetailFragment();
                                detailBundle.putString("OFFERS_ID_KEY", offerId);
                            } else {
                                urlHandled = false;
                            }
                            break;

                        case "restaurant":
                            String restaurantId = params.get("id");
                            if (StringUtils.isNotEmpty(restaurantId)) {
                                fragment = new StoreDetailFragment();
                                detailBundle.putString("STORE_ID", restaurantId);
                                // Restaurant details reuse the store detail screen with the
                                // restaurants target.
                                detailBundle.putString(StoreListFragment.TARGET, "restaurants");
                            } else {
                                urlHandled = false;
                            }
                            break;

                        case "store":
                            String storeId = params.get("id");
                            if (StringUtils.isNotEmpty(storeId)) {
                                fragment = new StoreDetailFragment();
                                detailBundle.putString("STORE_ID", storeId);
                            } else {
                                urlHandled = false;
                            }
                            break;

                        case "practicalInformation":
                            String infoItem = params.get("item");
                            if (StringUtils.isNotEmpty(infoItem)) {
                                switch (infoItem) {
                                    case "parking":
                                        if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasParking()) {
                                            // The parking menu label is taken from the item whose
                                            // generic name is "Parking Spaces"; the last match
                                            // wins.
                                            for (MainMenuItem item :
                                                    menuItemList) {
                                                if (item.getGenericName().equals("Parking Spaces"))
                                                    currentMenuLabel = item.getName();
                                            }
                                            fragment = new ParkingFragment();
                                        } else {
                                            urlHandled = false;
                                        }
                                        break;
                                    default:
                                        urlHandled = false;
                                        break;
                                }
                            } else {
                                // Without an "item" parameter the general practical-information
                                // screen opens.
                                fragment = new CenterInfosFragment();
                            }
                            break;

                        case "service":
                            String serviceId = params.get("id");
                            if (StringUtils.isNotEmpty(serviceId)) {
                                fragment = new ServiceDetailsFragment();
                                detailBundle.putString("id", serviceId);
                            } else {
                                urlHandled = false;
                            }
                            break;

                        case "movie":
                            // open here you detail page
                            String movieId = params.get("id");
                            if (StringUtils.isNotEmpty(movieId)) {
                                fragment = new MovieDetailFragment();
                                detailBundle.putString("MOVIE_ID", movieId);
                            } else {
                                urlHandled = false;
                            }
                            break;

                        // Priority is a place id, then a start and destination pair, then a
                        // category; with none of them the link is unhandled.
                        case "map":
                            // open here you detail page
                            String placeId = MapUtils.removeBraces(params.get("id"));
                            String categoryId = MapUtils.removeBraces(params.get("categoryId"));
                            String mapId = MapUtils.removeBraces(params.get("id"));
                            String start = MapUtils.removeBraces(params.get("start"));
                            String destination = MapUtils.removeBraces(params.get("destination"));
                            if (StringUtils.isNotEmpty(placeId)) {
                                fragment = new VMEContainerFragment();
                                detailBundle.putString("MAP_PLACE_KEY", placeId);
                            } else if (StringUtils.isNotEmpty(mapId)) {
                                fragment = new VMEContainerFragment();
                                detailBundle.putString("MAP_PLACE_KEY", mapId);
                            } else if (StringUtils.isNotEmpty(start) && StringUtils.isNotEmpty(destination)) {
                                fragment = new VMEContainerFragment();
                                detailBundle.putString("start", start);
                                detailBundle.putString("destination", destination);
                            } else if (StringUtils.isNotEmpty(categoryId)) {
                                fragment = new VMEContainerFragment();
                                detailBundle.putString("MAP_CATEGORY_KEY", categoryId);
                            } else {
                                urlHandled = false;
                            }
                            break;

                        case "smartArt":
                            // With smart art off the link opens the news list instead of failing.
                            if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasSmartart()) {
                                String smartArtId = params.get("id");
                                if (StringUtils.isNotEmpty(smartArtId)) {
                                    fragment = new SmartArtDetailsFragment();
                                    detailBundle.putString("id", smartArtId);
                                } else {
                                    urlHandled = false;
                                }
                            } else {
                                fragment = new NewsFragment();
                            }

                            break;
                        // Needs the original link: in "...target=webview&url=X&y=1", the web view
                        // gets "X&y=1" intact.
                        case "webview":
                            // cas particulier ou on souhaite récup l'url avec le caractère speciaux "&", avec split on peut palier à ce prob
                            String[] urlParts = originalUrl.split("&url=");
                            String splittedUrl = urlParts.length > 1 ? urlParts[1] : null;
                            if (StringUtils.isNotEmpty(splittedUrl)) {
                                // Title falls back from the given title to the centre name, then
                                // to the app name string.
                                String cacheTitle = StringUtils.isNotEmpty(title) ? title : ProxyClient.INSTANCE.getAppHomepage() != null ? ProxyClient.INSTANCE.getAppHomepage().getCenter().getName()
                                        : getString("pritalia_app_name");
                                URContainerFragment webViewFragment = new WebViewFragment();
                                Bundle webViewBundle = new Bundle();
                                webViewBundle.putString("Title", cacheTitle);
                                webViewBundle.putString("URL", splittedUrl);
                                webViewFragment.setArguments(webViewBundle);
                                changeMainFragment(webViewFragment, addToBackStack);
                                // Returning here skips the generic fragment handling and the home
                                // fallback.
                                return;
                            } else {
                                urlHandled = false;
                            }
                            break;
                        default:
                            break;
                    }

                    // si fragment !=null, on est redirigé sur cette page
                    if (fragment != null) {
                        fragment.setArguments(detailBundle);
                        changeMainFragment(fragment, addToBackStack);
                    } else {
                        urlHandled = false;
                    }
                } else if ("menu".equals(host)) { // page d'une menu
                    if (params.get("target") != null) {
                        String target = params.get("target");

                        if ("connection".equals(target)) {

                            // si l'utilisateur n'est pas connecté, il est redirigé vers la page "connexion"
                            if (!isUserConnected()) {
                                // Login is launched but the home page is still placed underneath
                                // it.
                                startLoyaltyActivity("prehomeLogin");
                            }
                            changeMainFragment(new HomePageFragment(), false, false);
                        } else if ("premiumFunnel".equals(target)) {
                            // redirection vers la page subscription (premium)
                            // si l'user non-connecté, il est redirigée vers la page d'authentification
                            if (!isUserConnected()) {
                                // stockage du redirection dans les Shared preference
                                authenticationProcessWithRedirectUrl(url);
                                // si l'user est déjà premium sans scan, on redirige vers la home
                            } else if (getUser_2().getPremium() != null && getUser_2().isPremium() && !getUser_2().getPremium().isScan()) {
                                changeMainFragment(new HomePageFragment(), false, false);
                            } else {
                                // sinon on affiche la page de souscription premium
                                Intent newIntent = new Intent(this, LoyaltyPremiumActivity.class);
                                newIntent.putExtra("loyalty_premium_source", "edition");
                                newIntent.putExtra("ORIGIN", "Account");
                                newIntent.putExtra("override", true);
                                startActivity(newIntent);
                            }
                        } else if ("inscription".equals(target) && !isUserConnected()) {
                            // on verifie s'il y a le parametre withPartner, si c'est le cas on set le flux avec identification TC
                            String withPartner = params.get("withPartner");
                            // "withPartner=tc" starts registration with the partner origin.
                            if (withPartner != null && withPartner.equals("tc")) {
                                startLoyaltyActivityWithTC("prehomeRegister");
                            } else {
                                startLoyaltyActivity("prehomeRegister");
                            }
                            changeMainFragment(new HomePageFragment(), false, false);
                        } else if ("favorites".equals(target)) {
                            // si l'utilisateur est connecté redirection vers la page favoris
                            if (isUserConnected())
                                changeMainFragment(new BookmarkFragment(), addToBackStack);
                            else
                                // sinon redirection vers la page loyalty
                                authenticationProcessWithRedirectUrl(url.toString());
                        } else if ("premiumFAQ".equals(target)) {
                            // Redirection vers la page premium FAQ
                            if (ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium()) {
                                URFragment faqFragment = new FaqFragment();
                                Bundle faqBundle = new Bundle();
                                faqBundle.putBoolean("fromDiscover", false);
                                faqFragment.setArguments(faqBundle);
                                changeMainFragment(faqFragment, false, false);
                            }
                        } else if ("about".equals(target)) {
                            // Redirection vers la page "Informations légales"
                            changeMainFragment(new AboutSettingsFragment(), false, false);
                            // Redirection vers la page "news"
                        } else if ("news".equals(target)) {
                            changeMainFragment(new NewsFragment(), false, false);
                            // Redirection vers la page "your center"
                        } else if ("yourCenter".equals(target)) {
                            changeMainFragment(new YourMallFragment(), false, false);
                        } else if ("premiumTimeline".equals(target)) {
                            // Redirection vers la page "Historique points fid"
                            if (isUserConnected()) {
                                if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")) {

                                    if (getUser_2().isPremium()) {
                                        changeMainFragment(new HistoryPointFragment(), addToBackStack);
                                    } else {
                                        Bundle discoverBundle = new Bundle();
                                        discoverBundle.putBoolean("Show Discover Buttons", !isUserConnected());
                                        URContainerFragment discoverFragment = new DiscoverPremiumFragment();
                                        discoverFragment.setArguments(discoverBundle);
                                        changeMainFragment(discoverFragment, addToBackStack);
                                    }
                                } else {
                                    // Affichage de la home si loyalty V2 est desactivé
                                    changeMainFragment(new HomePageFragment(), false, false);
                                }
                            } else {
                                // Redirection vers l'authentification uniquement si l'user n'est pas connecté
                                authenticationProcessWithRedirectUrl(url);
                            }
                        } else if ("notifications".equals(target)) {
                            // Opens the screen that asks for the geolocated push feature.
                            Intent featureActivityIntent = new Intent(this, FeatureNeedsActivity.class);
                            featureActivityIntent.putExtra("argument_feature", "feature_geolocated_push");
                            startActivity(featureActivityIntent);
                            // Redirection vers l'item du menu souhaité
                        } else if (MenuUtils.getMapMenuItem(this).get(target) != null) {
                            menuClicked((MainMenuItem) MenuUtils.getMapMenuItem(this).get(target), addToBackStack, params);
                            // static menu items according to the one added in MenuUtils
                        } else if (MenuUtils.getStaticMapMenuItem(this).containsKey(target)) {
                            menuClicked((MainMenuItem) MenuUtils.getStaticMapMenuItem(this).get(target), addToBackStack, params);
                        } else if ("account".equals(target)) {
                            // si l'user est connecté on redirige sur son compte
                            if (isUserConnected()) {
                                URContainerFragment accountFragment = new AccountFragment();
                                if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")) {
                                    Bundle accountBundle = new Bundle();
                                    accountBundle.putBoolean("premium_animation", true);
                                    accountFragment.setArguments(accountBundle);
                                }
                                changeMainFragment(accountFragment, true);
                            } else {
                                // stockage du redirection dans les Shared preference
                                authenticationProcessWithRedirectUrl(url);
                                urlHandled = false;
                            }
                        } else if ("settings".equals(target)) {
                            if (isUserConnected()) {
                                // la page settings n'as pas besoin d'avoir les parametres additionels
                                changeMainFragment(new AccountSettingsFragment(), true);
                            } else {
                                authenticationProcessWithRedirectUrl(url);
                                urlHandled = false;
                            }
                        } else if ("loyaltyPage".equals(target)) {
                            // If loyalty V2 is active then we display a new screen
                            URContainerFragment loyaltyFragment;
                            if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")) {
                                Bundle discoverBundle = new Bundle();
                                discoverBundle.putBoolean("Show Discover Buttons", !isUserConnected());
                                // origine transmise par l'appelant, in-app par défaut
                                boolean deepLinkFromInApp = bundle != null ? bundle.getBoolean("ORIGIN_IN_APP", true) : true;
                                discoverBundle.putBoolean("ORIGIN_IN_APP", deepLinkFromInApp);
                                loyaltyFragment = new DiscoverPremiumFragment();
                                loyaltyFragment.setArguments(discoverBundle);
                            } else if (isUserConnected()) {
                                loyaltyFragment = new MyLoyaltyFragment();
                            } else {
                                loyaltyFragment = new DiscoverLoyaltyFragment();
                            }

                            changeMainFragment(loyaltyFragment, true);
                        } else {
                            urlHandled = false;
                        }
                    } else {
                        urlHandled = false;
                    }
                } else if ("link".equals(host)) {
                    URContainerFragment fragment;
                    Bundle detailBundle;
                    switch (params.get("target") != null ? params.get("target") : "") {
                        case "map":
                            // open here you detail page
                            String mapId = MapUtils.removeBraces(params.get("id"));
                            if (StringUtils.isNotEmpty(mapId)) {
                                detailBundle = new Bundle();
                                fragment = new VMEContainerFragment();
                                detailBundle.putString("MAP_PLACE_KEY", mapId);
                                fragment.setArguments(detailBundle);
                                changeMainFragment(fragment, addToBackStack);
                            } else {
                                urlHandled = false;
                            }
                            break;
                        // With an id the service detail opens, otherwise the full services list.
                        case "services":
                            String serviceId = params.get("id");
                            // effectuer la redirection vers le detail des services si le bloc reçu contient un id
                            if (StringUtils.isNotEmpty(serviceId)) {
                                fragment = new ServiceDetailsFragment();
                                detailBundle = new Bundle();
                                detailBundle.putString("id", serviceId);
                                fragment.setArguments(detailBundle);
                            } else {
                                fragment = new ServicesListFragment();
                            }
                            changeMainFragment(fragment, addToBackStack);
                            break;

                        case "clickAndService":
                            // Services not loaded yet: they are fetched and the same link is
                            // routed again once the load succeeds; a failed load is only logged.
                            if (ContainerActivity.getServicesSpaceServices() == null) {
                                // the services space is not loaded yet (its screen was not opened): load it, then route
                                ServicesSpaceFragment.loadServicesSpace(mDataManager).subscribe(
                                        space -> goToURL(originalUrl, title, addToBackStack, bundle),
                                        error -> LOGGER.e("Services space not loaded: " + error.getMessage()));
                                break;
                            }
                            try {
                                // récupérer l'id transmis en paramètre par l'orchestrateur
                                int id = Integer.valueOf(params.get("id"));

                                // effectuer la recherche du service dans les Maps de Services Spaces
                                ServicesSpaceService servicesSpaceService = ContainerActivity.getServicesSpaceServices().get(id);

                                // si le service ne correspond à rien n'ouvrir aucune action
                                if (servicesSpaceService == null) {
                                    break;
                                }

                                // on cherche le type du service pour chaque action correspondante
                                if (servicesSpaceService.getType() == 0) {
                                    // si le type est place details, ouvrir l'action "place detail" avec les
                                    // informations correspondantes à l'id
                                    fragment = new ServicesSpaceInfoFragment();
                                    Bundle infoBundle = new Bundle();
                                    infoBundle.putSerializable("services", servicesSpaceService);
                                    fragment.setArguments(infoBundle);
                                    changeMainFragment(fragment, addToBackStack);
                                } else if (servicesSpaceService.getType() == 1) {
                                    // si le type est bouton simple, ouvrir l'action bouton simple avec les
                                    // informations correspondant à l'id
                                    fragment = new ServicesSpaceButtonsFragment();
                                    Bundle bundlePlaceDetails = new Bundle();
                                    bundlePlaceDetails.putSerializable("services", servicesSpaceService);
                                    fragment.setArguments(bundlePlaceDetails);
                                    changeMainFragment(fragment, addToBackStack);
                                } else if (servicesSpaceService.getType() == 2) {
                                    // si le type est multi bouton, récupérer les urls des boutons pour ouvrir une
                                    // dialog qui affiche le nombre des boutons disponible
                                    Map<String, String> urls = new HashMap<>();
                                    for (BoutonEspaceService button : servicesSpaceService.getButtons()) {
                                        urls.put(button.getTitle(), button.getUrl());
                                    }

                                    ((URContainerFragment) getCurrentFragment()).showMultiChoicesDialog(title, urls);
                                }
                            } catch (NumberFormatException e) {
                                // cas où l'id n'est pas un entier
                                // ne rien faire puisque l'id n'est pas resolvable
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    urlHandled = false;
                }
            } else if (scheme.equals("tel")) {
                // ACTION_DIAL only fills the dialer with the number; the user still has to place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (StringUtils.isNotEmpty(url) && url.contains("openInApp=1")) {
                // on supprime openInApp parametre qui simule l'ouverture de page en webview
                url = url.replace("&openInApp=1", "").replace("openInApp=1&", "").replace("?openInApp=1", "");
                final String name = ProxyClient.INSTANCE.getAppHomepage() != null ? ProxyClient.INSTANCE.getAppHomepage().getCenter().getName()
                        : getString("pritalia_app_name");
                String cacheTitle = StringUtils.isNotEmpty(title) ? title : name;
                URContainerFragment fragment = new WebViewFragment();
                Bundle webViewBundle = new Bundle();
                webViewBundle.putString("Title", cacheTitle);
                webViewBundle.putString("URL", url);
                fragment.setArguments(webViewBundle);
                changeMainFragment(fragment, addToBackStack);
            } else {
                // Any other scheme is handed to whichever app handles ACTION_VIEW for it.
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }

        // url non gérée : on redirige vers la homePage et on loggue une erreur
        if (!urlHandled) {
            LOGGER.e("url in app non gérée " + url + ". On redirige vers la homepage");
            changeMainFragment(new HomePageFragment(), true);
        }
    }

    /**
     * Forces the keyboard open even when no text field has requested it.
     */
    public void showSoftKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public String getCurrentMenuLabel() {
        return currentMenuLabel;
    }

    public void showHomePageView() {
        showHomePageView(true);
    }

    /**
     * Restarts this activity on top of its task, clearing screens above it; "blockCounter" keeps
     * the restart out of launch and rating counts.
     */
    public void showHomePageView(boolean pushAnim) {

        Intent homePageActivity = new Intent(this, ContainerActivity.class);
        homePageActivity.putExtra("blockCounter", true);
        homePageActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Without the push animation the language is refreshed and both transitions are held.
        if (pushAnim == false) {
            // on demande le rafraîchissement de la langue
            homePageActivity.putExtra("refreshLanguage", true);
        }

        startActivity(homePageActivity);
        if (pushAnim == true) {
            overridePendingTransition(R.anim.push_in_left, R.anim.push_out_right);
        } else {
            overridePendingTransition(R.anim.hold, R.anim.hold);
        }

    }

    /**
     * Forwards the banner to the current screen if one is shown.
     */
    public void showBookmarkedBanner(String originType) {
        URContainerFragment fragmentURclass = (URContainerFragment) getCurrentFragment();
        if (fragmentURclass != null) {
            fragmentURclass.showBookmarkedBanner(originType);
        }
    }

    /**
     * Event-bus delivery on the main thread, so the banner is shown safely from any poster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBookmark(NavEvent.ShowBookmark event) {
        showBookmarkedBanner(event.getBookmarkOriginType());
    }

    /**
     * Opens search on top of an existing screen only; before the first screen is shown it does
     * nothing.
     */
    private void showSearchView() {

        if (getSupportFragmentManager().findFragmentByTag(CURRENT_FRAG_TAG) != null) {
            searchFragment = new SearchFragment();
            changeMainFragment(searchFragment, true, false);
            showSearchBar();
            // Search needs the content below the toolbar, so overlay mode is removed and the
            // toolbar made opaque.
            if (toolbarState.isOverlay) {
                removeToolbarOverlay();
                toolbar.getBackground().setAlpha(255);
            }
        }
    }

    public void showSearchBar() {
        this.mActionBar.getCustomView().setVisibility(View.VISIBLE);
    }

    public void hideNavigationBar() {
        if (navigationView != null) {
            navigationView.setVisibility(View.GONE);
        }
    }

    public void showNavigationBar() {
        if (navigationView != null) {
            navigationView.setVisibility(View.VISIBLE);
        }
    }

    //Set a blurred background for an overlay view
    public void setBlurredBackground(View blurredView) {
        View currentFragmentView = getSupportFragmentManager().findFragmentByTag(CURRENT_FRAG_TAG).getView();

        if (currentFragmentView != null)
            ImageUtils.showOverlayViewWithBlurredBackground(currentFragmentView, blurredView, this);
    }

    public void hideToolbar() {
        findViewById(R.id.toolbar_layout).setVisibility(View.GONE);
    }

    public void restoreToolBar() {
        findViewById(R.id.toolbar_layout).setVisibility(View.VISIBLE);
    }

    //allows to put the toolbar in overlay mode
    public void setToolbarOverlay() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (findViewById(R.id.container_content) != null)
            findViewById(R.id.container_content).setLayoutParams(params);
    }

    //reset the layout in normal mode
    public void removeToolbarOverlay() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.toolbar_layout);
        if (findViewById(R.id.container_content) != null)
            findViewById(R.id.container_content).setLayoutParams(params);
    }

    //set the toolbar transparency to handle the smart appearance of the toolbar in HomePage
    public void setToolbarTransparency(int alpha) {
        if (toolbar != null) {
            findViewById(R.id.toolbar_layout).getBackground().setAlpha(alpha);
            toolbar.getBackground().setAlpha(alpha);
            toolbar.setTitleTextColor(Color.argb(alpha, 255, 255, 255));
            toolbarState.alpha = alpha;
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public static ServicesSpace getServicesSpace() {
        return servicesSpace;
    }

    public static void setServicesSpace(ServicesSpace servicesSpace) {
        ContainerActivity.servicesSpace = servicesSpace;
    }

    public static Map<Integer, ServicesSpaceService> getServicesSpaceServices() {
        return servicesSpaceServices;
    }

    public static void setServicesSpaceServices(Map<Integer, ServicesSpaceService> servicesSpaceServices) {
        ContainerActivity.servicesSpaceServices = servicesSpaceServices;
    }

    public ToolbarState getToolbarState() {
        return toolbarState;
    }

    /**
     * Current alpha and overlay mode of the toolbar, read by other screens through
     * getToolbarState.
     */
    public class ToolbarState {
        public int alpha;
        public boolean isOverlay;
    }

    public void setProfileIcon(Context context, Toolbar toolbar) {
        setProfileIcon(context, toolbar, false);
    }

    /**
     * With a tab bar the profile tab shows the user's initials, or a placeholder icon when logged
     * out; without one the toolbar navigation icon does. Skipped entirely when there is no loyalty
     * program.
     */
    public void setProfileIcon(Context context, Toolbar toolbar, boolean withProminentColor) {
        if (Centre.getInstance() == null || !Centre.getInstance().hasFid()) {
            return;
        }

        if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
            if (toolbar != null) {
                toolbar.setNavigationIcon(null);
            }

            // The tab bar is fetched again because this method also runs before initTabBar and
            // from login results.
            navigationView = (CustomBottomNavigationView) findViewById(R.id.tab_bar);
            if (navigationView != null) {
                MenuItem profileItem = navigationView.getMenu().findItem(R.id.tab_bar_profile);
                int color;

                if (isUserConnected()) {
                    if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                        color = getResources().getColor(R.color.westfield_secondary);
                    } else {
                        color = getResources().getColor(R.color.pritalia_secondary);
                    }

                    // The brand colour is used only while the profile tab is being selected;
                    // otherwise the initials are drawn in translucent black.
                    if (!withProminentColor)
                        color = getResources().getColor(R.color.BLACK_TRANSLUCENT);

                    // Selected state gets a 6 px border and bold text; the normal state 4 px and
                    // the default font.
                    int strokeWidth = withProminentColor ? 6 : 4;
                    Typeface typeface = withProminentColor ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
                    // Initials come from the first letter of the first and last names,
                    // capitalised: first name starting with 'a' and last name with 'b' gives "AB".
                    String shortName = StringUtils.capitalizeString(String.valueOf(getUser_2().getFirstName().charAt(0))) + StringUtils.capitalizeString(String.valueOf(getUser_2().getLastName().charAt(0)));
                    profileItem.setIcon(TextDrawable.builder().beginConfig().
                            textColor(color).
                            withBorder(strokeWidth, color).
                            fontSize(ScreenUtils.dpToPx(context, 9)).
                            useFont(typeface).
                            width(ScreenUtils.dpToPx(context, 25)).
                            height(ScreenUtils.dpToPx(context, 25)).
                            endConfig().
                            buildRound(shortName, 0));
                } else {
                    profileItem.setIcon(R.drawable.ic_profile_temp);
                }
            }
        } else {
            if (isUserConnected()) {
                String shortName = StringUtils.capitalizeString(String.valueOf(getUser_2().getFirstName().charAt(0))) + StringUtils.capitalizeString(String.valueOf(getUser_2().getLastName().charAt(0)));
                toolbar.setNavigationIcon(TextDrawable.builder().beginConfig().
                        withBorder(5, Color.WHITE).
                        fontSize(ScreenUtils.dpToPx(context, 9)).
                        width(ScreenUtils.dpToPx(context, 25)).
                        height(ScreenUtils.dpToPx(context, 25)).
                        endConfig().
                        buildRound(shortName, 0));
            } else {
                toolbar.setNavigationIcon(R.drawable.ico_profile);
            }
        }
    }

    /**
     * Shows the tab bar with icons in their own colours and routes each tab to its screen.
     */
    private void initTabBar() {
        navigationView.setVisibility(View.VISIBLE);

        navigationView.setItemIconTintList(null);
        if (!ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            navigationView.setItemIconTintList(null);
        }

        // On ajoute le listener au clic sur un item de la tab bar
        navigationView.setOnNavigationItemSelectedListener(item -> {
            // The profile icon is redrawn in selected style only when the profile tab is the one
            // chosen.
            setProfileIcon(this, null, item.getItemId() == R.id.tab_bar_profile);

            // The update flag is read and then cleared; while it was set a selection only
            // highlights the tab and opens no screen.
            boolean updateIcon = navigationView.isUpdateIcon();
            navigationView.setUpdateIcon(false);

            switch (item.getItemId()) {
                case R.id.tab_bar_barcode:
                    // Re-selecting the screen already shown does nothing but keeps the tab
                    // selected.
                    if (!(getCurrentFragment() instanceof BarcodeFragment) && updateIcon == false) {
                        Analytics.getInstance(ContainerActivity.this).clickOnTabBar("barcode");
                        if (!isUserConnected()) {
                            // For a disconnected user the login starts and false leaves the tab
                            // unselected.
                            return goToLoyaltyPage(false, true);
                        } else {
                            changeMainFragment(new BarcodeFragment(), true);
                        }
                    }

                    return true;
                case R.id.tab_bar_bookmark:
                    // Si on est sur le tab bar des fav alors tt va bien
                    if (!(getCurrentFragment() instanceof BookmarkFragment) && updateIcon == false) {
                        Analytics.getInstance(ContainerActivity.this).clickOnTabBar("bookmarks");
                        if (!isUserConnected()) {
                            return goToLoyaltyPage(true, false);
                        } else {
                            changeMainFragment(new BookmarkFragment(), true);
                        }
                    }

                    return true;
                case R.id.tab_bar_home:
                    // On redirige vers le tab bar Home (scrollfromTop si on y est)
                    if (getCurrentFragment() instanceof HomePageFragment && item.isChecked()) {
                        Analytics.getInstance(ContainerActivity.this).clickOnTabBar("homepage");
                        ((HomePageFragment) getCurrentFragment()).scrollToTop();
                    } else if (updateIcon == false) {
                        Analytics.getInstance(ContainerActivity.this).clickOnTabBar("homepage");
                        HomePageFragment homePageFragment = new HomePageFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("refreshLanguage", false);
                        homePageFragment.setArguments(bundle);
                        changeMainFragment(homePageFragment, true);
                    }

                    return true;
                case R.id.tab_bar_profile:
                    if (!(getCurrentFragment() instanceof AccountFragment) && updateIcon == false) {
                        Analytics.getInstance(ContainerActivity.this).clickOnTabBar("profile");
                        if (!isUserConnected()) {
                            return goToLoyaltyPage(false, false);
                        } else {
                            changeMainFragment(new AccountFragment(), true);
                        }
                    }
                    return true;
                case R.id.tab_bar_search:
                    if (!(getCurrentFragment() instanceof SearchFragment) && updateIcon == false) {
                        Analytics.getInstance(ContainerActivity.this).clickOnTabBar("search");
                        this.showSearchView();
                    }

                    return true;
            }

            // Any other menu item id is left unselected.
            return false;
        });
    }


    /**
     * Order matters: a message containing an enter alert is "insite" even if it also contains an
     * exit alert; anything else is "unknown".
     */
    @Override
    public void onAlertChanged(String alert) {
        LOGGER.i("alert changed : " + alert);
        if (alert.contains(NaoServiceProvider.Alert.ENTER_SITE.name()) || alert.contains(NaoServiceProvider.Alert.ENTER_PARK.name())) {
            userSituation = "insite";
        } else if (alert.contains(NaoServiceProvider.Alert.EXIT_SITE.name())) {
            userSituation = "outside";
        } else {
            userSituation = "unknown";
        }
    }

    /**
     * Starts login with the bookmark to save; the result returns through request code 128 in
     * onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goAuthForBookmarkWithResult(NavEvent.GoAuthForBookmarkWithResult event) {
        Intent intentActivity = new Intent(this, LoyaltyActivity.class);
        intentActivity.putExtra("prehomeReason", event.getPrehomeReason());
        intentActivity.putExtra("ORIGIN", event.getOrigin());
        intentActivity.putExtra("bookmarkToSave", event.getBookmarkJsonStr());
        startActivityForResult(intentActivity, 128);
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    /**
     * Any geolocation broadcast marks the user on site first; a following alert can then change
     * that status.
     */
    private class GeolocBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            userSituation = "insite";

            if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasCustomerPositionRecording()) {
                // With position recording enabled the inside device id is sent, at most once per
                // day.
                sendAndroidIDToServer(true);
            }
            // A location extra takes precedence; the alert is read only when no location is
            // present.
            if (intent.hasExtra("location")) {
                Location location = intent.getParcelableExtra("location");
                onLocationChanged(location);
            } else if (intent.hasExtra("alert")) {
                String alert = intent.getStringExtra("alert");
                onAlertChanged(alert);
            }
        }
    }

    /**
     * BroadcastReceiver
     */
    private class LoginAutomaticBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // si le user est connecté, on rafraîchit son token automatiquement
            if (ContainerActivity.user != null) {
                UserAuthentication authentication = new UserAuthentication();
                authentication.setRefresh(true);
                // The stored refresh token is sent with the refresh flag instead of credentials.
                authentication.setToken(UBSharedPreferencesHelper.getCognitoRefreshToken());
                mDataManager.customerLogin(authentication).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LOGGER.e("GetProfile error : " + e);
                    }

                    @Override
                    public void onNext(OrchestratorResponse<CognitoAuthentication> reponse) {

                        // Both 200 and 202 count as success; any other status is logged and the
                        // current user is kept.
                        if (reponse.getStatus() == 200 || reponse.getStatus() == 202) {
                            final User fUser = reponse.getResponse().getCustomer();
                            // The returned customer replaces the stored user and the new access
                            // token is saved.
                            ContainerActivity.setUser(fUser);
                            ContainerActivity.setToken(reponse.getResponse().getTokens().getAccessToken());
                            // log de connection du compte utilisateur (sur le serveur de l'api)
                            mServiceProxy.sendLogs(231, "Successful token (automatic)", fUser.getCustomerId(), fUser.getEmail());

                            // récupération des informations premium de l'utilisateur
                            if (fUser.isPremium()) {
                                mDataManager.getLPEInfoUser(getUser_2().getCustomerId()).subscribe(new Subscriber<LPEResponse<LPECustomerResponse>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }

                                    @Override
                                    public void onNext(LPEResponse<LPECustomerResponse> response) {
                                        LPECustomerResponse result = response.getResult();
                                        ContainerActivity.getUser_2().setLpeCustomer(result);
                                    }
                                });
                            }

                        } else {
                            LOGGER.e("GetProfile Success - Bad status code : " + reponse.getStatus());
                        }

                    }
                });
            }
        }
    }
}
