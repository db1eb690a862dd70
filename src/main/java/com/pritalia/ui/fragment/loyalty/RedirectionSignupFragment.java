package com.pritalia.ui.fragment.loyalty;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.pritalia.R;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.ErrorBankActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;

import rx.Subscriber;

public class RedirectionSignupFragment extends ConnectionFragment implements TextView.OnEditorActionListener, View.OnFocusChangeListener, TextWatcher {

    private static final Logger LOGGER = Logger.getLogger(RedirectionSignupFragment.class);

    @BindView(R.id.form_google_button_redirection)
    SignInButton googleButton;

    @BindView(R.id.form_password_login_text_input_layout)
    TextInputLayout mPasswordTextInputLayout;

    @BindView(R.id.form_email_login_text_input_layout)
    TextInputLayout mEmailTextInputLayout;

    @BindView(R.id.form_connection_button)
    Button mbutton;

    @BindView(R.id.form_email_login_input)
    EditText memail;

    @BindView(R.id.form_password_login_input)
    EditText mpassword;

    @BindView(R.id.redirection_title)
    TextView mTitle;

    @BindView(R.id.form_password_forgotten)
    TextView mforgotten;

    @BindView(R.id.form_login_section)
    RelativeLayout mloginSection;

    private ArrayList<String> origins = new ArrayList<>();

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        mforgotten.setText(Utils.fromHtml("<u>" + getString("prehome.form.login.password.forgotten") + "</u>"));

        mbutton.setText(getString("prehome.form.login.title"));

        mTitle.setText(getString("discover.redirection.title"));
        mforgotten.setText(getString("prehome.form.login.password.forgotten"));
        mbutton.setText(getString("prehome.form.login.title"));
        memail.setHint(getString("prehome.form.login.email"));
        mpassword.setHint(getString("prehome.form.login.password"));
        if (getArguments() != null) {
            origins = getArguments().getStringArrayList("ORIGIN");
        }

        callbackManager = CallbackManager.Factory.create();
        setupGoogleLogin(googleButton);

        googleButton.setVisibility(View.GONE);
        mloginSection.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);

        if (getArguments().getBoolean("fromScan", false)) {

            getActivity().setTitle(getString("prehome_form_login_title"));

            mTitle.setVisibility(View.VISIBLE);

            if (origins.contains(OriginEnum.GOOGLE.getLabel())) {
                googleButton.setVisibility(View.VISIBLE);
            }

            if (origins.contains(OriginEnum.EMAIL.getLabel()) || origins.contains(OriginEnum.UNDEFINED.getLabel())) {
                mloginSection.setVisibility(View.VISIBLE);
            }
        } else {
            getActivity().setTitle(getString("prehome_form_login_title"));
            mTitle.setText(getString("login_email_already_exists"));
            mTitle.setVisibility(View.VISIBLE);

            if (origins.contains(OriginEnum.GOOGLE.getLabel())) {
                googleButton.setVisibility(View.VISIBLE);
            }

            if (origins.contains(OriginEnum.EMAIL.getLabel()) || origins.contains(OriginEnum.UNDEFINED.getLabel())) {
                mloginSection.setVisibility(View.VISIBLE);
            }
        }

        memail.setText(getArguments().getString("email", ""));
        memail.setOnFocusChangeListener(this);
        memail.addTextChangedListener(this);

        mpassword.setOnEditorActionListener(this);
        mpassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mPasswordTextInputLayout.setPasswordVisibilityToggleEnabled(true);
                } else {
                    mPasswordTextInputLayout.setPasswordVisibilityToggleEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mpassword.addTextChangedListener(this);
        mpassword.setOnFocusChangeListener(this);

        mforgotten.setOnClickListener(view -> Navigation.findNavController(view).navigate(R.id.action_redirectionFragment_to_ForgottenPassword));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.form_connection_button)
    void emailClick() {
        String email = memail.getText().toString();
        mServiceProxy.sendLogs("SIS1", "Begin signin by email", email);
        String password = mpassword.getText().toString();
        mEmailTextInputLayout.setError(null);
        mPasswordTextInputLayout.setError(null);
        if (StringUtils.isEmpty(email))
            displayEmailError(getString("prehome_form_account_email_empty"));
        else if (StringUtils.isEmailInvalid(email))
            displayEmailError(getString("prehome_form_account_email_error"));
        else if (StringUtils.isEmpty(password))
            displayPasswordError(getString("prehome_form_account_password_empty"));
        else {
            showProgress();
            UserAuthentication userAuthentication = new UserAuthentication();
            userAuthentication.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
            userAuthentication.setEmail(email);
            userAuthentication.setPassword(password);
            userAuthentication.setOrigin("email");

            mDataManager.customerLogin(userAuthentication).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                    hideProgress();
                    mServiceProxy.sendTechnicalErrorLogs("logUserByEmail", email);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getString("reconnection_problem"), Toast.LENGTH_SHORT).show();
                    }
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), ContainerActivity.class);
                        intent.putExtra("blockCounter", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }

                @Override
                public void onNext(OrchestratorResponse<CognitoAuthentication> customerOrchestatorResponse) {
                    hideProgress();

                    String message = "";
                    try {
                        message = (String) ((LinkedTreeMap) customerOrchestatorResponse.getErrorDetails()).get("message");
                    } catch (Exception e) {
                    }

                    if (customerOrchestatorResponse.getStatus() == 200 || customerOrchestatorResponse.getStatus() == 202) {
                        User user = customerOrchestatorResponse.getResponse().getCustomer();
                        ContainerActivity.setUser(user);
                        ContainerActivity.setToken(customerOrchestatorResponse.getResponse().getTokens().getAccessToken());
                        hideProgress();
                        mServiceProxy.sendLogs(220, "Successful login by email", user.getCustomerId(), user.getEmail());
                        ((LoyaltyActivity) getActivity()).backToContainerActivity();
                        Intent intent=new Intent(getActivity(), ErrorBankActivity.class);
                        startActivity(intent);
                    } else {
                        LOGGER.e("Requête échouée : email login" + customerOrchestatorResponse);
                        boolean log = true;
                        if (customerOrchestatorResponse.getStatus() == 409) {
                            mEmailTextInputLayout.setError(getString("prehome_form_login_error"));
                            displayEmailError(getString("prehome_form_login_error"));
                        } else if (customerOrchestatorResponse.getStatus() == 400 && "Incorrect username or password".equals(message)) {
                            LOGGER.e("ERROR");
                            mPasswordTextInputLayout.setError(getString("profile_password_incorrect"));
                        } else {
                            log = false;
                            showWebServiceError(customerOrchestatorResponse.getStatus(), null);
                        }
                        mServiceProxy.sendOrchestratorLogs(customerOrchestatorResponse, email, null, log);
                    }
                }
            });
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Net pour le bouton ok du clavier
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            LOGGER.d("Click sur ok");
            emailClick();
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && v == memail) {
            String email = memail.getText().toString();
            if (StringUtils.isEmpty(email))
                displayEmailError(getString("prehome_form_account_email_empty"));
            else if (StringUtils.isEmailInvalid(email))
                displayEmailError(getString("prehome_form_account_email_error"));
            else
                displayEmailError(null);
        } else if (!hasFocus && v == mpassword) {
            String s = mpassword.getText().toString();
            if (StringUtils.isEmpty(s))
                displayPasswordError(getString("prehome_form_account_password_empty"));
            else
                displayPasswordError(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String email = memail.getText().toString();
        String password = mpassword.getText().toString();

        if (StringUtils.isEmailValid(email) && StringUtils.isNotEmpty(password) && mpassword.getText().toString().length() >= 6 && mpassword.getText().toString().length() <= 20) {
            mbutton.setEnabled(true);
        } else {
            mbutton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void displayEmailError(String error) {
        if (error == null) {
            mEmailTextInputLayout.setError(null);
            mEmailTextInputLayout.setErrorEnabled(false);
        } else {
            mEmailTextInputLayout.setError(null);
            mEmailTextInputLayout.setError(error);
        }
    }

    private void displayPasswordError(String error) {
        if (error == null) {
            mPasswordTextInputLayout.setError(null);
            mPasswordTextInputLayout.setErrorEnabled(false);
        } else {
            mPasswordTextInputLayout.setError(null);
            mPasswordTextInputLayout.setError(error);
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_redirection_signup;
    }
}
