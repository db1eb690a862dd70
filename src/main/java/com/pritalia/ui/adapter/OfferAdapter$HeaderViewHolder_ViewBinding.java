/*
 * Connects a header view holder to its layout: the constructor looks up the title text and the
 * header container and stores them on the holder, and unbind clears both references.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class OfferAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OfferAdapter.HeaderViewHolder target;

  public OfferAdapter$HeaderViewHolder_ViewBinding(OfferAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the title lookup also throws if the view is not
    // a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.header_textview, "field 'title'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.header_offers, "field 'view'");
  }

  @Override
  public void unbind() {
    OfferAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.view = null;
  }
}
