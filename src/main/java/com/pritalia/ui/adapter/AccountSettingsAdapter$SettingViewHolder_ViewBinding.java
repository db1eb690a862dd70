/*
 * ButterKnife binding for SettingViewHolder: it stores the R.id.label view in twLabel and routes
 * that view's clicks to the holder's onClick. unbind clears the field, removes the click listener,
 * and fails if it has already been called.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AccountSettingsAdapter$SettingViewHolder_ViewBinding implements Unbinder {
    private AccountSettingsAdapter.SettingViewHolder target;

    /**
     * Keeps the clicked view so unbind can detach its listener after twLabel has been cleared.
     */
    private View view7f0a044c;

    public AccountSettingsAdapter$SettingViewHolder_ViewBinding(final AccountSettingsAdapter.SettingViewHolder target,
                                                                View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the same label view is cast
        // and then wired.
        view = Utils.findRequiredView(source, R.id.label, "field 'twLabel' and method 'onClick'");
        target.twLabel = Utils.castView(view, R.id.label, "field 'twLabel'", TextView.class);
        view7f0a044c = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap triggers
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AccountSettingsAdapter.SettingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.twLabel = null;

        // Removing the listener breaks the view's link back to the holder once it is unbound.
        view7f0a044c.setOnClickListener(null);
        view7f0a044c = null;
    }
}
