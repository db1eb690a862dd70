/*
 * Fills each field of a related-store row holder by finding its view by id inside the given source
 * view, then clears those fields on unbind. The view field is taken untyped, and the others are
 * checked against LinearLayout, ImageView or TextView. The holder's constructor creates this
 * binding through ButterKnife.bind, so the fields are set before any row is bound.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class RelatedStoreAdapter$RelatedStoreViewHolder_ViewBinding implements Unbinder {
  private RelatedStoreAdapter.RelatedStoreViewHolder target;

  public RelatedStoreAdapter$RelatedStoreViewHolder_ViewBinding(
      RelatedStoreAdapter.RelatedStoreViewHolder target, View source) {
    this.target = target;

    // Untyped lookup: the view field is a plain View, so it needs no cast check.
    target.view = Utils.findRequiredView(source, R.id.topbrand_view, "field 'view'");
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.topbrand_view_container, "field 'viewContainer'", LinearLayout.class);
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.topbrand_visual, "field 'storeImage'", ImageView.class);
    target.bookmarkIcon = Utils.findRequiredViewAsType(source, R.id.store_bookmark, "field 'bookmarkIcon'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.topbrand_title, "field 'storeName'", TextView.class);
    target.storeNew = Utils.findRequiredViewAsType(source, R.id.topbrand_new, "field 'storeNew'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedStoreAdapter.RelatedStoreViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing its fields makes a repeated call fail at the check
    // above.
    this.target = null;

    target.view = null;
    target.viewContainer = null;
    target.storeImage = null;
    target.bookmarkIcon = null;
    target.storeName = null;
    target.storeNew = null;
  }
}
