/*
 * Exposes the views of layout fragment_vme_plan as public final fields and holds one bindable
 * value, a nullable Boolean read through getIsWestfield. The static inflate and bind factories all
 * pass R.layout.fragment_vme_plan to ViewDataBinding. ViewDataBinding then builds a concrete
 * subclass, whose constructor hands every view to the constructor here; FragmentVmePlanBindingImpl
 * in this document is one such subclass. Callers first create the binding through a factory. They
 * then read the view fields and call setIsWestfield, whose subclass implementation stores the
 * value and schedules a rebind.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pritalia.R;
import com.renlevex.visiomoveessential.VMEMapView;

/**
 * Abstract because setIsWestfield and the rebinding work live in a subclass; every view field is
 * fixed once the constructor returns.
 */
public abstract class FragmentVmePlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final Button clearRouteButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ImageButton goButton;

  @NonNull
  public final ImageButton infoCloseButton;

  @NonNull
  public final LinearLayout longPlaceInfo;

  @NonNull
  public final LinearLayout mapFooter;

  @NonNull
  public final CoordinatorLayout mapLayout;

  /**
   * Map view of type VMEMapView; FragmentVmePlanBindingImpl takes it from binding slot 3, which
   * sViewsWithIds maps from R.id.mapView.
   */
  @NonNull
  public final VMEMapView mapView;

  @NonNull
  public final LinearLayout navigationBackground;

  @NonNull
  public final FrameLayout placeInfoLayout;

  @NonNull
  public final Button routeSetupButton;

  @NonNull
  public final LinearLayout routeView;

  @NonNull
  public final LinearLayout routeViewContainer;

  @NonNull
  public final RelativeLayout shortPlaceInfo;

  @NonNull
  public final ImageView shortPlaceInfoCaret;

  /**
   * Each ViewStubProxy wraps a ViewStub that may not be inflated yet; until it is, getBinding
   * returns null, so code that touches a nested binding must check isInflated or test for null
   * first.
   */
  @NonNull
  public final ViewStubProxy smartmapFilterImport;

  @NonNull
  public final ViewStubProxy smartparkConfirmationImport;

  @NonNull
  public final ViewStubProxy smartparkNoEmplacementImport;

  @NonNull
  public final ViewStubProxy smartparkOverlayImport;

  @NonNull
  public final ViewStubProxy smartparkTutorialOverlayImport;

  @NonNull
  public final TextView timeLeftText;

  /**
   * Two distinct separator views: FragmentVmePlanBindingImpl fills topSeparator from
   * R.id.topSeparator (slot 16) and topSeparator1 from R.id.top_separator (slot 22), so the suffix
   * does not mark a copy.
   */
  @NonNull
  public final View topSeparator;

  @NonNull
  public final View topSeparator1;

  @NonNull
  public final LinearLayout visitsLayoutSwitch;

  @NonNull
  public final SwitchCompat visitsSwitch;

  @NonNull
  public final FrameLayout vmeNavigationSheet;

  @NonNull
  public final LinearLayout vmePlaceInfoContainer;

  @NonNull
  public final LinearLayout vmePlaceInfoContainerNavigation;

  /**
   * Backing field of the bindable property; it stays null until setIsWestfield is called, and the
   * subclass reads it when rebinding.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * Stores each view argument in the field of the same name, in parameter order; _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass tracks, and
   * FragmentVmePlanBindingImpl passes 0.
   */
  protected FragmentVmePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowButton, ImageView btnCancel, ImageView btnOk, Button clearRouteButton,
      ImageButton closeButton, RelativeLayout fragmentContainer, ImageButton goButton,
      ImageButton infoCloseButton, LinearLayout longPlaceInfo, LinearLayout mapFooter,
      CoordinatorLayout mapLayout, VMEMapView mapView, LinearLayout navigationBackground,
      FrameLayout placeInfoLayout, Button routeSetupButton, LinearLayout routeView,
      LinearLayout routeViewContainer, RelativeLayout shortPlaceInfo, ImageView shortPlaceInfoCaret,
      ViewStubProxy smartmapFilterImport, ViewStubProxy smartparkConfirmationImport,
      ViewStubProxy smartparkNoEmplacementImport, ViewStubProxy smartparkOverlayImport,
      ViewStubProxy smartparkTutorialOverlayImport, TextView timeLeftText, View topSeparator,
      View topSeparator1, LinearLayout visitsLayoutSwitch, SwitchCompat visitsSwitch,
      FrameLayout vmeNavigationSheet, LinearLayout vmePlaceInfoContainer,
      LinearLayout vmePlaceInfoContainerNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowButton = arrowButton;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clearRouteButton = clearRouteButton;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.goButton = goButton;
    this.infoCloseButton = infoCloseButton;
    this.longPlaceInfo = longPlaceInfo;
    this.mapFooter = mapFooter;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.navigationBackground = navigationBackground;
    this.placeInfoLayout = placeInfoLayout;
    this.routeSetupButton = routeSetupButton;
    this.routeView = routeView;
    this.routeViewContainer = routeViewContainer;
    this.shortPlaceInfo = shortPlaceInfo;
    this.shortPlaceInfoCaret = shortPlaceInfoCaret;
    this.smartmapFilterImport = smartmapFilterImport;
    this.smartparkConfirmationImport = smartparkConfirmationImport;
    this.smartparkNoEmplacementImport = smartparkNoEmplacementImport;
    this.smartparkOverlayImport = smartparkOverlayImport;
    this.smartparkTutorialOverlayImport = smartparkTutorialOverlayImport;
    this.timeLeftText = timeLeftText;
    this.topSeparator = topSeparator;
    this.topSeparator1 = topSeparator1;
    this.visitsLayoutSwitch = visitsLayoutSwitch;
    this.visitsSwitch = visitsSwitch;
    this.vmeNavigationSheet = vmeNavigationSheet;
    this.vmePlaceInfoContainer = vmePlaceInfoContainer;
    this.vmePlaceInfoContainerNavigation = vmePlaceInfoContainerNavigation;
  }

  /**
   * Implementations store the value in mIsWestfield and schedule a rebind; in
   * FragmentVmePlanBindingImpl this is what switches the goButton drawable on a binding that is
   * already showing.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  /**
   * Returns the field as last set, so the result can be null even after binding, and unboxing it
   * directly would throw.
   */
  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  /**
   * Same contract as LayoutInflater.inflate with a parent: root supplies layout parameters and,
   * when attachToRoot is true, also receives the inflated tree; the default DataBindingComponent
   * from DataBindingUtil is used.
   */
  @NonNull
  public static FragmentVmePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You shouldn't use it directly.
   */
  @Deprecated
  @NonNull
  public static FragmentVmePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_vme_plan and returns the binding the library maps
    // to that layout id, typed here as this class.
    return ViewDataBinding.<FragmentVmePlanBinding>inflateInternal(inflater, R.layout.fragment_vme_plan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view's layout_ attributes are not
   * applied until the caller adds it to a parent.
   */
  @NonNull
  public static FragmentVmePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You shouldn't use it directly.
   */
  @Deprecated
  @NonNull
  public static FragmentVmePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless form of the call above: root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentVmePlanBinding>inflateInternal(inflater, R.layout.fragment_vme_plan, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_vme_plan instead of inflating a new one,
   * using the default component.
   */
  @NonNull
  public static FragmentVmePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings. You shouldn't use it directly.
   */
  @Deprecated
  @NonNull
  public static FragmentVmePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and view; the cast holds only
    // because that id maps to a subclass of this class.
    return (FragmentVmePlanBinding)bind(component, view, R.layout.fragment_vme_plan);
  }
}
