package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;
import com.velsalin.fireworklibrary.views.VideoFeedView;

public abstract class CustomLlLiveShoppingPipBinding extends ViewDataBinding {
  @NonNull
  public final VideoFeedView carouselViewPIP;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSeeDetails;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNow;

  protected CustomLlLiveShoppingPipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoFeedView carouselViewPIP,
      ImageView ivClose,
      TextView tvSeeDetails,
      TextView tvTitle,
      TextView tvWatchNow) {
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
