/*
 * Implements the cell_timeline_item binding. It maps its views by id and applies one fixed style
 * to the date separator text. There are no variables, so the single dirty bit 0x1 is set only by
 * invalidateAll, which the constructor calls once. The pass that follows then calls
 * setDynamicStyle with a constant style name. Later passes do the same only if invalidateAll is
 * called again.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class CellTimelineItemBindingImpl extends CellTimelineItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are found by id. Slot 0, the root, and slot 1, the date separator, are read
        // by the constructor but not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeline_grey_bar, 2);
        sViewsWithIds.put(R.id.relative_layout_3, 3);
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.timeline_item_image, 5);
        sViewsWithIds.put(R.id.timeline_item_message, 6);
    }

    public CellTimelineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the bindings array for slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellTimelineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The date separator's tag and the root's tag are cleared after mapping. setRootTag then
        // records this binding on the root.
        this.timelineItemDateSeparator.setTag(null);
        this.timelineLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only place the bit is set, so a pass applies the style only after an
                // invalidation.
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
            // Copying and zeroing the mask under the lock means an invalidateAll that arrives
            // during this pass is kept for a later pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The style name is a constant string. It does not depend on any bound data, which is
            // why one flag is enough.
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.timelineItemDateSeparator, "payment_timeline_date_separation_text");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
