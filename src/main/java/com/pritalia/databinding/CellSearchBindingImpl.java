/*
 * Implements the cell_search binding. A static table maps view ids to slots in the bindings array,
 * and a bit mask records which inputs changed. setStatusStore and invalidateAll set a bit under
 * the object lock and ask the base class for a rebind. executeBindings later takes the mask and
 * clears it under the same lock. If either bit was set, it passes the current status to
 * setNewLabelLanguage for the status text view. No observable fields are tracked, so only these
 * two bits can trigger work.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class CellSearchBindingImpl extends CellSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table covers slots 2 to 9 only. The constructor also reads slot 0, cast as the root
        // RelativeLayout, and slot 1, cast as the status TextView. mapBindings has to fill those
        // two slots without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_store, 2);
        sViewsWithIds.put(R.id.boutique_item_iv, 3);
        sViewsWithIds.put(R.id.boutique_item_txtTitle, 4);
        sViewsWithIds.put(R.id.search_cell_offer_tag_container, 5);
        sViewsWithIds.put(R.id.boutique_item_offerCount, 6);
        sViewsWithIds.put(R.id.boutique_visits, 7);
        sViewsWithIds.put(R.id.boutique_visits_number, 8);
        sViewsWithIds.put(R.id.redirection_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundRoot;

    public CellSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array to hold slots 0 through 9. Adding a view to the
        // layout means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The tags on the two bound views are cleared once the views are mapped. setRootTag then
        // stores this binding on the root so that a later bind call can find it.
        this.boutiqueItemStatusStore.setTag(null);
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        // This forces a first pass even if the status is never set. The mask becomes 0x2, which
        // passes the 0x3 test, so the adapter runs once with a null status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the field's all-ones starting value with just the
                // invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it was set by the status or by a full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the same id that setStatusStore notifies with. Any other id changes nothing and
        // returns false. A non-String value makes the cast throw ClassCastException.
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
            // OR keeps any invalidate bit that is already pending. After construction plus one
            // setStatusStore call, the mask is 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // The rebind is requested after observers are notified. The base class decides when
        // executeBindings actually runs.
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
            // The mask is copied and zeroed in one locked step. A setter that runs during this
            // pass then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The status is read after the lock is released. A value written in that gap is applied
        // now, and again on the pass that its own bit triggers.
        java.lang.String statusStore = mStatusStore;

        // 0x3 tests both bits together: a status change (0x1) and a full invalidation (0x2) both
        // lead to the same adapter call.
        if ((dirtyFlags & 0x3L) != 0) {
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
