/*
 * Binds the news detail fragment's views into its fields and routes clicks on seven views to
 * fragment methods, then undoes both in unbind. The constructor looks up each view by id in the
 * inflated source view, casts it to the field's type and assigns it to the target fragment. For
 * clickable views it also keeps its own reference, so unbind can remove the listener later. The
 * constructor must run once after inflation, and unbind must run at most once, because a second
 * call throws.
 */
package com.pritalia.ui.fragment.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets this to null, and that null is how a repeated
   * unbind is detected and rejected.
   */
  private NewsDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment's own field may already be
   * nulled by then.
   */
  private View descriptionClickView;

  private View bookmarkClickView;

  private View signUpClickView;

  private View signInClickView;

  private View bookingBugClickView;

  private View calendarClickView;

  /**
   * The only reference to the more-offers view, since no fragment field is bound to it.
   */
  private View moreOffersClickView;

  /**
   * Utils.findRequiredView fails with an exception that quotes the description string when the id
   * is missing from source, so each view here must exist in the layout. Fields are filled in the
   * order they appear, and an earlier failure leaves later fields unset.
   */
  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    this.target = target;

    target.visual = Utils.findRequiredViewAsType(source, R.id.visual_news, "field 'visual'", ImageView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video_news, "field 'video'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_news, "field 'title'", TextView.class);
    target.actuType = Utils.findRequiredViewAsType(source, R.id.actu_detail_item_txtType, "field 'actuType'", TextView.class);
    // Reused for every view that is both a field and a click target, so each such view is looked
    // up only once.
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_news_detail_description_text_view, "field 'content' and method 'toggleDescription'");
    // castView checks the type of the view already found, using the same id and description for
    // its error message.
    target.content = Utils.castView(view, R.id.fragment_news_detail_description_text_view, "field 'content'", TextView.class);
    descriptionClickView = view;
    // Butter Knife's debouncing listener ignores a rapid repeat click, so a double tap calls
    // toggleDescription once; the anonymous class holds the target until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleDescription();
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mGradientView = Utils.findRequiredView(source, R.id.fragment_store_detail_description_gradient_view_bis, "field 'mGradientView'");
    // Same pattern as the description view: the same view becomes the bookmark field and triggers
    // switchBookmark on click.
    view = Utils.findRequiredView(source, R.id.news_bookmark, "field 'bookmark' and method 'switchBookmark'");
    target.bookmark = Utils.castView(view, R.id.news_bookmark, "field 'bookmark'", ImageView.class);
    bookmarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchBookmark();
      }
    });
    target.loyaltyLayout = Utils.findRequiredViewAsType(source, R.id.loyalty_layout, "field 'loyaltyLayout'", LinearLayout.class);
    target.loyaltyImage = Utils.findRequiredViewAsType(source, R.id.event_loyalty_worker_image, "field 'loyaltyImage'", ImageView.class);
    target.loyaltyText = Utils.findRequiredViewAsType(source, R.id.event_loyalty_worker_text, "field 'loyaltyText'", TextView.class);
    target.eventDateLayout = Utils.findRequiredViewAsType(source, R.id.event_date_layout, "field 'eventDateLayout'", RelativeLayout.class);
    target.eventChevron = Utils.findRequiredViewAsType(source, R.id.event_chevron, "field 'eventChevron'", ImageView.class);
    target.eventStartDateLayout = Utils.findRequiredViewAsType(source, R.id.event_start_date_layout, "field 'eventStartDateLayout'", LinearLayout.class);
    target.eventEndDateLayout = Utils.findRequiredViewAsType(source, R.id.event_end_date_layout, "field 'eventEndDateLayout'", LinearLayout.class);
    target.eventDateFromNumDay = Utils.findRequiredViewAsType(source, R.id.event_date_from_num_day, "field 'eventDateFromNumDay'", TextView.class);
    target.eventDateFromMonth = Utils.findRequiredViewAsType(source, R.id.event_date_from_month, "field 'eventDateFromMonth'", TextView.class);
    target.eventDateFromDay = Utils.findRequiredViewAsType(source, R.id.event_date_from_day, "field 'eventDateFromDay'", TextView.class);
    target.eventDateToNumDay = Utils.findRequiredViewAsType(source, R.id.event_date_to_num_day, "field 'eventDateToNumDay'", TextView.class);
    target.eventDateToMonth = Utils.findRequiredViewAsType(source, R.id.event_date_to_month, "field 'eventDateToMonth'", TextView.class);
    target.eventDateToDay = Utils.findRequiredViewAsType(source, R.id.event_date_to_day, "field 'eventDateToDay'", TextView.class);
    target.scheduleLayout = Utils.findRequiredViewAsType(source, R.id.scheduleLayout, "field 'scheduleLayout'", LinearLayout.class);
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.scheduleText, "field 'scheduleText'", TextView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_detail_button_layout, "field 'buttonLayout'", LinearLayout.class);
    // The sign-up, sign-in, booking and calendar buttons are each bound as a TextView field and
    // given a debounced listener that calls the matching fragment method.
    view = Utils.findRequiredView(source, R.id.fragment_news_detail_sign_up_button, "field 'signUpButton' and method 'signUp'");
    target.signUpButton = Utils.castView(view, R.id.fragment_news_detail_sign_up_button, "field 'signUpButton'", TextView.class);
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_news_detail_sign_in_button, "field 'signInButton' and method 'signIn'");
    target.signInButton = Utils.castView(view, R.id.fragment_news_detail_sign_in_button, "field 'signInButton'", TextView.class);
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookingbug_button, "field 'bookingBugButton' and method 'sendToBookingBug'");
    target.bookingBugButton = Utils.castView(view, R.id.bookingbug_button, "field 'bookingBugButton'", TextView.class);
    bookingBugClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendToBookingBug();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_button, "field 'calendarButton' and method 'addToCalendar'");
    target.calendarButton = Utils.castView(view, R.id.calendar_button, "field 'calendarButton'", TextView.class);
    calendarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToCalendar();
      }
    });
    // The offers section is bound as fields only; its click entry point is the separate
    // more-offers view below.
    target.mOfferLayout = Utils.findRequiredViewAsType(source, R.id.related_offer_layout, "field 'mOfferLayout'", LinearLayout.class);
    target.mOffersRecyclerView = Utils.findRequiredViewAsType(source, R.id.related_offers_recycler_view, "field 'mOffersRecyclerView'", RecyclerView.class);
    target.mOfferLabel = Utils.findRequiredViewAsType(source, R.id.news_detail_promotions, "field 'mOfferLabel'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.news_scrollview, "field 'scrollView'", ScrollView.class);
    // This view is bound for its click only; the description string names just the method because
    // no field receives it.
    view = Utils.findRequiredView(source, R.id.news_detail_more_offers, "method 'goToOffersList'");
    moreOffersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToOffersList();
      }
    });
  }

  /**
   * Copies the target into a local and clears the field before any other work, so even a partial
   * failure below leaves the binding marked as cleared.
   */
  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after its view is destroyed.
    target.visual = null;
    target.video = null;
    target.title = null;
    target.actuType = null;
    target.content = null;
    target.mGradientView = null;
    target.bookmark = null;
    target.loyaltyLayout = null;
    target.loyaltyImage = null;
    target.loyaltyText = null;
    target.eventDateLayout = null;
    target.eventChevron = null;
    target.eventStartDateLayout = null;
    target.eventEndDateLayout = null;
    target.eventDateFromNumDay = null;
    target.eventDateFromMonth = null;
    target.eventDateFromDay = null;
    target.eventDateToNumDay = null;
    target.eventDateToMonth = null;
    target.eventDateToDay = null;
    target.scheduleLayout = null;
    target.scheduleText = null;
    target.buttonLayout = null;
    target.signUpButton = null;
    target.signInButton = null;
    target.bookingBugButton = null;
    target.calendarButton = null;
    target.mOfferLayout = null;
    target.mOffersRecyclerView = null;
    target.mOfferLabel = null;
    target.scrollView = null;

    // Each listener captures the target fragment, so it is removed from its view before the
    // reference is dropped; these views are assumed non-null because the constructor set all
    // seven.
    descriptionClickView.setOnClickListener(null);
    descriptionClickView = null;
    bookmarkClickView.setOnClickListener(null);
    bookmarkClickView = null;
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    signInClickView.setOnClickListener(null);
    signInClickView = null;
    bookingBugClickView.setOnClickListener(null);
    bookingBugClickView = null;
    calendarClickView.setOnClickListener(null);
    calendarClickView = null;
    moreOffersClickView.setOnClickListener(null);
    moreOffersClickView = null;
  }
}
