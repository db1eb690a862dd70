/*
 * Renders one CenterParking entry as a list row showing its zone and its number of available
 * places. The constructor inflates parking_item and binds the two TextViews, and bind fills them
 * for each item the generic list adapter supplies.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.prinedor.proxyclient.model.remote.CenterParking;

public class ParkingItemView extends LinearLayout implements GenericListElementView<CenterParking> {

    @BindView(R.id.parking_zone)
    TextView zone;
    @BindView(R.id.parking_place)
    TextView places;

    public ParkingItemView(Context context) {
        super(context);
        View rootView = inflate(context, R.layout.parking_item, this);
        ButterKnife.bind(this, rootView);
    }


    @Override
    public void bind(CenterParking item, int position, int viewType) {
        // The zone is inserted into a formatted string resource instead of being shown raw.
        zone.setText(getContext().getString(R.string.parking_zone_with_param, item.getZone()));
        // Converted to text first, since setText(int) would treat the count as a resource id.
        places.setText(Integer.toString(item.getAvailablePlaces()));
    }
}
