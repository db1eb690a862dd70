/*
 * Wraps the map visits indicator layout and exposes its logo, count text and container to callers
 * that fill them in or style them.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;

public class VisitsIndicatorView extends LinearLayout {

    @BindView(R.id.logo_visits_indicator)
    ImageView logoStore;

    @BindView(R.id.visits_indicator_number)
    TextView visits;

    @BindView(R.id.visits_indicator_container)
    LinearLayout container;

    public VisitsIndicatorView(Context context) {
        super(context);
        ButterKnife.bind(this, inflate(context, R.layout.map_visits_indicator, this));
    }

    public void setVisits(String value) {
        visits.setText(value);
    }

    public TextView getVisits() {
        return visits;
    }

    public ImageView getLogoStore() {
        return logoStore;
    }

    /**
     * Only replaces the field reference; the image shown in the layout is not changed.
     */
    public void setLogoStore(ImageView logoStore) {
        this.logoStore = logoStore;
    }

    public LinearLayout getContainer() {
        return container;
    }

    /**
     * Calls super so click listeners and accessibility events still run, then reports the click as
     * handled even when no listener is set.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }
}
