/*
 * Binds the views of a homepage offer card. The constructor maps the inflated view tree into a
 * nine-slot array, passes the views to the parent binding, clears their mapping tags and marks the
 * binding dirty. On the next pass, executeBindings applies a named dynamic style to three text
 * views. No bound variable is read. mDirtyFlags is the state shared by invalidateAll,
 * hasPendingBindings and executeBindings, and every access to it holds the instance lock.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class HomepageOfferBindingImpl extends HomepageOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 to 8 in the bindings
        // array. The constructor reads slots 0 to 3 as the root card and the three styled text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_visual, 4);
        sViewsWithIds.put(R.id.offer_bookmark, 5);
        sViewsWithIds.put(R.id.offer_description, 6);
        sViewsWithIds.put(R.id.offer_fid, 7);
        sViewsWithIds.put(R.id.offer_fid_picto, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HomepageOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot index, 8, plus one. This count and the id table above must stay
        // in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomepageOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are passed, so onFieldChange has nothing to track. The
        // casts follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // mapBindings needed these tags only to find the views. Clearing them leaves the view tags
        // free once mapping is done.
        this.mboundView0.setTag(null);
        this.offerFidText.setTag(null);
        this.offerSticker.setTag(null);
        this.offerTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass applies the styles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists here, so plain assignment sets the whole mask.
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
        // Only invalidateAll sets flag 0, so the styles are applied again only after a full
        // invalidation, such as the one at construction.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdaptersKt.setDynamicStyle(this.offerFidText, "offer_fid_text");
                BindingAdaptersKt.setDynamicStyle(this.offerSticker, "carousel_offer_value");
                BindingAdaptersKt.setDynamicStyle(this.offerTitle, "carousel_offer_title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
