/*
 * Declares the view fields of the sign-up form layout R.layout.view_signup_step1 and the static
 * inflate and bind entry points for it. The views include name, birthday and phone inputs, a
 * gender radio group, two consent switches with their rows, and legal and error texts.
 * Component-free overloads fill in DataBindingUtil's default component and forward to the
 * deprecated versions that take it as an Object, which call ViewDataBinding. The constructor
 * copies each view into a final field, leaving the view-to-field choice to the concrete subclass.
 * No bindable variable is declared.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.ui.widget.NoScrollTextView;

/**
 * Every field is final and set once by the constructor, so the views of one binding never change
 * after creation.
 */
public abstract class ViewSignupStep1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editAcceptAds;

  @NonNull
  public final LinearLayout editAcceptTermsofuse;

  @NonNull
  public final TextView errorFieldPhone;

  @NonNull
  public final TextView errorLegalConsentIntroTermOfUse;

  /**
   * Typed as the custom NoScrollTextView, so the subclass must supply that class and not a plain
   * TextView.
   */
  @NonNull
  public final NoScrollTextView legalConsentFullTermOfUse;

  @NonNull
  public final TextView legalConsentIntroTermOfUse;

  @NonNull
  public final SwitchCompat signupFormAcceptAds;

  @NonNull
  public final SwitchCompat signupFormAcceptTermsofuse;

  @NonNull
  public final TextView signupFormAgeLimit;

  @NonNull
  public final EditText signupFormBirthday;

  /**
   * signupFormBirthday, signupFormFirstname and signupFormLastname each come with a
   * TextInputLayout field, while signupFormPhone has no such partner.
   */
  @NonNull
  public final TextInputLayout signupFormBirthdayLayout;

  @NonNull
  public final EditText signupFormFirstname;

  @NonNull
  public final TextInputLayout signupFormFirstnameLayout;

  @NonNull
  public final EditText signupFormLastname;

  @NonNull
  public final TextInputLayout signupFormLastnameLayout;

  @NonNull
  public final TextView signupFormMandatoryFields;

  @NonNull
  public final EditText signupFormPhone;

  @NonNull
  public final TextView signupFormPhoneUsage;

  /**
   * The RadioGroup and its two RadioButtons are separate fields, so callers can read the group's
   * checked state or address either button directly.
   */
  @NonNull
  public final RadioGroup signupFormSexe;

  @NonNull
  public final RadioButton signupFormSexeFemale;

  @NonNull
  public final RadioButton signupFormSexeMale;

  @NonNull
  public final TextView signupFormTextAds;

  /**
   * Twenty-two views arrive by position and are stored in the same order. A subclass that swaps
   * two views of the same type still compiles but fills the wrong fields.
   */
  protected ViewSignupStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editAcceptAds, LinearLayout editAcceptTermsofuse, TextView errorFieldPhone,
      TextView errorLegalConsentIntroTermOfUse, NoScrollTextView legalConsentFullTermOfUse,
      TextView legalConsentIntroTermOfUse, SwitchCompat signupFormAcceptAds,
      SwitchCompat signupFormAcceptTermsofuse, TextView signupFormAgeLimit,
      EditText signupFormBirthday, TextInputLayout signupFormBirthdayLayout,
      EditText signupFormFirstname, TextInputLayout signupFormFirstnameLayout,
      EditText signupFormLastname, TextInputLayout signupFormLastnameLayout,
      TextView signupFormMandatoryFields, EditText signupFormPhone,
      TextView signupFormPhoneUsage, RadioGroup signupFormSexe,
      RadioButton signupFormSexeFemale, RadioButton signupFormSexeMale,
      TextView signupFormTextAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAcceptAds = editAcceptAds;
    this.editAcceptTermsofuse = editAcceptTermsofuse;
    this.errorFieldPhone = errorFieldPhone;
    this.errorLegalConsentIntroTermOfUse = errorLegalConsentIntroTermOfUse;
    this.legalConsentFullTermOfUse = legalConsentFullTermOfUse;
    this.legalConsentIntroTermOfUse = legalConsentIntroTermOfUse;
    this.signupFormAcceptAds = signupFormAcceptAds;
    this.signupFormAcceptTermsofuse = signupFormAcceptTermsofuse;
    this.signupFormAgeLimit = signupFormAgeLimit;
    this.signupFormBirthday = signupFormBirthday;
    this.signupFormBirthdayLayout = signupFormBirthdayLayout;
    this.signupFormFirstname = signupFormFirstname;
    this.signupFormFirstnameLayout = signupFormFirstnameLayout;
    this.signupFormLastname = signupFormLastname;
    this.signupFormLastnameLayout = signupFormLastnameLayout;
    this.signupFormMandatoryFields = signupFormMandatoryFields;
    this.signupFormPhone = signupFormPhone;
    this.signupFormPhoneUsage = signupFormPhoneUsage;
    this.signupFormSexe = signupFormSexe;
    this.signupFormSexeFemale = signupFormSexeFemale;
    this.signupFormSexeMale = signupFormSexeMale;
    this.signupFormTextAds = signupFormTextAds;
  }

  @NonNull
  public static ViewSignupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSignupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its id.
    return ViewDataBinding.<ViewSignupStep1Binding>inflateInternal(inflater, R.layout.view_signup_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSignupStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSignupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the view is inflated detached and without a parent's
    // layout parameters.
    return ViewDataBinding.<ViewSignupStep1Binding>inflateInternal(inflater, R.layout.view_signup_step1, null, false, component);
  }

  public static ViewSignupStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSignupStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for this layout id is of this class.
    return (ViewSignupStep1Binding)bind(component, view, R.layout.view_signup_step1);
  }
}
