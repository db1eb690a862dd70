package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class HomeFidBannerItemOneThirdBindingImpl extends HomeFidBannerItemOneThirdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.menu_image, 1);
        sViewsWithIds.put(R.id.menu_logo, 2);
        sViewsWithIds.put(R.id.menu_title, 3);
        sViewsWithIds.put(R.id.new_tag, 4);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public HomeFidBannerItemOneThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFidBannerItemOneThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setItemHome((com.prinedor.proxyclient.model.remote.MainMenuItem) variable);
        }
        else if (15 == variableId) {
            setItemSearch((com.prinedor.proxyclient.model.remote.SearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemHome(@Nullable com.prinedor.proxyclient.model.remote.MainMenuItem ItemHome) {
        this.mItemHome = ItemHome;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setItemSearch(@Nullable com.prinedor.proxyclient.model.remote.SearchItem ItemSearch) {
        this.mItemSearch = ItemSearch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinedor.proxyclient.model.remote.MainMenuItem itemHome = mItemHome;
        java.lang.String itemHomeName = null;
        java.lang.String itemHomeImage = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if (itemHome != null) {
                // read itemHome.name, itemHome.image
                itemHomeName = itemHome.getName();
                itemHomeImage = itemHome.getImage();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTitle, itemHomeName);
            com.pritalia.binding.BindingAdaptersKt.setImageFromUrl(this.menuImage, itemHomeImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
