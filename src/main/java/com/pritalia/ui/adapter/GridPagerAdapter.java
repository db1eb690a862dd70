/*
 * Builds one ViewPager page per retailer showing its logo, and opens a store detail screen when a
 * logo is tapped. Each page is an ImageView that also serves as the page key, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view. The retailer's
 * type name picks the click target: restaurants and stores both open StoreDetailFragment, and
 * restaurants add a target argument. Navigation goes through the hosting ContainerActivity.
 */
package com.pritalia.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

import java.util.List;

/**
 * Pages of retailer logos; a click opens the retailer's detail screen.
 */
public class GridPagerAdapter<T> extends PagerAdapter {

    private List<CenterRetailer> retailers;

    private ContainerActivity mactivity;

    public GridPagerAdapter(Activity activity, List<CenterRetailer> retailers) {
        // The activity must be a ContainerActivity; any other Activity makes this cast throw
        // ClassCastException.
        mactivity = (ContainerActivity) activity;
        this.retailers = retailers;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return retailers != null ? retailers.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object item) {
        return view == item;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CenterRetailer retailer = retailers.get(position);

        LayoutInflater inflater = (LayoutInflater) mactivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        ImageView imageLayout = (ImageView) inflater.inflate(R.layout.movie_poster_imageview, container, false);

        // Type names match the enum labels ignoring case; a retailer of any other type gets a page
        // with no logo loaded and no click listener.
        if (RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(retailer.getTypeName())) {

            ImageUtils.loadImageIntoView(container.getContext(), imageLayout, retailer.getLogo());
            imageLayout.setOnClickListener(view -> launchRestaurantDetailFrag(retailer.getId()));

        } else if (RetailerTypeEnum.STORE.getLabel().equalsIgnoreCase(retailer.getTypeName())) {

            ImageUtils.loadImageIntoView(container.getContext(), imageLayout, retailer.getLogo());
            imageLayout.setOnClickListener(view -> launchStoreDetailFragment(retailer.getId()));
        }

        // PagerAdapter expects instantiateItem to add the page to the container itself; the
        // returned view is then used as the page's key.
        container.addView(imageLayout);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        if (item != null) {
            container.removeView((View) item);
        }
    }

    private void launchRestaurantDetailFrag(String id) {

        // An empty id is ignored, so the tap does nothing.
        if (StringUtils.isNotEmpty(id)) {
            URContainerFragment frag = new StoreDetailFragment();
            Bundle args = new Bundle();
            args.putString("STORE_ID", id);
            // The extra target marks the detail screen as a restaurant one; the store path below
            // leaves it unset.
            args.putString(StoreListFragment.TARGET, "restaurants");
            frag.setArguments(args);
            mactivity.changeMainFragment(frag, true, true);
        }
    }

    private void launchStoreDetailFragment(String id) {

        if (StringUtils.isNotEmpty(id)) {
            URContainerFragment frag = new StoreDetailFragment();
            Bundle args = new Bundle();
            args.putString("STORE_ID", id);
            frag.setArguments(args);
            mactivity.changeMainFragment(frag, true, true);
        }
    }
}
