/*
 * Declares the abstract binding for the connection_fragment layout. It exposes a final reference
 * to each view with an id that the screen code needs: the login and sign-up forms, the fingerprint
 * and Google options, and the navigation rows. A concrete subclass collects these views into an
 * array and passes them, in this constructor's parameter order, to the constructor. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal. The bind methods
 * attach a binding to a view that is already inflated. The two-argument forms use the default
 * component set in DataBindingUtil.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;

public abstract class ConnectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadySubscribedLabel;

  @NonNull
  public final TextView facebookRegistrationExplanation;

  @NonNull
  public final LinearLayout facebookRegistrationHelp;

  @NonNull
  public final Button facebookRegistrationMoreInformation;

  @NonNull
  public final LinearLayout floatLine;

  @NonNull
  public final EditText formEmailLoginInput;

  @NonNull
  public final TextInputLayout formEmailLoginTextInputLayout;

  @NonNull
  public final EditText formEmailSignupInput;

  @NonNull
  public final TextInputLayout formEmailSignupTextInputLayout;

  @NonNull
  public final TextView formFingerprintEmail;

  @NonNull
  public final TextView formFingerprintInstructions;

  @NonNull
  public final LinearLayout formFingerprintOption;

  @NonNull
  public final Button formGoLoginButton;

  /**
   * A Google Play services sign-in button rather than a plain Button, so callers can use its own
   * styling API.
   */
  @NonNull
  public final SignInButton formGoogleButton;

  @NonNull
  public final LinearLayout formHeader;

  @NonNull
  public final Button formLoginButton;

  @NonNull
  public final LinearLayout formLoginSection;

  @NonNull
  public final TextView formPasswordForgotten;

  @NonNull
  public final EditText formPasswordLoginInput;

  @NonNull
  public final TextInputLayout formPasswordLoginTextInputLayout;

  @NonNull
  public final EditText formPasswordRegisterInput;

  @NonNull
  public final TextInputLayout formPasswordRegisterTextInputLayout;

  @NonNull
  public final Button formRegisterButton;

  @NonNull
  public final LinearLayout formRegisterSection;

  @NonNull
  public final Button formSignupButton;

  @NonNull
  public final TextView formSubtitle;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final LinearLayout loginNavigationContainer;

  /**
   * The name is short because it is derived from the view id; the subclass sets its text style.
   */
  @NonNull
  public final TextView or;

  @NonNull
  public final LinearLayout orContainer;

  @NonNull
  public final LinearLayout registerNavigationContainer;

  /**
   * Parameters are in alphabetical order by field name, and the subclass casts its array entries
   * in the same order. If two views of the same type are swapped, nothing fails at run time; the
   * fields just point at the wrong views.
   */
  protected ConnectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alreadySubscribedLabel, TextView facebookRegistrationExplanation,
      LinearLayout facebookRegistrationHelp, Button facebookRegistrationMoreInformation,
      LinearLayout floatLine, EditText formEmailLoginInput,
      TextInputLayout formEmailLoginTextInputLayout, EditText formEmailSignupInput,
      TextInputLayout formEmailSignupTextInputLayout, TextView formFingerprintEmail,
      TextView formFingerprintInstructions, LinearLayout formFingerprintOption,
      Button formGoLoginButton, SignInButton formGoogleButton, LinearLayout formHeader,
      Button formLoginButton, LinearLayout formLoginSection, TextView formPasswordForgotten,
      EditText formPasswordLoginInput, TextInputLayout formPasswordLoginTextInputLayout,
      EditText formPasswordRegisterInput, TextInputLayout formPasswordRegisterTextInputLayout,
      Button formRegisterButton, LinearLayout formRegisterSection, Button formSignupButton,
      TextView formSubtitle, TextView formTitle, LinearLayout loginNavigationContainer, TextView or,
      LinearLayout orContainer, LinearLayout registerNavigationContainer) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    // ConnectionFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadySubscribedLabel = alreadySubscribedLabel;
    this.facebookRegistrationExplanation = facebookRegistrationExplanation;
    this.facebookRegistrationHelp = facebookRegistrationHelp;
    this.facebookRegistrationMoreInformation = facebookRegistrationMoreInformation;
    this.floatLine = floatLine;
    this.formEmailLoginInput = formEmailLoginInput;
    this.formEmailLoginTextInputLayout = formEmailLoginTextInputLayout;
    this.formEmailSignupInput = formEmailSignupInput;
    this.formEmailSignupTextInputLayout = formEmailSignupTextInputLayout;
    this.formFingerprintEmail = formFingerprintEmail;
    this.formFingerprintInstructions = formFingerprintInstructions;
    this.formFingerprintOption = formFingerprintOption;
    this.formGoLoginButton = formGoLoginButton;
    this.formGoogleButton = formGoogleButton;
    this.formHeader = formHeader;
    this.formLoginButton = formLoginButton;
    this.formLoginSection = formLoginSection;
    this.formPasswordForgotten = formPasswordForgotten;
    this.formPasswordLoginInput = formPasswordLoginInput;
    this.formPasswordLoginTextInputLayout = formPasswordLoginTextInputLayout;
    this.formPasswordRegisterInput = formPasswordRegisterInput;
    this.formPasswordRegisterTextInputLayout = formPasswordRegisterTextInputLayout;
    this.formRegisterButton = formRegisterButton;
    this.formRegisterSection = formRegisterSection;
    this.formSignupButton = formSignupButton;
    this.formSubtitle = formSubtitle;
    this.formTitle = formTitle;
    this.loginNavigationContainer = loginNavigationContainer;
    this.or = or;
    this.orContainer = orContainer;
    this.registerNavigationContainer = registerNavigationContainer;
  }

  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate
    // through the same call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.connection_fragment under root. It adds the layout to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ConnectionFragmentBinding>inflateInternal(inflater, R.layout.connection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached. The caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false gives a detached root, so layout params from a parent are
    // not applied.
    return ViewDataBinding.<ConnectionFragmentBinding>inflateInternal(inflater, R.layout.connection_fragment, null, false, component);
  }

  @NonNull
  public static ConnectionFragmentBinding bind(@NonNull View view) {
    // For a view whose layout was already inflated, for example one that a fragment or an adapter
    // created by some other route.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.connection_fragment so that the framework creates the binding class for this
    // layout. The cast relies on the view having come from that layout.
    return (ConnectionFragmentBinding)bind(component, view, R.layout.connection_fragment);
  }
}
