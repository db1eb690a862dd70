/*
 * Holds the four views of the homepage_carousel_offers_registration_invite layout: an icon, two
 * header texts and a see-all layout. It declares no bindable variables. A concrete subclass passes
 * the views to the protected constructor. The static inflate and bind methods create or attach a
 * binding for that layout, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pritalia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class HomepageCarouselOffersRegistrationInviteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView carouselInviteIcon;
    @NonNull
    public final TextView carouselRegistrationHeader1;
    @NonNull
    public final TextView carouselRegistrationHeader2;
    @NonNull
    public final android.widget.LinearLayout carouselSeeAllLayout;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The four views
     * are stored as given and never change afterwards.
     */
    protected HomepageCarouselOffersRegistrationInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView carouselInviteIcon
        , TextView carouselRegistrationHeader1
        , TextView carouselRegistrationHeader2
        , android.widget.LinearLayout carouselSeeAllLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselInviteIcon = carouselInviteIcon;
        this.carouselRegistrationHeader1 = carouselRegistrationHeader1;
        this.carouselRegistrationHeader2 = carouselRegistrationHeader2;
        this.carouselSeeAllLayout = carouselSeeAllLayout;
    }

    @NonNull
    @Deprecated
    public static HomepageCarouselOffersRegistrationInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.homepage_carousel_offers_registration_invite, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomepageCarouselOffersRegistrationInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.homepage_carousel_offers_registration_invite, null, false, component);
    }

    @NonNull
    public static HomepageCarouselOffersRegistrationInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomepageCarouselOffersRegistrationInviteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomepageCarouselOffersRegistrationInviteBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomepageCarouselOffersRegistrationInviteBinding)bind(component, view, R.layout.homepage_carousel_offers_registration_invite);
    }

    @NonNull
    public static HomepageCarouselOffersRegistrationInviteBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
