/*
 * Binds the history-point fragment layout. The public constructor has mapBindings collect ten
 * views into an array, and the private constructor passes them to the superclass in its field
 * order. No variable is held and nothing is observed, so the only work is one pass in
 * executeBindings that applies a text key and a style key to timelineScanActivityButton. A single
 * dirty bit decides whether that pass runs; invalidateAll sets it and executeBindings clears it
 * under the instance lock.
 */
package com.pritalia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class FragmentHistoryPointBindingImpl extends FragmentHistoryPointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array (3 to 9). Slots 0 to 2 are not
        // listed here; they hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_server, 3);
        sViewsWithIds.put(R.id.history_point_timeline_recycler_view, 4);
        sViewsWithIds.put(R.id.timeline_link_layout, 5);
        sViewsWithIds.put(R.id.timeline_link, 6);
        sViewsWithIds.put(R.id.timeline_link_button, 7);
        sViewsWithIds.put(R.id.timeline_empty, 8);
        sViewsWithIds.put(R.id.timeline_empty_text, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentHistoryPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the highest slot, 9, plus one; a smaller value would make the casts in
        // the private constructor index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (Button) bindings[2]
            );
        // The superclass exposes neither root view, so they are kept here.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.timelineScanActivityButton.setTag(null);
        setRootTag(root);
        // setRootTag comes first, then invalidateAll requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit executeBindings tests.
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
        // There are no variables, so the value is dropped and true is returned for any id.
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
            // The flags are read and cleared in one locked step. An invalidateAll that arrives
            // during the pass sets the bit again and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.timelineScanActivityButton, "profile.tc.activities");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.timelineScanActivityButton, "btn_reward_enroll");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
