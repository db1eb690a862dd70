/*
 * Drives the email sign-up screen of the loyalty flow. It binds the form, enables the continue
 * button only for a well-formed email, and asks the data manager whether that email is already
 * known, both when the email field loses focus and when the button is pressed. The response's
 * status, current step, customer status and origins decide what happens next: the password field
 * appears, an email error is shown, the user goes to a redirect flow, or the user moves to the
 * email confirmation or sign-up screen. A button press with a password already typed goes further:
 * it logs in, runs server registration step 1, or checks the password locally. Every request shows
 * progress before subscribing and hides it in both onNext and onError.
 */
package com.pritalia.ui.fragment.loyalty;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.StatusEnum;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.datas.bean.UserRegistrationStep1;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.utils.LoyaltyUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;
import java.util.Objects;

import rx.Subscriber;

/**
 * Acts as the focus listener of the email field only; it is registered on that field in
 * afterSetContentView.
 */
public class RegisterFragment extends ConnectionFragment implements View.OnFocusChangeListener {
    private static final Logger LOGGER = Logger.getLogger(RegisterFragment.class);
    @BindView(R.id.form_login_section)
    LinearLayout mLoginSection;
    @BindView(R.id.form_register_section)
    LinearLayout mRegisterSection;
    @BindView(R.id.form_title)
    TextView mTitle;
    @BindView(R.id.form_subtitle)
    TextView mSubtitle;
    @BindView(R.id.already_subscribed_label)
    TextView alreadySubscribedLabel;
    @BindView(R.id.form_email_signup_input)
    EditText mEmail;
    @BindView(R.id.form_email_signup_text_input_layout)
    TextInputLayout mEmailTextInputLayout;
    @BindView(R.id.form_register_button)
    Button mRegisterButton;
    @BindView(R.id.form_password_register_input)
    EditText passwordRegisterInput;
    @BindView(R.id.form_signup_button)
    Button mSignUpButton;
    @BindView(R.id.form_go_login_button)
    Button goAlreadyConnectedButton;
    @BindView(R.id.register_navigation_container)
    LinearLayout registerNavigationContainer;
    @BindView(R.id.login_navigation_container)
    LinearLayout loginNavigationContainer;
    @BindView(R.id.form_password_register_text_input_layout)
    TextInputLayout passwordRegisterInputLayout;

    /**
     * Set to true only when the email check in emailClick lands in the default step, so that
     * displayPasswordFieldOrGoToSignup logs in instead of registering. It is reset at the start of
     * each click, and onFocusChange never changes it.
     */
    private boolean tryLogin = false;

    /**
     * Root view kept from afterSetContentView; every Navigation.findNavController call in this
     * class starts from it, so navigation only works after that method has run.
     */
    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views, sets texts and initial visibilities, wires the email listeners, configures
     * the custom action bar, logs an analytics screen by origin and prefills the email from
     * arguments.
     */
    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        View root = getMainLayout();
        // The assignment inside the call stores the root in contentView while the bind call uses
        // it as its source.
        ButterKnife.bind(this, contentView = root);

        // LABELS
        mSubtitle.setText(getString("prehome.form.register.subtitle"));
        mEmail.setHint(getString("prehome.form.account.email.placeholder"));
        mRegisterButton.setText(getString("label.continue"));
        goAlreadyConnectedButton.setText(getString("prehome.form.login.title"));
        // ORs in the underline flag so the button's existing paint flags are kept.
        goAlreadyConnectedButton.setPaintFlags(goAlreadyConnectedButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Initial state
        registerNavigationContainer.setVisibility(View.VISIBLE);
        loginNavigationContainer.setVisibility(View.GONE);
        mRegisterButton.setVisibility(View.VISIBLE);
        mLoginSection.setVisibility(View.GONE);
        mRegisterSection.setVisibility(View.VISIBLE);

        // The "or" separator is only shown when the inherited hasGoogleConnect flag allows the
        // alternative sign-in.
        if (hasGoogleConnect) {
            orContainer.setVisibility(View.VISIBLE);
        } else {
            orContainer.setVisibility(View.GONE);
        }

        mEmail.setOnFocusChangeListener(this);
        // Clearing focus on Done triggers onFocusChange, which runs the remote email check.
        // Returning false leaves the default IME handling in place.
        mEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mEmail.clearFocus();
            }
            return false;
        });

        // The custom centred toolbar and the title are only set up when hosted by LoyaltyActivity;
        // requireNonNull fails fast if that activity has no support action bar.
        if (getActivity() != null & getActivity() instanceof LoyaltyActivity) {
            ActionBar actionBar = ((LoyaltyActivity) getActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.loyalty_toolbar);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            actionBar.getCustomView().setLayoutParams(layoutParams);
            mTitle.setText(getString("prehome.form.register.title"));
        }

        // handle form & buttons behavior
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A result of 0 from isEmailValid means valid and enables the button; any other
                // value disables it, so the button follows every keystroke.
                if (LoyaltyUtils.isEmailValid(s.toString()) == 0) {
                    mRegisterButton.setEnabled(true);
                } else {
                    mRegisterButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Only the three listed origins log a screen view; any other non-empty origin logs
        // nothing.
        if (getActivity().getIntent() != null && StringUtils.isNotEmpty(getActivity().getIntent().getStringExtra("ORIGIN"))) {
            String origin = getActivity().getIntent().getStringExtra("ORIGIN");
            switch (origin) {
                case "fromDiscover":
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_HOME, "account");
                    break;
                case "fromNews":
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_NEWS, "account");
                    break;
                case "fromOffer":
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_OFFERS, "account");
                    break;
            }
        }

        // prefill the email passed in the arguments
        if(getArguments() != null) {
            // A missing "email" key falls back to "", which skips the prefill.
            String prefilledEmail = getArguments().getString("email", "");
            if(StringUtils.isNotEmpty(prefilledEmail)) {
                mEmail.setText(prefilledEmail);
                // setText already ran the watcher above. Forcing the button on afterwards means a
                // prefilled address enables it even if the watcher judged it invalid.
                mRegisterButton.setEnabled(true);
            }
        }

        passwordRegisterInput.setHint(getString("new.password"));
        alreadySubscribedLabel.setText(getString("already.account.label"));

        mServiceProxy.sendLogs("SUS0", "Begin signup by email");
    }

    @Override
    public void onResume() {
        // Each time the screen resumes, an already connected user is sent back to the container
        // activity.
        super.onResume();
        if (getActivity() != null) {
            if (getActivity() instanceof LoyaltyActivity) {
                ((LoyaltyActivity) getActivity()).showActionBar(false, true, false);
                if (ContainerActivity.isUserConnected()) {
                    ((LoyaltyActivity) getActivity()).backToContainerActivity();
                }

                // If the password field still holds text, for example when coming back to this
                // screen, the password layout is shown again and the password screen view is
                // logged.
                if (passwordRegisterInput.getText().length() > 0) {
                    passwordRegisterInputLayout.setVisibility(View.VISIBLE);
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_HOME_PASSWORD, "sign up");

                }
            }
            getActivity().setTitle(getString("prehome_form_register_title"));

        }
        // Clears the inherited isLogin flag so the shared connection logic treats this screen as
        // registration.
        isLogin = false;
    }

    /**
     * Reads both fields before the request, so a password typed before pressing is passed on to
     * displayPasswordFieldOrGoToSignup.
     */
    @OnClick(R.id.form_register_button)
    void emailClick() {
        String email = mEmail.getText().toString();
        String password = passwordRegisterInput.getText().toString();

        mEmailTextInputLayout.setError(null);
        tryLogin = false;

        Analytics.getInstance(getContext()).createAccountSubmit();

        showProgress();
        mDataManager.checkEmailNew(email).subscribe(new Subscriber<OrchestratorResponse<Void>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LOGGER.e("checkEmail error : " + e);
                hideProgress();
                mServiceProxy.sendTechnicalErrorLogs("checkEmail", email);
                showWebServiceError();
            }

            @Override
            public void onNext(OrchestratorResponse<Void> response) {
                hideProgress();
                // Any status but 204 means the email needs routing by step; the password field is
                // hidden and emptied first, so a stale password is never reused. A 204 goes
                // straight to the password step.
                if (response.getStatus() != 204) {
                    passwordRegisterInputLayout.setVisibility(View.INVISIBLE);
                    passwordRegisterInput.getText().clear();
                    mServiceProxy.sendOrchestratorLogs(response, email);
                    ArrayList<String> origins = response.getOrigins();
                    String statusCustomer = response.getStatusCustomer();
                    // Example: step 0 with a customer status containing the PARTIAL label
                    // continues to the password step. Step 0 with "email" among the origins shows
                    // "already exists". Step 0 with other origins opens the redirect flow. Step 1
                    // opens email confirmation. Any other step, such as 2, sets tryLogin and
                    // continues to the password step.
                    switch (response.getCurrentStep()) {
                        case 0:
                            // The null check comes first because contains on a null status would
                            // throw.
                            if (statusCustomer != null && (statusCustomer.contains(StatusEnum.PARTIAL.getLabel()))) {
                                displayPasswordFieldOrGoToSignup(email, password);
                            } else if (origins.contains(OriginEnum.EMAIL.getLabel())) {
                                displayEmailError(getString("signup.error.email.exists"));
                            } else {
                                // The email belongs to an account created through other origins,
                                // so the redirect flow gets that list along with the email origin
                                // label.
                                goToRedirectFlow(email, origins, OriginEnum.EMAIL.getLabel());
                            }
                            break;

                        case 1:
                            mServiceProxy.sendLogs("SUS1", "Begin signup by email", email);

                            Bundle bundleEmail = new Bundle();
                            bundleEmail.putString("ORIGIN", OriginEnum.EMAIL.getLabel());
                            bundleEmail.putString("user_email", email);
                            Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_SignUpInterstitialEmailConfirmationFragment, bundleEmail);
                            break;

                        default:
                            tryLogin = true;
                            displayPasswordFieldOrGoToSignup(email, password);
                            break;
                    }
                } else {
                    displayPasswordFieldOrGoToSignup(email, password);

                }
            }
        });
    }

    /**
     * Always shows the password field and logs the password screen. With an empty password it
     * stops there and waits for the user to type one and press again.
     */
    private void displayPasswordFieldOrGoToSignup(String email, String password) {
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_HOME_PASSWORD, "sign up");
        passwordRegisterInputLayout.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(password)) {
            passwordRegisterInput.setText(password);
            // tryLogin is true only when emailClick saw a step outside 0 and 1, so this branch
            // logs in with the typed credentials rather than creating an account.
            if (tryLogin) {
                UserAuthentication user = new UserAuthentication();
                user.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
                user.setOrigin("email");
                user.setEmail(email);
                user.setPassword(password);
                showProgress();
                mDataManager.customerLogin(user).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LOGGER.e("checkEmail error : " + e);
                        hideProgress();
                        mServiceProxy.sendTechnicalErrorLogs("customerLogin", email);
                        showWebServiceError();
                    }

                    @Override
                    public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                        hideProgress();
                        // Step 0 only hides progress and stays on this screen. Step 1 opens email
                        // confirmation without a password. Any other step opens sign-up as a
                        // "step_registration", passing the access token from the login response.
                        switch (response.getCurrentStep()) {
                            case 0:

                                break;
                            case 1:
                                mServiceProxy.sendLogs("SUS1", "Begin signup by email", email);

                                Bundle bundleEmail = new Bundle();
                                bundleEmail.putString("ORIGIN", OriginEnum.EMAIL.getLabel());
                                bundleEmail.putString("user_email", email);
                                Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_SignUpInterstitialEmailConfirmationFragment, bundleEmail);
                                break;
                            default:
                                mServiceProxy.sendLogs("SUS1", "Begin signup by email", email);

                                Bundle bundle = new Bundle();
                                bundle.putString("ORIGIN", OriginEnum.EMAIL.getLabel());
                                bundle.putString("user_email", email);
                                bundle.putString("registration_type", "step_registration");
                                bundle.putString("registration_access_token", response.getResponse().getTokens().getAccessToken());
                                Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_SignUpFragment, bundle);
                                break;

                        }
                    }
                });
            } else {
                // Stays false when the configuration lookup throws, which sends the flow to the
                // local password check below.
                boolean hasEmailValidation = false;
                try {
                    hasEmailValidation = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasEmailValidation();
                } catch (Exception e) {
                }
                if (hasEmailValidation) {
                    // registration step 1, followed by the email confirmation
                    showProgress();
                    // The center id is turned into a String by concatenation because the
                    // constructor takes it as text.
                    mDataManager.customerSignUpStep1(new UserRegistrationStep1(email, password, "" + ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId())).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LOGGER.e("customerSignUpStep1 error : " + e);
                            hideProgress();
                            mServiceProxy.sendTechnicalErrorLogs("customerSignUpStep1", email);
                            showWebServiceError();
                        }

                        @Override
                        public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                            hideProgress();
                            // Only a 204 counts as success; the email and password are then handed
                            // to the confirmation screen. Any other status is logged and shown as
                            // a password-limit error.
                            if (response.getStatus() == 204) {
                                mServiceProxy.sendLogs("SUS1", "Begin signup by email", email);

                                Bundle bundleEmail = new Bundle();
                                bundleEmail.putString("ORIGIN", OriginEnum.EMAIL.getLabel());
                                bundleEmail.putString("user_email", email);
                                bundleEmail.putString("user_password", password);
                                Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_SignUpInterstitialEmailConfirmationFragment, bundleEmail);
                            } else {
                                mServiceProxy.sendOrchestratorLogs(response, email, null, false);
                                displayPasswordError(getString("prehome.form.account.password.limit"));
                            }
                        }
                    });
                } else {
                    // no email validation step: check the password locally
                    if (LoyaltyUtils.isPasswordValid(password) == 0) {
                        mServiceProxy.sendLogs("SUS1", "Begin signup by email", email);

                        Bundle bundleEmail = new Bundle();
                        bundleEmail.putString("ORIGIN", OriginEnum.EMAIL.getLabel());
                        bundleEmail.putString("user_email", email);
                        bundleEmail.putString("user_password", password);
                        bundleEmail.putString("registration_type", "classic_registration");

                        Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_SignUpFragment, bundleEmail);
                    } else {
                        displayPasswordError(getString("prehome.form.account.password.limit"));
                    }
                }
            }
        }
    }

    /**
     * A null message removes the error and its reserved space; any other message is shown under
     * the password field. displayEmailError below does the same for the email field.
     */
    private void displayPasswordError(String message) {
        if (message == null) {
            passwordRegisterInputLayout.setError(null);
            passwordRegisterInputLayout.setErrorEnabled(false);
        } else {
            passwordRegisterInputLayout.setError(message);
        }
    }

    private void displayEmailError(String message) {
        if (message == null) {
            mEmailTextInputLayout.setError(null);
            mEmailTextInputLayout.setErrorEnabled(false);
        } else {
            mEmailTextInputLayout.setError(message);
        }
    }

    @Override
    public int getMainLayoutId() {
        // The layout is shared with the other connection screens; the sections toggled in
        // afterSetContentView select the register form.
        return R.layout.connection_fragment;
    }

    @OnClick(R.id.form_go_login_button)
    void goFromRegisterToLogin() {
        Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_LoginFragment);
    }

    /**
     * Runs only when the email field loses focus. An invalid address gets a local error and no
     * request. A valid one is checked remotely, but unlike emailClick this path never logs in or
     * registers; at most it reveals the password field.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (StringUtils.isEmailInvalid(mEmail.getText().toString())) {
                displayEmailError(getString("prehome_form_account_email_error"));
            } else {
                String email = mEmail.getText().toString();
                mEmailTextInputLayout.setError(null);
                showProgress();
                mDataManager.checkEmailNew(email).subscribe(new Subscriber<OrchestratorResponse<Void>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LOGGER.e("checkEmail error : " + e);
                        hideProgress();
                        mServiceProxy.sendTechnicalErrorLogs("checkEmail", email);
                        showWebServiceError();
                    }

                    @Override
                    public void onNext(OrchestratorResponse<Void> response) {

                        hideProgress();
                        if (response.getStatus() != 204) {
                            passwordRegisterInputLayout.setVisibility(View.INVISIBLE);
                            passwordRegisterInput.getText().clear();
                            // Same routing as emailClick, except that the default step only
                            // reveals the password field, and orchestrator logs are sent only for
                            // step 0.
                            switch (response.getCurrentStep()) {
                                case 0:
                                    mServiceProxy.sendOrchestratorLogs(response, email);
                                    ArrayList<String> origins = response.getOrigins();
                                    String statusCustomer = response.getStatusCustomer();
                                    if (statusCustomer != null && (statusCustomer.contains(StatusEnum.PARTIAL.getLabel()))) {
                                        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_HOME_PASSWORD, "sign up");
                                        passwordRegisterInputLayout.setVisibility(View.VISIBLE);
                                    } else if (origins.contains(OriginEnum.EMAIL.getLabel())) {
                                        displayEmailError(getString("signup.error.email.exists"));
                                    } else {
                                        goToRedirectFlow(email, origins, OriginEnum.EMAIL.getLabel());
                                    }
                                    break;

                                case 1:
                                    mServiceProxy.sendLogs("SUS1", "Begin signup by email", email);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("ORIGIN", OriginEnum.EMAIL.getLabel());
                                    bundle.putString("user_email", email);
                                    Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_SignUpInterstitialEmailConfirmationFragment, bundle);
                                    break;
                                default:
                                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_HOME_PASSWORD, "sign up");
                                    passwordRegisterInputLayout.setVisibility(View.VISIBLE);
                                    break;
                            }
                        } else {
                            Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_HOME_PASSWORD, "sign up");
                            passwordRegisterInputLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }
}
