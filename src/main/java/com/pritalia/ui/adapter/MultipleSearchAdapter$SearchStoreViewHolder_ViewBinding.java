/*
 * Fills the eight view fields of a MultipleSearchAdapter.SearchStoreViewHolder from a store search
 * row: title, offer count, image, new-store status, redirection area, offer tag container and the
 * visits block. The constructor needs a row that contains every listed id. Unbind then nulls each
 * field and refuses a second call.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MultipleSearchAdapter$SearchStoreViewHolder_ViewBinding implements Unbinder {
  private MultipleSearchAdapter.SearchStoreViewHolder target;

  public MultipleSearchAdapter$SearchStoreViewHolder_ViewBinding(MultipleSearchAdapter.SearchStoreViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of an unexpected class fails here, and the
    // error names the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.offerCount = Utils.findRequiredViewAsType(source, R.id.boutique_item_offerCount, "field 'offerCount'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    target.statusStore = Utils.findRequiredViewAsType(source, R.id.boutique_item_statusStore, "field 'statusStore'", TextView.class);
    target.redirection = Utils.findRequiredViewAsType(source, R.id.redirection_btn, "field 'redirection'", LinearLayout.class);
    target.searchCellOfferTagContainer = Utils.findRequiredViewAsType(source, R.id.search_cell_offer_tag_container, "field 'searchCellOfferTagContainer'", LinearLayout.class);
    // visitsLayout is the container and visits the number inside it, so both come from the same
    // row and are cleared together.
    target.visitsLayout = Utils.findRequiredViewAsType(source, R.id.boutique_visits, "field 'visitsLayout'", LinearLayout.class);
    target.visits = Utils.findRequiredViewAsType(source, R.id.boutique_visits_number, "field 'visits'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleSearchAdapter.SearchStoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.offerCount = null;
    target.image = null;
    target.statusStore = null;
    target.redirection = null;
    target.searchCellOfferTagContainer = null;
    target.visitsLayout = null;
    target.visits = null;
  }
}
