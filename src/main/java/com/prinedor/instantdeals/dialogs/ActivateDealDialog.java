/*
 * Shows a non-cancelable confirmation dialog asking whether to activate a deal, with all visible
 * text looked up by key from the InstantDeals singleton. The Yes button closes the dialog and then
 * asks the passed DealsDetailView to call the activation API, while Not now only closes it.
 */
package com.prinedor.instantdeals.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.instantdeals.R;
import com.prinedor.instantdeals.views.DealsDetailView;

public class ActivateDealDialog extends Dialog {

  private LinearLayout mLLNotNow;
  private LinearLayout mLLYes;
  private TextView mTVDealInfo;
  private TextView mTVTitle;
  private TextView mTVNotNow;
  private TextView mTVYes;
  private TextView mTVSuggestion;

  public ActivateDealDialog(Context context, final DealsDetailView activity,
      String discountTitle) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activate_deal_dialog);
    mTVDealInfo = findViewById(R.id.tv_deal_info);
    // Back presses and outside touches do not close it, so the user has to pick one of the two
    // buttons.
    setCancelable(false);
    // The discount title is passed along with the confirmation key to fill in the message.
    mTVDealInfo.setText(
        InstantDeals.getInstance().getString("instant.deals.detail.activation.confirmation",
            discountTitle));

    mLLNotNow = findViewById(R.id.bt_not_now);
    mLLYes = findViewById(R.id.bt_yes);

    mTVNotNow = findViewById(R.id.tv_not_now);
    mTVYes = findViewById(R.id.tv_yes);

    mTVNotNow.setText(InstantDeals.getInstance().getString("instant.deals.detail.activation.no"));
    mTVYes.setText(InstantDeals.getInstance().getString("instant.deals.detail.activation.yes"));
    mTVTitle = findViewById(R.id.tv_activate_dialog_title);
    mTVSuggestion = findViewById(R.id.tv_deal_info_2);

    mTVTitle.setText(
        InstantDeals.getInstance().getString("instant.deals.detail.button.activate"));
    mTVSuggestion.setText(
        InstantDeals.getInstance().getString("instant.deals.suggestion"));

    mLLNotNow.setOnClickListener(v -> {
      if (v != null) {
        dismiss();
      }
    });

    mLLYes.setOnClickListener(v -> {
      // Closing first means the dialog is gone before the activation request starts, whatever its
      // result.
      dismiss();
      activity.callActivateDealAPI();
    });
  }
}
