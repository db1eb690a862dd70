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

public abstract class HomepageOfferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offerBookmark;

  @NonNull
  public final TextView offerDescription;

  @NonNull
  public final LinearLayout offerFid;

  @NonNull
  public final ImageView offerFidPicto;

  @NonNull
  public final TextView offerFidText;

  @NonNull
  public final TextView offerSticker;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final ImageView offerVisual;

  protected HomepageOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView offerBookmark,
      TextView offerDescription,
      LinearLayout offerFid,
      ImageView offerFidPicto,
      TextView offerFidText,
      TextView offerSticker,
      TextView offerTitle,
      ImageView offerVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerBookmark = offerBookmark;
    this.offerDescription = offerDescription;
    this.offerFid = offerFid;
    this.offerFidPicto = offerFidPicto;
    this.offerFidText = offerFidText;
    this.offerSticker = offerSticker;
    this.offerTitle = offerTitle;
    this.offerVisual = offerVisual;
  }

  @NonNull
  public static HomepageOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageOfferBinding>inflateInternal(inflater, R.layout.homepage_offer, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomepageOfferBinding>inflateInternal(inflater, R.layout.homepage_offer, null, false, component);
  }

  public static HomepageOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomepageOfferBinding)bind(component, view, R.layout.homepage_offer);
  }
}
