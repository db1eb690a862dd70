/*
 * Typed holder for the views of the account_user_fragment layout and its single bindable User
 * variable. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * creates the concrete binding. That subclass fills a slot array from the view tree and passes
 * each view to the protected constructor, which stores it in a final field. Callers then reach
 * views directly through these fields instead of findViewById, and set the user through setUser.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.datas.bean.User;
import com.pritalia.ui.component.ArcProgress;

public abstract class AccountUserFragmentBinding extends ViewDataBinding {
  /**
   * Gets slot 10 in the implementation, the slot registered for R.id.account_container.
   */
  @NonNull
  public final ConstraintLayout accountContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View accountErrorServer;

  @NonNull
  public final LinearLayout accountMenuFragmentContainer;

  @NonNull
  public final LinearLayout accountMenuLine1;

  @NonNull
  public final LinearLayout accountMenuLine2;

  @NonNull
  public final TextView accountPro;

  /**
   * This is the layout root: the implementation passes slot 0 here and clears its tag after
   * mapping.
   */
  @NonNull
  public final ScrollView accountScroll;

  @NonNull
  public final CardView accountTemptingBlock;

  @NonNull
  public final LinearLayout accountTemptingCtaContainer2Options;

  @NonNull
  public final TextView accountTemptingCtaDismiss;

  @NonNull
  public final TextView accountTemptingCtaValidate;

  @NonNull
  public final TextView accountTemptingCtaValidateSolo;

  @NonNull
  public final TextView accountTemptingDescription;

  @NonNull
  public final LinearLayout accountTemptingFormContainer;

  @NonNull
  public final ImageView accountTemptingIcon;

  @NonNull
  public final EditText accountTemptingLicensePlate;

  @NonNull
  public final TextInputLayout accountTemptingLicensePlatePlaceholder;

  /**
   * Receives the "account_tempting_title" dynamic style on the first binding pass.
   */
  @NonNull
  public final TextView accountTemptingTitle;

  @NonNull
  public final LinearLayout accountTemptingTitleContainer;

  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final ImageView backgroundPro;

  /**
   * The first binding pass gives it a dynamic style and sets its text from the key
   * "associate.bank.account".
   */
  @NonNull
  public final Button btnRewardEnroll;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView centerName;

  @NonNull
  public final RelativeLayout codeBarContainer;

  @NonNull
  public final CardView containerPassPremium;

  @NonNull
  public final RelativeLayout containerPassRelative;

  @NonNull
  public final ImageView dataMatrix;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final LinearLayout enlargeCodebar;

  @NonNull
  public final RelativeLayout gaugeContainer;

  @NonNull
  public final ImageView homepageChevronBanner;

  @NonNull
  public final ImageView homepageFidBannerImage;

  @NonNull
  public final ImageView homepageFidBannerImageBase;

  /**
   * The only view whose visibility is set by binding, from the key "fid_banner_westfield".
   */
  @NonNull
  public final ImageView homepageFidWestfield;

  @NonNull
  public final FrameLayout ilogsActionFragmentContainer;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final CardView pointsContainerBasic;

  @NonNull
  public final CardView pointsContainerPremium;

  @NonNull
  public final RelativeLayout premiumAccountFidBanner;

  @NonNull
  public final TextView premiumAccountFidBannerTxt;

  /**
   * Typed as a plain View, like accountErrorServer.
   */
  @NonNull
  public final View premiumAccountFidPink;

  @NonNull
  public final TextView premiumPointsForCashback;

  @NonNull
  public final TextView premiumUnlockPurchase;

  @NonNull
  public final TextView textEnlarge;

  /**
   * The first binding pass gives it a dynamic style and sets its text from the key
   * "label.seeMore".
   */
  @NonNull
  public final TextView textLinkSeeMore;

  /**
   * Styled with the key "account_points_explanation_amount", which does not follow the field's own
   * name the way the other style keys do.
   */
  @NonNull
  public final TextView textRewardAmount;

  @NonNull
  public final TextView textRewardDescription;

  @NonNull
  public final TextView textRewardInvitation;

  @NonNull
  public final TextView titlePointsBasic;

  @NonNull
  public final TextView titlePointsPremium;

  @NonNull
  public final RelativeLayout unlockedGaugeContainer;

  @NonNull
  public final TextView userName;

  /**
   * Written only by the subclass's setUser; null until then, and getUser returns it as it is.
   */
  @Bindable
  protected User mUser;

  /**
   * Views are passed by position, so this parameter order has to match the argument order in the
   * implementation's super call. Swapping two parameters of the same type would still compile but
   * would wire the wrong widget to a field. _localFieldCount is the number of observable objects
   * the binding watches; the implementation passes 0.
   */
  protected AccountUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountContainer, View accountErrorServer,
      LinearLayout accountMenuFragmentContainer, LinearLayout accountMenuLine1,
      LinearLayout accountMenuLine2, TextView accountPro, ScrollView accountScroll,
      CardView accountTemptingBlock, LinearLayout accountTemptingCtaContainer2Options,
      TextView accountTemptingCtaDismiss, TextView accountTemptingCtaValidate,
      TextView accountTemptingCtaValidateSolo, TextView accountTemptingDescription,
      LinearLayout accountTemptingFormContainer, ImageView accountTemptingIcon,
      EditText accountTemptingLicensePlate, TextInputLayout accountTemptingLicensePlatePlaceholder,
      TextView accountTemptingTitle, LinearLayout accountTemptingTitleContainer,
      ArcProgress arcProgress, ImageView backgroundPro, Button btnRewardEnroll, TextView cardNumber,
      TextView centerName, RelativeLayout codeBarContainer, CardView containerPassPremium,
      RelativeLayout containerPassRelative, ImageView dataMatrix, Button deleteAccountButton,
      LinearLayout enlargeCodebar, RelativeLayout gaugeContainer,
      ImageView homepageChevronBanner, ImageView homepageFidBannerImage,
      ImageView homepageFidBannerImageBase, ImageView homepageFidWestfield,
      FrameLayout ilogsActionFragmentContainer, Button logoutButton,
      CardView pointsContainerBasic, CardView pointsContainerPremium,
      RelativeLayout premiumAccountFidBanner, TextView premiumAccountFidBannerTxt,
      View premiumAccountFidPink, TextView premiumPointsForCashback,
      TextView premiumUnlockPurchase, TextView textEnlarge, TextView textLinkSeeMore,
      TextView textRewardAmount, TextView textRewardDescription, TextView textRewardInvitation,
      TextView titlePointsBasic, TextView titlePointsPremium,
      RelativeLayout unlockedGaugeContainer, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.accountErrorServer = accountErrorServer;
    this.accountMenuFragmentContainer = accountMenuFragmentContainer;
    this.accountMenuLine1 = accountMenuLine1;
    this.accountMenuLine2 = accountMenuLine2;
    this.accountPro = accountPro;
    this.accountScroll = accountScroll;
    this.accountTemptingBlock = accountTemptingBlock;
    this.accountTemptingCtaContainer2Options = accountTemptingCtaContainer2Options;
    this.accountTemptingCtaDismiss = accountTemptingCtaDismiss;
    this.accountTemptingCtaValidate = accountTemptingCtaValidate;
    this.accountTemptingCtaValidateSolo = accountTemptingCtaValidateSolo;
    this.accountTemptingDescription = accountTemptingDescription;
    this.accountTemptingFormContainer = accountTemptingFormContainer;
    this.accountTemptingIcon = accountTemptingIcon;
    this.accountTemptingLicensePlate = accountTemptingLicensePlate;
    this.accountTemptingLicensePlatePlaceholder = accountTemptingLicensePlatePlaceholder;
    this.accountTemptingTitle = accountTemptingTitle;
    this.accountTemptingTitleContainer = accountTemptingTitleContainer;
    this.arcProgress = arcProgress;
    this.backgroundPro = backgroundPro;
    this.btnRewardEnroll = btnRewardEnroll;
    this.cardNumber = cardNumber;
    this.centerName = centerName;
    this.codeBarContainer = codeBarContainer;
    this.containerPassPremium = containerPassPremium;
    this.containerPassRelative = containerPassRelative;
    this.dataMatrix = dataMatrix;
    this.deleteAccountButton = deleteAccountButton;
    this.enlargeCodebar = enlargeCodebar;
    this.gaugeContainer = gaugeContainer;
    this.homepageChevronBanner = homepageChevronBanner;
    this.homepageFidBannerImage = homepageFidBannerImage;
    this.homepageFidBannerImageBase = homepageFidBannerImageBase;
    this.homepageFidWestfield = homepageFidWestfield;
    this.ilogsActionFragmentContainer = ilogsActionFragmentContainer;
    this.logoutButton = logoutButton;
    this.pointsContainerBasic = pointsContainerBasic;
    this.pointsContainerPremium = pointsContainerPremium;
    this.premiumAccountFidBanner = premiumAccountFidBanner;
    this.premiumAccountFidBannerTxt = premiumAccountFidBannerTxt;
    this.premiumAccountFidPink = premiumAccountFidPink;
    this.premiumPointsForCashback = premiumPointsForCashback;
    this.premiumUnlockPurchase = premiumUnlockPurchase;
    this.textEnlarge = textEnlarge;
    this.textLinkSeeMore = textLinkSeeMore;
    this.textRewardAmount = textRewardAmount;
    this.textRewardDescription = textRewardDescription;
    this.textRewardInvitation = textRewardInvitation;
    this.titlePointsBasic = titlePointsBasic;
    this.titlePointsPremium = titlePointsPremium;
    this.unlockedGaugeContainer = unlockedGaugeContainer;
    this.userName = userName;
  }

  /**
   * Sets the single layout variable; the implementation's setVariable also routes here for the
   * "user" id.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * With attachToRoot true, the inflated hierarchy is added to root; with false, root only
   * supplies layout params for the XML root.
   */
  @NonNull
  public static AccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.account_user_fragment and returns the binding type
    // generated for that layout, which the type argument names.
    return ViewDataBinding.<AccountUserFragmentBinding>inflateInternal(inflater, R.layout.account_user_fragment, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the view is not attached and its root layout params are not resolved
   * against a container.
   */
  @NonNull
  public static AccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<AccountUserFragmentBinding>inflateInternal(inflater, R.layout.account_user_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must be the
   * root of account_user_fragment.
   */
  public static AccountUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountUserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.account_user_fragment on the view and casts the result to
    // this type.
    return (AccountUserFragmentBinding)bind(component, view, R.layout.account_user_fragment);
  }
}
