/*
 * Shows one instant deal, taken from the fragment arguments, in a DealsDetailView, and acts as
 * that view's callback for login and store navigation. afterSetContentView binds the view,
 * registers this fragment as both of its interfaces, reads the deal and passes it to the view.
 * onResume passes the deal again, so the view reflects a login made meanwhile. Login requests open
 * LoyaltyActivity for a result when no user is connected. Store-hours and store-map requests
 * replace the ContainerActivity main fragment with a screen built from the deal's first store.
 */
package com.pritalia.ui.fragment.offers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.prinedor.instantdeals.interfaces.views.DealDetailInterface;
import com.prinedor.instantdeals.interfaces.views.LoginInterface;
import com.prinedor.instantdeals.models.webservice.WSDealStore;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.models.webservice.WSStoreLocation;
import com.prinedor.instantdeals.views.DealsDetailView;

public class InstantDealsDetailFragment extends URContainerFragment implements LoginInterface, DealDetailInterface {
	@BindView(R.id.deals_detail_view_id)
	public DealsDetailView dealsDetailView;
	public static final String INSTANT_DEAL_ARG = "instant_deal_arg";
	/**
	 * Stays null when the fragment has no arguments or they lack INSTANT_DEAL_ARG; the view then
	 * receives null through setDealId.
	 */
	private WSInstantDeal mInstantDeal = null;

	@Override
	public int getMainLayoutId() {
		return R.layout.fragment_instant_deals_detail;
	}

	@Override
	public String getTitle(Context context) {
		return getString("instant.deals.title");
	}

	@Override
	protected void afterSetContentView() {
		// Must run before the setters, because dealsDetailView is only assigned by this binding.
		ButterKnife.bind(this, getMainLayout());
		dealsDetailView.setLoginInterface(this);
		dealsDetailView.setDealDetailInterface(this);

		Bundle args = getArguments();
		if (args != null) {
		    mInstantDeal = (WSInstantDeal) args.getSerializable(INSTANT_DEAL_ARG);
        }

		// setDealId takes the whole deal object, not just an id.
		dealsDetailView.setDealId(mInstantDeal);
	}

    @Override
    public void loginListener() {
        // When a user is already connected, the request is ignored.
        if (!ContainerActivity.isUserConnected()) {
            Intent loginActivityIntent = new Intent(getActivity(), LoyaltyActivity.class);
            // The extra tells LoyaltyActivity why it was opened; the result comes back to the
            // hosting activity under request code 128.
            loginActivityIntent.putExtra("prehomeReason", "prehomeLogin");

            if (getActivity() != null) {
                getActivity().startActivityForResult(loginActivityIntent, 128);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Refresh the detail view in case the user log in.
        dealsDetailView.setDealId(mInstantDeal);
    }

	@Override
	public void goToStoreHours() {
		URContainerFragment hoursFragment = new StoreDetailFragment();

		Bundle bundle = new Bundle();
		// The first store's id becomes text by string concatenation, for example 42 becomes "42";
		// a deal with no stores passes a null STORE_ID.
		bundle.putString("STORE_ID", mInstantDeal.getStores().isEmpty() ? null : mInstantDeal.getStores().get(0).getStoreId() + "");
		bundle.putString(StoreListFragment.TARGET, "stores");
		hoursFragment.setArguments(bundle);

		if (getActivity() != null) {
			((ContainerActivity) getActivity()).changeMainFragment(hoursFragment, true, false);
		}
	}

	@Override
	public void goToStoreMap() {
		String storeId = null;

		// A null or empty store or location list throws here; the catch prints the message to
		// stderr and leaves storeId null, so no navigation follows.
		try {
			WSDealStore dealStore = mInstantDeal.getStores().get(0);
			WSStoreLocation storeLocation = dealStore.getLocations().get(0);
			storeId = storeLocation.getLocationId();
		} catch (Exception e) {
			System.err.println(e.getLocalizedMessage() == null ? "Could not get Location, empty or null value" : e.getLocalizedMessage());
		}

		// Only a non-empty location id opens the map, under MAP_PLACE_KEY.
		if (!Utils.isStringEmpty(storeId)) {
			VMEContainerFragment storeDetailFragment = new VMEContainerFragment();
			Bundle bundle = new Bundle();
			bundle.putString("MAP_PLACE_KEY", storeId);
			storeDetailFragment.setArguments(bundle);

			// The fragment's context is used as the ContainerActivity that swaps the main
			// fragment.
			ContainerActivity containerActivity = (ContainerActivity) getContext();
			if (containerActivity != null)
				containerActivity.changeMainFragment(storeDetailFragment, true, false);
		}
	}

	@Override
	public void activateDeal() {

	}
}
