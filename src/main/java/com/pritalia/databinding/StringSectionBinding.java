package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class StringSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView personalizedNotLoggedBody;

  @NonNull
  public final LinearLayout personalizedNotLoggedContainer;

  @NonNull
  public final TextView personalizedNotLoggedCtaConnection;

  @NonNull
  public final TextView personalizedNotLoggedCtaRegister;

  @NonNull
  public final TextView personalizedNotLoggedTitle;

  @NonNull
  public final LinearLayout signInBlock;

  @NonNull
  public final TextView stringSectionTxt;

  @Bindable
  protected Boolean mStore;

  protected StringSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView personalizedNotLoggedBody,
      LinearLayout personalizedNotLoggedContainer,
      TextView personalizedNotLoggedCtaConnection,
      TextView personalizedNotLoggedCtaRegister,
      TextView personalizedNotLoggedTitle,
      LinearLayout signInBlock,
      TextView stringSectionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalizedNotLoggedBody = personalizedNotLoggedBody;
    this.personalizedNotLoggedContainer = personalizedNotLoggedContainer;
    this.personalizedNotLoggedCtaConnection = personalizedNotLoggedCtaConnection;
    this.personalizedNotLoggedCtaRegister = personalizedNotLoggedCtaRegister;
    this.personalizedNotLoggedTitle = personalizedNotLoggedTitle;
    this.signInBlock = signInBlock;
    this.stringSectionTxt = stringSectionTxt;
  }

  public abstract void setStore(@Nullable Boolean store);

  @Nullable
  public Boolean getStore() {
    return mStore;
  }

  @NonNull
  public static StringSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StringSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StringSectionBinding>inflateInternal(inflater, R.layout.string_section, root, attachToRoot, component);
  }

  @NonNull
  public static StringSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StringSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StringSectionBinding>inflateInternal(inflater, R.layout.string_section, null, false, component);
  }

  public static StringSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StringSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (StringSectionBinding)bind(component, view, R.layout.string_section);
  }
}
