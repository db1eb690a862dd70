package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class SliderLiveShoppingCellBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSeeDetailsLs;

  @NonNull
  public final Button buttonWatchNowLs;

  @NonNull
  public final ImageView imageBackgroundLs;

  @NonNull
  public final TextView tvDateLs;

  @NonNull
  public final TextView tvTitleLs;

  protected SliderLiveShoppingCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSeeDetailsLs,
      Button buttonWatchNowLs,
      ImageView imageBackgroundLs,
      TextView tvDateLs,
      TextView tvTitleLs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSeeDetailsLs = buttonSeeDetailsLs;
    this.buttonWatchNowLs = buttonWatchNowLs;
    this.imageBackgroundLs = imageBackgroundLs;
    this.tvDateLs = tvDateLs;
    this.tvTitleLs = tvTitleLs;
  }

  @NonNull
  public static SliderLiveShoppingCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderLiveShoppingCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SliderLiveShoppingCellBinding>inflateInternal(inflater, R.layout.slider_live_shopping_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SliderLiveShoppingCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderLiveShoppingCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SliderLiveShoppingCellBinding>inflateInternal(inflater, R.layout.slider_live_shopping_cell, null, false, component);
  }

  public static SliderLiveShoppingCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderLiveShoppingCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (SliderLiveShoppingCellBinding)bind(component, view, R.layout.slider_live_shopping_cell);
  }
}
