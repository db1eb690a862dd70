/*
 * Declares the binding for the fw_moderator_reply_item layout: public references to the from,
 * message and tvOriginComment TextViews and the fromContainer LinearLayout, plus a bindable
 * ChatMessage that a subclass sets through setMessageItem. Static inflate and bind factories build
 * instances from R.layout.fw_moderator_reply_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.velsalin.fireworklibrary.data.model.ChatMessage;

public abstract class FwModeratorReplyItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView from;
    @NonNull
    public final LinearLayout fromContainer;
    @NonNull
    public final TextView message;
    /**
     * The subclass fills this with the text of the reply carried by the message.
     */
    @NonNull
    public final TextView tvOriginComment;
    /**
     * Set by the subclass's setMessageItem and read by getMessageItem; it may be null.
     */
    @Bindable
    protected ChatMessage mMessageItem;
    /**
     * The views are assigned once and are final; _localFieldCount sizes the base class's table of
     * observed fields.
     */
    protected FwModeratorReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView from, LinearLayout fromContainer, TextView message, TextView tvOriginComment) {
        super( _bindingComponent, _root, _localFieldCount);
        this.from = from;
        this.fromContainer = fromContainer;
        this.message = message;
        this.tvOriginComment = tvOriginComment;
    }
    public abstract void setMessageItem(@Nullable ChatMessage messageItem);

    @Nullable
    public ChatMessage getMessageItem() {
        return mMessageItem;
    }

    @NonNull
    public static FwModeratorReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FwModeratorReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root if asked, and returns its binding.
        return ViewDataBinding.<FwModeratorReplyItemBinding>inflateInternal(
                    inflater, R.layout.fw_moderator_reply_item, root, attachToRoot, component);
    }
    @NonNull
    public static FwModeratorReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FwModeratorReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give back a detached view for the caller to add.
        return ViewDataBinding.<FwModeratorReplyItemBinding>inflateInternal(
                    inflater, R.layout.fw_moderator_reply_item, null, false, component);
    }
    public static FwModeratorReplyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FwModeratorReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout.
        return (FwModeratorReplyItemBinding)bind(component, view, R.layout.fw_moderator_reply_item);
    }
}
