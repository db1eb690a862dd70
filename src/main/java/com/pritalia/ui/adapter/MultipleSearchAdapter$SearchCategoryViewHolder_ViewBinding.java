/*
 * Wires the title and type text views of a category cell into a
 * MultipleSearchAdapter.SearchCategoryViewHolder, then releases them on unbind.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MultipleSearchAdapter$SearchCategoryViewHolder_ViewBinding implements Unbinder {
  private MultipleSearchAdapter.SearchCategoryViewHolder target;

  public MultipleSearchAdapter$SearchCategoryViewHolder_ViewBinding(MultipleSearchAdapter.SearchCategoryViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.cell_category_name, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.cell_category_type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleSearchAdapter.SearchCategoryViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws. The field is cleared before
    // the views, which is what makes the second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
  }
}
