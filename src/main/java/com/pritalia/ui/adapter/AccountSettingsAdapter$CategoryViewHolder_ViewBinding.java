/*
 * ButterKnife binding for CategoryViewHolder: the constructor looks up the required R.id.label
 * TextView in the source view and stores it in twLabel. unbind clears that field and the target
 * reference, so a second unbind throws.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AccountSettingsAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    private AccountSettingsAdapter.CategoryViewHolder target;

    public AccountSettingsAdapter$CategoryViewHolder_ViewBinding(AccountSettingsAdapter.CategoryViewHolder target,
                                                                 View source) {
        this.target = target;

        // This throws if the view is missing or is not a TextView, so the settings_header layout
        // must contain R.id.label.
        target.twLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'twLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountSettingsAdapter.CategoryViewHolder target = this.target;
        // A null target means unbind already ran, which is reported as a misuse.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.twLabel = null;
    }
}
