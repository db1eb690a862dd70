/*
 * Connects an AccountFragment to its account screen. The constructor looks up forty views in the
 * given source by resource id and stores them in the fragment's fields. It also attaches three
 * listeners that forward a long press on the card number, and clicks on the banner and the barcode
 * container, to fragment methods. unbind reverses this once, nulling every field and detaching the
 * three listeners so the views and fragment stop referencing each other.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.ui.component.ArcProgress;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind; null means the bindings are cleared.
   */
  private AccountFragment target;

  /**
   * Kept so unbind can remove the long-click listener from the card number view.
   */
  private View cardNumberView;

  /**
   * The banner view, kept to detach its click listener in unbind.
   */
  private View premiumFidBannerView;

  /**
   * The barcode container has no field in the fragment; this reference exists only to clear its
   * click listener.
   */
  private View codeBarContainerView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // Reused for the three views that also get a listener, so one lookup serves both the field and
    // the listener.
    View view;
    target.loyaltyCardBardcode = Utils.findRequiredViewAsType(source, R.id.data_matrix, "field 'loyaltyCardBardcode'", ImageView.class);
    // findRequiredView throws when the id is absent; the description names both the field and the
    // method, so the error points at either use.
    view = Utils.findRequiredView(source, R.id.card_number, "field 'loyaltyCardNumber' and method 'copyCardNumber'");
    // castView then checks that the found view is a TextView before it is assigned.
    target.loyaltyCardNumber = Utils.castView(view, R.id.card_number, "field 'loyaltyCardNumber'", TextView.class);
    // Saved before the listener is attached, so unbind has the exact view to detach it from.
    cardNumberView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The fragment's return value decides whether the long press is consumed; false leaves it
        // unhandled.
        return target.copyCardNumber();
      }
    });
    target.loyaltyUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'loyaltyUserName'", TextView.class);
    target.loyaltyUserPro = Utils.findRequiredViewAsType(source, R.id.account_pro, "field 'loyaltyUserPro'", TextView.class);
    target.loyaltyCenterName = Utils.findRequiredViewAsType(source, R.id.center_name, "field 'loyaltyCenterName'", TextView.class);
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgress.class);
    target.menuLine1 = Utils.findRequiredViewAsType(source, R.id.account_menu_line1, "field 'menuLine1'", LinearLayout.class);
    target.menuLine2 = Utils.findRequiredViewAsType(source, R.id.account_menu_line2, "field 'menuLine2'", LinearLayout.class);
    target.pointsForCashback = Utils.findRequiredViewAsType(source, R.id.premium_points_for_cashback, "field 'pointsForCashback'", TextView.class);
    target.pointsForCashbackDetail = Utils.findRequiredViewAsType(source, R.id.premium_unlock_purchase, "field 'pointsForCashbackDetail'", TextView.class);
    // Bound as a plain View, so no type check is made for this id.
    target.pointsContainer = Utils.findRequiredView(source, R.id.points_container_basic, "field 'pointsContainer'");
    target.rewardEnrollButton = Utils.findRequiredViewAsType(source, R.id.btn_reward_enroll, "field 'rewardEnrollButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.account_scroll, "field 'scrollView'", ScrollView.class);
    target.textEnlarge = Utils.findRequiredViewAsType(source, R.id.text_enlarge, "field 'textEnlarge'", TextView.class);
    target.titlePoints = Utils.findRequiredViewAsType(source, R.id.title_points_basic, "field 'titlePoints'", TextView.class);
    target.titlePointsPremium = Utils.findRequiredViewAsType(source, R.id.title_points_premium, "field 'titlePointsPremium'", TextView.class);
    target.errorServer = Utils.findRequiredView(source, R.id.account_error_server, "field 'errorServer'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.cell_error_text, "field 'errorMessage'", TextView.class);
    target.warningIcon = Utils.findRequiredViewAsType(source, R.id.cell_error_img_warning, "field 'warningIcon'", ImageView.class);
    target.relativePassContainer = Utils.findRequiredViewAsType(source, R.id.container_pass_relative, "field 'relativePassContainer'", RelativeLayout.class);
    target.backgroundPro = Utils.findRequiredViewAsType(source, R.id.background_pro, "field 'backgroundPro'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.premium_account_fid_banner, "field 'premiumFidBanner' and method 'clickOnBanner'");
    // Same pattern as the card number: one lookup, a type check against RelativeLayout, then the
    // view is kept for the listener.
    target.premiumFidBanner = Utils.castView(view, R.id.premium_account_fid_banner, "field 'premiumFidBanner'", RelativeLayout.class);
    premiumFidBannerView = view;
    // The debouncing listener suppresses quick repeat clicks, so one rapid double tap does not run
    // clickOnBanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnBanner();
      }
    });
    target.premiumFidBannerText = Utils.findRequiredViewAsType(source, R.id.premium_account_fid_banner_txt, "field 'premiumFidBannerText'", TextView.class);
    target.homepageFidPink = Utils.findRequiredView(source, R.id.premium_account_fid_pink, "field 'homepageFidPink'");
    target.temptingBlockCardView = Utils.findRequiredViewAsType(source, R.id.account_tempting_block, "field 'temptingBlockCardView'", CardView.class);
    target.temptingBlockTitle = Utils.findRequiredViewAsType(source, R.id.account_tempting_title, "field 'temptingBlockTitle'", TextView.class);
    target.temptingBlockIcon = Utils.findRequiredViewAsType(source, R.id.account_tempting_icon, "field 'temptingBlockIcon'", ImageView.class);
    target.temptingBlockDescription = Utils.findRequiredViewAsType(source, R.id.account_tempting_description, "field 'temptingBlockDescription'", TextView.class);
    target.temptingBlockFormContainer = Utils.findRequiredViewAsType(source, R.id.account_tempting_form_container, "field 'temptingBlockFormContainer'", LinearLayout.class);
    // Typed as the Material TextInputLayout wrapper, not the text field inside it.
    target.temptingBlockLicensePlatePlaceholder = Utils.findRequiredViewAsType(source, R.id.account_tempting_license_plate_placeholder, "field 'temptingBlockLicensePlatePlaceholder'", TextInputLayout.class);
    target.temptingBlockCtaContainer = Utils.findRequiredViewAsType(source, R.id.account_tempting_cta_container_2_options, "field 'temptingBlockCtaContainer'", LinearLayout.class);
    target.temptingBlockCtaDismiss = Utils.findRequiredViewAsType(source, R.id.account_tempting_cta_dismiss, "field 'temptingBlockCtaDismiss'", TextView.class);
    target.temptingBlockCtaValidate = Utils.findRequiredViewAsType(source, R.id.account_tempting_cta_validate, "field 'temptingBlockCtaValidate'", TextView.class);
    target.temptingBlockCtaValidateSolo = Utils.findRequiredViewAsType(source, R.id.account_tempting_cta_validate_solo, "field 'temptingBlockCtaValidateSolo'", TextView.class);
    target.textRewardDescription = Utils.findRequiredViewAsType(source, R.id.text_reward_description, "field 'textRewardDescription'", TextView.class);
    target.textRewardInvitation = Utils.findRequiredViewAsType(source, R.id.text_reward_invitation, "field 'textRewardInvitation'", TextView.class);
    target.textRewardAmount = Utils.findRequiredViewAsType(source, R.id.text_reward_amount, "field 'textRewardAmount'", TextView.class);
    target.ilogsSection = Utils.findRequiredViewAsType(source, R.id.ilogs_action_fragment_container, "field 'ilogsSection'", FrameLayout.class);
    target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", Button.class);
    target.deleteAccountButton = Utils.findRequiredViewAsType(source, R.id.delete_account_button, "field 'deleteAccountButton'", Button.class);
    // Only a method is bound here, so the view goes to codeBarContainerView and to no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.code_bar_container, "method 'enlargeCodebar'");
    codeBarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enlargeCodebar();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as spent even if a later step fails.
    this.target = null;

    // Each view field is nulled so the fragment holds no views once the layout is gone.
    target.loyaltyCardBardcode = null;
    target.loyaltyCardNumber = null;
    target.loyaltyUserName = null;
    target.loyaltyUserPro = null;
    target.loyaltyCenterName = null;
    target.arcProgress = null;
    target.menuLine1 = null;
    target.menuLine2 = null;
    target.pointsForCashback = null;
    target.pointsForCashbackDetail = null;
    target.pointsContainer = null;
    target.rewardEnrollButton = null;
    target.scrollView = null;
    target.textEnlarge = null;
    target.titlePoints = null;
    target.titlePointsPremium = null;
    target.errorServer = null;
    target.errorMessage = null;
    target.warningIcon = null;
    target.relativePassContainer = null;
    target.backgroundPro = null;
    target.premiumFidBanner = null;
    target.premiumFidBannerText = null;
    target.homepageFidPink = null;
    target.temptingBlockCardView = null;
    target.temptingBlockTitle = null;
    target.temptingBlockIcon = null;
    target.temptingBlockDescription = null;
    target.temptingBlockFormContainer = null;
    target.temptingBlockLicensePlatePlaceholder = null;
    target.temptingBlockCtaContainer = null;
    target.temptingBlockCtaDismiss = null;
    target.temptingBlockCtaValidate = null;
    target.temptingBlockCtaValidateSolo = null;
    target.textRewardDescription = null;
    target.textRewardInvitation = null;
    target.textRewardAmount = null;
    target.ilogsSection = null;
    target.logoutButton = null;
    target.deleteAccountButton = null;

    // The anonymous listeners capture the fragment, so leaving them on the views would keep it
    // reachable through the view tree; each is removed before its reference is dropped.
    cardNumberView.setOnLongClickListener(null);
    cardNumberView = null;
    premiumFidBannerView.setOnClickListener(null);
    premiumFidBannerView = null;
    codeBarContainerView.setOnClickListener(null);
    codeBarContainerView = null;
  }
}
