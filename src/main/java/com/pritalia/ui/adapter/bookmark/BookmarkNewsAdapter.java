/*
 * Lists the user's bookmarked news, one cell per CenterNews, and lets the user open an item or
 * remove it from bookmarks. setDatas replaces the list, and onBindViewHolder hands each item to
 * FavoriteViewHolder.bind, which fills the cell and records picture sizes in a map shared by all
 * holders. A tap on the heart sends a delete request through the injected DataManager. On a 204
 * status the item leaves the list, the user's local bookmarks are updated and the current
 * BookmarkFragment refreshes its tab.
 */
package com.pritalia.ui.adapter.bookmark;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.account.bookmark.BookmarkFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.news.NewsDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.prinedor.proxyclient.model.remote.CenterNews;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class BookmarkNewsAdapter extends RecyclerView.Adapter<BookmarkNewsAdapter.FavoriteViewHolder> {


    /**
     * Set by the activity component inside the constructor, so it is null only while the
     * constructor is still running.
     */
    @Inject
    protected DataManager mDataManager;
    private List<CenterNews> listItems = new ArrayList<>();
    /**
     * Picture width and height per adapter position, learned from the first successful image load,
     * so later binds can size the image view before the picture arrives.
     */
    private SparseArray<Point> pictureSize = new SparseArray<>();
    private ContainerActivity mActivity;

    public BookmarkNewsAdapter(ContainerActivity containerActivity) {
        mActivity = containerActivity;
        // Injection happens here, so mDataManager is ready before the first onCreateViewHolder
        // passes it to a holder.
        mActivity.activityComponent().inject(this);
    }

    @Override
    public long getItemId(int position) {
        // The news id string is parsed as a number, for example "42" gives 42; an id that is not
        // numeric throws NumberFormatException.
        return Long.parseLong(listItems.get(position).getId());
    }


    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_item_event, parent, false);
        return new FavoriteViewHolder(v, mDataManager, mActivity);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, final int position) {
        holder.bind(listItems.get(position), position, pictureSize);

    }

    /**
     * The list is cleared and refilled in place, and the whole view is redrawn; newNewsList must
     * not be null, since addAll would throw.
     */
    public void setDatas(List<CenterNews> newNewsList) {
        if (listItems == null) {
            listItems = new ArrayList<>();
        }
        listItems.clear();
        listItems.addAll(newNewsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item gets the same view type, so all cells share one pool of FavoriteViewHolder.
        return Integer.MAX_VALUE;
    }

    /**
     * Non-static inner class, so it can read the adapter's listItems and call the adapter's notify
     * methods from switchBookmark.
     */
    class FavoriteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.actu_item)
        View layout;
        @BindView(R.id.actu_item_iv)
        ImageView img;
        @BindView(R.id.actu_item_txtType)
        TextView title;
        @BindView(R.id.actu_item_txtTitle)
        TextView text;
        @BindView(R.id.actu_item_button_1)
        TextView actionButton;
        @BindView(R.id.actu_item_buttons_separator)
        View buttonsSeparator;
        @BindView(R.id.actu_item_button_2)
        TextView actionButton2;
        @BindView(R.id.news_fid)
        View fidBanner;
        @BindView(R.id.news_fid_picto)
        ImageView fidBannerPicto;
        @BindView(R.id.news_fid_text)
        TextView fidBannerText;
        @BindView(R.id.news_bookmark)
        ImageView bookmarkIcon;
        private CenterNews news;
        private DataManager mDataManager;
        private ContainerActivity mActivity;

        FavoriteViewHolder(View itemView, DataManager dataManager, ContainerActivity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mDataManager = dataManager;
            mActivity = activity;
        }

        void bind(CenterNews newEvent, int position, SparseArray<Point> pictureSize) {
            bookmarkIcon.setVisibility(View.VISIBLE);
            // The favorite flag is recomputed from the connected user's bookmarks on every bind; a
            // guest always sees the empty heart.
            newEvent.setFavorite(ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(newEvent.getId()));
            bookmarkIcon.setImageResource(newEvent.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

            news = newEvent;
            title.setText(newEvent.getTypeName());
            text.setText(Utils.fromHtml(newEvent.getTitle()));


            if (newEvent.getVisual() != null) {
                // A stored size lets the image view take its final height before the load starts,
                // so the cell does not change size when the picture arrives.
                Point point = pictureSize.get(position);

                if (point != null) {
                    ImageUtils.resizeImageViewHeight(img, point.x, point.y);
                    ImageUtils.loadImageIntoView(img.getContext(), img, newEvent.getVisual(), 0, R.drawable.blank);
                } else {
                    // Recuperation de la taille de l'image
                    ImageUtils.loadImageIntoViewCallBack(img.getContext(), img, newEvent.getVisual(), 0, R.drawable.blank, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load removes any size stored for this position, so the next
                            // bind takes the callback path and measures again.
                            pictureSize.delete(position);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The intrinsic size is stored under this position; for example, a 600
                            // by 380 picture stores Point(600, 380). Returning false lets Glide
                            // still put the image into the view.
                            pictureSize.put(position, new Point(resource.getIntrinsicWidth(), resource.getIntrinsicHeight()));
                            return false;
                        }
                    });
                }

            } else {
                // With no visual, the image view is sized with 300 and 190 and shows the blank
                // drawable.
                ImageUtils.resizeImageViewHeight(img, 300, 190);
                img.setImageResource(R.drawable.blank);
            }
            // Both action buttons and their separator are hidden for every bookmarked item.
            actionButton.setVisibility(View.GONE);
            actionButton2.setVisibility(View.GONE);
            buttonsSeparator.setVisibility(View.GONE);

            itemView.setTag(newEvent);

            // Eligibility
            if (newEvent.getEligibility() == null || newEvent.getEligibility().getCode() == EligibilityType.ALL.getCode()) {
                fidBanner.setVisibility(View.GONE);
            }
            else if (newEvent.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || newEvent.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
                // LOYALTY and WORKER show the banner, tinting the icon and text with the
                // eligibility color; Color.parseColor throws IllegalArgumentException if that
                // string cannot be parsed.
                fidBanner.setVisibility(View.VISIBLE);
                int fidColor = Color.parseColor(newEvent.getEligibility().getColor());
                fidBannerPicto.setColorFilter(fidColor);
                fidBannerText.setTextColor(fidColor);
                fidBannerText.setText(newEvent.getEligibility().getName());
            }

            // The listener is set again on every bind, so a recycled cell opens the news it now
            // shows.
            itemView.setOnClickListener(v -> {
                launchNewsDetailFragment(newEvent);
            });

        }

        /**
         * Opens the detail screen by passing only the news id, under the key NEWS_ID_KEY, in the
         * fragment's arguments.
         */
        private void launchNewsDetailFragment(CenterNews newEvent) {
            URContainerFragment newsDetailFragment = new NewsDetailFragment();
            Bundle args = new Bundle();
            args.putString("NEWS_ID_KEY", newEvent.getId());
            newsDetailFragment.setArguments(args);
            mActivity.changeMainFragment(newsDetailFragment, true, true);


        }

        @OnClick(R.id.news_bookmark)
        void switchBookmark() {
            // Finds this news in the current list by id, since rows may have moved since the bind;
            // if no id matches, position stays 0, and the check in onNext then leaves the list
            // unchanged unless item 0 has this id.
            int position = 0;
            for (int i = 0; i < listItems.size(); i++) {
                if (listItems.get(i).getId().equals(news.getId())) {
                    position = i;
                    break;
                }
            }
            final int finalPosition = position;
            Subscriber<OrchestratorResponse> subscriber = new Subscriber<OrchestratorResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(OrchestratorResponse orchestratorResponse) {
                    // Only status 204 counts as a completed delete; other statuses and errors
                    // leave the list and the local bookmarks untouched.
                    if (orchestratorResponse.getStatus() == 204) {
                        // The id is checked again because the list may have changed while the
                        // request was running; for example, after setDatas, index 2 may hold a
                        // different news.
                        if (finalPosition < listItems.size() && listItems.get(finalPosition).getId().equals(news.getId())) {
                            listItems.remove(finalPosition);
                            notifyItemRemoved(finalPosition);
                            // The items after the removed one move up by one, so they are rebound
                            // with their new positions.
                            notifyItemRangeChanged(finalPosition, getItemCount());
                        }
                        // Updates the user's cached bookmarks; the current fragment must be a
                        // BookmarkFragment, or the cast on the next line throws.
                        ContainerActivity.getUser_2().removeBookmark(news.getId());
                        ((BookmarkFragment) mActivity.getCurrentFragment()).updateTab();
                    }
                }
            };
            // The request starts when the subscriber is attached, and its single response arrives
            // in onNext.
            mDataManager.deleteBookmark(news.getId()).subscribe(subscriber);

        }

    }
}
