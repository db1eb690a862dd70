/*
 * Shows a map search panel that switches between a sectioned landing list, a filtered result list,
 * a loading view and a no-result view. Data arrives through setDataMap and views through
 * afterSetContentView, and whichever comes second calls initSearchPages. That method hands stores,
 * services, menus and categories to the search adapter and builds landing sections for services,
 * stores, restaurants and offers, each entry carrying the map locations it covers. filterResults
 * then normalises the typed text, filters the search adapter with a word-prefix pattern and picks
 * the screen to show. Both adapters and the filter button receive the redirection listener.
 */
package com.pritalia.ui.fragment.map;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.MapLandingItem;
import com.pritalia.datas.bean.MapLandingSection;
import com.pritalia.datas.bean.MapLandingSubItem;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.MapLandingAdapter;
import com.pritalia.ui.adapter.MultipleSearchAdapter;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.widget.StatefulRecyclerView;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOffersCategory;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.CenterService;
import com.prinedor.proxyclient.model.remote.RetailerCategory;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class VMESearchFragment extends URContainerFragment {

	@BindView(R.id.landing_search)
	protected RecyclerView landingSearchView;

	@BindView(R.id.landing_search_layout)
	protected RelativeLayout landingSearchLayout;

	@BindView(R.id.landing_search_container)
	protected LinearLayout landingSearchButtonLayout;

	@BindView(R.id.landing_search_button)
	protected Button landingSearchButton;

	@BindView(R.id.list_search)
	protected StatefulRecyclerView listSearchView;

	@BindView(R.id.loading_search)
	protected View loadingSearchView;

	@BindView(R.id.no_result_search)
	protected View noResultSearchView;

	@BindView(R.id.no_result_search_text)
	protected TextView noResultsText;

	private MultipleSearchAdapter searchAdapter;

	private static final String ANALYTICS_SERVICES = "Services";
	private static final String ANALYTICS_SHOPS = "Shops";
	private static final String ANALYTICS_RESTAURANTS = "Restaurants";
	private static final String ANALYTICS_OFFERS = "Offers";

	/**
	 * Locations of the stores in each top-level category, filled by getCategoriesEmplacements from
	 * the data map's category list; a lookup for a category that was never filled returns null.
	 */
	private HashMap<RetailerCategory, List<String>> mapCategoriesEmplacements = new HashMap<>();
	/**
	 * Same as above for sub-categories, read when building the per-parent store entries.
	 */
	private HashMap<RetailerCategory, List<String>> mapSubCategoriesEmplacements = new HashMap<>();

	private DataMap dataMap;

	/**
	 * Copied into both adapters inside initSearchPages, so it must be set before that runs; a
	 * later call only affects onClick.
	 */
	private RedirectionListener redirectionListener;
	private MapLandingAdapter sectionAdapter = null;

	/**
	 * Screens that displayScreen can show; NULL hides all four views.
	 */
	public enum SearchScreen {
		NULL,
		NO_RESULTS,
		LOADING,
		RESULTS,
		LANDING_PAGE
	}

	public VMESearchFragment() {
	}

	/**
	 * Builds the pages at once when the views are already bound; otherwise afterSetContentView
	 * builds them once binding happens.
	 */
	public void setDataMap(DataMap dataMap) {
		this.dataMap = dataMap;
		if (listSearchView != null) {
			initSearchPages();
		}
	}

	public void setRedirectionListener(RedirectionListener listener) {
		redirectionListener = listener;
	}

	/**
	 * Needs bound views; calling this before afterSetContentView throws a NullPointerException.
	 */
	public void setFilterButtonEnabled(boolean enabled){
		landingSearchButton.setEnabled(enabled);
	}

	/**
	 * Hides both the button and its container and also disables the button.
	 */
	public void hideFilterButton() {
		landingSearchButton.setVisibility(View.GONE);
		landingSearchButtonLayout.setVisibility(View.GONE);
		landingSearchButton.setEnabled(false);
	}

	public void displayFilterButton() {
		landingSearchButtonLayout.setVisibility(View.VISIBLE);
		landingSearchButton.setVisibility(View.VISIBLE);
		landingSearchButton.setEnabled(true);
	}

	@Override
	public int getMainLayoutId() {
		return R.layout.fragment_vme_search;
	}

	@Override
	protected void afterSetContentView() {
		// Binding must come before initSearchPages, which writes to listSearchView and
		// landingSearchView.
		ButterKnife.bind(this, getMainLayout());

		if (dataMap != null) {
			initSearchPages();
		}

		landingSearchButton.setText(getString("label.apply.filter"));

		noResultsText.setText(getString("search.noresult.title"));
	}

	@Override
	public void onResume() {
		super.onResume();

		// The mall title is hidden only when the host is a ContainerActivity that has a support
		// action bar.
		if (getActivity() != null && getActivity() instanceof ContainerActivity) {
			ContainerActivity activity = (ContainerActivity) getActivity();


			if(activity.getSupportActionBar() != null){
				activity.getMallTitle().setVisibility(View.GONE);

			}
		}
	}

	@Override
	public boolean overrideBackPressed() {
		// Logs the back action for a search that produced no results while the no-result view is
		// showing; the method always returns false, whether or not it logs.
		if (isNoResult()) {
            if (noResultSearchView.getVisibility() == View.VISIBLE) {
                Analytics.getInstance(getContext()).mapBackResult(currentSearch);
            }
        }

		return false;
	}

	/**
	 * Last text passed to filterResults, kept for isNoResult and the back-press analytics; it
	 * starts empty so that no search yet counts as no result.
	 */
	private String currentSearch = "";

	public MapLandingAdapter getSectionAdapter() {
		return sectionAdapter;
	}

	/**
	 * Zero until initSearchPages has created the search adapter.
	 */
	public int getItemsFiltered() {
		return searchAdapter != null ? searchAdapter.getmItemsFiltered() : 0;
	}

	/**
	 * True only when text has been typed and the last filter matched nothing; an empty search
	 * never counts.
	 */
	private boolean isNoResult() {
		return currentSearch.length() > 0 && getItemsFiltered() < 1;
	}

	public void collapseAllSection() {
		if (sectionAdapter != null) {
			sectionAdapter.collapseAllParentsAndReset();
		}
	}

	public void filterResults(String search, String letter) {
		currentSearch = search;

		// Empty text returns to the landing sections, but only while the fragment is attached to a
		// context.
		if (StringUtils.isEmpty(search)) {
			if (getContext() == null) {
				return;
			}
			if(StringUtils.isNotEmpty(search)) {
				return;
			}

			displayScreen(SearchScreen.LANDING_PAGE);

			return;
		}

		// Nothing is filtered without a data map, or when stores, services and menus are all null
		// and at least one of the three category lists is also null.
		if (dataMap == null || (dataMap.getListStores() == null && dataMap.getListServices() == null
				&& dataMap.getListMenus() == null && (dataMap.getListStoreCategories() == null || dataMap.getListRestaurantCategories() == null || dataMap.getListOfferCategories() == null))) {
			return;
		}

		// Checked before the new filter runs, so it reflects whether the previous search showed no
		// results; letter must be non-null when this line is reached.
		if (noResultSearchView.getVisibility() == View.VISIBLE && !letter.isEmpty()) {
			Analytics.getInstance(getContext()).removeSearchMapLetter(letter);
		}

		// Strip leading spaces and accents from the typed search
		String normilizedStr = Normalizer.normalize(search.replaceAll("^\\s+", ""), Normalizer.Form.NFD);
		// NFD splits accented letters into a base letter plus a combining mark, and this pattern
		// removes the marks, so "  Café" becomes "Cafe".
		Pattern pattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]");
		String textValue = pattern.matcher(normilizedStr).replaceAll("");
		if (!StringUtils.isEmpty(textValue)) {
			if (!textValue.equals("")) {
				int itemsFiltered = 0;
				if (searchAdapter != null) {
					// Matches when the text starts the item or starts any word after a space or
					// apostrophe, ignoring case; Pattern.quote keeps typed symbols literal. For
					// "bar", "Sushi Bar" matches but "Sushibar" does not. The returned count
					// decides the screen below.
					itemsFiltered = searchAdapter.filter(Pattern.compile("^([^ ]*([ ']))*"+Pattern.quote(textValue)+".*$", Pattern.CASE_INSENSITIVE));
					searchAdapter.notifyDataSetChanged();
				}

				// Without a search adapter the count stays 0 and the no-result screen is shown.
				if (itemsFiltered > 0) {
					displayScreen(SearchScreen.RESULTS);
				} else {
					displayScreen(SearchScreen.NO_RESULTS);
				}
			}
		}
	}

	/**
	 * Requires a non-null dataMap and bound views; the service, store category, restaurant
	 * category and offer lists are iterated without null checks, so each must be non-null here.
	 */
	private void initSearchPages() {
		searchAdapter = new MultipleSearchAdapter(getActivity(), getContext(), false, mServiceProxy);
		searchAdapter.setRedirectionListener(redirectionListener);
		searchAdapter.setAllItems(dataMap.getListStores(), dataMap.getListServices(),
				dataMap.getListMenus(), dataMap.getListStoreCategories(), dataMap.getListRestaurantCategories());

		// Must run before the store and restaurant sections below, which read these maps.
		getCategoriesEmplacements(dataMap.getListCategories(), false);
		getCategoriesEmplacements(dataMap.getListSubCategories(), true);

		List<MapLandingSection> listSections = new ArrayList<>();

		List<MapLandingSubItem> listSubServices = new ArrayList<>();
		for (CenterService service : dataMap.getListServices()) {
			// Stops once seven entries are collected, so the services section lists at most seven
			// VIP services that have locations.
			if (listSubServices.size() > 6) {
				break;
			}

			if (service.getVip() && Utils.isNotEmptyList(service.getLocations())) {
				List<String> emplacements = service.getLocations();
				listSubServices.add(new MapLandingSubItem(service.getId(), getString("menu.top.services"),
						service.getTitle(), service.getVisualOff(), emplacements, service.getGenericName()));
			}
		}

		// Services come first and open expanded whenever they are present.
		if (Utils.isNotEmptyList(listSubServices)) {
			MapLandingSection sectionServices = new MapLandingSection(
					getString("menu.top.services"),
					Collections.singletonList(new MapLandingItem(listSubServices, null)),
					ANALYTICS_SERVICES);
			sectionServices.setDefaultExpanded(true);
			listSections.add(sectionServices);
		}

		List<MapLandingItem> listSelectionCategories = new ArrayList<>();
		boolean first = true;
		for (RetailerCategory parentCategory : dataMap.getListStoreCategories()) {
			List<MapLandingSubItem> listSubCategories = new ArrayList<>();

			// The "All" entry covers every location of the parent category; it is null when that
			// category was not in the list passed to getCategoriesEmplacements or when there are
			// no stores.
			List<String> emplacementAllCategory = mapCategoriesEmplacements.get(parentCategory);
			listSubCategories.add(new MapLandingSubItem(parentCategory.getId(), getString("menu.stores"),
					getString("label.filter.all"), null, emplacementAllCategory, parentCategory.getGenericName()));

			List<RetailerCategory> mapRestaurantSubCategories = dataMap.getListStoreSubCategories();
			for (RetailerCategory category : mapRestaurantSubCategories) {
				// Sub-categories are matched to their parent by id, and every sub-category is
				// checked for every parent.
				if (category.getParentId().equals(parentCategory.getId())) {
					List<String> emplacements = mapSubCategoriesEmplacements.get(category);
					listSubCategories.add(new MapLandingSubItem(category.getId(), getString("menu.stores"),
							category.getName(), null, emplacements, category.getGenericName()));
				}
			}

			// Pads each parent to at least three entries with blank ones; a parent with one
			// sub-category has "All" plus one entry, so one blank entry is added.
			while (listSubCategories.size() < 3) {
				listSubCategories.add(
						new MapLandingSubItem("", getString("menu.stores"),
								"", null, Collections.singletonList(""),
								"", false)
				);
			}

			final MapLandingItem mapLandingItem = new MapLandingItem(listSubCategories, parentCategory.getName());
			// Only the first store category opens expanded.
			mapLandingItem.setDefaultExpanded(first);
			listSelectionCategories.add(mapLandingItem);

			first = false;
		}

		if (Utils.isNotEmptyList(listSelectionCategories)) {
			MapLandingSection sectionSelection = new MapLandingSection(getString("menu.stores"),
					listSelectionCategories, ANALYTICS_SHOPS);
			// The stores section opens expanded only when there is no services section, so the
			// first section shown is open.
			if (Utils.isEmptyList(listSubServices)) {
				sectionSelection.setDefaultExpanded(true);
			}

			listSections.add(sectionSelection);
		}

		List<MapLandingSubItem> listRestaurantsCategories = new ArrayList<>();
		// Restaurant categories form one flat item, and their locations come from the top-level
		// map, so they only get locations if they were in that list.
		for (RetailerCategory category : dataMap.getListRestaurantCategories()) {
			List<String> emplacements = mapCategoriesEmplacements.get(category);

			listRestaurantsCategories.add(new MapLandingSubItem(
					category.getId(), getString("menu.restaurants"), category.getName(),
					null, emplacements, category.getGenericName()));
		}

		if (Utils.isNotEmptyList(listRestaurantsCategories)) {
			listSections.add(new MapLandingSection(getString("menu.restaurants"),
					Collections.singletonList(new MapLandingItem(listRestaurantsCategories, null)),
					ANALYTICS_RESTAURANTS));
		}

		List<MapLandingSubItem> listOffersCategories = new ArrayList<>();
		// The "all offers" entry is always added first, so the offers section is always present
		// even with no offer categories.
		List<String> emplacements = getEmplacementOffers();
		listOffersCategories.add(new MapLandingSubItem("offer_all", getString("menu.offers"), getString("home.offers.all"),
				null, emplacements, "View all promotions"));
		for (CenterOffersCategory category : dataMap.getListOfferCategories()) {
			emplacements = getEmplacementOffersByCategory(category);
			listOffersCategories.add(new MapLandingSubItem(category.getId(), getString("menu.offers"), category.getName(),
					null, emplacements, category.getGenericName()));
		}

		if (Utils.isNotEmptyList(listOffersCategories)) {
			listSections.add(new MapLandingSection(getString("menu.offers"),
					Collections.singletonList(new MapLandingItem(listOffersCategories, null)), ANALYTICS_OFFERS));
		}

		// The cast requires the host to be a ContainerActivity; any other host throws a
		// ClassCastException.
		sectionAdapter = new MapLandingAdapter(getContext(), (ContainerActivity) getActivity(), listSections);
		sectionAdapter.setRedirectionListener(redirectionListener);

		// The result list uses the search adapter and the landing list uses the section adapter;
		// displayScreen decides which one is visible.
		listSearchView.setLayoutManager(new LinearLayoutManager(getContext()));
		listSearchView.setAdapter(searchAdapter);
		searchAdapter.notifyDataSetChanged();

		landingSearchView.setLayoutManager(new LinearLayoutManager(getContext()));
		landingSearchView.setAdapter(sectionAdapter);
		sectionAdapter.notifyDataSetChanged();
	}

	/**
	 * Gathers the locations of offers in the category's items that have locations and that the
	 * current user may see, meaning any offer not limited to workers, and worker offers only for a
	 * connected VIP user. Duplicates are removed through a HashSet, so order is not kept:
	 * locations [A, B] and [B, C] give A, B and C in any order.
	 */
	private List<String> getEmplacementOffersByCategory(CenterOffersCategory category) {
		List<String> emplacementsOffersCategory = new ArrayList<>();
		for (CenterOffer offer : dataMap.getListOffers()) {
			if (category.getItems().contains(offer.getId()) && offer.getLocations() != null
					&& !offer.getLocations().isEmpty() && Utils.isNotEmptyList(offer.getLocations()) &&
					(offer.getEligibility().getCode() != EligibilityType.WORKER.getCode()
							|| offer.getEligibility().getCode() == EligibilityType.WORKER.getCode() && ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isVIP())) {
				emplacementsOffersCategory.addAll(offer.getLocations());
			}
		}

		Set<String> setEmplacements = new HashSet<>(emplacementsOffersCategory);
		emplacementsOffersCategory.clear();
		emplacementsOffersCategory.addAll(setEmplacements);
		return emplacementsOffersCategory;
	}

	/**
	 * Applies the same rule as getEmplacementOffersByCategory to every offer, giving the locations
	 * for the "all offers" entry.
	 */
	private List<String> getEmplacementOffers() {
		List<String> emplacementsOffersCategory = new ArrayList<>();
		for (CenterOffer offer : dataMap.getListOffers()) {
			if (offer.getLocations() != null
					&& !offer.getLocations().isEmpty() && Utils.isNotEmptyList(offer.getLocations())
					&& (offer.getEligibility().getCode() != EligibilityType.WORKER.getCode()
					|| offer.getEligibility().getCode() == EligibilityType.WORKER.getCode() && ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isVIP())) {
				emplacementsOffersCategory.addAll(offer.getLocations());
			}
		}

		Set<String> setEmplacements = new HashSet<>(emplacementsOffersCategory);
		emplacementsOffersCategory.clear();
		emplacementsOffersCategory.addAll(setEmplacements);
		return emplacementsOffersCategory;
	}

	/**
	 * Every view is hidden first, so afterwards exactly one is visible, or none for NULL.
	 */
	public void displayScreen(SearchScreen screenToShow) {

		// Returns quietly while the views are unbound.
		if (noResultSearchView == null) {
			return;
		}

		noResultSearchView.setVisibility(View.GONE);
		loadingSearchView.setVisibility(View.GONE);
		listSearchView.setVisibility(View.GONE);
		landingSearchLayout.setVisibility(View.GONE);

		switch (screenToShow) {
			case LANDING_PAGE:
				landingSearchLayout.setVisibility(View.VISIBLE);
				break;
			case NO_RESULTS:
				noResultSearchView.setVisibility(View.VISIBLE);
				break;
			case LOADING:
				loadingSearchView.setVisibility(View.VISIBLE);
				break;
			case RESULTS:
				listSearchView.setVisibility(View.VISIBLE);
				break;
			case NULL:
			default:
				break;
		}
	}

	/**
	 * For each category, appends the locations of each store whose id is in the category's items,
	 * keeping duplicates: items [s1, s2] with s1 at [L1] and s2 at [L1, L2] give [L1, L1, L2].
	 * isSub picks the target map. With no stores nothing is written, and earlier entries stay in
	 * place.
	 */
	private void getCategoriesEmplacements (List<RetailerCategory> categories, boolean isSub) {
		if (Utils.isNotEmptyList(dataMap.getListStores())) {
			for (RetailerCategory category : categories) {
				List<String> emplacements = new ArrayList<>();
				for (String id : category.getItems()) {
					for (CenterRetailer shop : dataMap.getListStores()) {
						if (id.equals(shop.getId()) && Utils.isNotEmptyList(shop.getLocations())) {
							emplacements.addAll(shop.getLocations());
						}
					}
				}
				if (isSub) {
					mapSubCategoriesEmplacements.put(category, emplacements);
				} else {
					mapCategoriesEmplacements.put(category, emplacements);
				}
			}
		}
	}

	/**
	 * Throws a NullPointerException if no redirection listener was set.
	 */
	@OnClick(R.id.landing_search_button)
	public void onClick() {
		redirectionListener.applyFilter();
	}
}
