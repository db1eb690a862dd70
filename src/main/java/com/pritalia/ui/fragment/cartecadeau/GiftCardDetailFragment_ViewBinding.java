/*
 * Binds the eight label TextViews of GiftCardDetailFragment from an inflated view and clears them
 * again, following ButterKnife's Unbinder contract. The constructor assigns each field directly on
 * the target, and unbind() may run only once per binding.
 */
package com.pritalia.ui.fragment.cartecadeau;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class GiftCardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); clearing it is what marks the bindings as released.
   */
  private GiftCardDetailFragment target;

  public GiftCardDetailFragment_ViewBinding(GiftCardDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or is not a TextView, so every
    // one of these ids must exist in the inflated layout.
    target.giftcardDebitOfLabel = Utils.findRequiredViewAsType(source, R.id.giftcard_debit_of_label, "field 'giftcardDebitOfLabel'", TextView.class);
    target.giftcardDesignationTitle = Utils.findRequiredViewAsType(source, R.id.giftcard_designation_title, "field 'giftcardDesignationTitle'", TextView.class);
    target.giftcardCellExpiredLabel = Utils.findRequiredViewAsType(source, R.id.giftcard_cell_expired_label, "field 'giftcardCellExpiredLabel'", TextView.class);
    target.giftcardCellBalanceLabel = Utils.findRequiredViewAsType(source, R.id.giftcard_cell_balance_label, "field 'giftcardCellBalanceLabel'", TextView.class);
    target.giftcardCellNumLabel = Utils.findRequiredViewAsType(source, R.id.giftcard_cell_num_label, "field 'giftcardCellNumLabel'", TextView.class);
    target.giftcardTransactionHistoryLabel = Utils.findRequiredViewAsType(source, R.id.giftcard_transaction_history_label, "field 'giftcardTransactionHistoryLabel'", TextView.class);
    target.giftcardMyCardsLabel = Utils.findRequiredViewAsType(source, R.id.giftcard_my_cards_label, "field 'giftcardMyCardsLabel'", TextView.class);
    target.giftcardMonitoringBalanceLabel = Utils.findRequiredViewAsType(source, R.id.giftcard_monitoring_balance_label, "field 'giftcardMonitoringBalanceLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCardDetailFragment target = this.target;
    // A second unbind() fails fast here instead of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    // Dropping the references lets the detached views be collected while the fragment instance
    // lives on.
    target.giftcardDebitOfLabel = null;
    target.giftcardDesignationTitle = null;
    target.giftcardCellExpiredLabel = null;
    target.giftcardCellBalanceLabel = null;
    target.giftcardCellNumLabel = null;
    target.giftcardTransactionHistoryLabel = null;
    target.giftcardMyCardsLabel = null;
    target.giftcardMonitoringBalanceLabel = null;
  }
}
