/*
 * Shows one store or restaurant: its details, offers, news, related retailers and, where the store
 * has a queue location, a waitlist and booking panel. Data flows from RetailerDetailViewModel
 * LiveData into observers registered in onCreate, and retailerObserver hands each detail to
 * loadStore and, when a queue id is present, to loadQueue. loadQueue fetches the location status
 * and then calls getRemoteVisit, which passes the customer's first visit to loadCurrentVisit.
 * Joining the waitlist, booking a slot and cancelling each post a visit through mDataManager, and
 * their results go back through loadCurrentVisit or reset the panel. The view model and observers
 * are created in onCreate, and afterSetContentView then uses the view model to start the first
 * load.
 */
package com.pritalia.ui.fragment.stores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentStoreDetailBinding;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.queue.AvailableBooking;
import com.pritalia.datas.bean.queue.LocationDetail;
import com.pritalia.datas.bean.queue.QueueStateEnum;
import com.pritalia.datas.bean.queue.VisitRequestBody;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.helper.FeatureNeedHelper;
import com.pritalia.helper.Logger;
import com.pritalia.helper.QueueUtils;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.adapter.AvailableServiceAdapter;
import com.pritalia.ui.adapter.HomepageNewsAdapter;
import com.pritalia.ui.adapter.OfferAdapter;
import com.pritalia.ui.adapter.RelatedStoreAdapter;
import com.pritalia.ui.common.State;
import com.pritalia.ui.component.OptionFooterView;
import com.pritalia.ui.fragment.account.ContactOptionsFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.news.NewsFragment;
import com.pritalia.ui.fragment.offers.OffersListFragment;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.MapUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.RetailerDetailViewModel;
import com.pritalia.ui.widget.QueueOtherSchedulesTodayDialog;
import com.pritalia.ui.widget.QueuePartySizeDialog;
import com.pritalia.ui.widget.UnScrollableTextView;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterNews;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterRelatedRetailer;
import com.prinedor.proxyclient.model.remote.CenterRetailerDetail;
import com.prinedor.proxyclient.model.remote.RetailerCategory;
import com.prinedor.proxyclient.model.remote.Visit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

/**
 * Uses members it does not declare, such as getMainLayout, mDataManager, mServiceProxy,
 * showLoader, removeLoader and the string-key getString lookups, so they come from
 * URContainerFragment or its parents.
 */
public class StoreDetailFragment extends URContainerFragment {
    private static final Logger LOGGER = Logger.getLogger(StoreDetailFragment.class);

    @BindView(R.id.store_bookmark)
    ImageView bookmark;
    /**
     * Data-binding handle on the same root view that ButterKnife binds; it is only used to set the
     * statusStore value behind the new or coming-soon banner.
     */
    FragmentStoreDetailBinding fragmentStoreDetailBinding;

    @BindView(R.id.fragment_store_detail_available_service_label)
    TextView labelAvailableService;

    @BindView(R.id.fragment_store_detail_logo_image_view)
    ImageView mLogoImageView;

    @BindView(R.id.fragment_store_detail_description_text_view)
    UnScrollableTextView mDescription;

    @BindView(R.id.fragment_store_detail_option_footer_view)
    OptionFooterView mFooter;

    @BindView(R.id.fragment_store_detail_location_layout)
    LinearLayout mLocationLayout;

    @BindView(R.id.fragment_store_detail_location_text_view)
    TextView mLocationTextView;

    @BindView(R.id.fragment_store_detail_website_layout)
    LinearLayout mWebsiteLayout;

    @BindView(R.id.fragment_store_detail_website_text_view)
    TextView mWebsiteTextView;

    @BindView(R.id.fragment_store_detail_schedules_layout)
    LinearLayout mSchedulesLayout;

    @BindView(R.id.fragment_store_detail_schedules_text_view)
    TextView mSchedulesTextView;

    @BindView(R.id.fragment_store_detail_available_service_layout)
    LinearLayout mAvailableServiceLayout;

    @BindView(R.id.fragment_store_detail_available_service_recycler_view)
    RecyclerView mAvailableServiceRecyclerView;

    @BindView(R.id.fragment_store_detail_offer_layout)
    LinearLayout mOfferLayout;

    @BindView(R.id.fragment_store_detail_offer_recycler_view)
    RecyclerView mOfferRecyclerView;

    @BindView(R.id.fragment_store_detail_news_layout)
    LinearLayout mNewsLayout;

    @BindView(R.id.fragment_store_detail_news_recycler_view)
    RecyclerView mNewsRecyclerView;

    @BindView(R.id.fragment_store_detail_related_store_layout)
    LinearLayout mStoresLayout;

    @BindView(R.id.fragment_store_detail_related_store_recycler_view)
    RecyclerView mStoresRecyclerView;

    @BindView(R.id.store_details_visits_number)
    TextView visitsNumber;

    @BindView(R.id.store_details_visits)
    LinearLayout visitsLayout;

    @BindView(R.id.fragment_store_detail_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.fragment_store_detail_empty_offers)
    LinearLayout mEmptyOfferLayout;

    @BindView(R.id.fragment_store_detail_offer_label)
    TextView offerLabel;

    @BindView(R.id.fragment_store_detail_news_label)
    TextView newsLabel;

    @BindView(R.id.fragment_store_detail_related_store_label)
    TextView relatedStoreLabel;

    @BindView(R.id.fragment_store_detail_offer_no_offer)
    TextView noOfferLabel;

    @BindView(R.id.fragment_store_detail_newStore)
    View newStoreBanner;

    @BindView(R.id.fragment_store_detail_queuing_service_container)
    LinearLayout queuingServiceContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_label)
    TextView queuingServiceLabel;

    @BindView(R.id.fragment_store_detail_queuing_service_loading)
    LinearLayout queuingServiceLoader;

    @BindView(R.id.fragment_store_detail_queuing_service_queue_entry_container)
    RelativeLayout queuingServiceQueueButton;

    @BindView(R.id.fragment_store_detail_queuing_service_queue_entry_label)
    TextView queuingServiceQueueButtonText;

    @BindView(R.id.fragment_store_detail_queuing_service_schedule_entry_container)
    RelativeLayout queuingServiceScheduleButton;

    @BindView(R.id.fragment_store_detail_queuing_service_schedule_entry_label)
    TextView queuingServiceScheduleButtonText;

    @BindView(R.id.fragment_store_detail_queuing_service_not_logged)
    LinearLayout queuingServiceNotLoggedContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_not_logged_body)
    TextView queuingServiceNotLoggedDescription;

    @BindView(R.id.fragment_store_detail_queuing_service_not_logged_cta_connection)
    TextView queuingServiceNotLoggedCTA;

    @BindView(R.id.fragment_store_detail_queuing_service_logged)
    LinearLayout queuingServiceLoggedContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_description_next_schedule)
    TextView queuingServiceNextSchedule;

    @BindView(R.id.fragment_store_detail_queuing_service_description_next_schedule_container)
    LinearLayout queuingServiceNextScheduleContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_description_queue_time)
    TextView queuingServiceQueueTime;

    @BindView(R.id.fragment_store_detail_queuing_service_description_queue_time_container)
    LinearLayout queuingServiceQueueTimeContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_active_container)
    LinearLayout queuingServiceActiveContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_active_other_slots)
    TextView queuingServiceActiveOtherSlots;

    @BindView(R.id.fragment_store_detail_queuing_service_active_checkin_description)
    TextView queuingServiceActiveCheckInDescription;

    @BindView(R.id.fragment_store_detail_queuing_service_active_your_entry)
    TextView queuingServiceActiveYourEntry;

    @BindView(R.id.fragment_store_detail_queuing_service_active_timer)
    TextView queuingServiceActiveTimer;

    @BindView(R.id.fragment_store_detail_queuing_service_active_cancel)
    TextView queuingServiceActiveCancel;

    @BindView(R.id.fragment_store_detail_queuing_service_active_your_turn)
    TextView queuingServiceActiveYourTurn;

    @BindView(R.id.btn_show_info_more)
    Button btnShowExpandDescription;

    /**
     * Latest detail pushed by retailerObserver, null until the first load. The queue, bookmark and
     * logging methods read it without a null check, so they are only reached once a detail has
     * been delivered.
     */
    private CenterRetailerDetail store;
    private RetailerDetailViewModel retailerDetailViewModel;

    private OfferAdapter mOfferAdapter;
    private HomepageNewsAdapter mNewsAdapter;
    private RelatedStoreAdapter mRStoresAdapter;
    private AvailableServiceAdapter mAvailableServiceAdapter;
    /**
     * Copy of the STORE_ID argument, kept so swipe-to-refresh and onResume can reload the same
     * store.
     */
    private String storeId;
    /**
     * Taken from the STORE_HIDE_LOCATION argument; it suppresses the directions button and is
     * passed on to the offer and store list screens.
     */
    private boolean hideLocationButton;

    /**
     * Line count of the collapsed description; toggleDescription expands only text longer than
     * this.
     */
    public final int COLLAPSED_MAX_LINES = 4;

    /**
     * Built in loadCurrentVisit for scheduled visits only; queueOtherSlot does nothing while it is
     * null.
     */
    private QueueOtherSchedulesTodayDialog otherSchedulesTodayDialog = null;
    /**
     * Built in loadQueue once the location status arrives; both entry buttons do nothing until
     * then.
     */
    private QueuePartySizeDialog partySizeDialog = null;

    /**
     * Default that loadQueue replaces with the location's max party size before it builds
     * partySizeDialog.
     */
    private int maxPartySize = 100;
    /**
     * Slots from the last location status, shared by the party-size dialog, the other-schedules
     * dialog and the slot picker.
     */
    private List<AvailableBooking> availableBookings = new ArrayList<>();
    /**
     * Created together with the fragment instance, so posted runnables run on that thread's
     * looper; it drives the visit countdown.
     */
    private Handler customHandler = new Handler();
    /**
     * The single pending countdown runnable. It is removed before a new one is posted, after a
     * cancel succeeds and in onDestroyView, so at most one chain ticks at a time.
     */
    private Runnable updateTimer;
    /**
     * Id of the visit shown in the active panel, sent back with the CANCELLED state by
     * queueCancel.
     */
    private String visitId = null;
    /**
     * Whether the current visit is a booking rather than a waitlist entry; it chooses the wording
     * of the cancel dialog.
     */
    private boolean isScheduled = false;
    /**
     * Booking is enabled only when the location reports booking open and at least one slot;
     * onResume reads this flag and queueWaitingEnable to choose which queue container to show.
     */
    private boolean queueBookingEnable = false;
    private boolean queueWaitingEnable = false;
    /**
     * Set by loadCurrentVisit and cleared when the server returns no visit; it stops onResume from
     * showing the entry buttons over an active visit.
     */
    private boolean hasVisit = false;
    /**
     * Either "stores" or "restaurants" from the TARGET argument. It selects tutorials, analytics
     * screens, bookmark type and the restaurant-only services list; any other value matches no
     * switch case.
     */
    private String mTarget = "stores";
    private CenterRelatedRetailer mRelatedStores;
    /**
     * Set only inside loadStore's switch, so both this field and gaType stay null for a target
     * other than the two known values.
     */
    private String bookmarkType;
    private String gaType;
    /**
     * Instance fields, so a tutorial is shown once per fragment instance even if
     * afterSetContentView runs again.
     */
    private boolean tutoShownStore = false;
    private boolean tutoShownResto = false;

    /**
     * Observer fields are assigned in onCreate and registered once with the fragment as lifecycle
     * owner.
     */
    private Observer<CenterRetailerDetail> retailerObserver = null;
    private Observer<List<CenterRelatedRetailer>> relatedObserver = null;
    private Observer<State> stateObserver = null;

    /**
     * One bundle reused for every load; loadStore overwrites its shopId and retailerName keys each
     * time.
     */
    private Bundle gaParams = new Bundle();

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_store_detail;
    }

    @Override
    public String getTitle(Context context) {
        // Falls back to the parent title until the first detail has arrived.
        if (store != null)
            return store.getName();

        return super.getTitle(context);
    }

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        // Every @BindView field is null until this bind runs, so view access elsewhere depends on
        // this method having run first.
        ButterKnife.bind(this, view);
        fragmentStoreDetailBinding = DataBindingUtil.bind(view);

        Bundle args = getArguments();
        String id = null;
        // Refresh reloads both the detail and the related list; retailerObserver or stateObserver
        // stops the spinner when a result or an error comes in.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (storeId != null) {
                retailerDetailViewModel.loadRetailerDetail(storeId);
                retailerDetailViewModel.loadRelatedByRetailer(storeId);
            }
        });

        // Labels come from the string-key lookup, not Android resource ids.
        labelAvailableService.setText(getString("basic.available.services"));
        offerLabel.setText(getString("stores.details.offers"));
        noOfferLabel.setText(getString("home.offers.empty"));
        newsLabel.setText(getString("stores.details.news"));
        relatedStoreLabel.setText(getString("stores.details.stores"));

        // Each adapter casts the host to ContainerActivity, so the fragment must be hosted by that
        // activity.
        mAvailableServiceAdapter = new AvailableServiceAdapter((ContainerActivity) getActivity());
        mAvailableServiceRecyclerView.setHasFixedSize(true);
        mAvailableServiceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAvailableServiceRecyclerView.setAdapter(mAvailableServiceAdapter);

        mOfferAdapter = new OfferAdapter((ContainerActivity) getActivity());
        mOfferAdapter.disableBackgroundColor();
        // With no arguments the offers adapter is not put in map mode.
        mOfferAdapter.setFromMap(args != null && args.getBoolean("STORE_HIDE_LOCATION"));
        mOfferRecyclerView.setHasFixedSize(true);
        mOfferRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOfferRecyclerView.setAdapter(mOfferAdapter);

        mNewsAdapter = new HomepageNewsAdapter((ContainerActivity) getActivity());
        mNewsRecyclerView.setHasFixedSize(true);
        // News and related stores scroll horizontally; services and offers are vertical lists.
        mNewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mNewsRecyclerView.setAdapter(mNewsAdapter);

        if (args != null) {
            mTarget = getArguments().getString(StoreListFragment.TARGET, "stores");
            mOfferAdapter.setTarget(mTarget);
            mNewsAdapter.setTarget(mTarget);
            // The related-store adapter is created only on this arguments path, yet loadStores and
            // onResume use mRStoresAdapter.
            mRStoresAdapter = new RelatedStoreAdapter((ContainerActivity) getActivity(), mTarget);
            mStoresRecyclerView.setHasFixedSize(true);
            mStoresRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mStoresRecyclerView.setAdapter(mRStoresAdapter);

            hideLocationButton = args.getBoolean("STORE_HIDE_LOCATION");

            // id and storeId hold the same argument value; only storeId outlives this method.
            if (args.containsKey("STORE_ID")) {
                id = args.getString("STORE_ID");
                storeId = args.getString("STORE_ID");
            }

            // The loader is shown only when a load is actually started, and it is removed again by
            // retailerObserver or by stateObserver on ERROR.
            if (id != null) {
                showLoader();
                retailerDetailViewModel.loadRetailerDetail(id);
            }
        }

        // A target other than "restaurants" or "stores" shows no tutorial.
        switch (mTarget) {
            case "restaurants":
                if (!tutoShownResto) {
                    tutoShownResto = true;
                    showTutorials("restaurant");
                }
                break;
            case "stores":
                if (!tutoShownStore) {
                    tutoShownStore = true;
                    showTutorials("store");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Scoped to this fragment, so the same view model and its LiveData are returned for the
        // fragment's whole lifetime.
        retailerDetailViewModel = ViewModelProviders.of(this).get(RetailerDetailViewModel.class);

        // A null detail still clears the loader and the spinner but leaves the views as they were.
        // The queue panel is loaded only for stores with a non-empty queue location id.
        retailerObserver = c -> {
            store = c;
            removeLoader();
            swipeRefreshLayout.setRefreshing(false);
            if (store != null) {
                loadStore();
                if (StringUtils.isNotEmpty(store.getWaitWhileId())){
                    loadQueue();
                }

            }
        };

        // Related retailers can arrive both here and from the detail itself in loadStore;
        // whichever comes last fills the list.
        relatedObserver = stores -> loadStores(stores);

        // Only ERROR is acted on; any other state value is ignored here.
        stateObserver = state -> {
            if (State.ERROR.equals(state)) {
                swipeRefreshLayout.setRefreshing(false);
                removeLoader();
                showErrorView();
            }
        };

        // Registered in onCreate rather than per view, and tied to the fragment lifecycle, so each
        // observer is added once and detached when the fragment is destroyed.
        retailerDetailViewModel.retailerDetailLiveData.observe(this, retailerObserver);
        retailerDetailViewModel.relatedRetailerLiveData.observe(this, relatedObserver);
        retailerDetailViewModel.status.observe(this, stateObserver);

        // Offers and news are only requested from loadStore, so these observers fire after a
        // detail has been shown.
        Observer<List<CenterOffer>> offerObserver = this::loadOffers;
        retailerDetailViewModel.offersRetailerLiveData.observe(this, offerObserver);

        Observer<List<CenterNews>> newsObserver = this::loadNews;
        retailerDetailViewModel.newsRetailerLiveData.observe(this, newsObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets the lists redrawn and an empty heart, and the login prompt
        // appears only if some queue mode is open.
        if (!ContainerActivity.isUserConnected()) {
            mOfferAdapter.notifyDataSetChanged();
            mRStoresAdapter.notifyDataSetChanged();
            mNewsAdapter.notifyDataSetChanged();
            bookmark.setImageResource(R.drawable.heart_empty_36px);

            if(queueBookingEnable || queueWaitingEnable){
                queuingServiceNotLoggedContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // A logged-in user triggers a full reload, which runs loadStore and loadQueue again
            // through retailerObserver.
            if (storeId != null) {
                retailerDetailViewModel.loadRelatedByRetailer(storeId);
                retailerDetailViewModel.loadRetailerDetail(storeId);
            }
            queuingServiceNotLoggedContainer.setVisibility(View.GONE);
            // The join and book buttons reappear only when a queue mode is open and no visit is
            // being shown.
            if((queueBookingEnable || queueWaitingEnable) && !hasVisit) {
                queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped before the views go away, so the runnable cannot update views
        // of a destroyed layout.
        if (updateTimer != null) {
            customHandler.removeCallbacks(updateTimer);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code matches the one given to QueueScheduleSlotFragment in
        // scheduleEntryButton. The party size defaults to 1, and any exception, for example from
        // null data, is only printed.
        if (resultCode == Activity.RESULT_OK && requestCode == 42069) {
            try {
                AvailableBooking selectedBooking = (AvailableBooking) data.getSerializableExtra("selectedBooking");
                int partySize = data.getIntExtra("partySize", 1);
                scheduleEntry(selectedBooking, partySize);
            } catch (Exception e) {
                System.err.println(e.getLocalizedMessage());
            }
        }
    }

    private void showQueueLoader() {
        // While an active visit is shown the spinner is not swapped in, so a refresh does not hide
        // the visit panel.
        if (queuingServiceActiveContainer.getVisibility() != View.VISIBLE) {
            queuingServiceLoggedContainer.setVisibility(View.GONE);
            queuingServiceLoader.setVisibility(View.VISIBLE);
        }
    }

    private void hideQueueLoader() {
        // This always re-shows the entry container; loadCurrentVisit hides it again right after
        // when a visit exists.
        queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
        queuingServiceLoader.setVisibility(View.GONE);
    }

    private void loadQueue() {
        // The whole queue panel is skipped when the queue feature is switched off.
        if (!QueueUtils.isQueueServiceEnabled()) {
            return;
        }

        queuingServiceLabel.setText(getString("queue.retailer.detail.entry.title"));
        queuingServiceNotLoggedDescription.setText(getString("queue.retailer.detail.entry.unlogged.body"));
        queuingServiceQueueButtonText.setText(getString("queue.retailer.detail.entry.queue"));
        queuingServiceScheduleButtonText.setText(getString("queue.retailer.detail.entry.schedule"));
        this.queuingServiceActiveOtherSlots.setText(getString("queue.retailer.detail.queued.other.schedules"));
        // ORs in the underline flag so that existing paint flags are kept.
        queuingServiceActiveOtherSlots.setPaintFlags(queuingServiceActiveOtherSlots.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        queuingServiceActiveCheckInDescription.setText(getString("queue.retailer.detail.checkin.description"));
        queuingServiceActiveCancel.setText(getString("label.cancel"));

        try {
            // Success and error both end in getRemoteVisit, so a logged-in user's visit is looked
            // up even when the location status fails.
            mDataManager.getQueueLocation(store.getWaitWhileId()).subscribe(new Subscriber<LocationDetail>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On failure both info rows are hidden and the wait text gets a dash
                    // placeholder.
                    sendLogsQueue("queue_location", QueueUtils.getErrorResponse(e).getMessage());
                    queuingServiceQueueTimeContainer.setVisibility(View.GONE);
                    queuingServiceNextScheduleContainer.setVisibility(View.GONE);
                    queuingServiceQueueTime.setText(Html.fromHtml(getString("queue.retailer.detail.description.wait") + "<strong>" + " - " + "</strong>"));
                    getRemoteVisit();
                }

                @Override
                public void onNext(LocationDetail locationDetail) {
                    availableBookings = locationDetail.getAvailableBookings();
                    // Booking needs the open flag and at least one slot, while the waitlist needs
                    // only its open flag.
                    queueBookingEnable = locationDetail.getQueueStatus().getIsBookingOpen() &&
                            locationDetail.getAvailableBookings() != null &&
                            !locationDetail.getAvailableBookings().isEmpty();
                    queueWaitingEnable = locationDetail.getQueueStatus().getIsWaitlistOpen();

                    queuingServiceScheduleButton.setVisibility(queueBookingEnable ? View.VISIBLE : View.GONE);
                    queuingServiceQueueButton.setVisibility(queueWaitingEnable ? View.VISIBLE : View.GONE);

                    if (queueWaitingEnable) {
                        queuingServiceQueueTimeContainer.setVisibility(View.VISIBLE);
                        // The reported wait is added to now as seconds and formatted; for example
                        // a wait of 900 gives now plus 15 minutes. An empty formatted result shows
                        // the no-estimate text instead.
                        Date date = DateUtils.addSecondToDate(new Date(), locationDetail.getQueueStatus().getWait());
                        String waitString = QueueUtils.getScheduledWaitStringValue(date, getString("movies.hour"), getString("movies.minutes"));
                        if (StringUtils.isEmpty(waitString)) {
                            queuingServiceQueueTime.setText(Html.fromHtml(getString("queue.retailers.estimated.wait") + " <strong>" + getString("queue.retailers.no.estimated.wait") + "</strong>"));
                        } else {
                            queuingServiceQueueTime.setText(Html.fromHtml(getString("queue.retailer.detail.description.wait") + " <strong>" + waitString + "</strong>"));
                        }
                    } else {
                        queuingServiceQueueTimeContainer.setVisibility(View.GONE);
                    }

                    // The next-schedule row appears whenever booking is open, even with no slots,
                    // and then shows the no-slot message.
                    if (locationDetail.getQueueStatus().getIsBookingOpen()) {
                        queuingServiceNextScheduleContainer.setVisibility(View.VISIBLE);

                        if (locationDetail.getAvailableBookings() != null && !locationDetail.getAvailableBookings().isEmpty()) {
                            // The next slot time comes from the slot list and is formatted with
                            // the hour and minute labels.
                            Integer date = QueueUtils.getNextAvailableScheduleTime(locationDetail.getAvailableBookings());
                            String waitString = QueueUtils.getWaitStringValueMinutes(date, getString("movies.hour"), getString("movies.minutes"), true);
                            queuingServiceNextSchedule.setText(Html.fromHtml(getString("queue.retailer.detail.description.schedule") + " <strong>" + waitString + "</strong>"));
                        } else {
                            queuingServiceNextSchedule.setText(getString("queue.schedule.no.available.slot"));
                        }
                    } else {
                        queuingServiceNextScheduleContainer.setVisibility(View.GONE);
                    }

                    // The panel becomes visible only when some mode is open; logged-out users also
                    // see the login prompt.
                    if (queueBookingEnable || queueWaitingEnable) {
                        queuingServiceContainer.setVisibility(View.VISIBLE);
                        if(!ContainerActivity.isUserConnected()) {
                            queuingServiceNotLoggedContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // The dialog is rebuilt on every load with the current max party size and
                    // slots, and it serves both the join and the book buttons.
                    maxPartySize = locationDetail.getQueueStatus().getMaxPartySize();

                    partySizeDialog = new QueuePartySizeDialog(getActivity(), maxPartySize, store.getName(), store.getId(), locationDetail.getAvailableBookings());
                    getRemoteVisit();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the position or countdown line with the your-turn text and the check-in
     * instructions.
     */
    private void yourTurnDisplay() {
        queuingServiceActiveYourEntry.setVisibility(View.GONE);
        queuingServiceActiveCheckInDescription.setVisibility(View.VISIBLE);
        queuingServiceActiveYourTurn.setVisibility(View.VISIBLE);
        queuingServiceActiveTimer.setVisibility(View.GONE);
        queuingServiceActiveYourTurn.setText(getString("queue.retailer.detail.your.turn"));
    }

    /**
     * Any earlier chain is cancelled, then the runnable runs at once and re-posts itself every
     * 10000 ms while the formatter returns text. The first empty result shows the your-turn state
     * and ends the chain.
     */
    private void countDownTimer(Date date) {
        if (updateTimer != null) {
            customHandler.removeCallbacks(updateTimer);
        }

        updateTimer = new Runnable() {
            public void run() {
                String waitString = QueueUtils.getScheduledWaitStringValue(date, getString("movies.hour"), getString("movies.minutes"));
                if (StringUtils.isNotEmpty(waitString)) {
                    // The next tick is posted before the views are updated, so the chain keeps
                    // running each 10 seconds until the formatted string is empty.
                    customHandler.postDelayed(this, 10000);
                    queuingServiceActiveTimer.setVisibility(View.VISIBLE);
                    queuingServiceActiveYourTurn.setVisibility(View.GONE);
                    queuingServiceActiveTimer.setText(waitString);
                } else {
                    yourTurnDisplay();
                }
            }
        };

        customHandler.postDelayed(updateTimer, 0);
    }

    /**
     * Sets the shared visit state, then builds the active panel for either a booking or a waitlist
     * entry.
     */
    private void loadCurrentVisit(VisitResponseBody visitResponseBody) {
        hideQueueLoader();
        hasVisit = true;
        visitId = visitResponseBody.getId();
        isScheduled = visitResponseBody.getScheduled();


        queuingServiceActiveContainer.setVisibility(View.VISIBLE);
        queuingServiceActiveYourEntry.setVisibility(View.VISIBLE);
        queuingServiceLoggedContainer.setVisibility(View.GONE);
        queuingServiceActiveCheckInDescription.setVisibility(View.GONE);
        // A booking shows its slot time and the other-slots link. If check-in is already due it
        // goes straight to your turn, otherwise the live countdown starts.
        if (visitResponseBody.getScheduled()) {
            queuingServiceActiveOtherSlots.setVisibility(View.VISIBLE);

            queuingServiceActiveYourEntry.setText(getString("queue.retailer.detail.queued.your.schedule", QueueUtils.getYourScheduledStringValue(visitResponseBody.getDate())));

            // Built with the visit's party size and the slots from the last location status.
            otherSchedulesTodayDialog = new QueueOtherSchedulesTodayDialog(getActivity(), visitResponseBody.getPartySize(), availableBookings);

            if (QueueUtils.isCheckinNow(visitResponseBody.getDate())) {
                yourTurnDisplay();
            } else {
                countDownTimer(visitResponseBody.getDate());
            }
        } else {
            // A waitlist entry shows its position and never starts a countdown.
            queuingServiceActiveOtherSlots.setVisibility(View.GONE);
            queuingServiceActiveYourEntry.setText(getString("queue.retailer.detail.queued.your.position", visitResponseBody.getPosition()));

            // The null check comes before the unboxed compare; a null position falls into the
            // estimate branch.
            if (visitResponseBody.getPosition() != null && visitResponseBody.getPosition() == 1) {
                yourTurnDisplay();
            } else {
                queuingServiceActiveTimer.setVisibility(View.VISIBLE);
                queuingServiceActiveYourTurn.setVisibility(View.GONE);
                // The estimate is now plus the estimated wait in seconds, formatted once; it is
                // not refreshed until the visit is loaded again.
                Date date = DateUtils.addSecondToDate(new Date(), visitResponseBody.getEstWaitDuration());
                String waitString = QueueUtils.getScheduledWaitStringValue(date, getString("movies.hour"), getString("movies.minutes"));
                queuingServiceActiveTimer.setText(waitString);
            }
        }

    }

    private void getRemoteVisit() {
        if (!QueueUtils.isQueueServiceEnabled()) {
            return;
        }

        // Logged-out users get no lookup and no spinner; only logged-in customers have visits to
        // fetch.
        if (ContainerActivity.isUserConnected()) {
            showQueueLoader();
            mDataManager.getCustomerVisits(ContainerActivity.getUser_2().getCustomerId(), store.getWaitWhileId()).subscribe(new Subscriber<List<VisitResponseBody>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    hideQueueLoader();
                    System.err.println(e.getLocalizedMessage());
                    queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
                    queuingServiceActiveContainer.setVisibility(View.GONE);
                    sendLogsQueue("queue_visits_customer", QueueUtils.getErrorResponse(e).getMessage());
                }

                @Override
                public void onNext(List<VisitResponseBody> visitResponseBodies) {
                    // Only the first returned visit is shown; a null or empty list means no visit
                    // and the entry buttons come back.
                    if (visitResponseBodies != null && visitResponseBodies.size() >= 1) {
                        queuingServiceContainer.setVisibility(View.VISIBLE);
                        loadCurrentVisit(visitResponseBodies.get(0));
                    } else {
                        hasVisit = false;
                        hideQueueLoader();
                        queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
                        queuingServiceActiveContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Called with the party size chosen in partySizeDialog. It posts a WAITING visit and shows the
     * returned visit through loadCurrentVisit, or an error alert on failure.
     */
    private void queueEntry(int partySize) {
        showQueueLoader();
        VisitRequestBody visitRequestBody = new VisitRequestBody();
        visitRequestBody.setPartySize(partySize);
        visitRequestBody.setLocationId(store.getWaitWhileId());
        visitRequestBody.setState(QueueStateEnum.WAITING.getLabel());

        mDataManager.postCustomerVisits(ContainerActivity.getUser_2().getCustomerId(), visitRequestBody).subscribe(new Subscriber<VisitResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                sendLogsQueue("queue_visit_waitlist_error", QueueUtils.getErrorResponse(e).getMessage());
                System.err.println(e.getLocalizedMessage());
                hideQueueLoader();
                new AlertDialog.Builder(getContext())
                        .setMessage(getString("share.error"))
                        .setPositiveButton(getString("label.ok"), (dialog, which) -> {

                        })
                        .show();
            }

            @Override
            public void onNext(VisitResponseBody visitResponseBody) {
                sendLogsQueue("queue_visit_waitlist_success");
                loadCurrentVisit(visitResponseBody);
            }
        });
    }

    /**
     * Called from onActivityResult with the slot and party size picked in
     * QueueScheduleSlotFragment; it posts a BOOKED visit.
     */
    private void scheduleEntry(AvailableBooking availableBooking, int partySize) {
        showQueueLoader();
        try {
            VisitRequestBody visitRequestBody = new VisitRequestBody();
            visitRequestBody.setPartySize(partySize);
            // The pattern gives local time with milliseconds and a numeric zone offset such as
            // +0100.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            visitRequestBody.setDate(simpleDateFormat.format(availableBooking.getDate()));
            visitRequestBody.setLocationId(store.getWaitWhileId());
            visitRequestBody.setState(QueueStateEnum.BOOKED.getLabel());
            // The same fixed duration value is sent with every booking.
            visitRequestBody.setDuration(1800);

            mDataManager.postCustomerVisits(ContainerActivity.getUser_2().getCustomerId(), visitRequestBody).subscribe(new Subscriber<VisitResponseBody>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    sendLogsQueue("queue_visit_booking_error", QueueUtils.getErrorResponse(e).getMessage());
                    System.err.println(e.getLocalizedMessage());
                    hideQueueLoader();
                    new AlertDialog.Builder(getContext())
                            .setMessage(getString("share.error"))
                            .setPositiveButton(getString("label.ok"), (dialog, which) -> {

                            })
                            .show();
                }

                @Override
                public void onNext(VisitResponseBody visitResponseBody) {
                    sendLogsQueue("queue_visit_booking_success");
                    loadCurrentVisit(visitResponseBody);
                }
            });
        } catch (Exception e) {
            hideQueueLoader();
            System.err.println(e.getLocalizedMessage());
        }
    }

    /**
     * Shown when notifications or the push opt-in are missing. Settings opens
     * ContactOptionsFragment, while not now opens a second alert explaining that notifications are
     * required.
     */
    private void checkNotification() {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
            }
        };

        AlertDialog.Builder helpAlert = new AlertDialog.Builder(getContext());
        helpAlert.setTitle(getString("queue.notifications.required.title"))
                .setMessage(getString("queue.notifications.required.description"))
                .setPositiveButton(getString("label.ok"), dialogClickListener);

        // The two-button listener for the first dialog; the help alert it shows on not now was
        // already built above.
        dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    helpAlert.show();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    dialog.dismiss();
                    // change main fragment to setting fragment
                    ContactOptionsFragment contactOptionsFragment = new ContactOptionsFragment();
                    ((URActivity) getActivity()).changeMainFragment(contactOptionsFragment, true);
                    break;
            }
        };

        new AlertDialog.Builder(getContext())
                .setTitle(getString("queue.notifications.enable.title"))
                .setMessage(getString("queue.notifications.enable.description"))
                .setPositiveButton(getString("profile.settings"), dialogClickListener)
                .setNegativeButton(getString("queue.notifications.enable.not.now"), dialogClickListener)
                .show();
    }

    private void loadOffers(List<CenterOffer> offers) {
        // With no offers the empty-state layout is shown in place of the list.
        if (Utils.isNotEmptyList(offers)) {
            mOfferRecyclerView.setVisibility(View.VISIBLE);
            mOfferAdapter.setOffers(offers);
        } else {
            mEmptyOfferLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadNews(List<CenterNews> news) {
        // News and related stores hide their whole section when the list is empty or null.
        if (Utils.isNotEmptyList(news)) {
            mNewsLayout.setVisibility(View.VISIBLE);
            mNewsAdapter.setData(news);
        } else {
            mNewsLayout.setVisibility(View.GONE);
        }
    }

    private void loadStores(List<CenterRelatedRetailer> relatedStores) {
        if (Utils.isNotEmptyList(relatedStores)) {
            mStoresLayout.setVisibility(View.VISIBLE);
            mRStoresAdapter.setData(relatedStores);
        } else {
            mStoresLayout.setVisibility(View.GONE);
        }
    }

    private void loadStore() {
        // Analytics params are filled before the screenView calls below so those events carry
        // them.
        gaParams.putString("shopId", store.getId());
        gaParams.putString("retailerName", store.getRetailerName());
        
        boolean isSelected = false;
        // A store counts as bookmarked only for a connected user whose bookmark list has its id.
        // The result is copied into store.setFavorite so switchBookmark knows whether to add or
        // remove.
        if (ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(store.getId()))
            isSelected = true;
        bookmark.setImageResource(isSelected ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
        store.setFavorite(isSelected);
        
        switch (mTarget) {
            case "restaurants":
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_RESTAURANTS_DETAIL, "restaurants", gaParams, store.getRetailerName());
                bookmarkType = "restaurant";
                gaType = "restaurants";
                break;
            case "stores":
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_STORE_DETAIL, "stores", gaParams, store.getRetailerName());
                bookmarkType = "store";
                gaType = "stores";
                break;
        }

        String title = store.getName();
        // The action bar title changes only while the fragment is visible, with HTML stripped.
        if (isVisible())
            ((ContainerActivity) getActivity()).setActionBarTitle(StringUtils.filterHtml(title));

        String name = store.getName();
        String category = null;
        if (Utils.isNotEmptyList(store.getCategories())) {
            RetailerCategory cat = store.getCategories().get(0);
            category = cat.getName();
        }

        ImageUtils.loadImageIntoView(getActivity(), mLogoImageView, store.getLogo(), 0, R.drawable.menu_ico_boutiques_off);

        // The level is shown as the location line only when it is non-empty.
        if (store.getLevel() != null && store.getLevel().length() > 0) {
            mLocationLayout.setVisibility(View.VISIBLE);
            mLocationTextView.setText(store.getLevel());
        }

        if (store.getSchedules() != null && store.getSchedules().size() > 0) {
            mSchedulesLayout.setVisibility(View.VISIBLE);
            // Schedules are joined with newlines and no trailing break; for example two entries
            // give two lines.
            String schedules = "";
            for (int i = 0; i < store.getSchedules().size(); i++) {
                if (i > 0)
                    schedules += "\n";
                schedules += store.getSchedules().get(i);
            }
            mSchedulesTextView.setText(schedules);
        }

        // A non-null URL shows a fixed website label that opens the URL through ContainerActivity.
        if (store.getUrl() != null) {
            mWebsiteLayout.setVisibility(View.VISIBLE);
            mWebsiteTextView.setText(getString("store.details.website"));
            mWebsiteTextView.setOnClickListener(v -> ((ContainerActivity) getActivity()).goToURL(store.getUrl(), "", true));
        }

        // The services list appears only for restaurants that have a dining source.
        if (store != null && mTarget.equals("restaurants") && store.getDiningSource() != null) {
            mAvailableServiceLayout.setVisibility(View.VISIBLE);
            mAvailableServiceRecyclerView.setVisibility(View.VISIBLE);

            mAvailableServiceAdapter.setDiningSourceRetailer(store.getDiningSource(), store.getServices());
        }

        // The HTML content is trimmed and parsed, and LinkMovementMethod makes its links tappable.
        if (store.getContent() != null) {
            mDescription.setText(Utils.fromHtml(store.getContent().trim()));
            mDescription.setMovementMethod(LinkMovementMethod.getInstance());

            // short descriptions need no expand button
            mDescription.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (mDescription.getLineCount() <= COLLAPSED_MAX_LINES) {
                    toggleDescription();
                }
            });
        }
        mDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // The banner is hidden unless the store is new or coming soon; when both flags are set,
        // coming_soon wins.
        if (!store.getNewStore() && !store.getComingSoonStore()) {
            newStoreBanner.setVisibility(View.GONE);
        } else {
            newStoreBanner.setVisibility(View.VISIBLE);
            if (store.getComingSoonStore()) {
                fragmentStoreDetailBinding.setStatusStore("coming_soon");
            } else if (store.getNewStore()) {
                fragmentStoreDetailBinding.setStatusStore("new");

            } else {
                fragmentStoreDetailBinding.setStatusStore(null);
            }
        }

        // An empty store phone falls back to the app configuration phone. The call button appears
        // only if the device can place calls and some number is left.
        String phone = store.getPhone();
        if (Utils.isStringEmpty(phone)) {
            phone = ProxyClient.INSTANCE.getAppConfiguration().getDetails().getPhone();
        }
        if (Utils.deviceCanTelephone(getActivity()) && StringUtils.isNotEmpty(phone)) {
            mFooter.showPhoneButton();
            mFooter.setPhoneClickInfos(phone, () -> {
                switch (mTarget) {
                    case "restaurants":
                        Analytics.getInstance(getContext()).callUsage("restaurant", store.getRetailerName());
                        break;
                    case "stores":
                        Analytics.getInstance(getContext()).callUsage("store", store.getRetailerName());
                        break;
                }
            });
        }

        // Directions use the first location only, and the button is skipped when
        // hideLocationButton is set.
        if (Utils.isNotEmptyList(store.getLocations()) && !hideLocationButton) {
            Bundle bundle = new Bundle();
            mFooter.showDirectionsButton();
            mFooter.setDirectionClickInfos(store.getLocations().get(0), name, () -> {
                switch (mTarget) {
                    case "restaurants":
                        Analytics.getInstance(getContext()).mapGeoLocation("restaurant", store.getRetailerName());
                        break;
                    case "stores":
                        Analytics.getInstance(getContext()).mapGeoLocation("store", store.getRetailerName());
                        break;
                }
            }, bundle);

        }

        // Offers and news come back through the observers registered in onCreate, while related
        // retailers embedded in the detail are drawn at once.
        retailerDetailViewModel.loadOffersByRetailer(store.getId());
        retailerDetailViewModel.loadNewsByRetailer(store.getId());
        loadStores(store.getRelatedRetailers());

        // Occupancy is shown only when the feature is on and a visit count exists for this store
        // id; tapping it shows the map tutorial and sends a log.
        if (AppInfosUtils.isFeatureActivated("storesOccupations")) {
            Visit storeVisit = MapUtils.findOneStoreVisitsById(getActivity(), store.getId());

            if (storeVisit != null && storeVisit.getCurrentVisits() != null) {
                visitsNumber.setText(storeVisit.getCurrentVisits().toString());
                visitsLayout.setVisibility(View.VISIBLE);
                visitsLayout.setOnClickListener(v -> {
                    showTutorialsByClick("map");
                    mServiceProxy.sendLogs("store_visits_from_details", "Display visits tutorial from details store");
                });
            } else {
                visitsLayout.setVisibility(View.GONE);
            }
        } else {
            visitsLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dashboard_offer_all)
    public void showAllOffers() {
        // The hide-location flag is passed on only when set, so the offers list hides its own
        // location buttons in the same case.
        Analytics.getInstance(getContext()).clickRetailerOffer(mTarget, "all", null);

        OffersListFragment fragment = new OffersListFragment();

        Bundle bundle = new Bundle();
        if (hideLocationButton) {
            bundle.putBoolean("OFFER_HIDE_LOCATION", true);
        }
        fragment.setArguments(bundle);

        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }

    /**
     * The target is narrowed to "restaurants" or "stores" before it is passed to the list.
     */
    @OnClick(R.id.dashboard_related_all)
    public void showAllStores() {
        Analytics.getInstance(getContext()).clickCrossSelling(mTarget, "all", null);

        StoreListFragment fragment = new StoreListFragment();

        Bundle bundle = new Bundle();
        if (mTarget.equals("restaurants")) {
            bundle.putString(StoreListFragment.TARGET, "restaurants");
        } else {
            bundle.putString(StoreListFragment.TARGET, "stores");
        }
        if (hideLocationButton) {
            bundle.putBoolean("STORE_HIDE_LOCATION", true);
        }
        fragment.setArguments(bundle);

        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }

    @OnClick(R.id.dashboard_news_all)
    public void showAllNews() {
        Analytics.getInstance(getContext()).clickRetailerNews(mTarget, "all", null);

        NewsFragment fragment = new NewsFragment();

        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }

    /**
     * expandableDescription is true while expanded. Collapsing restores the 4-line ellipsized
     * view, and expanding happens only for text longer than that; for example 6 lines expand fully
     * with the minus icon, while 3 lines change nothing.
     */
    @OnClick(R.id.btn_show_info_more)
    public void toggleDescription() {
        if (expandableDescription) {
            btnShowExpandDescription.setBackground(getResources().getDrawable(R.drawable.plus_24px));

            mDescription.setMaxLines(COLLAPSED_MAX_LINES);
            mDescription.setEllipsize(TextUtils.TruncateAt.END);

            expandableDescription = false;
        } else {
            if (mDescription.getLineCount() > COLLAPSED_MAX_LINES) {
                btnShowExpandDescription.setBackground(getResources().getDrawable(R.drawable.minus_24px));

                mDescription.setMaxLines(Integer.MAX_VALUE);
                mDescription.setEllipsize(null);

                expandableDescription = true;
            }
        }
    }

    /**
     * True while the description is fully expanded; it starts collapsed.
     */
    private boolean expandableDescription = false;

    /**
     * A connected user's request toggles the bookmark on the server from the current favorite
     * flag. Status 201 marks it added and 204 marks it removed, while other statuses and errors
     * leave everything unchanged.
     */
    @OnClick(R.id.store_bookmark)
    public void switchBookmark() {
        if (store != null) {
            Bookmark bookmarkStore = new Bookmark(bookmarkType, store.getId(), store.getGenericName());
            if (ContainerActivity.isUserConnected()) {
                mDataManager.switchBookmark(bookmarkStore, store.isFavorite(), getActivity()).subscribe(new Subscriber<OrchestratorResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrchestratorResponse response) {
                        if (response.getStatus() == 201) {
                            store.setFavorite(true);
                            bookmark.setImageResource(R.drawable.heart_36px);
                            if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                                ((ContainerActivity) getActivity()).showBookmarkedBanner(bookmarkType);
                            }
                            ContainerActivity.getUser_2().addBookmark(bookmarkStore);
                            // The analytics name falls back to the generic name when the store
                            // name is empty.
                            Analytics.getInstance(getContext()).bookmarkUsage(gaType, StringUtils.isNotEmpty(store.getName()) ? store.getName() : store.getGenericName());
                        } else if (response.getStatus() == 204) {
                            store.setFavorite(false);
                            bookmark.setImageResource(R.drawable.heart_empty_36px);
                            ContainerActivity.getUser_2().removeBookmark(store.getId());
                        }
                    }
                });
            } else {
                // A logged-out user is sent to login with the bookmark serialized as JSON, and the
                // heart is filled before login completes.
                Intent loginIntent = new Intent(getActivity(), LoyaltyActivity.class);
                loginIntent.putExtra("prehomeReason", "prehomeLogin");
                loginIntent.putExtra("ORIGIN", "fromDiscover");
                loginIntent.putExtra("bookmarkToSave", new Gson().toJson(bookmarkStore));
                this.bookmark.setImageResource(R.drawable.heart_36px);
                store.setFavorite(true);
                if (getActivity() != null) {
                    getActivity().startActivityForResult(loginIntent, 128);
                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                }
            }
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_not_logged_cta_connection)
    public void queueLoginCta() {
        // Uses the same login request code as the bookmark path, without a bookmark to save.
        Intent i = new Intent(getActivity(), LoyaltyActivity.class);
        i.putExtra("prehomeReason", "prehomeLogin");
        if (getActivity() != null) {
            getActivity().startActivityForResult(i, 128);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_schedule_entry_container)
    public void scheduleEntryButton() {
        // Joining or booking needs both device notifications and the user's push opt-in; otherwise
        // the notification dialog is shown instead.
        boolean checkNotification = FeatureNeedHelper.checkNotification(getContext());

        if (checkNotification && ContainerActivity.getUser_2().isOptinPush()) {
            if (partySizeDialog != null) {
                partySizeDialog.show();
                if (partySizeDialog.getWindow() != null) {
                    partySizeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    // After a party size is picked, the slot picker opens with this fragment as
                    // its target and the 42069 code, so its result comes back through
                    // onActivityResult into scheduleEntry.
                    partySizeDialog.setDialogResult(pax -> {
                        Bundle bundle = new Bundle();
                        QueueScheduleSlotFragment fragment = new QueueScheduleSlotFragment();
                        fragment.setTargetFragment(this, 42069);
                        bundle.putString("storeName", store.getName());
                        bundle.putInt("partySize", pax);
                        // The slots are copied into an ArrayList, which is Serializable, for the
                        // bundle.
                        bundle.putSerializable("bookings", new ArrayList<>(availableBookings));
                        fragment.setArguments(bundle);
                        ((URActivity) getActivity()).changeMainFragment(fragment, true);
                    });
                }
            }
        } else {
            checkNotification();
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_queue_entry_container)
    public void queueEntryButton() {
        boolean checkNotification = FeatureNeedHelper.checkNotification(getContext());

        if (checkNotification && ContainerActivity.getUser_2().isOptinPush()) {
            if (partySizeDialog != null) {
                partySizeDialog.show();
                if (partySizeDialog.getWindow() != null) {
                    partySizeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    // For the waitlist, the chosen party size goes straight to queueEntry without
                    // a slot picker.
                    partySizeDialog.setDialogResult(this::queueEntry);
                }
            }
        } else {
            checkNotification();
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_active_other_slots)
    public void queueOtherSlot() {
        if (otherSchedulesTodayDialog != null) {
            otherSchedulesTodayDialog.show();
            if (otherSchedulesTodayDialog.getWindow() != null) {
                // The dialog takes full screen width and half the height; on a 1080 by 2340
                // display that is 1080 by 1170.
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.5);

                otherSchedulesTodayDialog.getWindow().setLayout(width, height);
            }
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_active_cancel)
    public void queueCancel() {
        // Only a confirmed cancel posts the CANCELLED state for visitId. On success the entry
        // buttons return and the countdown stops.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    dialog.dismiss();
                    VisitRequestBody visitRequestBody = new VisitRequestBody();
                    visitRequestBody.setId(visitId);
                    visitRequestBody.setState(QueueStateEnum.CANCELLED.getLabel());
                    visitRequestBody.setLocationId(store.getWaitWhileId());

                    mDataManager.postCustomerVisits(ContainerActivity.getUser_2().getCustomerId(), visitRequestBody).subscribe(new Subscriber<VisitResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            sendLogsQueue("queue_visit_cancel_error", QueueUtils.getErrorResponse(e).getMessage());
                            System.err.println(e.getLocalizedMessage());
                            new AlertDialog.Builder(getContext())
                                    .setMessage(getString("share.error"))
                                    .setPositiveButton(getString("label.ok"), (dialog1, which1) -> {

                                    })
                                    .show();
                        }

                        @Override
                        public void onNext(VisitResponseBody cancelledVisit) {
                            sendLogsQueue("queue_visit_cancel_success");
                            queuingServiceActiveContainer.setVisibility(View.GONE);
                            queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
                            if (customHandler != null && updateTimer != null) {
                                customHandler.removeCallbacks(updateTimer);
                            }
                        }
                    });
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };

        new AlertDialog.Builder(getContext())
                .setTitle(getString("queue.cancel.title"))
                .setMessage(getString("queue.cancel.description.base") + (isScheduled ? getString("queue.cancel.description.scheduled") : getString("queue.cancel.description.waitlist")))
                .setPositiveButton(getString("queue.cancel.yes"), dialogClickListener)
                .setNegativeButton(getString("queue.cancel.no"), dialogClickListener)
                .show();
    }

    private void sendLogsQueue(String event) {
        // Delegates with a null message, which logs only the location id.
        sendLogsQueue(event, null);
    }

    /**
     * The log text is "locationId: X", or the message followed by ", locationId: X". Any
     * exception, such as a null store, is swallowed so logging cannot break the queue callbacks.
     */
    private void sendLogsQueue(String event, String message) {
        try {
            String string;

            if (StringUtils.isEmpty(message)) {
                string = "locationId: " + store.getWaitWhileId();
            } else {
                string = message + ", locationId: " + store.getWaitWhileId();
            }
            mServiceProxy.sendLogs(event, string);
        } catch (Exception e) {
        }
    }
}
