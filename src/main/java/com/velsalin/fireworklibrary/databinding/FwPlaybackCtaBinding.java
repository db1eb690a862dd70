/*
 * Gives typed access to the views of the fw_playback_cta layout and to one bindable variable, a
 * VideoViewModel. Every inflate and bind overload ends in ViewDataBinding with that layout id. The
 * concrete subclass created there fills the final view fields and implements setVideoViewModel.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;

public abstract class FwPlaybackCtaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout animatedContainer;

  @NonNull
  public final View colorful;

  @NonNull
  public final TextView cta;

  @NonNull
  public final ConstraintLayout ctaContainer;

  @NonNull
  public final View light;

  @Bindable
  protected VideoViewModel mVideoViewModel;

  /**
   * Views arrive in the order the subclass passes them. Swapping colorful and light would still
   * compile, since both are plain Views, but each field would then point at the other view.
   */
  protected FwPlaybackCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout animatedContainer, View colorful, TextView cta, ConstraintLayout ctaContainer,
      View light) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedContainer = animatedContainer;
    this.colorful = colorful;
    this.cta = cta;
    this.ctaContainer = ctaContainer;
    this.light = light;
  }

  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  /**
   * Returns the stored model as is, which may be null when none has been set.
   */
  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  @NonNull
  public static FwPlaybackCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwPlaybackCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FwPlaybackCtaBinding>inflateInternal(inflater, R.layout.fw_playback_cta, root, attachToRoot, component);
  }

  @NonNull
  public static FwPlaybackCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwPlaybackCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<FwPlaybackCtaBinding>inflateInternal(inflater, R.layout.fw_playback_cta, null, false, component);
  }

  public static FwPlaybackCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FwPlaybackCtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated fw_playback_cta layout. The base bind's
    // result is cast to this type.
    return (FwPlaybackCtaBinding)bind(component, view, R.layout.fw_playback_cta);
  }
}
