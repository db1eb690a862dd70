/*
 * Shows the sign-up screen that asks the user to check their mailbox before entering a code. The
 * screen offers up to three actions: open a mail app, request the code again, or continue to the
 * confirmation screen. afterSetContentView sets up the layout, logging and analytics, and stores
 * contentView, which goToStep2 needs later for navigation. The arguments bundle carries
 * "user_email", and logging, the resend request and navigation each read it separately. The three
 * click handlers are wired by the ButterKnife bind call in afterSetContentView, so none of them
 * can fire before that method has run.
 */
package com.pritalia.ui.fragment.loyalty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentSignUpInterstitialEmailValidationFormBinding;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.UserRegistrationStep1ResendCode;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.proxyclient.ProxyClient;

import rx.Subscriber;

public class SignUpInterstitialValidationEmailFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(SignUpInterstitialValidationEmailFragment.class);

    /**
     * Root of the inflated layout, assigned in afterSetContentView and read by goToStep2 to find
     * the NavController; it is null until the layout is bound.
     */
    private View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a LoyaltyActivity host has its action bar configured; any other host, or no host,
        // is left unchanged.
        if (getActivity() != null && getActivity() instanceof LoyaltyActivity) {
            ((LoyaltyActivity) getActivity()).showActionBar(true, true, false);
        }
    }

    @Override
    public String getTitle(Context context) {
        return getString("prehome_form_register_title");
    }

    @Override
    protected void afterSetContentView() {
        // ButterKnife and data binding are both attached to the same root view: ButterKnife
        // supplies the click handlers, and the data binding supplies the layout variables and the
        // views used below.
        ButterKnife.bind(this, contentView = getMainLayout());

        final FragmentSignUpInterstitialEmailValidationFormBinding binding = FragmentSignUpInterstitialEmailValidationFormBinding.bind(contentView);
        // The configuration flag becomes a layout variable, so the layout itself can switch
        // content on it without code here.
        binding.setIsWestfield(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());

        // OR-ing the underline flag into the existing paint flags keeps any flags already set
        // while making the resend text look like a link.
        binding.emailValidationSendCode.setPaintFlags(binding.emailValidationSendCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Logs step "SU_STEP_2_1" with the user's email, or with an empty string when the fragment
        // has no arguments.
        mServiceProxy.sendLogs("SU_STEP_2_1", "Start of email validation", getArguments() != null ? getArguments().getString("user_email", "") : "");

        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_EMAIL_CONFIRMATION_MAILBOX, "sign up");

        try {
            // On vérifie si une application d'email existe pour afficher ou non le call-to-action
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
            // resolveActivity returns null when no installed activity matches the mail selector;
            // in that case, or if the lookup throws, the call-to-action keeps the visibility the
            // layout gave it.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                binding.emailValidationCta.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the fragment is destroyed, the click listener of the host's sign_up_banner view is
        // invoked directly, but only if the host currently contains that view.
        if (getActivity() != null && getActivity().findViewById(R.id.sign_up_banner) != null)
            getActivity().findViewById(R.id.sign_up_banner).callOnClick();
    }

    /**
     * Ouvre l'application d'email de l'utilisateur
     */
    @OnClick(R.id.email_validation_cta)
    public void openEmail() {
        try {
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
            // NEW_TASK starts the mail app in its own task rather than on top of this app's stack;
            // if the launch throws, the tap simply does nothing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) { }
    }

    /**
     * Renvoi du code à l'adresse indiquée
     */
    @OnClick(R.id.email_validation_send_code)
    public void resendCode() {
        // Falls back to an empty email when either the arguments or the key are missing, so the
        // request is never built with null.
        String email = getArguments() != null && getArguments().getString("user_email") != null ? getArguments().getString("user_email") : "";

        // The progress indicator stays up until one of the two callbacks below calls hideProgress.
        showProgress();

        Analytics.getInstance(getContext()).emailResentClick();
        // The loyalty center id is turned into a string by concatenating it with "".
        mDataManager.customerSignUpStep1ResendCode(new UserRegistrationStep1ResendCode(email, "" + ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId()))
                            .subscribe(new Subscriber<OrchestratorResponse<Void>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgress();

                                    // The fragment may already be detached when the response
                                    // arrives, so the toast is only shown while a context exists.
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), getString("profile.password.change.error"), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onNext(OrchestratorResponse<Void> orchestratorResponse) {
                                    hideProgress();

                                    // Only status 204 counts as a successful resend and shows
                                    // nothing; for example, a 500 or 400 is logged with the email
                                    // and produces the error toast.
                                    if (orchestratorResponse.getStatus() != 204) {
                                        mServiceProxy.sendOrchestratorLogs(orchestratorResponse, getArguments() != null ? getArguments().getString("user_email") : null, null, false);

                                        if (getContext() != null) {
                                            Toast.makeText(getContext(), getString("profile.password.change.error"), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            });
    }

    /**
     * Passe à l'étape 2 de l'inscription par email
     */
    @OnClick(R.id.email_validation_continue)
    public void goToStep2() {

        Bundle b = new Bundle();
        // Passes the EMAIL origin label and, when available, the user's email to the confirmation
        // screen.
        b.putString("ORIGIN", OriginEnum.EMAIL.getLabel());
        if (getArguments() != null) {
            b.putString("user_email", getArguments().getString("user_email"));
        }

        // Relies on contentView having been set in afterSetContentView; the NavController is
        // looked up from that view.
        NavController navController = Navigation.findNavController(contentView);
        navController.navigate(R.id.action_SignUpInterstitialValidationEmailFragment_to_SignUpEmailConfirmationFragment, b);
    }


    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_sign_up_interstitial_email_validation_form;
    }

    @Override
    public boolean overrideBackPressed() {
        return true;
    }
}
