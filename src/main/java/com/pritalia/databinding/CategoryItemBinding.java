package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prinedor.proxyclient.model.remote.RetailerCategory;
import com.pritalia.R;

public abstract class CategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView boutiqueItemCatTxtNbr;

  @NonNull
  public final TextView boutiqueItemCatTxtTitle;

  @Bindable
  protected RetailerCategory mStoreCategory;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boutiqueItemCatTxtNbr,
      TextView boutiqueItemCatTxtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiqueItemCatTxtNbr = boutiqueItemCatTxtNbr;
    this.boutiqueItemCatTxtTitle = boutiqueItemCatTxtTitle;
  }

  public abstract void setStoreCategory(@Nullable RetailerCategory storeCategory);

  @Nullable
  public RetailerCategory getStoreCategory() {
    return mStoreCategory;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, null, false, component);
  }

  public static CategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryItemBinding)bind(component, view, R.layout.category_item);
  }
}
