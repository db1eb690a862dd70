/*
 * Wires the timeline event layout's views to the superclass fields and does nothing else: there
 * are no variables, observed fields or expressions. The constructor gathers thirteen slots with
 * mapBindings, passes slots 1 to 12 on in the superclass parameter order and keeps the root
 * FrameLayout from slot 0. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * only clears the flags, so hasPendingBindings turns false after the first pass.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class TimelineItemEventBindingImpl extends TimelineItemEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view is found by id, and the second number is its index in the bindings
        // array.
        sViewsWithIds.put(R.id.actu_item, 1);
        sViewsWithIds.put(R.id.actu_item_iv, 2);
        sViewsWithIds.put(R.id.actu_item_txtType, 3);
        sViewsWithIds.put(R.id.actu_item_txtTitle, 4);
        sViewsWithIds.put(R.id.news_fid, 5);
        sViewsWithIds.put(R.id.news_fid_picto, 6);
        sViewsWithIds.put(R.id.news_fid_text, 7);
        sViewsWithIds.put(R.id.actu_item_buttons, 8);
        sViewsWithIds.put(R.id.actu_item_button_1, 9);
        sViewsWithIds.put(R.id.actu_item_buttons_separator, 10);
        sViewsWithIds.put(R.id.actu_item_button_2, 11);
        sViewsWithIds.put(R.id.news_bookmark, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TimelineItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12, with 0 being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TimelineItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: the card at slot 1 goes first, and button 1
        // at slot 9 goes second.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind sees fully assigned fields.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Returns true for any id and any value, and stores nothing.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views; clearing the flags alone ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
