/*
 * Assigns the fragment's list field from the inflated layout and nulls it on unbind; a second
 * unbind throws.
 */
package com.pritalia.ui.fragment.smartart;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class SmartArtFragment_ViewBinding implements Unbinder {
  private SmartArtFragment target;

  public SmartArtFragment_ViewBinding(SmartArtFragment target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.smartart_list, "field 'mlist'", ListView.class);
  }

  @Override
  public void unbind() {
    SmartArtFragment target = this.target;
    // target is cleared before mlist, so a repeated unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
