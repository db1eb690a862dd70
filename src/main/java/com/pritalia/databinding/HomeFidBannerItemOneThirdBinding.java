/*
 * Holds the four views of the home_fid_banner_item_one_third layout, among them a logo image next
 * to the menu image. It also holds two bindable values for a concrete subclass to apply: a
 * MainMenuItem stored as itemHome and a SearchItem. Both setters are abstract, so setting a value
 * is handled by the subclass, and the getters return the stored field, which is null before any
 * set. Static inflate and bind methods create a binding for
 * R.layout.home_fid_banner_item_one_third, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.pritalia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.SearchItem;

public abstract class HomeFidBannerItemOneThirdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final ImageView menuLogo;
    @NonNull
    public final TextView menuTitle;
    @NonNull
    public final TextView newTag;
    @Bindable
    protected MainMenuItem mItemHome;
    @Bindable
    protected SearchItem mItemSearch;
    protected HomeFidBannerItemOneThirdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView menuImage
        , ImageView menuLogo
        , TextView menuTitle
        , TextView newTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuImage = menuImage;
        this.menuLogo = menuLogo;
        this.menuTitle = menuTitle;
        this.newTag = newTag;
    }
    /**
     * Abstract, so the subclass decides how the item reaches the views.
     */
    public abstract void setItemHome(@Nullable MainMenuItem ItemHome);
    @Nullable
    public MainMenuItem getItemHome() {
        return mItemHome;
    }

    @NonNull
    @Deprecated
    public static HomeFidBannerItemOneThirdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_fid_banner_item_one_third, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeFidBannerItemOneThirdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_fid_banner_item_one_third, null, false, component);
    }
    @Nullable
    public SearchItem getItemSearch() {
        return mItemSearch;
    }

    @NonNull
    public static HomeFidBannerItemOneThirdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFidBannerItemOneThirdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemSearch(@Nullable SearchItem ItemSearch);

    @Deprecated
    public static HomeFidBannerItemOneThirdBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeFidBannerItemOneThirdBinding)bind(component, view, R.layout.home_fid_banner_item_one_third);
    }

    @NonNull
    public static HomeFidBannerItemOneThirdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
