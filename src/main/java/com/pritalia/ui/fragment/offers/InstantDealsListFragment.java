/*
 * Hosts a DealsListView and forwards the create, resume and pause lifecycle calls to it, logging a
 * screen view on each resume. afterSetContentView binds the view and registers this fragment as
 * its list listener. A tapped deal opens InstantDealsDetailFragment with the deal serialized into
 * its arguments, as the main fragment of the hosting ContainerActivity.
 */
package com.pritalia.ui.fragment.offers;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.instantdeals.interfaces.views.DealsListInterface;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.views.DealsListView;

public class InstantDealsListFragment extends URContainerFragment implements DealsListInterface {

    @BindView(R.id.test_detail_view)
    public DealsListView dealsListView;


    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_instant_deals_list;
    }

    @Override
    public String getTitle(Context context) {
        return getString("instant.deals.title");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is only set once the layout is bound, so the forward is skipped while it is
        // still null.
        if (dealsListView != null) {
            dealsListView.onResume();
        }

        // Runs on every resume, including a return from the detail screen.
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_INSTANT_DEALS, "Instant_Deals_Offers");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dealsListView != null) {
            dealsListView.onPause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // When this runs before the layout is bound, the view's onCreate is skipped.
        if (dealsListView != null) {
            dealsListView.onCreate();
        }
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        // The listener must be set after binding, since dealsListView is null before it.
        dealsListView.setDealsListInterface(this);
    }

    @Override
    public void dealItemClicked(int position, WSInstantDeal instantDeal) {
        // With no attached activity the tap is ignored.
        if (getActivity() != null) {
            InstantDealsDetailFragment instantDealsDetailFragment = new InstantDealsDetailFragment();
            Bundle args = new Bundle();
            // This is the key the detail fragment reads back in afterSetContentView.
            args.putSerializable(InstantDealsDetailFragment.INSTANT_DEAL_ARG, instantDeal);
            instantDealsDetailFragment.setArguments(args);
            ((ContainerActivity) getActivity()).changeMainFragment(instantDealsDetailFragment, true);
        }

    }
}
