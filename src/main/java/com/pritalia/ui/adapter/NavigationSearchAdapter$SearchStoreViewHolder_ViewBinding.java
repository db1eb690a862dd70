/*
 * Connects the eight views of a navigation store row to a
 * NavigationSearchAdapter.SearchStoreViewHolder: title, subtitle, offer count, offer picture, logo
 * image, new-store status and the visits block. The constructor requires all of them in the row.
 * Unbind clears the target first and then each field, so a repeated call throws.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class NavigationSearchAdapter$SearchStoreViewHolder_ViewBinding implements Unbinder {
  private NavigationSearchAdapter.SearchStoreViewHolder target;

  public NavigationSearchAdapter$SearchStoreViewHolder_ViewBinding(
      NavigationSearchAdapter.SearchStoreViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtSubTitle, "field 'subTitle'", TextView.class);
    // Offer count and offer picture are shown or hidden together by the store binding, depending
    // on whether the store has offers.
    target.offerCount = Utils.findRequiredViewAsType(source, R.id.boutique_item_offers_count, "field 'offerCount'", TextView.class);
    target.offerImg = Utils.findRequiredViewAsType(source, R.id.boutique_item_offers_picto, "field 'offerImg'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    target.statusStore = Utils.findRequiredViewAsType(source, R.id.boutique_item_statusStore, "field 'statusStore'", TextView.class);
    // The visits container and its number are looked up separately: the store binding writes the
    // number and toggles the container.
    target.visitsLayout = Utils.findRequiredViewAsType(source, R.id.boutique_visits, "field 'visitsLayout'", LinearLayout.class);
    target.visits = Utils.findRequiredViewAsType(source, R.id.boutique_visits_number, "field 'visits'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationSearchAdapter.SearchStoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.offerCount = null;
    target.offerImg = null;
    target.image = null;
    target.statusStore = null;
    target.visitsLayout = null;
    target.visits = null;
  }
}
