/*
 * Drives the store and service search list used by the map plan fragment to pick a navigation
 * point. setAllItems turns each retailer and centre service into one entry per location, filling
 * both the full and the visible lists. filter narrows the visible lists with a regular expression
 * tested on accent-stripped names, then sorts the merged result. mItems holds the merged visible
 * entries that view types, binding and clicks index by position, while getItemCount counts the
 * visible store and service lists. Tapping a row hands the chosen Store or Service to the plan
 * fragment, switches it back to the navigation view and hides the keyboard.
 */
package com.pritalia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pritalia.R;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.Service;
import com.pritalia.datas.bean.Store;
import com.pritalia.datas.bean.WSBean;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEPlanFragment;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.MapUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.CenterService;
import com.prinedor.proxyclient.model.remote.Visit;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class NavigationSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Receives the tapped store or service and is switched back to the navigation view.
     */
    private VMEPlanFragment planFragment;

    /**
     * mAllItems holds every entry from the last setAllItems call. mItems is the visible sequence,
     * possibly filtered and sorted, that adapter positions refer to.
     */
    private List<Object> mItems, mAllItems;
    private Context mContext;
    private ContainerActivity mActivity;

    /**
     * Each pair holds a full list and the visible subset. filter reads from the full lists, so
     * widening a search after narrowing it needs no reload.
     */
    private List<Store> mStores, mAllStores;
    private List<Service> mServices, mAllServices;
    /**
     * Image shown for a service that has no off-state visual.
     */
    private static String FALLBACK_SERVICE = "https://cdn.example/menus/ico_services.png";

    /**
     * Used in the shown code only to send a log line when the visits block is tapped.
     */
    ServiceProxy mServiceProxy;

    private static final int NAVIGATION_SELECTOR = 2;
    /**
     * Adapter for the navigation search list of stores and services
     *
     * @param context                A handle to the containing context.
     */
    public NavigationSearchAdapter(VMEPlanFragment planFaagment, Context context, ContainerActivity activity, ServiceProxy webServiceProxy) {
        // All six lists start empty, so getItemCount returns 0 until data is set.
        this.planFragment = planFaagment;
        mAllItems = new ArrayList<>();
        mItems = new ArrayList<>();
        mAllStores = new ArrayList<>();
        mStores = new ArrayList<>();
        mAllServices = new ArrayList<>();
        mServices = new ArrayList<>();
        mContext = context;
        mActivity = activity;
        mServiceProxy = webServiceProxy;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Both row kinds inflate the same cell_navigation layout and differ only in holder class;
        // any type other than 0 or 1 also gets a service holder.
        switch (viewType) {
            case 0:
                View viewSStore = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_navigation, parent, false);
                vh = new SearchStoreViewHolder(viewSStore);

                break;
            case 1:
                View viewSService = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_navigation, parent, false);
                vh = new SearchServiceViewHolder(viewSService);

                break;
            default:
                View viewS = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_navigation, parent, false);
                vh = new SearchServiceViewHolder(viewS);

                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Recomputes the type from mItems so the holder cast matches the object at this position.
        // Positions of type -1 are left unbound.
        switch (getItemViewType(position)) {
            case 0:
                SearchStoreViewHolder s = (SearchStoreViewHolder) holder;
                if (mItems != null && mItems.size() > 0) {
                    Store store = (Store) mItems.get(position);
                    s.bind(store);
                }

                break;
            case 1:
                SearchServiceViewHolder t = (SearchServiceViewHolder) holder;
                if (mItems != null && mItems.size() > 0) {
                    Service service = (Service) mItems.get(position);
                    t.bind(service);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the visible store and service lists rather than mItems. setAllItems and a
        // non-empty filter rebuild mItems from exactly those lists, so after either call 3 stores
        // and 2 services give 5 rows.
        return mStores.size() + mServices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of mItems, or entries of another class, yield -1 instead of
        // throwing.
        if (position < mItems.size() && mItems.get(position) instanceof Store) {
            return 0;
        } else if (position < mItems.size() && mItems.get(position) instanceof Service) {
            return 1;
        }

        return -1;
    }

    /**
     * Replaces both the full and the visible store lists with the given entries and redraws.
     * mItems is not touched here, which is why setAllItems rebuilds it afterwards.
     */
    public void setStores(List<Store> stores) {
        mAllStores.clear();
        mStores.clear();
        mAllStores.addAll(stores);
        mStores.addAll(stores);
        notifyDataSetChanged();
    }

    public void setServices(List<Service> services) {
        mAllServices.clear();
        mServices.clear();
        mAllServices.addAll(services);
        mServices.addAll(services);
        notifyDataSetChanged();
    }

    /**
     * Expands each retailer and service into one entry per location. A retailer listed at two
     * places becomes two Store rows with the same id and name but one location each. Entries whose
     * location list Utils.isNotEmptyList rejects produce no row.
     */
    public void setAllItems(List<CenterRetailer> retailers, List<CenterService> services) {
        List<Store> newStores = new ArrayList<>();
        List<Service> newServices = new ArrayList<>();
        for (CenterRetailer retailer : retailers) {
            if (Utils.isNotEmptyList(retailer.getLocations())) {
                for (String place : retailer.getLocations()) {
                    Store newStore = new Store(retailer.getId());
                    newStore.setName(retailer.getName());
                    newStore.setLogo(retailer.getLogo());
                    // A null new-store flag from the remote model becomes false.
                    newStore.setNewStore(retailer.getNewStore() != null ? retailer.getNewStore() : false);
                    newStore.setAreaLevel(retailer.getLevel());
                    newStore.setLocations(Collections.singletonList(place));
                    newStores.add(newStore);
                }
            }
        }
        for (CenterService service : services) {
            if (Utils.isNotEmptyList(service.getLocations())) {
                for (String place : service.getLocations()) {
                    Service newService = new Service(service.getId());
                    newService.setName(service.getTitle());
                    // The on-state visual fills both the main visual and visualOn, while visualOff
                    // is what the list row shows.
                    newService.setVisual(service.getVisualOn());
                    newService.setVisualOff(service.getVisualOff());
                    newService.setVisualOn(service.getVisualOn());
                    newService.setAreaLevel(service.getLevel());
                    newService.setLocations(Collections.singletonList(place));
                    newServices.add(newService);
                }
            }
        }

        // The setters fill the full and visible lists before mItems is rebuilt below. The visible
        // order is all stores, then all services, unsorted until filter runs.
        setStores(newStores);
        setServices(newServices);

        mAllItems.clear();
        mItems.clear();
        mAllItems.addAll(mAllStores);
        mAllItems.addAll(mAllServices);
        mItems.addAll(mStores);
        mItems.addAll(mServices);
    }

    /**
     * Returns the match count and rebuilds mItems for a non-empty pattern. With empty pattern text
     * it changes nothing and returns the current visible count. It never calls
     * notifyDataSetChanged, so the caller has to refresh the list.
     */
    public int filter(Pattern p) {
        int total = 0;
        if (StringUtils.isNotEmpty(p.toString())) {
            // list stores
            List<Store> finalStores = new ArrayList<>();
            if (mAllStores != null) {
                for (Store store : mAllStores) {
                    // Null entries and entries with an empty name never match.
                    if (store != null && StringUtils.isNotEmpty(store.getName())) {
                        String name = store.getName();
                        // NFD splits accented letters into a base letter plus combining marks, and
                        // the replace removes the marks, so "Café" is tested as "Cafe". The Store
                        // keeps its original name.
                        name = Normalizer.normalize(name, Normalizer.Form.NFD);
                        name = name.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");

                        if (StringUtils.matchesRegex(name, p)) {
                            finalStores.add(store);
                        }
                    }
                }
            }
            mStores.clear();
            mStores.addAll(finalStores);

            // list services
            List<Service> finalServices = new ArrayList<>();
            if (mAllServices != null) {
                for (Service service : mAllServices) {
                    if (service != null && StringUtils.isNotEmpty(service.getName())) {
                        String name = service.getName();
                        name = Normalizer.normalize(name, Normalizer.Form.NFD);
                        name = name.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");

                        if (StringUtils.matchesRegex(name, p)) {
                            finalServices.add(service);
                        }
                    }
                }
            }
            mServices.clear();
            mServices.addAll(finalServices);

            total = finalStores.size() + finalServices.size();

            mItems.clear();
            mItems.addAll(mStores);
            mItems.addAll(mServices);
            // Sorted list
            Collections.sort(mItems, (obj1, obj2) -> {
                if (((WSBean) obj1).getName().length() == ((WSBean) obj2).getName().length()) {
                    return ((WSBean) obj1).getName().compareTo(((WSBean) obj2).getName());
                } else {
                    return (((WSBean) obj1).getName().length() - ((WSBean) obj2).getName().length());
                }
            });

        } else {
            // With an empty pattern the visible lists keep whatever the previous call left, so an
            // earlier narrowing stays in place.
            total = mStores.size() + mServices.size();
        }
        return total;
    }

    /**
     * Row for a Store: shows name, level, offer count, logo, new-store badge and, when the feature
     * is on, current visits. A tap selects the store for navigation.
     */
    class SearchStoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.boutique_item_txtTitle)
        TextView title;

        @BindView(R.id.boutique_item_txtSubTitle)
        TextView subTitle;

        @BindView(R.id.boutique_item_offers_picto)
        ImageView offerImg;

        @BindView(R.id.boutique_item_offers_count)
        TextView offerCount;

        @BindView(R.id.boutique_item_statusStore)
        TextView statusStore;

        @BindView(R.id.boutique_item_iv)
        ImageView image;

        @BindView(R.id.boutique_visits)
        LinearLayout visitsLayout;

        @BindView(R.id.boutique_visits_number)
        TextView visits;

        SearchStoreViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from this row, and the whole row is the click
            // target.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }


        /**
         * Holders are recycled between stores, so each visibility is set in both branches on every
         * bind. The visits block is the exception: it only changes while the storesOccupations
         * feature is active.
         */
        void bind(Store store) {
            title.setText(store.getName());
            String areaLevel = store.getAreaLevel();
            subTitle.setText(areaLevel);

            if (Utils.isNotEmptyList(store.getOffers())) {

                // Nb promo
                String offerNumber = store.getOffers().size() + " " + mContext.getResources().getString(R.string.stores_details_offers);
                offerCount.setText(offerNumber);
                // Uses the centre colour when a Centre instance exists, otherwise the fixed pink,
                // for both the count text and the picture tint.
                offerCount.setTextColor(
                        Centre.getInstance() != null
                                ? Centre.getInstance().getCenterColor(mContext)
                                : mContext.getResources().getColor(R.color.LOYALTY_PINK));
                offerImg.setColorFilter(
                        Centre.getInstance() != null
                                ? Centre.getInstance().getCenterColor(mContext)
                                : mContext.getResources().getColor(R.color.LOYALTY_PINK));
                offerCount.setVisibility(View.VISIBLE);
                offerImg.setVisibility(View.VISIBLE);
            } else {

                offerCount.setVisibility(View.GONE);
                offerImg.setVisibility(View.GONE);

            }


            if (StringUtils.isNotEmpty(store.getLogo())) {
                ImageUtils.loadImageIntoView(mContext, image, store.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
            } else {
                // Clearing Glide's pending load stops a recycled row from later showing the
                // previous store's logo.
                Glide.with(mContext).clear(image);
                image.setImageDrawable(null);
            }
            if (store.isNewStore()) {
                statusStore.setVisibility(View.VISIBLE);
            } else {
                statusStore.setVisibility(View.GONE);
            }

            if (AppInfosUtils.isFeatureActivated("storesOccupations")) {
                // Visits are looked up by store id on each bind. A missing visit or a null current
                // count hides the block.
                Visit visit = MapUtils.findOneStoreVisitsById(mActivity, store.getId());
                if (visit != null && visit.getCurrentVisits() != null) {
                    visits.setText(visit.getCurrentVisits().toString());
                    visitsLayout.setVisibility(View.VISIBLE);

                    visitsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            URContainerFragment fr = (URContainerFragment) mActivity.getCurrentFragment();
                            fr.showTutorialsByClick("map");
                            mServiceProxy.sendLogs("store_visits_from_map_itinerary_store_list", "Display visits tutorial from map itinerary stores list");
                        }
                    });
                } else
                    visitsLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition indexes mItems, which must still hold the Store shown in this row.
            // The fragment receives the Store and is switched back with NAVIGATION_SELECTOR before
            // the keyboard is hidden.
            Store store = (Store) mItems.get(getLayoutPosition());
            planFragment.setNavigationLocation(store);
            planFragment.backNavigationView(NAVIGATION_SELECTOR);
            if (planFragment.getActivity() != null && planFragment.getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) planFragment.getActivity()).hideSoftKeyboard();
            }
        }

    }

    class SearchServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.boutique_item_txtTitle)
        TextView title;

        @BindView(R.id.boutique_item_txtSubTitle)
        TextView subTitle;

        @BindView(R.id.boutique_item_offers_picto)
        ImageView offerImg;

        @BindView(R.id.boutique_item_iv)
        ImageView image;

        SearchServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }


        void bind(Service service) {
            title.setText(service.getName());
            String areaLevel = service.getAreaLevel();
            subTitle.setText(areaLevel);
            offerImg.setVisibility(View.GONE);
            // The off-state visual is used when present, otherwise the fallback icon. The offer
            // picture above is hidden on every bind.
            if (StringUtils.isNotEmpty(service.getVisualOff())) {
                ImageUtils.loadImageIntoView(mContext, image, service.getVisualOff(), 0);
            } else {
                ImageUtils.loadImageIntoView(mContext, image, FALLBACK_SERVICE, 0);
            }
        }

        @Override
        public void onClick(View view) {
            // Same selection flow as a store row, passing the Service instead.
            Service service = (Service) mItems.get(getLayoutPosition());
            planFragment.setNavigationLocation(service);
            planFragment.backNavigationView(NAVIGATION_SELECTOR);
            if (planFragment.getActivity() != null && planFragment.getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) planFragment.getActivity()).hideSoftKeyboard();
            }
        }

    }
}
