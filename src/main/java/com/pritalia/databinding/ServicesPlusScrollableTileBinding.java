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

public abstract class ServicesPlusScrollableTileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout servicesPlusScrollableTile;

  @NonNull
  public final ImageView servicesPlusScrollableTileImage;

  @NonNull
  public final TextView servicesPlusScrollableTileSubtitle;

  @NonNull
  public final TextView servicesPlusScrollableTileTitle;

  protected ServicesPlusScrollableTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout servicesPlusScrollableTile,
      ImageView servicesPlusScrollableTileImage,
      TextView servicesPlusScrollableTileSubtitle,
      TextView servicesPlusScrollableTileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesPlusScrollableTile = servicesPlusScrollableTile;
    this.servicesPlusScrollableTileImage = servicesPlusScrollableTileImage;
    this.servicesPlusScrollableTileSubtitle = servicesPlusScrollableTileSubtitle;
    this.servicesPlusScrollableTileTitle = servicesPlusScrollableTileTitle;
  }

  @NonNull
  public static ServicesPlusScrollableTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesPlusScrollableTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServicesPlusScrollableTileBinding>inflateInternal(inflater, R.layout.services_plus_scrollable_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesPlusScrollableTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesPlusScrollableTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ServicesPlusScrollableTileBinding>inflateInternal(inflater, R.layout.services_plus_scrollable_tile, null, false, component);
  }

  public static ServicesPlusScrollableTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesPlusScrollableTileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServicesPlusScrollableTileBinding)bind(component, view, R.layout.services_plus_scrollable_tile);
  }
}
