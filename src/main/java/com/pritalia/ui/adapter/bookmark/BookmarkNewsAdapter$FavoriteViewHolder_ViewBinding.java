/*
 * Connects the fields of BookmarkNewsAdapter.FavoriteViewHolder to the views of the news cell and
 * sends taps on the bookmark icon to switchBookmark. The constructor looks up each view by id and
 * installs the click listener. unbind nulls every field and removes that listener, and it may be
 * called only once.
 */
package com.pritalia.ui.adapter.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class BookmarkNewsAdapter$FavoriteViewHolder_ViewBinding implements Unbinder {
  private BookmarkNewsAdapter.FavoriteViewHolder target;

  /**
   * Holds the bookmark view so unbind can still detach its click listener after the holder's own
   * bookmarkIcon field has been cleared.
   */
  private View view2131363149;

  @UiThread
  public BookmarkNewsAdapter$FavoriteViewHolder_ViewBinding(
      final BookmarkNewsAdapter.FavoriteViewHolder target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.actu_item, "field 'layout'");
    target.img = Utils.findRequiredViewAsType(source, R.id.actu_item_iv, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.actu_item_txtType, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.actu_item_txtTitle, "field 'text'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actu_item_button_1, "field 'actionButton'", TextView.class);
    target.buttonsSeparator = Utils.findRequiredView(source, R.id.actu_item_buttons_separator, "field 'buttonsSeparator'");
    target.actionButton2 = Utils.findRequiredViewAsType(source, R.id.actu_item_button_2, "field 'actionButton2'", TextView.class);
    target.fidBanner = Utils.findRequiredView(source, R.id.news_fid, "field 'fidBanner'");
    target.fidBannerPicto = Utils.findRequiredViewAsType(source, R.id.news_fid_picto, "field 'fidBannerPicto'", ImageView.class);
    target.fidBannerText = Utils.findRequiredViewAsType(source, R.id.news_fid_text, "field 'fidBannerText'", TextView.class);
    // The bookmark view is fetched once and then cast, because it serves both the bookmarkIcon
    // field and the click handler; the description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.news_bookmark, "field 'bookmarkIcon' and method 'switchBookmark'");
    target.bookmarkIcon = Utils.castView(view, R.id.news_bookmark, "field 'bookmarkIcon'", ImageView.class);
    view2131363149 = view;
    // DebouncingOnClickListener ignores further taps until its re-enable runs on the main thread,
    // so a fast double tap calls switchBookmark only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBookmark();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkNewsAdapter.FavoriteViewHolder target = this.target;
    // Throws on a second unbind; target is nulled before the fields so the binding counts as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.img = null;
    target.title = null;
    target.text = null;
    target.actionButton = null;
    target.buttonsSeparator = null;
    target.actionButton2 = null;
    target.fidBanner = null;
    target.fidBannerPicto = null;
    target.fidBannerText = null;
    target.bookmarkIcon = null;

    // Detaching the listener stops a later tap from reaching switchBookmark on a holder whose
    // fields are already null.
    view2131363149.setOnClickListener(null);
    view2131363149 = null;
  }
}
