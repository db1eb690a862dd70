/*
 * Binds ServicesSpaceButtonsFragment's list field by id, failing with an exception naming the
 * field when it is absent or not a ListView, and nulls it on unbind.
 */
package com.pritalia.ui.fragment.services;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class ServicesSpaceButtonsFragment_ViewBinding implements Unbinder {
  private ServicesSpaceButtonsFragment target;

  public ServicesSpaceButtonsFragment_ViewBinding(ServicesSpaceButtonsFragment target,
      View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.services_space_info_list, "field 'mlist'", ListView.class);
  }

  @Override
  public void unbind() {
    ServicesSpaceButtonsFragment target = this.target;
    // A second unbind throws, since the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
