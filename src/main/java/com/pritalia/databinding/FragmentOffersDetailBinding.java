/*
 * Holds typed references to the offer detail layout's views and the static factories that inflate
 * or bind R.layout.fragment_offers_detail into one object. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which reach
 * ViewDataBinding.inflateInternal or bind. The object returned is a subclass that fills all
 * eighteen public fields through the protected constructor.
 */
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

public abstract class FragmentOffersDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentOffersDetailSignInButton;

  @NonNull
  public final TextView fragmentOffersDetailSignUpButton;

  @NonNull
  public final TextView loyaltyButton;

  @NonNull
  public final ImageView offerBookmark;

  @NonNull
  public final LinearLayout offerButtons;

  @NonNull
  public final TextView offerCommercial;

  @NonNull
  public final ImageView offerCommercialLogo;

  @NonNull
  public final TextView offerContent;

  @NonNull
  public final TextView offerEligibility;

  @NonNull
  public final ImageView offerEligibilityLogo;

  @NonNull
  public final LinearLayout offerFidProgram;

  @NonNull
  public final ImageView offerGeoloc;

  @NonNull
  public final ImageView offerLogo;

  @NonNull
  public final LinearLayout offerRightContainer;

  @NonNull
  public final TextView offerSticker;

  @NonNull
  public final TextView offerStore;

  @NonNull
  public final TextView offerTeaser;

  @NonNull
  public final TextView offerValidity;

  /**
   * Arguments arrive in alphabetical field order and are assigned one to one. A subclass that
   * passes two ImageViews in swapped order, such as offerGeoloc and offerLogo, still compiles but
   * binds each field to the other view.
   */
  protected FragmentOffersDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentOffersDetailSignInButton, TextView fragmentOffersDetailSignUpButton,
      TextView loyaltyButton, ImageView offerBookmark, LinearLayout offerButtons,
      TextView offerCommercial, ImageView offerCommercialLogo, TextView offerContent,
      TextView offerEligibility, ImageView offerEligibilityLogo, LinearLayout offerFidProgram,
      ImageView offerGeoloc, ImageView offerLogo, LinearLayout offerRightContainer,
      TextView offerSticker, TextView offerStore, TextView offerTeaser, TextView offerValidity) {
    // The base constructor runs first, with the root and the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentOffersDetailSignInButton = fragmentOffersDetailSignInButton;
    this.fragmentOffersDetailSignUpButton = fragmentOffersDetailSignUpButton;
    this.loyaltyButton = loyaltyButton;
    this.offerBookmark = offerBookmark;
    this.offerButtons = offerButtons;
    this.offerCommercial = offerCommercial;
    this.offerCommercialLogo = offerCommercialLogo;
    this.offerContent = offerContent;
    this.offerEligibility = offerEligibility;
    this.offerEligibilityLogo = offerEligibilityLogo;
    this.offerFidProgram = offerFidProgram;
    this.offerGeoloc = offerGeoloc;
    this.offerLogo = offerLogo;
    this.offerRightContainer = offerRightContainer;
    this.offerSticker = offerSticker;
    this.offerStore = offerStore;
    this.offerTeaser = offerTeaser;
    this.offerValidity = offerValidity;
  }

  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root; with false, root is used only
    // for the layout params of the layout's root view.
    return ViewDataBinding.<FragmentOffersDetailBinding>inflateInternal(inflater, R.layout.fragment_offers_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent at all: the call below passes a null root and false for attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params declared on the layout's root view are not applied until
    // the caller adds it to a container.
    return ViewDataBinding.<FragmentOffersDetailBinding>inflateInternal(inflater, R.layout.fragment_offers_detail, null, false, component);
  }

  public static FragmentOffersDetailBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_offers_detail hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOffersDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper returns ViewDataBinding, so the cast narrows it to this type for the
    // caller.
    return (FragmentOffersDetailBinding)bind(component, view, R.layout.fragment_offers_detail);
  }
}
