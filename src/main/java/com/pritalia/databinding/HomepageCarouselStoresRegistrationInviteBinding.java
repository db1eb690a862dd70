package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class HomepageCarouselStoresRegistrationInviteBinding extends ViewDataBinding {
  protected HomepageCarouselStoresRegistrationInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomepageCarouselStoresRegistrationInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageCarouselStoresRegistrationInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageCarouselStoresRegistrationInviteBinding>inflateInternal(inflater, R.layout.homepage_carousel_stores_registration_invite, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageCarouselStoresRegistrationInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageCarouselStoresRegistrationInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomepageCarouselStoresRegistrationInviteBinding>inflateInternal(inflater, R.layout.homepage_carousel_stores_registration_invite, null, false, component);
  }

  public static HomepageCarouselStoresRegistrationInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageCarouselStoresRegistrationInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomepageCarouselStoresRegistrationInviteBinding)bind(component, view, R.layout.homepage_carousel_stores_registration_invite);
  }
}
