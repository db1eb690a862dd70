/*
 * Gives typed access to the views of the fw_activity_web_client layout: a back image, a progress
 * bar, a title row, a text view and a WebView. The static inflate overloads build the layout from
 * a LayoutInflater, and bind wraps a view that is already inflated. Each overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. The constructor only stores the view references it is handed, so the fields stay fixed for
 * the life of the binding.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;

/**
 * Abstract because view lookup and rebinding live in FwActivityWebClientBindingImpl; callers hold
 * this type and reach views through its final fields.
 */
public abstract class FwActivityWebClientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView videoType;

  @NonNull
  public final WebView webview;

  /**
   * Takes views the caller has already located; _localFieldCount is the number of observed values
   * the base class tracks for this layout.
   */
  protected FwActivityWebClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ProgressBar loading, LinearLayout titleLayout, TextView videoType,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loading = loading;
    this.titleLayout = titleLayout;
    this.videoType = videoType;
    this.webview = webview;
  }

  @NonNull
  public static FwActivityWebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwActivityWebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fw_activity_web_client; as with LayoutInflater, a false attachToRoot uses
    // root only for layout parameters.
    return ViewDataBinding.<FwActivityWebClientBinding>inflateInternal(inflater, R.layout.fw_activity_web_client, root, attachToRoot, component);
  }

  @NonNull
  public static FwActivityWebClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwActivityWebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot leave the new view tree unattached and without parent
    // layout parameters.
    return ViewDataBinding.<FwActivityWebClientBinding>inflateInternal(inflater, R.layout.fw_activity_web_client, null, false, component);
  }

  public static FwActivityWebClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FwActivityWebClientBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (FwActivityWebClientBinding)bind(component, view, R.layout.fw_activity_web_client);
  }
}
