/*
 * Holds typed references to three views of the fragment_list_alpha layout: a ListView, an EditText
 * and a SwipeRefreshLayout. It lets callers get such an object by inflating the layout or by
 * wrapping a view that was already inflated from it. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That
 * overload passes R.layout.fragment_list_alpha to the ViewDataBinding helper and casts the result
 * back to this type. The fields are final, so a subclass must provide every view at construction.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;

public abstract class FragmentListAlphaBinding extends ViewDataBinding {
  @NonNull
  public final ListView boutiquesListLv;

  @NonNull
  public final EditText listFilter;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The arguments are stored as passed, so the list, the filter field and the refresh layout must
   * be given in that order; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentListAlphaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView boutiquesListLv, EditText listFilter, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiquesListLv = boutiquesListLv;
    this.listFilter = listFilter;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentListAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_list_alpha, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentListAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentListAlphaBinding)ViewDataBinding.<FragmentListAlphaBinding>inflateInternal(inflater, R.layout.fragment_list_alpha, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_list_alpha, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentListAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back detached, and the caller must place
    // it in a hierarchy.
    return (FragmentListAlphaBinding)ViewDataBinding.<FragmentListAlphaBinding>inflateInternal(inflater, R.layout.fragment_list_alpha, null, false, component);
  }

  public static FragmentListAlphaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentListAlphaBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_list_alpha id is what links the view to this binding, so the view is expected
    // to come from that layout.
    return (FragmentListAlphaBinding)bind(component, view, R.layout.fragment_list_alpha);
  }
}
