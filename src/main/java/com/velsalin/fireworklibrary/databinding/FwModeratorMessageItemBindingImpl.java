/*
 * Fills the moderator message layout's from and message TextViews with a ChatMessage's sender and
 * text. setMessageItem stores the message, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock. If either bit
 * is set, it copies getFrom and getMessage into the two views. The fromContainer LinearLayout has
 * no binding expression, so it is located by its id and only exposed as a field.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.R;

public class FwModeratorMessageItemBindingImpl extends FwModeratorMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // fromContainer carries no binding tag, so mapBindings finds it by R.id.from_container and
        // puts it in slot 3, after the three tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.from_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FwModeratorMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is from, 2 is message and 3 is fromContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FwModeratorMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.from.setTag(null);
        // The root ConstraintLayout is kept only to clear its tag; fromContainer's tag is not
        // touched.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and is included in both 0x3 masks.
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
        if (BR.messageItem == variableId) {
            setMessageItem((com.velsalin.fireworklibrary.data.model.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageItem(@Nullable com.velsalin.fireworklibrary.data.model.ChatMessage MessageItem) {
        this.mMessageItem = MessageItem;
        synchronized(this) {
            // 0x1 lies inside 0x3, so each call rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageItem);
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
            // The flags are copied and cleared inside the lock, so a concurrent setter marks the
            // next pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageItemFrom = null;
        java.lang.String messageItemMessage = null;
        com.velsalin.fireworklibrary.data.model.ChatMessage messageItem = mMessageItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves both strings null, and both views get null text.
                if (messageItem != null) {
                    // read messageItem.from
                    messageItemFrom = messageItem.getFrom();
                    // read messageItem.message
                    messageItemMessage = messageItem.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, messageItemFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageItemMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageItem
        flag 1 (0x2L): null
    */
}
