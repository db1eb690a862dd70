/*
 * Shows the line-pass screen, which lists retailers that take part in queueing, with the user's
 * own reservations pinned in a first section. Two sources feed it: the view model's retailer list,
 * delivered through LiveData, and an Rx stream of queue locations, which is zipped with the
 * customer's visits when a user is signed in. Each source stores its result in a field and calls
 * mapData, which builds the sections only once both fields are set. loadData clears both fields
 * and restarts both loads on resume and on swipe-to-refresh, and onPause cancels the Rx stream.
 */
package com.pritalia.ui.fragment.stores;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.LocationsAndVisits;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.helper.QueueUtils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.LinePass.LinePassSection;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.viewmodel.LinePassViewModel;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.QueueStatus;
import com.prinedor.proxyclient.model.remote.QueueVisit;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A {@link Fragment} use to fill the Line pass page
 */
public class LinePassFragment extends URContainerFragment {

    @BindView(R.id.line_pass_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.line_pass_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private SectionedRecyclerViewAdapter adapter;
    private LinePassViewModel viewModel;
    /**
     * These two fields are the halves of mapData's input; null means that source has not delivered
     * since the last loadData.
     */
    private LocationsAndVisits locationsAndVisits = null;
    private List<CenterRetailer> retailers = null;
    /**
     * The current Rx load; loadData cancels the previous one before replacing it, and onPause
     * cancels it.
     */
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(LinePassViewModel.class);
        adapter = new SectionedRecyclerViewAdapter();


        // This is the retailer half of the data; mapData draws nothing until the location half has
        // also arrived.
        viewModel.getRetailerAllListLiveData().observe(this, (retailers) -> {
            this.retailers = retailers;
            mapData();
        });
        viewModel.getStatus().observe(this, state -> {
            if (state.equals(State.ERROR))
                errorLoading("LinePassFragment : Error loading retailers");
        });
    }

    @Override
    public String getTitle(Context context) {
        String title = getString("queue.retailers.title");
        // Falls back to the parent title only when no text exists for this key; an empty string is
        // still used as it is.
        if (title == null) {
            return super.getTitle(context);
        }
        return title;
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_line_pass;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(false);
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_LINE_PASS, "Line_Pass");
    }

    @Override
    public void onPause() {
        // Stops any pending location request so its callbacks don't reach a paused fragment;
        // onResume starts a fresh one.
        if (subscription != null)
            subscription.unsubscribe();
        super.onPause();
    }

    @Override
    protected void afterSetContentView() {
        View rootView = this.getMainLayout();
        ButterKnife.bind(this, rootView);
        DataBindingUtil.bind(rootView);

        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));
    }

    /**
     * Ends both progress indicators before showing a dialog with a generic message; the detailed
     * text only goes to standard error.
     */
    private void errorLoading(String error) {
        swipeRefreshLayout.setRefreshing(false);
        removeLoader();
        System.err.println(error);
        new AlertDialog.Builder(getContext())
                .setMessage(getString("share.error"))
                .setPositiveButton(getString("label.ok"), (dialog, which) -> {
                })
                .show();
    }

    /**
     * Load the data from the Backend
     *
     * @param isRefresh indicate if we want to force the refresh of the data (ex: swipe to refresh)
     */
    private void loadData(boolean isRefresh) {
        if (!isRefresh)
            showLoader();
        // Clearing both inputs makes mapData wait for fresh results from both sources, instead of
        // pairing a new result with stale data.
        locationsAndVisits = null;
        retailers = null;
        viewModel.loadAllRetailers();
        // An older request still in flight is cancelled so that its late result can't overwrite
        // the new one.
        if (subscription != null)
            subscription.unsubscribe();

        Observable<List<LocationList>> locationsObs = mDataManager.getAllQueueLocations();

        if (ContainerActivity.isUserConnected()) {
            // A failed visit or location request is logged and turned into an empty list, so zip
            // still emits a pair. For example, a failed visit call still lists the stores that
            // have queues, just with no reservations.
            Observable<List<VisitResponseBody>> queueVisits = mDataManager.getCustomerVisits(ContainerActivity.getUser_2().getCustomerId(), null).onErrorReturn(e -> {
                this.mServiceProxy.sendLogs("queue_visits_customer", QueueUtils.getErrorResponse(e).getMessage());
                return new ArrayList<>();
            });
            locationsObs = locationsObs.onErrorReturn(e -> {
                mServiceProxy.sendLogs("queue_locations_list", QueueUtils.getErrorResponse(e).getMessage());
                return new ArrayList<>();
            });

            // zip pairs the first emission of each stream into one LocationsAndVisits of visits
            // and locations; observing on the main thread lets mapData update the views.
            Observable<LocationsAndVisits> combinedLocationsAndVisits = Observable.zip(queueVisits, locationsObs, LocationsAndVisits::new);
            subscription = combinedLocationsAndVisits.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LocationsAndVisits>() {
                        @Override
                        public void onCompleted() {
            
                        }
            
                        @Override
                        public void onError(Throwable e) {
                            errorLoading(e.getLocalizedMessage());
                        }
            
                        @Override
                        public void onNext(LocationsAndVisits locationsAndVisits) {
                            LinePassFragment.this.locationsAndVisits = locationsAndVisits;
                            mapData();
                        }
            });
        } else {
            // Signed-out path: no visits are requested and location errors are not recovered, so a
            // failure here shows the error dialog.
            subscription = locationsObs.subscribe(new Subscriber<List<LocationList>>() {
                @Override
                public void onCompleted() {
        
                }
    
                @Override
                public void onError(Throwable e) {
                    mServiceProxy.sendLogs("queue_locations_list", QueueUtils.getErrorResponse(e).getMessage());
                    errorLoading(e.getLocalizedMessage());
                }
    
                @Override
                public void onNext(List<LocationList> locationLists) {
                    // A null visit list stands for the signed-out case and is handed to the visit
                    // lookup in mapData as it is.
                    LinePassFragment.this.locationsAndVisits = new LocationsAndVisits(null, locationLists);
                    mapData();
                }
            });
        }
    }

    /**
     * Joins the retailers with queue data by the id from getWaitWhileId and rebuilds the adapter.
     * It runs after each source delivers but only does work once both are present, so whichever
     * source arrives second triggers the draw.
     */
    private void mapData() {
        if (retailers != null && locationsAndVisits != null) {
            List<CenterRetailer> data = new ArrayList<>();
            List<CenterRetailer> reservedRetailers = new ArrayList<>();
            if (retailers != null && locationsAndVisits != null) {
                for (CenterRetailer retailer : retailers) {
                    // A retailer without that id can't be matched to any queue and is left out.
                    if (retailer.getWaitWhileId() == null) {
                        continue;
                    }
                    QueueVisit linkedVisit = QueueUtils.getVisitFromList(locationsAndVisits.getVisits(), retailer.getWaitWhileId());
                    QueueStatus linkedQueue = QueueUtils.getQueueFromList(locationsAndVisits.getLocations(), retailer.getWaitWhileId());

                    // A retailer is listed only if it has a visit or a queue, and one with a visit
                    // also goes into reservations, so it shows in both sections. Example: A with a
                    // visit and a queue, B with a queue only and C with neither gives reservations
                    // [A] and stores [A, B].
                    if (linkedVisit == null && linkedQueue == null) {
                        continue;
                    }
                    // Both links are set even when null, so each retailer's visit and queue always
                    // match this pass.
                    retailer.setQueueVisit(linkedVisit);
                    retailer.setQueueStatus(linkedQueue);

                    if (linkedVisit != null) {
                        reservedRetailers.add(retailer);
                    }
                    data.add(retailer);
                }
            }
            adapter.removeAllSections();
            // The pinned section is added even with no reservations, using the constructor without
            // a list, so the store section always comes second.
            if (reservedRetailers.isEmpty()) {
                LinePassSection pinnedSection = new LinePassSection(
                        getString("queue.retailers.my.reservation"),
                        (ContainerActivity) getActivity()
                );
                adapter.addSection(pinnedSection);
            } else {
                LinePassSection pinnedSection = new LinePassSection(
                        getString("queue.retailers.my.reservation"),
                        (ContainerActivity) getActivity(),
                        reservedRetailers);
                adapter.addSection(pinnedSection);

            }

            LinePassSection section = new LinePassSection(
                    getString("queue.retailers.participating.stores"),
                    (ContainerActivity) getActivity(),
                    data);
            adapter.addSection(section);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            swipeRefreshLayout.setRefreshing(false);
            removeLoader();
        }
    }
}
