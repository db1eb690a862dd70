/*
 * Finds the deals list view by the test_detail_view id in the given root and stores it in the
 * fragment's dealsListView field. unbind nulls that field and drops the target; calling unbind
 * twice throws IllegalStateException.
 */
package com.pritalia.ui.fragment.offers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.prinedor.instantdeals.views.DealsListView;

public class InstantDealsListFragment_ViewBinding implements Unbinder {
  private InstantDealsListFragment target;

  public InstantDealsListFragment_ViewBinding(InstantDealsListFragment target, View source) {
    this.target = target;

    target.dealsListView = Utils.findRequiredViewAsType(source, R.id.test_detail_view, "field 'dealsListView'", DealsListView.class);
  }

  @Override
  public void unbind() {
    InstantDealsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealsListView = null;
  }
}
