/*
 * Shows the bank account screen. It displays an empty state offering to link a bank when the
 * current user has no non-scan premium link, and a button that starts LoyaltyPremiumActivity for a
 * result to create one. Views are bound in afterSetContentView, which also sets the empty-state
 * texts and adjusts the container toolbar.
 */
package com.pritalia.ui.fragment.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;

public class BankSettingsFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(BankSettingsFragment.class);

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_state)
    View emptyState;
    @BindView(R.id.cta_link_bank)
    Button ctaLinkBank;

    @BindView(R.id.empty_state_title)
    TextView emptyStateTitle;

    @Override
    public String getTitle(Context context) {
        return getString("profile.manage.bank");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        emptyStateTitle.setText(getString("bank.not.associated"));
        ctaLinkBank.setText(getString("bank.not.associated.cta"));
        // The empty state is hidden only for a connected, non-null, premium user whose premium is
        // missing or not a scan link. The account settings bank row opens this screen only in the
        // other cases, so on that path the empty state is shown.
        if (ContainerActivity.isUserConnected() && ContainerActivity.getUser_2() != null && ContainerActivity.getUser_2().isPremium()
                && (ContainerActivity.getUser_2().getPremium() == null || !ContainerActivity.getUser_2().getPremium().isScan())) {

            emptyState.setVisibility(View.GONE);
        } else {
            emptyState.setVisibility(View.VISIBLE);
        }
        if(getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(null);
        }
    }

    @OnClick(R.id.cta_link_bank)
    public void linkBankAccount() {
        Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
        intent.putExtra("loyalty_premium_source", "edition");
        intent.putExtra("ORIGIN","Account");
        // Started from the activity rather than from this fragment, so the result with request
        // code 128 is delivered to the activity's onActivityResult.
        getActivity().startActivityForResult(intent, 128);
    }

    @Override
    public int getMainLayoutId() {
        // Reuses the account settings layout, so that layout must contain the empty state, button
        // and title ids bound here.
        return R.layout.fragment_account_settings;
    }

}
