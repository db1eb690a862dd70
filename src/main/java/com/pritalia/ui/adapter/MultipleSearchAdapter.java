/*
 * Feeds a RecyclerView search screen that mixes five kinds of results: stores, services, menu
 * entries, store categories and restaurant categories. Callers load data through setAllItems, then
 * call filter with a regex. Each kind keeps a full list and a filtered list, and mItems joins the
 * filtered lists into the single positional list that drives view types, binding and clicks. Each
 * view holder binds one kind of item and sends taps to openDetailPage, which picks a fragment or
 * URL from the item's type. Location buttons go through goToPlanWithStore or goToPlanWithService,
 * which try the redirection listener first, then an already shown map fragment, then a new one.
 */
package com.pritalia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.CellSearchBinding;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.RedirectionListener;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.services.ServiceDetailsFragment;
import com.pritalia.ui.fragment.stores.AlphabeticalListFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.MapUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.CenterService;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.RetailerCategory;
import com.prinedor.proxyclient.model.remote.RetailerCategoryParcelable;
import com.prinedor.proxyclient.model.remote.SortableObject;
import com.prinedor.proxyclient.model.remote.Visit;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Positions only have meaning against mItems. The view type codes are 0 for a store, 1 for a
 * service, 2 for a menu entry, 3 for a category, and -1 for a position past the end of mItems.
 */
public class MultipleSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Image location loaded for menu entries whose own image is empty; FALLBACK_SERVICE plays the
     * same part for services.
     */
    private static String FALLBACK_MENU = "https://content.example/menus/ico_informations.png";
    private static String FALLBACK_SERVICE = "https://content.example/menus/ico_services.png";

    /**
     * mContext is used for resources, image loading and analytics; mActivity is used for
     * navigation and the store visits lookup.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * When true, store and service cells keep their map redirection button invisible whatever
     * locations the item has.
     */
    private boolean hideLocationButton;
    /**
     * Holds every item of all five kinds in the fixed order stores, services, menus, store
     * categories, restaurant categories. filter copies it back into mItems when the pattern is
     * empty, so a reset also drops any earlier sort.
     */
    private List<Object> mAllItems = new ArrayList<>();
    /**
     * The joined list shown on screen; its indices are the adapter positions read by
     * getItemViewType, onBindViewHolder and openDetailPage.
     */
    private List<Object> mItems = new ArrayList<>();
    /**
     * Each kind has an mAll list holding what was last loaded and a second list holding the
     * current filtered subset; filter always reads from the mAll list and rewrites the other.
     */
    private List<CenterRetailer> mAllStores = new ArrayList<>();
    private List<CenterRetailer> mStores = new ArrayList<>();
    private List<CenterService> mAllServices = new ArrayList<>();
    private List<CenterService> mServices = new ArrayList<>();
    private List<MainMenuItem> mAllMenus = new ArrayList<>();
    private List<MainMenuItem> mMenus = new ArrayList<>();
    private List<RetailerCategory> mAllStoreCategories = new ArrayList<>();
    private List<RetailerCategory> mStoreCategories = new ArrayList<>();
    private List<RetailerCategory> mAllRestaurantCategories = new ArrayList<>();
    private List<RetailerCategory> mRestaurantCategories = new ArrayList<>();
    /**
     * When set, map redirections go to this listener instead of touching the activity's fragments.
     */
    private RedirectionListener redirectionListener;
    /**
     * Used only to send a log line when the visits score of a store is tapped.
     */
    ServiceProxy mServiceProxy;

    public void setRedirectionListener(RedirectionListener listener) {
        redirectionListener = listener;
    }

    /**
     * The activity is cast to ContainerActivity for navigation, and the context is cast to it as
     * well when a new map fragment is pushed, so both are expected to be that activity on those
     * paths.
     */
    public MultipleSearchAdapter(Activity activity, Context context, boolean hideLocationButton,ServiceProxy serviceProxy) {
        mActivity = activity;
        mContext = context;
        this.hideLocationButton = hideLocationButton;
        this.mServiceProxy= serviceProxy;
    }

    /**
     * Each view type gets its own layout and holder. The default case covers type -1 with the
     * category layout, and onBindViewHolder leaves such a holder unbound.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder;
        switch (type) {
            case 0:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search, parent, false);
                viewHolder = new SearchStoreViewHolder(v1);
                break;
            case 1:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_service, parent, false);
                viewHolder = new SearchServiceViewHolder(v2);
                break;
            case 2:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_menu, parent, false);
                viewHolder = new SearchMenuViewHolder(v3);
                break;
            case 3:
                View v4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_category, parent, false);
                viewHolder = new SearchCategoryViewHolder(v4);
                break;
            default:
                View v5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_category, parent, false);
                viewHolder = new SearchCategoryViewHolder(v5);
                break;
        }
        CellSearchBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int posit) {
        // The type is worked out again from mItems, so the cast below matches the holder created
        // for that type as long as mItems has not changed between creation and binding.
        switch (getItemViewType(posit)) {
            case 0:
                SearchStoreViewHolder storeHolder = (SearchStoreViewHolder) holder;
                // An empty mItems skips binding, so the cell keeps whatever the holder last
                // showed.
                if (mItems != null && mItems.size() > 0) {
                    storeHolder.bind((CenterRetailer) mItems.get(posit));
                }
                break;
            case 1:
                SearchServiceViewHolder serviceHolder = (SearchServiceViewHolder) holder;
                if (mItems != null && mItems.size() > 0) {
                    serviceHolder.bind((CenterService) mItems.get(posit));
                }
                break;
            case 2:
                SearchMenuViewHolder menuHolder = (SearchMenuViewHolder) holder;
                if (mItems != null && mItems.size() > 0) {
                    menuHolder.bind((MainMenuItem) mItems.get(posit));
                }
                break;
            case 3:
                SearchCategoryViewHolder categoryHolder = (SearchCategoryViewHolder) holder;
                if (mItems != null && mItems.size() > 0) {
                    categoryHolder.bind((RetailerCategory) mItems.get(posit));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts the five filtered sublists rather than mItems. After setAllItems or filter both hold
     * the same items, so the two sizes agree.
     */
    @Override
    public int getItemCount() {
        return mStores.size() + mServices.size() + mMenus.size() + mStoreCategories.size() + mRestaurantCategories.size();
    }

    /**
     * Size of the positional list, which is how many results the last filter left visible.
     */
    public int getmItemsFiltered() {
        return mItems.size();
    }

    /**
     * Checks the class of the item at the position. For example, with two stores and one service
     * loaded, positions 0 and 1 give 0, position 2 gives 1, and position 3 gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mItems.size() && mItems.get(position) instanceof CenterRetailer) {
            return 0;
        } else if (position < mItems.size() && mItems.get(position) instanceof CenterService) {
            return 1;
        } else if (position < mItems.size() && mItems.get(position) instanceof MainMenuItem) {
            return 2;
        } else if (position < mItems.size() && mItems.get(position) instanceof RetailerCategory) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Replaces both the full and the filtered store lists with the given ones and redraws. mItems
     * is not rebuilt here; setAllItems does that afterwards. A null list throws from addAll.
     */
    public void setStores(List<CenterRetailer> stores) {
        mAllStores.clear();
        mStores.clear();
        mAllStores.addAll(stores);
        mStores.addAll(stores);
        notifyDataSetChanged();
    }

    /**
     * Same replace-and-redraw as setStores, for services; a null list throws from addAll.
     */
    public void setServices(List<CenterService> services) {
        mAllServices.clear();
        mServices.clear();
        mAllServices.addAll(services);
        mServices.addAll(services);
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters, accepts null: both menu lists are emptied and no redraw is
     * requested in that case.
     */
    public void setMenus(List<MainMenuItem> menus) {
        mAllMenus.clear();
        mMenus.clear();
        if (menus != null) {
            mAllMenus.addAll(menus);
            mMenus.addAll(menus);
            notifyDataSetChanged();
        }
    }

    /**
     * Store and restaurant categories share a type but are kept in separate lists so that stores
     * come before restaurants in mItems.
     */
    public void setStoreCategories(List<RetailerCategory> storeCategories) {
        mAllStoreCategories.clear();
        mStoreCategories.clear();
        mAllStoreCategories.addAll(storeCategories);
        mStoreCategories.addAll(storeCategories);
        notifyDataSetChanged();
    }

    public void setRestaurantCategories(List<RetailerCategory> restaurantCategories) {
        mAllRestaurantCategories.clear();
        mRestaurantCategories.clear();
        mAllRestaurantCategories.addAll(restaurantCategories);
        mRestaurantCategories.addAll(restaurantCategories);
        notifyDataSetChanged();
    }

    /**
     * Each setter call redraws once, and the two joined lists are rebuilt afterwards, so the order
     * of joining here fixes which position ranges hold which view type. Example: 3 stores, 2
     * services, 0 menus and 1 store category put the stores at 0-2, the services at 3-4 and the
     * category at 5.
     */
    public void setAllItems(List<CenterRetailer> stores, List<CenterService> services, List<MainMenuItem> menus, List<RetailerCategory> storeCategories, List<RetailerCategory> restaurantCategories) {
        setStores(stores);
        setServices(services);
        setMenus(menus);
        setStoreCategories(storeCategories);
        setRestaurantCategories(restaurantCategories);
        // Rebuilt from the lists the setters just filled, so right after loading the filtered
        // lists equal the full ones and nothing is filtered yet.
        mAllItems.clear();
        mItems.clear();
        mAllItems.addAll(mAllStores);
        mAllItems.addAll(mAllServices);
        mAllItems.addAll(mAllMenus);
        mAllItems.addAll(mAllStoreCategories);
        mAllItems.addAll(mAllRestaurantCategories);
        mItems.addAll(mStores);
        mItems.addAll(mServices);
        mItems.addAll(mMenus);
        mItems.addAll(mStoreCategories);
        mItems.addAll(mRestaurantCategories);
    }

    /**
     * Filters every kind against the pattern and returns the number of results. The pattern must
     * not be null, since its source text is read first.
     */
    public int filter(Pattern pattern) {
        // The pattern's source text decides the branch: an empty regex restores every list instead
        // of matching.
        if (StringUtils.isNotEmpty(pattern.toString())) {

            List<CenterRetailer> storesFiltered = new ArrayList<>();
            if (mAllStores != null) {
                for (CenterRetailer item : mAllStores) {
                    if (item != null && StringUtils.isNotEmpty(item.getName())) {
                        // Decomposes accented characters and strips the combining marks, so a name
                        // such as "Café" is tested as "Cafe" and an unaccented query can still
                        // match it. Items with a null or empty name are never kept.
                        String str = Normalizer.normalize(item.getName(), Normalizer.Form.NFD);
                        if (StringUtils.matchesRegex(str.replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), pattern)) {
                            storesFiltered.add(item);
                        }
                    }
                }
            }
            // The filtered list is cleared and refilled in place rather than replaced, so
            // getItemCount keeps reading the same list object.
            mStores.clear();
            mStores.addAll(storesFiltered);

            List<CenterService> servicesFiltered = new ArrayList<>();
            if (mAllServices != null) {
                for (CenterService item : mAllServices) {
                    // Services are matched on their title; the other kinds are matched on their
                    // name.
                    if (item != null && StringUtils.isNotEmpty(item.getTitle())) {
                        String str = Normalizer.normalize(item.getTitle(), Normalizer.Form.NFD);
                        if (StringUtils.matchesRegex(str.replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), pattern)) {
                            servicesFiltered.add(item);
                        }
                    }
                }
            }
            mServices.clear();
            mServices.addAll(servicesFiltered);

            List<MainMenuItem> menusFiltered = new ArrayList<>();
            if (mAllMenus != null) {
                for (MainMenuItem item : mAllMenus) {
                    if (item != null && StringUtils.isNotEmpty(item.getName())) {
                        String str = Normalizer.normalize(item.getName(), Normalizer.Form.NFD);
                        if (StringUtils.matchesRegex(str.replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), pattern)) {
                            menusFiltered.add(item);
                        }
                    }
                }
            }
            mMenus.clear();
            mMenus.addAll(menusFiltered);

            List<RetailerCategory> storeCategoriesFiltered = new ArrayList<>();
            if (mAllStoreCategories != null) {
                for (RetailerCategory item : mAllStoreCategories) {
                    if (item != null && StringUtils.isNotEmpty(item.getName())) {
                        String str = Normalizer.normalize(item.getName(), Normalizer.Form.NFD);
                        if (StringUtils.matchesRegex(str.replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), pattern)) {
                            storeCategoriesFiltered.add(item);
                        }
                    }
                }
            }
            mStoreCategories.clear();
            mStoreCategories.addAll(storeCategoriesFiltered);

            List<RetailerCategory> restaurantCategoriesFiltered = new ArrayList<>();
            if (mAllRestaurantCategories != null) {
                for (RetailerCategory item : mAllRestaurantCategories) {
                    if (item != null && StringUtils.isNotEmpty(item.getName())) {
                        String str = Normalizer.normalize(item.getName(), Normalizer.Form.NFD);
                        if (StringUtils.matchesRegex(str.replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), pattern)) {
                            restaurantCategoriesFiltered.add(item);
                        }
                    }
                }
            }
            mRestaurantCategories.clear();
            mRestaurantCategories.addAll(restaurantCategoriesFiltered);

            // Rebuilt in kind order before sorting, so the sort below sets the final order across
            // kinds.
            mItems.clear();
            mItems.addAll(mStores);
            mItems.addAll(mServices);
            mItems.addAll(mMenus);
            mItems.addAll(mStoreCategories);
            mItems.addAll(mRestaurantCategories);


            // Each element is cast to SortableObject, so every item type placed in mItems must
            // implement it or the sort throws ClassCastException.
            Collections.sort(mItems, (item, t1) -> {
                SortableObject itemName = (SortableObject) item;
                SortableObject t1Name = (SortableObject) t1;
                // A null sortable name is written back into the item as an empty string. This
                // lasting change makes such items sort first.
                itemName.setSortableName(itemName.getSortableName() == null ? "" : itemName.getSortableName());
                t1Name.setSortableName(t1Name.getSortableName() == null ? "" : t1Name.getSortableName());
                // Shorter names come first, and only names of equal length fall back to string
                // order. "Zara" (4) comes before "Apple" (5), while "Adidas" and "Apples" (both 6)
                // are ordered by compareTo, which is case-sensitive, so uppercase letters sort
                // before lowercase.
                if (itemName.getSortableName().length() == t1Name.getSortableName().length()) {
                    return itemName.getSortableName().compareTo(t1Name.getSortableName());
                }
                return itemName.getSortableName().length() - t1Name.getSortableName().length();
            });

            // Equals the size of mItems after this branch, since mItems holds exactly these
            // filtered items.
            return storesFiltered.size()
                    + servicesFiltered.size()
                    + menusFiltered.size()
                    + storeCategoriesFiltered.size()
                    + restaurantCategoriesFiltered.size();
        } else {
            // Reset branch: every filtered list becomes a full copy again, and mItems takes the
            // unsorted, kind-ordered mAllItems.
            mStores.clear();
            mStores.addAll(mAllStores);
            mServices.clear();
            mServices.addAll(mAllServices);
            mMenus.clear();
            mMenus.addAll(mAllMenus);
            mStoreCategories.clear();
            mStoreCategories.addAll(mAllStoreCategories);
            mRestaurantCategories.clear();
            mRestaurantCategories.addAll(mAllRestaurantCategories);
            mItems.clear();
            mItems.addAll(mAllItems);
            return mStores.size()
                    + mServices.size()
                    + mMenus.size()
                    + mStoreCategories.size()
                    + mRestaurantCategories.size();
        }
    }


    /**
     * Category cells show the category name and a label telling whether it is a store or a
     * restaurant category.
     */
    class SearchCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cell_category_name)
        TextView title;
        @BindView(R.id.cell_category_type)
        TextView type;

        SearchCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(RetailerCategory item) {
            title.setText(item.getName());
            // Only a type equal to the store label, ignoring case, gets the stores label; every
            // other value, null included, is shown as restaurants.
            if (RetailerTypeEnum.STORE.getLabel().equalsIgnoreCase(item.getType())) {
                type.setText(mContext.getResources().getString(R.string.menu_stores));
            } else {
                type.setText(mContext.getResources().getString(R.string.menu_restaurants));
            }

        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is the position currently laid out on screen, which is the index
            // into mItems that openDetailPage reads.
            openDetailPage(getLayoutPosition());
        }
    }


    /**
     * Menu cells show a name and an image; a tap opens the entry's URL through openDetailPage.
     */
    class SearchMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.boutique_item_txtTitle)
        TextView title;
        @BindView(R.id.boutique_item_iv)
        ImageView image;

        SearchMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(MainMenuItem item) {
            title.setText(item.getName());
            // Menu entries without an image show the fallback menu icon.
            if (StringUtils.isNotEmpty(item.getImage()) ) {
                ImageUtils.loadImageIntoView(mContext, image, item.getImage(), 0);
            } else {
                ImageUtils.loadImageIntoView(mContext, image, FALLBACK_MENU, 0);
            }
        }

        @Override
        public void onClick(View view) {
            openDetailPage(getLayoutPosition());
        }
    }


    /**
     * Store cells show the name, an offer badge, the logo, a new or coming-soon status, a map
     * button and, when the feature is on, the current visits score.
     */
    class SearchStoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.boutique_item_txtTitle)
        TextView title;
        @BindView(R.id.boutique_item_statusStore)
        TextView statusStore;
        @BindView(R.id.boutique_item_iv)
        ImageView image;
        @BindView(R.id.redirection_btn)
        LinearLayout redirection;
        @BindView(R.id.boutique_item_offerCount)
        TextView offerCount;

        @BindView(R.id.boutique_visits_number)
        TextView visits;

        @BindView(R.id.boutique_visits)
        LinearLayout visitsLayout;

        @BindView(R.id.search_cell_offer_tag_container)
        LinearLayout searchCellOfferTagContainer;
        /**
         * Data binding handle on the same cell view, used only to push the status string.
         */
        CellSearchBinding cellStoreBinding;

        SearchStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            cellStoreBinding = DataBindingUtil.bind(itemView);
        }

        void bind(CenterRetailer item) {
            title.setText(item.getName());
            // Adds offers for all customers and for regular customers, counting null as 0, plus
            // worker-customer offers only when a user is connected and is VIP. Example: counts of
            // 2, 1 and 3 give 3 for a non-VIP user and 6 for a VIP.
            int offerNumber = (item.getNbOffersForAll() == null ? 0 : item.getNbOffersForAll())
                    + (item.getNbOffersForRegularCustomers() == null ? 0 : item.getNbOffersForRegularCustomers())
                    + (ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isVIP()
                    && item.getNbOffersForWorkerCustomers() != null ? item.getNbOffersForWorkerCustomers() : 0);
            offerCount.setText(offerNumber > 0 ? offerNumber + " " + mContext.getResources().getString(R.string.stores_details_offers) : "");
            // The tag container is made INVISIBLE rather than GONE, so it keeps its space in the
            // layout when there are no offers.
            searchCellOfferTagContainer.setVisibility(offerCount.getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            if (StringUtils.isNotEmpty(item.getLogo())) {
                ImageUtils.loadImageIntoView(mContext, image, item.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
            } else {
                // Clearing the Glide request and the drawable stops a recycled cell from showing
                // the logo of the store it showed before.
                Glide.with(mContext).clear(image);
                image.setImageDrawable(null);
            }

            // The map button is shown only when the store has at least one location and location
            // buttons are not hidden. Otherwise it is INVISIBLE, so it still takes its space.
            if (Utils.isNotEmptyList(item.getLocations()) && !hideLocationButton) {
                redirection.setVisibility(View.VISIBLE);
                redirection.setOnClickListener(view -> {
                    // Locations are checked again at tap time, and only the first location is sent
                    // to the map.
                    if (Utils.isNotEmptyList(item.getLocations())) {
                        Analytics.getInstance(mContext).mapGeoLocation("search", item.getName());
                        goToPlanWithStore(item.getLocations().get(0));
                    }
                });
            } else {
                redirection.setVisibility(View.INVISIBLE);

            }

            // The status is shown if either flag is true; when both are set, coming soon wins over
            // new.
            if ((item.getNewStore() != null && item.getNewStore()) || (item.getComingSoonStore() != null && item.getComingSoonStore())) {
                statusStore.setVisibility(View.VISIBLE);
                cellStoreBinding.setStatusStore(Boolean.TRUE.equals(item.getComingSoonStore()) ? "coming_soon" : (Boolean.TRUE.equals(item.getNewStore()) ? "new" : null));
            } else {
                statusStore.setVisibility(View.GONE);
            }
            //afficher le score de fréquentation
            if (AppInfosUtils.isFeatureActivated("storesOccupations")) {
                // The score is looked up by store id on each bind; a missing record or a null
                // current count hides the score layout.
                Visit StoreVisits = MapUtils.findOneStoreVisitsById(mActivity, item.getId());
                if (StoreVisits != null && StoreVisits.getCurrentVisits() != null) {
                    //afficher le nombre de visites courantes
                    visitsLayout.setVisibility(View.VISIBLE);
                    visits.setText(StoreVisits.getCurrentVisits().toString());
                    //clic sur le score
                    visitsLayout.setOnClickListener(new View.OnClickListener() {
                        // The tap first opens the map tutorial on the current fragment, which must
                        // be a URContainerFragment inside a ContainerActivity, then logs the event
                        // through the service proxy.
                        @Override
                        public void onClick(View view) {
                            ((URContainerFragment) ((ContainerActivity) mActivity).getCurrentFragment()).showTutorialsByClick("map");
                            mServiceProxy.sendLogs("store_visits_from_search_map", "Display visits tutorial from search map");
                        }
                    });

                } else {
                    //cacher le score si aucune donné trouvé
                    visitsLayout.setVisibility(View.GONE);
                }

            }
        }


        @Override
        public void onClick(View view) {
            openDetailPage(getLayoutPosition());
        }
    }


    /**
     * Service cells show the title, an icon and a map button.
     */
    class SearchServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.boutique_item_txtTitle)
        TextView title;
        @BindView(R.id.boutique_item_iv)
        ImageView image;
        @BindView(R.id.redirection_btn)
        LinearLayout redirection;


        SearchServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        void bind(CenterService item) {
            title.setText(item.getTitle());
            // An empty visual falls back to the shared service fallback image.
            if (StringUtils.isNotEmpty(item.getVisualOff())) {
                ImageUtils.loadImageIntoView(mContext, image, item.getVisualOff(), 0);
            } else {
                ImageUtils.loadImageIntoView(mContext, image, FALLBACK_SERVICE, 0);
            }
            // Same visibility rule as the store map button: at least one location and location
            // buttons not hidden, else INVISIBLE.
            if (Utils.isNotEmptyList(item.getLocations()) && !hideLocationButton) {
                redirection.setVisibility(View.VISIBLE);
                redirection.setOnClickListener(view -> {
                    if (Utils.isNotEmptyList(item.getLocations())) {
                        // Analytics records the service's generic name, while the cell shows its
                        // title.
                        Analytics.getInstance(mContext).mapGeoLocation("search", item.getGenericName());
                        // Unlike stores, all of the service's locations are passed on, joined into
                        // one string by StringUtils.getLocationString.
                        goToPlanWithService(item);
                    }
                });
            } else {
                redirection.setVisibility(View.INVISIBLE);
            }
        }


        @Override
        public void onClick(View view) {
            openDetailPage(getLayoutPosition());
        }
    }

    /**
     * Opens whatever fits the item at the position: a store detail, a service detail, the menu
     * entry's URL, or the alphabetical list of a category. The arguments are attached and the main
     * fragment is changed only when a fragment was created; menus navigate directly, and type -1
     * does nothing.
     */
    private void openDetailPage(int position) {
        String target = "";
        URContainerFragment detailFragment = null;
        Bundle bundle = new Bundle();
        switch (getItemViewType(position)) {
            case 0:
                CenterRetailer store = (CenterRetailer) mItems.get(position);
                detailFragment = new StoreDetailFragment();
                bundle.putString("STORE_ID", store.getId());
                // The target depends on the store's type name: the restaurant label gives
                // "restaurants", the establishment label gives "establishment", and anything else,
                // null included, gives "stores".
                if (RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(store.getTypeName())) {
                    target = "restaurants";
                    bundle.putString(StoreListFragment.TARGET, target);
                } else if (RetailerTypeEnum.ESTABLISHMENT.getLabel().equalsIgnoreCase(store.getTypeName())) {
                    target = "establishment";
                    bundle.putString(StoreListFragment.TARGET, target);
                } else {
                    target = "stores";
                    bundle.putString(StoreListFragment.TARGET, target);
                }
                break;
            case 1:
                CenterService service = (CenterService) mItems.get(position);
                detailFragment = new ServiceDetailsFragment();
                // Services pass their id under "id", whereas stores use "STORE_ID".
                bundle.putString("id", service.getId());
                break;
            case 2:
                // Menu entries open their URL in the container activity instead of a fragment, so
                // detailFragment stays null and nothing else happens below.
                MainMenuItem menu = (MainMenuItem) mItems.get(position);
                ((ContainerActivity) mActivity).goToURL(menu.getUrl(), true);
                break;
            case 3:
                detailFragment = new AlphabeticalListFragment();
                RetailerCategory item = (RetailerCategory) mItems.get(position);
                if (RetailerTypeEnum.STORE.getLabel().equalsIgnoreCase(item.getType())) {
                    target = "stores";
                    bundle.putString(StoreListFragment.TARGET, target);
                } else {
                    target = "restaurants";
                    bundle.putString(StoreListFragment.TARGET, target);
                }
                // A null child list is replaced by an empty one on the shared item itself before
                // it is wrapped in the parcelable, so the wrapper is always built from a non-null
                // list.
                if (item.getItems() == null) {
                    item.setItems(new ArrayList<>());
                }
                RetailerCategoryParcelable category = new RetailerCategoryParcelable(item);
                bundle.putParcelable("CATEGORY_KEY", category);
                break;
        }
        if (detailFragment != null) {
            detailFragment.setArguments(bundle);
            ((ContainerActivity) mActivity).changeMainFragment(detailFragment, true, true);
        }
    }

    /**
     * Sends a non-empty map location to the first available handler: the redirection listener; the
     * map fragment already shown, which just colours the place; or a new map fragment opened with
     * the place under MAP_PLACE_KEY.
     */
    private void goToPlanWithStore(String place) {
        if (!Utils.isStringEmpty(place)) {
            if (redirectionListener != null) {
                redirectionListener.redirectToPlace(place);
            } else if (mActivity instanceof ContainerActivity
                    && ((ContainerActivity) mActivity).getCurrentFragment() instanceof VMEContainerFragment) {
                ((VMEContainerFragment) ((ContainerActivity) mActivity).getCurrentFragment()).colorPlaces(place);
            } else {
                VMEContainerFragment detailFragment = new VMEContainerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("MAP_PLACE_KEY", place);
                detailFragment.setArguments(bundle);
                // This branch casts the constructor's context, not the activity. The null check
                // only covers a null context; any other context that is not a ContainerActivity
                // throws ClassCastException.
                ContainerActivity container = ((ContainerActivity) mContext);
                if (container != null) {
                    container.changeMainFragment(detailFragment, true, false);
                }
            }
        }
    }

    /**
     * Same three-step routing as goToPlanWithStore, but for a service; a null service or one
     * without locations does nothing.
     */
    private void goToPlanWithService(CenterService item) {
        if (item != null && Utils.isNotEmptyList(item.getLocations())) {
            if (redirectionListener != null) {
                // The location string is rebuilt in each branch from all of the service's
                // locations.
                redirectionListener.redirectToPlace(StringUtils.getLocationString(item.getLocations()));
            } else if (mActivity instanceof ContainerActivity && ((ContainerActivity) mActivity).getCurrentFragment() instanceof VMEContainerFragment) {
                ((VMEContainerFragment) ((ContainerActivity) mActivity).getCurrentFragment()).colorPlaces(StringUtils.getLocationString(item.getLocations()));
            } else {
                VMEContainerFragment detailFragment = new VMEContainerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("MAP_PLACE_KEY", StringUtils.getLocationString(item.getLocations()));
                detailFragment.setArguments(bundle);
                ContainerActivity container = ((ContainerActivity) mContext);
                if (container != null) {
                    container.changeMainFragment(detailFragment, true, false);
                }
            }
        }
    }
}
