package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class CustomLlLiveShoppingPipBinding extends ViewDataBinding {
  @NonNull
  public final View carouselViewPIP;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View tvSeeDetails;

  @NonNull
  public final View tvTitle;

  @NonNull
  public final View tvWatchNow;

  protected CustomLlLiveShoppingPipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View carouselViewPIP,
      View ivClose,
      View tvSeeDetails,
      View tvTitle,
      View tvWatchNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselViewPIP = carouselViewPIP;
    this.ivClose = ivClose;
    this.tvSeeDetails = tvSeeDetails;
    this.tvTitle = tvTitle;
    this.tvWatchNow = tvWatchNow;
  }

  @NonNull
  public static CustomLlLiveShoppingPipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLlLiveShoppingPipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomLlLiveShoppingPipBinding>inflateInternal(inflater, R.layout.custom_ll_live_shopping_pip, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLlLiveShoppingPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLlLiveShoppingPipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomLlLiveShoppingPipBinding>inflateInternal(inflater, R.layout.custom_ll_live_shopping_pip, null, false, component);
  }

  public static CustomLlLiveShoppingPipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLlLiveShoppingPipBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomLlLiveShoppingPipBinding)bind(component, view, R.layout.custom_ll_live_shopping_pip);
  }
}
