/*
 * Binds a RelatedOfferViewHolder's view fields to the views in its item layout and routes taps on
 * the bookmark view to switchBookmark, then undoes both in unbind. The constructor fills every
 * field from the source view and keeps the bookmark view so unbind can detach its listener from it
 * later.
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

public class RelatedOfferAdapter$RelatedOfferViewHolder_ViewBinding implements Unbinder {
  private RelatedOfferAdapter.RelatedOfferViewHolder target;

  /**
   * Holds the bookmark view whose click listener was set, so unbind removes the listener from that
   * same view instance.
   */
  private View view2131363190;

  public RelatedOfferAdapter$RelatedOfferViewHolder_ViewBinding(
      final RelatedOfferAdapter.RelatedOfferViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field and method, when the layout has no offer_bookmark view,
    // so a layout without it cannot be bound.
    view = Utils.findRequiredView(source, R.id.offer_bookmark, "field 'bookmark' and method 'switchBookmark'");
    target.bookmark = Utils.castView(view, R.id.offer_bookmark, "field 'bookmark'", ImageView.class);
    view2131363190 = view;
    // A debouncing listener drops clicks that follow too closely on an accepted one, so a rapid
    // double tap reaches switchBookmark once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBookmark();
      }
    });
    target.visual = Utils.findRequiredViewAsType(source, R.id.offer_visual, "field 'visual'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.offer_title, "field 'title'", TextView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.offer_sticker, "field 'sticker'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'description'", TextView.class);
    target.eligibilityLayout = Utils.findRequiredViewAsType(source, R.id.offer_fid, "field 'eligibilityLayout'", LinearLayout.class);
    target.eligibilityPicto = Utils.findRequiredViewAsType(source, R.id.offer_fid_picto, "field 'eligibilityPicto'", ImageView.class);
    target.eligibilityText = Utils.findRequiredViewAsType(source, R.id.offer_fid_text, "field 'eligibilityText'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedOfferAdapter.RelatedOfferViewHolder target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookmark = null;
    target.visual = null;
    target.title = null;
    target.sticker = null;
    target.description = null;
    target.eligibilityLayout = null;
    target.eligibilityPicto = null;
    target.eligibilityText = null;

    // Detaching the listener drops the anonymous class's reference to the holder, so the view no
    // longer keeps it reachable.
    view2131363190.setOnClickListener(null);
    view2131363190 = null;
  }
}
