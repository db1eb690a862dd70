/*
 * Shows the single cell of the line-pass list used when no retailers are listed. A guest sees a
 * login prompt whose button opens LoyaltyActivity, and a connected user sees an empty-state
 * message instead. LinePassSection creates the holder with the hosting activity and calls bind
 * each time the cell is shown. Both labels are filled from string keys looked up through
 * ViewExtensionKt.getString.
 */
package com.pritalia.ui.adapter.LinePass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.databinding.CellLinePassLoginBinding;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;

public class LinePassLoginViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cell_line_pass_login_container)
    LinearLayout containerLogin;
    @BindView(R.id.cell_line_pass_login_description)
    TextView textViewDescription;
    @BindView(R.id.cell_line_pass_login_cta)
    TextView textViewCta;
    @BindView(R.id.cell_line_pass_empty_state_container)
    LinearLayout containerEmptyState;
    @BindView(R.id.cell_line_pass_empty_state_text)
    TextView emptyStateText;
    private Activity mActivity;


    public LinePassLoginViewHolder(View itemView, Activity activity) {
        super(itemView);

        // ButterKnife fills the @BindView fields through LinePassLoginViewHolder_ViewBinding, so
        // they are set before bind can run.
        ButterKnife.bind(this, itemView);
        CellLinePassLoginBinding.bind(itemView);

        mActivity = activity;
    }

    /**
     * Reads the connection state again on every bind, so after a login the two containers swap
     * when the cell is rebound; exactly one of them is visible at a time.
     */
    public void bind() {
        containerLogin.setVisibility(ContainerActivity.isUserConnected() ? View.GONE : View.VISIBLE);
        containerEmptyState.setVisibility(ContainerActivity.isUserConnected() ? View.VISIBLE : View.GONE);

        emptyStateText.setText(ViewExtensionKt.getString(emptyStateText, "queue.retailers.no.reservations"));
        textViewDescription.setText(ViewExtensionKt.getString(textViewDescription, "queue.retailer.detail.entry.unlogged.body"));
        textViewCta.setOnClickListener(v -> {
            // The login screen is started for result with request code 128 and an extra giving the
            // login reason; the result is delivered to the hosting activity, not to this holder.
            Intent intentLogin = new Intent(mActivity, LoyaltyActivity.class);
            intentLogin.putExtra("prehomeReason", "prehomeLogin");
            // With a null activity the Intent is still built, but the tap then starts nothing.
            if (mActivity != null) {
                mActivity.startActivityForResult(intentLogin, 128);
                mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        });
    }

}
