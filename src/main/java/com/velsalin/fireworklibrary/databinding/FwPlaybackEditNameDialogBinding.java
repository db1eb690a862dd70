/*
 * Gives typed access to the fw_playback_edit_name_dialog layout: final references to the dialog's
 * root and content layouts, its title, the name EditText, an error TextView and the save and
 * cancel buttons. It also holds a bindable ChatViewModel. The concrete subclass supplies
 * setChatViewModel, and getChatViewModel returns the protected field. All inflate and bind
 * overloads reach ViewDataBinding with this layout id, and the shorter ones supply
 * DataBindingUtil's default component.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.chat.ChatViewModel;

public abstract class FwPlaybackEditNameDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout editNameDialog;

  @NonNull
  public final Button editNameDialogCancelBtn;

  @NonNull
  public final ConstraintLayout editNameDialogContent;

  @NonNull
  public final EditText editNameDialogEditText;

  @NonNull
  public final TextView editNameDialogErrorText;

  @NonNull
  public final Button editNameDialogSaveBtn;

  @NonNull
  public final TextView editNameDialogTitle;

  /**
   * May be null; the getter returns it as stored.
   */
  @Bindable
  protected ChatViewModel mChatViewModel;

  /**
   * Views arrive in the order the subclass passes them. Swapping two of the same type, such as the
   * two Buttons, the two ConstraintLayouts or the two TextViews, would compile but misbind them,
   * for example sending save handling to cancel.
   */
  protected FwPlaybackEditNameDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout editNameDialog, Button editNameDialogCancelBtn,
      ConstraintLayout editNameDialogContent, EditText editNameDialogEditText,
      TextView editNameDialogErrorText, Button editNameDialogSaveBtn,
      TextView editNameDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNameDialog = editNameDialog;
    this.editNameDialogCancelBtn = editNameDialogCancelBtn;
    this.editNameDialogContent = editNameDialogContent;
    this.editNameDialogEditText = editNameDialogEditText;
    this.editNameDialogErrorText = editNameDialogErrorText;
    this.editNameDialogSaveBtn = editNameDialogSaveBtn;
    this.editNameDialogTitle = editNameDialogTitle;
  }

  public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

  @Nullable
  public ChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static FwPlaybackEditNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwPlaybackEditNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal creates; the result is returned as
    // this type.
    return ViewDataBinding.<FwPlaybackEditNameDialogBinding>inflateInternal(inflater, R.layout.fw_playback_edit_name_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FwPlaybackEditNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwPlaybackEditNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<FwPlaybackEditNameDialogBinding>inflateInternal(inflater, R.layout.fw_playback_edit_name_dialog, null, false, component);
  }

  public static FwPlaybackEditNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FwPlaybackEditNameDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an already inflated fw_playback_edit_name_dialog layout; the
    // base bind's result is cast to this type.
    return (FwPlaybackEditNameDialogBinding)bind(component, view, R.layout.fw_playback_edit_name_dialog);
  }
}
