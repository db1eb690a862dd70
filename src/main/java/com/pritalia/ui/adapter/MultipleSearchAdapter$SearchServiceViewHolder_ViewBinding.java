/*
 * Binds the title, image and redirection views of a service search cell onto a
 * MultipleSearchAdapter.SearchServiceViewHolder. The constructor fills all three fields from the
 * row view, and unbind nulls them again, throwing if the bindings were already cleared.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MultipleSearchAdapter$SearchServiceViewHolder_ViewBinding implements Unbinder {
  private MultipleSearchAdapter.SearchServiceViewHolder target;

  public MultipleSearchAdapter$SearchServiceViewHolder_ViewBinding(
      MultipleSearchAdapter.SearchServiceViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    // The redirection area is bound as a LinearLayout, so the row layout must use that type under
    // redirection_btn.
    target.redirection = Utils.findRequiredViewAsType(source, R.id.redirection_btn, "field 'redirection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultipleSearchAdapter.SearchServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.redirection = null;
  }
}
