/*
 * Exposes the title view of the cell_line_pass_header layout and static factories that inflate the
 * layout or attach to an existing view. The non-deprecated overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones. Those call ViewDataBinding with
 * R.layout.cell_line_pass_header. No variables are declared, so the binding carries only the view.
 */
package com.pritalia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

@SuppressLint("UnusedDataBindingBinding")
public abstract class CellLinePassHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView cellLinePassHeaderTitle;

  protected CellLinePassHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cellLinePassHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellLinePassHeaderTitle = cellLinePassHeaderTitle;
  }

  @NonNull
  public static CellLinePassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the header is returned
    // unattached.
    return ViewDataBinding.<CellLinePassHeaderBinding>inflateInternal(inflater, R.layout.cell_line_pass_header, root, attachToRoot, component);
  }

  @NonNull
  public static CellLinePassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root has no parent and the caller must add it to a
    // container.
    return ViewDataBinding.<CellLinePassHeaderBinding>inflateInternal(inflater, R.layout.cell_line_pass_header, null, false, component);
  }

  public static CellLinePassHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLinePassHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view. The view must be the root of a cell_line_pass_header
    // layout.
    return (CellLinePassHeaderBinding)bind(component, view, R.layout.cell_line_pass_header);
  }
}
