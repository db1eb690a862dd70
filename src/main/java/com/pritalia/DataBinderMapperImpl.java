/*
 * Maps Android layout resource ids to the binding objects that wrap inflated views, under the
 * androidx DataBinderMapper contract. A static SparseIntArray turns each R.layout id into a dense
 * internal number from 1 to 82. getDataBinder first requires the root view to carry a tag, then
 * picks one of two switch methods by blocks of fifty; that method checks the tag against the exact
 * "layout/<name>_0" string and constructs the matching binding class. getLayoutId runs the reverse
 * path, from a tag string back to the R.layout id, and convertBrIdToString turns a numeric
 * binding-variable id into its name. All tables are filled once during class initialization and
 * only read afterwards, and collectDependencies names two further mappers to be consulted
 * alongside this one.
 */
package com.pritalia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.databinding.AccountUserFragmentBindingImpl;
import com.pritalia.databinding.ActivityFingerprintBindingImpl;
import com.pritalia.databinding.ActivityPreHomeBindingImpl;
import com.pritalia.databinding.ActivityRegistrationTermsBindingImpl;
import com.pritalia.databinding.CategoryItemBindingImpl;
import com.pritalia.databinding.CellCarouselBindingImpl;
import com.pritalia.databinding.CellClassicServiceBindingImpl;
import com.pritalia.databinding.CellLinePassHeaderBindingImpl;
import com.pritalia.databinding.CellLinePassItemBindingImpl;
import com.pritalia.databinding.CellLinePassLoginBindingImpl;
import com.pritalia.databinding.CellLiveShoppingEventBindingImpl;
import com.pritalia.databinding.CellNavigationBindingImpl;
import com.pritalia.databinding.CellRelatedStoreBindingImpl;
import com.pritalia.databinding.CellSearchBindingImpl;
import com.pritalia.databinding.CellStoreBindingImpl;
import com.pritalia.databinding.CellTimelineItemBindingImpl;
import com.pritalia.databinding.CellTinyServiceBindingImpl;
import com.pritalia.databinding.ConnectionFragmentBindingImpl;
import com.pritalia.databinding.ContainerMainBindingImpl;
import com.pritalia.databinding.CustomLlLiveShoppingPipBindingImpl;
import com.pritalia.databinding.DummyListItemBindingImpl;
import com.pritalia.databinding.FilmHeaderBindingImpl;
import com.pritalia.databinding.FilmItemBindingImpl;
import com.pritalia.databinding.FragmentActusBindingImpl;
import com.pritalia.databinding.FragmentBarcodeBindingImpl;
import com.pritalia.databinding.FragmentCongratulationLoyaltyBindingImpl;
import com.pritalia.databinding.FragmentEmailInUseLoyaltycardBindingImpl;
import com.pritalia.databinding.FragmentFilmDetailBindingImpl;
import com.pritalia.databinding.FragmentFilmListBindingImpl;
import com.pritalia.databinding.FragmentHistoryPointBindingImpl;
import com.pritalia.databinding.FragmentHomepageBindingImpl;
import com.pritalia.databinding.FragmentLinePassBindingImpl;
import com.pritalia.databinding.FragmentListAlphaBindingImpl;
import com.pritalia.databinding.FragmentLiveShoppingDetailsBindingImpl;
import com.pritalia.databinding.FragmentLiveShoppingListBindingImpl;
import com.pritalia.databinding.FragmentNewsDetailBindingImpl;
import com.pritalia.databinding.FragmentOffersDetailBindingImpl;
import com.pritalia.databinding.FragmentOffersListBindingImpl;
import com.pritalia.databinding.FragmentOptionFooterBindingImpl;
import com.pritalia.databinding.FragmentServiceDetailsBindingImpl;
import com.pritalia.databinding.FragmentServicesPlusBindingImpl;
import com.pritalia.databinding.FragmentSignUpEmailValidationFormBindingImpl;
import com.pritalia.databinding.FragmentSignUpFormBindingImpl;
import com.pritalia.databinding.FragmentSignUpInterstitialEmailValidationFormBindingImpl;
import com.pritalia.databinding.FragmentStoreDetailBindingImpl;
import com.pritalia.databinding.FragmentTcPreparationScreenBindingImpl;
import com.pritalia.databinding.FragmentVmePlanBindingImpl;
import com.pritalia.databinding.FragmentVmeWestfieldPlanBindingImpl;
import com.pritalia.databinding.FragmentYourMallBindingImpl;
import com.pritalia.databinding.HomeFidBannerItemHalfBindingImpl;
import com.pritalia.databinding.HomeFidBannerItemOneThirdBindingImpl;
import com.pritalia.databinding.HomepageCarouselOffersRegistrationInviteBindingImpl;
import com.pritalia.databinding.HomepageCarouselStoresRegistrationInviteBindingImpl;
import com.pritalia.databinding.HomepageNewsAllBindingImpl;
import com.pritalia.databinding.HomepageNewsBindingImpl;
import com.pritalia.databinding.HomepageOfferAllBindingImpl;
import com.pritalia.databinding.HomepageOfferBindingImpl;
import com.pritalia.databinding.HomepageTopbrandBindingImpl;
import com.pritalia.databinding.IlogsActionsFragmentBindingImpl;
import com.pritalia.databinding.IlogsDetailsFragmentBindingImpl;
import com.pritalia.databinding.IlogsSectionBindingImpl;
import com.pritalia.databinding.ItemListFooterBindingImpl;
import com.pritalia.databinding.LoyaltyActivityToolbarWestfieldBindingImpl;
import com.pritalia.databinding.MapLandingSectionBindingImpl;
import com.pritalia.databinding.PageBookmarkBindingImpl;
import com.pritalia.databinding.PageFeatureNeedBindingImpl;
import com.pritalia.databinding.PersonalizedUnloggedBlockBindingImpl;
import com.pritalia.databinding.SectionServicesCategoryBindingImpl;
import com.pritalia.databinding.ServicesPlusModuleFixedBindingImpl;
import com.pritalia.databinding.ServicesPlusModuleScrollableBindingImpl;
import com.pritalia.databinding.ServicesPlusScrollableTileBindingImpl;
import com.pritalia.databinding.ServicesPlusSmallTileBindingImpl;
import com.pritalia.databinding.ServicesSpaceHeaderBindingImpl;
import com.pritalia.databinding.SliderLiveShoppingCellBindingImpl;
import com.pritalia.databinding.SmartparkConfirmationBindingImpl;
import com.pritalia.databinding.SmartparkNoEmplacementBindingImpl;
import com.pritalia.databinding.SmartparkOverlayBindingImpl;
import com.pritalia.databinding.SmartparkTutorialOverlayBindingImpl;
import com.pritalia.databinding.StringSectionBindingImpl;
import com.pritalia.databinding.TimelineItemEventBindingImpl;
import com.pritalia.databinding.ViewSignupStep1BindingImpl;
import com.pritalia.databinding.VmeNavigationViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every method reads only static tables or builds new objects, so any
 * two instances answer every call the same way and no call order between methods matters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it
   * does not hold, and getDataBinder reads 0 as "not one of these layouts". A layout given 0 would
   * therefore be indistinguishable from an unknown one and would never get a binding.
   */
  private static final int LAYOUT_ACCOUNTUSERFRAGMENT = 1;

  /**
   * Each constant is tied to three places that must agree: its value in INTERNAL_LAYOUT_ID_LOOKUP,
   * its case label in one of the two switch methods, and the block that (number - 1) / 50 selects
   * for it. Renumbering one place without the others sends the layout to the wrong switch method
   * or to no case at all.
   */
  private static final int LAYOUT_ACTIVITYFINGERPRINT = 2;

  private static final int LAYOUT_ACTIVITYPREHOME = 3;

  private static final int LAYOUT_ACTIVITYREGISTRATIONTERMS = 4;

  private static final int LAYOUT_CATEGORYITEM = 5;

  private static final int LAYOUT_CELLCAROUSEL = 6;

  private static final int LAYOUT_CELLCLASSICSERVICE = 7;

  private static final int LAYOUT_CELLLINEPASSHEADER = 8;

  private static final int LAYOUT_CELLLINEPASSITEM = 9;

  private static final int LAYOUT_CELLLINEPASSLOGIN = 10;

  private static final int LAYOUT_CELLLIVESHOPPINGEVENT = 11;

  private static final int LAYOUT_CELLNAVIGATION = 12;

  private static final int LAYOUT_CELLRELATEDSTORE = 13;

  private static final int LAYOUT_CELLSEARCH = 14;

  private static final int LAYOUT_CELLSTORE = 15;

  private static final int LAYOUT_CELLTIMELINEITEM = 16;

  private static final int LAYOUT_CELLTINYSERVICE = 17;

  private static final int LAYOUT_CONNECTIONFRAGMENT = 18;

  private static final int LAYOUT_CONTAINERMAIN = 19;

  private static final int LAYOUT_CUSTOMLLLIVESHOPPINGPIP = 20;

  private static final int LAYOUT_DUMMYLISTITEM = 21;

  private static final int LAYOUT_FILMHEADER = 22;

  private static final int LAYOUT_FILMITEM = 23;

  private static final int LAYOUT_FRAGMENTACTUS = 24;

  private static final int LAYOUT_FRAGMENTBARCODE = 25;

  private static final int LAYOUT_FRAGMENTCONGRATULATIONLOYALTY = 26;

  private static final int LAYOUT_FRAGMENTEMAILINUSELOYALTYCARD = 27;

  private static final int LAYOUT_FRAGMENTFILMDETAIL = 28;

  private static final int LAYOUT_FRAGMENTFILMLIST = 29;

  private static final int LAYOUT_FRAGMENTHISTORYPOINT = 30;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 31;

  private static final int LAYOUT_FRAGMENTLINEPASS = 32;

  private static final int LAYOUT_FRAGMENTLISTALPHA = 33;

  private static final int LAYOUT_FRAGMENTLIVESHOPPINGDETAILS = 34;

  private static final int LAYOUT_FRAGMENTLIVESHOPPINGLIST = 35;

  private static final int LAYOUT_FRAGMENTNEWSDETAIL = 36;

  private static final int LAYOUT_FRAGMENTOFFERSDETAIL = 37;

  private static final int LAYOUT_FRAGMENTOFFERSLIST = 38;

  private static final int LAYOUT_FRAGMENTOPTIONFOOTER = 39;

  private static final int LAYOUT_FRAGMENTSERVICEDETAILS = 40;

  private static final int LAYOUT_FRAGMENTSERVICESPLUS = 41;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAILVALIDATIONFORM = 42;

  private static final int LAYOUT_FRAGMENTSIGNUPFORM = 43;

  private static final int LAYOUT_FRAGMENTSIGNUPINTERSTITIALEMAILVALIDATIONFORM = 44;

  private static final int LAYOUT_FRAGMENTSTOREDETAIL = 45;

  private static final int LAYOUT_FRAGMENTTCPREPARATIONSCREEN = 46;

  private static final int LAYOUT_FRAGMENTVMEPLAN = 47;

  private static final int LAYOUT_FRAGMENTVMEWESTFIELDPLAN = 48;

  private static final int LAYOUT_FRAGMENTYOURMALL = 49;

  /**
   * This is the last number served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. Moving
   * a layout across the 50/51 boundary means moving its case into the other switch method as well;
   * otherwise the lookup reaches a switch with no matching label and returns null.
   */
  private static final int LAYOUT_HOMEFIDBANNERITEMHALF = 50;

  /**
   * This is the first number of the second block, since (51 - 1) / 50 = 1, so its case sits at the
   * top of internalGetViewDataBinding1 rather than at the end of the first method.
   */
  private static final int LAYOUT_HOMEFIDBANNERITEMONETHIRD = 51;

  private static final int LAYOUT_HOMEPAGECAROUSELOFFERSREGISTRATIONINVITE = 52;

  private static final int LAYOUT_HOMEPAGECAROUSELSTORESREGISTRATIONINVITE = 53;

  /**
   * Numbers follow the order of the layout names, so homepage_news takes 54 before
   * homepage_news_all at 55, while the import list orders the two classes the other way. Only the
   * pairing of number, lookup entry and case label matters to the code, not the order.
   */
  private static final int LAYOUT_HOMEPAGENEWS = 54;

  private static final int LAYOUT_HOMEPAGENEWSALL = 55;

  private static final int LAYOUT_HOMEPAGEOFFER = 56;

  private static final int LAYOUT_HOMEPAGEOFFERALL = 57;

  private static final int LAYOUT_HOMEPAGETOPBRAND = 58;

  private static final int LAYOUT_ILOGSACTIONSFRAGMENT = 59;

  private static final int LAYOUT_ILOGSDETAILSFRAGMENT = 60;

  private static final int LAYOUT_ILOGSSECTION = 61;

  private static final int LAYOUT_ITEMLISTFOOTER = 62;

  private static final int LAYOUT_LOYALTYACTIVITYTOOLBARWESTFIELD = 63;

  private static final int LAYOUT_MAPLANDINGSECTION = 64;

  private static final int LAYOUT_PAGEBOOKMARK = 65;

  private static final int LAYOUT_PAGEFEATURENEED = 66;

  private static final int LAYOUT_PERSONALIZEDUNLOGGEDBLOCK = 67;

  private static final int LAYOUT_SECTIONSERVICESCATEGORY = 68;

  private static final int LAYOUT_SERVICESPLUSMODULEFIXED = 69;

  private static final int LAYOUT_SERVICESPLUSMODULESCROLLABLE = 70;

  private static final int LAYOUT_SERVICESPLUSSCROLLABLETILE = 71;

  private static final int LAYOUT_SERVICESPLUSSMALLTILE = 72;

  private static final int LAYOUT_SERVICESSPACEHEADER = 73;

  private static final int LAYOUT_SLIDERLIVESHOPPINGCELL = 74;

  private static final int LAYOUT_SMARTPARKCONFIRMATION = 75;

  private static final int LAYOUT_SMARTPARKNOEMPLACEMENT = 76;

  private static final int LAYOUT_SMARTPARKOVERLAY = 77;

  private static final int LAYOUT_SMARTPARKTUTORIALOVERLAY = 78;

  private static final int LAYOUT_STRINGSECTION = 79;

  private static final int LAYOUT_TIMELINEITEMEVENT = 80;

  private static final int LAYOUT_VIEWSIGNUPSTEP1 = 81;

  /**
   * This is the highest internal number, and it equals both the count of layouts and the capacity
   * hint given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A layout added as 83
   * would still land in block 1, since (83 - 1) / 50 = 1. A layout numbered 101 would give block
   * 2, which no switch branch handles, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_VMENAVIGATIONVIEW = 82;

  /**
   * Translates an R.layout resource id, a large value assigned by the resource system, into the
   * dense 1 to 82 numbers above, so the switch methods can branch on small constants. Any layout
   * id not put here reads back as 0, including every layout that belongs to the dependency
   * mappers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each R.layout
    // id appears once, so no put overwrites an earlier one. Every key added here also needs a case
    // in the matching switch method and a tag in InnerLayoutIdLookup; without the case
    // getDataBinder returns null, and without the tag getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_user_fragment, LAYOUT_ACCOUNTUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fingerprint, LAYOUT_ACTIVITYFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_home, LAYOUT_ACTIVITYPREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_terms, LAYOUT_ACTIVITYREGISTRATIONTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_carousel, LAYOUT_CELLCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_classic_service, LAYOUT_CELLCLASSICSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_line_pass_header, LAYOUT_CELLLINEPASSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_line_pass_item, LAYOUT_CELLLINEPASSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_line_pass_login, LAYOUT_CELLLINEPASSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_live_shopping_event, LAYOUT_CELLLIVESHOPPINGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_navigation, LAYOUT_CELLNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_related_store, LAYOUT_CELLRELATEDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_search, LAYOUT_CELLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store, LAYOUT_CELLSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_timeline_item, LAYOUT_CELLTIMELINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_tiny_service, LAYOUT_CELLTINYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_fragment, LAYOUT_CONNECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_main, LAYOUT_CONTAINERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ll_live_shopping_pip, LAYOUT_CUSTOMLLLIVESHOPPINGPIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dummy_list_item, LAYOUT_DUMMYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.film_header, LAYOUT_FILMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.film_item, LAYOUT_FILMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actus, LAYOUT_FRAGMENTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode, LAYOUT_FRAGMENTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_congratulation_loyalty, LAYOUT_FRAGMENTCONGRATULATIONLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_in_use_loyaltycard, LAYOUT_FRAGMENTEMAILINUSELOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_film_detail, LAYOUT_FRAGMENTFILMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_film_list, LAYOUT_FRAGMENTFILMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_point, LAYOUT_FRAGMENTHISTORYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_pass, LAYOUT_FRAGMENTLINEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_alpha, LAYOUT_FRAGMENTLISTALPHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_shopping_details, LAYOUT_FRAGMENTLIVESHOPPINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_shopping_list, LAYOUT_FRAGMENTLIVESHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_detail, LAYOUT_FRAGMENTOFFERSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_list, LAYOUT_FRAGMENTOFFERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_footer, LAYOUT_FRAGMENTOPTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_details, LAYOUT_FRAGMENTSERVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services_plus, LAYOUT_FRAGMENTSERVICESPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_email_validation_form, LAYOUT_FRAGMENTSIGNUPEMAILVALIDATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_form, LAYOUT_FRAGMENTSIGNUPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_interstitial_email_validation_form, LAYOUT_FRAGMENTSIGNUPINTERSTITIALEMAILVALIDATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tc_preparation_screen, LAYOUT_FRAGMENTTCPREPARATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vme_plan, LAYOUT_FRAGMENTVMEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vme_westfield_plan, LAYOUT_FRAGMENTVMEWESTFIELDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_your_mall, LAYOUT_FRAGMENTYOURMALL);
    // home_fid_banner_item_half takes 50, the last entry handled by the first switch method; the
    // next entry, 51, starts the second method's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fid_banner_item_half, LAYOUT_HOMEFIDBANNERITEMHALF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fid_banner_item_one_third, LAYOUT_HOMEFIDBANNERITEMONETHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_carousel_offers_registration_invite, LAYOUT_HOMEPAGECAROUSELOFFERSREGISTRATIONINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_carousel_stores_registration_invite, LAYOUT_HOMEPAGECAROUSELSTORESREGISTRATIONINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_news, LAYOUT_HOMEPAGENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_news_all, LAYOUT_HOMEPAGENEWSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_offer, LAYOUT_HOMEPAGEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_offer_all, LAYOUT_HOMEPAGEOFFERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_topbrand, LAYOUT_HOMEPAGETOPBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ilogs_actions_fragment, LAYOUT_ILOGSACTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ilogs_details_fragment, LAYOUT_ILOGSDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ilogs_section, LAYOUT_ILOGSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_footer, LAYOUT_ITEMLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_activity_toolbar_westfield, LAYOUT_LOYALTYACTIVITYTOOLBARWESTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_landing_section, LAYOUT_MAPLANDINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_bookmark, LAYOUT_PAGEBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_feature_need, LAYOUT_PAGEFEATURENEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personalized_unlogged_block, LAYOUT_PERSONALIZEDUNLOGGEDBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_services_category, LAYOUT_SECTIONSERVICESCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plus_module_fixed, LAYOUT_SERVICESPLUSMODULEFIXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plus_module_scrollable, LAYOUT_SERVICESPLUSMODULESCROLLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plus_scrollable_tile, LAYOUT_SERVICESPLUSSCROLLABLETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plus_small_tile, LAYOUT_SERVICESPLUSSMALLTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_space_header, LAYOUT_SERVICESSPACEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_live_shopping_cell, LAYOUT_SLIDERLIVESHOPPINGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartpark_confirmation, LAYOUT_SMARTPARKCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartpark_no_emplacement, LAYOUT_SMARTPARKNOEMPLACEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartpark_overlay, LAYOUT_SMARTPARKOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartpark_tutorial_overlay, LAYOUT_SMARTPARKTUTORIALOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.string_section, LAYOUT_STRINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_item_event, LAYOUT_TIMELINEITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_signup_step1, LAYOUT_VIEWSIGNUPSTEP1);
    // This is the final entry, internal number 82, bringing the table to exactly the 82 entries
    // its capacity hint reserved.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vme_navigation_view, LAYOUT_VMENAVIGATIONVIEW);
  }

  /**
   * Handles internal numbers 1 through 50. For a matched number it compares the view's tag with
   * the single literal string that layout expects. equals is called on the literal, so the tag's
   * own equals method is never used, and a tag that is not a String always fails the check. A
   * matching tag yields a new binding built from the component and the view. A mismatch throws
   * IllegalArgumentException naming the layout and the received tag, and a number with no case
   * here falls out of the switch and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component, View view, int internalId,
      Object tag) {
    // getDataBinder has already rejected a null tag before calling here, so the error messages
    // below always print a real object. Even a null tag would only make the literal's equals
    // return false and lead to the throw.
    switch(internalId) {
      case  LAYOUT_ACCOUNTUSERFRAGMENT:
        // The "layout/" prefix and the trailing "_0" must both match exactly. A root tagged
        // "layout/account_user_fragment", without the "_0", skips the return and reaches the throw
        // below.
        if ("layout/account_user_fragment_0".equals(tag)) {
          return new AccountUserFragmentBindingImpl(component, view);
        }
        // No case falls through to the next one: each case either returns or throws. A wrong tag
        // is therefore reported against this layout and is never tried against the cases that
        // follow.
        throw new IllegalArgumentException("The tag for account_user_fragment is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYFINGERPRINT:
        if ("layout/activity_fingerprint_0".equals(tag)) {
          return new ActivityFingerprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fingerprint is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYPREHOME:
        if ("layout/activity_pre_home_0".equals(tag)) {
          return new ActivityPreHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_home is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYREGISTRATIONTERMS:
        if ("layout/activity_registration_terms_0".equals(tag)) {
          return new ActivityRegistrationTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration_terms is invalid. Received: " + tag);
      // Example trace: R.layout.category_item reads back as 5 from the lookup, so (5 - 1) / 50 = 0
      // sends it to this method. This case then succeeds only for the tag
      // "layout/category_item_0".
      case  LAYOUT_CATEGORYITEM:
        if ("layout/category_item_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
      case  LAYOUT_CELLCAROUSEL:
        if ("layout/cell_carousel_0".equals(tag)) {
          return new CellCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_carousel is invalid. Received: " + tag);
      case  LAYOUT_CELLCLASSICSERVICE:
        if ("layout/cell_classic_service_0".equals(tag)) {
          return new CellClassicServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_classic_service is invalid. Received: " + tag);
      case  LAYOUT_CELLLINEPASSHEADER:
        if ("layout/cell_line_pass_header_0".equals(tag)) {
          return new CellLinePassHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_line_pass_header is invalid. Received: " + tag);
      case  LAYOUT_CELLLINEPASSITEM:
        if ("layout/cell_line_pass_item_0".equals(tag)) {
          return new CellLinePassItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_line_pass_item is invalid. Received: " + tag);
      case  LAYOUT_CELLLINEPASSLOGIN:
        if ("layout/cell_line_pass_login_0".equals(tag)) {
          return new CellLinePassLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_line_pass_login is invalid. Received: " + tag);
      case  LAYOUT_CELLLIVESHOPPINGEVENT:
        if ("layout/cell_live_shopping_event_0".equals(tag)) {
          return new CellLiveShoppingEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_live_shopping_event is invalid. Received: " + tag);
      case  LAYOUT_CELLNAVIGATION:
        if ("layout/cell_navigation_0".equals(tag)) {
          return new CellNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_navigation is invalid. Received: " + tag);
      case  LAYOUT_CELLRELATEDSTORE:
        if ("layout/cell_related_store_0".equals(tag)) {
          return new CellRelatedStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_related_store is invalid. Received: " + tag);
      case  LAYOUT_CELLSEARCH:
        if ("layout/cell_search_0".equals(tag)) {
          return new CellSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_search is invalid. Received: " + tag);
      case  LAYOUT_CELLSTORE:
        if ("layout/cell_store_0".equals(tag)) {
          return new CellStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_store is invalid. Received: " + tag);
      case  LAYOUT_CELLTIMELINEITEM:
        if ("layout/cell_timeline_item_0".equals(tag)) {
          return new CellTimelineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_timeline_item is invalid. Received: " + tag);
      case  LAYOUT_CELLTINYSERVICE:
        if ("layout/cell_tiny_service_0".equals(tag)) {
          return new CellTinyServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_tiny_service is invalid. Received: " + tag);
      case  LAYOUT_CONNECTIONFRAGMENT:
        if ("layout/connection_fragment_0".equals(tag)) {
          return new ConnectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_fragment is invalid. Received: " + tag);
      case  LAYOUT_CONTAINERMAIN:
        if ("layout/container_main_0".equals(tag)) {
          return new ContainerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for container_main is invalid. Received: " + tag);
      case  LAYOUT_CUSTOMLLLIVESHOPPINGPIP:
        if ("layout/custom_ll_live_shopping_pip_0".equals(tag)) {
          return new CustomLlLiveShoppingPipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_ll_live_shopping_pip is invalid. Received: " + tag);
      case  LAYOUT_DUMMYLISTITEM:
        if ("layout/dummy_list_item_0".equals(tag)) {
          return new DummyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dummy_list_item is invalid. Received: " + tag);
      case  LAYOUT_FILMHEADER:
        if ("layout/film_header_0".equals(tag)) {
          return new FilmHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for film_header is invalid. Received: " + tag);
      case  LAYOUT_FILMITEM:
        if ("layout/film_item_0".equals(tag)) {
          return new FilmItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for film_item is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTACTUS:
        if ("layout/fragment_actus_0".equals(tag)) {
          return new FragmentActusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_actus is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTBARCODE:
        if ("layout/fragment_barcode_0".equals(tag)) {
          return new FragmentBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTCONGRATULATIONLOYALTY:
        if ("layout/fragment_congratulation_loyalty_0".equals(tag)) {
          return new FragmentCongratulationLoyaltyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_congratulation_loyalty is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEMAILINUSELOYALTYCARD:
        if ("layout/fragment_email_in_use_loyaltycard_0".equals(tag)) {
          return new FragmentEmailInUseLoyaltycardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_in_use_loyaltycard is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTFILMDETAIL:
        if ("layout/fragment_film_detail_0".equals(tag)) {
          return new FragmentFilmDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_film_detail is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTFILMLIST:
        if ("layout/fragment_film_list_0".equals(tag)) {
          return new FragmentFilmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_film_list is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTHISTORYPOINT:
        if ("layout/fragment_history_point_0".equals(tag)) {
          return new FragmentHistoryPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_point is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTHOMEPAGE:
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new FragmentHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTLINEPASS:
        if ("layout/fragment_line_pass_0".equals(tag)) {
          return new FragmentLinePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_line_pass is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTLISTALPHA:
        if ("layout/fragment_list_alpha_0".equals(tag)) {
          return new FragmentListAlphaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_alpha is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTLIVESHOPPINGDETAILS:
        if ("layout/fragment_live_shopping_details_0".equals(tag)) {
          return new FragmentLiveShoppingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_shopping_details is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTLIVESHOPPINGLIST:
        if ("layout/fragment_live_shopping_list_0".equals(tag)) {
          return new FragmentLiveShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_shopping_list is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTNEWSDETAIL:
        if ("layout/fragment_news_detail_0".equals(tag)) {
          return new FragmentNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTOFFERSDETAIL:
        if ("layout/fragment_offers_detail_0".equals(tag)) {
          return new FragmentOffersDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers_detail is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTOFFERSLIST:
        if ("layout/fragment_offers_list_0".equals(tag)) {
          return new FragmentOffersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers_list is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTOPTIONFOOTER:
        if ("layout/fragment_option_footer_0".equals(tag)) {
          return new FragmentOptionFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_option_footer is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTSERVICEDETAILS:
        if ("layout/fragment_service_details_0".equals(tag)) {
          return new FragmentServiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_details is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTSERVICESPLUS:
        if ("layout/fragment_services_plus_0".equals(tag)) {
          return new FragmentServicesPlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services_plus is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTSIGNUPEMAILVALIDATIONFORM:
        if ("layout/fragment_sign_up_email_validation_form_0".equals(tag)) {
          return new FragmentSignUpEmailValidationFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_email_validation_form is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTSIGNUPFORM:
        if ("layout/fragment_sign_up_form_0".equals(tag)) {
          return new FragmentSignUpFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_form is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTSIGNUPINTERSTITIALEMAILVALIDATIONFORM:
        if ("layout/fragment_sign_up_interstitial_email_validation_form_0".equals(tag)) {
          return new FragmentSignUpInterstitialEmailValidationFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_interstitial_email_validation_form is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTSTOREDETAIL:
        if ("layout/fragment_store_detail_0".equals(tag)) {
          return new FragmentStoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTTCPREPARATIONSCREEN:
        if ("layout/fragment_tc_preparation_screen_0".equals(tag)) {
          return new FragmentTcPreparationScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tc_preparation_screen is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTVMEPLAN:
        if ("layout/fragment_vme_plan_0".equals(tag)) {
          return new FragmentVmePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vme_plan is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTVMEWESTFIELDPLAN:
        if ("layout/fragment_vme_westfield_plan_0".equals(tag)) {
          return new FragmentVmeWestfieldPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vme_westfield_plan is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTYOURMALL:
        if ("layout/fragment_your_mall_0".equals(tag)) {
          return new FragmentYourMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_your_mall is invalid. Received: " + tag);
      // This is internal number 50, the last one this method serves, so the switch here holds the
      // 50 cases from LAYOUT_ACCOUNTUSERFRAGMENT to this one.
      case  LAYOUT_HOMEFIDBANNERITEMHALF:
        if ("layout/home_fid_banner_item_half_0".equals(tag)) {
          return new HomeFidBannerItemHalfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fid_banner_item_half is invalid. Received: " + tag);
    }
    // Reached only when internalId matches no case in this switch. With the current tables
    // getDataBinder sends only 1 to 50 here, all of which have cases, so this line runs only if a
    // number is added to the lookup without a matching case.
    return null;
  }

  /**
   * Applies the same tag check and construction as internalGetViewDataBinding0 to internal numbers
   * 51 through 82, and is called when (internalId - 1) / 50 equals 1. A number in that block
   * without a case here, such as 83 before its case is written, returns null rather than throwing.
   */
  private final ViewDataBinding internalGetViewDataBinding1(
      DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The cases here run from 51 to 82, 32 in all. Like the first method, the caller has already
    // checked internalId against the lookup and the tag for null.
    switch(internalId) {
      // This is internal number 51, the first of the second block, since (51 - 1) / 50 = 1.
      case  LAYOUT_HOMEFIDBANNERITEMONETHIRD:
        if ("layout/home_fid_banner_item_one_third_0".equals(tag)) {
          return new HomeFidBannerItemOneThirdBindingImpl(component, view);
        }
        // The message names the layout and echoes the tag received. For example, a view tagged
        // "layout/cell_store_0" that reaches this case reports "Received: layout/cell_store_0",
        // which points to a view inflated from a different layout than the id passed in.
        throw new IllegalArgumentException("The tag for home_fid_banner_item_one_third is invalid. Received: " + tag);
      case  LAYOUT_HOMEPAGECAROUSELOFFERSREGISTRATIONINVITE:
        if ("layout/homepage_carousel_offers_registration_invite_0".equals(tag)) {
          return new HomepageCarouselOffersRegistrationInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_carousel_offers_registration_invite is invalid. Received: " + tag);
      case  LAYOUT_HOMEPAGECAROUSELSTORESREGISTRATIONINVITE:
        if ("layout/homepage_carousel_stores_registration_invite_0".equals(tag)) {
          return new HomepageCarouselStoresRegistrationInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_carousel_stores_registration_invite is invalid. Received: " + tag);
      case  LAYOUT_HOMEPAGENEWS:
        if ("layout/homepage_news_0".equals(tag)) {
          return new HomepageNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_news is invalid. Received: " + tag);
      case  LAYOUT_HOMEPAGENEWSALL:
        if ("layout/homepage_news_all_0".equals(tag)) {
          return new HomepageNewsAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_news_all is invalid. Received: " + tag);
      case  LAYOUT_HOMEPAGEOFFER:
        if ("layout/homepage_offer_0".equals(tag)) {
          return new HomepageOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_offer is invalid. Received: " + tag);
      case  LAYOUT_HOMEPAGEOFFERALL:
        if ("layout/homepage_offer_all_0".equals(tag)) {
          return new HomepageOfferAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_offer_all is invalid. Received: " + tag);
      case  LAYOUT_HOMEPAGETOPBRAND:
        if ("layout/homepage_topbrand_0".equals(tag)) {
          return new HomepageTopbrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homepage_topbrand is invalid. Received: " + tag);
      case  LAYOUT_ILOGSACTIONSFRAGMENT:
        if ("layout/ilogs_actions_fragment_0".equals(tag)) {
          return new IlogsActionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ilogs_actions_fragment is invalid. Received: " + tag);
      case  LAYOUT_ILOGSDETAILSFRAGMENT:
        if ("layout/ilogs_details_fragment_0".equals(tag)) {
          return new IlogsDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ilogs_details_fragment is invalid. Received: " + tag);
      case  LAYOUT_ILOGSSECTION:
        if ("layout/ilogs_section_0".equals(tag)) {
          return new IlogsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ilogs_section is invalid. Received: " + tag);
      case  LAYOUT_ITEMLISTFOOTER:
        if ("layout/item_list_footer_0".equals(tag)) {
          return new ItemListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_footer is invalid. Received: " + tag);
      case  LAYOUT_LOYALTYACTIVITYTOOLBARWESTFIELD:
        if ("layout/loyalty_activity_toolbar_westfield_0".equals(tag)) {
          return new LoyaltyActivityToolbarWestfieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_activity_toolbar_westfield is invalid. Received: " + tag);
      case  LAYOUT_MAPLANDINGSECTION:
        if ("layout/map_landing_section_0".equals(tag)) {
          return new MapLandingSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_landing_section is invalid. Received: " + tag);
      case  LAYOUT_PAGEBOOKMARK:
        if ("layout/page_bookmark_0".equals(tag)) {
          return new PageBookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_bookmark is invalid. Received: " + tag);
      case  LAYOUT_PAGEFEATURENEED:
        if ("layout/page_feature_need_0".equals(tag)) {
          return new PageFeatureNeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_feature_need is invalid. Received: " + tag);
      case  LAYOUT_PERSONALIZEDUNLOGGEDBLOCK:
        if ("layout/personalized_unlogged_block_0".equals(tag)) {
          return new PersonalizedUnloggedBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personalized_unlogged_block is invalid. Received: " + tag);
      case  LAYOUT_SECTIONSERVICESCATEGORY:
        if ("layout/section_services_category_0".equals(tag)) {
          return new SectionServicesCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_services_category is invalid. Received: " + tag);
      case  LAYOUT_SERVICESPLUSMODULEFIXED:
        if ("layout/services_plus_module_fixed_0".equals(tag)) {
          return new ServicesPlusModuleFixedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_plus_module_fixed is invalid. Received: " + tag);
      case  LAYOUT_SERVICESPLUSMODULESCROLLABLE:
        if ("layout/services_plus_module_scrollable_0".equals(tag)) {
          return new ServicesPlusModuleScrollableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_plus_module_scrollable is invalid. Received: " + tag);
      case  LAYOUT_SERVICESPLUSSCROLLABLETILE:
        if ("layout/services_plus_scrollable_tile_0".equals(tag)) {
          return new ServicesPlusScrollableTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_plus_scrollable_tile is invalid. Received: " + tag);
      case  LAYOUT_SERVICESPLUSSMALLTILE:
        if ("layout/services_plus_small_tile_0".equals(tag)) {
          return new ServicesPlusSmallTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_plus_small_tile is invalid. Received: " + tag);
      case  LAYOUT_SERVICESSPACEHEADER:
        if ("layout/services_space_header_0".equals(tag)) {
          return new ServicesSpaceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_space_header is invalid. Received: " + tag);
      case  LAYOUT_SLIDERLIVESHOPPINGCELL:
        if ("layout/slider_live_shopping_cell_0".equals(tag)) {
          return new SliderLiveShoppingCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_live_shopping_cell is invalid. Received: " + tag);
      case  LAYOUT_SMARTPARKCONFIRMATION:
        if ("layout/smartpark_confirmation_0".equals(tag)) {
          return new SmartparkConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartpark_confirmation is invalid. Received: " + tag);
      case  LAYOUT_SMARTPARKNOEMPLACEMENT:
        if ("layout/smartpark_no_emplacement_0".equals(tag)) {
          return new SmartparkNoEmplacementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartpark_no_emplacement is invalid. Received: " + tag);
      case  LAYOUT_SMARTPARKOVERLAY:
        if ("layout/smartpark_overlay_0".equals(tag)) {
          return new SmartparkOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartpark_overlay is invalid. Received: " + tag);
      case  LAYOUT_SMARTPARKTUTORIALOVERLAY:
        if ("layout/smartpark_tutorial_overlay_0".equals(tag)) {
          return new SmartparkTutorialOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartpark_tutorial_overlay is invalid. Received: " + tag);
      // Example trace: R.layout.string_section reads back as 79, and (79 - 1) / 50 = 1 sends it to
      // this method. This case then returns StringSectionBindingImpl only for the tag
      // "layout/string_section_0".
      case  LAYOUT_STRINGSECTION:
        if ("layout/string_section_0".equals(tag)) {
          return new StringSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for string_section is invalid. Received: " + tag);
      case  LAYOUT_TIMELINEITEMEVENT:
        if ("layout/timeline_item_event_0".equals(tag)) {
          return new TimelineItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeline_item_event is invalid. Received: " + tag);
      case  LAYOUT_VIEWSIGNUPSTEP1:
        if ("layout/view_signup_step1_0".equals(tag)) {
          return new ViewSignupStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signup_step1 is invalid. Received: " + tag);
      // This is internal number 82, the last case, and it stays in this method because (82 - 1) /
      // 50 = 1.
      case  LAYOUT_VMENAVIGATIONVIEW:
        if ("layout/vme_navigation_view_0".equals(tag)) {
          return new VmeNavigationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vme_navigation_view is invalid. Received: " + tag);
    }
    // Reached only for a number with no case here. With the current tables every number from 51 to
    // 82 has one, so only a newly added, unmatched number returns null.
    return null;
  }

  /**
   * Resolves the binding for a single inflated root view. A layout id not held by the lookup reads
   * back as 0, and the method returns null without touching the view, so this mapper answers only
   * for its own 82 layouts. For a known layout the root must carry a tag: a null tag throws
   * RuntimeException before any switch method runs, while a present but wrong tag throws
   * IllegalArgumentException inside it.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View view, int layoutId) {
    // Example trace: R.layout.cell_store reads back as 15, so (15 - 1) / 50 = 0 and
    // internalGetViewDataBinding0 builds CellStoreBindingImpl. An R.layout id from another module
    // reads back as 0 and skips the whole block.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are ever stored, so this test separates known layouts from unknown ones
    // and nothing more.
    if (internalId > 0) {
      // getTag is called only for known layouts, so views of unrelated layouts are never required
      // to carry a tag.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per lookup method.
      switch ((internalId - 1) / 50) {
        // Integer division rounds toward zero, so numbers 1 to 50 give 0 and 51 to 82 give 1.
        // Subtracting 1 first keeps 50 in block 0 instead of pushing it into block 1, as 50 / 50
        // would.
        case 0:
          return internalGetViewDataBinding0(component, view, internalId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, internalId, tag);
      }
    }
    // Reached for unknown layout ids, and for any known number whose block has no branch in the
    // switch, such as a number from 101 upward, which would give block 2.
    return null;
  }

  /**
   * Array form of getDataBinder, for a layout whose content is a list of root views. Null or empty
   * arrays return null. For a known layout only views[0] is inspected, and a null tag throws
   * RuntimeException. Whether or not that tag is present, no binding is built in this method, so
   * every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and length checks come before views[0] is read, so a null array cannot raise
    // NullPointerException and an empty array cannot raise ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view form, so an id from another module reads back as 0
    // and returns null without reading any view.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is examined; the tags of views[1] onward are never read.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag such as "layout/cell_store_0" into
   * R.layout.cell_store through InnerLayoutIdLookup. A null tag and a tag missing from the map
   * both return 0, so a caller cannot tell the two apart. 0 can mean "none" here because Android
   * resource ids are never 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test runs first and skips the lookup entirely. A missing null key in the HashMap
    // would give the same 0 further down, so the test changes the path taken, not the result.
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, and it runs that holder's static block. The
    // map of 82 strings is therefore built on the first getLayoutId call, not when this outer
    // class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which is turned into 0 instead of being auto-unboxed;
    // unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 through 38 are filled,
   * and any other id, negative or above 38, returns null from SparseArray.get rather than
   * throwing. For example, 13 gives "item" and 24 gives "store".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, separately from the layout tables, so using
    // only layout lookups never builds this table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variable ids must resolve alongside this module's:
   * the base-adapters mapper from the androidx databinding library and the mapper of a second
   * library package. Fresh instances in a new list are built on every call, so callers may keep or
   * change the returned list without affecting later calls. The capacity of 2 matches the two
   * entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper comes first, and list order is the order in which the
    // mappers appear to whatever walks this list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velsalin.fireworklibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in its own nested class so the table is built only when first read.
   * Keys run densely from 0 to 38, 39 entries in all, matching the capacity hint. Names sit in
   * alphabetical order, with "_all" at 0 ahead of every letter.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      // Id 0 holds "_all", the name the androidx data binding library reserves for id 0. Every
      // other id maps to the name of a single binding variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "adLabelType");
      sKeys.put(2, "chatViewModel");
      sKeys.put(3, "colorBackground");
      sKeys.put(4, "colorBackgroundAccount");
      sKeys.put(5, "eventHandler");
      sKeys.put(6, "handler");
      sKeys.put(7, "hiddenToolbar");
      sKeys.put(8, "iconDescription");
      sKeys.put(9, "imageBackground");
      sKeys.put(10, "isPremium");
      sKeys.put(11, "isVIPcategory");
      sKeys.put(12, "isWestfield");
      sKeys.put(13, "item");
      sKeys.put(14, "itemHome");
      sKeys.put(15, "itemSearch");
      sKeys.put(16, "livestreamViewModel");
      sKeys.put(17, "messageItem");
      sKeys.put(18, "movie");
      sKeys.put(19, "playbackViewModel");
      sKeys.put(20, "pos");
      sKeys.put(21, "productViewModel");
      sKeys.put(22, "service");
      sKeys.put(23, "statusStore");
      sKeys.put(24, "store");
      sKeys.put(25, "storeCategory");
      sKeys.put(26, "tag");
      sKeys.put(27, "textButton");
      sKeys.put(28, "textButtonAccount");
      sKeys.put(29, "textButtonBookPlace");
      sKeys.put(30, "textButtonPayment");
      sKeys.put(31, "textDescription");
      sKeys.put(32, "textDescriptionAccount");
      sKeys.put(33, "textDescriptionBookPlace");
      sKeys.put(34, "textDescriptionPayment");
      sKeys.put(35, "user");
      sKeys.put(36, "video");
      sKeys.put(37, "videoViewModel");
      // 38 is the highest id. An id added after it means extending the puts, and the capacity hint
      // should grow with it, although SparseArray still grows by itself if the hint is exceeded.
      sKeys.put(38, "volumeViewModel");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId, and sits in a nested class so the strings
   * are built only on first lookup. Each key is the same "layout/<name>_0" literal that the switch
   * methods compare against. A tag accepted by getDataBinder therefore resolves here to the same
   * layout, and each of the 82 layouts in INTERNAL_LAYOUT_ID_LOOKUP has one key.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 82 is only an initial-capacity hint. With HashMap's default load factor of 0.75, filling 82
     * entries passes the resize threshold, which costs time only during the one-time fill and does
     * not change any lookup result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Values are the fully qualified com.pritalia.R ids, the same ids the outer lookup names as
      // R.layout from within the package, so both tables agree on each layout's numeric id.
      sKeys.put("layout/account_user_fragment_0", com.pritalia.R.layout.account_user_fragment);
      sKeys.put("layout/activity_fingerprint_0", com.pritalia.R.layout.activity_fingerprint);
      sKeys.put("layout/activity_pre_home_0", com.pritalia.R.layout.activity_pre_home);
      sKeys.put("layout/activity_registration_terms_0", com.pritalia.R.layout.activity_registration_terms);
      sKeys.put("layout/category_item_0", com.pritalia.R.layout.category_item);
      sKeys.put("layout/cell_carousel_0", com.pritalia.R.layout.cell_carousel);
      sKeys.put("layout/cell_classic_service_0", com.pritalia.R.layout.cell_classic_service);
      sKeys.put("layout/cell_line_pass_header_0", com.pritalia.R.layout.cell_line_pass_header);
      sKeys.put("layout/cell_line_pass_item_0", com.pritalia.R.layout.cell_line_pass_item);
      sKeys.put("layout/cell_line_pass_login_0", com.pritalia.R.layout.cell_line_pass_login);
      sKeys.put("layout/cell_live_shopping_event_0", com.pritalia.R.layout.cell_live_shopping_event);
      sKeys.put("layout/cell_navigation_0", com.pritalia.R.layout.cell_navigation);
      sKeys.put("layout/cell_related_store_0", com.pritalia.R.layout.cell_related_store);
      sKeys.put("layout/cell_search_0", com.pritalia.R.layout.cell_search);
      sKeys.put("layout/cell_store_0", com.pritalia.R.layout.cell_store);
      sKeys.put("layout/cell_timeline_item_0", com.pritalia.R.layout.cell_timeline_item);
      sKeys.put("layout/cell_tiny_service_0", com.pritalia.R.layout.cell_tiny_service);
      sKeys.put("layout/connection_fragment_0", com.pritalia.R.layout.connection_fragment);
      sKeys.put("layout/container_main_0", com.pritalia.R.layout.container_main);
      sKeys.put("layout/custom_ll_live_shopping_pip_0", com.pritalia.R.layout.custom_ll_live_shopping_pip);
      sKeys.put("layout/dummy_list_item_0", com.pritalia.R.layout.dummy_list_item);
      sKeys.put("layout/film_header_0", com.pritalia.R.layout.film_header);
      sKeys.put("layout/film_item_0", com.pritalia.R.layout.film_item);
      sKeys.put("layout/fragment_actus_0", com.pritalia.R.layout.fragment_actus);
      sKeys.put("layout/fragment_barcode_0", com.pritalia.R.layout.fragment_barcode);
      sKeys.put("layout/fragment_congratulation_loyalty_0", com.pritalia.R.layout.fragment_congratulation_loyalty);
      sKeys.put("layout/fragment_email_in_use_loyaltycard_0", com.pritalia.R.layout.fragment_email_in_use_loyaltycard);
      sKeys.put("layout/fragment_film_detail_0", com.pritalia.R.layout.fragment_film_detail);
      sKeys.put("layout/fragment_film_list_0", com.pritalia.R.layout.fragment_film_list);
      sKeys.put("layout/fragment_history_point_0", com.pritalia.R.layout.fragment_history_point);
      sKeys.put("layout/fragment_homepage_0", com.pritalia.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_line_pass_0", com.pritalia.R.layout.fragment_line_pass);
      sKeys.put("layout/fragment_list_alpha_0", com.pritalia.R.layout.fragment_list_alpha);
      sKeys.put("layout/fragment_live_shopping_details_0", com.pritalia.R.layout.fragment_live_shopping_details);
      sKeys.put("layout/fragment_live_shopping_list_0", com.pritalia.R.layout.fragment_live_shopping_list);
      sKeys.put("layout/fragment_news_detail_0", com.pritalia.R.layout.fragment_news_detail);
      sKeys.put("layout/fragment_offers_detail_0", com.pritalia.R.layout.fragment_offers_detail);
      sKeys.put("layout/fragment_offers_list_0", com.pritalia.R.layout.fragment_offers_list);
      sKeys.put("layout/fragment_option_footer_0", com.pritalia.R.layout.fragment_option_footer);
      sKeys.put("layout/fragment_service_details_0", com.pritalia.R.layout.fragment_service_details);
      sKeys.put("layout/fragment_services_plus_0", com.pritalia.R.layout.fragment_services_plus);
      sKeys.put("layout/fragment_sign_up_email_validation_form_0", com.pritalia.R.layout.fragment_sign_up_email_validation_form);
      sKeys.put("layout/fragment_sign_up_form_0", com.pritalia.R.layout.fragment_sign_up_form);
      sKeys.put("layout/fragment_sign_up_interstitial_email_validation_form_0", com.pritalia.R.layout.fragment_sign_up_interstitial_email_validation_form);
      sKeys.put("layout/fragment_store_detail_0", com.pritalia.R.layout.fragment_store_detail);
      sKeys.put("layout/fragment_tc_preparation_screen_0", com.pritalia.R.layout.fragment_tc_preparation_screen);
      sKeys.put("layout/fragment_vme_plan_0", com.pritalia.R.layout.fragment_vme_plan);
      sKeys.put("layout/fragment_vme_westfield_plan_0", com.pritalia.R.layout.fragment_vme_westfield_plan);
      sKeys.put("layout/fragment_your_mall_0", com.pritalia.R.layout.fragment_your_mall);
      sKeys.put("layout/home_fid_banner_item_half_0", com.pritalia.R.layout.home_fid_banner_item_half);
      sKeys.put("layout/home_fid_banner_item_one_third_0", com.pritalia.R.layout.home_fid_banner_item_one_third);
      sKeys.put("layout/homepage_carousel_offers_registration_invite_0", com.pritalia.R.layout.homepage_carousel_offers_registration_invite);
      sKeys.put("layout/homepage_carousel_stores_registration_invite_0", com.pritalia.R.layout.homepage_carousel_stores_registration_invite);
      sKeys.put("layout/homepage_news_0", com.pritalia.R.layout.homepage_news);
      sKeys.put("layout/homepage_news_all_0", com.pritalia.R.layout.homepage_news_all);
      sKeys.put("layout/homepage_offer_0", com.pritalia.R.layout.homepage_offer);
      sKeys.put("layout/homepage_offer_all_0", com.pritalia.R.layout.homepage_offer_all);
      sKeys.put("layout/homepage_topbrand_0", com.pritalia.R.layout.homepage_topbrand);
      sKeys.put("layout/ilogs_actions_fragment_0", com.pritalia.R.layout.ilogs_actions_fragment);
      sKeys.put("layout/ilogs_details_fragment_0", com.pritalia.R.layout.ilogs_details_fragment);
      sKeys.put("layout/ilogs_section_0", com.pritalia.R.layout.ilogs_section);
      sKeys.put("layout/item_list_footer_0", com.pritalia.R.layout.item_list_footer);
      sKeys.put("layout/loyalty_activity_toolbar_westfield_0", com.pritalia.R.layout.loyalty_activity_toolbar_westfield);
      sKeys.put("layout/map_landing_section_0", com.pritalia.R.layout.map_landing_section);
      sKeys.put("layout/page_bookmark_0", com.pritalia.R.layout.page_bookmark);
      sKeys.put("layout/page_feature_need_0", com.pritalia.R.layout.page_feature_need);
      sKeys.put("layout/personalized_unlogged_block_0", com.pritalia.R.layout.personalized_unlogged_block);
      sKeys.put("layout/section_services_category_0", com.pritalia.R.layout.section_services_category);
      sKeys.put("layout/services_plus_module_fixed_0", com.pritalia.R.layout.services_plus_module_fixed);
      sKeys.put("layout/services_plus_module_scrollable_0", com.pritalia.R.layout.services_plus_module_scrollable);
      sKeys.put("layout/services_plus_scrollable_tile_0", com.pritalia.R.layout.services_plus_scrollable_tile);
      sKeys.put("layout/services_plus_small_tile_0", com.pritalia.R.layout.services_plus_small_tile);
      sKeys.put("layout/services_space_header_0", com.pritalia.R.layout.services_space_header);
      sKeys.put("layout/slider_live_shopping_cell_0", com.pritalia.R.layout.slider_live_shopping_cell);
      sKeys.put("layout/smartpark_confirmation_0", com.pritalia.R.layout.smartpark_confirmation);
      sKeys.put("layout/smartpark_no_emplacement_0", com.pritalia.R.layout.smartpark_no_emplacement);
      sKeys.put("layout/smartpark_overlay_0", com.pritalia.R.layout.smartpark_overlay);
      sKeys.put("layout/smartpark_tutorial_overlay_0", com.pritalia.R.layout.smartpark_tutorial_overlay);
      sKeys.put("layout/string_section_0", com.pritalia.R.layout.string_section);
      sKeys.put("layout/timeline_item_event_0", com.pritalia.R.layout.timeline_item_event);
      sKeys.put("layout/view_signup_step1_0", com.pritalia.R.layout.view_signup_step1);
      // This is the final key, bringing the map to the same 82 layouts that
      // INTERNAL_LAYOUT_ID_LOOKUP and the two switch methods cover.
      sKeys.put("layout/vme_navigation_view_0", com.pritalia.R.layout.vme_navigation_view);
    }
  }
}
