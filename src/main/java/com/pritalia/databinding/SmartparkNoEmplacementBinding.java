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

public abstract class SmartparkNoEmplacementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView enterParkingIcon;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final ImageView parkingSpotIcon;

  @NonNull
  public final TextView smartparkEntranceDetected;

  @NonNull
  public final TextView smartparkGuidedBackToCar;

  @NonNull
  public final TextView smartparkGuidedTitle;

  @NonNull
  public final TextView smartparkNoEmplacementActivate;

  @NonNull
  public final TextView smartparkSpotSaved;

  protected SmartparkNoEmplacementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView enterParkingIcon,
      ImageView mapIcon,
      ImageView parkingSpotIcon,
      TextView smartparkEntranceDetected,
      TextView smartparkGuidedBackToCar,
      TextView smartparkGuidedTitle,
      TextView smartparkNoEmplacementActivate,
      TextView smartparkSpotSaved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterParkingIcon = enterParkingIcon;
    this.mapIcon = mapIcon;
    this.parkingSpotIcon = parkingSpotIcon;
    this.smartparkEntranceDetected = smartparkEntranceDetected;
    this.smartparkGuidedBackToCar = smartparkGuidedBackToCar;
    this.smartparkGuidedTitle = smartparkGuidedTitle;
    this.smartparkNoEmplacementActivate = smartparkNoEmplacementActivate;
    this.smartparkSpotSaved = smartparkSpotSaved;
  }

  @NonNull
  public static SmartparkNoEmplacementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartparkNoEmplacementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartparkNoEmplacementBinding>inflateInternal(inflater, R.layout.smartpark_no_emplacement, root, attachToRoot, component);
  }

  @NonNull
  public static SmartparkNoEmplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartparkNoEmplacementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmartparkNoEmplacementBinding>inflateInternal(inflater, R.layout.smartpark_no_emplacement, null, false, component);
  }

  public static SmartparkNoEmplacementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartparkNoEmplacementBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartparkNoEmplacementBinding)bind(component, view, R.layout.smartpark_no_emplacement);
  }
}
