package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class SmartparkConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView parkingPlace;

  protected SmartparkConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout,
      TextView confirm,
      LinearLayout confirmationLayout,
      TextView confirmationTitle,
      TextView edit,
      TextView parkingPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.confirm = confirm;
    this.confirmationLayout = confirmationLayout;
    this.confirmationTitle = confirmationTitle;
    this.edit = edit;
    this.parkingPlace = parkingPlace;
  }

  @NonNull
  public static SmartparkConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartparkConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartparkConfirmationBinding>inflateInternal(inflater, R.layout.smartpark_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static SmartparkConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartparkConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmartparkConfirmationBinding>inflateInternal(inflater, R.layout.smartpark_confirmation, null, false, component);
  }

  public static SmartparkConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartparkConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartparkConfirmationBinding)bind(component, view, R.layout.smartpark_confirmation);
  }
}
