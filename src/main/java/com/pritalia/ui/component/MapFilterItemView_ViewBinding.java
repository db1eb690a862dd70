/*
 * Assigns the logo, name and location views of MapFilterItemView from the inflated cell and clears
 * them on unbind. A lookup fails when an id is missing or has the wrong class. unbind may run only
 * once because it nulls its target reference before clearing the fields.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MapFilterItemView_ViewBinding implements Unbinder {
    private MapFilterItemView target;

    @UiThread
    public MapFilterItemView_ViewBinding(MapFilterItemView target) {
        // Self-binding form: the row is both the target and the view searched for the ids.
        this(target, target);
    }

    @UiThread
    public MapFilterItemView_ViewBinding(MapFilterItemView target, View source) {
        this.target = target;

        target.boutiqueLogo = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'boutiqueLogo'", ImageView.class);
        target.boutiqueName = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'boutiqueName'", TextView.class);
        target.boutiqueLocation = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtLevel, "field 'boutiqueLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        MapFilterItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boutiqueLogo = null;
        target.boutiqueName = null;
        target.boutiqueLocation = null;
    }
}
