package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class HomepageNewsAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAllNews;

  protected HomepageNewsAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAllNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAllNews = textAllNews;
  }

  @NonNull
  public static HomepageNewsAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageNewsAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageNewsAllBinding>inflateInternal(inflater, R.layout.homepage_news_all, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageNewsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageNewsAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomepageNewsAllBinding>inflateInternal(inflater, R.layout.homepage_news_all, null, false, component);
  }

  public static HomepageNewsAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageNewsAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomepageNewsAllBinding)bind(component, view, R.layout.homepage_news_all);
  }
}
