package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class HomepageNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventDate;

  @NonNull
  public final ImageView newsBookmark;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final LinearLayout newsContainerContainer;

  @NonNull
  public final LinearLayout newsFid;

  @NonNull
  public final ImageView newsFidPicto;

  @NonNull
  public final TextView newsFidText;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView newsVisual;

  protected HomepageNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventDate,
      ImageView newsBookmark,
      LinearLayout newsContainer,
      LinearLayout newsContainerContainer,
      LinearLayout newsFid,
      ImageView newsFidPicto,
      TextView newsFidText,
      TextView newsTitle,
      ImageView newsVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDate = eventDate;
    this.newsBookmark = newsBookmark;
    this.newsContainer = newsContainer;
    this.newsContainerContainer = newsContainerContainer;
    this.newsFid = newsFid;
    this.newsFidPicto = newsFidPicto;
    this.newsFidText = newsFidText;
    this.newsTitle = newsTitle;
    this.newsVisual = newsVisual;
  }

  @NonNull
  public static HomepageNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageNewsBinding>inflateInternal(inflater, R.layout.homepage_news, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomepageNewsBinding>inflateInternal(inflater, R.layout.homepage_news, null, false, component);
  }

  public static HomepageNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomepageNewsBinding)bind(component, view, R.layout.homepage_news);
  }
}
