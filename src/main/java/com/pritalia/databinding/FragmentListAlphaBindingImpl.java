/*
 * Fills a FragmentListAlphaBinding from an inflated fragment_list_alpha tree. mapBindings gathers
 * the views into an array of four slots, and the private constructor sends three of them to the
 * parent class while keeping the root here. A dirty-flag word records whether a rebind is pending:
 * invalidateAll sets it to 0x1 and executeBindings clears it. No view properties are assigned.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;

public class FragmentListAlphaBindingImpl extends FragmentListAlphaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers by view id: list_filter 1, refresh_layout 2 and boutiques_list_lv 3, with slot
     * 0 held for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_filter, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.boutiques_list_lv, 3);
    }
    /**
     * The root LinearLayout is kept here because the parent class has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Begins at -1 (all bits set), so the binding is pending until a rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentListAlphaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are needed: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentListAlphaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map onto the parent's parameter order, for example bindings[3] is the ListView and
        // bindings[1] is the EditText.
        super(bindingComponent, root, 0
            , (ListView) bindings[3]
            , (EditText) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, such as 0x1 after the constructor's invalidateAll, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true whatever id or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; after this, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
