/*
 * Declares the typed view handles and bindable variables for the fw_playback_item_video_fit
 * layout, along with the static methods that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and every bind overload ends in
 * ViewDataBinding.bind with it. When no component is passed, DataBindingUtil's default component
 * is supplied. The constructor stores each view it receives and registers the eight nested
 * bindings with setContainedBinding. The nine variables live in protected fields: getters read
 * them directly, and setters are abstract, left to a subclass that stores the value and updates
 * the views.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsalin.fireworklibrary.PlaybackViewModel;
import com.velsalin.fireworklibrary.ProductViewModel;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.chat.ChatViewModel;
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel;
import com.velsalin.fireworklibrary.models.Video;
import com.velsalin.fireworklibrary.views.EmojiGridView;
import com.velsalin.fireworklibrary.views.StarView;
import com.velsalin.fireworklibrary.views.VideoView;
import com.velsalin.fireworklibrary.views.VideoViewDecorateLayout;
import com.velsalin.fireworklibrary.views.VideoViewFragment;
import com.velsalin.fireworklibrary.views.expandlayout.ExpandTextView;

/**
 * Abstract, so instances are obtained through inflate or bind. A subclass supplies the variable
 * setters and the binding logic.
 */
public abstract class FwPlaybackItemVideoFitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adParentLayout;

  /**
   * Unlike the plain views, this is the binding of an included layout. Its own views are reached
   * through this object.
   */
  @NonNull
  public final FwPlaybackCtaBinding animatedContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView caption;

  @NonNull
  public final FrameLayout conPin;

  @NonNull
  public final FwPlaybackDescriptionContainerBinding descriptionContainer;

  @NonNull
  public final FwFragmentDetailinfoBinding detailInfoLayout;

  @NonNull
  public final FwPlaybackEditNameBinding editName;

  /**
   * Its concrete form, FwPlaybackEditNameDialogBindingImpl, accepts a ChatViewModel through
   * setChatViewModel.
   */
  @NonNull
  public final FwPlaybackEditNameDialogBinding editNameDialog;

  @NonNull
  public final ImageView imArrowDown;

  @NonNull
  public final ImageView imPin;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView liveStreampausedLabel;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final RelativeLayout outerParentLayout;

  @NonNull
  public final ImageView playerBottomGradient;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final FwFragmentProductBinding productCard;

  @NonNull
  public final ConstraintLayout profileBackContainer;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final FwPlaybackRevealBinding revealContainer;

  @NonNull
  public final TextView sponsoredTag;

  @NonNull
  public final StarView starView;

  /**
   * Typed only as View, so just the generic View API is available on it.
   */
  @NonNull
  public final View tapToEnter;

  @NonNull
  public final Guideline topReferenceGuideline;

  @NonNull
  public final ExpandTextView tvPin;

  @NonNull
  public final EmojiGridView videoChatEmoji;

  @NonNull
  public final FwPlaybackVideoToolsBinding videoTools;

  @NonNull
  public final ConstraintLayout videoViewContainer;

  @NonNull
  public final VideoViewDecorateLayout videoViewDecorate;

  @NonNull
  public final LinearLayout viewerCountContainer;

  @NonNull
  public final ImageView volume;

  /**
   * A boxed Integer, so null means the variable has not been set. The getter returns null until a
   * subclass setter stores a value.
   */
  @Bindable
  protected Integer mAdLabelType;

  /**
   * Also boxed: unset reads as null, not 0.
   */
  @Bindable
  protected Integer mPos;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected VideoViewModel mVideoViewModel;

  @Bindable
  protected PlaybackViewModel mPlaybackViewModel;

  /**
   * Unlike the other variables, this one holds a VideoViewFragment rather than a view model or a
   * value.
   */
  @Bindable
  protected VideoViewFragment mEventHandler;

  @Bindable
  protected LivestreamViewModel mLivestreamViewModel;

  @Bindable
  protected ChatViewModel mChatViewModel;

  @Bindable
  protected ProductViewModel mProductViewModel;

  /**
   * _localFieldCount passes straight through to ViewDataBinding. Views arrive positionally, so
   * swapping two arguments of the same type, such as two ImageViews, would compile but attach each
   * field to the wrong view.
   */
  protected FwPlaybackItemVideoFitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adParentLayout, FwPlaybackCtaBinding animatedContainer, ImageView back,
      TextView caption, FrameLayout conPin, FwPlaybackDescriptionContainerBinding descriptionContainer,
      FwFragmentDetailinfoBinding detailInfoLayout, FwPlaybackEditNameBinding editName,
      FwPlaybackEditNameDialogBinding editNameDialog, ImageView imArrowDown, ImageView imPin,
      TextView liveLabel, TextView liveStreampausedLabel, ImageView moreMenu,
      RelativeLayout outerParentLayout, ImageView playerBottomGradient, VideoView playerView,
      FwFragmentProductBinding productCard, ConstraintLayout profileBackContainer,
      SeekBar progressBar, RecyclerView recyclerViewChat, FwPlaybackRevealBinding revealContainer,
      TextView sponsoredTag, StarView starView, View tapToEnter, Guideline topReferenceGuideline,
      ExpandTextView tvPin, EmojiGridView videoChatEmoji, FwPlaybackVideoToolsBinding videoTools,
      ConstraintLayout videoViewContainer, VideoViewDecorateLayout videoViewDecorate,
      LinearLayout viewerCountContainer, ImageView volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adParentLayout = adParentLayout;
    this.animatedContainer = animatedContainer;
    // Each nested binding is registered immediately after its field is assigned. The same pattern
    // repeats for all eight, so a new nested binding needs both steps.
    setContainedBinding(this.animatedContainer);
    this.back = back;
    this.caption = caption;
    this.conPin = conPin;
    this.descriptionContainer = descriptionContainer;
    setContainedBinding(this.descriptionContainer);
    this.detailInfoLayout = detailInfoLayout;
    setContainedBinding(this.detailInfoLayout);
    this.editName = editName;
    setContainedBinding(this.editName);
    this.editNameDialog = editNameDialog;
    setContainedBinding(this.editNameDialog);
    this.imArrowDown = imArrowDown;
    this.imPin = imPin;
    this.liveLabel = liveLabel;
    this.liveStreampausedLabel = liveStreampausedLabel;
    this.moreMenu = moreMenu;
    this.outerParentLayout = outerParentLayout;
    this.playerBottomGradient = playerBottomGradient;
    this.playerView = playerView;
    this.productCard = productCard;
    setContainedBinding(this.productCard);
    this.profileBackContainer = profileBackContainer;
    this.progressBar = progressBar;
    this.recyclerViewChat = recyclerViewChat;
    this.revealContainer = revealContainer;
    setContainedBinding(this.revealContainer);
    this.sponsoredTag = sponsoredTag;
    this.starView = starView;
    this.tapToEnter = tapToEnter;
    this.topReferenceGuideline = topReferenceGuideline;
    this.tvPin = tvPin;
    this.videoChatEmoji = videoChatEmoji;
    this.videoTools = videoTools;
    setContainedBinding(this.videoTools);
    this.videoViewContainer = videoViewContainer;
    this.videoViewDecorate = videoViewDecorate;
    this.viewerCountContainer = viewerCountContainer;
    this.volume = volume;
  }

  /**
   * Abstract, like every setter here: the subclass decides how the stored value reaches the views.
   */
  public abstract void setAdLabelType(@Nullable Integer AdLabelType);

  @Nullable
  public Integer getAdLabelType() {
    // Returns the field as last stored by the subclass setter, with no copy or default.
    return mAdLabelType;
  }

  public abstract void setPos(@Nullable Integer Pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setVideo(@Nullable Video Video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  public abstract void setVideoViewModel(@Nullable VideoViewModel VideoViewModel);

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  public abstract void setPlaybackViewModel(@Nullable PlaybackViewModel PlaybackViewModel);

  @Nullable
  public PlaybackViewModel getPlaybackViewModel() {
    return mPlaybackViewModel;
  }

  public abstract void setEventHandler(@Nullable VideoViewFragment EventHandler);

  @Nullable
  public VideoViewFragment getEventHandler() {
    return mEventHandler;
  }

  public abstract void setLivestreamViewModel(@Nullable LivestreamViewModel LivestreamViewModel);

  @Nullable
  public LivestreamViewModel getLivestreamViewModel() {
    return mLivestreamViewModel;
  }

  public abstract void setChatViewModel(@Nullable ChatViewModel ChatViewModel);

  @Nullable
  public ChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  public abstract void setProductViewModel(@Nullable ProductViewModel ProductViewModel);

  @Nullable
  public ProductViewModel getProductViewModel() {
    return mProductViewModel;
  }

  @NonNull
  public static FwPlaybackItemVideoFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom component use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FwPlaybackItemVideoFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. root supplies layout parameters, and the view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FwPlaybackItemVideoFitBinding>inflateInternal(inflater, R.layout.fw_playback_item_video_fit, root, attachToRoot, component);
  }

  @NonNull
  public static FwPlaybackItemVideoFitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this form suits views that will be placed later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FwPlaybackItemVideoFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no parent layout parameters are applied to the inflated
    // view.
    return ViewDataBinding.<FwPlaybackItemVideoFitBinding>inflateInternal(inflater, R.layout.fw_playback_item_video_fit, null, false, component);
  }

  /**
   * For a view already inflated elsewhere, binds it with the default component.
   */
  public static FwPlaybackItemVideoFitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FwPlaybackItemVideoFitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fw_playback_item_video_fit.
    return (FwPlaybackItemVideoFitBinding)bind(component, view, R.layout.fw_playback_item_video_fit);
  }
}
