package com.prinedor.instantdeals.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinedor.instantdeals.InstantDealsApiInstance;
import com.prinedor.instantdeals.R;
import com.prinedor.instantdeals.interfaces.OnDealClickListener;
import com.prinedor.instantdeals.interfaces.views.DealsListInterface;
import com.prinedor.instantdeals.interfaces.views.StateInterface;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.models.webservice.WSInstantDealsResponse;
import com.prinedor.instantdeals.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * UI listing the user's instant deals; a click on one goes to the {@link DealsListInterface}
 */
public class DealsListView extends LinearLayout implements StateInterface, OnDealClickListener {

    private static final int DEALS_PER_PAGE = 50;

    private final List<WSInstantDeal> mDeals = new ArrayList<>();
    private DealsListInterface mDealsListInterface;
    private RecyclerView mRecyclerView;
    private TextView mTVEmpty;

    public DealsListView(Context context) {
        super(context);
        init(context);
    }

    public DealsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.deals_list_view, this, true);
        mRecyclerView = findViewById(R.id.rv_deals);
        mTVEmpty = findViewById(R.id.tv_deals_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new DealsAdapter());
    }

    public void setDealsListInterface(DealsListInterface dealsListInterface) {
        this.mDealsListInterface = dealsListInterface;
    }

    /**
     * Load the deals of the connected user
     */
    private void loadDeals() {
        InstantDealsApiInstance.getRetrofitInstance().getMyInstantDeals(DEALS_PER_PAGE)
                .enqueue(new Callback<WSInstantDealsResponse>() {
                    @Override
                    public void onResponse(Call<WSInstantDealsResponse> call, Response<WSInstantDealsResponse> response) {
                        mDeals.clear();
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            mDeals.addAll(response.body().getData());
                        }
                        showDeals();
                    }

                    @Override
                    public void onFailure(Call<WSInstantDealsResponse> call, Throwable t) {
                        mDeals.clear();
                        showDeals();
                    }
                });
    }

    private void showDeals() {
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mTVEmpty.setVisibility(mDeals.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDealItemClick(int position, WSInstantDeal dealItem) {
        if (mDealsListInterface != null) {
            mDealsListInterface.dealItemClicked(position, dealItem);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        loadDeals();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onFinish() {

    }

    private class DealsAdapter extends RecyclerView.Adapter<DealViewHolder> {

        @NonNull
        @Override
        public DealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DealViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.deals_list_view_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DealViewHolder holder, int position) {
            WSInstantDeal deal = mDeals.get(position);
            holder.title.setText(deal.getTitle());
            holder.retailer.setText(deal.getLinks() != null && deal.getLinks().getRetailer() != null ? deal.getLinks().getRetailer().getName() : null);
            holder.endTime.setText(deal.getEndsAt() != null ? AppUtil.getDateInToMMDDYYYY(deal.getEndsAt()) : null);
            int width = AppUtil.getDisplayWidth(getContext());
            Glide.with(getContext())
                    .load(deal.getLinks() != null && deal.getLinks().getImage() != null ? AppUtil.getDealImageUrl(deal, width, width / 2) : deal.getMobileOfferVisual())
                    .placeholder(R.drawable.img_placeholder)
                    .into(holder.image);
            holder.itemView.setOnClickListener(v -> onDealItemClick(holder.getAdapterPosition(), deal));
        }

        @Override
        public int getItemCount() {
            return mDeals.size();
        }
    }

    private static class DealViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView retailer;
        final TextView endTime;

        DealViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_deal_image);
            title = itemView.findViewById(R.id.tv_deal_item_title);
            retailer = itemView.findViewById(R.id.tv_deal_item_retailer);
            endTime = itemView.findViewById(R.id.tv_deal_item_end_time);
        }
    }
}
