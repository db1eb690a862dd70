/*
 * Holds typed references to fourteen views of the fragment_live_shopping_list layout. They fall
 * into three groups: a live-event FrameLayout with a ViewPager and CirclePageIndicator, an
 * upcoming-event section, and a past-event section. Each of the two sections has its own
 * RecyclerView, empty-state layout and title. Static inflate overloads create a binding by
 * inflating the layout, and bind overloads wrap a view already inflated from it. Each overload
 * lacking a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * overload that takes one. That overload passes R.layout.fragment_live_shopping_list to the
 * ViewDataBinding helper and casts the result to this type.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pritalia.R;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class FragmentLiveShoppingListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLiveEventLayout;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout llPastEventEmpty;

  @NonNull
  public final LinearLayout llUpcomingEventEmpty;

  /**
   * A separate loader layout for the upcoming section; the past section has no matching loader
   * field.
   */
  @NonNull
  public final LinearLayout llUpcomingEventLoader;

  @NonNull
  public final LinearLayout pastEventLayout;

  @NonNull
  public final RecyclerView rcvPastEvent;

  @NonNull
  public final RecyclerView rcvUpcomingEvent;

  @NonNull
  public final TextView tvPastEventEmpty;

  @NonNull
  public final TextView tvPastEventTitle;

  @NonNull
  public final TextView tvUpcomingEventEmpty;

  @NonNull
  public final TextView tvUpcomingEventTitle;

  @NonNull
  public final LinearLayout upcomingEventLayout;

  /**
   * Paired in the layout with the indicator field; both are set only through the constructor.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * All fourteen views are stored in parameter order, grouped by type rather than by screen
   * position, so a subclass must match its slots to these names; _localFieldCount is handed to
   * ViewDataBinding.
   */
  protected FragmentLiveShoppingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flLiveEventLayout, CirclePageIndicator indicator,
      LinearLayout llPastEventEmpty, LinearLayout llUpcomingEventEmpty,
      LinearLayout llUpcomingEventLoader, LinearLayout pastEventLayout,
      RecyclerView rcvPastEvent, RecyclerView rcvUpcomingEvent, TextView tvPastEventEmpty,
      TextView tvPastEventTitle, TextView tvUpcomingEventEmpty, TextView tvUpcomingEventTitle,
      LinearLayout upcomingEventLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLiveEventLayout = flLiveEventLayout;
    this.indicator = indicator;
    this.llPastEventEmpty = llPastEventEmpty;
    this.llUpcomingEventEmpty = llUpcomingEventEmpty;
    this.llUpcomingEventLoader = llUpcomingEventLoader;
    this.pastEventLayout = pastEventLayout;
    this.rcvPastEvent = rcvPastEvent;
    this.rcvUpcomingEvent = rcvUpcomingEvent;
    this.tvPastEventEmpty = tvPastEventEmpty;
    this.tvPastEventTitle = tvPastEventTitle;
    this.tvUpcomingEventEmpty = tvUpcomingEventEmpty;
    this.tvUpcomingEventTitle = tvUpcomingEventTitle;
    this.upcomingEventLayout = upcomingEventLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentLiveShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_live_shopping_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLiveShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what makes inflateInternal return this binding type.
    return (FragmentLiveShoppingListBinding)ViewDataBinding.<FragmentLiveShoppingListBinding>inflateInternal(inflater, R.layout.fragment_live_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_live_shopping_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLiveShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root comes back detached and the caller must
    // add it to a container.
    return (FragmentLiveShoppingListBinding)ViewDataBinding.<FragmentLiveShoppingListBinding>inflateInternal(inflater, R.layout.fragment_live_shopping_list, null, false, component);
  }

  public static FragmentLiveShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLiveShoppingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The fragment_live_shopping_list id ties the view to this binding, so the view should come
    // from that layout.
    return (FragmentLiveShoppingListBinding)bind(component, view, R.layout.fragment_live_shopping_list);
  }
}
