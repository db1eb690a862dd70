package com.pritalia.ui.fragment.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class OffersDetailFragment_ViewBinding implements Unbinder {
  private OffersDetailFragment target;

  private View goToPlanClickView;

  private View switchBookmarkClickView;

  private View signUpClickView;

  private View signInClickView;

  private View useOfferClickView;

  public OffersDetailFragment_ViewBinding(final OffersDetailFragment target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.offer_logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.offer_bookmark, "field 'bookmark' and method 'switchBookmark'");
    target.bookmark = Utils.castView(view, R.id.offer_bookmark, "field 'bookmark'", ImageView.class);
    switchBookmarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchBookmark();
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_geoloc, "field 'geoloc' and method 'goToPlan'");
    target.geoloc = Utils.castView(view, R.id.offer_geoloc, "field 'geoloc'", ImageView.class);
    goToPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPlan();
      }
    });
    target.commercialLogo = Utils.findRequiredViewAsType(source, R.id.offer_commercial_logo, "field 'commercialLogo'", ImageView.class);
    target.eligibilityLogo = Utils.findRequiredViewAsType(source, R.id.offer_eligibility_logo, "field 'eligibilityLogo'", ImageView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.offer_validity, "field 'validity'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.offer_store, "field 'storeName'", TextView.class);
    target.teaser = Utils.findRequiredViewAsType(source, R.id.offer_teaser, "field 'teaser'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.offer_content, "field 'content'", TextView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.offer_sticker, "field 'sticker'", TextView.class);
    target.commercial = Utils.findRequiredViewAsType(source, R.id.offer_commercial, "field 'commercial'", TextView.class);
    target.eligibility = Utils.findRequiredViewAsType(source, R.id.offer_eligibility, "field 'eligibility'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_offers_detail_sign_in_button, "field 'mSignInButton' and method 'signIn'");
    target.mSignInButton = Utils.castView(view, R.id.fragment_offers_detail_sign_in_button, "field 'mSignInButton'", TextView.class);
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_offers_detail_sign_up_button, "field 'mSignUpButton' and method 'signUp'");
    target.mSignUpButton = Utils.castView(view, R.id.fragment_offers_detail_sign_up_button, "field 'mSignUpButton'", TextView.class);
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.loyalty_button, "field 'button' and method 'useOffer'");
    target.button = Utils.castView(view, R.id.loyalty_button, "field 'button'", TextView.class);
    useOfferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useOffer();
      }
    });
  }

  @Override
  public void unbind() {
    OffersDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.bookmark = null;
    target.geoloc = null;
    target.commercialLogo = null;
    target.eligibilityLogo = null;
    target.validity = null;
    target.storeName = null;
    target.teaser = null;
    target.content = null;
    target.sticker = null;
    target.commercial = null;
    target.eligibility = null;
    target.mSignInButton = null;
    target.mSignUpButton = null;
    target.button = null;

    goToPlanClickView.setOnClickListener(null);
    goToPlanClickView = null;
    switchBookmarkClickView.setOnClickListener(null);
    switchBookmarkClickView = null;
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    signInClickView.setOnClickListener(null);
    signInClickView = null;
    useOfferClickView.setOnClickListener(null);
    useOfferClickView = null;
  }
}
