/*
 * Holds typed references to the views of the news detail layout and provides the static entry
 * points that inflate or bind that layout into one object. Each factory ends in
 * ViewDataBinding.inflateInternal or the base bind helper, called with
 * R.layout.fragment_news_detail. Because the class is abstract, the object returned is a subclass
 * that fills every field through the protected constructor. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one,
 * so both paths reach the same call. Callers then use the views through the public final fields.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;

public abstract class FragmentNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actuDetailItemTxtType;

  @NonNull
  public final TextView bookingbugButton;

  @NonNull
  public final TextView calendarButton;

  @NonNull
  public final ImageView eventChevron;

  @NonNull
  public final TextView eventDateFromDay;

  @NonNull
  public final TextView eventDateFromMonth;

  @NonNull
  public final TextView eventDateFromNumDay;

  @NonNull
  public final RelativeLayout eventDateLayout;

  @NonNull
  public final TextView eventDateToDay;

  @NonNull
  public final TextView eventDateToMonth;

  @NonNull
  public final TextView eventDateToNumDay;

  @NonNull
  public final LinearLayout eventEndDateLayout;

  @NonNull
  public final ImageView eventLoyaltyWorkerImage;

  @NonNull
  public final TextView eventLoyaltyWorkerText;

  @NonNull
  public final LinearLayout eventStartDateLayout;

  @NonNull
  public final LinearLayout fragmentNewsDetailButtonLayout;

  @NonNull
  public final TextView fragmentNewsDetailDescriptionTextView;

  @NonNull
  public final TextView fragmentNewsDetailSignInButton;

  @NonNull
  public final TextView fragmentNewsDetailSignUpButton;

  @NonNull
  public final View fragmentStoreDetailDescriptionGradientViewBis;

  @NonNull
  public final RelativeLayout fragmentStoreDetailDescriptionLayout;

  @NonNull
  public final LinearLayout loyaltyLayout;

  @NonNull
  public final ImageView newsBookmark;

  @NonNull
  public final LinearLayout newsDetailMoreOffers;

  @NonNull
  public final TextView newsDetailPromotions;

  @NonNull
  public final ScrollView newsScrollview;

  @NonNull
  public final LinearLayout relatedOfferLayout;

  @NonNull
  public final RecyclerView relatedOffersRecyclerView;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final TextView titleNews;

  @NonNull
  public final WebView videoNews;

  @NonNull
  public final FrameLayout visualContainer;

  @NonNull
  public final ImageView visualNews;

  /**
   * Each argument is stored in the field of the same name. The parameters run alphabetically by
   * field name, not in layout order, so a subclass must pass views in exactly this order. Swapping
   * two arguments of the same type, say two TextViews, still compiles but wires each field to the
   * wrong view.
   */
  protected FragmentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actuDetailItemTxtType, TextView bookingbugButton, TextView calendarButton,
      ImageView eventChevron, TextView eventDateFromDay, TextView eventDateFromMonth,
      TextView eventDateFromNumDay, RelativeLayout eventDateLayout, TextView eventDateToDay,
      TextView eventDateToMonth, TextView eventDateToNumDay, LinearLayout eventEndDateLayout,
      ImageView eventLoyaltyWorkerImage, TextView eventLoyaltyWorkerText,
      LinearLayout eventStartDateLayout, LinearLayout fragmentNewsDetailButtonLayout,
      TextView fragmentNewsDetailDescriptionTextView, TextView fragmentNewsDetailSignInButton,
      TextView fragmentNewsDetailSignUpButton,
      View fragmentStoreDetailDescriptionGradientViewBis,
      RelativeLayout fragmentStoreDetailDescriptionLayout, LinearLayout loyaltyLayout,
      ImageView newsBookmark, LinearLayout newsDetailMoreOffers, TextView newsDetailPromotions,
      ScrollView newsScrollview, LinearLayout relatedOfferLayout,
      RecyclerView relatedOffersRecyclerView, LinearLayout scheduleLayout, TextView scheduleText,
      TextView titleNews, WebView videoNews, FrameLayout visualContainer, ImageView visualNews) {
    // The base constructor must run first; it records the binding component, the root view and
    // _localFieldCount, the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actuDetailItemTxtType = actuDetailItemTxtType;
    this.bookingbugButton = bookingbugButton;
    this.calendarButton = calendarButton;
    this.eventChevron = eventChevron;
    this.eventDateFromDay = eventDateFromDay;
    this.eventDateFromMonth = eventDateFromMonth;
    this.eventDateFromNumDay = eventDateFromNumDay;
    this.eventDateLayout = eventDateLayout;
    this.eventDateToDay = eventDateToDay;
    this.eventDateToMonth = eventDateToMonth;
    this.eventDateToNumDay = eventDateToNumDay;
    this.eventEndDateLayout = eventEndDateLayout;
    this.eventLoyaltyWorkerImage = eventLoyaltyWorkerImage;
    this.eventLoyaltyWorkerText = eventLoyaltyWorkerText;
    this.eventStartDateLayout = eventStartDateLayout;
    this.fragmentNewsDetailButtonLayout = fragmentNewsDetailButtonLayout;
    this.fragmentNewsDetailDescriptionTextView = fragmentNewsDetailDescriptionTextView;
    this.fragmentNewsDetailSignInButton = fragmentNewsDetailSignInButton;
    this.fragmentNewsDetailSignUpButton = fragmentNewsDetailSignUpButton;
    this.fragmentStoreDetailDescriptionGradientViewBis = fragmentStoreDetailDescriptionGradientViewBis;
    this.fragmentStoreDetailDescriptionLayout = fragmentStoreDetailDescriptionLayout;
    this.loyaltyLayout = loyaltyLayout;
    this.newsBookmark = newsBookmark;
    this.newsDetailMoreOffers = newsDetailMoreOffers;
    this.newsDetailPromotions = newsDetailPromotions;
    this.newsScrollview = newsScrollview;
    this.relatedOfferLayout = relatedOfferLayout;
    this.relatedOffersRecyclerView = relatedOffersRecyclerView;
    this.scheduleLayout = scheduleLayout;
    this.scheduleText = scheduleText;
    this.titleNews = titleNews;
    this.videoNews = videoNews;
    this.visualContainer = visualContainer;
    this.visualNews = visualNews;
  }

  /**
   * Inflates fragment_news_detail using root. With attachToRoot true, the inflated hierarchy is
   * added to root; with false, root only supplies the layout params for the inflated root view.
   */
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one, then defers to the overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parent-taking inflate paths end here; the explicit type argument makes inflateInternal
    // return this binding type without a cast at the call site.
    return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params declared on the layout's root view are not
   * applied until the caller adds it to a container.
   */
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here gives the same result as the three-argument form called with no
    // parent.
    return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, null, false, component);
  }

  /**
   * Binds to a hierarchy already inflated from fragment_news_detail, using the default component.
   */
  public static FragmentNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper returns the general ViewDataBinding type, so the cast narrows it; the
    // layout id tells the helper which binding to build for the view.
    return (FragmentNewsDetailBinding)bind(component, view, R.layout.fragment_news_detail);
  }
}
