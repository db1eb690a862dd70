/*
 * Connects a BookmarkOffersPageFragment to its inflated view. The constructor finds the recycler,
 * empty layout, icon, text and button in source, stores them in the fragment's fields, and sends
 * button clicks to goToOffersList. unbind undoes all of this and may run only once.
 */
package com.pritalia.ui.fragment.account.bookmark;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class BookmarkOffersPageFragment_ViewBinding implements Unbinder {
  private BookmarkOffersPageFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view7f0a0035;

  public BookmarkOffersPageFragment_ViewBinding(final BookmarkOffersPageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout without these views fails here rather than later.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.account_bookmark_recycler, "field 'recycler'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.account_empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.account_empty_icon, "field 'emptyIcon'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.account_empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_empty_button, "field 'emptyButton' and method 'goToOffersList'");
    target.emptyButton = Utils.castView(view, R.id.account_empty_button, "field 'emptyButton'", Button.class);
    view7f0a0035 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one was handled, so a quick
    // double tap navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToOffersList();
      }
    });
  }

  @Override
  public void unbind() {
    BookmarkOffersPageFragment target = this.target;
    // target is cleared on the first call, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyLayout = null;
    target.emptyIcon = null;
    target.emptyText = null;
    target.emptyButton = null;

    view7f0a0035.setOnClickListener(null);
    view7f0a0035 = null;
  }
}
