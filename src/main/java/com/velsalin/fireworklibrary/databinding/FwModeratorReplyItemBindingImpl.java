/*
 * Fills the moderator reply layout from a ChatMessage and the Reply it carries: from shows the
 * reply's username, tvOriginComment the reply's text, and message the message's own text.
 * setMessageItem sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock. If either bit is set, it walks from
 * messageItem to its reply to fetch the three strings. fromContainer is located by id and gets no
 * bound value.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.R;

public class FwModeratorReplyItemBindingImpl extends FwModeratorReplyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // fromContainer has no binding tag, so mapBindings finds it by R.id.from_container and
        // stores it in slot 4, after the four tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.from_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FwModeratorReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is from, 2 is tvOriginComment, 3 is message and 4 is
        // fromContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FwModeratorReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call casts the slots in the parent constructor's order (from, fromContainer,
        // message, tvOriginComment). Zero local fields means nothing inside the message is
        // observed, and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.from.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.tvOriginComment.setTag(null);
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
            // 0x1 lies inside 0x3, so each call rewrites all three texts.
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
            // The flags are copied and cleared inside the lock, which keeps a setter that runs
            // mid-pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageItemReplyText = null;
        com.velsalin.fireworklibrary.data.model.Reply messageItemReply = null;
        java.lang.String messageItemReplyUsername = null;
        com.velsalin.fireworklibrary.data.model.ChatMessage messageItem = mMessageItem;
        java.lang.String messageItemMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the reply null too, so all three texts are set to null.
                if (messageItem != null) {
                    // read messageItem.reply
                    messageItemReply = messageItem.getReply();
                    // read messageItem.message
                    messageItemMessage = messageItem.getMessage();
                }


                // A message without a reply still shows its own text, while from and
                // tvOriginComment are set to null.
                if (messageItemReply != null) {
                    // read messageItem.reply.text
                    messageItemReplyText = messageItemReply.getText();
                    // read messageItem.reply.username
                    messageItemReplyUsername = messageItemReply.getUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The from view shows the username taken from the reply, not a sender field of
            // messageItem.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, messageItemReplyUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageItemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginComment, messageItemReplyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageItem
        flag 1 (0x2L): null
    */
}
