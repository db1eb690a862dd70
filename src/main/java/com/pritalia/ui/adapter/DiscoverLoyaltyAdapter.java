/*
 * Lists loyalty pillars, each with a picto, title and text, or shows a single wide loader cell
 * instead. A loading flag decides both the row count and the view type: while it is set the list
 * has one loader row, otherwise one row per pillar held. addAll replaces the held pillars and
 * refreshes the list. setIsLoading only stores the flag, so the change shows at the next refresh.
 * The nested ViewHolder base gives every holder its row's context, which image loading needs.
 */
package com.pritalia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.ui.utils.ImageUtils;
import com.prinedor.proxyclient.model.remote.Pillars;

import java.util.ArrayList;
import java.util.List;

public class DiscoverLoyaltyAdapter extends RecyclerView.Adapter<DiscoverLoyaltyAdapter.ViewHolder> {

    /**
     * Null until the first addAll; until then getItemCount reports zero rows.
     */
    private ArrayList<Pillars> mServices;

    private boolean mIsLoading = false;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewType) {
        ViewHolder viewHolder;
        View view;
        switch (viewType) {
            // The view type comes from getItemViewType, which returns LOADING for every position
            // while the flag is set.
            case DiscoveryViewType.LOADING:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.cell_loader_wide, parentViewGroup, false);
                viewHolder = new LoaderViewHolder(view);
                break;
            case DiscoveryViewType.DATA:
            // Any type other than LOADING falls through to a data row.
            default:
                view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.cell_loyalty_service, parentViewGroup, false);
                viewHolder = new LoyaltyServiceViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Loader rows carry no data, so only data holders are filled.
        if (viewHolder instanceof LoyaltyServiceViewHolder) {
            LoyaltyServiceViewHolder loyaltyServiceViewHolder = (LoyaltyServiceViewHolder) viewHolder;
            ImageUtils.loadImageIntoView(viewHolder.getContext(), loyaltyServiceViewHolder.mLogoImageView, mServices.get(position).getPicto());
            loyaltyServiceViewHolder.mTitleImageView.setText(mServices.get(position).getTitle());
            loyaltyServiceViewHolder.mContentTextView.setText(mServices.get(position).getContent());

            // The divider is hidden on the last row only: with 3 pillars, position 2 equals 3 - 1
            // and gets GONE.
            loyaltyServiceViewHolder.mDividerView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // Loading takes precedence over any held pillars, giving exactly one row.
        if (mIsLoading) {
            itemCount = 1;
        } else if (mServices != null) {
            itemCount = mServices.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return mIsLoading ? DiscoveryViewType.LOADING : DiscoveryViewType.DATA;
    }

    public void addAll(List<Pillars> services) {
        // Creates the list on first use; after that the same list is cleared and refilled, so the
        // adapter never holds the caller's list itself.
        if (mServices == null) {
            mServices = new ArrayList<>();
        }
        mServices.clear();
        mServices.addAll(services);
        notifyDataSetChanged();
    }

    public void setIsLoading(boolean loading) {
        mIsLoading = loading;
    }

    public class DiscoveryViewType {
        public static final int DATA = 0;
        public static final int LOADING = 1;
    }

    public static class LoyaltyServiceViewHolder extends ViewHolder {

        ImageView mLogoImageView;
        TextView mTitleImageView;
        TextView mContentTextView;
        View mDividerView;

        public LoyaltyServiceViewHolder(View itemView) {
            super(itemView);
            mLogoImageView = itemView.findViewById(R.id.cell_loyalty_service_logo_image_view);
            mTitleImageView  = itemView.findViewById(R.id.cell_loyalty_service_title_text_view);
            mContentTextView = itemView.findViewById(R.id.cell_loyalty_service_content_text_view);
            mDividerView = itemView.findViewById(R.id.cell_loyalty_service_divider_view);
        }
    }

    public static class LoaderViewHolder extends ViewHolder {
        public LoaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public Context getContext() {
            return mView.getContext();
        }
    }
}
