/*
 * List row for map filter results that accepts either a Store or a Service. bind takes the name,
 * area level and logo from whichever type it gets and shows them in the store cell layout. The
 * logo is loaded only when it is present.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.Service;
import com.pritalia.datas.bean.Store;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;

public class MapFilterItemView extends LinearLayout implements GenericListElementView<Object> {
    @BindView(R.id.boutique_item_iv)
    ImageView boutiqueLogo;
    @BindView(R.id.boutique_item_txtTitle)
    TextView boutiqueName;
    @BindView(R.id.boutique_item_txtLevel)
    TextView boutiqueLocation;

    public MapFilterItemView(Context context) {
        super(context);
        ButterKnife.bind(this, inflate(context, R.layout.cell_store, this));
    }

    @Override
    public void bind(Object object, int screenWidth, int position) {
        // These stay empty for any other object type, so the row shows blank texts and loads no
        // logo.
        String name = "";
        String location = "";
        String logo = "";
        if (object instanceof Store) {
            Store bean = (Store) object;
            name = bean.getName();
            location = bean.getAreaLevel();
            logo = bean.getLogo();

        } else if (object instanceof Service) {
            Service bean = (Service) object;
            name = bean.getName();
            location = bean.getAreaLevel();
            // A Service supplies its logo through getVisualOff.
            logo = bean.getVisualOff();
        }

        boutiqueName.setText(name);
        boutiqueName.setTypeface(Typeface.DEFAULT_BOLD);
        boutiqueLocation.setText(location);
        // An empty logo skips loading, so the image view keeps whatever it showed before.
        if (StringUtils.isNotEmpty(logo)) {
            ImageUtils.loadImageIntoView(getContext(), boutiqueLogo, logo);
        }
    }
}
