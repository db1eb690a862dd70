/*
 * Binds an edit-name dialog layout to a ChatViewModel. The dialog's edit text, the save button's
 * enabled state and the error text follow two LiveData values of the view model, and the cancel
 * and save buttons call back into it. Setting the view model, or a change in either LiveData, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits
 * and refreshes only the views tied to the bits that were set, re-registering the LiveData
 * observers under local ids 0 and 1, which onFieldChange maps back to dirty bits. Both click
 * listeners route through _internalCallbackOnClick, told apart by source ids 1 and 2.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.R;

public class FwPlaybackEditNameDialogBindingImpl extends FwPlaybackEditNameDialogBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content and title views are found by id rather than by tag and take slots 5 and 6 of
        // the bindings array, after the tagged views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_name_dialog_content, 5);
        sViewsWithIds.put(R.id.edit_name_dialog_title, 6);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FwPlaybackEditNameDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 4 come from the layout's tagged views and
        // slots 5 and 6 from sViewsWithIds. The private constructor then casts each slot to its
        // view type, so slot order and layout must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FwPlaybackEditNameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two registration ids 0 and 1
        // used by updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Once mapBindings has located the tagged views, their tags are no longer used for lookup
        // and are cleared.
        this.editNameDialog.setTag(null);
        this.editNameDialogCancelBtn.setTag(null);
        this.editNameDialogEditText.setTag(null);
        this.editNameDialogErrorText.setTag(null);
        this.editNameDialogSaveBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, which is also the only pass that attaches the click
        // listeners, through bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is contained in the masks 0xd, 0xe and 0x8 used by
                // executeBindings, so one full pass refreshes every view and attaches the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the chatViewModel id is accepted. Any other id changes nothing and returns false,
        // so the caller can tell the variable was not consumed.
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
            // 0x4 lies in both masks 0xd and 0xe. A new view model therefore refreshes the
            // username text, selection, save state and error text, and re-points both LiveData
            // observers at the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.chatViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for dialogUsernameText and
        // 1 for updateUsernameResult. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChatViewModelDialogUsernameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChatViewModelUpdateUsernameResult((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatViewModelDialogUsernameText(androidx.lifecycle.MutableLiveData<java.lang.String> ChatViewModelDialogUsernameText, int fieldId) {
        // Only a change reported with BR._all marks the field dirty. Returning true signals that a
        // rebind is needed, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatViewModelUpdateUsernameResult(androidx.lifecycle.MediatorLiveData<java.lang.String> ChatViewModelUpdateUsernameResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so changes arriving during this
            // pass set fresh bits for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> chatViewModelDialogUsernameText = null;
        java.lang.String chatViewModelDialogUsernameTextGetValue = null;
        int chatViewModelDialogUsernameTextGetValueLength = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.String> chatViewModelUpdateUsernameResult = null;
        java.lang.String chatViewModelUpdateUsernameResultGetValue = null;
        com.velsalin.fireworklibrary.chat.ChatViewModel chatViewModel = mChatViewModel;
        boolean chatViewModelDialogUsernameTextGetValueLengthInt0 = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: the username LiveData changed, the view model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (chatViewModel != null) {
                        // read chatViewModel.dialogUsernameText
                        chatViewModelDialogUsernameText = chatViewModel.getDialogUsernameText();
                    }
                    // Registers under id 0 whatever LiveData was just read, so later changes to it
                    // reach onFieldChange case 0.
                    updateLiveDataRegistration(0, chatViewModelDialogUsernameText);


                    if (chatViewModelDialogUsernameText != null) {
                        // read chatViewModel.dialogUsernameText.getValue()
                        chatViewModelDialogUsernameTextGetValue = chatViewModelDialogUsernameText.getValue();
                    }


                    // A null view model, LiveData or value leaves the length at 0, and the save
                    // button ends up disabled. For example, "abc" gives a length of 3, which
                    // enables it.
                    if (chatViewModelDialogUsernameTextGetValue != null) {
                        // read chatViewModel.dialogUsernameText.getValue().length()
                        chatViewModelDialogUsernameTextGetValueLength = chatViewModelDialogUsernameTextGetValue.length();
                    }


                    // read chatViewModel.dialogUsernameText.getValue().length() > 0
                    chatViewModelDialogUsernameTextGetValueLengthInt0 = chatViewModelDialogUsernameTextGetValueLength > 0;
                if((dirtyFlags & 0xdL) != 0) {
                    if(chatViewModelDialogUsernameTextGetValueLengthInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8: the result LiveData changed, the view model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (chatViewModel != null) {
                        // read chatViewModel.updateUsernameResult
                        chatViewModelUpdateUsernameResult = chatViewModel.getUpdateUsernameResult();
                    }
                    updateLiveDataRegistration(1, chatViewModelUpdateUsernameResult);


                    if (chatViewModelUpdateUsernameResult != null) {
                        // read chatViewModel.updateUsernameResult.getValue()
                        chatViewModelUpdateUsernameResultGetValue = chatViewModelUpdateUsernameResult.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a pass carrying 0x8. Later partial passes leave them
            // in place.
            this.editNameDialogCancelBtn.setOnClickListener(mCallback1);
            this.editNameDialogSaveBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNameDialogEditText, chatViewModelDialogUsernameTextGetValue);
            // Places the cursor at the text length, for example 3 for "abc", so it sits after the
            // last character.
            com.velsalin.fireworklibrary.chat.ChatViewModelKt.setSelection(this.editNameDialogEditText, chatViewModelDialogUsernameTextGetValueLength);
            this.editNameDialogSaveBtn.setEnabled(chatViewModelDialogUsernameTextGetValueLengthInt0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNameDialogErrorText, chatViewModelUpdateUsernameResultGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // chatViewModel
        com.velsalin.fireworklibrary.chat.ChatViewModel chatViewModel = mChatViewModel;
        // chatViewModel != null
        boolean chatViewModelJavaLangObjectNull = false;



        // sourceId 1 comes from mCallback1 on the cancel button and 2 from mCallback2 on the save
        // button. With no view model set, either click does nothing.
        switch(sourceId) {
            case 1: {
                // chatViewModel != null
                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {



                    // Cancel only asks the view model to hide the dialog. The edit text's contents
                    // are not touched here.
                    chatViewModel.setShowEditUsernameDialog(false);
                }
                break;
            }
            case 2: {
                // chatViewModel != null
                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {


                    // Save hands the clicked view to the view model along with the request.
                    chatViewModel.saveUsername(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatViewModel.dialogUsernameText
        flag 1 (0x2L): chatViewModel.updateUsernameResult
        flag 2 (0x4L): chatViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): chatViewModel.dialogUsernameText.getValue().length() > 0 is false
        flag 5 (0x20L): chatViewModel.dialogUsernameText.getValue().length() > 0 is true
    flag mapping end*/
    //end
}
