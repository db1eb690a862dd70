/*
 * Connects RegisterFragment to its layout. For each annotated field it looks up the view by id in
 * the source view and casts it, and it wires the register and go-to-login buttons to emailClick
 * and goFromRegisterToLogin through debouncing click listeners. unbind reverses this: it clears
 * the fragment's fields and the two listeners, then lets the parent binding clear its own.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;

/**
 * Extends the ConnectionFragment binding so the inherited views are bound by the parent
 * constructor before this class binds its own.
 */
public class RegisterFragment_ViewBinding extends ConnectionFragment_ViewBinding {
  private RegisterFragment target;

  /**
   * Kept so unbind can detach the click listeners from the two buttons; formGoLoginButtonView
   * below serves the same purpose.
   */
  private View formRegisterButtonView;

  private View formGoLoginButtonView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    // The parent binds the inherited fields first, so they are set before any of this class's
    // views.
    super(target, source);

    this.target = target;

    target.mLoginSection = Utils.findRequiredViewAsType(source, R.id.form_login_section, "field 'mLoginSection'", LinearLayout.class);
    target.mRegisterSection = Utils.findRequiredViewAsType(source, R.id.form_register_section, "field 'mRegisterSection'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.form_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.form_subtitle, "field 'mSubtitle'", TextView.class);
    target.alreadySubscribedLabel = Utils.findRequiredViewAsType(source, R.id.already_subscribed_label, "field 'alreadySubscribedLabel'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.form_email_signup_input, "field 'mEmail'", EditText.class);
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.form_email_signup_text_input_layout, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    View view;
    // The error description names both the field and the click method, because one view serves
    // both purposes.
    view = Utils.findRequiredView(source, R.id.form_register_button, "field 'mRegisterButton' and method 'emailClick'");
    target.mRegisterButton = Utils.castView(view, R.id.form_register_button, "field 'mRegisterButton'", Button.class);
    formRegisterButtonView = view;
    // DebouncingOnClickListener drops taps that arrive while a previous click is still being
    // handled, so a quick double tap starts only one email check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailClick();
      }
    });
    target.passwordRegisterInput = Utils.findRequiredViewAsType(source, R.id.form_password_register_input, "field 'passwordRegisterInput'", EditText.class);
    target.mSignUpButton = Utils.findRequiredViewAsType(source, R.id.form_signup_button, "field 'mSignUpButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.form_go_login_button, "field 'goAlreadyConnectedButton' and method 'goFromRegisterToLogin'");
    target.goAlreadyConnectedButton = Utils.castView(view, R.id.form_go_login_button, "field 'goAlreadyConnectedButton'", Button.class);
    formGoLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFromRegisterToLogin();
      }
    });
    target.registerNavigationContainer = Utils.findRequiredViewAsType(source, R.id.register_navigation_container, "field 'registerNavigationContainer'", LinearLayout.class);
    target.loginNavigationContainer = Utils.findRequiredViewAsType(source, R.id.login_navigation_container, "field 'loginNavigationContainer'", LinearLayout.class);
    target.passwordRegisterInputLayout = Utils.findRequiredViewAsType(source, R.id.form_password_register_text_input_layout, "field 'passwordRegisterInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginSection = null;
    target.mRegisterSection = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.alreadySubscribedLabel = null;
    target.mEmail = null;
    target.mEmailTextInputLayout = null;
    target.mRegisterButton = null;
    target.passwordRegisterInput = null;
    target.mSignUpButton = null;
    target.goAlreadyConnectedButton = null;
    target.registerNavigationContainer = null;
    target.loginNavigationContainer = null;
    target.passwordRegisterInputLayout = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // callbacks into the fragment.
    formRegisterButtonView.setOnClickListener(null);
    formRegisterButtonView = null;
    formGoLoginButtonView.setOnClickListener(null);
    formGoLoginButtonView = null;

    // The parent runs last and clears the inherited bindings.
    super.unbind();
  }
}
