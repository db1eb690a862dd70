package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class CategoryItemBindingImpl extends CategoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.boutique_item_cat_txtNbr, 1);
        sViewsWithIds.put(R.id.boutique_item_cat_txtTitle, 2);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public CategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (25 == variableId) {
            setStoreCategory((com.prinedor.proxyclient.model.remote.RetailerCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreCategory(@Nullable com.prinedor.proxyclient.model.remote.RetailerCategory StoreCategory) {
        this.mStoreCategory = StoreCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
        com.prinedor.proxyclient.model.remote.RetailerCategory storeCategory = mStoreCategory;
        java.lang.String storeCategoryName = null;
        java.lang.String storeCategoryNbItems = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (storeCategory != null) {
                // read storeCategory.name, String.valueOf(storeCategory.nbItems)
                storeCategoryName = storeCategory.getName();
                storeCategoryNbItems = java.lang.String.valueOf(storeCategory.getNbItems());
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boutiqueItemCatTxtTitle, storeCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boutiqueItemCatTxtNbr, storeCategoryNbItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
