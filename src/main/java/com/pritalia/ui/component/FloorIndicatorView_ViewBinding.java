/*
 * Resolves and releases the container, arrow and floor views of FloorIndicatorView. Each lookup
 * checks that the id exists under the source view and has the expected class, and names the field
 * in the failure message. unbind nulls the three fields once and rejects a second call.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class FloorIndicatorView_ViewBinding implements Unbinder {
    private FloorIndicatorView target;

    @UiThread
    public FloorIndicatorView_ViewBinding(FloorIndicatorView target) {
        // With no separate source the indicator searches itself, which matches the constructor
        // inflating its layout into itself.
        this(target, target);
    }

    @UiThread
    public FloorIndicatorView_ViewBinding(FloorIndicatorView target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.floor_indicator_container, "field 'container'", LinearLayout.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.floor_indicator_arrow, "field 'arrow'", ImageView.class);
        target.floor = Utils.findRequiredViewAsType(source, R.id.floor_indicator_number, "field 'floor'", TextView.class);
    }

    @Override
    public void unbind() {
        FloorIndicatorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.arrow = null;
        target.floor = null;
    }
}
