/*
 * Shows a filterable, alphabetical list of retailers for one target ("stores", "restaurants" or
 * "establishment"). A tap opens a retailer's detail page or a touch point's link. onCreate reads
 * the target, creates the adapter and view model, and registers observers; afterSetContentView
 * binds the views and calls loadData, which picks one of several loading paths. Each emitted list
 * gets touch points spliced in and goes to the adapter, and then queue data is fetched
 * asynchronously and written into the same retailer objects before the adapter is updated again.
 */
package com.pritalia.ui.fragment.stores;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentListAlphaBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.LocationsAndVisits;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.factory.JViewModelFactoryKt;
import com.pritalia.helper.Logger;
import com.pritalia.helper.QueueUtils;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.AlphabeticStoreAdapter;
import com.pritalia.ui.fragment.common.PagerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.RetailerListViewModel;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.RetailerCategory;
import com.prinedor.proxyclient.model.remote.RetailerCategoryParcelable;
import com.prinedor.proxyclient.model.remote.TouchPoints;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlphabeticalListFragment extends PagerFragment {

    private static Logger LOGGER = Logger.getLogger(com.pritalia.ui.fragment.stores.AlphabeticalListFragment.class);

    @BindView(R.id.boutiques_list_lv)
    ListView listView;
    @BindView(R.id.list_filter)
    EditText listFilter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Read from the "CATEGORY_ID" argument; loadData uses it only when mCategory is null.
     */
    private String categoryId = null;
    /**
     * Stays true until the filter first gains focus, so the search-bar analytics event fires once
     * per view setup.
     */
    private Boolean filterFirstClick;
    FragmentListAlphaBinding fragmentBinding;

    private AlphabeticStoreAdapter mAdapter;
    private RetailerCategory mCategory;
    private RetailerListViewModel viewModel;

    /**
     * Drives the choice of view model, header text, flag reset, analytics screen and pager title;
     * it stays "stores" when no argument is given.
     */
    private String mTarget = "stores";

    /**
     * Section title passed to the view model with every load, and the title of the personalized
     * section; both stay empty unless the block below sets them.
     */
    private String specialSection = "",
                sectionTitlePersonalizedRetailers = "";

    /**
     * Replaced with the latest results each time loadQueues succeeds.
     */
    private List<LocationList> queueLocations = new ArrayList<>();
    private List<VisitResponseBody> queueVisits = new ArrayList<>();

    public AlphabeticalListFragment() {
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_list_alpha;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mTarget = getArguments().getString(StoreListFragment.TARGET, "stores");
        }

        mAdapter = new AlphabeticStoreAdapter(getActivity(), (ContainerActivity) getActivity(), new ArrayList<>());

        // mCategory is read from the arguments only further down, so on a fresh instance it is
        // still null here and this block chooses the view model.
        if (mCategory == null) {
            if (mTarget.equals("restaurants")) {
                specialSection = getString("restaurants_header_list_new");
                viewModel = JViewModelFactoryKt.getRetailerViewModel(this, RetailerTypeEnum.RESTAURANT.getLabel());
                // The "new" flag is reset for restaurants and stores; the establishment branch
                // leaves its flag alone.
                UBSharedPreferencesHelper.putBoolean("new_restaurants_flag", false);
            } else if (mTarget.equals("stores")) {
                specialSection = getString("stores_header_list_new");
                viewModel = JViewModelFactoryKt.getRetailerViewModel(this, RetailerTypeEnum.STORE.getLabel());
                UBSharedPreferencesHelper.putBoolean("new_stores_flag", false);
            } else if (mTarget.equals("establishment")) {
                specialSection = getString("establishments_header_list_new");
                viewModel = JViewModelFactoryKt.getRetailerViewModel(this, RetailerTypeEnum.ESTABLISHMENT.getLabel());
            }

            sectionTitlePersonalizedRetailers = getString("stores.personalized.title");
        }

        // Touch points are inserted before the adapter gets the list, so positions in the adapter
        // match the final list. loadQueues then receives this same list, and the loader and swipe
        // spinner are cleared.
        viewModel.getRetailerAllListLiveData().observe(this, list -> {
            addTouchPointSection(list, viewModel.getTouchPointsOffset());
            mAdapter.updateDatas(list);
            loadQueues(list);
            removeLoader();
            refreshLayout.setRefreshing(false);
        });

        // Emitted after getRetailerCategoryById resolves the id from loadData. It sets the title
        // and then loads that category's retailers through the non-personalized path.
        viewModel.getRetailerCategoryLiveData().observe(this, category -> {
            ((ContainerActivity) getActivity()).setActionBarTitle(StringUtils.filterHtml(category.getName()));
            viewModel.loadAllRetailers(specialSection, category.getId(), false);
        });

        // Any status value hides the loader, so the spinner is also dismissed when no list
        // arrives.
        viewModel.getStatus().observe(this, state -> removeLoader());

        if (getArguments() != null) {
            if (getArguments().get("CATEGORY_KEY") != null) {
                mCategory = ((RetailerCategoryParcelable) getArguments().getParcelable("CATEGORY_KEY")).getRetailerCategory();
                // Removed once read, so later reads of these arguments find no category or id.
                getArguments().remove("CATEGORY_KEY");
                ((ContainerActivity) getActivity()).setActionBarTitle(StringUtils.filterHtml(mCategory.getName()));
            }
            if (getArguments().get("CATEGORY_ID") != null) {
                categoryId = getArguments().getString("CATEGORY_ID");
                getArguments().remove("CATEGORY_ID");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getPagerTitle(Context context) {
            String tmp = null;
            // "establishment" shares the stores title, and any other value falls back to it as
            // well.
            switch (mTarget) {
                case "establishment":
                case "stores":
                    tmp = getString("stores_menu_stores");
                    break;
                case "restaurants":
                    tmp = getString("restaurant_menu_restaurants");
                    break;
                default:
                    tmp = getString("stores_menu_stores");
            }
            return tmp;
    }

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        // The same root view is bound both by ButterKnife, for the annotated fields, and by data
        // binding, kept in fragmentBinding.
        fragmentBinding = DataBindingUtil.bind(view);
        refreshLayout.setColorSchemeResources(Const.REFRESH_LAYOUT_COLORS);
        listView.setAdapter(mAdapter);
        // Reset on each view setup, so the focus handler below fires the analytics event once per
        // view.
        filterFirstClick = true;

        // The first load shows the full loader; pull-to-refresh passes true and relies on the
        // swipe spinner instead.
        loadData(false);
        refreshLayout.setOnRefreshListener(() -> loadData(true));

        listFilter.setHint(getString("stores.menu.search.placeholder"));

        listFilter.setOnFocusChangeListener((view1, isFocused) -> {
            if (isFocused && filterFirstClick) {
                filterFirstClick = false;
                setScreenName();
                Analytics.getInstance(getContext()).clickOldSearchBar();
            }
        });
        listFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The adapter filters on every edit; clearing the field passes an empty string.
                mAdapter.filter(s.toString());
            }
        });

        // Items are read through getItemAtPosition, so touch points inserted into the list resolve
        // to the right object.
        listView.setOnItemClickListener((parent, view1, position, id) -> openItemPage(position));
    }

    private void setScreenName(){
        // Any other target sets no screen name.
        switch (mTarget) {
            case "establishment":
            case "stores": {
                Analytics.getInstance(getContext()).setScreenName(AnalyticsEnum.NAME_STORES);
            }
            break;
            case "restaurants": {
                Analytics.getInstance(getContext()).setScreenName(AnalyticsEnum.NAME_RESTAURANTS);
            }
            break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows when the fragment returns, for example after leaving a detail page.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Precedence: a full category object, then a category id (resolved through the observer on the
     * category LiveData), then the personalized path when the centre has a fid and the
     * configuration enables store-list personalization, and otherwise the plain list. On the
     * personalized path, connected users get the custom section, and guests call loadAllRetailers
     * with true.
     */
    private void loadData(boolean fromPullToRefresh) {
        if (!fromPullToRefresh)
            showLoader();
        if (mCategory != null) {
            viewModel.loadAllRetailers(specialSection, mCategory.getId(), false);
        } else if (categoryId != null) {
            viewModel.getRetailerCategoryById(categoryId);
        } else if (Centre.getInstance().hasFid() && ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresList()) {
            if (ContainerActivity.isUserConnected()) {
                viewModel.loadAllRetailersWithCustom(specialSection, sectionTitlePersonalizedRetailers, null, false);
            } else {
                viewModel.loadAllRetailers(specialSection, null, true);
            }
        } else {
            viewModel.loadAllRetailers(specialSection, null, false);
        }
    }



    /**
     * Returns at once when the queue service is disabled. Otherwise it sets queue fields on the
     * CenterRetailer objects in data and passes that same list back to the adapter.
     */
    private void loadQueues(List<CenterRetailer> data) {
        if (!QueueUtils.isQueueServiceEnabled())
            return;
        Observable<List<LocationList>> observableLocations = mDataManager.getAllQueueLocations();

        // For connected users, both streams log their error and fall back to an empty list, so zip
        // still emits one pair.
        if (ContainerActivity.isUserConnected()) {
            Observable<List<VisitResponseBody>> observableCustomerVisits = mDataManager.getCustomerVisits(ContainerActivity.getUser_2().getCustomerId(), null)
                    .onErrorReturn((throwable) -> {
                        mServiceProxy.sendLogs("queue_visits_customer", QueueUtils.getErrorResponse(throwable).getMessage());
                        return new ArrayList<>();
                    });

            observableLocations = observableLocations.onErrorReturn((throwable) -> {
                mServiceProxy.sendLogs("queue_locations_list", QueueUtils.getErrorResponse(throwable).getMessage());
                return new ArrayList<>();
            });

            // zip pairs the visits list with the locations list into LocationsAndVisits; the work
            // runs on a new thread and the result is delivered on the main thread, where the
            // adapter is updated.
            Observable.zip(observableCustomerVisits, observableLocations, LocationsAndVisits::new).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LocationsAndVisits>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        System.err.println(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(LocationsAndVisits locationNVisits) {
                        queueLocations = locationNVisits.getLocations();
                        queueVisits = locationNVisits.getVisits();

                        // Each retailer is matched against the fetched lists by getWaitWhileId.
                        for (CenterRetailer centerRetailer : data) {
                            centerRetailer.setQueueStatus(QueueUtils.getQueueFromList(queueLocations, centerRetailer.getWaitWhileId()));
                            centerRetailer.setQueueVisit(QueueUtils.getVisitFromList(queueVisits, centerRetailer.getWaitWhileId()));
                        }
                        mAdapter.updateDatas(data);
                    }
                });
        } else {
            // The guest path has no onErrorReturn, so failures arrive in onError and are logged
            // there; no schedulers are set, so callbacks run on whatever thread the observable
            // emits on.
            observableLocations.subscribe(new Subscriber<List<LocationList>>() {

                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {
                    mServiceProxy.sendLogs("queue_locations_list", QueueUtils.getErrorResponse(e).getMessage());

                }

                @Override
                public void onNext(List<LocationList> locations) {
                        queueLocations = locations;
                        for (CenterRetailer centerRetailer : data) {
                            centerRetailer.setQueueStatus(QueueUtils.getQueueFromList(queueLocations, centerRetailer.getWaitWhileId()));
                        }
                        mAdapter.updateDatas(data);
                }
            });
        }
    }

    /**
     * Inserts loyalty touch points into the retailer list at their configured 1-based positions,
     * shifted by offset. For example, position 3 with offset 2 gives index 4, and the point takes
     * its section name and scrolled flag from index 3. Each insert grows the list, so later
     * positions count the points already added. The loop returns at the first point past the end,
     * or on an empty list, and skips the rest.
     */
    private void addTouchPointSection(List<CenterRetailer> all, int offset) {
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getTouchPoints() != null) {
            for (TouchPoints point : ProxyClient.INSTANCE.getLoyaltyConfig().getTouchPoints()) {
                int position = point.getPosition()-1 + offset;
                // position equal to all.size() is allowed and appends the point at the end.
                if (position > all.size() || all.isEmpty())
                    return;
                // A point inserted at index 0 has no item before it, so it borrows the section of
                // the first item.
                int sectionIndex = position > 0 ? position-1 : 0;
                point.setSectionName(all.get(sectionIndex).getSectionName());
                point.setSectionScrolled(all.get(sectionIndex).getSectionScrolled());

                all.add(position, point);
            }
        }
    }

    private void openItemPage(int position){
        Object current = listView.getItemAtPosition(position);
        // Touch points open a link; CenterRetailer items open a detail page; anything else does
        // nothing.
        if (current != null && current instanceof TouchPoints) {
            setScreenName();

            TouchPoints point = (TouchPoints) current;
            Bundle arguments = new Bundle();
            arguments.putBoolean("ORIGIN_IN_APP", false);
            Analytics.getInstance(getActivity()).clickOnTouchPoint(point.getType());
            // Link choice: a connected premium user with a non-null premium link gets that link,
            // other connected users get the connected link, and guests get the not-connected link.
            if (ContainerActivity.isUserConnected()){
                if (ContainerActivity.getUser_2().isPremium() && point.getLinkConnectedPremium() != null){
                    ((ContainerActivity) getActivity()).goToURL(point.getLinkConnectedPremium(), true, arguments);
                }else{
                    ((ContainerActivity) getActivity()).goToURL(point.getLinkConnected(), true, arguments);
                }
            } else {
                ((ContainerActivity) getActivity()).goToURL(point.getLinkNotConnected(), true, arguments);
            }
        } else if (current != null && current instanceof CenterRetailer) {
            CenterRetailer retailer = (CenterRetailer) current;

            StoreDetailFragment fragment = new StoreDetailFragment();
            Bundle arguments = new Bundle();
            arguments.putString("STORE_ID", retailer.getId());
            // The current target is passed on, so the detail page gets the same stores,
            // restaurants or establishment context.
            arguments.putString(StoreListFragment.TARGET, mTarget);
            fragment.setArguments(arguments);
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
            // Personalized-click analytics are sent only for custom retailers, with a label of the
            // generic name followed by "/sticker".
            if (retailer.isCustom()) {
                String label = retailer.getGenericName() + "/sticker";
                Analytics.getInstance(getContext()).clickOnPersonalized("Personalized_stores", label, "stores");
            }
        }
    }

}
