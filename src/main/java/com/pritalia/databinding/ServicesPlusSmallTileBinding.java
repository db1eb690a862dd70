package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class ServicesPlusSmallTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final LinearLayout servicesPlusModule123Small1;

  @NonNull
  public final TextView servicesPlusModule123Small1Title;

  protected ServicesPlusSmallTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuImage,
      LinearLayout servicesPlusModule123Small1,
      TextView servicesPlusModule123Small1Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuImage = menuImage;
    this.servicesPlusModule123Small1 = servicesPlusModule123Small1;
    this.servicesPlusModule123Small1Title = servicesPlusModule123Small1Title;
  }

  @NonNull
  public static ServicesPlusSmallTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesPlusSmallTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServicesPlusSmallTileBinding>inflateInternal(inflater, R.layout.services_plus_small_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesPlusSmallTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesPlusSmallTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ServicesPlusSmallTileBinding>inflateInternal(inflater, R.layout.services_plus_small_tile, null, false, component);
  }

  public static ServicesPlusSmallTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesPlusSmallTileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServicesPlusSmallTileBinding)bind(component, view, R.layout.services_plus_small_tile);
  }
}
