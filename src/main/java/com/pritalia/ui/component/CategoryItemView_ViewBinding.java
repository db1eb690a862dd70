/*
 * Wires and unwires the two text views of CategoryItemView. The constructor looks up each view by
 * id in the source view and assigns it to the target's field. unbind clears those fields and may
 * run only once.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class CategoryItemView_ViewBinding implements Unbinder {
    private CategoryItemView target;

    @UiThread
    public CategoryItemView_ViewBinding(CategoryItemView target) {
        // The view binds against itself, so the target also serves as the lookup source.
        this(target, target);
    }

    @UiThread
    public CategoryItemView_ViewBinding(CategoryItemView target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.boutique_item_cat_txtTitle, "field 'name'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.boutique_item_cat_txtNbr, "field 'number'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.number = null;
    }
}
