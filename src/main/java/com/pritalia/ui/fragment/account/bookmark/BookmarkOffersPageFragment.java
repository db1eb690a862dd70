/*
 * Shows the user's bookmarked offers as a page of the favorites pager, or an empty state with a
 * button that opens the full offers list. afterSetContentView binds the views and reads the saved
 * offer bookmark ids from mDataManager. When there are ids, it asks BookmarkOffersViewModel to
 * load them and observes offersLiveData, so each list it emits goes to initList. initList switches
 * between the recycler and the empty layout. A data observer on the adapter switches back to the
 * empty layout once removals leave the adapter with no items.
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
import com.pritalia.ui.adapter.bookmark.BookmarkOffersAdapter;
import com.pritalia.ui.fragment.offers.OffersListFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.BookmarkOffersViewModel;
import com.prinedor.proxyclient.model.remote.CenterOffer;

import java.util.ArrayList;
import java.util.List;

public class BookmarkOffersPageFragment extends BookmarkPageFragment {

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
     * A new adapter is put here each time initList gets a non-empty list; the removal observer
     * reads this field when it fires, so it always checks the current adapter.
     */
    private BookmarkOffersAdapter offerAdapter;
    private BookmarkOffersViewModel bookmarkOffersViewModel;

    @Override
    public int getMainLayoutId() {
        return R.layout.page_bookmark;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same instance comes back while the fragment lives;
        // afterSetContentView dereferences this field, so it must be set before that method runs.
        bookmarkOffersViewModel = ViewModelProviders.of(this).get(BookmarkOffersViewModel.class);
    }

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        // Fills the @BindView fields and wires the empty button click; every later step here uses
        // those fields, so binding must come first.
        ButterKnife.bind(this, view);
        DataBindingUtil.bind(view);
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setActionBarTitle(getString("profile.favorites"));
        }
        // Only ids saved under "offer" are read; a null or empty result skips the load and shows
        // the empty state at once.
        ArrayList<String> idArray = mDataManager.getBookmarkIds("offer");
        emptyButton.setText(getString("home.offers.all"));
        if (idArray != null && !idArray.isEmpty()) {
            // The ids go through StringUtils.joinStringArray with a comma separator; the result
            // arrives later on offersLiveData, not from this call.
            bookmarkOffersViewModel.loadBookmarkOfferList(StringUtils.joinStringArray(idArray, ","));
            Observer<List<CenterOffer>> observer = offers -> initList(offers);
            // Observing with this fragment as lifecycle owner delivers lists only while the
            // fragment is started, and drops the observer when the fragment is destroyed.
            bookmarkOffersViewModel.offersLiveData.observe(this, observer);
        } else {
            initList(null);
        }
        // Set after the branch because initList only toggles visibility, so the text is ready
        // whether the empty state shows now or after a load.
        emptyText.setText(getString("offers.empty.favorite.offers"));
    }

    @Override
    public String getTitle(Context context) {
        return getString("profile_favorites");
    }

    @OnClick(R.id.account_empty_button)
    protected void goToOffersList() {
        // The tap is logged before navigating, and navigation is skipped when the fragment has no
        // activity.
        Analytics.getInstance(getContext()).seeAllFromBookmark("View_offers");
        if (getActivity() != null) {
            ((ContainerActivity)getActivity()).changeMainFragment(new OffersListFragment(), true);
        }
    }

    private void initList(List<CenterOffer> offers) {
        // Both initList(null) from the no-ids path and an empty list from the view model end in
        // the empty state.
        if (offers == null || offers.size() == 0) {
            recycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyButton.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            emptyButton.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // Called when the adapter reports removed items; if that leaves zero items, the page
            // flips to the empty state without reloading anything.
            RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    if (offerAdapter.getItemCount() == 0) {
                        recycler.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyButton.setVisibility(View.VISIBLE);
                    }
                }
            };
            // A fresh adapter is built for each emitted list, and setAdapter below replaces any
            // adapter the recycler already had.
            offerAdapter = new BookmarkOffersAdapter((ContainerActivity)getActivity());
            offerAdapter.registerAdapterDataObserver(adapterObserver);
            offerAdapter.setDatas(offers);
            recycler.setAdapter(offerAdapter);
            offerAdapter.notifyDataSetChanged();
        }
    }

}
