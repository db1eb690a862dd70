/*
 * Renders one store or restaurant row in a store list, and lets the user bookmark it from that
 * row. bind fills the row from a CenterRetailer: name, level, bookmark heart, a new or coming-soon
 * badge, the logo and an offers count. It then shows either the user's own queue visit or the
 * store's public queue status, and the live visit count when that feature is on. Tapping the heart
 * switches the bookmark through DataManager when a user is signed in. Otherwise it opens
 * LoyaltyActivity so the user can sign in, handing over the pending bookmark as JSON.
 */
package com.pritalia.ui.component;

import static com.pritalia.extensions.ViewExtensionKt.getString;
import static com.pritalia.ui.activity.ContainerActivity.getUser_2;
import static com.pritalia.ui.activity.ContainerActivity.isUserConnected;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.Centre;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.QueueUtils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.MapUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.QueueStatus;
import com.prinedor.proxyclient.model.remote.Visit;

import java.util.Date;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * bind can run many times on the same instance, so each branch sets its views to VISIBLE or GONE
 * itself rather than relying on the inflated defaults.
 */
public class StoreItemView extends GenericStoreItemView {

    @BindView(R.id.boutique_item_txtTitle)
    TextView title;

    @BindView(R.id.boutique_item_txtLevel)
    TextView areaLevel;

    @BindView(R.id.boutique_item_iv)
    ImageView image;

    @BindView(R.id.boutique_item_offers)
    View offersLayout;

    @BindView(R.id.boutique_item_offers_picto)
    ImageView offersPicto;

    @BindView(R.id.boutique_item_offers_count)
    TextView offersText;

    @BindView(R.id.boutique_item_statusStore)
    TextView statusStore;

    /**
     * Supplies switchBookmark for the heart click; set by the activity component in the
     * two-argument constructor.
     */
    @Inject
    DataManager mDataManager;

    /**
     * Used only to send a log entry when the visits badge is tapped.
     */
    @Inject
    ServiceProxy mServiceProxy;

    @BindView(R.id.store_bookmark)
    ImageView bookmark;

    @BindView(R.id.boutique_item_wait_container)
    LinearLayout waitLayoutContainer;

    @BindView(R.id.boutique_item_schedule_container)
    LinearLayout scheduleLayoutContainer;

    @BindView(R.id.boutique_item_personalQ_container)
    LinearLayout personalQLayoutContainer;

    @BindView(R.id.boutique_item_wait_text)
    TextView waitLayoutText;

    @BindView(R.id.boutique_item_schedule_text)
    TextView scheduleLayoutText;

    @BindView(R.id.boutique_item_personalQ_text)
    TextView personalQLayoutText;

    @BindView(R.id.store_visits_number)
    TextView visits;

    @BindView(R.id.store_visits)
    LinearLayout visitsLayout;

    private Context mContext;

    /**
     * Host activity used for resources, the bookmark banner, the login screen and the current
     * fragment; only the two-argument constructor sets it.
     */
    private ContainerActivity mActivity;

    /**
     * Inflates and binds the views but injects nothing and leaves mActivity null, so this form
     * does not supply what bind and its click handlers use.
     */
    public StoreItemView(Context context) {
        super(context);
        ///INFLATE VIEW
        View v = inflate(context, R.layout.cell_store, this);
        ButterKnife.bind(this, v);
    }

    /**
     * Use this form before calling bind, since bind relies on mActivity and the injected
     * mDataManager and mServiceProxy.
     */
    public StoreItemView(Context context, ContainerActivity activity) {
        super(context);

        //INFLATE VIEW
        View v = inflate(context, R.layout.cell_store, this);
        ButterKnife.bind(this, v);

        // Injection runs after ButterKnife.bind; the two set separate fields, so their order does
        // not matter for the injected ones.
        activity.activityComponent().inject(this);
        mActivity = activity;
    }

    @Override
    public void bind(final CenterRetailer store, int position, int positionInListFiltered) {
        title.setText(store.getName());
        areaLevel.setText(store.getLevel());
        // A signed-in user's bookmark list decides the heart. The result is written back onto
        // store, so the click handler later reads the state as it was last drawn.
        boolean isFavoriteStore = ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(store.getId());
        store.setFavorite(isFavoriteStore);
        bookmark.setVisibility(VISIBLE);
        bookmark.setImageResource(isFavoriteStore ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

        // The type name is matched to the restaurant label ignoring case; any other type,
        // including a null one, counts as a store.
        final String target = RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(store.getTypeName()) ?
                "restaurant" : "store";
        final String gaType = RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(store.getTypeName()) ?
                "restaurants" : "stores";
        // store.isFavorite() is read at click time, so a second tap after a 201 response asks
        // switchBookmark to remove the bookmark.
        bookmark.setOnClickListener((View v) -> {
            final Bookmark bookmarkStore = new Bookmark(target, store.getId(), store.getGenericName());
            if (isUserConnected()) {
                mDataManager.switchBookmark(bookmarkStore, store.isFavorite(), mActivity).subscribe(new Subscriber<OrchestratorResponse>() {
                    @Override
                    public void onNext(OrchestratorResponse orchestratorResponse) {
                        // Only 201 (bookmark added) and 204 (bookmark removed) change the row and
                        // the cached user. Any other status, and any error, leave the heart as it
                        // was.
                        if (orchestratorResponse.getStatus() == 201) {
                            store.setFavorite(true);
                            bookmark.setImageResource(R.drawable.heart_36px);
                            mActivity.showBookmarkedBanner(target);

                            // The in-memory user is updated as well, so later binds draw the heart
                            // correctly without another request.
                            ContainerActivity.getUser_2().addBookmark(bookmarkStore);
                            Analytics.getInstance(mActivity).bookmarkUsage(gaType, StringUtils.isNotEmpty(store.getName()) ? store.getName() : store.getGenericName());
                        } else if (orchestratorResponse.getStatus() == 204) {
                            store.setFavorite(false);
                            bookmark.setImageResource(R.drawable.heart_empty_36px);
                            ContainerActivity.getUser_2().removeBookmark(store.getId());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
            } else {
                // Let's login and save the bookmarked item after.
                if (mActivity != null) {
                    // The extras tell LoyaltyActivity why it opened and where the request came
                    // from.
                    Intent intent3 = new Intent(mActivity, LoyaltyActivity.class);

                    intent3.putExtra("prehomeReason", "prehomeLogin");
                    intent3.putExtra("ORIGIN", "fromDiscover");

                    Gson gson = new Gson();
                    // The bookmark is serialized with Gson and passed under bookmarkToSave, so the
                    // screen that opens can save it once the user signs in.
                    String stringGift = !(gson instanceof Gson) ? gson.toJson(bookmarkStore) : GsonInstrumentation.toJson(gson, bookmarkStore) ;
                    intent3.putExtra("bookmarkToSave", stringGift);

                    // The heart is filled at once, before the sign-in result is known.
                    bookmark.setImageResource(R.drawable.heart_36px);
                    store.setFavorite(true);

                    // The result comes back to the host activity under request code 128.
                    mActivity.startActivityForResult(intent3, 128);
                    mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
                }
            }
        });

        // Both flags are nullable Booleans, so null counts as false. When both are true, the
        // coming-soon label wins over the new label.
        if (((store.getNewStore() != null && store.getNewStore())) || (store.getComingSoonStore() != null && store.getComingSoonStore())) {
            statusStore.setVisibility(VISIBLE);
            statusStore.setText(getString(statusStore, Boolean.TRUE.equals(store.getComingSoonStore()) ? "stores.list.comingsoon": "stores.list.new"));
            // When the app configuration's isWestfield flag is set, the badge uses the bundled
            // condensed font; otherwise the typeface is left as it is.
            if(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                Typeface tfFlama = ResourcesCompat.getFont(getContext(), R.font.flama_condensed_basic);
                statusStore.setTypeface(tfFlama);
            }
        } else {
            statusStore.setVisibility(GONE);
        }

        // With no logo, the Glide request is cleared and the drawable removed, so a logo from an
        // earlier bind or a load still in progress does not stay on this row.
        if (!TextUtils.isEmpty(store.getLogo())) {
            ImageUtils.loadImageIntoView(getContext(), image, store.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
        } else {
            Glide.with(this.getContext())
                    .clear(image);
            image.setImageDrawable(null);
        }

        // The block shows if any of the three offer counts is positive. The color computed next is
        // used only by the all-customers branch.
        if (store.getNbOffersForAll() > 0 || store.getNbOffersForRegularCustomers() > 0 || store.getNbOffersForWorkerCustomers() > 0) {
            offersLayout.setVisibility(VISIBLE);
            offersPicto.setVisibility(VISIBLE);
            int colorOffers;
            if(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                colorOffers = mActivity.getResources().getColor(R.color.westfield_secondary);
            } else {
                colorOffers = mActivity.getResources().getColor(R.color.pritalia_secondary);
            }

            // The total starts from the all-customers offers. A signed-in VIP adds both other
            // counts. Otherwise a centre with hasFid adds only the regular-customer count.
            // Example: all=2, worker=1, regular=3 gives 6 for a VIP, or 5 for a non-VIP in a
            // hasFid centre.
            int nbTotalOffers = store.getNbOffersForAll();
            if (store.getNbOffersForWorkerCustomers() > 0 && isUserConnected() && getUser_2().isVIP()) {
                nbTotalOffers += store.getNbOffersForWorkerCustomers();
                nbTotalOffers += store.getNbOffersForRegularCustomers();
                // A total of exactly 1 selects the singular label; any other total selects the
                // plural one.
                if (nbTotalOffers == 1) {
                    offersText.setText(nbTotalOffers + " " + getResources().getString(R.string.stores_list_offers_singular));
                } else {
                    offersText.setText(nbTotalOffers + " " + getResources().getString(R.string.stores_list_offers));
                }
                offersText.setTextColor(Color.parseColor("#000000"));
                offersPicto.setColorFilter(Color.parseColor("#000000"));
            } else if (store.getNbOffersForRegularCustomers() > 0 && Centre.getInstance().hasFid()) {
                nbTotalOffers += store.getNbOffersForRegularCustomers();
                if (nbTotalOffers == 1) {
                    offersText.setText(nbTotalOffers + " " + getResources().getString(R.string.stores_list_offers_singular));
                } else {
                    offersText.setText(nbTotalOffers + " " + getResources().getString(R.string.stores_list_offers));
                }
                // The loyalty color is applied only when a loyalty config exists; otherwise the
                // text keeps its previous color.
                if(ProxyClient.INSTANCE.getLoyaltyConfig() != null){
                    offersText.setTextColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
                    offersPicto.setColorFilter(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
                }
            } else if (store.getNbOffersForAll() > 0) {
                // Only the all-customers count is shown here, in the secondary color chosen above.
                if(store.getNbOffersForAll() == 1){
                    offersText.setText(store.getNbOffersForAll() + " " + getResources().getString(R.string.stores_list_offers_singular));
                } else {
                    offersText.setText(store.getNbOffersForAll() + " " + getResources().getString(R.string.stores_list_offers));
                }
                offersText.setTextColor(colorOffers);
                offersPicto.setColorFilter(colorOffers);
            }

        } else {
            offersPicto.setVisibility(GONE);
            offersLayout.setVisibility(GONE);
        }

        // Any exception in the queue or visits section is printed to standard error, and the
        // remaining steps of the section are skipped.
        try {
            final String hour;
            // An empty localized unit falls back to "h", and likewise the minute unit to "min".
            // These units are passed to QueueUtils to format wait times.
            if (StringUtils.isEmpty(getString(waitLayoutText, "movies.hour"))) {
                hour = "h";
            } else {
                hour = getString(waitLayoutText, "movies.hour");
            }
            final String minute;
            if (StringUtils.isEmpty(getString(waitLayoutText, "movies.minutes"))) {
                minute = "min";
            } else {
                minute = getString(waitLayoutText, "movies.minutes");
            }

            // A visit the user already holds takes priority over the store's general queue status,
            // which is shown only when there is no visit.
            if (store.getQueueVisit() != null) {
                personalQLayoutContainer.setVisibility(VISIBLE);
                waitLayoutContainer.setVisibility(VISIBLE);

                // A scheduled visit shows "check in now" in bold with no wait line when
                // QueueUtils.isCheckinNow accepts its date. Otherwise it shows the slot time and
                // the time left until that date.
                if (store.getQueueVisit().isScheduled() != null && store.getQueueVisit().isScheduled()) {
                    if (QueueUtils.isCheckinNow(store.getQueueVisit().getDate())) {
                        personalQLayoutText.setText(Html.fromHtml("<strong>" + getString(this.personalQLayoutText, "queue.retailers.check.now") + "</strong>"));
                        waitLayoutContainer.setVisibility(GONE);
                    } else {
                        //your time slot for today at X
                        personalQLayoutText.setText(getString(this.personalQLayoutText, "queue.retailers.your.time.slot") + " " + QueueUtils.getYourScheduledStringValue(store.getQueueVisit().getDate()));
                        //entry scheduled in 10min
                        waitLayoutText.setText(Html.fromHtml(getString(waitLayoutText, "queue.retailers.scheduled.entry.in") + "<strong> " + QueueUtils.getScheduledWaitStringValue(store.getQueueVisit().getDate(), hour, minute) + "</strong>"));
                    }
                } else {
                    scheduleLayoutContainer.setVisibility(GONE);
                    // In a walk-in queue, position 1 means it is the user's turn. Otherwise the
                    // guests ahead are position minus 1, for example 2 at position 3. The wait is
                    // the estimated duration added to the current time with
                    // DateUtils.addSecondToDate.
                    if (store.getQueueVisit().getPosition() != null && store.getQueueVisit().getPosition() == 1) {
                        personalQLayoutText.setText(getString(this.personalQLayoutText, "queue.retailers.check.now"));
                        waitLayoutContainer.setVisibility(GONE);
                    } else {
                        //1 guest ahead of you
                        personalQLayoutText.setText(getString(this.personalQLayoutText, "queue.retailers.guest.ahead", store.getQueueVisit().getPosition() - 1));
                        //estimated wait 10min
                        waitLayoutText.setText(Html.fromHtml(getString(waitLayoutText, "queue.retailers.estimated.wait") + " <strong>" + QueueUtils.getScheduledWaitStringValue(DateUtils.addSecondToDate(new Date(), store.getQueueVisit().getEstWaitDuration()), hour, minute) + "</strong> "));
                    }
                }
            } else {
                // Shows the store's own waitlist and booking state instead.
                displayQueueStatus(store, hour, minute);
            }
            // display number on visits if appconfig is on
            if(AppInfosUtils.isFeatureActivated("storesOccupations")){
                // This block runs only while the storesOccupations feature is activated; when it
                // is off, the visits badge keeps whatever visibility it had. Missing data for this
                // store, or a null count, hides the badge.
                Visit storeVisits = MapUtils.findOneStoreVisitsById(mActivity, store.getId());
                if(storeVisits != null && storeVisits.getCurrentVisits() != null) {
                    visits.setText(storeVisits.getCurrentVisits().toString());
                    visitsLayout.setVisibility(VISIBLE);

                    // Assumes the activity's current fragment is a URContainerFragment; the
                    // tutorial for the map is shown, then a log entry is sent.
                    visitsLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // show tuto visits
                            ((URContainerFragment) mActivity.getCurrentFragment()).showTutorialsByClick("map");

                            // send logs
                            mServiceProxy.sendLogs("store_visits_from_list", "Display visits tutorial from list store");
                        }
                    });

                } else {
                    visitsLayout.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            System.err.println(e.getLocalizedMessage());
        }

    }

    /**
     * Fills the wait and booking lines from store.getQueueStatus() and always hides the
     * personal-queue line, because there is no visit of the user's own. A null status hides all
     * three queue lines.
     */
    private void displayQueueStatus(CenterRetailer store, String hour, String minute) {

        personalQLayoutContainer.setVisibility(GONE);
        QueueStatus status = store.getQueueStatus();
        if (status != null) {
            if (status.isWaitlistOpen() != null && status.isWaitlistOpen()) {
                waitLayoutContainer.setVisibility(VISIBLE);
                // The wait is turned into an absolute time from now and formatted back into a
                // duration. An empty result shows the localized "no estimated wait" text in bold
                // instead.
                String wait = QueueUtils.getScheduledWaitStringValue(DateUtils.addSecondToDate(new Date(), status.getWait()), hour, minute);
                if (StringUtils.isEmpty(wait)) {
                    waitLayoutText.setText(Html.fromHtml(getString(waitLayoutText, "queue.retailers.estimated.wait") + " <strong>" + getString(waitLayoutText, "queue.retailers.no.estimated.wait") + "</strong>"));
                } else {
                    //estimated wait 10min
                    waitLayoutText.setText(Html.fromHtml(getString(waitLayoutText, "queue.retailers.estimated.wait") + " <strong>" + wait + "</strong>"));
                }
            } else {
                waitLayoutContainer.setVisibility(GONE);
            }

            // The booking line needs the booking flag set and a non-null, non-empty list of
            // available bookings; a null flag counts as closed.
            if (status.isBookingOpen() != null && status.isBookingOpen() && status.getAvailableBookings() != null && !status.getAvailableBookings().isEmpty()) {
                scheduleLayoutContainer.setVisibility(VISIBLE);
                //reserve time slot
                scheduleLayoutText.setText(getString(scheduleLayoutText, "queue.retailers.slots.available"));
            } else {
                scheduleLayoutContainer.setVisibility(GONE);
            }

        } else {
            personalQLayoutContainer.setVisibility(GONE);
            waitLayoutContainer.setVisibility(GONE);
            scheduleLayoutContainer.setVisibility(GONE);
        }
    }
}
