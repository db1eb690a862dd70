/*
 * Holds typed references to the views of the cell_carousel layout. It also offers static factories
 * that inflate that layout or attach to a view that is already inflated. Each factory without a
 * component passes DataBindingUtil's default component to the deprecated overload that takes one.
 * Every path therefore ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.cell_carousel. No bindable variables are declared, so the binding carries only the view
 * fields that the subclass fills.
 */
package com.pritalia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

@SuppressLint("UnusedDataBindingBinding")
public abstract class CellCarouselBinding extends ViewDataBinding {
  @NonNull
  public final CardView carousel;

  @NonNull
  public final ImageView carouselBookmark;

  @NonNull
  public final LinearLayout carouselContainer;

  @NonNull
  public final TextView carouselDescription;

  @NonNull
  public final LinearLayout carouselFid;

  @NonNull
  public final ImageView carouselFidPicto;

  @NonNull
  public final TextView carouselFidText;

  @NonNull
  public final TextView carouselSticker;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final ImageView carouselVisual;

  protected CellCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView carousel, ImageView carouselBookmark, LinearLayout carouselContainer,
      TextView carouselDescription, LinearLayout carouselFid, ImageView carouselFidPicto,
      TextView carouselFidText, TextView carouselSticker, TextView carouselTitle,
      ImageView carouselVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.carouselBookmark = carouselBookmark;
    this.carouselContainer = carouselContainer;
    this.carouselDescription = carouselDescription;
    this.carouselFid = carouselFid;
    this.carouselFidPicto = carouselFidPicto;
    this.carouselFidText = carouselFidText;
    this.carouselSticker = carouselSticker;
    this.carouselTitle = carouselTitle;
    this.carouselVisual = carouselVisual;
  }

  @NonNull
  public static CellCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result is the same as calling the four-argument overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. The inflated card is returned
    // without being added to root.
    return ViewDataBinding.<CellCarouselBinding>inflateInternal(inflater, R.layout.cell_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static CellCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and gets no layout
    // parameters from one. The caller must add it to a container.
    return ViewDataBinding.<CellCarouselBinding>inflateInternal(inflater, R.layout.cell_carousel, null, false, component);
  }

  public static CellCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view, which must be the root of a cell_carousel layout,
    // and casts it to this type.
    return (CellCarouselBinding)bind(component, view, R.layout.cell_carousel);
  }
}
