/*
 * Runs a search screen whose text field sits in the action bar's custom view and filters stores,
 * restaurants, services, menus and categories as the user types or speaks. SearchViewModel
 * supplies the lists to an observer that hands them to MultipleSearchAdapter, fills the new-stores
 * grid, and then re-filters the current text. Each edit goes through afterTextChanged to
 * filterResults, and the match count chooses the screen in displayScreen, which also sends a
 * screen-view event when the screen changes. The list observer uses searchBar and searchAdapter,
 * which are set only in afterSetContentView, so it depends on that method running before the first
 * emission. sendEventAnalytics is set after a search with no results and gates the reset, deletion
 * and cancellation events.
 */
package com.pritalia.ui.fragment.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.HomeFidBannerItemHalfBinding;
import com.pritalia.databinding.HomeFidBannerItemOneThirdBinding;
import com.pritalia.datas.Centre;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.MultipleSearchAdapter;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.model.SearchList;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.SearchViewModel;
import com.pritalia.ui.widget.CustomSearchView;
import com.pritalia.ui.widget.StatefulRecyclerView;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.CenterService;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.RetailerCategory;
import com.prinedor.proxyclient.model.remote.Search;
import com.prinedor.proxyclient.model.remote.SearchItem;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;

public class SearchFragment extends URContainerFragment implements TextWatcher {

    // Logger
    private static final Logger LOGGER = Logger.getLogger(SearchFragment.class);

    // Speech recognition request code
    private static final int RESULT_SPEECH = 27;

    // UI
    @BindView(R.id.hint)
    View hintLayout;
    @BindView(R.id.new_stores)
    View newStoresLayout;
    @BindView(R.id.loading)
    View loadingLayout;
    @BindView(R.id.list_stores)
    StatefulRecyclerView recyclerView;
    @BindView(R.id.no_results)
    View noResultsLayout;
    @BindView(R.id.search_menu_line1)
    LinearLayout searchMenuLine1;
    @BindView(R.id.search_menu_line2)
    LinearLayout searchMenuLine2;
    @BindView(R.id.search_minor_menus)
    LinearLayout searchMinorMenu;
    @BindView(R.id.new_stores_layout)
    FlexboxLayout newStoresGrid;

    @BindView(R.id.search_menu_no_result_title)
    TextView noResultTitle;

    @BindView(R.id.search_menu_no_result_comment)
    TextView noResultComment;

    @BindView(R.id.search_main_text)
    TextView searchText;

    @BindView(R.id.new_stores_text)
    TextView newStoresText;

    @BindView(R.id.in_progress)
    TextView inProgress;
    // Adapters
    private MultipleSearchAdapter searchAdapter;

    /**
     * Each value shows exactly one group of views in displayScreen; LOADING is the only value with
     * no screen-view event in analyticsScreenView.
     */
    private enum Screen {
        HOMEPAGE,
        LOADING,
        RESULTS,
        NO_RESULTS
    }

    // Data
    private EditText searchBar;
    /**
     * These lists stay null until the first list emission; afterTextChanged treats all five being
     * null as "still loading".
     */
    private List<CenterService> listServices;
    private List<CenterRetailer> listStores;
    private List<MainMenuItem> listMenus;
    private List<RetailerCategory> listStoreCategories;
    private List<RetailerCategory> listRestaurantCategories;

    // Analytics
    private int countDeletion;

    /**
     * Last screen shown, compared in displayScreen so that repeating a screen sends no second
     * screen-view event.
     */
    private Screen currentScreen;

    /**
     * Read from the SEARCH_HIDE_LOCATION argument and passed to the adapter; false when there are
     * no arguments.
     */
    private boolean hideLocationButton;
    /**
     * True only after a filter found nothing; cleared by a later match or after one deletion event
     * is sent.
     */
    private boolean sendEventAnalytics;
    private CustomSearchView customSearchView;
    private SearchViewModel searchViewModel;
    /**
     * Text captured when the view is destroyed, so deep-link analytics still has a query when the
     * field has since been cleared.
     */
    private String deletedWrittenText;
    /**
     * A fixed seed per fragment instance gives the new-stores shuffle the same order each time the
     * same list is emitted.
     */
    private long randomSeed;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        randomSeed = new Random().nextLong();
        currentScreen = Screen.HOMEPAGE;
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // The observer is registered before any view exists; LiveData delivers to it only once
        // this fragment's lifecycle is started.
        initObserver();
    }

    private void initObserver() {
        // On each emission, merges stores and restaurants into one list, gives all lists to the
        // adapter, adds a tile for every new store, then reapplies the current query.
        Observer<SearchList> observer = searchList -> {
            // A new list is built so that the restaurant append and the shuffle below work on a
            // local list and not the one held in searchList.
            listStores = new ArrayList<>(searchList.getStoreRetailers());
            listStores.addAll(searchList.getRestaurantRetailer());
            listServices = searchList.getServices();
            // When there is no homepage, listMenus keeps whatever it held before, which is null on
            // the first emission.
            if (ProxyClient.INSTANCE.getAppHomepage() != null) {
                listMenus = ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems();
            }
            listStoreCategories = searchList.getStoreCategories();
            listRestaurantCategories = searchList.getRestaurantCategories();
            searchAdapter.setAllItems(listStores, listServices, listMenus, listStoreCategories, listRestaurantCategories);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(searchAdapter);

            // new Random(randomSeed) restarts the same sequence each time, so a list of the same
            // size and order shuffles the same way.
            Collections.shuffle(listStores, new Random(randomSeed));
            for (CenterRetailer retailerItem : listStores) {
                // getNewStore() is a Boolean that may be null; the null check prevents an unboxing
                // exception.
                if (retailerItem.getNewStore() != null && retailerItem.getNewStore()) {
                    // get View
                    FragmentActivity activity = getActivity();
                    Objects.requireNonNull(activity);
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // Inflated with attachToRoot false so the grid's layout params apply, then
                    // attached explicitly by addView below.
                    View item = activity.getLayoutInflater().inflate(R.layout.home_fid_banner_item_one_third, newStoresGrid, false);
                    // modification display pour le new stores
                    item.findViewById(R.id.menu_logo).setVisibility(View.VISIBLE);
                    item.findViewById(R.id.menu_image).setVisibility(View.GONE);
                    ImageUtils.loadImageIntoView(getContext(), (ImageView) item.findViewById(R.id.menu_logo), retailerItem.getLogo());
                    ((TextView) item.findViewById(R.id.menu_title)).setText(retailerItem.getName());
                    // setElevation exists only from API 21, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        item.setElevation(8f);
                    }

                    item.setOnClickListener(v -> {
                        URContainerFragment fragment = new StoreDetailFragment();
                        Bundle args = new Bundle();
                        args.putString("STORE_ID", retailerItem.getId());
                        // The type name is compared without case; any type other than restaurant
                        // or establishment opens the detail page with the "stores" target.
                        if(RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(retailerItem.getTypeName())){
                            args.putString(StoreListFragment.TARGET, "restaurants");
                        }
                        else if(RetailerTypeEnum.ESTABLISHMENT.getLabel().equalsIgnoreCase(retailerItem.getTypeName())){
                            args.putString(StoreListFragment.TARGET, "establishment");
                        }
                        else{
                            args.putString(StoreListFragment.TARGET, "stores");
                        }

                        fragment.setArguments(args);
                        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
                    });
                    newStoresGrid.addView(item);
                }
            }
            // Filter if needed
            filterResults(searchBar.getText().toString());

            // In that case screen is the home page
            if(searchBar.getText().length() == 0){
                displayScreen(Screen.HOMEPAGE);
            }

        };
        // Observed with the fragment as lifecycle owner, so delivery stops when the fragment is
        // destroyed.
        searchViewModel.searchListLiveData.observe(this, observer);
    }

    @Override
    protected void afterSetContentView() {
        // Binds the @BindView fields to the inflated layout; every later view access in this class
        // depends on it.
        ButterKnife.bind(this, getMainLayout());
        // The search tab is marked current only when the activity, centre and configuration exist
        // and the tab bar feature is on.
        if(getActivity() != null && Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
            currentTabItem = R.id.tab_bar_search;
        }
        noResultTitle.setText(getString("search.noresult.title"));
        noResultComment.setText(getString("search.noresult.comment"));
        searchText.setText(getString("search.hint"));
        newStoresText.setText(getString("search.suggestion.stores.title"));
        inProgress.setText(getString("search.inprogress"));

        // Throws at once if the fragment is detached, rather than failing later on the casts.
        Objects.requireNonNull(getActivity());
        ((ContainerActivity) getActivity()).setActionBarSearchingMode(true);

        // Get Arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            hideLocationButton = arguments.getBoolean("SEARCH_HIDE_LOCATION");
        }
        // Analytics
        analyticsScreenView(currentScreen);
        // Deletion tracking starts fresh for each new view.
        sendEventAnalytics = false;
        countDeletion = 0;
        displayScreen(Screen.HOMEPAGE);
        // Get customSearchView
        ActionBar actionBar = ((ContainerActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // The action bar's custom view must be a CustomSearchView; the search field and microphone
        // both come from it.
        customSearchView = (CustomSearchView) actionBar.getCustomView();
        searchBar = customSearchView.getSearchField();

        // Add us the text listener
        searchBar.addTextChangedListener(this);
        // Manage the microphone touch
        customSearchView.getMicroIcon().setOnClickListener(view -> {
            // Start voice input
            speechToText();
            Analytics.getInstance(getContext()).clickedMicrophoneEvent();
        });
        // Only letters, digits, spaces, apostrophes and ampersands are accepted
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // If any inserted character is outside the allowed set, returning "" drops the whole
            // insertion, so pasting "a-b" adds nothing; null keeps the text as typed.
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.isSpaceChar(source.charAt(i)) && source.charAt(i) != '\'' && source.charAt(i) != '&') {
                    return "";
                }
            }
            return null;
        };
        // setFilters replaces the field's filter array, so this filter becomes the only one on it.
        searchBar.setFilters(new InputFilter[]{filter});

        // Manage the reset icon
        ImageView deleteIcon = customSearchView.findViewById(R.id.menu_ivSearchReset);
        deleteIcon.setOnClickListener(view -> {
            // The reset is reported only when the text being cleared had produced no results.
            if (sendEventAnalytics) {
                Analytics.getInstance(getContext()).searchReset(searchBar.getText().toString());
            }
            searchBar.setText("");
        });

        // Create the no result page
        if (ProxyClient.INSTANCE.getAppHomepage() != null) {
            buildNoResultPage(ProxyClient.INSTANCE.getAppHomepage().getSearch());
        }

        // Create the adapters
        searchAdapter = new MultipleSearchAdapter(
                getActivity(),
                getContext(),
                hideLocationButton,
                mServiceProxy);

        // Starts the load whose result reaches the list observer and whose status reaches the
        // observer below.
        searchViewModel.loadSearchList();

        Observer<State> stateObserver = state -> {
            // Only ERROR is handled; a failed load shows the no-result page rather than staying on
            // loading.
            if (State.ERROR.equals(state)) {
                LOGGER.e("Error loading the stores");
                displayScreen(Screen.NO_RESULTS);
            }
        };
        searchViewModel.status.observe(this, stateObserver);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ContainerActivity activity = (ContainerActivity) getActivity();
            activity.getMallTitle().setVisibility(View.GONE);
            if (activity.getSupportActionBar() != null) {
                customSearchView.setVisibility(View.VISIBLE);
                // Focus and the keyboard are requested only without a tab bar, including when the
                // configuration is missing.
                if (ProxyClient.INSTANCE.getAppConfiguration() == null || !ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
                    searchBar.requestFocus();
                    activity.showSoftKeyboard();
                }
            }
            ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        removeLoader();
        if (getActivity() != null) {
            // Hiding the keyboard needs the token of the view that has focus; without a focused
            // view nothing is hidden.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ContainerActivity activity = (ContainerActivity) getActivity();
            activity.getMallTitle().setVisibility(View.VISIBLE);
            activity.hideSoftKeyboard();
            customSearchView.setVisibility(View.GONE);
            if (activity.getToolbar().getNavigationIcon() == null) {
                ((ContainerActivity) getActivity()).setProfileIcon(getContext(), ((ContainerActivity) getActivity()).getToolbar());
            }
        }
        // The text is saved for deep-link analytics, and the watcher is detached because the field
        // belongs to the activity's action bar and would otherwise keep calling this fragment
        // after its views are gone.
        deletedWrittenText = searchBar.getText().toString();
        searchBar.removeTextChangedListener(this);
    }


    @Override
    public boolean overrideBackPressed() {
        super.overrideBackPressed();
        // Send cancellation analytics
        sendCancellationEvent();
        // Clearing the field goes through afterTextChanged, which shows the home screen.
        searchBar.setText("");
        FragmentActivity activity = getActivity();
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setActionBarSearchingMode(false);
        }

        return false;
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful speech request with a result intent is handled.
        if (requestCode == RESULT_SPEECH && resultCode == Activity.RESULT_OK && null != data) {
            // Retrieving the voiceInput and displaying it in the Edit-Text
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first recognition result is put in the field, which runs the input filter and
            // the text watcher; the cursor then moves to the end.
            searchBar.setText(matches.get(0));
            searchBar.setSelection(searchBar.getText().length());
        }
    }

    private void speechToText() {
        // Define Voice Intent
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        try {
            startActivityForResult(intent, RESULT_SPEECH);
            // Cleared only after the recognizer starts; if none is installed the exception skips
            // this and the typed text stays.
            searchBar.setText("");
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getContext(), "Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Manage text listener
     */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // manage analytics to know how much time people deleting characters
        if (count > after) {
            // count > after means characters are being removed, so countDeletion counts a run of
            // deletions and any insertion resets it to zero.
            countDeletion++;
        } else {
            countDeletion = 0;
        }
        // Fires only on the first deletion of a run after a no-result search; e.g. backspace on
        // "xyz" sends "xyz", the text before removal, then clears the flag.
        if (sendEventAnalytics && count > after && countDeletion == 1) {
            Analytics.getInstance(getContext()).searchCharacterSuppression(s.toString());
            sendEventAnalytics = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {
        // If empty -> Hint layout
        if (s.toString().trim().length() == 0) {
            // Text made only of whitespace counts as empty.
            displayScreen(Screen.HOMEPAGE);
        } else if (listStores == null && listServices == null && listMenus == null && listStoreCategories == null && listRestaurantCategories == null) {
            // Not empty without any lists -> Loading
            displayScreen(Screen.LOADING);
        } else {
            // Not empty with a list -> Filtering
            filterResults(s.toString());
        }
    }
    private void filterResults(String searchText) {
        // Filtering only when lists are loaded
        if (listStores != null || listServices != null || listMenus != null || (listStoreCategories != null && listRestaurantCategories != null) && StringUtils.isNotEmpty(searchText)) {
            // Leading spaces are dropped, then NFD splits accented letters and their combining
            // marks are removed, so "Café" becomes "Cafe".
            searchText = searchText.replaceAll("^\\s+", "");
            searchText = Normalizer.normalize(searchText, Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
            if (!StringUtils.isEmpty(searchText) && !searchText.equals("")) {
                // Matches names where the query starts the text or follows a space or apostrophe:
                // "mar" matches "Le Marché" but not "Lamar"; the input filter admits no characters
                // with regex meaning.
                Pattern pattern = Pattern.compile("^([^ ]*([ ']))*" + searchText + ".*$", Pattern.CASE_INSENSITIVE);
                // The adapter returns how many items match, and that count alone picks results or
                // the no-result screen.
                int count = searchAdapter.filter(pattern);
                searchAdapter.notifyDataSetChanged();
                if (count > 0) {
                    displayScreen(Screen.RESULTS);
                    sendEventAnalytics = false;
                } else {
                    displayScreen(Screen.NO_RESULTS);
                    sendEventAnalytics = true;
                }
            }
        }
    }

    /**
     * Display
     */

    // Build custom no results
    private void buildNoResultPage(Search search) {
        if (search.getMajors().size() > 4) {
            searchMenuLine1.setVisibility(View.VISIBLE);
            searchMenuLine2.setVisibility(View.VISIBLE);
            for (int i = 0; i < search.getMajors().size(); i++) {
                final SearchItem searchItem = search.getMajors().get(i);
                // get View
                LinearLayout lineToDisplay;
                if (i < 3) {
                    lineToDisplay = searchMenuLine1;
                } else {
                    lineToDisplay = searchMenuLine2;
                }
                HomeFidBannerItemOneThirdBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.home_fid_banner_item_one_third, lineToDisplay, false);
                binding.setItemSearch(searchItem);
                binding.getRoot().setElevation(8f);
                binding.getRoot().setOnClickListener(v -> clickOnDeeplink(searchItem));
                // add View to linearlayout
                lineToDisplay.addView(binding.getRoot());
            }
        } else {
            searchMenuLine1.setVisibility(View.VISIBLE);
            searchMenuLine2.setVisibility(View.GONE);
            for (final SearchItem searchItem : search.getMajors()) {
                // get View
                HomeFidBannerItemHalfBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.home_fid_banner_item_half, searchMenuLine1, false);
                binding.setItemSearch(searchItem);
                binding.getRoot().setElevation(8f);
                binding.getRoot().setOnClickListener(v -> clickOnDeeplink(searchItem));
                searchMenuLine1.addView(binding.getRoot());
            }
        }
        // Minor items become plain text links with 19dp side and 36dp bottom padding; with none,
        // their container is hidden.
        if (Utils.isNotEmptyList(search.getMinors())) {
            for (final SearchItem searchItem : search.getMinors()) {
                // get View
                TextView textView = new TextView(getContext());
                textView.setPadding(Utils.convertDpToPixels(19, getResources()), 0, Utils.convertDpToPixels(19, getResources()), Utils.convertDpToPixels(36, getResources()));
                textView.setText(searchItem.getName());
                textView.setTextColor(getResources().getColor(R.color.BLACK));
                textView.setTextSize(14);
                textView.setOnClickListener(v -> clickOnDeeplink(searchItem));
                searchMinorMenu.addView(textView);
            }
        } else {
            searchMinorMenu.setVisibility(View.GONE);
        }
    }

    /**
     * All five groups are hidden first so exactly one stays visible; HOMEPAGE shows the new-stores
     * grid when it has tiles, otherwise the hint.
     */
    private void displayScreen(Screen screen) {
        // Hide everything
        hintLayout.setVisibility(View.GONE);
        newStoresLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noResultsLayout.setVisibility(View.GONE);

        // Then show what is needed
        switch (screen) {
            case HOMEPAGE:
                if(newStoresGrid.getChildCount() > 0){
                    newStoresLayout.setVisibility(View.VISIBLE);
                }
                else{
                    hintLayout.setVisibility(View.VISIBLE);
                }

                break;
            case LOADING:
                loadingLayout.setVisibility(View.VISIBLE);
                break;
            case RESULTS:
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case NO_RESULTS:
                noResultsLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Only a change of screen sends an event, so typing that keeps returning results sends one
        // results event.
        if (!screen.equals(currentScreen)) {
            analyticsScreenView(screen);
        }
        currentScreen = screen;
    }

    private void analyticsScreenView(Screen screen) {
        // LOADING has no case, so the loading screen is never reported.
        switch (screen) {
            case HOMEPAGE:
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SEARCH_HOME, "search");
                break;
            case RESULTS:
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SEARCH_RESULTS, "search");
                break;
            case NO_RESULTS:
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SEARCH_NORESULTS, "search");
                break;
        }
    }

    /**
     * Utils
     */
    private void clickOnDeeplink(SearchItem searchItem) {
        // Load item clicked
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).goToURL(searchItem.getUrl(), true);
            // Send analytics
            Analytics.getInstance(getContext()).deeplinkSearch(searchItem.getGenericName(), searchBar.getText().toString().equals("") ? deletedWrittenText : searchBar.getText().toString());
        }
    }

    /**
     * Reports the abandoned query only when the last filter found nothing.
     */
    public void sendCancellationEvent() {
        if (sendEventAnalytics) {
            Analytics.getInstance(getContext()).searchCancellation(searchBar.getText().toString());
        }
    }
}
