/*
 * Shows the confirmation screen after a loyalty signup, with premium or basic wording, and records
 * a screen-view analytics event. onCreate reads the fragment arguments and works out the centre
 * name; afterSetContentView then binds the views and uses those values to send analytics and fill
 * in the texts. The button's label and its click action depend on the ORIGIN extra of the host
 * activity's intent, which is separate from the ORIGIN argument used for analytics, and on the
 * host activity's type.
 */
package com.pritalia.ui.fragment.loyalty;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentCongratulationLoyaltyBinding;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

public class CongratulationFragment extends URContainerFragment {

    /**
     * Argument key for the screen variant; any value other than PREMIUM_CONGRATULATION, including
     * a missing one, gives the basic screen.
     */
    public static final String SOURCE_CONGRATULATION = "source";
    public static final String PREMIUM_CONGRATULATION = "premium_congratulation";
    public static final String BASIC_CONGRATULATION = "basic_congratulation";
    @BindView(R.id.image_congratulation_card)
    ImageView signupConfirmationCardImg;
    @BindView(R.id.signup_title)
    TextView signupTitle;
    @BindView(R.id.signup_description)
    TextView signupDescription;
    @BindView(R.id.signup_form_bigbutton)
    Button bigButton;
    /**
     * Stays "Account" unless the arguments carry a non-empty ORIGIN; it is sent as
     * contentGrouping2 in analytics.
     */
    private String origin = "Account";
    private String centerName;
    /**
     * When true inside LoyaltyPremiumActivity, the button returns RESULT_OK and finishes the
     * activity instead of going back to the container.
     */
    private boolean editBankCredentials = false;
    private String mbankName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof LoyaltyPremiumActivity) {
            ((LoyaltyPremiumActivity) getActivity()).showActionBar(false, false, false);
        }

        // With no homepage loaded, the app name string resource stands in for the centre name in
        // the basic title.
        if (ProxyClient.INSTANCE.getAppHomepage() != null) {
            centerName = ProxyClient.INSTANCE.getAppHomepage().getCenter().getName();
        } else {
            centerName = getResources().getString(R.string.pritalia_app_name);
        }

        if (getArguments() != null) {
            if (StringUtils.isNotEmpty(getArguments().getString("ORIGIN")))
                origin = getArguments().getString("ORIGIN");
            // Bundle.getBoolean gives false when the key is absent.
            editBankCredentials = getArguments().getBoolean("loyalty_premium_source");
            mbankName = getArguments().getString("premiumBank");
        }
    }

    @Override
    protected void afterSetContentView() {
        View v = getMainLayout();
        ButterKnife.bind(this, v);
        FragmentCongratulationLoyaltyBinding binding = FragmentCongratulationLoyaltyBinding.bind(v);
        binding.setIsWestfield(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());

        // Both load methods below set the title again, so this text is always replaced before the
        // screen is used.
        signupTitle.setText(getString("label.congratulations"));

        if (getActivity() instanceof LoyaltyActivity) {
            ((LoyaltyActivity) getActivity()).hideActionBar();
        }

        // Relies on origin and mbankName, which onCreate has already set from the arguments.
        sendAnalytics();

        String source = getArguments() != null ? getArguments().getString(SOURCE_CONGRATULATION) : null;

        if (source != null && source.equals(PREMIUM_CONGRATULATION)) {
            loadPremiumCongratulation();
        } else {
            loadBasicCongratulation();
        }

        // This ORIGIN comes from the host activity's intent, not from the fragment arguments read
        // in onCreate.
        String from = null;
        if (getActivity() != null && getActivity().getIntent() != null) {
            from = getActivity().getIntent().getStringExtra("ORIGIN");
        }
        // The lambda needs an effectively final variable, and from is reassigned above, so it is
        // copied here.
        String finalFrom = from;
        bigButton.setOnClickListener(view -> {

            // The branches run in order: a premium host activity wins; the LoyaltyActivity path
            // applies only when the intent's origin is fromLoyaltyPage; any other case just
            // finishes the activity.
            if (getActivity() instanceof LoyaltyPremiumActivity) {
                if (editBankCredentials) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ((LoyaltyPremiumActivity) getActivity()).backToContainerActivity();
                }
            } else if ("fromLoyaltyPage".equals(finalFrom) && getActivity() instanceof LoyaltyActivity) {
                ((LoyaltyActivity) getActivity()).backToContainerActivity();

            } else {
                getActivity().finish(); // finish activity
            }

        });
        // The label follows the intent's origin, so for example "fromNews" shows
        // discover_goto_events, and anything unmatched shows premium_access_account.
        if ("fromOffer".equals(from)) {
            bigButton.setText(getString("discover_goto_offers"));
        } else if ("fromNews".equals(from)) {
            bigButton.setText(getString("discover_goto_events"));
        } else {
            bigButton.setText(getString("premium_access_account"));
        }

        // This runs last, so a bookmarkToSave extra overrides whichever label was chosen above.
        if (getActivity() != null && getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("bookmarkToSave")) {
            bigButton.setText(getString("redirection.bookmark.message"));
        }
    }

    private void loadPremiumCongratulation() {
        // The centre name is looked up again here, and its fallback comes from a string key rather
        // than from the resource used in onCreate.
        signupTitle.setText(getString("premium.subscription.new.member.premium.title",
                ProxyClient.INSTANCE.getAppHomepage() != null ? ProxyClient.INSTANCE.getAppHomepage().getCenter().getName() : getString("pritalia_app_name")));
        signupDescription.setText(getString("premium.subscription.new.member.premium"));
    }

    private void loadBasicCongratulation() {
        // Only the basic variant makes the card image visible; the premium variant keeps the
        // layout's own visibility.
        signupConfirmationCardImg.setVisibility(View.VISIBLE);
        signupTitle.setText(getString("premium.subscription.new.member.basic.title", centerName));
        signupDescription.setText(getString("premium.subscription.new.member"));
    }

    private void sendAnalytics() {
        Bundle bundle = new Bundle();
        bundle.putString("contentGrouping2", origin);
        // The premium event adds premiumBank, which is null when the argument was missing, and it
        // calls the screenView overload that takes an extra true flag.
        if (ContainerActivity.getUser_2() != null && ContainerActivity.getUser_2().isPremium()) {
            bundle.putString("premiumBank", mbankName);
            Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_CONFIRMATION_PREMIUM, "sign up", bundle, true, origin);
        } else {
            Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_CONFIRMATION, "sign up", bundle, origin);
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_congratulation_loyalty;
    }

    @Override
    public boolean overrideBackPressed() {
        return true;
    }
}
