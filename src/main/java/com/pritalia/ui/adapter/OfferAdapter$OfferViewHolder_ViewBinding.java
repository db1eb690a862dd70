/*
 * Wires an offer cell's views and clicks to its holder. The constructor fills every view field
 * from the inflated cell and attaches click listeners to the bookmark icon and to the whole offer
 * area, and unbind reverses both. The two listener views are kept in fields so unbind can still
 * detach the listeners after the holder's own references are nulled. Calling unbind twice throws,
 * because target is cleared on the first call.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class OfferAdapter$OfferViewHolder_ViewBinding implements Unbinder {
  private OfferAdapter.OfferViewHolder target;

  /**
   * Kept only so unbind can remove the bookmark click listener.
   */
  private View offerBookmarkView;
  private View offerOpenView;

  public OfferAdapter$OfferViewHolder_ViewBinding(final OfferAdapter.OfferViewHolder target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.offer_container, "field 'view'");
    target.marginTop = Utils.findRequiredView(source, R.id.offer_margin_top, "field 'marginTop'");
    target.marginBottom = Utils.findRequiredView(source, R.id.offer_margin_bottom, "field 'marginBottom'");
    // One lookup serves twice: after a checked cast to ImageView it becomes the bookmark field,
    // and it is also the click source for switchBookmark.
    view = Utils.findRequiredView(source, R.id.offer_bookmark, "field 'bookmark' and method 'switchBookmark'");
    target.bookmark = Utils.castView(view, R.id.offer_bookmark, "field 'bookmark'", ImageView.class);
    offerBookmarkView = view;
    // The debouncing listener ignores further clicks until a posted callback re-enables it, so a
    // quick double tap calls switchBookmark once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBookmark();
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.offer_logo, "field 'logo'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.offer_store, "field 'storeName'", TextView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.offer_sticker, "field 'sticker'", TextView.class);
    target.teaser = Utils.findRequiredViewAsType(source, R.id.offer_teaser, "field 'teaser'", TextView.class);
    target.eligibilityLayout = Utils.findRequiredViewAsType(source, R.id.offer_fid, "field 'eligibilityLayout'", LinearLayout.class);
    target.eligibilityPicto = Utils.findRequiredViewAsType(source, R.id.offer_fid_picto, "field 'eligibilityPicto'", ImageView.class);
    target.eligibilityText = Utils.findRequiredViewAsType(source, R.id.offer_fid_text, "field 'eligibilityText'", TextView.class);
    // The offer view has no field and is looked up only to route clicks to showDetails.
    view = Utils.findRequiredView(source, R.id.offer, "method 'showDetails'");
    offerOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetails();
      }
    });
  }

  @Override
  public void unbind() {
    OfferAdapter.OfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.marginTop = null;
    target.marginBottom = null;
    target.bookmark = null;
    target.logo = null;
    target.storeName = null;
    target.sticker = null;
    target.teaser = null;
    target.eligibilityLayout = null;
    target.eligibilityPicto = null;
    target.eligibilityText = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which capture
    // the holder.
    offerBookmarkView.setOnClickListener(null);
    offerBookmarkView = null;
    offerOpenView.setOnClickListener(null);
    offerOpenView = null;
  }
}
