/*
 * Binds the edit-name row: it finds both views by their binding tags and installs a click listener
 * on the username text. On click it asks the bound ChatViewModel to show the edit-username dialog.
 * Dirty bits in mDirtyFlags, guarded by the object's lock, record pending work, and requestRebind
 * schedules executeBindings to consume them. The listener is installed only for the invalidate
 * bit, and the model is read at click time, so swapping models needs no rebinding.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsalin.fireworklibrary.BR;

public class FwPlaybackEditNameBindingImpl extends FwPlaybackEditNameBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both come from binding tags.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback22;

    public FwPlaybackEditNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 the username text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FwPlaybackEditNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.editName.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value becomes just 0x2. A later
                // setChatViewModel before binding makes it 0x3.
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
        // Only the chatViewModel id is accepted; others return false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.chatViewModel == variableId) {
            setChatViewModel((com.velsalin.fireworklibrary.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatViewModel(@Nullable com.velsalin.fireworklibrary.chat.ChatViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings ignores, so the username listener is not
            // reinstalled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatViewModel);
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
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsalin.fireworklibrary.chat.ChatViewModel chatViewModel = mChatViewModel;
        // Only the username text gets the listener, so taps elsewhere in editName are not handled
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.username.setOnClickListener(mCallback22);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velsalin.fireworklibrary.chat.ChatViewModel chatViewModel = mChatViewModel;
        // chatViewModel != null
        boolean chatViewModelJavaLangObjectNull = false;



        // Reading the field once means the check and the call see the same model. With no model
        // the click is dropped.
        chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
        if (chatViewModelJavaLangObjectNull) {



            // This only sets the flag to true; nothing in this binding sets it back.
            chatViewModel.setShowEditUsernameDialog(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
