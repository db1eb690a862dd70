/*
 * Hosts a map child fragment and a search child fragment in two stacked containers, showing one at
 * a time, and feeds the action-bar search field to them. In onCreate it observes a
 * SearchViewModel; when the search list arrives, allWSLoaded copies it into a shared DataMap and
 * initFragments hands that DataMap to both children. The search fragment reaches the map through
 * an anonymous RedirectionListener, and the map reaches back through a BridgeVMEFragment lambda,
 * both wired in afterSetContentView. Typing switches to search and re-filters; back from search
 * restores the saved state and returns to the map. isSearchVisible, isDataLoaded and
 * isFragmentDestroyed track the shown view, whether loading must run again, and whether container
 * views may still be touched.
 */
package com.pritalia.ui.fragment.map;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.MapLandingSubItem;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.smartpark.VMESmartParkFragment;
import com.pritalia.ui.model.SearchListMap;
import com.pritalia.ui.viewmodel.SearchViewModel;
import com.pritalia.ui.widget.CustomSearchView;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterOffersCategory;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.RetailerCategory;

import java.util.ArrayList;
import java.util.List;

public class VMEContainerFragment extends URContainerFragment implements TextWatcher {
    /**
     * Request code for the speech recognizer, matched again in onActivityResult.
     */
    private static final int RESULT_SPEECH = 27;

    @BindView(R.id.container_fragment_plan)
    RelativeLayout planContainer;

    @BindView(R.id.container_fragment_research)
    RelativeLayout searchContainer;

    /**
     * Holds a VMESmartParkFragment instead when the "fromSmartPark" argument is true.
     */
    private VMEPlanFragment planFragment;
    private VMESearchFragment searchFragment;
    private FragmentManager fragmentManager;
    private EditText searchBar;
    private CustomSearchView customSearchView;
    private DataMap dataMap;
    private boolean isSearchVisible;
    private boolean isFragmentDestroyed;
    private SearchViewModel searchViewModel;
    /**
     * Set in allWSLoaded; once true, a recreated view reuses dataMap instead of loading again.
     */
    private boolean isDataLoaded;
    private boolean isFromSmartPark;
    /**
     * Copies saved through the listener, cleared only by resetFilterSubItems.
     */
    private List<MapLandingSubItem> mapLandingSubItems;

    public VMEContainerFragment() {
        dataMap = new DataMap();
        isSearchVisible = false;
        isFragmentDestroyed = false;
        isDataLoaded = false;
        isFromSmartPark = false;
        mapLandingSubItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment and observed in onCreate, so the observers are registered once
        // per fragment rather than each time the view is rebuilt.
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        initObserver();
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_vme_container;
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        fragmentManager = getChildFragmentManager();
        // onDestroyView sets this flag to true; without resetting it, the show methods would
        // ignore every call on a rebuilt view.
        isFragmentDestroyed = false;

        // Children are created once and kept, so a rebuilt view gets the same instances and their
        // state.
        if (searchFragment == null) {
            searchFragment = new VMESearchFragment();
            searchFragment.setRedirectionListener(new RedirectionListener() {
                @Override
                public void redirectToPlace(String placeId) {
                    // Switches to the map, drops navigation and both filter lists, collapses the
                    // sections, then highlights the one place.
                    showMapFragment();
                    planFragment.deleteNavigation();
                    planFragment.getTemporaryFilterList().clear();
                    planFragment.getFilterList().clear();
                    if(searchFragment != null){
                        searchFragment.collapseAllSection();
                    }
                    planFragment.getFilterList().clear();
                    planFragment.colorPlaces(placeId);
                }

                @Override
                public void redirectToPlaces(List<String> placesId) {
                    showMapFragment();
                    planFragment.deleteNavigation();
                    planFragment.getTemporaryFilterList().clear();
                    planFragment.getFilterList().clear();
                    // Same reset as the single-place case, without collapsing sections, then
                    // highlights every given place.
                    planFragment.colorPlaces(placesId);
                }

                @Override
                public void addPlacesToFilter(List<String> placesId) {
                    planFragment.deleteNavigation();
                    planFragment.addPlacesToFilter(placesId);
                }

                @Override
                public void applyFilter() {
                    showMapFragment();
                    planFragment.applyFilter();
                }

                @Override
                public void saveFilterSubItems(MapLandingSubItem subItem) {
                    // Builds a new object so a later setSelected on subItem does not change the
                    // saved entry; the selection is copied separately because the constructor is
                    // given false.
                    MapLandingSubItem item = new MapLandingSubItem(subItem.getId(),subItem.getOrigin(),
                            subItem.getName(), subItem.getIcon(),subItem.getLocations(), subItem.getGenericName(),false);
                    item.setSelected(subItem.isSelected());
                    mapLandingSubItems.add(item);
                }

                @Override
                public List<MapLandingSubItem> getFilterSubItems() {
                    return mapLandingSubItems;
                }

                @Override
                public void resetFilterSubItems() {
                    mapLandingSubItems.clear();
                }

                @Override
                public void initFilterButton() {
                    // Compares the lists as sets through two containsAll checks. Example: applied
                    // [a,b] and temporary [b,a] are equal, so the button is disabled; temporary
                    // [a,b,c] differs, so it is enabled.
                    boolean areListsEquals = planFragment.getFilterList().containsAll(planFragment.getTemporaryFilterList()) && planFragment.getTemporaryFilterList().containsAll(planFragment.getFilterList());
                    searchFragment.setFilterButtonEnabled(!areListsEquals);
                }

                @Override
                public void hideFilterButton() {
                    searchFragment.hideFilterButton();
                }

                @Override
                public void displayFilterButton() {
                    searchFragment.displayFilterButton();
                }

                @Override
                public void removePlacesToFilter(List<String> placesId) {
                    planFragment.removePlacesToFilter(placesId);
                }

                @Override
                public void removeAndResetPlacesToFilter(List<String> placesId) {
                    planFragment.removePlacesToFilter(placesId);
                    planFragment.resetPlacesColor(placesId);
                }
            });
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromSmartPark = bundle.getBoolean("fromSmartPark", false);
        }

        if (planFragment == null) {
            planFragment = (isFromSmartPark) ? new VMESmartParkFragment() : new VMEPlanFragment();
            if (getArguments() != null) {
                // The map fragment receives the same arguments bundle as this container.
                planFragment.setArguments(getArguments());
            }
            // Bridge lambda: clears both filter lists and collapses the search sections.
            planFragment.setBridgeVMEFragment(() -> {
                planFragment.getTemporaryFilterList().clear();
                planFragment.getFilterList().clear();
                if(searchFragment != null){
                    searchFragment.collapseAllSection();
                }
            });
        }
        // Runs on every view build, because the container layouts are new each time.
        addFragment();


        // Assumes the host is a ContainerActivity; the custom view is fetched once and kept across
        // view rebuilds.
        if (getActivity() != null && customSearchView == null) {
            ContainerActivity containerActivity = (ContainerActivity) getActivity();
            customSearchView = (CustomSearchView) containerActivity.getSupportActionBar()
                    .getCustomView();
        }
        if (customSearchView != null) {
            // Cleared before this watcher is attached, so the clear does not trigger
            // afterTextChanged here.
            customSearchView.clearSearchField();
            searchBar = customSearchView.getSearchField();
            searchBar.addTextChangedListener(this);
            // Gaining focus while the map shows switches to search and closes the map window.
            searchBar.setOnFocusChangeListener((view, b) -> {
                if(!isSearchVisible && b) {
                    showResearchFragment();
                    planFragment.closeWindow(0);
                }
            });
            customSearchView.getMicroIcon().setOnClickListener(v -> {
                speechToText();
                Analytics.getInstance(getContext()).MapResearchMicro();
            });
        }

        // First build: request the data and show the loader until the observer reacts. Later
        // builds reuse dataMap at once.
        if (!isDataLoaded) {
            searchViewModel.loadSearchListMap();
            showLoader();
        } else {
            // The smart-park variant never shows the loader here.
            if (!isFromSmartPark) {
                showLoader();
            }
            showMapFragment();
            initFragments();
        }
    }

    /**
     * On success, fills dataMap, shows the map and hands data to both children. On an error
     * status, it still shows the map and initializes it without the loaded data.
     */
    private void initObserver() {
        Observer<SearchListMap> observer = searchListMap -> {
            allWSLoaded(searchListMap);
            showMapFragment();
            initFragments();
            removeLoader();
        };
        searchViewModel.searchListMapLiveData.observe(this, observer);
        Observer<State> observerError = status -> {
            if (State.ERROR.equals(status)) {
                removeLoader();
                showMapFragment();
                planFragment.initMapEssential();
            }
        };
        searchViewModel.status.observe(this, observerError);
    }

    public void colorPlaces(List<String> placesId) {
        planFragment.colorPlaces(placesId);
    }

    public void colorPlaces(String placesId) {
        planFragment.colorPlaces(placesId);
    }

    /**
     * Two separate commits, each replacing its container's fragment and tagged with the child's
     * class name.
     */
    private void addFragment() {
        fragmentManager.beginTransaction()
                .replace(R.id.container_fragment_research, searchFragment,
                        searchFragment.getClass().getName())
                .commit();

        fragmentManager.beginTransaction()
                .replace(R.id.container_fragment_plan, planFragment,
                        planFragment.getClass().getName())
                .commit();
    }

    /**
     * True only when text is typed but nothing matches. Example: "xyz" with 0 filtered items gives
     * true; an empty field gives false whatever the count.
     */
    public boolean isNoResult() {
        return searchBar.getText().toString().length() > 0 &&
                searchFragment.getItemsFiltered() < 1;
    }

    public String barSearchText() {
        return searchBar.getText().toString();
    }

    public void hideAndStopMapBanner() {
        planFragment.hideAndStopMapBanner();
    }

    public void toggleUserActiveStatus(boolean isActiveUser) {
        planFragment.toggleUserActiveStatus(isActiveUser);
    }

    /**
     * Uses the name of the first homepage menu item whose generic name is "Map", else the
     * "menu_map" string.
     */
    @Override
    public String getTitle(Context context) {
        if (ProxyClient.INSTANCE.getAppHomepage() != null &&
                ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems() != null) {
            List<MainMenuItem> listMenus = ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems();
            for (MainMenuItem mainMenuItem: listMenus) {
                if (mainMenuItem.getGenericName().equals("Map")) {
                    return mainMenuItem.getName();
                }
            }
        }
        return getString("menu_map");
    }

    /**
     * Restores the tab bar hidden in onResume, marks the view as gone so later observer calls skip
     * view changes, and detaches the watcher from the activity-owned search field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
            showTabBar();
        }
        isFragmentDestroyed = true;
        customSearchView.setVisibility(View.GONE);
        searchBar.removeTextChangedListener(this);
    }

    /**
     * Appends to dataMap's lists; categories are kept only when their item list is non-empty.
     * Subcategories are read only when the store categories list is non-empty.
     */
    private void allWSLoaded(SearchListMap searchListMap) {
        isDataLoaded = true;

        // Setters could have stored null, so empty lists are put back before adding.
        if (dataMap.getListCategories() == null) {
            dataMap.setListCategories(new ArrayList<>());
        }

        if (dataMap.getListSubCategories() == null) {
            dataMap.setListSubCategories(new ArrayList<>());
        }

        if (searchListMap.getStores() != null) {
            dataMap.getListAllStores().addAll(searchListMap.getStores().getItems());
            if (Utils.isNotEmptyList(searchListMap.getStores().getCategories())) {
                for (RetailerCategory category : searchListMap.getStores().getCategories()) {
                    if (Utils.isNotEmptyList(category.getItems())) {
                        dataMap.getListCategories().add(category);
                        dataMap.getListStoreCategories().add(category);
                    }
                }
                for (RetailerCategory category : searchListMap.getStores().getSubCategories()) {
                    if (Utils.isNotEmptyList(category.getItems())) {
                        dataMap.getListSubCategories().add(category);
                        dataMap.getListStoreSubCategories().add(category);
                    }
                }
            }
        }

        if (searchListMap.getRestaurants() != null) {
            dataMap.getListAllStores().addAll(searchListMap.getRestaurants().getItems());
            if (Utils.isNotEmptyList(searchListMap.getRestaurants().getCategories())) {
                for (RetailerCategory category : searchListMap.getRestaurants().getCategories()) {
                    if (Utils.isNotEmptyList(category.getItems())) {
                        dataMap.getListCategories().add(category);
                        dataMap.getListRestaurantCategories().add(category);
                    }
                }
            }
        }

        if (searchListMap.getOffers() != null) {
            dataMap.getListOffers().addAll(searchListMap.getOffers());
            if (Utils.isNotEmptyList(searchListMap.getOffersCategories())) {
                for (CenterOffersCategory category : searchListMap.getOffersCategories()) {
                    if (Utils.isNotEmptyList(category.getItems())) {
                        dataMap.getListOfferCategories().add(category);
                    }
                }
            }
        }

        if (searchListMap.getServices() != null) {
            dataMap.getListServices().addAll(searchListMap.getServices());
        }

        if (searchListMap.getArtworks() != null) {
            dataMap.getListArtworks().addAll(searchListMap.getArtworks());
        }

        // Makes listStores the same list as listAllStores.
        dataMap.setListStores(dataMap.getListAllStores());

        if(ProxyClient.INSTANCE.getAppHomepage() != null){
            dataMap.setListMenus(ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems());
        }
    }

    /**
     * Filters with the current search text and an empty analytics name; the loader is removed here
     * only if the map has already loaded.
     */
    private void initFragments() {
        searchFragment.setDataMap(dataMap);
        searchFragment.filterResults(searchBar.getText().toString(), "");
        planFragment.setDataMap(dataMap);
        planFragment.initMapEssential();
        if (planFragment.isMapLoaded()) {
            removeLoader();
        }

    }

    /**
     * Snapshots the temporary filter list and the current sub-items, so a back press can roll back
     * to them.
     */
    private void showResearchFragment() {
        if (!isFragmentDestroyed) {
            hideMapBanner();
            removeLoader();
            isSearchVisible = true;
            planFragment.initTemporaryFilterList();
            if(searchFragment.getSectionAdapter() != null) {
                searchFragment.getSectionAdapter().saveCurrentSubItems();
                searchFragment.getSectionAdapter().notifyDataSetChanged();
            }
            searchContainer.setVisibility(View.VISIBLE);
            planContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loader while the map is not yet loaded, except in the smart-park variant.
     */
    private void showMapFragment() {
        if (!isFragmentDestroyed) {
            if (!planFragment.isMapLoaded() && !isFromSmartPark) {
                showLoader();
            }
            isSearchVisible = false;
            searchContainer.setVisibility(View.GONE);
            planContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Uses the first recognition result; setText fires afterTextChanged, which filters, and
        // the cursor is then put at the end.
        if (requestCode == RESULT_SPEECH && resultCode == Activity.RESULT_OK && intent != null) {
            ArrayList<String> listResult = intent
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchBar.setText(listResult.get(0));
            searchBar.setSelection(searchBar.getText().length());
        }
    }

    /**
     * Clears the field once the recognizer launches; a missing recognizer shows a toast instead.
     */
    private void speechToText() {
        Intent intentActionRecognizeSpeech = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        try {
            startActivityForResult(intentActionRecognizeSpeech,
                    RESULT_SPEECH);
            customSearchView.clearSearchField();
        } catch (ActivityNotFoundException a) {
            Toast t = Toast.makeText(getContext(),
                    "Opps! Your device doesn't support Speech to Text",
                    Toast.LENGTH_SHORT);
            t.show();
        }
    }

    /**
     * Text before the first deletion of a run of deletions, passed to filterResults; the flag
     * marks that a run is in progress.
     */
    private String analyticsStoreName;
    private boolean analyticsIsRemoveOnSameRow = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Reset on every change, so only the first deletion of a run carries text. Example:
        // deleting from "shoe" stores "shoe"; the next deletion stores ""; typing clears the flag.
        analyticsStoreName = "";
        // Keep the text before the first deletion of a series of deletions
        if (count > after) {
            if (!analyticsIsRemoveOnSameRow) {
                analyticsStoreName = s.toString();
                analyticsIsRemoveOnSameRow = true;
            }
        } else {
            analyticsIsRemoveOnSameRow = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        //If planFragment is displayed when searchBar is used (research shortcut)
        if (!isSearchVisible) {
            showResearchFragment();
        }

        // Every edit re-filters the search list with the new text.
        searchFragment.filterResults(s.toString(), analyticsStoreName);
    }

    /**
     * Hides the tab bar and, while the map fragment is displayed, sets the back icon, shows the
     * search view (not in smart park) and hides the mall title.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
            hideTabBar();
        }
        if (planFragment != null && planFragment.isFragmentDisplayed()) {
            if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                ContainerActivity containerActivity = (ContainerActivity) getActivity();
                containerActivity.getToolbar().setNavigationIcon(R.drawable.ic_action_back);
                if (containerActivity.getSupportActionBar() != null && !isFromSmartPark) {
                    customSearchView.setVisibility(View.VISIBLE);
                }

                if (containerActivity.getSupportActionBar() != null) {
                    containerActivity.getMallTitle().setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * From search: discard temporary filters, restore the saved sub-items, return to the map and
     * consume the press. From the map: the plan fragment decides first; if it declines and the
     * activity's current fragment is HomePageFragment, the home page view is shown and the press
     * is consumed, otherwise false lets it through.
     */
    @Override
    public boolean overrideBackPressed() {
        if (isSearchVisible) {
            planFragment.getTemporaryFilterList().clear();
            if(searchFragment.getSectionAdapter() != null) {
                searchFragment.getSectionAdapter().retrieveOldSubItems();
            }
            showMapFragment();
            searchBar.clearFocus();
            return true;
        } else {
            boolean res = planFragment.overrideBackPressed();
            if (!res && ((ContainerActivity) getActivity()).getCurrentFragment() instanceof HomePageFragment) {
                ((ContainerActivity) getActivity()).showHomePageView();
            } else if (!res) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean showSearchIcon() {
        return false;
    }
}
