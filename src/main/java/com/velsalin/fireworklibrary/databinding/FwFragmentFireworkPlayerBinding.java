/*
 * Exposes the views of the fw_fragment_firework_player layout (error text, guideline, previous and
 * next icons, tooltip container and a FireworkViewPager) plus one bindable PlaybackViewModel. The
 * concrete binding implements setPlaybackViewModel so that setting it schedules a rebind.
 * getPlaybackViewModel returns the last value set, or null before any. Each static inflate and
 * bind overload without a component fills in DataBindingUtil.getDefaultComponent() and forwards;
 * the chain ends by passing this layout's id to inflateInternal or ViewDataBinding.bind.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.PlaybackViewModel;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.views.FireworkViewPager;

/**
 * Abstract because view lookup and rebinding live in FwFragmentFireworkPlayerBindingImpl; callers
 * reach views through the final fields.
 */
public abstract class FwFragmentFireworkPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView nextIco;

  @NonNull
  public final ImageView prevIco;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final FireworkViewPager viewPager;

  /**
   * Last value passed to setPlaybackViewModel; its displayToolTip value decides whether
   * tooltipLayout is shown.
   */
  @Bindable
  protected PlaybackViewModel mPlaybackViewModel;

  /**
   * _localFieldCount is the number of observed values; the concrete binding passes 1, for the
   * displayToolTip LiveData.
   */
  protected FwFragmentFireworkPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorView, Guideline guideline, ImageView nextIco,
      ImageView prevIco, ConstraintLayout tooltipLayout, FireworkViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.guideline = guideline;
    this.nextIco = nextIco;
    this.prevIco = prevIco;
    this.tooltipLayout = tooltipLayout;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, which moves the
   * LiveData observer to the new object.
   */
  public abstract void setPlaybackViewModel(@Nullable PlaybackViewModel playbackViewModel);

  @Nullable
  public PlaybackViewModel getPlaybackViewModel() {
    return mPlaybackViewModel;
  }

  @NonNull
  public static FwFragmentFireworkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwFragmentFireworkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fw_fragment_firework_player; a false attachToRoot uses root only for
    // layout parameters.
    return ViewDataBinding.<FwFragmentFireworkPlayerBinding>inflateInternal(inflater, R.layout.fw_fragment_firework_player, root, attachToRoot, component);
  }

  @NonNull
  public static FwFragmentFireworkPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwFragmentFireworkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot return a view tree that is not attached anywhere.
    return ViewDataBinding.<FwFragmentFireworkPlayerBinding>inflateInternal(inflater, R.layout.fw_fragment_firework_player, null, false, component);
  }

  public static FwFragmentFireworkPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FwFragmentFireworkPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (FwFragmentFireworkPlayerBinding)bind(component, view, R.layout.fw_fragment_firework_player);
  }
}
