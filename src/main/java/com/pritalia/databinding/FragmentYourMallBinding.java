/*
 * Holds typed references to the fourteen views of the fragment_your_mall layout and offers static
 * ways to create a binding for it. A concrete subclass supplies the views through the protected
 * constructor, and the final fields never change after that. The inflate overloads inflate
 * R.layout.fragment_your_mall through ViewDataBinding.inflateInternal, and bind wraps a view that
 * is already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
 */
package com.pritalia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Declares no bindable variables, so FragmentYourMallBindingImpl drives the layout only through
 * fixed adapter calls.
 */
public abstract class FragmentYourMallBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    @NonNull
    public final TextView yourMallCenterName;
    @NonNull
    public final TextView yourMallCoord;
    @NonNull
    public final ImageView yourMallCoordIcon;
    @NonNull
    public final android.widget.LinearLayout yourMallFooter;
    @NonNull
    public final ImageView yourMallLightGreyGradient;
    @NonNull
    public final ImageView yourMallLogo;
    @NonNull
    public final android.widget.LinearLayout yourMallMenuContainer;
    @NonNull
    public final android.widget.LinearLayout yourMallMenuLine1;
    @NonNull
    public final android.widget.LinearLayout yourMallMenuLine2;
    @NonNull
    public final ImageView yourMallPicture;
    @NonNull
    public final ScrollView yourMallScrollview;
    @NonNull
    public final TextView yourMallTel;
    @NonNull
    public final ImageView yourMallTelIcon;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. Each view
     * argument is stored as given, with no null check.
     */
    protected FragmentYourMallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintContainer
        , TextView yourMallCenterName
        , TextView yourMallCoord
        , ImageView yourMallCoordIcon
        , android.widget.LinearLayout yourMallFooter
        , ImageView yourMallLightGreyGradient
        , ImageView yourMallLogo
        , android.widget.LinearLayout yourMallMenuContainer
        , android.widget.LinearLayout yourMallMenuLine1
        , android.widget.LinearLayout yourMallMenuLine2
        , ImageView yourMallPicture
        , ScrollView yourMallScrollview
        , TextView yourMallTel
        , ImageView yourMallTelIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintContainer = constraintContainer;
        this.yourMallCenterName = yourMallCenterName;
        this.yourMallCoord = yourMallCoord;
        this.yourMallCoordIcon = yourMallCoordIcon;
        this.yourMallFooter = yourMallFooter;
        this.yourMallLightGreyGradient = yourMallLightGreyGradient;
        this.yourMallLogo = yourMallLogo;
        this.yourMallMenuContainer = yourMallMenuContainer;
        this.yourMallMenuLine1 = yourMallMenuLine1;
        this.yourMallMenuLine2 = yourMallMenuLine2;
        this.yourMallPicture = yourMallPicture;
        this.yourMallScrollview = yourMallScrollview;
        this.yourMallTel = yourMallTel;
        this.yourMallTelIcon = yourMallTelIcon;
    }

    /**
     * Inflates the layout into root, attaching it only when attachToRoot is true; root may be
     * null. The component is passed on to the new binding.
     */
    @NonNull
    @Deprecated
    public static FragmentYourMallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_your_mall, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and false, so the inflated view comes back unattached to any parent.
     */
    @NonNull
    @Deprecated
    public static FragmentYourMallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_your_mall, null, false, component);
    }

    /**
     * Same as the four-argument overload, with the default component filled in.
     */
    @NonNull
    public static FragmentYourMallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the two-argument overload, with the default component, so the view is returned
     * unattached.
     */
    @NonNull
    public static FragmentYourMallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout. The ViewDataBinding returned by bind is cast
     * to this type.
     */
    @Deprecated
    public static FragmentYourMallBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentYourMallBinding)bind(component, view, R.layout.fragment_your_mall);
    }

    /**
     * Delegates to the two-argument bind with the default component.
     */
    @NonNull
    public static FragmentYourMallBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
