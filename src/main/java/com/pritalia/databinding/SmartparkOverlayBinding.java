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

public abstract class SmartparkOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView parkedTime;

  @NonNull
  public final ImageView pin;

  protected SmartparkOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView parkedTime,
      ImageView pin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkedTime = parkedTime;
    this.pin = pin;
  }

  @NonNull
  public static SmartparkOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartparkOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartparkOverlayBinding>inflateInternal(inflater, R.layout.smartpark_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static SmartparkOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartparkOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmartparkOverlayBinding>inflateInternal(inflater, R.layout.smartpark_overlay, null, false, component);
  }

  public static SmartparkOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartparkOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartparkOverlayBinding)bind(component, view, R.layout.smartpark_overlay);
  }
}
