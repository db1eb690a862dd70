/*
 * Puts the views of the cell_carousel layout into the base class fields and applies the layout's
 * only binding: the dynamic style "carousel_title" on the title text. Construction maps the view
 * tree into a 10-slot array, assigns the fields, then marks the binding dirty so the next rebind
 * pass runs executeBindings. The layout has no variables or observed fields, so after that first
 * pass only another invalidateAll call sets a dirty bit again.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class CellCarouselBindingImpl extends CellCarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root container and slot 1 is the
     * title; neither is listed here, so mapBindings finds them through their binding tags rather
     * than their ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.carousel, 2);
        sViewsWithIds.put(R.id.carousel_visual, 3);
        sViewsWithIds.put(R.id.carousel_bookmark, 4);
        sViewsWithIds.put(R.id.carousel_sticker, 5);
        sViewsWithIds.put(R.id.carousel_description, 6);
        sViewsWithIds.put(R.id.carousel_fid, 7);
        sViewsWithIds.put(R.id.carousel_fid_picto, 8);
        sViewsWithIds.put(R.id.carousel_fid_text, 9);
    }

    public CellCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root, the title and the eight id-mapped views at slots 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags that mapBindings relied on so they don't stay on the container and title
        // views.
        this.carouselContainer.setTag(null);
        this.carouselTitle.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit so the first rebind applies the title style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough because 0x1 is the sole bit this binding uses. It also
                // replaces the all-ones starting value.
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
            // Copies and clears the flags under the lock. A request made while the views are being
            // updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs once per invalidation, because only invalidateAll sets bit 0x1.
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.carouselTitle, "carousel_title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
