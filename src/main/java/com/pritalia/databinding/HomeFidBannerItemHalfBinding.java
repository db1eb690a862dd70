/*
 * Holds the four views of the home_fid_banner_item_half layout and two bindable values for a
 * concrete subclass to apply to those views: a MainMenuItem and a SearchItem. Both setters are
 * abstract, so what setting a value does is left to the subclass. The getters return the stored
 * field, which is null before any set. Static inflate and bind methods create a binding for
 * R.layout.home_fid_banner_item_half, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.pritalia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.SearchItem;

public abstract class HomeFidBannerItemHalfBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final TextView menuTitle;
    @NonNull
    public final TextView newTag;
    @Bindable
    protected MainMenuItem mItem;
    @Bindable
    protected SearchItem mItemSearch;
    protected HomeFidBannerItemHalfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , ImageView menuImage
        , TextView menuTitle
        , TextView newTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.menuImage = menuImage;
        this.menuTitle = menuTitle;
        this.newTag = newTag;
    }
    /**
     * Abstract, so the subclass decides how the item reaches the views.
     */
    public abstract void setItem(@Nullable MainMenuItem Item);
    @Nullable
    public MainMenuItem getItem() {
        return mItem;
    }

    @NonNull
    @Deprecated
    public static HomeFidBannerItemHalfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_fid_banner_item_half, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeFidBannerItemHalfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_fid_banner_item_half, null, false, component);
    }
    @Nullable
    public SearchItem getItemSearch() {
        return mItemSearch;
    }

    @NonNull
    public static HomeFidBannerItemHalfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFidBannerItemHalfBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemSearch(@Nullable SearchItem ItemSearch);

    @Deprecated
    public static HomeFidBannerItemHalfBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeFidBannerItemHalfBinding)bind(component, view, R.layout.home_fid_banner_item_half);
    }

    @NonNull
    public static HomeFidBannerItemHalfBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
