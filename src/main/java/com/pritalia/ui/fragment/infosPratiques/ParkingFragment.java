/*
 * Shows the center's parkings in a list with pull-to-refresh. afterSetContentView binds the views,
 * attaches an empty adapter and calls loadData, which also serves as the refresh listener.
 * loadData shows a loader, asks the view model to load, and observes both the parking list and the
 * load status. A delivered list removes the loader, stops the refresh spinner and becomes the
 * adapter's data, while an ERROR status only removes the loader.
 */
package com.pritalia.ui.fragment.infosPratiques;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.ui.common.State;
import com.pritalia.ui.common.genericlistadapter.ListBaseAdapter;
import com.pritalia.ui.component.ParkingItemView;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.viewmodel.ParkingViewModel;
import com.prinedor.proxyclient.model.remote.CenterParking;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrieve parkings information
 */
public class ParkingFragment extends URContainerFragment {

    @BindView(R.id.parking_listView)
    ListView listView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private ListBaseAdapter<ParkingItemView, CenterParking> adapter;
    private ParkingViewModel parkingViewModel;
    private static String ANALYTICS_JOB_NAME = "Refresh Parking";

    @Override
    public String getTitle(Context context) {
        // The title is the localized string under "infosPratiques.parking.comment"; the context
        // argument is not used.
        return getString("infosPratiques.parking.comment", new Object[0]);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_parking;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parkingViewModel = ViewModelProviders.of(this).get(ParkingViewModel.class);
    }

    @Override
    protected void afterSetContentView() {
        // Retrieve view we are interested in
        ButterKnife.bind(this, getMainLayout());
        //Tracking Tags Manager
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_INFO_PARKINGS, "general information");

        // The list starts empty and parkingListLoaded supplies the rows. No secondary or sign-in
        // views are provided.
        adapter = new ListBaseAdapter<ParkingItemView, CenterParking>(new ArrayList<CenterParking>()) {
            @Override
            public ParkingItemView buildElementView(final Context context, final Object facet) {
                return new ParkingItemView(context);
            }

            @Override
            public ParkingItemView buildSecondaryElementView(final Context context, final Object facet) {
                return null;
            }

            @Override
            public ParkingItemView signInBlockView(final Context context) {
                return null;
            }
        };

        listView.setAdapter(adapter);
        loadData();
        // Set color animation cycle for refresh layout
        refreshLayout.setColorSchemeResources(Const.REFRESH_LAYOUT_COLORS);
        // Set listener on refresh click
        refreshLayout.setOnRefreshListener(this::loadData);
    }

    /**
     * Both observers use this fragment as lifecycle owner, so updates arrive only while it is
     * active.
     */
    protected void loadData() {
        showLoader();
        parkingViewModel.loadParking();
        Observer<List> parkingListObserver = this::parkingListLoaded;
        parkingViewModel.parkingLiveData.observe(this, parkingListObserver);
        Observer<State> stateObserver = state -> {
            // States other than ERROR are ignored here, because success is handled by the list
            // observer.
            if (State.ERROR.equals(state))
                removeLoader();
        };
        parkingViewModel.status.observe(this, stateObserver);
    }

    public void parkingListLoaded(List<CenterParking> list)
    {
        // Clears both the loader shown by loadData and the swipe spinner started by a pull,
        // whichever one began the load.
        removeLoader();
        refreshLayout.setRefreshing(false);
        adapter.setDatas(list);
    }
}
