/*
 * Declares the typed view handles and the statusStore variable for the homepage top-brand layout,
 * plus static entry points that inflate or bind that layout. The constructor only stores the views
 * it is given. A concrete subclass supplies setStatusStore and the logic that updates the views.
 * The overloads without a component forward to the ones that take DataBindingUtil's default
 * component. All of them end in the library's inflateInternal or bind, keyed on
 * R.layout.homepage_topbrand.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class HomepageTopbrandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView storeBookmark;

  @NonNull
  public final TextView topbrandNew;

  @NonNull
  public final TextView topbrandTitle;

  @NonNull
  public final CardView topbrandView;

  @NonNull
  public final LinearLayout topbrandViewContainer;

  @NonNull
  public final ImageView topbrandVisual;

  /**
   * Written by the subclass's setStatusStore and returned by getStatusStore. It stays null until a
   * value is set.
   */
  @Bindable
  protected String mStatusStore;

  protected HomepageTopbrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView storeBookmark, TextView topbrandNew, TextView topbrandTitle, CardView topbrandView,
      LinearLayout topbrandViewContainer, ImageView topbrandVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeBookmark = storeBookmark;
    this.topbrandNew = topbrandNew;
    this.topbrandTitle = topbrandTitle;
    this.topbrandView = topbrandView;
    this.topbrandViewContainer = topbrandViewContainer;
    this.topbrandVisual = topbrandVisual;
  }

  /**
   * The shown implementation stores the value and schedules a rebind, so the label changes only
   * when the pending pass runs.
   */
  public abstract void setStatusStore(@Nullable String statusStore);

  @Nullable
  public String getStatusStore() {
    return mStatusStore;
  }

  @NonNull
  public static HomepageTopbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageTopbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.homepage_topbrand, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageTopbrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageTopbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the inflated root view gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.homepage_topbrand, null, false, component);
  }

  @NonNull
  public static HomepageTopbrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageTopbrandBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a homepage_topbrand layout for the result to be this binding type.
    return (HomepageTopbrandBinding)bind(component, view, R.layout.homepage_topbrand);
  }
}
