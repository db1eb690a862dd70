/*
 * Concrete binding for the fw_fragment_product layout, tying the views to three LiveData values of
 * a ProductViewModel. Setting a model or a change in any observed LiveData sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and re-registers only the LiveData
 * whose masks match, and writes the image URL to the root layout, the count text and visibility to
 * the label, and the click listener to the container. Dirty bits: 0x1 image URL, 0x2 count, 0x4
 * label visibility, 0x8 model, 0x10 full invalidation. A click on the container goes through
 * mCallback10 to _internalCallbackOnClick, which reads the current model at that moment.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.R;

public class FwFragmentProductBindingImpl extends FwFragmentProductBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // product_image goes in slot 3; the container (slot 1) and count label (slot 2) are found
        // by their binding tags, which the constructor then clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.product_image, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once with source id 1; every click on the container comes back through
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback10;

    public FwFragmentProductBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, image container, count label and product image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FwFragmentProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one for each LiveData observed through slots 0, 1 and 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productCountLabel.setTag(null);
        this.productImageContainerView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which installs the listener on the 0x10
        // bit, never installs null.
        mCallback10 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so a full invalidation
                // refreshes the image, the text, the visibility and the click listener.
                mDirtyFlags = 0x10L;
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
        if (BR.productViewModel == variableId) {
            setProductViewModel((com.velsalin.fireworklibrary.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductViewModel(@Nullable com.velsalin.fireworklibrary.ProductViewModel ProductViewModel) {
        this.mProductViewModel = ProductViewModel;
        synchronized(this) {
            // 0x8 is part of the three LiveData masks 0x19, 0x1a and 0x1c, so a new model, or
            // null, makes all three values be read again; it is not part of the listener mask
            // 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding first, then schedules executeBindings rather than
        // running it now.
        notifyPropertyChanged(BR.productViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductViewModelProductCardLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProductViewModelProductCountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProductViewModelProductCountLabelLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductViewModelProductCardLiveData(androidx.lifecycle.LiveData<java.lang.String> ProductViewModelProductCardLiveData, int fieldId) {
        // A LiveData observer reports its change with BR._all; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductViewModelProductCountLiveData(androidx.lifecycle.LiveData<java.lang.String> ProductViewModelProductCountLiveData, int fieldId) {
        // Sets the count bit 0x2, so only the text step (mask 0x1a) runs again on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductViewModelProductCountLabelLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ProductViewModelProductCountLabelLiveData, int fieldId) {
        // Sets the visibility bit 0x4, so only the visibility step (mask 0x1c) runs again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> productViewModelProductCountLiveData = null;
        java.lang.String productViewModelProductCountGetValue = null;
        int productViewModelProductCountLabelLiveDataViewVISIBLEVISIBLEINVISIBLE = 0;
        java.lang.String productViewModelProductCardLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> productViewModelProductCardLiveData = null;
        java.lang.Boolean productViewModelProductCountLabelLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> productViewModelProductCountLabelLiveData = null;
        com.velsalin.fireworklibrary.ProductViewModel productViewModel = mProductViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxProductViewModelProductCountLabelLiveData = false;

        // 0x1f joins the three LiveData bits, the model bit and the full bit; when none is set, no
        // value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setProductViewModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so the
            // image URL is read again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (productViewModel != null) {
                        // read productViewModel.productCardImageUrl
                        productViewModelProductCardLiveData = productViewModel.getProductCardImageUrl();
                    }
                    // Runs even when the model or its LiveData is null, so slot 0 stops observing
                    // the previous LiveData and follows the current one or none.
                    updateLiveDataRegistration(0, productViewModelProductCardLiveData);


                    // A null LiveData or null value leaves the URL null, and that null still
                    // reaches setProductImage.
                    if (productViewModelProductCardLiveData != null) {
                        // read productViewModel.productCardImageUrl.getValue()
                        productViewModelProductCardLiveDataGetValue = productViewModelProductCardLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (productViewModel != null) {
                        // read productViewModel.productCount
                        productViewModelProductCountLiveData = productViewModel.getProductCount();
                    }
                    // Slot 1 matches case 1 in onFieldChange.
                    updateLiveDataRegistration(1, productViewModelProductCountLiveData);


                    if (productViewModelProductCountLiveData != null) {
                        // read productViewModel.productCount.getValue()
                        productViewModelProductCountGetValue = productViewModelProductCountLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (productViewModel != null) {
                        // read productViewModel.productCountLabelVisibility
                        productViewModelProductCountLabelLiveData = productViewModel.getProductCountLabelVisibility();
                    }
                    // Slot 2 matches case 2 in onFieldChange.
                    updateLiveDataRegistration(2, productViewModelProductCountLabelLiveData);


                    // safeUnbox turns a null Boolean into false, so a missing model, LiveData or
                    // value makes the label INVISIBLE.
                    if (productViewModelProductCountLabelLiveData != null) {
                        // read productViewModel.productCountLabelVisibility.getValue()
                        productViewModelProductCountLabelLiveDataGetValue = productViewModelProductCountLabelLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(productViewModel.productCountLabelVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxProductViewModelProductCountLabelLiveData = androidx.databinding.ViewDataBinding.safeUnbox(productViewModelProductCountLabelLiveDataGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxProductViewModelProductCountLabelLiveData) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(productViewModel.productCountLabelVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    productViewModelProductCountLabelLiveDataViewVISIBLEVISIBLEINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxProductViewModelProductCountLabelLiveData) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The image URL is applied to the root layout, not to productImage, through
        // ProductViewModelKt.setProductImage.
        if ((dirtyFlags & 0x19L) != 0) {

            com.velsalin.fireworklibrary.ProductViewModelKt.setProductImage(this.mboundView0, productViewModelProductCardLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The count string is shown as is; with a null model the label's text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productCountLabel, productViewModelProductCountGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // INVISIBLE keeps the label's space in the layout, unlike GONE, so the container does
            // not shift when the label hides.
            this.productCountLabel.setVisibility(productViewModelProductCountLabelLiveDataViewVISIBLEVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on the full bit, because the listener looks up the model at click
            // time and does not need to change when a new model is set.
            this.productImageContainerView.setOnClickListener(mCallback10);
        }
    }
    /**
     * Reads mProductViewModel when the click happens, so a click before any model is set, or after
     * null was set, does nothing. Otherwise the clicked view and the model's displayed product go
     * to displayProductOrList; sourceId is not checked, since this binding creates only one
     * callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // productViewModel != null
        boolean productViewModelJavaLangObjectNull = false;
        // productViewModel
        com.velsalin.fireworklibrary.ProductViewModel productViewModel = mProductViewModel;



        productViewModelJavaLangObjectNull = (productViewModel) != (null);
        if (productViewModelJavaLangObjectNull) {




            productViewModel.displayProductOrList(callbackArg_0, productViewModel.getDisplayedProduct());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
