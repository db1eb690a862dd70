/*
 * Connects the title, subtitle, offer picture and image views of a navigation service row to a
 * NavigationSearchAdapter.SearchServiceViewHolder, and unbind releases them once.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class NavigationSearchAdapter$SearchServiceViewHolder_ViewBinding implements Unbinder {
  private NavigationSearchAdapter.SearchServiceViewHolder target;

  public NavigationSearchAdapter$SearchServiceViewHolder_ViewBinding(
      NavigationSearchAdapter.SearchServiceViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtSubTitle, "field 'subTitle'", TextView.class);
    // The offer picture is bound for services too. The adapter's service binding hides it on every
    // bind, but the row layout still has to provide this id.
    target.offerImg = Utils.findRequiredViewAsType(source, R.id.boutique_item_offers_picto, "field 'offerImg'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavigationSearchAdapter.SearchServiceViewHolder target = this.target;
    // Clearing the target before the fields means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.offerImg = null;
    target.image = null;
  }
}
