/*
 * Looks up the deal detail view by id in the given root view and stores it in the fragment's
 * dealsDetailView field. unbind nulls that field and drops the target; a second unbind throws
 * IllegalStateException.
 */
package com.pritalia.ui.fragment.offers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.prinedor.instantdeals.views.DealsDetailView;

public class InstantDealsDetailFragment_ViewBinding implements Unbinder {
  private InstantDealsDetailFragment target;

  public InstantDealsDetailFragment_ViewBinding(InstantDealsDetailFragment target, View source) {
    this.target = target;

    // The lookup requires a view with this id that is a DealsDetailView.
    target.dealsDetailView = Utils.findRequiredViewAsType(source, R.id.deals_detail_view_id, "field 'dealsDetailView'", DealsDetailView.class);
  }

  @Override
  public void unbind() {
    InstantDealsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealsDetailView = null;
  }
}
