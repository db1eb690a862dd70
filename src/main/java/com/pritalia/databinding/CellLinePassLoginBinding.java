/*
 * Exposes the five views of the cell_line_pass_login layout: two containers, the empty-state text,
 * the login description and the call-to-action. It also provides static factories that inflate the
 * layout or attach to an existing view. Overloads without a component pass DataBindingUtil's
 * default one to the deprecated overloads, which call ViewDataBinding with
 * R.layout.cell_line_pass_login. No bindable variables are declared here.
 */
package com.pritalia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

@SuppressLint("UnusedDataBindingBinding")
public abstract class CellLinePassLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cellLinePassEmptyStateContainer;

  @NonNull
  public final TextView cellLinePassEmptyStateText;

  @NonNull
  public final LinearLayout cellLinePassLoginContainer;

  @NonNull
  public final TextView cellLinePassLoginCta;

  @NonNull
  public final TextView cellLinePassLoginDescription;

  protected CellLinePassLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellLinePassEmptyStateContainer, TextView cellLinePassEmptyStateText,
      LinearLayout cellLinePassLoginContainer, TextView cellLinePassLoginCta,
      TextView cellLinePassLoginDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellLinePassEmptyStateContainer = cellLinePassEmptyStateContainer;
    this.cellLinePassEmptyStateText = cellLinePassEmptyStateText;
    this.cellLinePassLoginContainer = cellLinePassLoginContainer;
    this.cellLinePassLoginCta = cellLinePassLoginCta;
    this.cellLinePassLoginDescription = cellLinePassLoginDescription;
  }

  @NonNull
  public static CellLinePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root stays
    // unattached.
    return ViewDataBinding.<CellLinePassLoginBinding>inflateInternal(inflater, R.layout.cell_line_pass_login, root, attachToRoot, component);
  }

  @NonNull
  public static CellLinePassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLinePassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the root view to a container.
    return ViewDataBinding.<CellLinePassLoginBinding>inflateInternal(inflater, R.layout.cell_line_pass_login, null, false, component);
  }

  public static CellLinePassLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLinePassLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view. The view must be the root of a cell_line_pass_login
    // layout.
    return (CellLinePassLoginBinding)bind(component, view, R.layout.cell_line_pass_login);
  }
}
