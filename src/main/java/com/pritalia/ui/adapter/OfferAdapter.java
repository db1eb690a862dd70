/*
 * Shows offers grouped by commercial operation in a sectioned, sticky-header list, where each
 * CenterOffersOperation is one section and its items are offer cells. Data arrives through
 * setOperations, which stores the given list and decides whether headers show, or through
 * setOffers, which wraps a flat offer list into one headerless section; both then refresh every
 * section. Each cell holder binds an offer's logo, texts, eligibility badge and bookmark state. It
 * also handles two clicks: one toggles the bookmark through DataManager, or opens the login screen
 * for a logged-out user, and the other opens the offer detail fragment. DataManager is filled by
 * the activity component during construction.
 */
package com.pritalia.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOffersOperation;
import com.prinedor.proxyclient.model.remote.CommercialOperation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.zakariya.stickyheaders.SectioningAdapter;

import rx.Subscriber;

public class OfferAdapter extends SectioningAdapter {

    private static final Logger LOGGER = Logger.getLogger(OfferAdapter.class);
    /**
     * Sections in display order. After setOperations this is the caller's own list, so clear and
     * setOffers empty that list too.
     */
    private List<CenterOffersOperation> mOperations;
    private ContainerActivity mActivity;
    /**
     * True when section headers are drawn. setOperations recomputes it and setOffers forces it
     * off.
     */
    private boolean mShowHeaders;
    @Inject
    DataManager mDataManager;


    /**
     * When false, bind leaves cell and header backgrounds untouched, so recycled views keep the
     * color of their previous binding.
     */
    private boolean mBackgroundColorEnabled = true;
    /**
     * Analytics label for detail clicks; while it is null, showDetails sends no click events.
     */
    private String mTarget;
    /**
     * When true, the detail screen opens with its location hidden.
     */
    private boolean mFromMap;

    public OfferAdapter(ContainerActivity context) {
        mActivity = context;
        mOperations = new ArrayList<>();
        // Injection fills mDataManager, which is null before this line and is needed by
        // switchBookmark.
        context.activityComponent().inject(this);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // A blank full-width view whose height wraps its content, handed to the sectioning library
        // as the ghost header placeholder.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new GhostHeaderViewHolder(view);
    }

    public void enableBackgroundColor() {
        mBackgroundColorEnabled = true;
    }

    public void disableBackgroundColor() {
        mBackgroundColorEnabled = false;
    }

    public void setTarget(String target) {
        mTarget = target;
    }


    @Override
    public int getNumberOfSections() {
        return mOperations.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // The count is the size of the operation's item list, so an operation with an empty list
        // yields a section with no cells.
        return mOperations.get(sectionIndex).getItems().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets the same answer, so headers appear on all sections or on none.
        return mShowHeaders;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }


    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_offers, parent, false);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        CenterOffer item = mOperations.get(sectionIndex).getItems().get(itemIndex);
        OfferViewHolder holder = (OfferViewHolder) viewHolder;
        // Margins mark the section edges. With 3 items, index 0 shows only the top margin, index 2
        // only the bottom and index 1 neither, and a single-item section shows both. Both branches
        // set visibility explicitly because holders are recycled.
        if (itemIndex == 0)
            holder.addMarginTop();
        else
            holder.removeMarginTop();
        if (itemIndex == getNumberOfItemsInSection(sectionIndex) - 1)
            holder.addMarginBottom();
        else
            holder.removeMarginBottom();
        // A logged-out user never sees favorites, although bind recomputes the flag from the
        // connected user anyway.
        if (!ContainerActivity.isUserConnected())
            item.setFavorite(false);
        // The second argument is the section index, not the item index.
        holder.bind(item, sectionIndex);
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_offers_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        CenterOffersOperation operation = mOperations.get(sectionIndex);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.bind(operation, sectionIndex);
    }


    public void setOperations(List<CenterOffersOperation> operations) {
        mOperations = operations;
        // Headers show for several sections, or for one section whose generic name is anything but
        // "Offer". One "Offer" section or an empty list gives false, and two sections give true. A
        // null list throws.
        mShowHeaders = mOperations.size() > 1 || (mOperations.size() == 1 && !"Offer".equals(mOperations.get(0).getGenericName()));
        notifyAllSectionsDataSetChanged();
    }


    public void setOffers(List<CenterOffer> offers) {
        if (mOperations == null) {
            mOperations = new ArrayList<>();
        }
        // Because the list is cleared first, the adapter always ends up with zero or one section
        // here.
        mOperations.clear();
        CenterOffersOperation operation = getOperationFromOffers(offers);
        if (operation != null) {
            mOperations.add(operation);
        }

        mShowHeaders = false;

        notifyAllSectionsDataSetChanged();
    }

    /**
     * The whole list is labeled with the first offer's commercial operation, and the other offers'
     * operations are not checked. A null icon URL becomes "". A null or empty list returns null,
     * so setOffers then shows no sections.
     */
    private CenterOffersOperation getOperationFromOffers(List<CenterOffer> offers) {
        if (offers == null || offers.isEmpty())
            return null;
        CommercialOperation commercialOperation = offers.get(0).getCommercialOperation();
        return new CenterOffersOperation(
                commercialOperation.getId(),
                commercialOperation.getName(),
                commercialOperation.getGenericName(),
                commercialOperation.getUrlIcon() != null ? commercialOperation.getUrlIcon() : "",
                offers);
    }


    public void clear() {
        // This also empties any list passed earlier to setOperations, since the adapter holds that
        // same list.
        mOperations.clear();
        notifyAllSectionsDataSetChanged();
    }

    class OfferViewHolder extends ItemViewHolder {

        @BindView(R.id.offer_logo)
        ImageView logo;
        @BindView(R.id.offer_store)
        TextView storeName;
        @BindView(R.id.offer_sticker)
        TextView sticker;
        @BindView(R.id.offer_teaser)
        TextView teaser;
        @BindView(R.id.offer_fid)
        LinearLayout eligibilityLayout;
        @BindView(R.id.offer_fid_text)
        TextView eligibilityText;
        @BindView(R.id.offer_fid_picto)
        ImageView eligibilityPicto;
        @BindView(R.id.offer_bookmark)
        ImageView bookmark;
        @BindView(R.id.offer_margin_top)
        View marginTop;
        @BindView(R.id.offer_margin_bottom)
        View marginBottom;
        @BindView(R.id.offer_container)
        View view;

        /**
         * The offer from the latest bind, which both click handlers act on.
         */
        private CenterOffer mOffer;
        /**
         * One-based position reported to analytics by showDetails.
         */
        private int positionIndex;

        OfferViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void addMarginTop() {
            marginTop.setVisibility(View.VISIBLE);
        }

        void removeMarginTop() {
            marginTop.setVisibility(View.GONE);
        }

        void addMarginBottom() {
            marginBottom.setVisibility(View.VISIBLE);
        }

        void removeMarginBottom() {
            marginBottom.setVisibility(View.GONE);
        }


        public void bind(CenterOffer offer, int indexOffer) {
            // The store logo is used when it is not empty, otherwise the offer visual. In the same
            // way the store name falls back to the offer title.
            ImageUtils.loadImageIntoView(mActivity, logo, StringUtils.isNotEmpty(offer.getStore().getLogo()) ?
                    offer.getStore().getLogo() :
                    offer.getVisual());
            storeName.setText(StringUtils.isNotEmpty(offer.getStore().getName()) ?
                    offer.getStore().getName() :
                    offer.getTitle());
            sticker.setText(offer.getSticker());
            teaser.setText(Utils.fromHtml(offer.getTeaser()));

            // Every bind takes the favorite state from the connected user's bookmarks and stores
            // it back on the offer, where switchBookmark reads it.
            offer.setFavorite(ContainerActivity.isUserConnected() ? ContainerActivity.getUser_2().isBookmarked(offer.getId()) : false);
            bookmark.setImageResource(offer.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

            // This stays empty for eligibility codes other than ALL, LOYALTY and WORKER. For those
            // other codes the badge also keeps whatever visibility a previous binding left.
            String contentDescription = "";
            // With no eligibility, or with ALL, the badge is hidden and the description depends on
            // whether the offer has a barcode.
            if (offer.getEligibility() == null || offer.getEligibility().getCode() == EligibilityType.ALL.getCode()) {
                eligibilityLayout.setVisibility(View.GONE);
                contentDescription = StringUtils.isNotEmpty(offer.getBarcode()) ?
                        mActivity.getString(R.string.content_description_classic_barcode_offer) :
                        mActivity.getString(R.string.content_description_classic_offer);
            } else if (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                    || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
                eligibilityLayout.setVisibility(View.VISIBLE);
                // Color.parseColor throws IllegalArgumentException when the string is not a
                // recognized color. The one color tints both the pictogram and the text.
                int color = Color.parseColor(offer.getEligibility().getColor());
                eligibilityPicto.setColorFilter(color);
                eligibilityText.setTextColor(color);
                eligibilityText.setText(offer.getEligibility().getName());


                if (offer.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
                    contentDescription = mActivity.getString(R.string.content_description_pro_loyalty_offer);
                } else {
                    contentDescription = mActivity.getString(R.string.content_description_loyalty_offer);
                }
            }
            view.setContentDescription(contentDescription);

            if (mBackgroundColorEnabled) {
                // Custom offers get the light squirrel background and all others light grey, the
                // same rule the header uses.
                if (offer.isCustom())
                    view.setBackground(mActivity.getResources().getDrawable(R.color.squirrel_light));
                else
                    view.setBackground(mActivity.getResources().getDrawable(R.color.LIGHT_GREY));
            }

            // indexOffer holds the section index from onBindItemViewHolder, so section 0 gives
            // positionIndex 1 and section 2 gives 3.
            positionIndex = ++indexOffer;
            mOffer = offer;
        }

        @OnClick(R.id.offer_bookmark)
        void switchBookmark() {
            // Finds the section whose operation id matches the offer's commercial operation; if
            // none matches, section 0 is used.
            int indexSection = 0;
            for (int i = 0; i < mOperations.size(); i++) {
                if (mOperations.get(i).getId().equals(mOffer.getCommercialOperation().getId())) {
                    indexSection = i;
                    break;
                }
            }

            // Built before the branch because both the remote toggle and the login path use it.
            final Bookmark bookmarkOffer = new Bookmark("offer", mOffer.getId(), mOffer.getGenericName());

            if(ContainerActivity.isUserConnected()) {
                // The request goes out only when the offer is still in that section's item list;
                // otherwise the click does nothing.
                int indexItem = mOperations.get(indexSection).getItems().indexOf(mOffer);
                if (indexSection >= 0 && indexItem >= 0) {
                    // The current favorite flag tells DataManager which way to toggle. Status 201
                    // marks the offer and 204 unmarks it, while any other status or an error
                    // leaves the icon as it was.
                    mDataManager.switchBookmark(bookmarkOffer, mOffer.isFavorite(), mActivity).subscribe(new Subscriber<OrchestratorResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(OrchestratorResponse response) {
                            if (response.getStatus() == 201) {
                                mOffer.setFavorite(true);
                                bookmark.setImageResource(R.drawable.heart_36px);
                                mActivity.showBookmarkedBanner("offer");
                                // The user's local bookmarks are updated to match, so later binds
                                // of this offer read the new state.
                                ContainerActivity.getUser_2().addBookmark(bookmarkOffer);

                                Analytics.getInstance(mActivity).bookmarkUsage("offers",
                                        StringUtils.isNotEmpty(mOffer.getStore().getRetailerName()) ? mOffer.getStore().getRetailerName() : mOffer.getGenericName(),
                                        mOffer.getSticker());
                            } else if (response.getStatus() == 204) {
                                mOffer.setFavorite(false);
                                bookmark.setImageResource(R.drawable.heart_empty_36px);
                                ContainerActivity.getUser_2().removeBookmark(mOffer.getId());
                            }
                        }
                    });
                }
            } else if (mActivity != null) {
                // For a logged-out user, the bookmark is serialized to JSON and passed to the
                // login activity, started with request code 128. The heart is filled before the
                // login result is known.
                Intent intent = new Intent(mActivity, LoyaltyActivity.class);
                intent.putExtra("prehomeReason", "prehomeLogin");
                intent.putExtra("ORIGIN", "fromDiscover");

                Gson gson = new Gson();
                String bookmarkToSave = (!(gson instanceof Gson) ? gson.toJson(bookmarkOffer) : GsonInstrumentation.toJson((gson), bookmarkOffer));
                intent.putExtra("bookmarkToSave", bookmarkToSave);
                bookmark.setImageResource(R.drawable.heart_36px);
                mOffer.setFavorite(true);

                mActivity.startActivityForResult(intent, 128);
                mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }

        @OnClick(R.id.offer)
        void showDetails() {
            // The detail fragment receives only the offer id, plus a flag that hides the location
            // when the list was opened from the map.
            URContainerFragment fragment = new OffersDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("OFFERS_ID_KEY", mOffer.getId());


            if(mTarget!=null) {
                // The label joins retailer name and sticker, for example "Shoes" and "-20%" give
                // "Shoes_-20%".
                Analytics.getInstance(mActivity).clickRetailerOffer(mTarget, Integer.toString(positionIndex), mOffer.getStore().getRetailerName() + "_" + mOffer.getSticker());

                if(mOffer.isCustom()){
                    // For a generic name "Food" the label is "Food/sticker".
                    String labelCluster = mOffer.getGenericName()+"/sticker";
                    Analytics.getInstance(view.getContext()).clickOnPersonalized(
                            "Personalized_offers",
                            labelCluster,
                            "offers");
                }
            }

            if (isFromMap()) {
                bundle.putBoolean("OFFER_HIDE_LOCATION", true);
            }

            fragment.setArguments(bundle);
            mActivity.changeMainFragment(fragment, true, true);
        }
    }

    class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.header_textview)
        TextView title;

        @BindView(R.id.header_offers)
        View view;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The header uses the same background rule as the cells, based on the operation's custom
         * flag.
         */
        public void bind(CenterOffersOperation operation, int sectionIndex) {
            title.setText(operation.getName());
            if (mBackgroundColorEnabled) {
                if (operation.isCustom())
                    view.setBackground(mActivity.getResources().getDrawable(R.color.squirrel_light));
                else
                    view.setBackground(mActivity.getResources().getDrawable(R.color.LIGHT_GREY));
            }

        }
    }

    public boolean isFromMap() {
        return mFromMap;
    }

    public void setFromMap(boolean mFromMap) {
        this.mFromMap = mFromMap;
    }
}
