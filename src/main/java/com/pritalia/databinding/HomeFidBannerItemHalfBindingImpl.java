package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class HomeFidBannerItemHalfBindingImpl extends HomeFidBannerItemHalfBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.menu_image, 2);
        sViewsWithIds.put(R.id.menu_title, 3);
        sViewsWithIds.put(R.id.new_tag, 4);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public HomeFidBannerItemHalfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFidBannerItemHalfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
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
        if (13 == variableId) {
            setItem((com.prinedor.proxyclient.model.remote.MainMenuItem) variable);
        }
        else if (15 == variableId) {
            setItemSearch((com.prinedor.proxyclient.model.remote.SearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prinedor.proxyclient.model.remote.MainMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        com.prinedor.proxyclient.model.remote.MainMenuItem item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemImage = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.name, item.image
                itemName = item.getName();
                itemImage = item.getImage();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTitle, itemName);
            com.pritalia.binding.BindingAdaptersKt.setImageFromUrl(this.menuImage, itemImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
