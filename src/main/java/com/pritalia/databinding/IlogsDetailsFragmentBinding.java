/*
 * Declares the typed handle for the ilogs_details_fragment layout: four view references plus one
 * bindable User, with static factories that either inflate the layout or attach to a view that
 * already exists. A subclass supplies setUser, and getUser returns the stored field. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * name the layout resource.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class IlogsDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ScrollView accountScroll;
    @NonNull
    public final android.widget.FrameLayout ilogsActionFragmentContainer;
    @NonNull
    public final android.widget.LinearLayout ilogsHeader;
    @NonNull
    public final android.view.View ilogsHowWorkFragmentContainer;
    @Bindable
    protected com.pritalia.datas.bean.User mUser;

    /**
     * _localFieldCount tells the base class how many observed fields to reserve. Each view is
     * stored once into a final field.
     */
    protected IlogsDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ScrollView accountScroll
        , android.widget.FrameLayout ilogsActionFragmentContainer
        , android.widget.LinearLayout ilogsHeader
        , android.view.View ilogsHowWorkFragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountScroll = accountScroll;
        this.ilogsActionFragmentContainer = ilogsActionFragmentContainer;
        this.ilogsHeader = ilogsHeader;
        this.ilogsHowWorkFragmentContainer = ilogsHowWorkFragmentContainer;
    }
    public abstract void setUser(@Nullable com.pritalia.datas.bean.User User);
    @Nullable
    public com.pritalia.datas.bean.User getUser() {
        return mUser;
    }

    @NonNull
    public static IlogsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IlogsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is fixed to R.layout.ilogs_details_fragment, so this method always
        // produces this layout.
        return ViewDataBinding.<IlogsDetailsFragmentBinding>inflateInternal(inflater, R.layout.ilogs_details_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static IlogsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IlogsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the result must be added to a
        // container by the caller.
        return ViewDataBinding.<IlogsDetailsFragmentBinding>inflateInternal(inflater, R.layout.ilogs_details_fragment, null, false, component);
    }
    @NonNull
    public static IlogsDetailsFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IlogsDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call looks up the binding for the given layout ID, and the result is cast
        // to this type.
        return (IlogsDetailsFragmentBinding)bind(component, view, R.layout.ilogs_details_fragment);
    }
}
