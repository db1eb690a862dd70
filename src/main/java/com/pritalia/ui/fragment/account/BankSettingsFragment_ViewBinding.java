/*
 * Binds BankSettingsFragment's four view fields and wires the link button's click to
 * linkBankAccount, then undoes both on unbind.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class BankSettingsFragment_ViewBinding implements Unbinder {
  private BankSettingsFragment target;

  private View ctaLinkBankView;

  public BankSettingsFragment_ViewBinding(final BankSettingsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyState = Utils.findRequiredView(source, R.id.empty_state, "field 'emptyState'");
    View view;
    view = Utils.findRequiredView(source, R.id.cta_link_bank, "field 'ctaLinkBank' and method 'linkBankAccount'");
    target.ctaLinkBank = Utils.castView(view, R.id.cta_link_bank, "field 'ctaLinkBank'", Button.class);
    // The raw view is kept so unbind can detach the listener after the typed field has been
    // cleared.
    ctaLinkBankView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, which keeps a double tap from
    // starting LoyaltyPremiumActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkBankAccount();
      }
    });
    target.emptyStateTitle = Utils.findRequiredViewAsType(source, R.id.empty_state_title, "field 'emptyStateTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BankSettingsFragment target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyState = null;
    target.ctaLinkBank = null;
    target.emptyStateTitle = null;

    // Removing the listener stops a late click from reaching a fragment whose bound fields are now
    // null.
    ctaLinkBankView.setOnClickListener(null);
    ctaLinkBankView = null;
  }
}
