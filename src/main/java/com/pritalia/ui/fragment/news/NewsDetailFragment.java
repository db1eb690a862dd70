/*
 * Shows one news item by id: the id comes from the fragment arguments, and the NewsDetailViewModel
 * fetches the detail and its related offers, which arrive through LiveData observers. The news
 * observer stores the item and calls initNews, which fills the text, image, bookmark heart, event
 * dates, eligibility badge and action buttons, and starts the offers load when offer ids exist.
 * The newsItem and offers fields are shared by every click handler, so bookmark, calendar and
 * booking actions only work once the detail has arrived. Users who are not logged in are sent to
 * LoyaltyActivity, or shown sign-in and sign-up buttons instead of the action.
 */
package com.pritalia.ui.fragment.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.NewsType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.adapter.RelatedOfferAdapter;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.offers.OffersListFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.LocaleUtils;
import com.pritalia.ui.utils.ScreenUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.NewsDetailViewModel;
import com.pritalia.ui.widget.AgendaDialogFragment;
import com.pritalia.datas.bean.NewsAgenda;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterNewsDetail;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.request.CustomerBookingBugReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;

/**
 * Detail screen for one news or event entry, shown inside ContainerActivity, whose static user
 * state decides favourites, buttons and booking access.
 */
public class NewsDetailFragment extends URContainerFragment {
    private static final Logger logger = Logger.getLogger(NewsDetailFragment.class);

    @BindView(R.id.news_scrollview)
    ScrollView scrollView;

    @BindView(R.id.title_news)
    TextView title;

    @BindView(R.id.actu_detail_item_txtType)
    TextView actuType;

    /**
     * Doubles as the collapsed-state flag: toggleDescription treats a visible gradient as meaning
     * the description is currently collapsed.
     */
    @BindView(R.id.fragment_store_detail_description_gradient_view_bis)
    View mGradientView;

    @BindView(R.id.fragment_news_detail_description_text_view)
    TextView content;

    @BindView(R.id.fragment_news_detail_button_layout)
    LinearLayout buttonLayout;

    @BindView(R.id.calendar_button)
    TextView calendarButton;

    @BindView(R.id.bookingbug_button)
    TextView bookingBugButton;

    @BindView(R.id.news_bookmark)
    ImageView bookmark;

    @BindView(R.id.news_detail_promotions)
    TextView mOfferLabel;

    @BindView(R.id.fragment_news_detail_sign_in_button)
    TextView signInButton;

    @BindView(R.id.fragment_news_detail_sign_up_button)
    TextView signUpButton;

    @BindView(R.id.related_offer_layout)
    LinearLayout mOfferLayout;

    @BindView(R.id.event_date_layout)
    RelativeLayout eventDateLayout;

    @BindView(R.id.event_start_date_layout)
    LinearLayout eventStartDateLayout;

    @BindView(R.id.event_end_date_layout)
    LinearLayout eventEndDateLayout;

    @BindView(R.id.event_date_from_num_day)
    TextView eventDateFromNumDay;

    @BindView(R.id.event_date_to_num_day)
    TextView eventDateToNumDay;

    @BindView(R.id.event_date_from_month)
    TextView eventDateFromMonth;

    @BindView(R.id.event_date_to_month)
    TextView eventDateToMonth;

    @BindView(R.id.event_date_from_day)
    TextView eventDateFromDay;

    @BindView(R.id.event_date_to_day)
    TextView eventDateToDay;

    @BindView(R.id.event_chevron)
    ImageView eventChevron;

    @BindView(R.id.scheduleLayout)
    LinearLayout scheduleLayout;

    @BindView(R.id.scheduleText)
    TextView scheduleText;

    @BindView(R.id.loyalty_layout)
    LinearLayout loyaltyLayout;

    @BindView(R.id.event_loyalty_worker_image)
    ImageView loyaltyImage;

    @BindView(R.id.event_loyalty_worker_text)
    TextView loyaltyText;

    @BindView(R.id.visual_news)
    ImageView visual;

    /**
     * Always hidden by initNews; only the image visual is displayed.
     */
    @BindView(R.id.video_news)
    WebView video;

    @BindView(R.id.related_offers_recycler_view)
    RecyclerView mOffersRecyclerView;

    /**
     * Line limit applied to the description while related offers are shown; toggleDescription also
     * uses it to decide whether collapsing is worthwhile.
     */
    public final int COLLAPSED_MAX_LINES = 4;

    /**
     * Set by the news observer before initNews runs; updateButton, loadView and every click
     * handler read it, and most of them need it non-null.
     */
    private CenterNewsDetail newsItem;
    private RelatedOfferAdapter offerAdapter;
    /**
     * Related offers from the last offers LiveData emission; null until that emission, which also
     * means toggleDescription will not collapse the text.
     */
    private List<CenterOffer> offers;
    /**
     * Keeps the timeline tutorial to a single showing per fragment instance, even if the content
     * view is set again.
     */
    private boolean tutoShown = false;

    private NewsDetailViewModel newsDetailViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //start Related Offer Adapter. Needs to be initiated before the live data is valued
        offerAdapter = new RelatedOfferAdapter((ContainerActivity) getActivity());

        // The ViewModel is scoped to this fragment, so its LiveData and loaded data stay with this
        // screen and survive configuration changes.
        newsDetailViewModel = ViewModelProviders.of(this).get(NewsDetailViewModel.class);
    }

    /**
     * After a logout elsewhere, the offer rows are redrawn and the heart is reset to empty,
     * because the favourite state only holds for a logged-in user.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refresh adapter if user is not logged anymore
        if (!ContainerActivity.isUserConnected()) {
            offerAdapter.notifyDataSetChanged();
            bookmark.setImageResource(R.drawable.heart_empty_36px);
        }
    }

    @Override
    public String getTitle(Context context) {
        return getString("menu_timeline");
    }

    /**
     * Binds the views, then wires the ViewModel only when a news id was passed. The loader stays
     * visible until the news observer or the error status observer removes it.
     */
    @Override
    protected void afterSetContentView() {
        View v = getMainLayout();

        ButterKnife.bind(this, v);
        DataBindingUtil.bind(v);

        // Default tint for the eligibility badge; loadView may later replace it with the
        // eligibility's own colour.
        loyaltyImage.setColorFilter(Centre.getInstance().getCenterColor(getContext()));
        loyaltyText.setTextColor(Centre.getInstance().getCenterColor(getContext()));

        // Without the NEWS_ID_KEY argument, nothing is loaded and only the tutorial step below
        // runs.
        if (getArguments() != null && getArguments().containsKey("NEWS_ID_KEY")) {
            signUpButton.setText(getString("offers.button.sign.up"));
            signInButton.setText(getString("offers.button.sign.in"));
            calendarButton.setText((getString("event.button.subscribe.to.see")));
            bookingBugButton.setText(getString("label.add.bookingbug"));
            mOfferLabel.setText(getString("stores.details.offers"));

            // Related offers scroll horizontally and use the adapter created in onCreate, so the
            // list is ready before any offers LiveData value arrives.
            mOffersRecyclerView.setHasFixedSize(true);
            mOffersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mOffersRecyclerView.setAdapter(offerAdapter);

            String newsId = getArguments().getString("NEWS_ID_KEY");
            showLoader();

            if (newsId != null) {
                // The load is started before the observers are attached. A LiveData observer still
                // receives the latest value when it starts observing, so a fast response is not
                // lost.
                newsDetailViewModel.loadNewsDetail(newsId);
                //Load news item in ViewModel

                Observer newsObserver = (Observer<CenterNewsDetail>) newsItem -> {
                    // The field must be assigned before initNews, because initNews, updateButton
                    // and loadView read the field rather than the parameter.
                    this.newsItem = newsItem;
                    removeLoader();
                    //If news available in ViewModel, init View
                    if (newsItem != null) {
                        initNews(this.newsItem);
                    }
                };
                //Observe news item coming from ViewModel
                newsDetailViewModel.newsDetailLiveData.observe(this, newsObserver);

                //Check if error
                Observer statusObserver = (Observer<State>) state -> {
                    // Only the ERROR state is handled here; any other state is left to the news
                    // observer, which removes the loader itself.
                    if (State.ERROR.equals(state)) {
                        logger.e("getNewsById - Retrofit error");
                        showErrorView();
                        removeLoader();
                    }
                };
                newsDetailViewModel.status.observe(this, statusObserver);
            }
        }
        // Show tutos
        if (!tutoShown) {
            // The flag is set first so the tutorial is requested only once for this fragment.
            tutoShown = true;
            showTutorials("timeline");
        }
    }

    /**
     * Fills the whole screen from the loaded detail. Related offers decide the description mode:
     * with offer ids present, the offers load and its observer choose collapse or expand; without
     * them, the text is expanded, the offers row is hidden and the loader is removed here.
     */
    private void initNews(CenterNewsDetail news) {
        CenterNewsDetail newsDetail = news;

        Utils.setTextViewHtml(content, newsDetail.getContent(), getActivity());

        // Favourite only when a user is logged in and that user's bookmarks contain this news id;
        // a logged-out user always starts with an empty heart.
        boolean isFavorite = (ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(newsDetail.getId()));

        bookmark.setImageResource(isFavorite ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
        // The flag is stored on the item because switchBookmark later sends it to say which way
        // the bookmark should be toggled.
        newsItem.setFavorite(isFavorite);

        if ((newsDetail.getRelatedOffers() != null) && (newsDetail.getRelatedOffers().size() > 0)) {
            getOfferForNews(newsDetail);
        } else {
            expandDescription();
            hideOffers();
            removeLoader();
        }
        // The image always replaces the video view; the blank drawable is shown until, or instead
        // of, the visual.
        video.setVisibility(View.GONE);
        visual.setVisibility(View.VISIBLE);
        ImageUtils.loadImageIntoView(getContext(), visual, newsDetail.getVisual(), R.drawable.blank);

        title.setText(newsDetail.getTitle());

        actuType.setText(newsDetail.getCategory().getName());

        int nbOffers = 0;
        if (offers != null) {
            nbOffers = offers.size();
        }

        // Called again here because onStart ran before the news arrived, when newsItem was still
        // null and the button row was therefore hidden.
        updateButton();
        loadView(newsDetail);

        // Launch tracking
        Bundle bundle = new Bundle();
        // Store fields fall back to empty strings for news that has no store, so the analytics
        // bundle always has both keys.
        bundle.putString("shopId", (newsDetail.getStore() != null) ? newsDetail.getStore().getId() : "");
        bundle.putString("retailerName", (newsDetail.getStore() != null) ? newsDetail.getStore().getRetailerName() : "");

        String newsType;

        // Negative category codes are mapped through NewsType to their analytics label; zero or
        // positive codes use the category's generic name instead.
        if (newsDetail.getCategory().getCode() < 0) {
            newsType = NewsType.getByCode(newsDetail.getCategory().getCode()).toStringGA();
        } else {
            newsType = newsDetail.getCategory().getGenericName();
        }

        String newsDetailGenericName = newsDetail.getGenericName();

        // Records the detail screen view with the category label and the news generic name as
        // extra values.
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_TIMELINE_DETAIL, "timeline", bundle, new String[]{newsType, newsDetailGenericName});
    }

    /**
     * Starts the related-offers request and observes its result. The description mode is decided
     * only when the offers arrive: a non-empty list collapses it to COLLAPSED_MAX_LINES, while a
     * null or empty list expands it fully.
     */
    private void getOfferForNews(CenterNewsDetail newsDetail) {
        if (newsDetail.getRelatedOffers().size() > 0) {
            // The related offer ids are sent as one string joined with ",", for example ids 12 and
            // 34 become "12,34".
            newsDetailViewModel.loadNewsOfferList(StringUtils.joinStringArray(newsDetail.getRelatedOffers(), ","));
            //offers live data observer
            Observer observer = (Observer<List<CenterOffer>>) offers -> {
                this.offers = offers;
                removeLoader();
                //FIll adapter with relatedoffers
                displayOffers();

                // The null check on the field also protects the size call on the lambda parameter,
                // since both refer to the same list.
                if (this.offers != null && offers.size() > 0) {
                    collapseDescription();
                } else {
                    // Display description fully
                    expandDescription();
                }
            };
            newsDetailViewModel.offersLiveData.observe(this, observer);
        } else {
            removeLoader();
            hideOffers();
        }
    }

    /**
     * Makes the related-offers row visible and hands the current offers list, possibly null, to
     * the adapter.
     */
    private void displayOffers() {
        mOfferLayout.setVisibility(View.VISIBLE);
        offerAdapter.setOffers(offers);
    }

    /**
     * Hiding the offers also expands the description, because the collapsed mode is only used
     * alongside a visible offers row.
     */
    private void hideOffers() {
        mOfferLayout.setVisibility(View.GONE);

        expandDescription();
    }

    /**
     * Refreshes the buttons each time the fragment becomes visible, so login-dependent labels
     * follow a login done in another activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateButton();
    }

    /**
     * Replaces the description's layout params with new ones: 12dp side margins, a top margin of
     * 8dp when the schedule row is visible or 23dp otherwise, and no bottom margin.
     */
    private void changeContentMargins(boolean visible) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Each dp value is converted to pixels for the current screen density before it is
        // applied.
        params.setMargins(ScreenUtils.dpToPx(getContext(), 12), ScreenUtils.dpToPx(getContext(), visible ?
                8 : 23), ScreenUtils.dpToPx(getContext(), 12), 0);

        content.setLayoutParams(params);
    }

    /**
     * The button row is shown only for event or appointment categories, and at most one action
     * button is shown. A non-empty booking URL wins. Otherwise the calendar button appears when
     * the item has a validity start date and an eligibility other than UNKNOWN. If neither
     * applies, the row stays visible but empty.
     */
    private void updateButton() {
        if ((newsItem != null) && (newsItem.getCategory() != null) && (newsItem.getCategory().getCode() == NewsType.EVENT.getCode() || newsItem.getCategory().getCode() == NewsType.BB_APPOINTMENT.getCode())) {

            // All buttons are hidden first so that sign-in and sign-up buttons revealed by an
            // earlier click do not persist.
            buttonLayout.setVisibility(View.VISIBLE);
            calendarButton.setVisibility(View.GONE);
            bookingBugButton.setVisibility(View.GONE);
            signInButton.setVisibility(View.GONE);
            signUpButton.setVisibility(View.GONE);

            if ((newsItem.getBookingBug() != null) && StringUtils.isNotEmpty(newsItem.getBookingBug().getBookingBugUrl())) {
                bookingBugButton.setVisibility(View.VISIBLE);

            } else if ((newsItem.getValidity() != null) && (newsItem.getValidity().getFrom() != null) && (!(newsItem.getEligibility().getCode() == EligibilityType.UNKNOWN.getCode()))) {
                // The calendar label asks a logged-out user to subscribe; once logged in, it
                // offers to add the event to the calendar.
                if (!ContainerActivity.isUserConnected()) {
                    calendarButton.setText(getString("event_button_subscribe_to_see"));
                } else {
                    calendarButton.setText(getString("label_add_calendar"));
                }
                calendarButton.setVisibility(View.VISIBLE);

            }
        } else {
            // No category, or a non-event category, hides the whole row, including the sign-in and
            // sign-up buttons.
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For event and appointment categories, sets up the eligibility badge, the date block and the
     * schedule row. For every other category, all three are hidden and the description uses the
     * larger top margin.
     */
    private void loadView(CenterNewsDetail newsDetail) {
        if ((newsDetail.getCategory().getCode() == NewsType.EVENT.getCode()) || (newsDetail.getCategory().getCode() == NewsType.BB_APPOINTMENT.getCode())) {
            // LOYALTY eligibility uses the centre colour as its fallback tint, while WORKER
            // eligibility falls back to black.
            if (newsDetail.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()) {
                loyaltyLayout.setVisibility(View.VISIBLE);
                // The colour is applied only when it matches Const.REGEX_RGB_ARGB, so that
                // Color.parseColor gets a format it can read.
                if (!(newsDetail.getEligibility().getColor() == null) && (StringUtils.matchesRegex(newsDetail.getEligibility().getColor(), Const.REGEX_RGB_ARGB))) {
                    loyaltyImage.setColorFilter(Color.parseColor(newsDetail.getEligibility().getColor()));
                    loyaltyText.setTextColor(Color.parseColor(newsDetail.getEligibility().getColor()));
                } else {
                    loyaltyImage.setColorFilter(Centre.getInstance().getCenterColor(getContext()));
                    loyaltyText.setTextColor(Centre.getInstance().getCenterColor(getContext()));
                }

                if (StringUtils.isNotEmpty(newsDetail.getEligibility().getName())) {
                    loyaltyText.setText(newsDetail.getEligibility().getName());
                } else {
                    loyaltyText.setText(getString("home_loyaltycard_offers"));
                }

            } else if (newsDetail.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
                // Same badge as for loyalty, but with black as the fallback colour.
                loyaltyLayout.setVisibility(View.VISIBLE);
                if (StringUtils.matchesRegex(newsDetail.getEligibility().getColor(), Const.REGEX_RGB_ARGB)) {
                    loyaltyImage.setColorFilter(Color.parseColor(newsDetail.getEligibility().getColor()));
                    loyaltyText.setTextColor(Color.parseColor(newsDetail.getEligibility().getColor()));
                } else {
                    loyaltyImage.setColorFilter(getContext().getResources().getColor(R.color.BLACK));
                    loyaltyText.setTextColor(getContext().getResources().getColor(R.color.BLACK));
                }

                if (StringUtils.isNotEmpty(newsDetail.getEligibility().getName())) {
                    loyaltyText.setText(newsDetail.getEligibility().getName());
                } else {
                    loyaltyText.setText(getString("home_loyaltycard_offers"));
                }

            } else {
                // Any other eligibility code hides the badge.
                loyaltyLayout.setVisibility(View.GONE);
            }

            // The date block needs both a start and an end string; these are read from the
            // newsItem field, which holds the same object as the parameter.
            if ((newsItem.getValidity() != null) && (newsItem.getValidity().getFrom() != null) && (newsItem.getValidity().getTo() != null)) {
                // Both strings are parsed as "yyyyMMddHHmmss": four-digit year, then month, day,
                // hour, minute and second, each two digits with no separators.
                SimpleDateFormat simpleDateFormatFrom = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                Calendar calTo = Calendar.getInstance();
                Calendar calFrom = Calendar.getInstance();
                Date dateFrom = null;
                Date dateTo = null;
                // If either string fails to parse, its date stays null, the block below is skipped
                // and the date layout keeps whatever visibility it had before.
                try {
                    dateFrom = simpleDateFormatFrom.parse(newsItem.getValidity().getFrom());
                    dateTo = simpleDateFormatFrom.parse(newsItem.getValidity().getTo());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The start day number, month name and weekday name are always filled in; month
                // and weekday names come from the app locale given by LocaleUtils, not the device
                // default.
                if ((dateFrom != null) && (dateTo != null)) {
                    calTo.setTime(dateTo);
                    calFrom.setTime(dateFrom);

                    eventDateFromNumDay.setText(String.valueOf(calFrom.get(Calendar.DAY_OF_MONTH)));

                    String monthName = calFrom.getDisplayName(Calendar.MONTH, Calendar.LONG, LocaleUtils.getLocale());
                    eventDateFromMonth.setText(monthName);

                    String dayName = calFrom.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, LocaleUtils.getLocale());
                    eventDateFromDay.setText(dayName);

                    // An event that starts and ends on the same calendar day, for example from
                    // 10:00 to 18:00, has equal year and day-of-year values, so only a centred
                    // start block is shown, without the chevron or end block.
                    if ((calFrom.get(Calendar.YEAR) == calTo.get(Calendar.YEAR)) && (calFrom.get(Calendar.DAY_OF_YEAR) == calTo.get(Calendar.DAY_OF_YEAR))) {

                        eventChevron.setVisibility(View.GONE);
                        eventEndDateLayout.setVisibility(View.GONE);

                        // New params replace the start block's XML layout rules, so the block is
                        // centred on its own.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        eventStartDateLayout.setLayoutParams(params);
                        eventStartDateLayout.setVisibility(View.VISIBLE);

                    } else {
                        // Multi-day events also fill the end block with the end date's day number,
                        // month and weekday.
                        eventDateToNumDay.setText(String.valueOf(calTo.get(Calendar.DAY_OF_MONTH)));

                        monthName = calTo.getDisplayName(Calendar.MONTH, Calendar.LONG, LocaleUtils.getLocale());
                        eventDateToMonth.setText(monthName);

                        dayName = calTo.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, LocaleUtils.getLocale());
                        eventDateToDay.setText(String.valueOf(dayName));
                    }

                    // The block is shown only after both dates have parsed.
                    eventDateLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // A missing start or end date hides the date block completely.
                eventDateLayout.setVisibility(View.GONE);
            }

            // The schedule row shows the free-text hours label when there is one; its visibility
            // decides the description's top margin, 8dp when shown and 23dp when hidden.
            if ((newsItem.getValidity() != null) && StringUtils.isNotEmpty(newsItem.getValidity().getLabelHours())) {
                scheduleText.setText(newsItem.getValidity().getLabelHours());
                scheduleLayout.setVisibility(View.VISIBLE);
                changeContentMargins(true);
            } else {
                scheduleLayout.setVisibility(View.GONE);
                changeContentMargins(false);
            }
        } else {
            // Non-event news never shows the event-specific rows.
            loyaltyLayout.setVisibility(View.GONE);
            eventDateLayout.setVisibility(View.GONE);
            scheduleLayout.setVisibility(View.GONE);
            changeContentMargins(false);
        }
    }

    /**
     * Tapping the related-offers row opens the full offers list in place of this fragment, not a
     * single offer.
     */
    @OnClick({R.id.related_offer_layout})
    void goToOffersList() {

        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).changeMainFragment(new OffersListFragment(), true);
        }
    }

    /**
     * Toggles the favourite state of this news item; it does nothing until the detail has loaded.
     */
    @OnClick({R.id.news_bookmark})
    public void switchBookmark() {
        if (newsItem != null) {
            // The bookmark is typed "news" and carries both the id and the generic name; it is
            // used for the remote call, the local user list or the login hand-off.
            final Bookmark newsBookmark = new Bookmark("news", newsItem.getId(), newsItem.getGenericName());

            if (ContainerActivity.isUserConnected()) {
                // The current favourite flag goes to the data manager. The response status, not
                // the flag, decides the new state: 201 means bookmarked and 204 means removed, and
                // any other status leaves the heart and the flag unchanged.
                mDataManager.switchBookmark(newsBookmark, newsItem.isFavorite(), getActivity()).subscribe(new Subscriber<OrchestratorResponse>() {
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
                            bookmark.setImageResource(R.drawable.heart_36px);

                            if ((getActivity() != null) && (getActivity() instanceof ContainerActivity)) {
                                ((ContainerActivity) getActivity()).showBookmarkedBanner("news");
                            }

                            // The logged-in user's local bookmark list is updated too, so initNews
                            // computes the same favourite state the next time it runs.
                            ContainerActivity.getUser_2().addBookmark(newsBookmark);

                            // The analytics label is the title, or the generic name when the title
                            // is empty.
                            Analytics.getInstance(getContext()).bookmarkUsage("news", StringUtils.isNotEmpty(newsItem.getTitle()) ? newsItem.getTitle() : newsItem.getGenericName());
                        } else if (orchestratorResponse.getStatus() == 204) {
                            // A 204 reply means the bookmark was removed, so the heart is emptied
                            // and the id is dropped from the user's local list.
                            newsItem.setFavorite(false);
                            bookmark.setImageResource(R.drawable.heart_empty_36px);

                            ContainerActivity.getUser_2().removeBookmark(newsItem.getId());
                        }
                    }
                });
            } else {
                // A logged-out user is sent to the login flow with the bookmark serialised to JSON
                // under "bookmarkToSave", so it can be saved after login.
                Intent loyaltyIntent = new Intent(getActivity(), LoyaltyActivity.class);
                loyaltyIntent.putExtra("prehomeReason", "prehomeLogin");
                loyaltyIntent.putExtra("ORIGIN", "fromDiscover");
                Gson gson = new Gson();
                String jsonBookmark = GsonInstrumentation.toJson(gson, newsBookmark);
                loyaltyIntent.putExtra("bookmarkToSave", jsonBookmark);

                // The heart is filled and the flag set before the login flow even starts. onResume
                // resets the heart if the user comes back still logged out.
                bookmark.setImageResource(R.drawable.heart_36px);
                newsItem.setFavorite(true);

                if (getActivity() != null) {
                    // The result is requested through the hosting activity, so it is delivered to
                    // the activity's result callback rather than to this fragment.
                    getActivity().startActivityForResult(loyaltyIntent, 128);
                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                }
            }
        }
    }

    /**
     * Opens LoyaltyActivity in registration mode with card registration turned on, marked as
     * coming from news.
     */
    @OnClick({R.id.fragment_news_detail_sign_up_button})
    public void signUp() {
        Intent loyaltyIntent = new Intent(getActivity(), LoyaltyActivity.class);

        loyaltyIntent.putExtra("prehomeReason", "prehomeRegister");
        loyaltyIntent.putExtra("cardRegistration", true);
        loyaltyIntent.putExtra("ORIGIN", "fromNews");
        startActivity(loyaltyIntent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    /**
     * Opens LoyaltyActivity in login mode, marked as coming from news.
     */
    @OnClick({R.id.fragment_news_detail_sign_in_button})
    public void signIn() {
        Intent loyaltyIntent = new Intent(getActivity(), LoyaltyActivity.class);

        loyaltyIntent.putExtra("prehomeReason", "prehomeLogin");
        loyaltyIntent.putExtra("ORIGIN", "fromNews");
        startActivity(loyaltyIntent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    /**
     * Adds the event to the calendar for a logged-in user; for a logged-out user, it swaps the
     * calendar button for the sign-in and sign-up buttons.
     */
    @OnClick({R.id.calendar_button})
    public void addToCalendar() {
        // UNKNOWN eligibility makes the click do nothing, which matches updateButton never showing
        // the calendar button in that case.
        if (!(newsItem.getEligibility().getCode() == EligibilityType.UNKNOWN.getCode())) {
            if (!(newsItem.getEligibility().getCode() == EligibilityType.UNKNOWN.getCode()) && !ContainerActivity.isUserConnected()) {

                // Showing the login buttons in place of the calendar button lets the user sign in
                // from this screen; updateButton restores the calendar button on the next onStart.
                calendarButton.setVisibility(View.GONE);
                signInButton.setVisibility(View.VISIBLE);
                signUpButton.setVisibility(View.VISIBLE);
            } else {
                // The agenda dialog receives a NewsAgenda built from the loaded item, and the
                // action is recorded under the item's generic name.
                AgendaDialogFragment fragment = AgendaDialogFragment.newInstance(new NewsAgenda(newsItem));
                fragment.show(getActivity().getSupportFragmentManager(), "dialog");

                Analytics.getInstance(getActivity()).addToCalendarFromEvent(newsItem.getGenericName());
            }
        }
    }

    /**
     * A tap on the description expands it when it is collapsed. Collapsing is allowed only when
     * the text is longer than COLLAPSED_MAX_LINES and related offers exist, so a description with
     * no offers stays fully open.
     */
    @OnClick({R.id.fragment_news_detail_description_text_view})
    public void toggleDescription() {
        if (mGradientView.getVisibility() == View.VISIBLE) {
            expandDescription();
        } else if (content.getLineCount() > COLLAPSED_MAX_LINES && (offers != null && offers.size() > 0)) {
            collapseDescription();
        }
    }

    /**
     * Limits the description to COLLAPSED_MAX_LINES lines with an ellipsis at the end, and shows
     * the gradient, which also marks the collapsed state.
     */
    private void collapseDescription() {
        mGradientView.setVisibility(View.VISIBLE);
        content.setMaxLines(COLLAPSED_MAX_LINES);
        content.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Removes the line limit and the ellipsis, and hides the gradient so toggleDescription sees
     * the text as expanded.
     */
    private void expandDescription() {
        mGradientView.setVisibility(View.GONE);
        content.setMaxLines(Integer.MAX_VALUE);
        content.setEllipsize(null);
    }

    /**
     * Starts a booking for a logged-in user; a logged-out user gets the sign-in and sign-up
     * buttons in place of the booking button.
     */
    @OnClick({R.id.bookingbug_button})
    public void sendToBookingBug() {
        if (!ContainerActivity.isUserConnected()) {
            bookingBugButton.setVisibility(View.GONE);
            signInButton.setVisibility(View.VISIBLE);
            signUpButton.setVisibility(View.VISIBLE);
        } else {
            // The booking token request is built from the app scheme string, the customer id, the
            // booking company id and the user's name and email. It runs on the IO scheduler, and
            // its result is handled on the Android main thread, where views may be touched.
            ProxyClient.INSTANCE.getApiEndpoint().getBookingBugToken(new CustomerBookingBugReq(getString(R.string.app_scheme), ContainerActivity.getUser_2().getCustomerId(), newsItem.getBookingBug().getCompanyId(), ContainerActivity.getUser_2().getFirstName(), ContainerActivity.getUser_2().getLastName(), ContainerActivity.getUser_2().getEmail())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
                        // On success, the token from the response data is combined with the item's
                        // booking URL and the customer id.
                        openBookingBugUrl(newsItem.getBookingBug().getBookingBugUrl(), ContainerActivity.getUser_2().getCustomerId(), res.getData().getToken());

                    }, (Throwable error) -> {
                        // A failed request shows a non-cancelable error dialog, but only while the
                        // fragment is still attached to an activity.
                        if (getActivity() != null) {
                            new AlertDialog.Builder(getActivity()).setTitle(getString("prehome_webservice_error_title")).setMessage(getString("error_bookingbug_reservation")).setCancelable(false).setPositiveButton("OK", null).show();
                        }
                    }

            );
        }


    }

    /**
     * Appends the customer id and the single sign-on token as extra query parameters and opens the
     * result through ContainerActivity.
     */
    private void openBookingBugUrl(String url, String customerId, String token) {
        // Plain "&" concatenation assumes the URL already has a query string; for example
        // "base?a=1", customer "C1" and token "T" give "base?a=1&FidID=C1&sso_token=T".
        String finalUrl = url + "&FidID=" + customerId;
        String finalUrlToken = finalUrl + "&sso_token=" + token;
        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).goToURL(finalUrlToken, true);
        }
    }

    /**
     * Layout the base container fragment inflates; afterSetContentView then binds views against
     * it.
     */
    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_news_detail;
    }
}
