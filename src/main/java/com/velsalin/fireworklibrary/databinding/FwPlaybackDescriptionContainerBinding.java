/*
 * Gives typed access to the fw_playback_description_container layout: a container and two image
 * views, playPauseBtn and share. It also holds three bindable variables: a Video, a VideoViewModel
 * and a LivestreamViewModel. The concrete subclass created during inflation implements the three
 * setters, and each getter returns its protected field directly. Every inflate and bind overload
 * ends in ViewDataBinding with this layout id.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel;
import com.velsalin.fireworklibrary.models.Video;

public abstract class FwPlaybackDescriptionContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView share;

  /**
   * The three bindable fields are separate slots, and any of them may be null when read through
   * its getter.
   */
  @Bindable
  protected Video mVideo;

  @Bindable
  protected VideoViewModel mVideoViewModel;

  @Bindable
  protected LivestreamViewModel mLivestreamViewModel;

  /**
   * Receives views already located by the subclass and keeps them in final fields. Since
   * playPauseBtn and share are both ImageViews, swapping them would compile but misbind them.
   */
  protected FwPlaybackDescriptionContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout descriptionContainer, ImageView playPauseBtn,
      ImageView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionContainer = descriptionContainer;
    this.playPauseBtn = playPauseBtn;
    this.share = share;
  }

  /**
   * Each variable has its own abstract setter, so the subclass decides how a change to one is
   * turned into view updates.
   */
  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  public abstract void setLivestreamViewModel(@Nullable LivestreamViewModel livestreamViewModel);

  @Nullable
  public LivestreamViewModel getLivestreamViewModel() {
    return mLivestreamViewModel;
  }

  @NonNull
  public static FwPlaybackDescriptionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the new view is added
    // to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwPlaybackDescriptionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal creates, and the result is
    // returned as this type.
    return ViewDataBinding.<FwPlaybackDescriptionContainerBinding>inflateInternal(inflater, R.layout.fw_playback_description_container, root, attachToRoot, component);
  }

  @NonNull
  public static FwPlaybackDescriptionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwPlaybackDescriptionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<FwPlaybackDescriptionContainerBinding>inflateInternal(inflater, R.layout.fw_playback_description_container, null, false, component);
  }

  public static FwPlaybackDescriptionContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FwPlaybackDescriptionContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The base bind's result is cast to this type.
    return (FwPlaybackDescriptionContainerBinding)bind(component, view, R.layout.fw_playback_description_container);
  }
}
