package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class FragmentOptionFooterBinding extends ViewDataBinding {
  @NonNull
  public final View footerMapButton;

  @NonNull
  public final View footerPhoneButton;

  protected FragmentOptionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View footerMapButton,
      View footerPhoneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerMapButton = footerMapButton;
    this.footerPhoneButton = footerPhoneButton;
  }

  @NonNull
  public static FragmentOptionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptionFooterBinding>inflateInternal(inflater, R.layout.fragment_option_footer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptionFooterBinding>inflateInternal(inflater, R.layout.fragment_option_footer, null, false, component);
  }

  public static FragmentOptionFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptionFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOptionFooterBinding)bind(component, view, R.layout.fragment_option_footer);
  }
}
