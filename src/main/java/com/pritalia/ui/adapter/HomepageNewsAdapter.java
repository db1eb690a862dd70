/*
 * Shows center news cards, each with a visual, a title and, for loyalty or worker news, a colored
 * eligibility banner; a tap opens the news detail screen. setData copies the given news into the
 * adapter's own list and redraws. When a target has been set, a tap also sends an analytics event
 * with the card's 1-based position. A list with exactly one news item gets a full-width card of
 * fixed height.
 */
package com.pritalia.ui.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.news.NewsDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.prinedor.proxyclient.model.remote.CenterNews;

import java.util.ArrayList;
import java.util.List;

public class HomepageNewsAdapter extends RecyclerView.Adapter<HomepageNewsAdapter.NewsViewHolder> {

    private List<CenterNews> news = new ArrayList<>();

    private ContainerActivity mActivity;

    /**
     * Null unless setTarget is called; while null, taps send no analytics event.
     */
    private String mTarget = null;

    public HomepageNewsAdapter(ContainerActivity activity) {
        this.mActivity = activity;
    }

    public void setTarget(String target) {
        this.mTarget = target;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_news, parent, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // The position is passed on so the click handler can report it.
        holder.bind(news.get(position), position);
        // Only a single-item list gets the full-size layout; with two or more, cards keep the
        // sizes from the layout file.
        if (news.size() == 1) {
            holder.setNewsFullsize();
        }
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public void setData(List<CenterNews> newsList) {
        // Copies rather than keeps the caller's list, so later changes to that list do not reach
        // the adapter.
        news.clear();
        news.addAll(newsList);
        notifyDataSetChanged();
    }


    class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_container)
        View view;

        @BindView(R.id.news_container_container)
        LinearLayout viewContainer;

        @BindView(R.id.news_visual)
        ImageView visual;

        @BindView(R.id.news_title)
        TextView title;

        @BindView(R.id.news_fid)
        View fidBanner;

        @BindView(R.id.news_fid_picto)
        ImageView fidBannerPicto;

        @BindView(R.id.news_fid_text)
        TextView fidBannerText;

        NewsViewHolder(View v) {
            super(v);
            // Fills the @BindView fields from the row view; they are null before this call.
            ButterKnife.bind(this, v);
        }

        void bind(final CenterNews news, final int position) {

            ImageUtils.loadImageIntoView(visual.getContext(), visual, news.getVisual());
            title.setText(news.getTitle());

            // A null eligibility or one coded ALL hides the banner.
            if (news.getEligibility() != null && news.getEligibility().getCode() != EligibilityType.ALL.getCode()) {

                if (news.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || news.getEligibility().getCode() == EligibilityType.WORKER.getCode() ) {

                    fidBanner.setVisibility(View.VISIBLE);

                    // The banner color comes from the eligibility's color string; Color.parseColor
                    // throws IllegalArgumentException if it cannot parse that string.
                    int pictoColor = Color.parseColor(news.getEligibility().getColor());
                    fidBannerPicto.setColorFilter(pictoColor);

                    fidBannerText.setTextColor(pictoColor);
                    fidBannerText.setText(news.getEligibility().getName());
                }

            } else {
                fidBanner.setVisibility(View.GONE);
            }

            view.setOnClickListener(view -> {

                if (mTarget != null) {
                    // The position is reported 1-based: the first card, at position 0, is sent as
                    // "1".
                    Analytics.getInstance(mActivity).clickRetailerNews(mTarget, Integer.toString(position + 1), news.getGenericName());
                }

                URContainerFragment fragment = new NewsDetailFragment();
                Bundle bundle = new Bundle();
                // The id is stored as a Serializable, so the detail screen has to read it back
                // with this key and type.
                bundle.putSerializable("NEWS_ID_KEY", news.getId());
                fragment.setArguments(bundle);
                mActivity.changeMainFragment(fragment, true, true);

            });

        }

        void setNewsFullsize() {

            //Keep some margin around the full-size card.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(
                    Utils.convertDpToPixels(8, view.getResources()),
                    Utils.convertDpToPixels(8, view.getResources()),
                    Utils.convertDpToPixels(8, view.getResources()),
                    Utils.convertDpToPixels(8, view.getResources()));
            view.setLayoutParams(params);

            // The inner container fills the width and gets a fixed height of 189 dp, converted to
            // pixels for the current screen density.
            FrameLayout.LayoutParams paramsInner = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, Utils.convertDpToPixels(189, view.getResources()));
            viewContainer.setLayoutParams(paramsInner);
        }
    }
}
