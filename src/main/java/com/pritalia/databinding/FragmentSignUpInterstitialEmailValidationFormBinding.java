package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class FragmentSignUpInterstitialEmailValidationFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailConfirmationBody;

  @NonNull
  public final Button emailValidationContinue;

  @NonNull
  public final Button emailValidationCta;

  @NonNull
  public final ImageView emailValidationImage;

  @NonNull
  public final Button emailValidationSendCode;

  @NonNull
  public final TextView emailValidationTitle;

  @Bindable
  protected Boolean mIsWestfield;

  protected FragmentSignUpInterstitialEmailValidationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailConfirmationBody,
      Button emailValidationContinue,
      Button emailValidationCta,
      ImageView emailValidationImage,
      Button emailValidationSendCode,
      TextView emailValidationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailConfirmationBody = emailConfirmationBody;
    this.emailValidationContinue = emailValidationContinue;
    this.emailValidationCta = emailValidationCta;
    this.emailValidationImage = emailValidationImage;
    this.emailValidationSendCode = emailValidationSendCode;
    this.emailValidationTitle = emailValidationTitle;
  }

  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static FragmentSignUpInterstitialEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpInterstitialEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpInterstitialEmailValidationFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_interstitial_email_validation_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpInterstitialEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpInterstitialEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpInterstitialEmailValidationFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_interstitial_email_validation_form, null, false, component);
  }

  public static FragmentSignUpInterstitialEmailValidationFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpInterstitialEmailValidationFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpInterstitialEmailValidationFormBinding)bind(component, view, R.layout.fragment_sign_up_interstitial_email_validation_form);
  }
}
