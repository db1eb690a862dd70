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

public abstract class MapLandingSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView landingSectionArrow;

  @NonNull
  public final TextView landingSectionText;

  protected MapLandingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView landingSectionArrow,
      TextView landingSectionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landingSectionArrow = landingSectionArrow;
    this.landingSectionText = landingSectionText;
  }

  @NonNull
  public static MapLandingSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapLandingSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapLandingSectionBinding>inflateInternal(inflater, R.layout.map_landing_section, root, attachToRoot, component);
  }

  @NonNull
  public static MapLandingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapLandingSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MapLandingSectionBinding>inflateInternal(inflater, R.layout.map_landing_section, null, false, component);
  }

  public static MapLandingSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapLandingSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapLandingSectionBinding)bind(component, view, R.layout.map_landing_section);
  }
}
