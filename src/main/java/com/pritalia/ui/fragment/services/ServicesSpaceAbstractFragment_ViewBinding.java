/*
 * Binds the three view fields of ServicesSpaceAbstractFragment from a root view and clears them
 * again on unbind; ButterKnife.bind creates it in afterSetContentView. Each lookup fails with an
 * exception naming the field when the id is missing or the view has another type.
 */
package com.pritalia.ui.fragment.services;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.widget.ParallaxScrollListView;

public class ServicesSpaceAbstractFragment_ViewBinding implements Unbinder {
  private ServicesSpaceAbstractFragment target;

  public ServicesSpaceAbstractFragment_ViewBinding(ServicesSpaceAbstractFragment target,
      View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.services_space_list, "field 'mlist'", ParallaxScrollListView.class);
    target.mstickyActionsBarWrapper = Utils.findRequiredViewAsType(source, R.id.services_space_actions_sticky_wrapper, "field 'mstickyActionsBarWrapper'", LinearLayout.class);
    target.mstickyActionsBarContainer = Utils.findRequiredViewAsType(source, R.id.services_space_actions_sticky_container, "field 'mstickyActionsBarContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServicesSpaceAbstractFragment target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.mstickyActionsBarWrapper = null;
    target.mstickyActionsBarContainer = null;
  }
}
