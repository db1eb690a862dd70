/*
 * Binds the email-in-use loyalty card layout. It holds final references to the layout's button and
 * two text views, plus the bindable isWestfield flag. Static entry points either inflate the
 * layout resource or attach to an already inflated view, and each resolves, through the data
 * binding library, to the layout's concrete binding returned as this type. The concrete subclass
 * implements setIsWestfield so that a new flag value also marks the views for a rebind.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class FragmentEmailInUseLoyaltycardBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonLinkCard;

    @NonNull
    public final TextView emailInUseMessage;

    @NonNull
    public final TextView emailInUseSubtitle;

    /**
     * Nullable Boolean that the concrete binding reads when choosing the card icon; getIsWestfield
     * returns it as stored, including null.
     */
    @Bindable
    protected Boolean mIsWestfield;

    protected FragmentEmailInUseLoyaltycardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonLinkCard, TextView emailInUseMessage,
            TextView emailInUseSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLinkCard = buttonLinkCard;
        this.emailInUseMessage = emailInUseMessage;
        this.emailInUseSubtitle = emailInUseSubtitle;
    }

    /**
     * Implemented by the concrete binding, which stores the value, marks it dirty and schedules
     * executeBindings; assigning the field directly would skip that rebind.
     */
    public abstract void setIsWestfield(@Nullable Boolean isWestfield);

    @Nullable
    public Boolean getIsWestfield() {
        return mIsWestfield;
    }

    /**
     * If root is given it supplies layout parameters for the inflated view, and attachToRoot
     * decides whether the view is also added to it.
     */
    @NonNull
    public static FragmentEmailInUseLoyaltycardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentEmailInUseLoyaltycardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Looks up the binding registered for fragment_email_in_use_loyaltycard and returns it as
        // this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_in_use_loyaltycard, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEmailInUseLoyaltycardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is neither attached nor given parent layout
        // parameters until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentEmailInUseLoyaltycardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_in_use_loyaltycard, null, false, component);
    }

    @NonNull
    public static FragmentEmailInUseLoyaltycardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentEmailInUseLoyaltycardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects a view already inflated from this layout; the cast holds only if the library
        // maps that layout id to this binding type.
        return (FragmentEmailInUseLoyaltycardBinding)bind(component, view, R.layout.fragment_email_in_use_loyaltycard);
    }
}
