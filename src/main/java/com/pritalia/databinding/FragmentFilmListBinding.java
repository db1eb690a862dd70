/*
 * Binds the film list layout, exposing final references to its recycler view, option footer,
 * progress bar, swipe refresh layout and two text views. It declares no bindable variables, so it
 * only holds views. The static inflate and bind methods resolve the fragment_film_list layout
 * through the data binding library and return the concrete binding as this type.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;
import com.pritalia.ui.component.OptionFooterView;

public abstract class FragmentFilmListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView moviesRecycleView;

    @NonNull
    public final OptionFooterView optionfooter;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Error text whose content the concrete binding sets from a fixed key during a full bind.
     */
    @NonNull
    public final TextView txtError;

    @NonNull
    public final TextView zoneTextView;

    /**
     * Views arrive already located by the subclass; they are stored after the base class has
     * recorded the root and component.
     */
    protected FragmentFilmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView moviesRecycleView, OptionFooterView optionfooter,
            ProgressBar progressBar, SwipeRefreshLayout refreshLayout, TextView txtError,
            TextView zoneTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moviesRecycleView = moviesRecycleView;
        this.optionfooter = optionfooter;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.txtError = txtError;
        this.zoneTextView = zoneTextView;
    }

    @NonNull
    public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root, when given, supplies layout parameters, and attachToRoot decides whether the
        // inflated view is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_film_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentFilmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, leaving the caller to attach the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_film_list, null, false, component);
    }

    @NonNull
    public static FragmentFilmListBinding bind(@NonNull View view) {
        // Binds a view tree that was already inflated, without inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentFilmListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from fragment_film_list.
        return (FragmentFilmListBinding)bind(component, view, R.layout.fragment_film_list);
    }
}
