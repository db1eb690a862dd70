/*
 * Exposes the views of the fw_fragment_detailinfo layout (cancel and share buttons, logo row,
 * guideline, caption text) together with two bindable variables, a Video and a VideoViewModel.
 * Callers set both through the abstract setters, which the concrete binding implements so that
 * each change schedules a rebind. The getters return whatever was last set, which may be null.
 * Each static inflate and bind overload without a component fills in the default one and forwards;
 * the chain ends in inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.models.Video;

public abstract class FwFragmentDetailinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final Guideline topViewGuidelineStart;

  @NonNull
  public final TextView videoCaption;

  /**
   * Last Video passed to setVideo; it supplies the caption text and is passed along on a share
   * click.
   */
  @Bindable
  protected Video mVideo;

  /**
   * Last view model passed to setVideoViewModel; its share and branding values set visibility, and
   * its methods receive the three clicks.
   */
  @Bindable
  protected VideoViewModel mVideoViewModel;

  /**
   * _localFieldCount is the number of observed values the base class tracks; the concrete binding
   * passes 2.
   */
  protected FwFragmentDetailinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, LinearLayout logoLayout, Button shareBtn, Guideline topViewGuidelineStart,
      TextView videoCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.logoLayout = logoLayout;
    this.shareBtn = shareBtn;
    this.topViewGuidelineStart = topViewGuidelineStart;
    this.videoCaption = videoCaption;
  }

  /**
   * The implementation stores the value in mVideo and requests a rebind; a null video leaves the
   * caption empty on the next pass.
   */
  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  /**
   * The implementation stores the value and requests a rebind, which moves the share and branding
   * observers to the new object.
   */
  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  @NonNull
  public static FwFragmentDetailinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwFragmentDetailinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fw_fragment_detailinfo; a false attachToRoot uses root only for layout
    // parameters.
    return ViewDataBinding.<FwFragmentDetailinfoBinding>inflateInternal(inflater, R.layout.fw_fragment_detailinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FwFragmentDetailinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwFragmentDetailinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot return a view tree that is not attached anywhere.
    return ViewDataBinding.<FwFragmentDetailinfoBinding>inflateInternal(inflater, R.layout.fw_fragment_detailinfo, null, false, component);
  }

  public static FwFragmentDetailinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FwFragmentDetailinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (FwFragmentDetailinfoBinding)bind(component, view, R.layout.fw_fragment_detailinfo);
  }
}
