/*
 * Binds the top-brand card. It maps the layout's views into a six-slot array and keeps a two-bit
 * dirty mask. On executeBindings it writes statusStore into the label through setNewLabelLanguage
 * and applies a dynamic style to the title. setStatusStore and invalidateAll set bits and request
 * a rebind, and executeBindings consumes them. A setter therefore changes the views only once the
 * pending pass runs.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class HomepageTopbrandBindingImpl extends HomepageTopbrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold the id-only views. Slots 0 to 2 hold the root card and the two text
        // views that executeBindings updates.
        sViewsWithIds.put(R.id.topbrand_view_container, 3);
        sViewsWithIds.put(R.id.topbrand_visual, 4);
        sViewsWithIds.put(R.id.store_bookmark, 5);
    }

    public HomepageTopbrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomepageTopbrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // topbrandView is bindings[0], the root. Its tag is cleared here, and setRootTag then
        // marks it as this binding's root.
        this.topbrandNew.setTag(null);
        this.topbrandTitle.setTag(null);
        this.topbrandView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), but executeBindings tests 0x3 for the label. A full
                // invalidation therefore also refreshes the label from the current statusStore.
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
        // 23 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the value was not applied. A value for id 23 that is not a String throws
        // ClassCastException.
        if (23 == variableId) {
            setStatusStore((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusStore(@Nullable String StatusStore) {
        // The value is stored before bit 0 is set under the lock, so the pass that clears the bit
        // reads this value.
        this.mStatusStore = StatusStore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that id 23 changed, before scheduling
        // the rebind.
        notifyPropertyChanged(23);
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
        // Read once, after the flag snapshot, so both checks below use the same value.
        java.lang.String statusStore = mStatusStore;
        // 0x3 covers a statusStore change (0x1) or a full invalidation (0x2). After setStatusStore
        // alone, dirtyFlags is 0x1, so the label updates and the title style is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdaptersKt.setNewLabelLanguage(this.topbrandNew, statusStore);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                BindingAdaptersKt.setDynamicStyle(this.topbrandTitle, "carousel_stores_title_value");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusStore
        flag 1 (0x2L): null
    flag mapping end*/
}
