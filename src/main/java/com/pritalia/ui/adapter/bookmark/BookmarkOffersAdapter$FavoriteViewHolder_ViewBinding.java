/*
 * Connects a FavoriteViewHolder to the views of its offer cell. The constructor finds each
 * required view by id in the source view and stores it in the holder's fields. It also attaches
 * debounced click listeners to the offer cell and the bookmark icon, which call showDetails and
 * switchBookmark. unbind may run only once: it clears the holder's fields and detaches both
 * listeners.
 */
package com.pritalia.ui.adapter.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class BookmarkOffersAdapter$FavoriteViewHolder_ViewBinding implements Unbinder {
  private BookmarkOffersAdapter.FavoriteViewHolder target;

  /**
   * Kept only so unbind can remove the listener from the offer cell.
   */
  private View offerClickListenerView;

  /**
   * Kept only so unbind can remove the listener from the bookmark icon.
   */
  private View offerBookmarkClickListenerView;

  public BookmarkOffersAdapter$FavoriteViewHolder_ViewBinding(
      final BookmarkOffersAdapter.FavoriteViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source. The description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.offer, "field 'view' and method 'showDetails'");
    target.view = view;
    offerClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_bookmark, "field 'bookmark' and method 'switchBookmark'");
    // The same view also has its type checked as ImageView before it is stored in bookmark.
    target.bookmark = Utils.castView(view, R.id.offer_bookmark, "field 'bookmark'", ImageView.class);
    offerBookmarkClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.switchBookmark();
      }
    });
    target.visual = Utils.findRequiredViewAsType(source, R.id.offer_logo, "field 'visual'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.offer_store, "field 'title'", TextView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.offer_sticker, "field 'sticker'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.offer_teaser, "field 'description'", TextView.class);
    target.eligibilityLayout = Utils.findRequiredViewAsType(source, R.id.offer_fid, "field 'eligibilityLayout'", LinearLayout.class);
    target.eligibilityPicto = Utils.findRequiredViewAsType(source, R.id.offer_fid_picto, "field 'eligibilityPicto'", ImageView.class);
    target.eligibilityText = Utils.findRequiredViewAsType(source, R.id.offer_fid_text, "field 'eligibilityText'", TextView.class);
  }

  @Override
  public void unbind() {
    BookmarkOffersAdapter.FavoriteViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.bookmark = null;
    target.visual = null;
    target.title = null;
    target.sticker = null;
    target.description = null;
    target.eligibilityLayout = null;
    target.eligibilityPicto = null;
    target.eligibilityText = null;

    // Removing the listeners means the views no longer call back into this holder.
    offerClickListenerView.setOnClickListener(null);
    offerClickListenerView = null;
    offerBookmarkClickListenerView.setOnClickListener(null);
    offerBookmarkClickListenerView = null;
  }
}
