/*
 * Declares the typed binding for the fw_fragment_ima_view layout. It exposes the layout's
 * ImaVideoView and holds three bindable variables (position, video and event handler), which a
 * concrete subclass stores through the abstract setters. Callers get an instance from the static
 * inflate overloads, which inflate the layout resource and wrap it, or from bind, which wraps a
 * view that is already inflated. Each overload without a component passes DataBindingUtil's
 * default component to its twin that takes one. The getters read the protected fields directly, so
 * each returns the value the subclass setter last stored, or null before any set.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.models.Video;
import com.velsalin.fireworklibrary.views.ImaVideoView;
import com.velsalin.fireworklibrary.views.VideoViewFragment;

public abstract class FwFragmentImaViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass finds in the inflated layout, so
   * it cannot be replaced later.
   */
  @NonNull
  public final ImaVideoView imaVideoView;

  @Bindable
  protected Integer mPos;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected VideoViewFragment mEventHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it is passed
   * unchanged to ViewDataBinding; the subclass for this layout passes 0.
   */
  protected FwFragmentImaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImaVideoView imaVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imaVideoView = imaVideoView;
  }

  /**
   * Abstract, so the subclass decides whether storing a value also schedules a rebind.
   */
  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  public abstract void setEventHandler(@Nullable VideoViewFragment eventHandler);

  @Nullable
  public VideoViewFragment getEventHandler() {
    return mEventHandler;
  }

  /**
   * With attachToRoot false the new view is not added to root, and root only supplies layout
   * parameters; with a null root nothing is attached.
   */
  @NonNull
  public static FwFragmentImaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwFragmentImaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FwFragmentImaViewBinding>inflateInternal(inflater, R.layout.fw_fragment_ima_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FwFragmentImaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwFragmentImaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FwFragmentImaViewBinding>inflateInternal(inflater, R.layout.fw_fragment_ima_view, null, false, component);
  }

  /**
   * Wraps a view that already holds the fw_fragment_ima_view hierarchy instead of inflating a new
   * one.
   */
  public static FwFragmentImaViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FwFragmentImaViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FwFragmentImaViewBinding)bind(component, view, R.layout.fw_fragment_ima_view);
  }
}
