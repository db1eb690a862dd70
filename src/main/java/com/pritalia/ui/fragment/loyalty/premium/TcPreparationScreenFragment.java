/*
 * Shows a preparation screen before premium registration, inside LoyaltyActivity's navigation
 * host. afterSetContentView binds the data-binding layout, hides the action bar, picks branded or
 * non-branded text keys from the app config, and wires the exits. "Next" starts
 * LoyaltyPremiumActivity with the current intent's extras and then returns to the container
 * activity. The close cross opens a dialog: Yes navigates to the congratulation fragment, No
 * dismisses it. Each of these actions logs an analytics event first.
 */
package com.pritalia.ui.fragment.loyalty.premium;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.TouchDelegate;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.FragmentTcPreparationScreenBinding;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.common.URFragment;
import com.prinedor.proxyclient.ProxyClient;

public class TcPreparationScreenFragment extends URFragment {

    /**
     * Null until afterSetContentView runs, and also null if the layout is not a data-binding
     * layout.
     */
    private FragmentTcPreparationScreenBinding binding;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_tc_preparation_screen;
    }

    @Override
    protected void afterSetContentView() {

        binding = DataBindingUtil.bind(getMainLayout());

        // With no activity or no binding, nothing is wired and the screen keeps its layout
        // defaults.
        if (getActivity() == null || binding == null) {
            return;
        }

        ((LoyaltyActivity) getActivity()).hideActionBar();

        binding.tcPreparationScreenCta.setOnClickListener((View v) -> {
            Analytics.getInstance(getContext()).tcPreparationScreenEvent("Next");
            goToPremiumRegistration();
        });

        // A missing config or missing details counts as branded, so only details that explicitly
        // report false select the not.branded keys.
        boolean isBranded = (ProxyClient.INSTANCE.getAppConfiguration() == null
                || ProxyClient.INSTANCE.getAppConfiguration().getDetails() == null
                || ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());

        binding.setIsWestfield(isBranded);

        // The builder is created once and reused; each click on the cross calls show(), which
        // builds a new dialog from it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(isBranded ? "premium.popin.additional.branded.title" : "premium.popin.additional.not.branded.title"));

        builder.setPositiveButton(getString("label.yes"), (dialog, id) -> {
            Analytics.getInstance(getContext()).tcPreparationScreenEvent("Yes");
            displayCongratulationRegister();
        });
        builder.setNegativeButton(getString("label.no"), (dialog, id) -> {
            Analytics.getInstance(getContext()).tcPreparationScreenEvent("Cancel");
            dialog.cancel();
        });

        // Enlarge the touch area of the close button
        View parent = (View) binding.tcPreparationScreenQuit.getParent();
        // Posting waits until the parent has been laid out, so getHitRect returns real bounds
        // rather than an empty rect.
        parent.post(() -> {
            Rect delegateArea = new Rect();
            binding.tcPreparationScreenQuit.getHitRect(delegateArea);
            // The hit rect grows by 125 raw pixels on each side, not dp. For example, 40x40 at
            // (10,10) becomes (-115,-115)-(175,175), which is 290x290. The parent holds only one
            // TouchDelegate, so this one replaces any earlier delegate.
            delegateArea.top -= 125;
            delegateArea.left -= 125;
            delegateArea.bottom += 125;
            delegateArea.right += 125;
            TouchDelegate expandedArea = new TouchDelegate(delegateArea, binding.tcPreparationScreenQuit);
            parent.setTouchDelegate(expandedArea);
        });

        binding.tcPreparationScreenQuit.setOnClickListener((View v) -> {
            Analytics.getInstance(getContext()).tcPreparationScreenEvent("Click on the cross");
            builder.show();
        });

        binding.tcPreparationScreenTitle.setText(getString(isBranded ? "premium.popin.tc.branded.title" : "premium.popin.tc.not.branded.title"));
        binding.tcPreparationScreenDescription.setText(getString(isBranded ? "premium.popin.tc.branded.description" : "premium.popin.tc.not.branded.description"));
        binding.tcPreparationScreenBlock1.setText(getString(isBranded ? "premium.popin.tc.branded.block1.title" : "premium.popin.tc.not.branded.block1.title"));
        binding.tcPreparationScreenBlock2.setText(getString(isBranded ? "premium.popin.tc.branded.block2.title" : "premium.popin.tc.not.branded.block2.title"));
        binding.tcPreparationScreenBlock3.setText(getString(isBranded ? "premium.popin.tc.branded.block3.title" : "premium.popin.tc.not.branded.block3.title"));
        binding.tcPreparationScreenCta.setText(getString("label.next"));
    }

    private void displayCongratulationRegister() {
        if (getActivity() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("source", "basic_congratulation");
        // The NavController is found from the nav host view in the activity. The action id must
        // exist in that graph, or navigate throws.
        NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.loyalty_nav_host_fragment));
        navController.navigate(R.id.action_TcPreparationScreenFragment_to_CongratulationFragment, bundle);
    }

    private void goToPremiumRegistration() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
            // The activity's launch extras are reused. When there are none, the new intent carries
            // neither ORIGIN nor the registration flag.
            Bundle bundle = getActivity().getIntent().getExtras();
            if (null != bundle) {
                bundle.putString("ORIGIN", "Account");
                bundle.putBoolean("registration", true);
                intent.putExtras(bundle);
            }
            // The call is made on the fragment, so a result with code 128 would be routed to this
            // fragment. backToContainerActivity runs immediately after the launch.
            startActivityForResult(intent, 128);
            ((LoyaltyActivity) getActivity()).backToContainerActivity();
        }
    }
}
