package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class FragmentSignUpEmailValidationFormBinding extends ViewDataBinding {
  @NonNull
  public final View emailValidationSendNewCode;

  @NonNull
  public final TextView emailValidationSignup;

  @NonNull
  public final View emailValidationValidate;

  @NonNull
  public final View validationBoxClose;

  @NonNull
  public final LinearLayout validationBoxContainer;

  @NonNull
  public final EditText validationCodeInput;

  @Bindable
  protected Boolean mIsWestfield;

  protected FragmentSignUpEmailValidationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emailValidationSendNewCode,
      TextView emailValidationSignup,
      View emailValidationValidate,
      View validationBoxClose,
      LinearLayout validationBoxContainer,
      EditText validationCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailValidationSendNewCode = emailValidationSendNewCode;
    this.emailValidationSignup = emailValidationSignup;
    this.emailValidationValidate = emailValidationValidate;
    this.validationBoxClose = validationBoxClose;
    this.validationBoxContainer = validationBoxContainer;
    this.validationCodeInput = validationCodeInput;
  }

  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static FragmentSignUpEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpEmailValidationFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email_validation_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpEmailValidationFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email_validation_form, null, false, component);
  }

  public static FragmentSignUpEmailValidationFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpEmailValidationFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpEmailValidationFormBinding)bind(component, view, R.layout.fragment_sign_up_email_validation_form);
  }
}
