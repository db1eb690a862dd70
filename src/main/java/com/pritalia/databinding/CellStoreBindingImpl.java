/*
 * Implements the cell_store binding. A static id table places twenty views into slots 2 to 21.
 * Slot 0, the root, and slot 1, the status text view, are read without that table. A bit mask
 * records pending changes: bit 0x1 for the status and bit 0x2 for a full invalidation. Both are
 * changed only under the object lock. executeBindings takes and clears the mask, then calls
 * setNewLabelLanguage on the status view when either bit was set. None of the other views is
 * touched after construction.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class CellStoreBindingImpl extends CellStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example, slot 9 holds
        // boutique_item_offers_count and is cast to TextView. Moving an id to another slot changes
        // which view each field gets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boutique_container, 2);
        sViewsWithIds.put(R.id.boutique_item_iv, 3);
        sViewsWithIds.put(R.id.detail_container, 4);
        sViewsWithIds.put(R.id.boutique_item_txtTitle, 5);
        sViewsWithIds.put(R.id.boutique_item_txtLevel, 6);
        sViewsWithIds.put(R.id.boutique_item_offers, 7);
        sViewsWithIds.put(R.id.boutique_item_offers_picto, 8);
        sViewsWithIds.put(R.id.boutique_item_offers_count, 9);
        sViewsWithIds.put(R.id.boutique_item_personalQ_container, 10);
        sViewsWithIds.put(R.id.boutique_item_personalQ_picto, 11);
        sViewsWithIds.put(R.id.boutique_item_personalQ_text, 12);
        sViewsWithIds.put(R.id.boutique_item_wait_container, 13);
        sViewsWithIds.put(R.id.boutique_item_wait_picto, 14);
        sViewsWithIds.put(R.id.boutique_item_wait_text, 15);
        sViewsWithIds.put(R.id.boutique_item_schedule_container, 16);
        sViewsWithIds.put(R.id.boutique_item_schedule_picto, 17);
        sViewsWithIds.put(R.id.boutique_item_schedule_text, 18);
        sViewsWithIds.put(R.id.store_bookmark, 19);
        sViewsWithIds.put(R.id.store_visits, 20);
        sViewsWithIds.put(R.id.store_visits_number, 21);
    }

    public CellStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 sizes the bindings array for slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CellStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields, so onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // The tags on the status view and the root are cleared after mapping. setRootTag then
        // stores this binding on the root so that later bind calls can find it.
        this.boutiqueItemStatusStore.setTag(null);
        this.cellStoreContainer.setTag(null);
        setRootTag(root);
        // This queues a first pass with mask 0x2, so the adapter runs even if no status is ever
        // set, receiving null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting value with just the
                // invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from the status or from an invalidation, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id that setStatusStore notifies with. Any other id returns false and leaves
        // state unchanged. A non-String value makes the cast throw.
        if (23 == variableId) {
            setStatusStore((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatusStore(@Nullable String StatusStore) {
        this.mStatusStore = StatusStore;
        synchronized(this) {
            // OR keeps any pending invalidate bit. Invalidating and then setting the status gives
            // a mask of 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // Observers hear of the change first. The base class then schedules the actual view
        // update.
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
            // Taking and zeroing the mask in one locked step means that a status set during this
            // pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusStore = mStatusStore;

        if ((dirtyFlags & 0x3L) != 0) {
            // Whether the change came from the status or from an invalidation, the same single
            // adapter call refreshes the status text.
            com.pritalia.binding.BindingAdaptersKt.setNewLabelLanguage(this.boutiqueItemStatusStore, statusStore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusStore
        flag 1 (0x2L): null
    flag mapping end*/
}
