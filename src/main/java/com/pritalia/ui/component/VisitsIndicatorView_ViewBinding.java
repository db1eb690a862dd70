/*
 * Looks up the container, logo and count views of VisitsIndicatorView by id, checking each type,
 * and nulls them on unbind. A missing id or a wrong view class throws during construction. unbind
 * is allowed once and throws IllegalStateException when repeated.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class VisitsIndicatorView_ViewBinding implements Unbinder {
  private VisitsIndicatorView target;

  public VisitsIndicatorView_ViewBinding(VisitsIndicatorView target) {
    // Uses the indicator view itself as the root where map_visits_indicator was inflated.
    this(target, target);
  }

  public VisitsIndicatorView_ViewBinding(VisitsIndicatorView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.visits_indicator_container, "field 'container'", LinearLayout.class);
    target.logoStore = Utils.findRequiredViewAsType(source, R.id.logo_visits_indicator, "field 'logoStore'", ImageView.class);
    target.visits = Utils.findRequiredViewAsType(source, R.id.visits_indicator_number, "field 'visits'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitsIndicatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.container = null;
    target.logoStore = null;
    target.visits = null;
  }
}
