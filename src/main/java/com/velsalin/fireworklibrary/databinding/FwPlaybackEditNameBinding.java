/*
 * Gives typed access to the fw_playback_edit_name layout: an editName LinearLayout, a username
 * TextView and a bindable ChatViewModel. The concrete subclass implements setChatViewModel. The
 * inflate and bind overloads all end in ViewDataBinding with this layout id, and the shorter ones
 * fill in DataBindingUtil's default component.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.chat.ChatViewModel;

public abstract class FwPlaybackEditNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final TextView username;

  /**
   * May be null; getChatViewModel returns it as stored.
   */
  @Bindable
  protected ChatViewModel mChatViewModel;

  protected FwPlaybackEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editName, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.username = username;
  }

  public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

  @Nullable
  public ChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static FwPlaybackEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwPlaybackEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FwPlaybackEditNameBinding>inflateInternal(inflater, R.layout.fw_playback_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static FwPlaybackEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwPlaybackEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<FwPlaybackEditNameBinding>inflateInternal(inflater, R.layout.fw_playback_edit_name, null, false, component);
  }

  public static FwPlaybackEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FwPlaybackEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fw_playback_edit_name layout; the base result is
    // cast to this type.
    return (FwPlaybackEditNameBinding)bind(component, view, R.layout.fw_playback_edit_name);
  }
}
