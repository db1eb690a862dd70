/*
 * Declares the binding for the fw_message_item layout: public references to two TextViews, from
 * and message, plus a bindable ChatMessage that a subclass sets through setMessageItem and
 * getMessageItem returns. Static inflate and bind factories build instances from
 * R.layout.fw_message_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.data.model.ChatMessage;

public abstract class FwMessageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView from;
    @NonNull
    public final TextView message;
    /**
     * Written by the subclass's setMessageItem and read back by getMessageItem; null is allowed.
     */
    @Bindable
    protected ChatMessage mMessageItem;
    /**
     * _localFieldCount sizes the base class's table of observed fields. The views are assigned
     * once here and are final.
     */
    protected FwMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView from, TextView message) {
        super( _bindingComponent, _root, _localFieldCount);
        this.from = from;
        this.message = message;
    }
    public abstract void setMessageItem(@Nullable ChatMessage messageItem);

    @Nullable
    public ChatMessage getMessageItem() {
        return mMessageItem;
    }

    @NonNull
    public static FwMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FwMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it; attachToRoot decides whether
        // the new view is added to root.
        return ViewDataBinding.<FwMessageItemBinding>inflateInternal(
                    inflater, R.layout.fw_message_item, root, attachToRoot, component);
    }
    @NonNull
    public static FwMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FwMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached and the caller adds
        // it later.
        return ViewDataBinding.<FwMessageItemBinding>inflateInternal(
                    inflater, R.layout.fw_message_item, null, false, component);
    }
    public static FwMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FwMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout.
        return (FwMessageItemBinding)bind(component, view, R.layout.fw_message_item);
    }
}
