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

public abstract class PageFeatureNeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pageFeatureNeedClassic;

  @NonNull
  public final TextView pageFeatureNeedContentTextView;

  @NonNull
  public final ImageView pageFeatureNeedImageView;

  @NonNull
  public final LinearLayout pageFeatureNeedPushGeo;

  @NonNull
  public final TextView pageFeatureNeedPushGeoContentTextView;

  @NonNull
  public final ImageView pageFeatureNeedPushGeoImageView;

  @NonNull
  public final TextView pageFeatureNeedPushGeoTitleTextView;

  @NonNull
  public final TextView pageFeatureNeedTitleTextView;

  protected PageFeatureNeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pageFeatureNeedClassic,
      TextView pageFeatureNeedContentTextView,
      ImageView pageFeatureNeedImageView,
      LinearLayout pageFeatureNeedPushGeo,
      TextView pageFeatureNeedPushGeoContentTextView,
      ImageView pageFeatureNeedPushGeoImageView,
      TextView pageFeatureNeedPushGeoTitleTextView,
      TextView pageFeatureNeedTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageFeatureNeedClassic = pageFeatureNeedClassic;
    this.pageFeatureNeedContentTextView = pageFeatureNeedContentTextView;
    this.pageFeatureNeedImageView = pageFeatureNeedImageView;
    this.pageFeatureNeedPushGeo = pageFeatureNeedPushGeo;
    this.pageFeatureNeedPushGeoContentTextView = pageFeatureNeedPushGeoContentTextView;
    this.pageFeatureNeedPushGeoImageView = pageFeatureNeedPushGeoImageView;
    this.pageFeatureNeedPushGeoTitleTextView = pageFeatureNeedPushGeoTitleTextView;
    this.pageFeatureNeedTitleTextView = pageFeatureNeedTitleTextView;
  }

  @NonNull
  public static PageFeatureNeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageFeatureNeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageFeatureNeedBinding>inflateInternal(inflater, R.layout.page_feature_need, root, attachToRoot, component);
  }

  @NonNull
  public static PageFeatureNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageFeatureNeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PageFeatureNeedBinding>inflateInternal(inflater, R.layout.page_feature_need, null, false, component);
  }

  public static PageFeatureNeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageFeatureNeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (PageFeatureNeedBinding)bind(component, view, R.layout.page_feature_need);
  }
}
