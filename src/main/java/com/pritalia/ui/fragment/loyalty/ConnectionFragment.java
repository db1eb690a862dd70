package com.pritalia.ui.fragment.loyalty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.pritalia.R;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.CipherUtils;
import com.pritalia.ui.utils.FingerprintCustomManager;
import com.pritalia.ui.utils.FingerprintHandler;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * The sign-in screen of the loyalty programme (start of the loyalty navigation graph): e-mail and password, the
 * fingerprint sign-in saved in the settings, the Google button; the base of the register and redirection screens.
 */
public class ConnectionFragment extends URFragment implements FingerprintHandler.FingerprintListener {
    private static final Logger LOGGER = Logger.getLogger(ConnectionFragment.class);

    @Nullable
    @BindView(R.id.or_container)
    LinearLayout orContainer;
    @Nullable
    @BindView(R.id.form_title)
    TextView mFormTitle;
    @Nullable
    @BindView(R.id.form_register_section)
    LinearLayout mFormRegisterSection;
    @Nullable
    @BindView(R.id.register_navigation_container)
    LinearLayout mRegisterNavigation;
    @Nullable
    @BindView(R.id.login_navigation_container)
    LinearLayout mLoginNavigation;
    @Nullable
    @BindView(R.id.form_google_button)
    SignInButton mGoogleButton;
    @Nullable
    @BindView(R.id.form_fingerprint_option)
    LinearLayout mFingerprintOption;
    @Nullable
    @BindView(R.id.form_fingerprint_email)
    TextView mFingerprintEmail;
    @Nullable
    @BindView(R.id.form_fingerprint_instructions)
    TextView mFingerprintInstructions;
    @Nullable
    @BindView(R.id.form_login_button)
    Button mLoginButton;
    @Nullable
    @BindView(R.id.form_signup_button)
    Button mSignupButton;
    @BindView(R.id.form_email_login_input)
    EditText mLoginEmail;
    @BindView(R.id.form_email_login_text_input_layout)
    TextInputLayout mLoginEmailLayout;
    @BindView(R.id.form_password_login_input)
    EditText mLoginPassword;
    @BindView(R.id.form_password_login_text_input_layout)
    TextInputLayout mLoginPasswordLayout;
    @BindView(R.id.form_password_forgotten)
    TextView mForgotten;

    protected boolean hasGoogleConnect = false;

    protected boolean isLogin = true;

    protected CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            hasGoogleConnect = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasGoogleConnect();
        } catch (Exception e) {
            hasGoogleConnect = false;
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.connection_fragment;
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());

        mFormTitle.setText(getString("prehome.form.login.title"));
        mLoginEmail.setHint(getString("prehome.form.login.email"));
        mLoginPassword.setHint(getString("prehome.form.login.password"));
        mForgotten.setText(getString("prehome.form.login.password.forgotten"));
        mLoginButton.setText(getString("prehome.form.login.title"));
        mSignupButton.setText(getString("prehome.form.register.title"));
        mFormRegisterSection.setVisibility(View.GONE);
        mRegisterNavigation.setVisibility(View.GONE);
        mLoginNavigation.setVisibility(View.VISIBLE);
        orContainer.setVisibility(hasGoogleConnect ? View.VISIBLE : View.GONE);
        setupGoogleLogin(mGoogleButton);

        mLoginButton.setOnClickListener(v -> loginClick());
        mSignupButton.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.registerFragment));
        mForgotten.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("email", mLoginEmail.getText().toString());
            Navigation.findNavController(v).navigate(R.id.forgottenPasswordFragment, bundle);
        });

        SharedPreferences fingerprintPreferences = getActivity().getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE);
        String fingerprintEmail = fingerprintPreferences.getString("fingerprintEmail", null);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && fingerprintPreferences.getBoolean("fingerprintEnabled", false)
                && StringUtils.isNotEmpty(fingerprintEmail) && FingerprintCustomManager.getInstance(getActivity()).isDeviceFingerprintReady()) {
            mFingerprintOption.setVisibility(View.VISIBLE);
            mFingerprintEmail.setText(fingerprintEmail);
            mFingerprintInstructions.setText(getString("fingerprint.switch.label"));
            mFingerprintOption.setOnClickListener(v -> FingerprintCustomManager.getInstance(getActivity())
                    .startAuth(new FingerprintHandler((URActivity) getActivity(), this)));
        } else {
            mFingerprintOption.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof LoyaltyActivity) {
            ((LoyaltyActivity) getActivity()).showActionBar(false, true, false);
            if (ContainerActivity.isUserConnected()) {
                ((LoyaltyActivity) getActivity()).backToContainerActivity();
            }
        }
        isLogin = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Google sign-in needs Google Play services' auth client, which this build has not: the button only shows. */
    protected void setupGoogleLogin(SignInButton googleButton) {
        if (googleButton != null) {
            googleButton.setSize(SignInButton.SIZE_WIDE);
            googleButton.setVisibility(hasGoogleConnect ? View.VISIBLE : View.GONE);
        }
    }

    void loginClick() {
        String email = mLoginEmail.getText().toString();
        String password = mLoginPassword.getText().toString();
        mLoginEmailLayout.setError(null);
        mLoginPasswordLayout.setError(null);
        if (StringUtils.isEmpty(email))
            mLoginEmailLayout.setError(getString("prehome_form_account_email_empty"));
        else if (StringUtils.isEmailInvalid(email))
            mLoginEmailLayout.setError(getString("prehome_form_account_email_error"));
        else if (StringUtils.isEmpty(password))
            mLoginPasswordLayout.setError(getString("prehome_form_account_password_empty"));
        else
            login(email, password);
    }

    protected void login(String email, String password) {
        mServiceProxy.sendLogs("SIS1", "Begin signin by email", email);
        UserAuthentication userAuthentication = new UserAuthentication();
        userAuthentication.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
        userAuthentication.setEmail(email);
        userAuthentication.setPassword(password);
        userAuthentication.setOrigin("email");
        showProgress();
        mDataManager.customerLogin(userAuthentication).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.e("customerLogin error : " + e);
                hideProgress();
                mServiceProxy.sendTechnicalErrorLogs("logUserByEmail", email);
                showWebServiceError();
            }

            @Override
            public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                hideProgress();
                String message = "";
                try {
                    message = (String) ((LinkedTreeMap) response.getErrorDetails()).get("message");
                } catch (Exception e) {
                }

                if (response.getStatus() == 200 || response.getStatus() == 202) {
                    User user = response.getResponse().getCustomer();
                    ContainerActivity.setUser(user);
                    ContainerActivity.setToken(response.getResponse().getTokens().getAccessToken());
                    mServiceProxy.sendLogs(220, "Successful login by email", user.getCustomerId(), user.getEmail());
                    if (getActivity() instanceof LoyaltyActivity) {
                        ((LoyaltyActivity) getActivity()).backToContainerActivity();
                    }
                } else {
                    boolean log = true;
                    if (response.getStatus() == 409) {
                        mLoginEmailLayout.setError(getString("prehome_form_login_error"));
                    } else if (response.getStatus() == 400 && "Incorrect username or password".equals(message)) {
                        mLoginPasswordLayout.setError(getString("profile_password_incorrect"));
                    } else {
                        log = false;
                        showWebServiceError(response.getStatus(), null);
                    }
                    mServiceProxy.sendOrchestratorLogs(response, email, null, log);
                }
            }
        });
    }

    protected void showWebServiceError(int status, String message) {
        if (StringUtils.isEmpty(message)) {
            showWebServiceError(status);
        } else {
            mLoginEmailLayout.setError(message);
        }
    }

    /** The e-mail belongs to an account made another way (Google, scan...): the redirection screen offers those. */
    protected void goToRedirectFlow(String email, ArrayList<String> origins, String origin) {
        mServiceProxy.sendLogs("SUR0", "Redirection from " + origin, email);
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putStringArrayList("ORIGIN", origins);
        Navigation.findNavController(getMainLayout()).navigate(R.id.redirectionFragment, bundle);
    }

    @Override
    public void onFingerprintSuccess() {
        SharedPreferences fingerprintPreferences = getActivity().getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE);
        login(fingerprintPreferences.getString("fingerprintEmail", ""),
                CipherUtils.decrypt(getActivity(), fingerprintPreferences.getString("fingerprintPassword", "")));
    }

    @Override
    public void onFingerprintError(String message) {
        mFingerprintInstructions.setText(message != null ? message : getString("fingerprint.password.confirmation.error"));
    }
}
