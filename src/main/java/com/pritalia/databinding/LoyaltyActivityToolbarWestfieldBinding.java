package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class LoyaltyActivityToolbarWestfieldBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar containerToolbar;

  @Bindable
  protected Boolean mIsWestfield;

  @Bindable
  protected Boolean mHiddenToolbar;

  protected LoyaltyActivityToolbarWestfieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar containerToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerToolbar = containerToolbar;
  }

  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  public abstract void setHiddenToolbar(@Nullable Boolean hiddenToolbar);

  @Nullable
  public Boolean getHiddenToolbar() {
    return mHiddenToolbar;
  }

  @NonNull
  public static LoyaltyActivityToolbarWestfieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyActivityToolbarWestfieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyActivityToolbarWestfieldBinding>inflateInternal(inflater, R.layout.loyalty_activity_toolbar_westfield, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyActivityToolbarWestfieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyActivityToolbarWestfieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyActivityToolbarWestfieldBinding>inflateInternal(inflater, R.layout.loyalty_activity_toolbar_westfield, null, false, component);
  }

  public static LoyaltyActivityToolbarWestfieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyActivityToolbarWestfieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoyaltyActivityToolbarWestfieldBinding)bind(component, view, R.layout.loyalty_activity_toolbar_westfield);
  }
}
