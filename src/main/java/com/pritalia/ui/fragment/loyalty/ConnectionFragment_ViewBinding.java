package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;

public class ConnectionFragment_ViewBinding implements Unbinder {
  private ConnectionFragment target;

  public ConnectionFragment_ViewBinding(ConnectionFragment target, View source) {
    this.target = target;

    target.orContainer = Utils.findOptionalViewAsType(source, R.id.or_container, "field 'orContainer'", LinearLayout.class);
    target.mFormTitle = Utils.findOptionalViewAsType(source, R.id.form_title, "field 'mFormTitle'", TextView.class);
    target.mFormRegisterSection = Utils.findOptionalViewAsType(source, R.id.form_register_section, "field 'mFormRegisterSection'", LinearLayout.class);
    target.mRegisterNavigation = Utils.findOptionalViewAsType(source, R.id.register_navigation_container, "field 'mRegisterNavigation'", LinearLayout.class);
    target.mLoginNavigation = Utils.findOptionalViewAsType(source, R.id.login_navigation_container, "field 'mLoginNavigation'", LinearLayout.class);
    target.mGoogleButton = Utils.findOptionalViewAsType(source, R.id.form_google_button, "field 'mGoogleButton'", SignInButton.class);
    target.mFingerprintOption = Utils.findOptionalViewAsType(source, R.id.form_fingerprint_option, "field 'mFingerprintOption'", LinearLayout.class);
    target.mFingerprintEmail = Utils.findOptionalViewAsType(source, R.id.form_fingerprint_email, "field 'mFingerprintEmail'", TextView.class);
    target.mFingerprintInstructions = Utils.findOptionalViewAsType(source, R.id.form_fingerprint_instructions, "field 'mFingerprintInstructions'", TextView.class);
    target.mLoginButton = Utils.findOptionalViewAsType(source, R.id.form_login_button, "field 'mLoginButton'", Button.class);
    target.mSignupButton = Utils.findOptionalViewAsType(source, R.id.form_signup_button, "field 'mSignupButton'", Button.class);
    target.mLoginEmail = Utils.findRequiredViewAsType(source, R.id.form_email_login_input, "field 'mLoginEmail'", EditText.class);
    target.mLoginEmailLayout = Utils.findRequiredViewAsType(source, R.id.form_email_login_text_input_layout, "field 'mLoginEmailLayout'", TextInputLayout.class);
    target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.form_password_login_input, "field 'mLoginPassword'", EditText.class);
    target.mLoginPasswordLayout = Utils.findRequiredViewAsType(source, R.id.form_password_login_text_input_layout, "field 'mLoginPasswordLayout'", TextInputLayout.class);
    target.mForgotten = Utils.findRequiredViewAsType(source, R.id.form_password_forgotten, "field 'mForgotten'", TextView.class);
  }

  @Override
  public void unbind() {
    ConnectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orContainer = null;
    target.mFormTitle = null;
    target.mFormRegisterSection = null;
    target.mRegisterNavigation = null;
    target.mLoginNavigation = null;
    target.mGoogleButton = null;
    target.mFingerprintOption = null;
    target.mFingerprintEmail = null;
    target.mFingerprintInstructions = null;
    target.mLoginButton = null;
    target.mSignupButton = null;
    target.mLoginEmail = null;
    target.mLoginEmailLayout = null;
    target.mLoginPassword = null;
    target.mLoginPasswordLayout = null;
    target.mForgotten = null;
  }
}
