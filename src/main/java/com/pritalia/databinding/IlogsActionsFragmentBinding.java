/*
 * Declares view handles and nine bindable variables for the ilogs actions layout. The variables
 * are a handler typed as IlogsActionsFragment, description and button texts for the book-place,
 * payment and account sections, and two background drawables. Three handles are
 * IlogsSectionBinding objects for included layouts, so their views are reached through those
 * bindings. Each variable has an abstract setter for a concrete subclass and a getter that returns
 * the stored field, which is null until set. The static inflate and bind overloads all use
 * R.layout.ilogs_actions_fragment, and those without a component use DataBindingUtil's default
 * component.
 */
package com.pritalia.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.fragment.ilogs.IlogsActionsFragment;

public abstract class IlogsActionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout iLogView;

  @NonNull
  public final TextView ilogsDetailEditAccountButton;

  @NonNull
  public final TextView ilogsDetailEditAccountPreButton;

  @NonNull
  public final Button ilogsDetailManageAccountButton;

  @NonNull
  public final TextView ilogsDetailsDescriptionAccountSection;

  /**
   * Binding of an included layout rather than a single view. Its views are reached as fields of
   * sectionIlogsAccount.
   */
  @NonNull
  public final IlogsSectionBinding sectionIlogsAccount;

  @NonNull
  public final LinearLayout sectionIlogsAccountDetails;

  /**
   * Another included section binding, with its views reached through its own fields.
   */
  @NonNull
  public final IlogsSectionBinding sectionIlogsBookPlace;

  /**
   * Included section binding, reached in the same way as the two above.
   */
  @NonNull
  public final IlogsSectionBinding sectionIlogsPayment;

  @NonNull
  public final TextView titleIlogs;

  /**
   * Stored for the layout's expressions. Its type ties this binding to IlogsActionsFragment.
   */
  @Bindable
  protected IlogsActionsFragment mHandler;

  /**
   * This field and the five String fields below hold a description and a button label for each of
   * book place, payment and account.
   */
  @Bindable
  protected String mTextDescriptionBookPlace;

  @Bindable
  protected String mTextDescriptionPayment;

  @Bindable
  protected String mTextDescriptionAccount;

  @Bindable
  protected String mTextButtonBookPlace;

  @Bindable
  protected String mTextButtonPayment;

  @Bindable
  protected String mTextButtonAccount;

  /**
   * Typed as Drawable, so a plain color has to be wrapped, for example in a ColorDrawable, before
   * it is set.
   */
  @Bindable
  protected Drawable mColorBackground;

  /**
   * Same rule as colorBackground: only a Drawable or null can be set.
   */
  @Bindable
  protected Drawable mColorBackgroundAccount;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found, and this constructor only stores them.
   */
  protected IlogsActionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout iLogView, TextView ilogsDetailEditAccountButton,
      TextView ilogsDetailEditAccountPreButton, Button ilogsDetailManageAccountButton,
      TextView ilogsDetailsDescriptionAccountSection, IlogsSectionBinding sectionIlogsAccount,
      LinearLayout sectionIlogsAccountDetails, IlogsSectionBinding sectionIlogsBookPlace,
      IlogsSectionBinding sectionIlogsPayment, TextView titleIlogs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iLogView = iLogView;
    this.ilogsDetailEditAccountButton = ilogsDetailEditAccountButton;
    this.ilogsDetailEditAccountPreButton = ilogsDetailEditAccountPreButton;
    this.ilogsDetailManageAccountButton = ilogsDetailManageAccountButton;
    this.ilogsDetailsDescriptionAccountSection = ilogsDetailsDescriptionAccountSection;
    this.sectionIlogsAccount = sectionIlogsAccount;
    this.sectionIlogsAccountDetails = sectionIlogsAccountDetails;
    this.sectionIlogsBookPlace = sectionIlogsBookPlace;
    this.sectionIlogsPayment = sectionIlogsPayment;
    this.titleIlogs = titleIlogs;
  }

  /**
   * Abstract, like every setter below. The concrete subclass decides how and when the stored value
   * reaches the views.
   */
  public abstract void setHandler(@Nullable IlogsActionsFragment handler);

  @Nullable
  public IlogsActionsFragment getHandler() {
    // Returns the last value set without triggering a rebind.
    return mHandler;
  }

  public abstract void setTextDescriptionBookPlace(@Nullable String textDescriptionBookPlace);

  @Nullable
  public String getTextDescriptionBookPlace() {
    return mTextDescriptionBookPlace;
  }

  public abstract void setTextDescriptionPayment(@Nullable String textDescriptionPayment);

  @Nullable
  public String getTextDescriptionPayment() {
    return mTextDescriptionPayment;
  }

  public abstract void setTextDescriptionAccount(@Nullable String textDescriptionAccount);

  @Nullable
  public String getTextDescriptionAccount() {
    return mTextDescriptionAccount;
  }

  public abstract void setTextButtonBookPlace(@Nullable String textButtonBookPlace);

  @Nullable
  public String getTextButtonBookPlace() {
    return mTextButtonBookPlace;
  }

  public abstract void setTextButtonPayment(@Nullable String textButtonPayment);

  @Nullable
  public String getTextButtonPayment() {
    return mTextButtonPayment;
  }

  public abstract void setTextButtonAccount(@Nullable String textButtonAccount);

  @Nullable
  public String getTextButtonAccount() {
    return mTextButtonAccount;
  }

  public abstract void setColorBackground(@Nullable Drawable colorBackground);

  @Nullable
  public Drawable getColorBackground() {
    return mColorBackground;
  }

  public abstract void setColorBackgroundAccount(@Nullable Drawable colorBackgroundAccount);

  @Nullable
  public Drawable getColorBackgroundAccount() {
    return mColorBackgroundAccount;
  }

  @NonNull
  public static IlogsActionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so a default set through
    // DataBindingUtil applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IlogsActionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params for the
    // inflated tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ilogs_actions_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static IlogsActionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IlogsActionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent without attaching, so the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ilogs_actions_fragment, null, false, component);
  }

  @NonNull
  public static IlogsActionsFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IlogsActionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an ilogs_actions_fragment layout. The library's result is cast to
    // this binding type.
    return (IlogsActionsFragmentBinding)bind(component, view, R.layout.ilogs_actions_fragment);
  }
}
