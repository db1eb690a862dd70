/*
 * Binds the history point layout. It exposes final references to an error view, the timeline
 * recycler view, an empty-state layout with its text, a link section with two text views, and a
 * scan activity button. It declares no bindable variables. The static inflate and bind methods
 * resolve the fragment_history_point layout through the data binding library and return its
 * concrete binding as this type, from which callers read the views.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;

public abstract class FragmentHistoryPointBinding extends ViewDataBinding {
    /**
     * Declared as plain View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View errorServer;

    @NonNull
    public final RecyclerView historyPointTimelineRecyclerView;

    /**
     * Container for the empty timeline state; its text view is a separate field.
     */
    @NonNull
    public final LinearLayout timelineEmpty;

    @NonNull
    public final TextView timelineEmptyText;

    @NonNull
    public final TextView timelineLink;

    /**
     * Declared as a TextView, not a Button, so only TextView methods are available on it.
     */
    @NonNull
    public final TextView timelineLinkButton;

    @NonNull
    public final ConstraintLayout timelineLinkLayout;

    @NonNull
    public final Button timelineScanActivityButton;

    /**
     * Stores the views passed in by the concrete binding after the base class records root and
     * component; none is checked for null here.
     */
    protected FragmentHistoryPointBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View errorServer,
            RecyclerView historyPointTimelineRecyclerView, LinearLayout timelineEmpty,
            TextView timelineEmptyText, TextView timelineLink, TextView timelineLinkButton,
            ConstraintLayout timelineLinkLayout, Button timelineScanActivityButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorServer = errorServer;
        this.historyPointTimelineRecyclerView = historyPointTimelineRecyclerView;
        this.timelineEmpty = timelineEmpty;
        this.timelineEmptyText = timelineEmptyText;
        this.timelineLink = timelineLink;
        this.timelineLinkButton = timelineLinkButton;
        this.timelineLinkLayout = timelineLinkLayout;
        this.timelineScanActivityButton = timelineScanActivityButton;
    }

    @NonNull
    public static FragmentHistoryPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component, null unless the app installs one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentHistoryPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the binding for fragment_history_point; root and attachToRoot follow the
        // LayoutInflater rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_point, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHistoryPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentHistoryPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The returned root view has no parent and no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_point, null, false, component);
    }

    @NonNull
    public static FragmentHistoryPointBinding bind(@NonNull View view) {
        // Binds an existing view tree instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentHistoryPointBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_history_point for the cast to this type to succeed.
        return (FragmentHistoryPointBinding)bind(component, view, R.layout.fragment_history_point);
    }
}
