/*
 * Shows one store row in a search list from a Store: its name, an offer count label, its logo, an
 * optional live visit count and a directions button. Either constructor inflates the cell layout
 * into the view and binds its fields with ButterKnife before bind can fill them. A tap on the
 * directions button logs an analytics event and passes the store's first location to
 * setDirectionClickInfos. That method swaps the host activity's main fragment for a map fragment
 * keyed by the location.
 */
package com.pritalia.ui.component;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.Store;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.MapUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.Visit;

public class StoreSearchItemView extends LinearLayout implements GenericListElementView<Store> {
    private static final Logger LOGGER = Logger.getLogger(OffersDetailFragment.class);

    @BindView(R.id.boutique_item_txtTitle)
    TextView title;
    @BindView(R.id.boutique_item_offerCount)
    TextView offerCount;
    @BindView(R.id.boutique_item_iv)
    ImageView image;
    @BindView(R.id.boutique_visits)
    LinearLayout visitsLayout;
    @BindView(R.id.boutique_visits_number)
    TextView visits;
    @BindView(R.id.redirection_btn)
    LinearLayout redirection;

    private Activity mActivity;
    private Context mContext;
    /**
     * When true, bind hides the directions button even for stores that have locations; only the
     * second constructor sets it.
     */
    private boolean hideLocationButton = false;

    /**
     * Keeps the given activity for the visit lookup in bind, while hideLocationButton stays false
     * so the directions button can appear.
     */
    public StoreSearchItemView(Context context, Activity context1) {
        super(context);
        inflate(context, R.layout.cell_search, this);
        ButterKnife.bind(this);
        mActivity = context1;
    }

    /**
     * Does not set mActivity; the display argument goes straight into hideLocationButton.
     */
    public StoreSearchItemView(Context context, boolean display) {
        super(context);
        hideLocationButton = display;
        inflate(context, R.layout.cell_search, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Store item, int position, int size) {
        /*
         * Title
         */
        title.setText(item.getName());

        /*
         * Offers
         */
        String offer = "";
        // Starting from an empty string clears a count left on a recycled row; three offers give
        // "3 " followed by the localized offers label.
        if (Utils.isNotEmptyList(item.getOffers())) {
            offer = item.getOffers().size() + " " + getResources().getString(R.string.stores_details_offers);
        }
        offerCount.setText(offer);

        /*
         * Logo.
         */
        if (StringUtils.isNotEmpty(item.getLogo())) {
            ImageUtils.loadImageIntoView(getContext(), image, item.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
        } else {
            // Clearing the Glide request first stops a pending load for an earlier store from
            // landing on this reused row.
            Glide.with(getContext()).clear(image);
            image.setImageDrawable(null);
        }

        // With the feature off the visits block is left untouched, keeping its layout default or
        // its last state.
        if (AppInfosUtils.isFeatureActivated("storesOccupations")) {

            Visit visit = MapUtils.findOneStoreVisitsById(mActivity, item.getId());
            // A missing visit or a null count hides the block instead of showing an old number.
            if (visit != null && visit.getCurrentVisits() != null) {
                visits.setText(visit.getCurrentVisits().toString());
                visitsLayout.setVisibility(View.VISIBLE);
            } else {
                visitsLayout.setVisibility(View.GONE);
            }
        }

        if (Utils.isNotEmptyList(item.getLocations()) && !hideLocationButton) {
            redirection.setVisibility(View.VISIBLE);
            // The lambda captures item, so a tap always acts on the store bound when the listener
            // was set.
            redirection.setOnClickListener((view) -> {
                // Checked again when tapped, before reading the first location.
                if (Utils.isNotEmptyList(item.getLocations())) {
                    Analytics.getInstance(getContext()).mapGeoLocation("search", item.getRetailerName());
                    setDirectionClickInfos(item.getLocations().get(0), item.getName());
                }
            });
        } else {
            // INVISIBLE keeps the button's space, so rows line up whether or not they offer
            // directions.
            redirection.setVisibility(INVISIBLE);
        }

    }

    /**
     * Does nothing for an empty location. The view's context must be a ContainerActivity or the
     * cast throws ClassCastException; the map fragment gets the location under MAP_PLACE_KEY and
     * replaces the main fragment.
     */
    public void setDirectionClickInfos(String location, String storeName){
        if(!Utils.isStringEmpty(location)) {
            VMEContainerFragment fragment = new VMEContainerFragment();
            LOGGER.d(location+" "+storeName);
            Bundle bundle = new Bundle();
            bundle.putString("MAP_PLACE_KEY", location);
            fragment.setArguments(bundle);

            ContainerActivity containerActivity = (ContainerActivity)this.getContext();
            if (containerActivity != null) {
                containerActivity.changeMainFragment(fragment, true, false);
            }

        }
    }

}
