/*
 * A binding type for the cell_line_pass_item layout with no view fields and no variables, only
 * factories. The inflate overloads without a component pass DataBindingUtil's default one to the
 * deprecated overloads, which give R.layout.cell_line_pass_item to
 * ViewDataBinding.inflateInternal. bind does the same for an existing view and casts the result.
 */
package com.pritalia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

@SuppressLint("UnusedDataBindingBinding")
public abstract class CellLinePassItemBinding extends ViewDataBinding {
  /**
   * No views are stored; the root is still reachable through getRoot on ViewDataBinding.
   */
  protected CellLinePassItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellLinePassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row stays detached.
    return ViewDataBinding.<CellLinePassItemBinding>inflateInternal(inflater, R.layout.cell_line_pass_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellLinePassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<CellLinePassItemBinding>inflateInternal(inflater, R.layout.cell_line_pass_item, null, false, component);
  }

  public static CellLinePassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLinePassItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_line_pass_item layout for the cast to hold.
    return (CellLinePassItemBinding)bind(component, view, R.layout.cell_line_pass_item);
  }
}
