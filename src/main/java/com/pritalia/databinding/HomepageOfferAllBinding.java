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
import com.pritalia.R;

public abstract class HomepageOfferAllBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout carouselSeeAllLayout;

  @NonNull
  public final TextView textAllOffers;

  protected HomepageOfferAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carouselSeeAllLayout,
      TextView textAllOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselSeeAllLayout = carouselSeeAllLayout;
    this.textAllOffers = textAllOffers;
  }

  @NonNull
  public static HomepageOfferAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageOfferAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageOfferAllBinding>inflateInternal(inflater, R.layout.homepage_offer_all, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageOfferAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageOfferAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomepageOfferAllBinding>inflateInternal(inflater, R.layout.homepage_offer_all, null, false, component);
  }

  public static HomepageOfferAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageOfferAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomepageOfferAllBinding)bind(component, view, R.layout.homepage_offer_all);
  }
}
