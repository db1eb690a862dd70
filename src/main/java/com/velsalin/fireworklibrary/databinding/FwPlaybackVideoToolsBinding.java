/*
 * Declares the views and bindable variables of the fw_playback_video_tools layout and leaves the
 * setters to a subclass. Its static inflate methods build an instance from the layout resource,
 * and its bind methods build one from an already-inflated view. The overloads without a component
 * pass DataBindingUtil's default one. Two child layouts, one of them the status bar binding, are
 * held as nested bindings and linked to this one in the constructor.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.ProductViewModel;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.chat.ChatViewModel;
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel;
import com.velsalin.fireworklibrary.models.Video;
import com.velsalin.fireworklibrary.views.EmojiEditText;

public abstract class FwPlaybackVideoToolsBinding extends ViewDataBinding {
  @NonNull
  public final EmojiEditText chatInput;

  @NonNull
  public final Button chatPost;

  /**
   * Nested binding for an included layout; it is linked to this binding in the constructor.
   */
  @NonNull
  public final FwLiveActionButtonsBinding liveActionButtons;

  @NonNull
  public final FwPlaybackVideoStatusBinding videoStatus;

  @NonNull
  public final LinearLayout videoTools;

  /**
   * These five variables start null, and this class assigns none of them; only the getters below
   * read them.
   */
  @Bindable
  protected VideoViewModel mVideoViewModel;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected ChatViewModel mChatViewModel;

  @Bindable
  protected ProductViewModel mProductViewModel;

  @Bindable
  protected LivestreamViewModel mLivestreamViewModel;

  protected FwPlaybackVideoToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiEditText chatInput, Button chatPost, FwLiveActionButtonsBinding liveActionButtons,
      FwPlaybackVideoStatusBinding videoStatus, LinearLayout videoTools) {
    // _localFieldCount is the number of observable slots the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatInput = chatInput;
    this.chatPost = chatPost;
    this.liveActionButtons = liveActionButtons;
    // Linking each nested binding means that running this binding's pending work also runs theirs.
    setContainedBinding(this.liveActionButtons);
    this.videoStatus = videoStatus;
    setContainedBinding(this.videoStatus);
    this.videoTools = videoTools;
  }

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @Nullable
  public ChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  @Nullable
  public ProductViewModel getProductViewModel() {
    return mProductViewModel;
  }

  @Nullable
  public LivestreamViewModel getLivestreamViewModel() {
    return mLivestreamViewModel;
  }

  /**
   * Every setter is abstract and accepts null.
   */
  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  public abstract void setVideo(@Nullable Video video);

  public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

  public abstract void setProductViewModel(@Nullable ProductViewModel productViewModel);

  public abstract void setLivestreamViewModel(@Nullable LivestreamViewModel livestreamViewModel);

  @NonNull
  public static FwPlaybackVideoToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwPlaybackVideoToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource; when attachToRoot is false, root only supplies
    // layout params and the view is not added to it.
    return ViewDataBinding.<FwPlaybackVideoToolsBinding>inflateInternal(inflater, R.layout.fw_playback_video_tools, root, attachToRoot, component);
  }

  @NonNull
  public static FwPlaybackVideoToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwPlaybackVideoToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<FwPlaybackVideoToolsBinding>inflateInternal(inflater, R.layout.fw_playback_video_tools, null, false, component);
  }

  @NonNull
  public static FwPlaybackVideoToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwPlaybackVideoToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fw_playback_video_tools.
    return (FwPlaybackVideoToolsBinding)bind(component, view, R.layout.fw_playback_video_tools);
  }
}
