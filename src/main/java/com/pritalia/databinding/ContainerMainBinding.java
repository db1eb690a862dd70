/*
 * Declares the abstract binding for the container_main layout, the app's main frame. It holds
 * final references to the toolbar, the content container, the bottom tab bar, the loader, several
 * banners, a notification row, two tutorial overlays and a movable picture-in-picture component. A
 * generated subclass passes each view to the constructor in parameter order. The static inflate
 * methods create the layout through ViewDataBinding.inflateInternal with R.layout.container_main,
 * and the bind methods wrap a view that is already inflated. Any overload that takes no component
 * uses the default one from DataBindingUtil.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.component.MovablePipLiveShopping;
import com.pritalia.ui.widget.CustomBottomNavigationView;
import com.pritalia.ui.widget.Toolbar;

public abstract class ContainerMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final LinearLayout bookmarkedBanner;

  @NonNull
  public final TextView bookmarkedBannerLabel;

  @NonNull
  public final ImageView chevronNotif;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final RelativeLayout containerMainLayout;

  /**
   * The project's own Toolbar widget from com.pritalia.ui.widget, not the AndroidX toolbar.
   */
  @NonNull
  public final Toolbar containerToolbar;

  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ProgressBar loader;

  /**
   * Typed as a plain View, so callers can use only the View API on it unless they cast it.
   */
  @NonNull
  public final View loginIncitation;

  @NonNull
  public final LinearLayout mapBannerClickStore;

  @NonNull
  public final ImageView mapBannerClickStoreCross;

  @NonNull
  public final TextView mapBannerClickStoreLabel;

  /**
   * A project component from com.pritalia.ui.component. Its behaviour is defined in that class.
   */
  @NonNull
  public final MovablePipLiveShopping movablePipLiveShopping;

  @NonNull
  public final LinearLayout noticesBanner;

  @NonNull
  public final ImageButton noticesBannerCloseBtn;

  @NonNull
  public final TextView noticesBannerDetails;

  @NonNull
  public final ImageView noticesBannerImage;

  @NonNull
  public final TextView noticesBannerTitle;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationSubtitle;

  @NonNull
  public final TextView notificationTitle;

  /**
   * The project's CustomBottomNavigationView, declared here by its own type so callers can reach
   * its added methods without a cast.
   */
  @NonNull
  public final CustomBottomNavigationView tabBar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The tuto fields below form two parallel groups of views: a homepage tutorial (tuto) and a
   * visits tutorial (tutoVisits). Each group has its own container, close icon, image, title and
   * body.
   */
  @NonNull
  public final RelativeLayout tutoAnimationContainer;

  @NonNull
  public final ImageView tutoBalls;

  @NonNull
  public final TextView tutoBody;

  @NonNull
  public final ImageView tutoClose;

  @NonNull
  public final FrameLayout tutoContainerHomepage;

  @NonNull
  public final TextView tutoCta;

  @NonNull
  public final ImageView tutoImage;

  @NonNull
  public final TextView tutoTitle;

  @NonNull
  public final RelativeLayout tutoVisitsAnimationContainer;

  @NonNull
  public final TextView tutoVisitsBody;

  @NonNull
  public final ImageView tutoVisitsClose;

  @NonNull
  public final FrameLayout tutoVisitsContainerHomepage;

  @NonNull
  public final ImageView tutoVisitsImage;

  @NonNull
  public final TextView tutoVisitsTitle;

  /**
   * The parameter order is alphabetical by field name and must match the order of the casts in the
   * subclass. A mismatch between two views of the same type compiles and runs, but it binds the
   * wrong views to the fields.
   */
  protected ContainerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blurImage, LinearLayout bookmarkedBanner, TextView bookmarkedBannerLabel,
      ImageView chevronNotif, RelativeLayout container, FrameLayout containerContent,
      RelativeLayout containerMainLayout, Toolbar containerToolbar, RelativeLayout drawerLayout,
      ProgressBar loader, View loginIncitation, LinearLayout mapBannerClickStore,
      ImageView mapBannerClickStoreCross, TextView mapBannerClickStoreLabel,
      MovablePipLiveShopping movablePipLiveShopping, LinearLayout noticesBanner,
      ImageButton noticesBannerCloseBtn, TextView noticesBannerDetails, ImageView noticesBannerImage,
      TextView noticesBannerTitle, LinearLayout notification, ImageView notificationImage,
      TextView notificationSubtitle, TextView notificationTitle, CustomBottomNavigationView tabBar,
      RelativeLayout toolbarLayout, ImageView toolbarLogo, TextView toolbarTitle,
      RelativeLayout tutoAnimationContainer, ImageView tutoBalls, TextView tutoBody,
      ImageView tutoClose, FrameLayout tutoContainerHomepage, TextView tutoCta,
      ImageView tutoImage, TextView tutoTitle, RelativeLayout tutoVisitsAnimationContainer,
      TextView tutoVisitsBody, ImageView tutoVisitsClose, FrameLayout tutoVisitsContainerHomepage,
      ImageView tutoVisitsImage, TextView tutoVisitsTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImage = blurImage;
    this.bookmarkedBanner = bookmarkedBanner;
    this.bookmarkedBannerLabel = bookmarkedBannerLabel;
    this.chevronNotif = chevronNotif;
    this.container = container;
    this.containerContent = containerContent;
    this.containerMainLayout = containerMainLayout;
    this.containerToolbar = containerToolbar;
    this.drawerLayout = drawerLayout;
    this.loader = loader;
    this.loginIncitation = loginIncitation;
    this.mapBannerClickStore = mapBannerClickStore;
    this.mapBannerClickStoreCross = mapBannerClickStoreCross;
    this.mapBannerClickStoreLabel = mapBannerClickStoreLabel;
    this.movablePipLiveShopping = movablePipLiveShopping;
    this.noticesBanner = noticesBanner;
    this.noticesBannerCloseBtn = noticesBannerCloseBtn;
    this.noticesBannerDetails = noticesBannerDetails;
    this.noticesBannerImage = noticesBannerImage;
    this.noticesBannerTitle = noticesBannerTitle;
    this.notification = notification;
    this.notificationImage = notificationImage;
    this.notificationSubtitle = notificationSubtitle;
    this.notificationTitle = notificationTitle;
    this.tabBar = tabBar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
    this.tutoAnimationContainer = tutoAnimationContainer;
    this.tutoBalls = tutoBalls;
    this.tutoBody = tutoBody;
    this.tutoClose = tutoClose;
    this.tutoContainerHomepage = tutoContainerHomepage;
    this.tutoCta = tutoCta;
    this.tutoImage = tutoImage;
    this.tutoTitle = tutoTitle;
    this.tutoVisitsAnimationContainer = tutoVisitsAnimationContainer;
    this.tutoVisitsBody = tutoVisitsBody;
    this.tutoVisitsClose = tutoVisitsClose;
    this.tutoVisitsContainerHomepage = tutoVisitsContainerHomepage;
    this.tutoVisitsImage = tutoVisitsImage;
    this.tutoVisitsTitle = tutoVisitsTitle;
  }

  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload so that every inflate path goes through one call with
    // the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.container_main under root. The layout is added to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ContainerMainBinding>inflateInternal(inflater, R.layout.container_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the root is created detached and without layout params from a
    // parent.
    return ViewDataBinding.<ContainerMainBinding>inflateInternal(inflater, R.layout.container_main, null, false, component);
  }

  @NonNull
  public static ContainerMainBinding bind(@NonNull View view) {
    // Used when the container_main view already exists and only needs a binding around it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this layout, and the cast assumes the view was
    // inflated from container_main.
    return (ContainerMainBinding)bind(component, view, R.layout.container_main);
  }
}
