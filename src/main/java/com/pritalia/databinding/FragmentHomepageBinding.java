/*
 * Holds typed references to the views of the fragment_homepage layout and builds instances of
 * itself. The inflate overloads pass R.layout.fragment_homepage to
 * ViewDataBinding.inflateInternal, and bind passes it to ViewDataBinding.bind, so the concrete
 * class registered for that layout creates the object. That class's constructor takes each view
 * from its bindings array and calls the constructor here, which only stores them. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads
 * that take one.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.widget.CustomSwipeToRefresh;
import com.pritalia.ui.widget.LockableHorizontalScrollView;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appHomeLogo;

  @NonNull
  public final LockableHorizontalScrollView carrousselFlags;

  /**
   * Each carousel is a HorizontalScrollView paired with the LinearLayout container declared after
   * it. The subclass looks both up by id only and binds nothing to them.
   */
  @NonNull
  public final HorizontalScrollView carrousselMovies;

  @NonNull
  public final LinearLayout carrousselMoviesContainer;

  @NonNull
  public final HorizontalScrollView carrousselNews;

  @NonNull
  public final LinearLayout carrousselNewsContainer;

  @NonNull
  public final HorizontalScrollView carrousselOffers;

  @NonNull
  public final LinearLayout carrousselOffersContainer;

  @NonNull
  public final HorizontalScrollView carrousselTop;

  @NonNull
  public final LinearLayout carrousselTopContainer;

  /**
   * The empty* layouts and the home*Empty texts are plain id lookups; executeBindings never
   * touches them.
   */
  @NonNull
  public final LinearLayout emptyMovies;

  @NonNull
  public final LinearLayout emptyNews;

  @NonNull
  public final LinearLayout emptyOffers;

  /**
   * homeMovies, homeNews, homePromotions and homeTopBrands come from tagged slots 12, 10, 9 and
   * 11. All four get the same "carousel_title" style key in the subclass's executeBindings.
   */
  @NonNull
  public final TextView homeMovies;

  @NonNull
  public final TextView homeMoviesEmpty;

  @NonNull
  public final TextView homeNews;

  @NonNull
  public final TextView homeNewsEmpty;

  @NonNull
  public final TextView homePromotions;

  @NonNull
  public final TextView homePromotionsEmpty;

  @NonNull
  public final TextView homeTopBrands;

  @NonNull
  public final ImageView homepageBackground;

  @NonNull
  public final ImageView homepageChevronBanner;

  /**
   * Of the homepageFid* views, only homepageFidWestfield (slot 7) gets a binding, a setVisibility
   * call with a string key. The others are plain references.
   */
  @NonNull
  public final RelativeLayout homepageFidBanner;

  @NonNull
  public final ImageView homepageFidBannerImage;

  @NonNull
  public final ImageView homepageFidBannerImageBase;

  @NonNull
  public final RelativeLayout homepageFidBannerLayoutLastevent;

  @NonNull
  public final TextView homepageFidBannerTxtBase;

  @NonNull
  public final TextView homepageFidBannerTxtMessage;

  @NonNull
  public final TextView homepageFidBannerTxtTitle;

  @NonNull
  public final View homepageFidBlack;

  @NonNull
  public final View homepageFidPink;

  @NonNull
  public final ImageView homepageFidWestfield;

  @NonNull
  public final FrameLayout homepageHeader;

  /**
   * Slot 4; it receives the "home_center_name" style key when bound.
   */
  @NonNull
  public final TextView homepageHeaderCenterName;

  /**
   * Slot 1; it shares the "home_banner" background key with homepageLightGrayGradient (slot 2).
   */
  @NonNull
  public final RelativeLayout homepageHeaderMenu;

  @NonNull
  public final LinearLayout homepageLanguageFlagContainer;

  @NonNull
  public final ImageView homepageLightGrayGradient;

  @NonNull
  public final RelativeLayout homepageLiveShoppingBanner;

  @NonNull
  public final ImageView homepageLiveShoppingBannerChevron;

  /**
   * Slot 8; it is the only view here given a text key, through setTextAttr.
   */
  @NonNull
  public final TextView homepageLiveShoppingBannerText;

  @NonNull
  public final LinearLayout homepageMenu6;

  @NonNull
  public final LinearLayout homepageMenuLine1;

  @NonNull
  public final LinearLayout homepageMenuLine2;

  @NonNull
  public final TextView homepageScheduleExceptional;

  /**
   * homepageScheduleHour (slot 6) and homepageScheduleTxt (slot 5) get different style keys. The
   * other schedule views are plain id lookups.
   */
  @NonNull
  public final TextView homepageScheduleHour;

  @NonNull
  public final ConstraintLayout homepageScheduleSpace;

  @NonNull
  public final TextView homepageScheduleTxt;

  @NonNull
  public final TextView homepageSchedulesCaption;

  @NonNull
  public final TextView homepageSchedulesCaptionLink;

  @NonNull
  public final ScrollView homepageScrollview;

  @NonNull
  public final LinearLayout moreMovies;

  @NonNull
  public final LinearLayout moreNews;

  @NonNull
  public final LinearLayout moreOffers;

  @NonNull
  public final LinearLayout moreTop;

  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final LinearLayout offersLayout;

  /**
   * Slot 13, the first entry of the subclass's id table.
   */
  @NonNull
  public final CustomSwipeToRefresh refreshHome;

  @NonNull
  public final View separatorSchedules;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Slot 59, found by id; nothing is bound to it here.
   */
  @NonNull
  public final TextView version;

  /**
   * Parameter order must match the argument order in the subclass's super call. Swapping two
   * neighbouring parameters of the same type there would still compile but store the wrong views.
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appHomeLogo, LockableHorizontalScrollView carrousselFlags,
      HorizontalScrollView carrousselMovies, LinearLayout carrousselMoviesContainer,
      HorizontalScrollView carrousselNews, LinearLayout carrousselNewsContainer,
      HorizontalScrollView carrousselOffers, LinearLayout carrousselOffersContainer,
      HorizontalScrollView carrousselTop, LinearLayout carrousselTopContainer,
      LinearLayout emptyMovies, LinearLayout emptyNews, LinearLayout emptyOffers,
      TextView homeMovies, TextView homeMoviesEmpty, TextView homeNews, TextView homeNewsEmpty,
      TextView homePromotions, TextView homePromotionsEmpty, TextView homeTopBrands,
      ImageView homepageBackground, ImageView homepageChevronBanner,
      RelativeLayout homepageFidBanner, ImageView homepageFidBannerImage,
      ImageView homepageFidBannerImageBase, RelativeLayout homepageFidBannerLayoutLastevent,
      TextView homepageFidBannerTxtBase, TextView homepageFidBannerTxtMessage,
      TextView homepageFidBannerTxtTitle, View homepageFidBlack, View homepageFidPink,
      ImageView homepageFidWestfield, FrameLayout homepageHeader, TextView homepageHeaderCenterName,
      RelativeLayout homepageHeaderMenu, LinearLayout homepageLanguageFlagContainer,
      ImageView homepageLightGrayGradient, RelativeLayout homepageLiveShoppingBanner,
      ImageView homepageLiveShoppingBannerChevron, TextView homepageLiveShoppingBannerText,
      LinearLayout homepageMenu6, LinearLayout homepageMenuLine1, LinearLayout homepageMenuLine2,
      TextView homepageScheduleExceptional, TextView homepageScheduleHour,
      ConstraintLayout homepageScheduleSpace, TextView homepageScheduleTxt,
      TextView homepageSchedulesCaption, TextView homepageSchedulesCaptionLink,
      ScrollView homepageScrollview, LinearLayout moreMovies, LinearLayout moreNews,
      LinearLayout moreOffers, LinearLayout moreTop, LinearLayout moviesLayout,
      LinearLayout newsLayout, LinearLayout offersLayout, CustomSwipeToRefresh refreshHome,
      View separatorSchedules, LinearLayout topLayout, TextView version) {
    // The superclass is set up before any field is stored. The subclass clears view tags only
    // after this whole constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appHomeLogo = appHomeLogo;
    this.carrousselFlags = carrousselFlags;
    this.carrousselMovies = carrousselMovies;
    this.carrousselMoviesContainer = carrousselMoviesContainer;
    this.carrousselNews = carrousselNews;
    this.carrousselNewsContainer = carrousselNewsContainer;
    this.carrousselOffers = carrousselOffers;
    this.carrousselOffersContainer = carrousselOffersContainer;
    this.carrousselTop = carrousselTop;
    this.carrousselTopContainer = carrousselTopContainer;
    this.emptyMovies = emptyMovies;
    this.emptyNews = emptyNews;
    this.emptyOffers = emptyOffers;
    this.homeMovies = homeMovies;
    this.homeMoviesEmpty = homeMoviesEmpty;
    this.homeNews = homeNews;
    this.homeNewsEmpty = homeNewsEmpty;
    this.homePromotions = homePromotions;
    this.homePromotionsEmpty = homePromotionsEmpty;
    this.homeTopBrands = homeTopBrands;
    this.homepageBackground = homepageBackground;
    this.homepageChevronBanner = homepageChevronBanner;
    this.homepageFidBanner = homepageFidBanner;
    this.homepageFidBannerImage = homepageFidBannerImage;
    this.homepageFidBannerImageBase = homepageFidBannerImageBase;
    this.homepageFidBannerLayoutLastevent = homepageFidBannerLayoutLastevent;
    this.homepageFidBannerTxtBase = homepageFidBannerTxtBase;
    this.homepageFidBannerTxtMessage = homepageFidBannerTxtMessage;
    this.homepageFidBannerTxtTitle = homepageFidBannerTxtTitle;
    this.homepageFidBlack = homepageFidBlack;
    this.homepageFidPink = homepageFidPink;
    this.homepageFidWestfield = homepageFidWestfield;
    this.homepageHeader = homepageHeader;
    this.homepageHeaderCenterName = homepageHeaderCenterName;
    this.homepageHeaderMenu = homepageHeaderMenu;
    this.homepageLanguageFlagContainer = homepageLanguageFlagContainer;
    this.homepageLightGrayGradient = homepageLightGrayGradient;
    this.homepageLiveShoppingBanner = homepageLiveShoppingBanner;
    this.homepageLiveShoppingBannerChevron = homepageLiveShoppingBannerChevron;
    this.homepageLiveShoppingBannerText = homepageLiveShoppingBannerText;
    this.homepageMenu6 = homepageMenu6;
    this.homepageMenuLine1 = homepageMenuLine1;
    this.homepageMenuLine2 = homepageMenuLine2;
    this.homepageScheduleExceptional = homepageScheduleExceptional;
    this.homepageScheduleHour = homepageScheduleHour;
    this.homepageScheduleSpace = homepageScheduleSpace;
    this.homepageScheduleTxt = homepageScheduleTxt;
    this.homepageSchedulesCaption = homepageSchedulesCaption;
    this.homepageSchedulesCaptionLink = homepageSchedulesCaptionLink;
    this.homepageScrollview = homepageScrollview;
    this.moreMovies = moreMovies;
    this.moreNews = moreNews;
    this.moreOffers = moreOffers;
    this.moreTop = moreTop;
    this.moviesLayout = moviesLayout;
    this.newsLayout = newsLayout;
    this.offersLayout = offersLayout;
    this.refreshHome = refreshHome;
    this.separatorSchedules = separatorSchedules;
    this.topLayout = topLayout;
    this.version = version;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_homepage; the cast in the overload it forwards to
    // relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
