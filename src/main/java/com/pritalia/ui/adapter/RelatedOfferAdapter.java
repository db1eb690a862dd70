/*
 * Shows a list of related offers followed by one extra tile that opens the full offers list.
 * setOffers stores the list and refreshes; getItemCount adds one slot for the final tile,
 * getItemViewType picks a layout by position, and onCreateViewHolder inflates that layout id and
 * chooses the holder class from it. Each offer holder renders its offer, opens the offer's detail
 * screen on tap and toggles its bookmark through the injected DataManager, or sends a signed-out
 * user to LoyaltyActivity with a login reason. The DataManager field is filled by the activity
 * component during construction.
 */
package com.pritalia.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.fragment.offers.OffersListFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterOffer;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class RelatedOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elevation given to each tile through setElevation, which reads the value in pixels; it is
     * applied only on API 21 and later.
     */
    private static final int CARROUSEL_ELEVATION = 8;

    /**
     * Set by the activity component's inject call in the constructor, so it is usable once
     * construction returns.
     */
    @Inject
    DataManager mDataManager;

    private ContainerActivity mActivity;
    /**
     * Null until setOffers runs; while null, getItemCount reports zero, so no position is ever
     * requested.
     */
    private List<CenterOffer> offers;

    public RelatedOfferAdapter(ContainerActivity activity) {
        this.mActivity = activity;
        activity.activityComponent().inject(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Position offers.size() is the slot after the last offer: with 3 offers, positions 0 to 2
        // get homepage_offer and position 3 gets homepage_offer_all.
        if (position == offers.size()) {
            return R.layout.homepage_offer_all;
        }
        return R.layout.homepage_offer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are layout resource ids, so one value both selects the holder class and names
        // the layout to inflate.
        if (viewType == R.layout.homepage_offer_all) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new RelatedOfferAllViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new RelatedOfferViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no user signed in, every offer's favorite flag is cleared before binding, so a
        // bound offer shows an empty heart while signed out.
        if (!ContainerActivity.isUserConnected()) {
            for (CenterOffer offer : offers) {
                offer.setFavorite(false);
            }
        }
        // The closing tile has no data, so only offer holders are bound.
        if (holder instanceof RelatedOfferViewHolder) {
            RelatedOfferViewHolder viewHolder = (RelatedOfferViewHolder) holder;
            CenterOffer offer = offers.get(position);
            viewHolder.bind(offer);
        }
    }

    @Override
    public int getItemCount() {
        if (offers != null) {
            return offers.size() + 1; // "all offers" button is last
        }
        return 0;
    }

    class RelatedOfferViewHolder extends RecyclerView.ViewHolder {

        View mainView;
        @BindView(R.id.offer_visual) ImageView visual;
        @BindView(R.id.offer_title) TextView title;
        @BindView(R.id.offer_sticker) TextView sticker;
        @BindView(R.id.offer_description) TextView description;
        @BindView(R.id.offer_bookmark) ImageView bookmark;
        @BindView(R.id.offer_fid) LinearLayout eligibilityLayout;
        @BindView(R.id.offer_fid_picto) ImageView eligibilityPicto;
        @BindView(R.id.offer_fid_text) TextView eligibilityText;

        /**
         * Offer last passed to bind; switchBookmark and showDetails read it, so bind must have run
         * before either is triggered.
         */
        private CenterOffer mOffer;

        public RelatedOfferViewHolder(View itemView) {
            super(itemView);
            this.mainView = itemView;
            // setElevation exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.mainView.setElevation(CARROUSEL_ELEVATION);
            }
            ButterKnife.bind(this, itemView);
        }

        public void bind(CenterOffer center) {
            ImageUtils.loadImageIntoView(mActivity, visual, center.getVisual());
            title.setText(center.getTitle());
            sticker.setText(center.getSticker());
            description.setText(Utils.fromHtml(center.getTeaser()));
            bookmark.setImageResource(center.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

            // Show Eligibility detail (WORKER and LOYALTY only)
            if (center.getEligibility() != null && center.getEligibility().getCode() != EligibilityType.ALL.getCode()) {
                // Only the LOYALTY and WORKER codes fill the eligibility strip; a null eligibility
                // or the ALL code hides it.
                if (center.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() ||
                        center.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {

                    eligibilityLayout.setVisibility(View.VISIBLE);
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so the eligibility color must be a valid color string; the one color
                    // tints both the picto and the text.
                    int color = Color.parseColor(center.getEligibility().getColor());
                    eligibilityPicto.setColorFilter(color);
                    eligibilityText.setTextColor(color);
                    eligibilityText.setText(center.getEligibility().getName());
                    // The content description is the toString of whichever of WORKER or LOYALTY
                    // matches the code.
                    eligibilityLayout.setContentDescription(
                            (center.getEligibility().getCode() == EligibilityType.WORKER.getCode() ? EligibilityType.WORKER : EligibilityType.LOYALTY).toString());
                }
            } else {
                eligibilityLayout.setVisibility(View.GONE);
            }
            // The listener is set again on each bind; the lambda reads mOffer at tap time, so a
            // recycled holder opens the offer it currently shows.
            mainView.setOnClickListener(clickView -> showDetails());
            mOffer = center;
        }

        @OnClick(R.id.offer_bookmark)
        void switchBookmark() {
            // The same bookmark object, typed "offer" with the offer's id and generic name, is
            // sent to the server, stored on the user or serialized for the login flow.
            Bookmark bookmarkOffer = new Bookmark("offer", mOffer.getId(), mOffer.getGenericName());

            if (ContainerActivity.isUserConnected()) {
                // The offer's current favorite flag goes with the request; the reply's status, not
                // the local flag, decides the new state.
                mDataManager.switchBookmark(bookmarkOffer, mOffer.isFavorite(), mActivity)
                        .subscribe(new Subscriber<OrchestratorResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(OrchestratorResponse response) {
                                // Status 201 means the bookmark now exists: the flag, icon and
                                // user's bookmark list are updated, a banner is shown and the use
                                // is logged.
                                if (response.getStatus() == 201) {
                                    mOffer.setFavorite(true);
                                    bookmark.setImageResource(R.drawable.heart_36px);
                                    mActivity.showBookmarkedBanner("offer");

                                    ContainerActivity.getUser_2().addBookmark(bookmarkOffer);

                                    // The analytics label prefers the store's retailer name and
                                    // falls back to the generic name when that is empty; getStore
                                    // must return a store here.
                                    Analytics.getInstance(mActivity).bookmarkUsage("offers",
                                            StringUtils.isNotEmpty(mOffer.getStore().getRetailerName()) ? mOffer.getStore().getRetailerName() : mOffer.getGenericName(), mOffer.getSticker());
                                }
                                else if (response.getStatus() == 204) {
                                    // Status 204 means the bookmark was removed, so the flag, icon
                                    // and user's list are cleared; any other status or an error
                                    // leaves everything as it was.
                                    mOffer.setFavorite(false);
                                    bookmark.setImageResource(R.drawable.heart_empty_36px);
                                    ContainerActivity.getUser_2().removeBookmark(mOffer.getId());
                                }
                            }
                        });
            } else if (mActivity != null) {
                // Signed out: the bookmark is passed as JSON under bookmarkToSave, and the heart
                // is shown filled and the flag set before the login screen opens.
                Intent intent = new Intent(mActivity, LoyaltyActivity.class);
                intent.putExtra("prehomeReason", "prehomeLogin");
                intent.putExtra("ORIGIN", "fromDiscover");
                Gson gson = new Gson();
                intent.putExtra("bookmarkToSave", GsonInstrumentation.toJson(gson, bookmarkOffer));
                bookmark.setImageResource(R.drawable.heart_36px);
                mOffer.setFavorite(true);
                // Launched for a result, so ContainerActivity gets a result callback with request
                // code 128 when that screen finishes.
                mActivity.startActivityForResult(intent, 128);
                mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }

        void showDetails() {
            URContainerFragment fragment = new OffersDetailFragment();
            Bundle arguments = new Bundle();
            // The detail fragment receives only the offer id, under OFFERS_ID_KEY.
            arguments.putString("OFFERS_ID_KEY", mOffer.getId());
            fragment.setArguments(arguments);
            mActivity.changeMainFragment(fragment, true, true);
        }
    }

    /**
     * Holder for the closing tile; its label and tap action are set once in the constructor
     * because the tile carries no per-item data.
     */
    class RelatedOfferAllViewHolder extends RecyclerView.ViewHolder {

        View mainView;

        public RelatedOfferAllViewHolder(View itemView) {
            super(itemView);
            this.mainView = itemView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.mainView.setElevation(CARROUSEL_ELEVATION);
            }
            TextView all = itemView.findViewById(R.id.text_all_offers);
            // The label comes from the activity's lookup by string key rather than from a resource
            // id.
            all.setText(mActivity.getString("home.offers.all"));
            mainView.setOnClickListener(clickView -> mActivity.changeMainFragment(new OffersListFragment(), true));

            ButterKnife.bind(this, itemView);
        }

        public void bind() {
        }
    }

    /**
     * Keeps the caller's list reference as is and redraws every row, including the closing tile.
     */
    public void setOffers(List<CenterOffer> offers) {
        this.offers = offers;
        notifyDataSetChanged();
    }
}
