/*
 * Adapter that lists a centre's related retailers in a RecyclerView, as store or restaurant rows,
 * and can place a login invitation among them. setData copies the retailers and, for a guest user
 * when the centre has an fid and the app configuration enables store-detail personalization,
 * inserts a placeholder retailer at index 1. getItemViewType applies the same test at that
 * position, so onCreateViewHolder inflates the invitation layout there instead of a store row.
 * Each store row shows logo, name, status badge and a bookmark heart. Tapping a row opens
 * StoreDetailFragment, and tapping the heart toggles the bookmark through the injected
 * DataManager, or sends a guest to LoyaltyActivity to log in.
 */
package com.pritalia.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.HomepageCarouselStoresRegistrationInviteBinding;
import com.pritalia.databinding.HomepageTopbrandBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.event.NavEvent;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRelatedRetailer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class RelatedStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Kept distinct from the default type 0 that super.getItemViewType returns for store rows.
   */
  private static int VIEW_TYPE_INVITATION = 9999;

  private List<CenterRelatedRetailer> stores = new ArrayList<>();
  private ContainerActivity mActivity;
  /**
   * Index shared by setData, where the placeholder is inserted, and getItemViewType, which reports
   * the invitation type there.
   */
  private static int INVITATION_POSITION = 1;
  /**
   * "restaurants" switches the detail target, bookmark type and analytics label, and any other
   * value is treated as stores. The constructor always overwrites this default.
   */
  private String mTarget = "stores";

  @Inject
  DataManager mDataManager;

  public RelatedStoreAdapter(ContainerActivity mActivity, String target) {
    this.mActivity = mActivity;
    this.mTarget = target;
    // Injection must happen here, because the bookmark click handlers read mDataManager.
    mActivity.activityComponent().inject(this);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == VIEW_TYPE_INVITATION) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_carousel_stores_registration_invite, parent, false);
        HomepageCarouselStoresRegistrationInviteBinding binding = DataBindingUtil.bind(view);
        if (binding != null) {
            // The whole invitation block is clickable: it posts a GoLogin navigation event and
            // logs a personalized Login click.
            binding.getRoot().setOnClickListener(view1 -> {
                EventBus.getDefault().post(new NavEvent.GoLogin("fromStoreDetail"));
                Analytics.getInstance(parent.getContext()).clickOnPersonalized("Login", "stores", "stores");
            });
        }

        return new InvitationBlockViewHolder(view);

    } else {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_topbrand, parent, false);
        HomepageTopbrandBinding.bind(view);

        return new RelatedStoreViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Invitation rows need no binding, because the placeholder retailer at that position is never
    // read.
    if (getItemViewType(position) != VIEW_TYPE_INVITATION){
        RelatedStoreViewHolder vh = (RelatedStoreViewHolder) holder;
        vh.bind(stores.get(position));
        // A lone store is stretched to full width. With one retailer plus the invitation, size is
        // 2, so this never applies.
        if (stores.size() == 1) {
          vh.setStoreFullsize();
        }
    }
  }

    @Override
    public int getItemViewType(int position) {
        // Same guest, fid and configuration test as setData, limited to INVITATION_POSITION.
        if (position == INVITATION_POSITION && !ContainerActivity.isUserConnected() && Centre.getInstance().hasFid()) {
            if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresDetail()) {
                return VIEW_TYPE_INVITATION;
            }
        } else {
            return super.getItemViewType(position);
        }
        return super.getItemViewType(position);
    }

  @Override
  public int getItemCount() {
    // Includes the placeholder when setData inserted one.
    return stores.size();
  }

  public void setData(List<CenterRelatedRetailer> retailers) {
    // Contents are copied, so later changes to the caller's list are not seen until setData is
    // called again. A null argument makes addAll throw.
    stores.clear();
    stores.addAll(retailers);
    if (!ContainerActivity.isUserConnected() && Centre.getInstance().hasFid()) {
        // The size condition only needs one retailer. With 3 retailers the placeholder lands at
        // index 1 and the count becomes 4. With 1 retailer it is appended at index 1, giving 2.
        if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresDetail() && stores.size() >= INVITATION_POSITION) {
          stores.add(INVITATION_POSITION, new CenterRelatedRetailer("dummy id to display invitation block", "", "", "", false, false, false));
        }
    }
    // Full refresh, since the insertion shifts every later position.
    notifyDataSetChanged();
  }

    class RelatedStoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topbrand_view)
        View view;

        @BindView(R.id.topbrand_view_container)
        LinearLayout viewContainer;

        @BindView(R.id.topbrand_visual)
        ImageView storeImage;

        @BindView(R.id.store_bookmark)
        ImageView bookmarkIcon;

        @BindView(R.id.topbrand_title)
        TextView storeName;

        @BindView(R.id.topbrand_new)
        TextView storeNew;

        HomepageTopbrandBinding homepageTopbrandBinding;

        public RelatedStoreViewHolder(View view) {
          super(view);
          // Order matters: ButterKnife.bind fills this.view first, and the data binding below is
          // attached to that sub-view, which would still be null before this call.
          ButterKnife.bind(this, view);
          homepageTopbrandBinding = DataBindingUtil.bind(this.view);
        }

        void bind(CenterRelatedRetailer store) {

            // Guests never show a favorite, and the bookmark check below then sets the final state
            // from the user's bookmark list.
            if (!ContainerActivity.isUserConnected()) {
                store.setFavorite(false);
            }

            boolean isBookmarked = false;
            if (ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(store.getId())) {
              isBookmarked = true;
            }

            bookmarkIcon.setImageResource(isBookmarked ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
            // Favorite state is rewritten on every bind, so a recycled row cannot keep another
            // store's heart.
            store.setFavorite(isBookmarked);

            ImageUtils.loadImageIntoView(storeImage.getContext(), storeImage, store.getLogo(), 0, R.drawable.menu_ico_boutiques_off);

            storeName.setText(store.getName());

            if (store.getNewStore() || store.getComingSoonStore()) {
              // Coming soon wins over new: a store flagged as both gets "coming_soon".
              homepageTopbrandBinding.setStatusStore(store.getComingSoonStore() ? "coming_soon" : store.getNewStore() ? "new" : null);
              storeNew.setVisibility(View.VISIBLE);
            } else {
              // INVISIBLE keeps the badge's space, so names stay aligned across rows.
              storeNew.setVisibility(View.INVISIBLE);
            }

            view.setOnClickListener(v -> {
              // The adapter position is zero-based, so analytics gets a one-based rank. It counts
              // the placeholder, so the store at index 2 is reported as "3".
              Integer position = getAdapterPosition() + 1;
              Analytics.getInstance(mActivity).clickCrossSelling(mTarget, position.toString(), store.getName());
              URContainerFragment content = new StoreDetailFragment();
              Bundle bundle = new Bundle();

              if (mTarget.equals("restaurants")){
                  bundle.putString(StoreListFragment.TARGET, "restaurants");
              }else {
                  bundle.putString(StoreListFragment.TARGET, "stores");
              }
              bundle.putSerializable("STORE_ID", store.getId());
              content.setArguments(bundle);
              // Custom stores log an extra personalized click labelled genericName + "/sticker".
              if (store.getCustom()){
                  String label = store.getGenericName() + "/sticker";
                  Analytics.getInstance(v.getContext()).clickOnPersonalized("Personalized_stores", label, "stores");
              }
              mActivity.changeMainFragment(content, true, true);
            });

            // Bookmarks use the singular type ("store"/"restaurant"), while analytics uses the
            // plural usage label.
            String target = "store";
            String gaTypeUsage = "stores";
            if (mTarget.equals("restaurants")) {
              gaTypeUsage = "restaurants";
              target = "restaurant";
            }

            // Final copies let the click lambda below capture the values computed in this method.
            String finalGaTypeUsage = gaTypeUsage;
            String finalTarget = target;
            itemView.findViewById(R.id.store_bookmark).setOnClickListener(v -> {

                Bookmark bookmark = new Bookmark(finalTarget, store.getId(), store.getGenericName());
                if (ContainerActivity.isUserConnected() && StringUtils.isNotEmpty(finalTarget)) {

                    // The request is sent with the store's current favorite state. A 201 response
                    // marks the store bookmarked and a 204 response marks it removed. Any other
                    // status, and any error, leaves the heart and the user's bookmark list
                    // unchanged.
                    mDataManager.switchBookmark(bookmark, store.isFavorite(), mActivity).subscribe(new Subscriber<OrchestratorResponse>() {

                        @Override
                        public void onCompleted() {
                            // no-op
                        }

                        @Override
                        public void onError(Throwable e) {
                            // no-op
                        }

                        @Override
                        public void onNext(OrchestratorResponse orchestratorResponse) {

                            if (orchestratorResponse.getStatus() == 201) {
                                store.setFavorite(true);
                                bookmarkIcon.setImageResource(R.drawable.heart_36px);
                                mActivity.showBookmarkedBanner(finalTarget);
                                ContainerActivity.getUser_2().addBookmark(bookmark);
                                // Falls back to the generic name when the display name is empty.
                                Analytics.getInstance(mActivity).bookmarkUsage(finalGaTypeUsage, StringUtils.isNotEmpty(store.getName()) ? store.getName() : store.getGenericName());
                            } else if (orchestratorResponse.getStatus() == 204) {
                                store.setFavorite(false);
                                bookmarkIcon.setImageResource(R.drawable.heart_empty_36px);
                                ContainerActivity.getUser_2().removeBookmark(store.getId());
                            }
                        }
                        });
                    } else if (mActivity != null) {
                        Intent intent = new Intent(mActivity, LoyaltyActivity.class);
                        intent.putExtra("prehomeReason", "prehomeLogin");
                        intent.putExtra("ORIGIN", "fromDiscover");
                        Gson gson = new Gson();
                        String bookmarkString = gson.toJson(bookmark);
                        intent.putExtra("bookmarkToSave", bookmarkString);
                        bookmarkIcon.setImageResource(R.drawable.heart_36px);
                        store.setFavorite(true);
                        mActivity.startActivityForResult(intent, 128);
                        mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
                    }
            });
        }

        /**
         * Used only for a lone store: 8dp margins on every side at full width, with the container
         * fixed at 124dp high.
         */
        void setStoreFullsize() {
          FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
          layoutParams.setMargins(
              (int) Utils.convertDpToPixels(8, view.getResources()),
              (int) Utils.convertDpToPixels(8, view.getResources()),
              (int) Utils.convertDpToPixels(8, view.getResources()),
              (int) Utils.convertDpToPixels(8, view.getResources())
          );
          view.setLayoutParams(layoutParams);

          FrameLayout.LayoutParams viewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) Utils.convertDpToPixels(124, view.getResources()));
          viewContainer.setLayoutParams(viewLayoutParams);
        }
  }

  /**
   * Holds no fields; its click handler is attached in onCreateViewHolder.
   */
  class InvitationBlockViewHolder extends RecyclerView.ViewHolder {

    public InvitationBlockViewHolder(View itemView) {
      super(itemView);
    }

  }

}
