/*
 * Fills each annotated view field of StoreSearchItemView from its inflated hierarchy and nulls
 * them again on unbind. Every lookup is required, so if an id is missing or its view has another
 * type, construction fails at once instead of leaving a null field. unbind works once; it nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class StoreSearchItemView_ViewBinding implements Unbinder {
  private StoreSearchItemView target;

  public StoreSearchItemView_ViewBinding(StoreSearchItemView target) {
    // Uses the view itself as the search root, which works because the cell layout is inflated
    // directly into it.
    this(target, target);
  }

  public StoreSearchItemView_ViewBinding(StoreSearchItemView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.offerCount = Utils.findRequiredViewAsType(source, R.id.boutique_item_offerCount, "field 'offerCount'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    target.visits = Utils.findRequiredViewAsType(source, R.id.boutique_visits_number, "field 'visits'", TextView.class);
    target.visitsLayout = Utils.findRequiredViewAsType(source, R.id.boutique_visits, "field 'visitsLayout'", LinearLayout.class);
      target.redirection = Utils.findRequiredViewAsType(source, R.id.redirection_btn, "field 'redirection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreSearchItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.offerCount = null;
    target.image = null;
    target.visits = null;
    target.visitsLayout = null;
      target.redirection = null;
  }
}
