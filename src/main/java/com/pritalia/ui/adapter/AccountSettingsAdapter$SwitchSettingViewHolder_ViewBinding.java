/*
 * ButterKnife binding for SwitchSettingViewHolder: it fills mlabel and mswitch from R.id.label and
 * R.id.customSwitch in the source view. unbind clears both fields and the target, and throws if
 * called twice.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AccountSettingsAdapter$SwitchSettingViewHolder_ViewBinding implements Unbinder {
    private AccountSettingsAdapter.SwitchSettingViewHolder target;

    public AccountSettingsAdapter$SwitchSettingViewHolder_ViewBinding(AccountSettingsAdapter.SwitchSettingViewHolder target,
                                                                      View source) {
        this.target = target;

        // Both lookups throw if their view is absent or of the wrong type, so settings_switch must
        // contain a TextView label and a SwitchCompat with id customSwitch.
        target.mlabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mlabel'", TextView.class);
        target.mswitch = Utils.findRequiredViewAsType(source, R.id.customSwitch, "field 'mswitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        AccountSettingsAdapter.SwitchSettingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mlabel = null;
        target.mswitch = null;
    }
}
