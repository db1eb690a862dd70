/*
 * Looks up the live shopping list screen's views inside a root view and assigns them to the
 * fragment's fields, then nulls them on unbind. The views cover a carousel with a page indicator
 * and two lists, for upcoming and past events, each with a title, a loader or an empty-state
 * layout. Every lookup is optional, so a layout that lacks one of these IDs leaves the matching
 * field null. Field names do not always match the layout IDs, which matters when renaming either
 * side.
 */
package com.pritalia.ui.fragment.liveShopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class LiveShoppingListFragment_ViewBinding implements Unbinder {
  private LiveShoppingListFragment target;

  public LiveShoppingListFragment_ViewBinding(LiveShoppingListFragment target, View source) {
    this.target = target;

    // The carousel field is filled from the generic viewpager ID, not from an ID carrying the
    // field's name.
    target.carouselLiveShoppingEvent = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'carouselLiveShoppingEvent'", ViewPager.class);
    target.llUpcomingEventLoader = Utils.findOptionalViewAsType(source, R.id.ll_upcoming_event_loader, "field 'llUpcomingEventLoader'", LinearLayout.class);
    // The circle indicator comes from the indicator ID; it stays null if the layout has no such
    // view.
    target.pageIndicator = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.flLiveEventLayout = Utils.findOptionalViewAsType(source, R.id.fl_live_event_layout, "field 'flLiveEventLayout'", FrameLayout.class);
    target.rvUpcomingEventList = Utils.findOptionalViewAsType(source, R.id.rcv_upcoming_event, "field 'rvUpcomingEventList'", RecyclerView.class);
    target.rvPastEventList = Utils.findOptionalViewAsType(source, R.id.rcv_past_event, "field 'rvPastEventList'", RecyclerView.class);
    target.tvUpcomingEventTitle = Utils.findOptionalViewAsType(source, R.id.tv_upcoming_event_title, "field 'tvUpcomingEventTitle'", TextView.class);
    target.tvPastEventTitle = Utils.findOptionalViewAsType(source, R.id.tv_past_event_title, "field 'tvPastEventTitle'", TextView.class);
    // The empty-state layouts come from the ll_*_event_empty IDs, while their fields use longer
    // names.
    target.upcomingEmptyEventLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_upcoming_event_empty, "field 'upcomingEmptyEventLinearLayout'", LinearLayout.class);
    target.pastEmptyEventLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_past_event_empty, "field 'pastEmptyEventLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the method null the instance field first and still clear
    // the fragment's view fields.
    LiveShoppingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselLiveShoppingEvent = null;
    target.llUpcomingEventLoader = null;
    target.pageIndicator = null;
    target.flLiveEventLayout = null;
    target.rvUpcomingEventList = null;
    target.rvPastEventList = null;
    target.tvUpcomingEventTitle = null;
    target.tvPastEventTitle = null;
    target.upcomingEmptyEventLinearLayout = null;
    target.pastEmptyEventLinearLayout = null;
  }
}
