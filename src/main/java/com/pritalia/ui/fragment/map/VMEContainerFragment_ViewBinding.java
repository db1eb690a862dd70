/*
 * Butter Knife binding that assigns the target's two container layouts by view ID through
 * findRequiredViewAsType, which fails when a view is missing or of another type, and nulls them on
 * unbind.
 */
package com.pritalia.ui.fragment.map;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class VMEContainerFragment_ViewBinding implements Unbinder {
  private VMEContainerFragment target;

  public VMEContainerFragment_ViewBinding(VMEContainerFragment target, View source) {
    this.target = target;

    target.planContainer = Utils.findRequiredViewAsType(source, R.id.container_fragment_plan, "field 'planContainer'", RelativeLayout.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.container_fragment_research, "field 'searchContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VMEContainerFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planContainer = null;
    target.searchContainer = null;
  }
}
