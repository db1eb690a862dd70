/*
 * Shows a user's bookmarked offers as RecyclerView cells. setDatas replaces the list and redraws
 * it. Each holder's bind fills a cell, remembers its offer and adjusts the margins of the first
 * and last rows. Tapping a cell opens the offer's detail screen. Tapping the heart deletes the
 * bookmark through DataManager. On a 204 response the row is removed, the bookmark is dropped from
 * the user and the bookmark screen's tabs are refreshed.
 */
package com.pritalia.ui.adapter.bookmark;

import android.graphics.Color;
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

import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.account.bookmark.BookmarkFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.prinedor.proxyclient.model.remote.CenterOffer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class BookmarkOffersAdapter extends RecyclerView.Adapter<BookmarkOffersAdapter.FavoriteViewHolder>
{
    private final static Logger LOGGER = Logger.getLogger(BookmarkOffersAdapter.class);

    /**
     * Non-null from construction onward. setDatas refills it in place rather than replacing it.
     */
    private List<CenterOffer> mOffers;
    @Inject
    DataManager mDataManager;
    private ContainerActivity mActivity;

    public BookmarkOffersAdapter(ContainerActivity activity)
    {
        mActivity = activity;
        mOffers = new ArrayList<>();
        // Fills mDataManager. switchBookmark depends on this having happened.
        mActivity.activityComponent().inject(this);
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_offers, parent, false);
        return new FavoriteViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position)
    {
        // The position is passed along so bind can tell whether this is the first or last row.
        holder.bind(mOffers.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return mOffers.size();
    }

    public void setDatas(List<CenterOffer> values)
    {
        if(mOffers == null)
            mOffers = new ArrayList<>();

        mOffers.clear();
        // Copies the elements, so later changes to the caller's list show only after another
        // setDatas call.
        mOffers.addAll(values);
        // Redraws every row, so every margin and heart is recomputed.
        notifyDataSetChanged();
    }

    /**
     * Non-static so it can reach mOffers, mActivity, mDataManager and the adapter's notify
     * methods.
     */
    class FavoriteViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.offer)
                View view;
        @BindView(R.id.offer_bookmark)
                ImageView bookmark;
        @BindView(R.id.offer_logo)
                ImageView visual;
        @BindView(R.id.offer_store)
                TextView title;
        @BindView(R.id.offer_sticker)
                TextView sticker;
        @BindView(R.id.offer_teaser)
                TextView description;
        @BindView(R.id.offer_fid)
                LinearLayout eligibilityLayout;
        @BindView(R.id.offer_fid_picto)
                ImageView eligibilityPicto;
        @BindView(R.id.offer_fid_text)
                TextView eligibilityText;

        /**
         * Set at the end of bind and read by both click handlers.
         */
        private CenterOffer mOffer;

        FavoriteViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(CenterOffer offer, int position)
        {
            // The first row gets 16dp sides, 8dp top and 2dp bottom. The last row gets 2dp top and
            // 8dp bottom. In a one-item list only the first branch runs.
            if (position == 0)
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(ImageUtils.convertDiptoPix(16, mActivity), ImageUtils.convertDiptoPix(8, mActivity), ImageUtils.convertDiptoPix(16, mActivity), ImageUtils.convertDiptoPix(2, mActivity));
                view.setLayoutParams(params);
            } else if (position == getItemCount() - 1)
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(ImageUtils.convertDiptoPix(16, mActivity), ImageUtils.convertDiptoPix(2, mActivity), ImageUtils.convertDiptoPix(16, mActivity), ImageUtils.convertDiptoPix(8, mActivity));
                view.setLayoutParams(params);
            }

            ImageUtils.loadImageIntoView(mActivity, visual, offer.getVisual());
            title.setText(offer.getTitle());
            sticker.setText(offer.getSticker());

            description.setText(Utils.fromHtml(offer.getTeaser()));

            // Recomputed on every bind from the signed-in user's bookmarks. When nobody is
            // connected the flag is false and the empty heart shows. The && also skips getUser_2
            // in that case.
            offer.setFavorite(ContainerActivity.isUserConnected()
                    && ContainerActivity.getUser_2().isBookmarked(offer.getId()));
            bookmark.setImageResource(offer.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

            // A null or ALL eligibility hides the badge. LOYALTY and WORKER show it, tinted with
            // the eligibility's color.
            if (offer.getEligibility() != null && offer.getEligibility().getCode() != EligibilityType.ALL.getCode())
            {
                if (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode())
                {
                    eligibilityLayout.setVisibility(View.VISIBLE);
                    // getColor must be a string Color.parseColor accepts, such as "#RRGGBB", or
                    // this throws IllegalArgumentException.
                    int color = Color.parseColor(offer.getEligibility().getColor());
                    eligibilityPicto.setColorFilter(color);
                    eligibilityText.setTextColor(color);
                    eligibilityText.setText(offer.getEligibility().getName());
                    // The accessibility label is the enum constant's toString, WORKER or LOYALTY.
                    eligibilityLayout.setContentDescription(offer.getEligibility().getCode() == EligibilityType.WORKER.getCode() ? EligibilityType.WORKER.toString() : EligibilityType.LOYALTY.toString());
                }

            } else
            {
                eligibilityLayout.setVisibility(View.GONE);
            }

            this.mOffer = offer;
        }

        @OnClick(R.id.offer)
        void showDetails()
        {
            URContainerFragment containerFragments = new OffersDetailFragment();
            Bundle bundle = new Bundle();
            // The detail fragment reads the offer id under this key.
            bundle.putString("OFFERS_ID_KEY", mOffer.getId());
            containerFragments.setArguments(bundle);
            mActivity.changeMainFragment(containerFragments, true, true);
        }

        @OnClick(R.id.offer_bookmark)
        void switchBookmark()
        {
            // Looks up the offer's current index by id, because earlier removals shift rows. For
            // example, in [A, B, C] with B removed, C moves from 2 to 1. If nothing matches, the
            // index stays 0.
            int position = 0;
            for (int i = 0; i < mOffers.size(); i++)
            {
                if (mOffers.get(i).getId().equals(mOffer.getId()))
                {
                    position = i;
                    break;
                }
            }

            final int operationIndex = position;

            mDataManager.deleteBookmark(mOffer.getId()).subscribe(new Subscriber<OrchestratorResponse>()
            {
                @Override
                public void onCompleted()
                {
                }

                @Override
                public void onError(Throwable e)
                {
                }

                @Override
                public void onNext(OrchestratorResponse response)
                {
                    // Only status 204 counts as success. Any other status leaves the list and the
                    // user untouched.
                    if (response.getStatus() == 204)
                    {
                        // The list may have changed before the response arrived, so the stored
                        // index is checked again. If it no longer holds this offer, no row is
                        // removed, but the user's bookmark is still dropped below.
                        if (operationIndex < mOffers.size() && mOffers.get(operationIndex).getId().equals(mOffer.getId())) {
                            mOffers.remove(operationIndex);
                            notifyItemRemoved(operationIndex);
                            // Rebinds the rows from the removed index onward so bind sees their
                            // new positions.
                            notifyItemRangeChanged(operationIndex, getItemCount());
                        }

                        // The current fragment must be a BookmarkFragment, or the cast on the next
                        // line throws ClassCastException.
                        ContainerActivity.getUser_2().removeBookmark(mOffer.getId());
                        ((BookmarkFragment) mActivity.getCurrentFragment()).updateTab();
                    }
                }
            });
        }
    }
}
