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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pritalia.R;
import com.pritalia.ui.component.MultiSpinner;

public abstract class FragmentActusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actusListView;

  @NonNull
  public final TextView emptyNewsText;

  @NonNull
  public final LinearLayout fragmentActusEmptyLinearLayout;

  @NonNull
  public final MultiSpinner multiSpinner;

  @NonNull
  public final LinearLayout multiSpinnerLayout;

  @NonNull
  public final RecyclerView newsRecycleView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected FragmentActusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actusListView,
      TextView emptyNewsText,
      LinearLayout fragmentActusEmptyLinearLayout,
      MultiSpinner multiSpinner,
      LinearLayout multiSpinnerLayout,
      RecyclerView newsRecycleView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actusListView = actusListView;
    this.emptyNewsText = emptyNewsText;
    this.fragmentActusEmptyLinearLayout = fragmentActusEmptyLinearLayout;
    this.multiSpinner = multiSpinner;
    this.multiSpinnerLayout = multiSpinnerLayout;
    this.newsRecycleView = newsRecycleView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActusBinding>inflateInternal(inflater, R.layout.fragment_actus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentActusBinding>inflateInternal(inflater, R.layout.fragment_actus, null, false, component);
  }

  public static FragmentActusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActusBinding)bind(component, view, R.layout.fragment_actus);
  }
}
