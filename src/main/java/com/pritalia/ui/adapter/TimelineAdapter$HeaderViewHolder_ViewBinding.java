/*
 * Connects a header holder to its timeline balance layout and later disconnects it. The
 * constructor looks up four views in the inflated row and writes them into the holder's fields.
 * unbind clears those fields and the stored holder, so it can run only once.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.component.ArcProgress;

public class TimelineAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private TimelineAdapter.HeaderViewHolder target;

    public TimelineAdapter$HeaderViewHolder_ViewBinding(TimelineAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent, and its field label appears in the
        // error message.
        target.gauge = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'gauge'", ArcProgress.class);
        target.pointsForCashback = Utils.findRequiredViewAsType(source, R.id.premium_points_for_cashback, "field 'pointsForCashback'", TextView.class);
        target.gaugeContainer = Utils.findRequiredView(source, R.id.gauge_container, "field 'gaugeContainer'");
        target.pointsForCashbackDetail = Utils.findRequiredViewAsType(source, R.id.premium_unlock_purchase, "field 'pointsForCashbackDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        TimelineAdapter.HeaderViewHolder target = this.target;
        // A second unbind finds target already null and fails, instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gauge = null;
        target.pointsForCashback = null;
        target.gaugeContainer = null;
        target.pointsForCashbackDetail = null;
    }
}
