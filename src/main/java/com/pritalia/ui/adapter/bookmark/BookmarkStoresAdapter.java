package com.pritalia.ui.adapter.bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.account.bookmark.BookmarkFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/** The bookmarked stores (or restaurants) of the member: a tap opens the store, the heart removes the bookmark. */
public class BookmarkStoresAdapter extends RecyclerView.Adapter<BookmarkStoresAdapter.FavoriteViewHolder> {

    @Inject
    DataManager mDataManager;
    @Inject
    ServiceProxy mServiceProxy;

    private final ContainerActivity mActivity;
    private final List<CenterRetailer> mRetailers = new ArrayList<>();
    private String mTarget = "stores";

    public BookmarkStoresAdapter(ContainerActivity activity) {
        mActivity = activity;
        mActivity.activityComponent().inject(this);
    }

    public void setStoreDatas(List<CenterRetailer> stores) {
        setDatas(stores, "stores");
    }

    public void setRestaurantDatas(List<CenterRetailer> restaurants) {
        setDatas(restaurants, "restaurants");
    }

    private void setDatas(List<CenterRetailer> values, String target) {
        mTarget = target;
        mRetailers.clear();
        mRetailers.addAll(values);
        notifyDataSetChanged();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_store, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        holder.bind(mRetailers.get(position));
    }

    @Override
    public int getItemCount() {
        return mRetailers.size();
    }

    class FavoriteViewHolder extends RecyclerView.ViewHolder {
        private final ImageView logo;
        private final TextView title;
        private final TextView level;
        private final ImageView bookmark;
        private CenterRetailer mRetailer;

        FavoriteViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.boutique_item_iv);
            title = view.findViewById(R.id.boutique_item_txtTitle);
            level = view.findViewById(R.id.boutique_item_txtLevel);
            bookmark = view.findViewById(R.id.store_bookmark);
            view.setOnClickListener(v -> showDetails());
            bookmark.setOnClickListener(v -> removeBookmark());
        }

        void bind(CenterRetailer retailer) {
            mRetailer = retailer;
            ImageUtils.loadImageIntoView(mActivity, logo, retailer.getLogo());
            title.setText(retailer.getName());
            level.setText(retailer.getLevel());
            bookmark.setVisibility(View.VISIBLE);
            bookmark.setImageResource(R.drawable.heart_36px);
        }

        void showDetails() {
            URContainerFragment fragment = new StoreDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("STORE_ID", mRetailer.getId());
            bundle.putString(StoreListFragment.TARGET, mTarget);
            fragment.setArguments(bundle);
            mActivity.changeMainFragment(fragment, true, true);
        }

        void removeBookmark() {
            final CenterRetailer retailer = mRetailer;
            mDataManager.deleteBookmark(retailer.getId()).subscribe(new Subscriber<OrchestratorResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    mServiceProxy.sendTechnicalErrorLogs("deleteBookmark");
                }

                @Override
                public void onNext(OrchestratorResponse response) {
                    if (response.getStatus() == 204) {
                        int index = mRetailers.indexOf(retailer);
                        if (index >= 0) {
                            mRetailers.remove(index);
                            notifyItemRemoved(index);
                        }
                        ContainerActivity.getUser_2().removeBookmark(retailer.getId());
                        if (mActivity.getCurrentFragment() instanceof BookmarkFragment) {
                            ((BookmarkFragment) mActivity.getCurrentFragment()).updateTab();
                        }
                    } else {
                        mServiceProxy.sendOrchestratorLogs(response);
                    }
                }
            });
        }
    }
}
