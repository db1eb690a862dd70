/*
 * Shows one store or restaurant row from a CenterRetailer: its name, logo, floor level, bookmark
 * heart, offer count, queue details and, when the feature is on, the current visit count. The
 * constructor binds the views, keeps the activity and has it inject the DataManager and
 * ServiceProxy, and bind() is then called for each item. Because holders are reused for other
 * rows, bind() shows or hides its sections on each pass and replaces the row and heart tap
 * listeners. A heart tap goes through DataManager.switchBookmark when a user is connected;
 * otherwise it opens the login screen, carrying the bookmark to save there. The retailer's
 * favourite flag is the state shared between bind and the tap handler, and it decides whether the
 * next tap adds or removes the bookmark.
 */
package com.pritalia.ui.adapter.LinePass;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.CellStoreBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.helper.QueueUtils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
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

import java.net.HttpURLConnection;
import java.util.Date;

import javax.inject.Inject;

import rx.Subscriber;

public class LinePassItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cell_store_container)
    RelativeLayout cellStoreContainer;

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

    @BindView(R.id.boutique_visits)
    LinearLayout visitsLayout;

    @BindView(R.id.boutique_visits_number)
    TextView visits;

    /**
     * Filled by the activity component in the constructor and used to switch bookmarks.
     */
    @Inject
    DataManager mDataManager;

    /**
     * Filled at construction and used only to log taps on the visits count.
     */
    @Inject
    ServiceProxy mServiceProxy;

    /**
     * Hosting activity, used to open the detail screen, start the login screen, show the bookmark
     * banner and look up visit counts; some handlers check it for null before use.
     */
    private ContainerActivity mActivity;
    /**
     * View binding over the same item view; only the title is set through it, and every other view
     * goes through the ButterKnife fields.
     */
    private CellStoreBinding binding;

    public LinePassItemViewHolder(View itemView, final ContainerActivity pActivity) {

        super(itemView);

        // ButterKnife fills the @BindView fields, the binding wraps the same views, and the
        // component fills the @Inject fields, so everything is ready before bind() runs.
        ButterKnife.bind(this, itemView);
        this.binding = CellStoreBinding.bind(itemView);
        this.mActivity = pActivity;
        pActivity.activityComponent().inject(this);

    }

    /**
     * Called for each retailer shown; the row and heart tap listeners are replaced each time, so a
     * reused holder never acts on the previous retailer.
     */
    public void bind(final CenterRetailer centerRetailer) {

        // ---- assign store's view item ----
        binding.boutiqueItemTxtTitle.setText(centerRetailer.getName());

        // With no logo, the pending Glide request is cleared and the drawable removed, so a reused
        // row neither keeps the previous logo nor receives a late load.
        if (!TextUtils.isEmpty(centerRetailer.getLogo())) {
            ImageUtils.loadImageIntoView(itemView.getContext(), image, centerRetailer.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
        } else {
            // clear image cache
            Glide.with(itemView.getContext()).clear(image);
            image.setImageDrawable(null);
        }
        areaLevel.setText(centerRetailer.getLevel());

        // The heart is filled only when a user is connected and their bookmarks contain this id;
        // the result is written into the retailer so the tap handler knows whether to add or
        // remove.
        boolean bookmarked = (ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(centerRetailer.getId()));
        centerRetailer.setFavorite(bookmarked);
        // init bookmark img view...
        bookmark.setVisibility(View.VISIBLE);
        bookmark.setImageResource(bookmarked ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
        // Case-insensitive match on the restaurant label; any other type name, null included,
        // counts as a store. type feeds the Bookmark and the banner, and gaType feeds the
        // analytics call.
        final String type = RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(centerRetailer.getTypeName()) ? "restaurant" : "store";
        final String gaType = RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(centerRetailer.getTypeName()) ? "restaurants" : "stores";

        // Opens the detail screen with the store id and a target derived from the type name.
        cellStoreContainer.setOnClickListener(v -> {
            URContainerFragment storeDetailFragment = new StoreDetailFragment();
            Bundle args = new Bundle();
            args.putString("STORE_ID", centerRetailer.getId());
            args.putString(StoreListFragment.TARGET, RetailerTypeEnum.getTargetByType(centerRetailer.getTypeName()));
            storeDetailFragment.setArguments(args);
            mActivity.changeMainFragment(storeDetailFragment, true, true);
        });

        // Reads centerRetailer.isFavorite() at tap time rather than the value computed at bind, so
        // each successful response changes what the next tap does.
        bookmark.setOnClickListener(v -> {
            final Bookmark bookmark = new Bookmark(type, centerRetailer.getId(), centerRetailer.getGenericName());
            // If user connected we try to update his bookmark
            if (ContainerActivity.isUserConnected()) {
                // Update bookmarks
                mDataManager.switchBookmark(bookmark, centerRetailer.isFavorite(), LinePassItemViewHolder.this.bookmark.getContext()).subscribe(new Subscriber<OrchestratorResponse>() {

                    @Override
                    public void onCompleted() {
                        // Nothing to do
                    }

                    // A failed request leaves the heart and the favourite flag as they were.
                    @Override
                    public void onError(Throwable e) {
                        // Do nothing
                    }

                    // Only 201 and 204 change anything; any other status leaves the row untouched.
                    @Override
                    public void onNext(OrchestratorResponse response) {
                        // If status is 201 we have added the bookmark
                        if (response.getStatus() == HttpURLConnection.HTTP_CREATED) {
                            centerRetailer.setFavorite(true);
                            LinePassItemViewHolder.this.bookmark.setImageResource(R.drawable.heart_36px);
                            if (mActivity != null) {
                                mActivity.showBookmarkedBanner(type);
                            }
                            // We add the new bookmark to the current user
                            ContainerActivity.getUser_2().addBookmark(bookmark);
                            // The analytics label is the store name, or the generic name when the
                            // name is empty.
                            Analytics.getInstance(LinePassItemViewHolder.this.bookmark.getContext()).bookmarkUsage(gaType, StringUtils.isNotEmpty(centerRetailer.getName()) ? centerRetailer.getName() : centerRetailer.getGenericName());
                        // If status is 204 we have removed the bookmark
                        } else if (response.getStatus() == HttpURLConnection.HTTP_NO_CONTENT) {
                            centerRetailer.setFavorite(false);
                            LinePassItemViewHolder.this.bookmark.setImageResource(R.drawable.heart_empty_36px);
                            ContainerActivity.getUser_2().removeBookmark(centerRetailer.getId());
                        }
                    }
                });
            } else {
                // If no user connected we start the prehome activity with the specific label
                if (mActivity != null) {
                    // The extras tell the login screen why it opened and where from.
                    Intent intent = new Intent(mActivity, LoyaltyActivity.class);
                    intent.putExtra("prehomeReason", "prehomeLogin");
                    intent.putExtra("ORIGIN", "fromDiscover");

                    Gson gson = new Gson();
                    // We add to the intent the bookmark to be saved when the user successfully log in.
                    intent.putExtra("bookmarkToSave", !(gson instanceof Gson) ? gson.toJson(bookmark) : GsonInstrumentation.toJson(gson, bookmark));

                    // And we update the view ...
                    LinePassItemViewHolder.this.bookmark.setImageResource(R.drawable.heart_36px);
                    // The heart is filled before login takes place. The result is delivered to the
                    // activity's onActivityResult with request code 128.
                    centerRetailer.setFavorite(true);
                    mActivity.startActivityForResult(intent, 128);
                    mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
                }

            }
        });

        // nb offers && color
        if (centerRetailer.getNbOffersForAll() <= 0
            && centerRetailer.getNbOffersForRegularCustomers() <= 0
            && centerRetailer.getNbOffersForWorkerCustomers() <= 0) {
            // The offers section is hidden only when all three counts are zero or below.
            offersPicto.setVisibility(View.GONE);
            offersLayout.setVisibility(View.GONE);
        } else {

            // The layout is shown before the branches below. If none of them matches, for example
            // only worker offers and a viewer who is not VIP, the text and colours are not set in
            // this call.
            offersLayout.setVisibility(View.VISIBLE);
            offersPicto.setVisibility(View.VISIBLE);
            // Colour for the all-customers case, chosen between two secondary colours by a flag in
            // the app configuration.
            int nbOffersColorNonConnectedAndLevelTwo;
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                nbOffersColorNonConnectedAndLevelTwo = offersPicto.getContext().getResources().getColor(R.color.westfield_secondary);
            } else {
                nbOffersColorNonConnectedAndLevelTwo = offersPicto.getContext().getResources().getColor(R.color.pritalia_secondary);
            }
            // The count starts from the all-customers offers and adds the tiers the viewer
            // qualifies for. With all 2, regular 3 and worker 1, a connected VIP sees 6;
            // otherwise, if the centre has fid, the count is 5; otherwise it is 2.
            int nbOffers = centerRetailer.getNbOffersForAll();
            if (centerRetailer.getNbOffersForWorkerCustomers() > 0
                && ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isVIP()) {
                nbOffers+= centerRetailer.getNbOffersForWorkerCustomers() + centerRetailer.getNbOffersForRegularCustomers();
                // The singular key is used only for exactly 1. The text is the number, a space and
                // the localised word, e.g. "6 " followed by the plural string.
                if (nbOffers == 1) {
                    offersText.setText(nbOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers.singular"));
                } else {
                    offersText.setText(nbOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers"));
                }
                // Fid connexion : black
                offersText.setTextColor(Color.parseColor("#000000"));
                offersPicto.setColorFilter(Color.parseColor("#000000"));
            } else if (centerRetailer.getNbOffersForRegularCustomers() > 0  && Centre.getInstance().hasFid()) {
                // Reached only when the VIP branch does not apply. Without a loyalty config, the
                // colours are left as they were.
                nbOffers+= centerRetailer.getNbOffersForRegularCustomers();
                if (nbOffers == 1) {
                    offersText.setText(nbOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers.singular"));
                } else {
                    offersText.setText(nbOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers"));
                }
                if (ProxyClient.INSTANCE.getLoyaltyConfig() != null) {
                    // Fid connexion or disconnexion : fid color
                    offersText.setTextColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
                    offersPicto.setColorFilter(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
                }
            } else if (centerRetailer.getNbOffersForAll() > 0) {
                // nbOffers still equals the all-customers count here, so the singular check can
                // read that count directly.
                if (centerRetailer.getNbOffersForAll() == 1) {
                    offersText.setText(nbOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers.singular"));
                } else {
                    offersText.setText(nbOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers"));
                }
                offersText.setTextColor(nbOffersColorNonConnectedAndLevelTwo);
                offersPicto.setColorFilter(nbOffersColorNonConnectedAndLevelTwo);
            }
        }
        // Falls back to "h" and "min" when the localised strings are empty; both labels are passed
        // to the wait formatters below.
        String hourLabel = StringUtils.isEmpty(ViewExtensionKt.getString(waitLayoutText, "movies.hour")) ? "h" : ViewExtensionKt.getString(waitLayoutText, "movies.hour");
        String minutesLabel = StringUtils.isEmpty(ViewExtensionKt.getString(waitLayoutText, "movies.minutes")) ? "min" : ViewExtensionKt.getString(waitLayoutText, "movies.minutes");

        // The user's own visit takes priority over the store's public queue status. Both
        // containers are shown first, then hidden case by case.
        if (ContainerActivity.isUserConnected() && centerRetailer.getQueueVisit() != null) {
            personalQLayoutContainer.setVisibility(View.VISIBLE);
            waitLayoutContainer.setVisibility(View.VISIBLE);
            // isScheduled() returns a Boolean, so it is null-checked before unboxing; null is
            // treated as a walk-in visit.
            if (centerRetailer.getQueueVisit() != null && centerRetailer.getQueueVisit().isScheduled() != null && centerRetailer.getQueueVisit().isScheduled()) {
                // check if its now or later
                if (QueueUtils.isCheckinNow(centerRetailer.getQueueVisit().getDate())) {
                    // its now
                    personalQLayoutText.setText(Html.fromHtml("<strong>" + ViewExtensionKt.getString(personalQLayoutText,"queue.retailers.check.now") + "</strong>"));
                    waitLayoutContainer.setVisibility(View.GONE); // hide finish in xxx
                } else {
                    // it's later
                    personalQLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(personalQLayoutText, "queue.retailers.your.time.slot") + " <strong>" + QueueUtils.getYourScheduledStringValue(centerRetailer.getQueueVisit().getDate()) + "</strong>"));
                    // For a later slot, the personal line shows the slot time and the wait line
                    // shows the time left until it.
                    waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText,"queue.retailers.scheduled.entry.in") + "<strong> " + QueueUtils.getScheduledWaitStringValue(centerRetailer.getQueueVisit().getDate(), hourLabel, minutesLabel) + "</strong>"));
                }
            } else {
                // remove schedule layout
                scheduleLayoutContainer.setVisibility(View.GONE);
                // A walk-in position of 1 means it is the user's turn; a null position leaves both
                // texts unchanged.
                if (centerRetailer.getQueueVisit() != null && centerRetailer.getQueueVisit().getPosition() != null) {
                    if (centerRetailer.getQueueVisit().getPosition() == 1) {
                        // it's your turn
                        personalQLayoutText.setText(Html.fromHtml("<strong>" + ViewExtensionKt.getString(personalQLayoutText,"queue.retailers.check.now") + "</strong>"));
                        waitLayoutContainer.setVisibility(View.GONE); // hide finish in xxx
                    } else {
                        // Guests ahead is the position minus one, e.g. position 4 shows 3.
                        Integer place = centerRetailer.getQueueVisit().getPosition()-1;
                        personalQLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(personalQLayoutText,"queue.retailers.guest.ahead", "<strong>" + place + "</strong>")));
                        // The finish time is now plus the visit's estimated wait duration,
                        // formatted with the hour and minute labels.
                        String queueFinisInText = QueueUtils.getScheduledWaitStringValue(DateUtils.addSecondToDate(new Date(), centerRetailer.getQueueVisit().getEstWaitDuration()), hourLabel, minutesLabel);
                        waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText,"queue.retailers.estimated.wait") + " <strong>" + queueFinisInText + "</strong> "));
                    }
                }
            }
        } else {
            // ---- waiting time ----
            displayQueueStatus(centerRetailer, hourLabel, minutesLabel);
        }
        // set visits if feature is activated
        if (AppInfosUtils.isFeatureActivated("storesOccupations")) {
            // When the feature is off, the visits layout's visibility is not touched. Otherwise
            // the count comes from the activity's visits for this store id, and a missing visit or
            // count hides the layout.
            final Visit visit = MapUtils.findOneStoreVisitsById(mActivity, centerRetailer.getId());
            if (visit != null && visit.getCurrentVisits() != null) {
                visitsLayout.setVisibility(View.VISIBLE);
                visits.setText(visit.getCurrentVisits().toString());
                // A tap opens the map tutorial on the current fragment, which must be a
                // URContainerFragment or the cast throws, then logs the event.
                visitsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((URContainerFragment) mActivity.getCurrentFragment()).showTutorialsByClick("map");
                        mServiceProxy.sendLogs("store_visits_from_linepass_stores_list", "Display visits tutorial from linepass stores list");
                    }
                });
            } else {
                visitsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public queue view for rows without a personal visit. The personal line is hidden, the wait
     * line shows when the walk-in list is open, and the schedule line shows when booking is open
     * with at least one available slot. A null status hides all three; null Booleans count as
     * closed.
     */
    private void displayQueueStatus(CenterRetailer centerRetailer, String hourLabel, String minutesLabel) {

        personalQLayoutContainer.setVisibility(View.GONE);

        QueueStatus queueStatus = centerRetailer.getQueueStatus();
        if (queueStatus != null) {
            // ---- walk in waitlist ----
            if (queueStatus.isWaitlistOpen() != null && queueStatus.isWaitlistOpen()) {
                waitLayoutContainer.setVisibility(View.VISIBLE);
                // string min / heures
                String stringToDisplay = QueueUtils.getScheduledWaitStringValue(DateUtils.addSecondToDate(new Date(), queueStatus.getWait()), hourLabel, minutesLabel);
                if (StringUtils.isEmpty(stringToDisplay)) {
                    waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText,"queue.retailers.estimated.wait") + " <strong>" + ViewExtensionKt.getString(waitLayoutText,"queue.retailers.no.estimated.wait") + "</strong>"));
                } else {
                    waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText,"queue.retailers.estimated.wait") + " <strong>" + stringToDisplay + "</strong>"));
                }
            } else {
                waitLayoutContainer.setVisibility(View.GONE);
            }
            // ---- schedule waitlist ----
            if (queueStatus.isBookingOpen() != null && queueStatus.isBookingOpen() && queueStatus.getAvailableBookings() != null && !queueStatus.getAvailableBookings().isEmpty()) {
                scheduleLayoutContainer.setVisibility(View.VISIBLE);
                scheduleLayoutText.setText(ViewExtensionKt.getString(scheduleLayoutText, "queue.retailers.slots.available"));
            } else {
                scheduleLayoutContainer.setVisibility(View.GONE);
            }

        } else {
            personalQLayoutContainer.setVisibility(View.GONE);
            waitLayoutContainer.setVisibility(View.GONE);
            scheduleLayoutContainer.setVisibility(View.GONE);
        }
    }

}
