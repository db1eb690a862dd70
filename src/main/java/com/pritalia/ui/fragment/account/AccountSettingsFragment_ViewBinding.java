/*
 * Binds AccountSettingsFragment's two annotated view fields from the inflated layout and clears
 * them on unbind; findRequiredViewAsType throws if either id is missing or has the wrong type.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AccountSettingsFragment_ViewBinding implements Unbinder {
  private AccountSettingsFragment target;

  public AccountSettingsFragment_ViewBinding(AccountSettingsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dissociateBankAccount = Utils.findRequiredViewAsType(source, R.id.dissociate_bank_account, "field 'dissociateBankAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSettingsFragment target = this.target;
    // A second unbind throws, since target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dissociateBankAccount = null;
  }
}
