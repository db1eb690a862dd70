/*
 * Declares the typed binding for the fw_host_message_item layout. It exposes the sender text, its
 * container, a type image and the message text, and holds one bindable ChatMessage that a concrete
 * subclass stores and renders. Instances come from the static inflate overloads, which inflate the
 * layout resource, or from bind, which wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to their twins that take one.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.data.model.ChatMessage;

public abstract class FwHostMessageItemBinding extends ViewDataBinding {
  /**
   * Shows the message's from value once the subclass rebinds.
   */
  @NonNull
  public final TextView from;

  /**
   * The container around the sender row; it receives no bound value.
   */
  @NonNull
  public final LinearLayout fromContainer;

  /**
   * Filled from the message's sender type during rebinding.
   */
  @NonNull
  public final ImageView imType;

  @NonNull
  public final TextView message;

  /**
   * The single variable of this layout; getMessageItem returns null until one is set.
   */
  @Bindable
  protected ChatMessage mMessageItem;

  /**
   * The four views arrive in the order the subclass pulls them from its bindings array and are
   * assigned once.
   */
  protected FwHostMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView from, LinearLayout fromContainer, ImageView imType, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.from = from;
    this.fromContainer = fromContainer;
    this.imType = imType;
    this.message = message;
  }

  /**
   * Abstract, so the subclass can mark the binding dirty when a new message is set.
   */
  public abstract void setMessageItem(@Nullable ChatMessage messageItem);

  @Nullable
  public ChatMessage getMessageItem() {
    return mMessageItem;
  }

  /**
   * With attachToRoot false the item view is not added to root, which then only supplies layout
   * parameters.
   */
  @NonNull
  public static FwHostMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwHostMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FwHostMessageItemBinding>inflateInternal(inflater, R.layout.fw_host_message_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static FwHostMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwHostMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FwHostMessageItemBinding>inflateInternal(inflater, R.layout.fw_host_message_item, null, false, component);
  }

  /**
   * Wraps a view that already holds the fw_host_message_item hierarchy instead of inflating one.
   */
  public static FwHostMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FwHostMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FwHostMessageItemBinding)bind(component, view, R.layout.fw_host_message_item);
  }
}
