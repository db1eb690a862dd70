/*
 * Handles the sign-up step where the user types the code received by email. goToStep3 sends the
 * code with the email and loyalty center id; a 201 reply navigates to the next sign-up screen with
 * the email, code and access token. sendNewCode requests a fresh code and, on a 204 reply, shows a
 * confirmation box that closeBox hides again. goToSignUp goes back toward the email entry screen.
 * Both network calls store their subscription in mSubscription, which onDestroyView cancels so
 * that no callback touches the binding after the view is gone.
 */
package com.pritalia.ui.fragment.loyalty;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentSignUpEmailValidationFormBinding;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.UserRegistrationStep1ResendCode;
import com.pritalia.datas.bean.UserRegistrationStep2;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import rx.Subscriber;
import rx.Subscription;

public class SignUpValidationEmailFragment extends URContainerFragment {
    private static final Logger LOGGER = Logger.getLogger(SignUpValidationEmailFragment.class);

    /**
     * Root of the inflated layout, set in afterSetContentView and used to find the NavController
     * after a successful validation.
     */
    private View contentView;

    /**
     * Data binding for the form; goToStep3, sendNewCode and closeBox all read views through it, so
     * they depend on afterSetContentView having run first.
     */
    private FragmentSignUpEmailValidationFormBinding binding;

    /**
     * Holds only the most recent request, from either goToStep3 or sendNewCode; starting one
     * replaces the reference to the previous request.
     */
    private Subscription mSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        ButterKnife.bind(this, contentView = getMainLayout());

        binding = FragmentSignUpEmailValidationFormBinding.bind(contentView);
        // Gives the layout its configuration flag as a binding variable.
        binding.setIsWestfield(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());

        String str = getString("confirmation.email.code.create.account");
        String urlStr = "<u>" + str + "</u>";
        String completeStr = getString("confirmation.email.code.invalid.email");
        // Builds one HTML string, the invalid-email message followed by the create-account text
        // wrapped in <u>, so the clickable signup text ends in an underlined part.
        binding.emailValidationSignup.setText(Html.fromHtml(completeStr + " " + urlStr));

        // Logs step "SU_STEP_2_2" with the email, or with an empty string when there are no
        // arguments.
        mServiceProxy.sendLogs("SU_STEP_2_2", "Validation code to enter", getArguments() != null ? getArguments().getString("user_email", "") : "");
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_EMAIL_CONFIRMATION_CODE_VALIDATION, "sign up");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Cancelling a pending request stops its callbacks from reaching the destroyed view, and
        // hideProgress is called here because those callbacks will no longer do it.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            hideProgress();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the fragment is destroyed, the host's sign_up_banner listener is triggered, as long
        // as that view exists.
        if (getActivity() != null && getActivity().findViewById(R.id.sign_up_banner) != null) {
            getActivity().findViewById(R.id.sign_up_banner).callOnClick();
        }
    }

    /**
     * L'utilisateur entre son code et passe à l'étape 3 de l'inscription
     */
    @OnClick(R.id.email_validation_validate)
    void goToStep3() {
        // The email defaults to an empty string when no argument is present; it is final because
        // the callbacks capture it.
        final String email = getArguments() != null && getArguments().getString("user_email") != null ? getArguments().getString("user_email") : "";

        // Progress is shown before validation, so the empty-code branch must hide it again before
        // returning.
        showProgress();

        final String code = binding.validationCodeInput.getText().toString();
        if (StringUtils.isEmpty(code)) {
            hideProgress();

            Analytics.getInstance(getContext()).emailValidationClickInformation("blank field OR invalid form");

            ((TextInputLayout)binding.validationCodeInput.getParent().getParent()).setError(getString("confirmation.email.code.error"));
            return;
        }

        // The loyalty center id is sent as a string; the code is final so the success branch can
        // pass it forward.
        mSubscription = mDataManager.customerSignUpStep2(new UserRegistrationStep2(email, "" + ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId(), code))
                            .subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgress();
                                    // A transport failure, as opposed to an error status, shows
                                    // the generic error view instead of a field error.
                                    showErrorView();
                                }

                                @Override
                                public void onNext(OrchestratorResponse<CognitoAuthentication> orchestratorResponse) {
                                    hideProgress();

                                    // Only 201 counts as a successful validation; the next screen
                                    // receives the email, the code, the fixed registration type
                                    // "step_registration" and the access token read from the
                                    // response tokens.
                                    if (orchestratorResponse.getStatus() == 201) {
                                        Bundle b = new Bundle();
                                        b.putString("ORIGIN", OriginEnum.EMAIL.getLabel());
                                        b.putString("user_email", email);
                                        b.putString("user_email_confirmation_code", code);
                                        b.putString("registration_type", "step_registration");
                                        b.putString("registration_access_token", orchestratorResponse.getResponse().getTokens().getAccessToken());

                                        NavController navController = Navigation.findNavController(contentView);
                                        navController.navigate(R.id.action_EmailValidationFragment_to_SignUpFragment, b);

                                        Analytics.getInstance(getContext()).emailValidationClickInformation(null);
                                    }
                                    else if (orchestratorResponse.getStatus() == 400 && "ExpiredCodeException".equals(orchestratorResponse.getErrorCode())) {
                                        mServiceProxy.sendOrchestratorLogs(orchestratorResponse, email, null, false);
                                        ((TextInputLayout)binding.validationCodeInput.getParent().getParent()).setError(getString("confirmation.email.code.expired.error"));

                                        Analytics.getInstance(getContext()).emailValidationClickInformation("expired code");
                                    }
                                    else {
                                        // The unmatched case logs the response and shows the
                                        // generic invalid-code message on the same field.
                                        TextInputLayout field = (TextInputLayout)binding.validationCodeInput.getParent().getParent();

                                        mServiceProxy.sendOrchestratorLogs(orchestratorResponse, email, null, false);
                                        field.setError(getString("confirmation.email.code.error"));

                                        Analytics.getInstance(getContext()).emailValidationClickInformation("unknown code");
                                    }
                                }
                            });
    }

    /**
     * Renvoie un nouveau code à l'adresse indiquée
     */
    @OnClick(R.id.email_validation_send_new_code)
    void sendNewCode() {
        // The email falls back to an empty string, the same way as in goToStep3.
        String email = getArguments() != null && getArguments().getString("user_email") != null ? getArguments().getString("user_email") : "";

        Analytics.getInstance(getContext()).emailResentClick();
        showProgress();

        // Assigning this request to mSubscription lets onDestroyView cancel it.
        mSubscription = mDataManager.customerSignUpStep1ResendCode(new UserRegistrationStep1ResendCode(email, "" + ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId()))
                    .subscribe(new Subscriber<OrchestratorResponse<Void>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();

                            if (getContext() != null) {
                                Toast.makeText(getContext(), getString("profile.password.change.error"), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(OrchestratorResponse<Void> orchestratorResponse) {
                            hideProgress();

                            // A 204 reply shows the confirmation box; any other status is logged
                            // and produces the error toast.
                            if (orchestratorResponse.getStatus() == 204) {
                                binding.validationBoxContainer.setVisibility(View.VISIBLE);
                            }
                            else {
                                mServiceProxy.sendOrchestratorLogs(orchestratorResponse, getArguments() != null ? getArguments().getString("user_email") : null, null, false);

                                // The toast is skipped when the fragment no longer has a context.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), getString("profile.password.change.error"), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
    }

    /**
     * Ferme la modale indiquant que le mail de validation a été renvoyé
     */
    @OnClick(R.id.validation_box_close)
    void closeBox() {
        // INVISIBLE hides the box but keeps its space in the layout, whereas GONE would release
        // it.
        binding.validationBoxContainer.setVisibility(View.INVISIBLE);
        overrideBackPressed();
    }

    /**
     * Repasse à l'écran d'inscription (étape 1)
     */
    @OnClick(R.id.email_validation_signup)
    void goToSignUp() {
        if (getActivity() != null) {
            // Back is pressed twice in a row: the first press leaves this screen, and the second
            // acts on whatever screen the host shows next.
            getActivity().onBackPressed();
            getActivity().onBackPressed();
        }
    }


    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_sign_up_email_validation_form;
    }

    @Override
    public boolean overrideBackPressed() {
        return true;
    }
}
