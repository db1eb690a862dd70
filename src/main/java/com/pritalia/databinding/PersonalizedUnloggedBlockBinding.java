package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class PersonalizedUnloggedBlockBinding extends ViewDataBinding {
  protected PersonalizedUnloggedBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonalizedUnloggedBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalizedUnloggedBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalizedUnloggedBlockBinding>inflateInternal(inflater, R.layout.personalized_unlogged_block, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalizedUnloggedBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalizedUnloggedBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PersonalizedUnloggedBlockBinding>inflateInternal(inflater, R.layout.personalized_unlogged_block, null, false, component);
  }

  public static PersonalizedUnloggedBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalizedUnloggedBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalizedUnloggedBlockBinding)bind(component, view, R.layout.personalized_unlogged_block);
  }
}
