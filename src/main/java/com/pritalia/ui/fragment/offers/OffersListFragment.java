package com.pritalia.ui.fragment.offers;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.OfferAdapter;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.viewmodel.OffersViewModel;
import com.pritalia.R;

/**
 * The centre's offers, grouped by commercial operation (the user's own offers first once connected)
 */
public class OffersListFragment extends URContainerFragment {

    private OffersViewModel offersViewModel;
    private OfferAdapter offerAdapter;

    @Override
    public String getTitle(Context context) {
        return getString("menu_offers");
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_offers_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offersViewModel = ViewModelProviders.of(this).get(OffersViewModel.class);
        offersViewModel.getOffersOperationLiveData().observe(this, operations -> {
            removeLoader();
            offerAdapter.setOperations(operations);
        });
        offersViewModel.getStatus().observe(this, status -> {
            if (State.ERROR.equals(status)) {
                showErrorView();
            }
        });
    }

    @Override
    protected void afterSetContentView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        offerAdapter = new OfferAdapter((ContainerActivity) getActivity());
        recyclerView.setAdapter(offerAdapter);
        ((ViewGroup) getMainLayout()).addView(recyclerView);

        showLoader();
        if (ContainerActivity.isUserConnected()) {
            offersViewModel.loadOffersOperationsWithCustom();
        } else {
            offersViewModel.loadOffersOperations();
        }
    }
}
