/*
 * Shows the user's bookmarked stores as a page of the favorites pager, or an empty state whose
 * button opens the store list. afterSetContentView binds the views, reads bookmark ids from
 * mDataManager and, when there are any, asks BookmarkRetailersViewModel for retailers of the store
 * type. It observes retailersLiveData, whose lists go to initList. initList switches between the
 * recycler and the empty layout, and an adapter observer goes back to the empty layout when
 * removals leave no items.
 */
package com.pritalia.ui.fragment.account.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.bookmark.BookmarkStoresAdapter;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.BookmarkRetailersViewModel;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

import java.util.ArrayList;
import java.util.List;

public class BookmarkStoresPageFragment extends BookmarkPageFragment {

    @BindView(R.id.account_bookmark_recycler)
    RecyclerView recycler;

    @BindView(R.id.account_empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.account_empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.account_empty_text)
    TextView emptyText;
    @BindView(R.id.account_empty_button)
    Button emptyButton;

    /**
     * Replaced by a new adapter each time initList gets a non-empty list; the removal observer
     * reads this field when it fires.
     */
    private BookmarkStoresAdapter storesAdapter;
    private BookmarkRetailersViewModel bookmarkRetailersViewModel;

    @Override
    public int getMainLayoutId() {
        return R.layout.page_bookmark;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so it is a separate instance from the one on the restaurants
        // page even though the class is the same.
        bookmarkRetailersViewModel = ViewModelProviders.of(this).get(BookmarkRetailersViewModel.class);
    }

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        DataBindingUtil.bind(view);
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setActionBarTitle(getString("profile.favorites"));
        }
        // The ids are read with a null kind; stores are picked out by passing the STORE label to
        // loadRetailerList.
        ArrayList<String> idArray = mDataManager.getBookmarkIds(null);
        emptyButton.setText(getString("stores.details.stores.see.all"));
        if (idArray != null && !idArray.isEmpty()) {
            // The ids go through StringUtils.joinStringArray with a comma separator; the loaded
            // list arrives later on retailersLiveData.
            bookmarkRetailersViewModel.loadRetailerList(StringUtils.joinStringArray(idArray, ","), RetailerTypeEnum.STORE.getLabel());
            Observer<List<CenterRetailer>> observer = retailers -> initList(retailers);
            // With this fragment as lifecycle owner, lists are delivered only while it is started,
            // and the observer is removed when it is destroyed.
            bookmarkRetailersViewModel.retailersLiveData.observe(this, observer);
        } else {
            initList(null);
        }
        // The shared page_bookmark layout also serves other pages, so this page sets its own icon
        // and text; initList only toggles visibility, so setting them last still works.
        emptyIcon.setImageResource(R.drawable.bookmark_stores);
        emptyText.setText(getString("empty.favorite.stores"));
    }

    @Override
    public String getTitle(Context context) {
        return getString("profile_favorites");
    }

    @OnClick(R.id.account_empty_button)
    protected void goToStoreList() {
        // The tap is logged first; navigation is skipped when the fragment has no activity.
        Analytics.getInstance(this.getContext()).seeAllFromBookmark("View_stores");
        if (getActivity() != null) {
            ((ContainerActivity)getActivity()).changeMainFragment(new StoreListFragment(), true);
        }
    }

    private void initList(List<CenterRetailer> stores) {
        // A null list from the no-ids path and an empty list from the view model both show the
        // empty state.
        if (stores == null || stores.size() == 0) {
            recycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyButton.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            emptyButton.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // Runs when the adapter reports removed items; reaching zero items flips the page back
            // to the empty state without reloading.
            RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    if (storesAdapter.getItemCount() == 0) {
                        recycler.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyButton.setVisibility(View.VISIBLE);
                    }
                }
            };
            // A fresh adapter is built for each emitted list, and setAdapter below replaces any
            // adapter the recycler had.
            storesAdapter = new BookmarkStoresAdapter((ContainerActivity) getActivity());
            storesAdapter.registerAdapterDataObserver(adapterObserver);
            // setStoreDatas is used here, while the restaurants page fills the same adapter class
            // through setRestaurantDatas.
            storesAdapter.setStoreDatas(stores);
            recycler.setAdapter(storesAdapter);
            storesAdapter.notifyDataSetChanged();
        }
    }

}
