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

public abstract class SmartparkTutorialOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView spTutoBody;

  @NonNull
  public final Button spTutoButton;

  @NonNull
  public final ImageView spTutoPinCar;

  @NonNull
  public final TextView spTutoTitle;

  protected SmartparkTutorialOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView spTutoBody,
      Button spTutoButton,
      ImageView spTutoPinCar,
      TextView spTutoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spTutoBody = spTutoBody;
    this.spTutoButton = spTutoButton;
    this.spTutoPinCar = spTutoPinCar;
    this.spTutoTitle = spTutoTitle;
  }

  @NonNull
  public static SmartparkTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartparkTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartparkTutorialOverlayBinding>inflateInternal(inflater, R.layout.smartpark_tutorial_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static SmartparkTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartparkTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmartparkTutorialOverlayBinding>inflateInternal(inflater, R.layout.smartpark_tutorial_overlay, null, false, component);
  }

  public static SmartparkTutorialOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartparkTutorialOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartparkTutorialOverlayBinding)bind(component, view, R.layout.smartpark_tutorial_overlay);
  }
}
