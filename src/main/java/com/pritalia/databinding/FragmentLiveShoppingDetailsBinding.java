/*
 * Holds typed references to twelve views of the fragment_live_shopping_details layout. These
 * include a ConstraintLayout header with an ImageView and a VideoFeedView, several TextViews, a
 * Barrier and a plain View. Static inflate overloads build a binding by inflating that layout, and
 * bind overloads wrap a view that already came from it. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and defers to the version that takes one. That
 * version hands R.layout.fragment_live_shopping_details to the ViewDataBinding helper and casts
 * the result to this type. Every view field is final and is set once in the constructor.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.views.VideoFeedView;
import com.pritalia.R;

public abstract class FragmentLiveShoppingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTime;

  @NonNull
  public final VideoFeedView carouselViewPIP;

  @NonNull
  public final ConstraintLayout clTopImageHeader;

  @NonNull
  public final ImageView ivEventDetailUpcoming;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLiveNowBottom;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as AppCompatTextView rather than TextView, so a subclass must pass a view of that class
   * in this slot.
   */
  @NonNull
  public final AppCompatTextView tvTimeLiveIn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNow;

  /**
   * A plain View reference; its name is simply view, which also shadows the bind methods'
   * parameter of the same name inside those methods.
   */
  @NonNull
  public final View view;

  /**
   * Twelve views are stored in the parameter order, not layout order, so a subclass must line its
   * slots up with these names; _localFieldCount is passed on to ViewDataBinding.
   */
  protected FragmentLiveShoppingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTime, VideoFeedView carouselViewPIP,
      ConstraintLayout clTopImageHeader, ImageView ivEventDetailUpcoming, TextView tvDescription,
      TextView tvHeader, TextView tvLiveNowBottom, TextView tvTime, AppCompatTextView tvTimeLiveIn,
      TextView tvTitle, TextView tvWatchNow, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTime = barrierTime;
    this.carouselViewPIP = carouselViewPIP;
    this.clTopImageHeader = clTopImageHeader;
    this.ivEventDetailUpcoming = ivEventDetailUpcoming;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvLiveNowBottom = tvLiveNowBottom;
    this.tvTime = tvTime;
    this.tvTimeLiveIn = tvTimeLiveIn;
    this.tvTitle = tvTitle;
    this.tvWatchNow = tvWatchNow;
    this.view = view;
  }

  @NonNull
  public static FragmentLiveShoppingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_live_shopping_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLiveShoppingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what makes inflateInternal produce this binding type.
    return (FragmentLiveShoppingDetailsBinding)ViewDataBinding.<FragmentLiveShoppingDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_shopping_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveShoppingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_live_shopping_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLiveShoppingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it somewhere.
    return (FragmentLiveShoppingDetailsBinding)ViewDataBinding.<FragmentLiveShoppingDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_shopping_details, null, false, component);
  }

  public static FragmentLiveShoppingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLiveShoppingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Links the given view to this binding through the fragment_live_shopping_details id, so the
    // view should come from that layout.
    return (FragmentLiveShoppingDetailsBinding)bind(component, view, R.layout.fragment_live_shopping_details);
  }
}
