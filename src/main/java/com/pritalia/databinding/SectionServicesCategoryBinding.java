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
import androidx.gridlayout.widget.GridLayout;
import com.pritalia.R;

public abstract class SectionServicesCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout classicServicesContainer;

  @NonNull
  public final TextView servicesCategoryTitle;

  @NonNull
  public final GridLayout tinyServicesContainer;

  protected SectionServicesCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout classicServicesContainer,
      TextView servicesCategoryTitle,
      GridLayout tinyServicesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classicServicesContainer = classicServicesContainer;
    this.servicesCategoryTitle = servicesCategoryTitle;
    this.tinyServicesContainer = tinyServicesContainer;
  }

  @NonNull
  public static SectionServicesCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionServicesCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionServicesCategoryBinding>inflateInternal(inflater, R.layout.section_services_category, root, attachToRoot, component);
  }

  @NonNull
  public static SectionServicesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionServicesCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SectionServicesCategoryBinding>inflateInternal(inflater, R.layout.section_services_category, null, false, component);
  }

  public static SectionServicesCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionServicesCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (SectionServicesCategoryBinding)bind(component, view, R.layout.section_services_category);
  }
}
