/*
 * Resolves ParkingFragment's list and refresh layout from an inflated view, and nulls both fields
 * again on unbind.
 */
package com.pritalia.ui.fragment.infosPratiques;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class ParkingFragment_ViewBinding implements Unbinder {
  private ParkingFragment target;

  public ParkingFragment_ViewBinding(ParkingFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.parking_listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ParkingFragment target = this.target;
    // A second unbind finds target already null and throws, so the binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
