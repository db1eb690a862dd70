/*
 * Typed handle for the item_list_footer layout, exposing its progress bar and error text view and
 * declaring no bindable variables. Static methods inflate the layout or bind a view that already
 * exists. The overloads without a component pass DataBindingUtil's default component along to the
 * ones that take one.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class ItemListFooterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView txtError;


    /**
     * Both views are supplied by the subclass from its mapped bindings array and are assigned
     * once.
     */
    protected ItemListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView txtError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.txtError = txtError;
    }

    @NonNull
    public static ItemListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemListFooterBinding>inflateInternal(inflater, R.layout.item_list_footer, root, attachToRoot, component);
    }
    @NonNull
    public static ItemListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemListFooterBinding>inflateInternal(inflater, R.layout.item_list_footer, null, false, component);
    }
    @NonNull
    public static ItemListFooterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListFooterBinding)bind(component, view, R.layout.item_list_footer);
    }
}
