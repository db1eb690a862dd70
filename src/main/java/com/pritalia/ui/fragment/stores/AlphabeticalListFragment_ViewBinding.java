/*
 * Connects an AlphabeticalListFragment to its layout: the constructor finds the list, the refresh
 * layout and the filter field under the given root view and assigns them to the fragment's fields,
 * and unbind clears them again.
 */
package com.pritalia.ui.fragment.stores;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AlphabeticalListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses it as the marker that the bindings are still live.
   */
  private AlphabeticalListFragment target;

  public AlphabeticalListFragment_ViewBinding(AlphabeticalListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.boutiques_list_lv, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.listFilter = Utils.findRequiredViewAsType(source, R.id.list_filter, "field 'listFilter'", EditText.class);
  }

  @Override
  public void unbind() {
    AlphabeticalListFragment target = this.target;
    // A second unbind call fails here because the first one already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.listFilter = null;
  }
}
