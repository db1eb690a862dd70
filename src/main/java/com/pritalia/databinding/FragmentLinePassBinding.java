/*
 * Holds typed references to three views of the fragment_line_pass layout, a LinearLayout
 * container, a RecyclerView and a SwipeRefreshLayout. It also offers static ways to get such an
 * object, either by inflating that layout or by wrapping a view already inflated from it. Each
 * inflate or bind overload that takes no component argument passes
 * DataBindingUtil.getDefaultComponent() to its twin that does take one. That twin calls the
 * ViewDataBinding helper with R.layout.fragment_line_pass and casts the result to this type. The
 * view fields are final and set only in the constructor, so a subclass must supply all three views
 * when it is built.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;

public abstract class FragmentLinePassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linePassContainer;

  @NonNull
  public final RecyclerView linePassRecyclerview;

  @NonNull
  public final SwipeRefreshLayout linePassRefresh;

  /**
   * The views are stored exactly as passed, so a subclass must give them in parameter order;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentLinePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linePassContainer, RecyclerView linePassRecyclerview,
      SwipeRefreshLayout linePassRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linePassContainer = linePassContainer;
    this.linePassRecyclerview = linePassRecyclerview;
    this.linePassRefresh = linePassRefresh;
  }

  @NonNull
  public static FragmentLinePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form keeps the caller's parent and attach choice and only adds the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_line_pass, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLinePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLinePassBinding)ViewDataBinding.<FragmentLinePassBinding>inflateInternal(inflater, R.layout.fragment_line_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_line_pass, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLinePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a root view that is not attached to any
    // container, so the caller must add it to a hierarchy itself.
    return (FragmentLinePassBinding)ViewDataBinding.<FragmentLinePassBinding>inflateInternal(inflater, R.layout.fragment_line_pass, null, false, component);
  }

  public static FragmentLinePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLinePassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what ties the given view to this binding type, so the view
    // should come from fragment_line_pass.
    return (FragmentLinePassBinding)bind(component, view, R.layout.fragment_line_pass);
  }
}
