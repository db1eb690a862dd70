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

public abstract class ServicesPlusModuleFixedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final LinearLayout servicesPlusModuleFixedBigTile;

  @NonNull
  public final TextView servicesPlusModuleFixedBigTileSubtitle;

  @NonNull
  public final TextView servicesPlusModuleFixedBigTileTitle;

  @NonNull
  public final LinearLayout servicesPlusModuleFixedSmallTilesContainer;

  @NonNull
  public final TextView servicesPlusModuleFixedTitle;

  protected ServicesPlusModuleFixedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuImage,
      LinearLayout servicesPlusModuleFixedBigTile,
      TextView servicesPlusModuleFixedBigTileSubtitle,
      TextView servicesPlusModuleFixedBigTileTitle,
      LinearLayout servicesPlusModuleFixedSmallTilesContainer,
      TextView servicesPlusModuleFixedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuImage = menuImage;
    this.servicesPlusModuleFixedBigTile = servicesPlusModuleFixedBigTile;
    this.servicesPlusModuleFixedBigTileSubtitle = servicesPlusModuleFixedBigTileSubtitle;
    this.servicesPlusModuleFixedBigTileTitle = servicesPlusModuleFixedBigTileTitle;
    this.servicesPlusModuleFixedSmallTilesContainer = servicesPlusModuleFixedSmallTilesContainer;
    this.servicesPlusModuleFixedTitle = servicesPlusModuleFixedTitle;
  }

  @NonNull
  public static ServicesPlusModuleFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesPlusModuleFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServicesPlusModuleFixedBinding>inflateInternal(inflater, R.layout.services_plus_module_fixed, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesPlusModuleFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesPlusModuleFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ServicesPlusModuleFixedBinding>inflateInternal(inflater, R.layout.services_plus_module_fixed, null, false, component);
  }

  public static ServicesPlusModuleFixedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesPlusModuleFixedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServicesPlusModuleFixedBinding)bind(component, view, R.layout.services_plus_module_fixed);
  }
}
