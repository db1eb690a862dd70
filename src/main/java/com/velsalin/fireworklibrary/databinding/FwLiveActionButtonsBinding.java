/*
 * Declares the typed binding for the fw_live_action_buttons layout. It exposes three action icons
 * (heart, share, shopping bag) and the LinearLayout that holds them, and it carries four bindable
 * variables: a LivestreamViewModel, a ProductViewModel, a Video and a VideoViewModel. A concrete
 * subclass stores each variable through its abstract setter, and the matching getter reads the
 * protected field directly. Instances come from the static inflate overloads, which inflate the
 * layout resource, or from bind, which wraps an existing view; the overloads without a component
 * pass DataBindingUtil's default component on.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.ProductViewModel;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel;
import com.velsalin.fireworklibrary.models.Video;

public abstract class FwLiveActionButtonsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass finds in the layout; the same
   * holds for the other three view fields.
   */
  @NonNull
  public final ImageView liveHeart;

  @NonNull
  public final ImageView liveShare;

  @NonNull
  public final ImageView liveShoppingBag;

  /**
   * The parent row of the three icons.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * The getters return null until the subclass setter stores a value; the same rule holds for all
   * four variables.
   */
  @Bindable
  protected LivestreamViewModel mLivestreamViewModel;

  @Bindable
  protected ProductViewModel mProductViewModel;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected VideoViewModel mVideoViewModel;

  /**
   * The four views arrive in the order the subclass extracts them and are assigned once, so none
   * can be swapped later.
   */
  protected FwLiveActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView liveHeart, ImageView liveShare, ImageView liveShoppingBag, LinearLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveHeart = liveHeart;
    this.liveShare = liveShare;
    this.liveShoppingBag = liveShoppingBag;
    this.parentLayout = parentLayout;
  }

  /**
   * Abstract, like the other three setters, so the subclass decides which bits to mark dirty and
   * whether to rebind.
   */
  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  /**
   * Abstract; the subclass sets the stored value that getLivestreamViewModel returns.
   */
  public abstract void setLivestreamViewModel(@Nullable LivestreamViewModel livestreamViewModel);

  @Nullable
  public LivestreamViewModel getLivestreamViewModel() {
    return mLivestreamViewModel;
  }

  /**
   * Abstract; the subclass sets the stored value that getVideo returns.
   */
  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  /**
   * Abstract; the subclass sets the stored value that getProductViewModel returns.
   */
  public abstract void setProductViewModel(@Nullable ProductViewModel productViewModel);

  @Nullable
  public ProductViewModel getProductViewModel() {
    return mProductViewModel;
  }

  /**
   * With attachToRoot false the new view is not added to root, which then only supplies layout
   * parameters.
   */
  @NonNull
  public static FwLiveActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwLiveActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FwLiveActionButtonsBinding>inflateInternal(inflater, R.layout.fw_live_action_buttons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the root view itself.
   */
  @NonNull
  public static FwLiveActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwLiveActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FwLiveActionButtonsBinding>inflateInternal(inflater, R.layout.fw_live_action_buttons, null, false, component);
  }

  /**
   * Wraps a view that already holds the fw_live_action_buttons hierarchy rather than inflating a
   * new one.
   */
  public static FwLiveActionButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FwLiveActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FwLiveActionButtonsBinding)bind(component, view, R.layout.fw_live_action_buttons);
  }
}
