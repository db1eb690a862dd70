package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class FragmentServicesPlusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout servicesPlusModuleContainer;

  @NonNull
  public final RelativeLayout servicesPlusRelativeLayout;

  @NonNull
  public final ScrollView servicesPlusScrollview;

  @NonNull
  public final ImageView servicesPlusTopImage;

  protected FragmentServicesPlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout servicesPlusModuleContainer,
      RelativeLayout servicesPlusRelativeLayout,
      ScrollView servicesPlusScrollview,
      ImageView servicesPlusTopImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesPlusModuleContainer = servicesPlusModuleContainer;
    this.servicesPlusRelativeLayout = servicesPlusRelativeLayout;
    this.servicesPlusScrollview = servicesPlusScrollview;
    this.servicesPlusTopImage = servicesPlusTopImage;
  }

  @NonNull
  public static FragmentServicesPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServicesPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServicesPlusBinding>inflateInternal(inflater, R.layout.fragment_services_plus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServicesPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServicesPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentServicesPlusBinding>inflateInternal(inflater, R.layout.fragment_services_plus, null, false, component);
  }

  public static FragmentServicesPlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServicesPlusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentServicesPlusBinding)bind(component, view, R.layout.fragment_services_plus);
  }
}
