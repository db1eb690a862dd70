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

public abstract class ServicesPlusModuleScrollableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout servicesPlusModuleScrollableTilesContainer;

  @NonNull
  public final TextView servicesPlusModuleScrollableTitle;

  protected ServicesPlusModuleScrollableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout servicesPlusModuleScrollableTilesContainer,
      TextView servicesPlusModuleScrollableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesPlusModuleScrollableTilesContainer = servicesPlusModuleScrollableTilesContainer;
    this.servicesPlusModuleScrollableTitle = servicesPlusModuleScrollableTitle;
  }

  @NonNull
  public static ServicesPlusModuleScrollableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesPlusModuleScrollableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServicesPlusModuleScrollableBinding>inflateInternal(inflater, R.layout.services_plus_module_scrollable, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesPlusModuleScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesPlusModuleScrollableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ServicesPlusModuleScrollableBinding>inflateInternal(inflater, R.layout.services_plus_module_scrollable, null, false, component);
  }

  public static ServicesPlusModuleScrollableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesPlusModuleScrollableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServicesPlusModuleScrollableBinding)bind(component, view, R.layout.services_plus_module_scrollable);
  }
}
