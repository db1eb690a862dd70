/*
 * Binds a chat-and-playback tools layout to chat, livestream, video, product and video view
 * models. Setters and LiveData change handlers set bits in a shared dirty mask under a lock.
 * executeBindings takes a snapshot of that mask and recomputes only the affected chat text, button
 * state and visibility values. It also forwards the video, view models and lifecycle owner to two
 * included bindings, a status row and an action-button row, and runs their bindings after its own.
 * The post button's clicks reach the chat view model's sendMessage through a numbered click
 * callback.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsalin.fireworklibrary.BR;

/**
 * Implementing the callback's Listener lets the shared click object created in the constructor
 * route the post button's click back into _internalCallbackOnClick.
 */
public class FwPlaybackVideoToolsBindingImpl extends FwPlaybackVideoToolsBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 6 matches the six slots mapBindings fills; setIncludes(0, ...) attaches both
        // included layouts under slot 0, the root LinearLayout, and places their bindings in slots
        // 4 and 5, which the private constructor casts to the status and action-button bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"fw_playback_video_status", "fw_live_action_buttons"},
            new int[] {4, 5},
            new int[] {com.velsalin.fireworklibrary.R.layout.fw_playback_video_status,
                com.velsalin.fireworklibrary.R.layout.fw_live_action_buttons});
        // No view is looked up through a separate id table; every bound view is found through the
        // layout tags that mapBindings reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Click listener with source id 1; it is attached to chatPost only in a pass that carries the
     * invalidate-all bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FwPlaybackVideoToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Tagged views are first mapped into a six-element array; slot order must match the casts
        // in the private constructor, where 2 is the chat input, 3 the post button and 0 the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FwPlaybackVideoToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of local observable ids, 0 to 6, that onFieldChange
        // dispatches on and that updateLiveDataRegistration uses as slots.
        super(bindingComponent, root, 7
            , (com.velsalin.fireworklibrary.views.EmojiEditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.velsalin.fireworklibrary.databinding.FwLiveActionButtonsBinding) bindings[5]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackVideoStatusBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate these views
        // once they are held in fields.
        this.chatInput.setTag(null);
        this.chatPost.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.videoTools.setTag(null);
        // Tags the root with this binding so the binding can later be found again from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        // Must come after every field and the click callback are set, because it schedules the
        // first pass, which reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only bit 0x1000; every update mask in
                // executeBindings contains that bit, so the next pass recomputes every value and
                // reattaches the click listener.
                mDirtyFlags = 4096L;
        }
        // The included bindings are invalidated as well so they rebind in the same pass through
        // executeBindingsOn.
        videoStatus.invalidateAll();
        liveActionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask under the lock first, then reports pending work in either
        // included binding as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoStatus.hasPendingBindings()) {
            return true;
        }
        if (liveActionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only in the final else, so an id that belongs to no variable
        // of this layout returns false and changes nothing.
        boolean variableSet = true;
        if (BR.chatViewModel == variableId) {
            setChatViewModel((com.velsalin.fireworklibrary.chat.ChatViewModel) variable);
        }
        else if (BR.livestreamViewModel == variableId) {
            setLivestreamViewModel((com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel) variable);
        }
        else if (BR.video == variableId) {
            setVideo((com.velsalin.fireworklibrary.models.Video) variable);
        }
        else if (BR.productViewModel == variableId) {
            setProductViewModel((com.velsalin.fireworklibrary.ProductViewModel) variable);
        }
        else if (BR.videoViewModel == variableId) {
            setVideoViewModel((com.velsalin.fireworklibrary.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatViewModel(@Nullable com.velsalin.fireworklibrary.chat.ChatViewModel ChatViewModel) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // property observers, then schedule a rebind. Bit 0x80 falls inside masks 0x108a, 0x11f2
        // and 0x11b2, so the chat text, the post button and the action-row visibility are all
        // re-read.
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.chatViewModel);
        super.requestRebind();
    }
    @Override
    public void setLivestreamViewModel(@Nullable com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel LivestreamViewModel) {
        // Bit 0x100 falls inside masks 0x11f2, 0x1150, 0x1130 and 0x1100, so all three
        // live-related visibilities are recomputed and the new model is passed to both included
        // bindings.
        this.mLivestreamViewModel = LivestreamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.livestreamViewModel);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable com.velsalin.fireworklibrary.models.Video Video) {
        // Bit 0x200 is tested only by mask 0x1200, which forwards the video to both included
        // bindings; no view of this layout reads it.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Override
    public void setProductViewModel(@Nullable com.velsalin.fireworklibrary.ProductViewModel ProductViewModel) {
        // Bit 0x400 is tested only by mask 0x1400, which passes the model to the action-button
        // binding alone.
        this.mProductViewModel = ProductViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.productViewModel);
        super.requestRebind();
    }
    @Override
    public void setVideoViewModel(@Nullable com.velsalin.fireworklibrary.VideoViewModel VideoViewModel) {
        // Bit 0x800 is tested only by mask 0x1800, which forwards the model to both included
        // bindings.
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.videoViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Propagating the owner lets the included bindings observe their LiveData under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        videoStatus.setLifecycleOwner(lifecycleOwner);
        liveActionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots used in executeBindings: 1 focusEditText, 3
        // chatText, 4 isLive, 5 userActive and 6 currentLivestreamStatus. A true result asks the
        // base class to rebind; unknown ids fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveActionButtons((com.velsalin.fireworklibrary.databinding.FwLiveActionButtonsBinding) object, fieldId);
            case 1 :
                return onChangeChatViewModelFocusEditText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVideoStatus((com.velsalin.fireworklibrary.databinding.FwPlaybackVideoStatusBinding) object, fieldId);
            case 3 :
                return onChangeChatViewModelChatText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLivestreamViewModelIsLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLivestreamViewModelUserActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLivestreamViewModelCurrentLivestreamStatus((androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveActionButtons(com.velsalin.fireworklibrary.databinding.FwLiveActionButtonsBinding LiveActionButtons, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a change report for any single field
        // id is ignored and returns false, and the same rule holds in every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatViewModelFocusEditText(androidx.lifecycle.LiveData<java.lang.Boolean> ChatViewModelFocusEditText, int fieldId) {
        // Bit 0x2 reruns mask 0x1082 (action-row visibility) and mask 0x11b2 (post button
        // visibility).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoStatus(com.velsalin.fireworklibrary.databinding.FwPlaybackVideoStatusBinding VideoStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatViewModelChatText(androidx.lifecycle.MutableLiveData<java.lang.String> ChatViewModelChatText, int fieldId) {
        // Bit 0x8 reruns mask 0x1088, which rewrites the chat input text and the post button's
        // enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivestreamViewModelIsLive(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelIsLive, int fieldId) {
        // Bit 0x10 is inside masks 0x11b2, 0x1150 and 0x1130, so a change in isLive recomputes the
        // post button, videoTools and mboundView1 visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivestreamViewModelUserActive(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelUserActive, int fieldId) {
        // Bit 0x20 is inside masks 0x11b2 and 0x1130 but not 0x1150, so userActive affects the
        // post button and mboundView1 but never videoTools.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivestreamViewModelCurrentLivestreamStatus(androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus> LivestreamViewModelCurrentLivestreamStatus, int fieldId) {
        // Bit 0x40 is tested only through mask 0x1150, so the livestream status affects only
        // videoTools visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost. Branch bits added
        // below stay in the local copy only.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> chatViewModelFocusEditText = null;
        java.lang.Boolean chatViewModelFocusEditTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxChatViewModelFocusEditText = false;
        java.lang.String chatViewModelChatTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> chatViewModelChatText = null;
        // Each variable field is read once into a local, so a setter running during the pass
        // cannot swap a model halfway through.
        com.velsalin.fireworklibrary.chat.ChatViewModel chatViewModel = mChatViewModel;
        boolean chatViewModelFocusEditText1 = false;
        int chatViewModelFocusEditText1ViewVISIBLEViewGONE = 0;
        int chatViewModelChatTextGetValueInt0Length = 0;
        boolean livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplay = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLivestreamViewModelIsLive = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> livestreamViewModelIsLive = null;
        boolean livestreamViewModelIsVideoReplay = false;
        boolean livestreamViewModelIsVideoReplay0 = false;
        boolean livestreamViewModelIsVideoReplay1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> livestreamViewModelUserActive = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLivestreamViewModelUserActive = false;
        com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel livestreamViewModel = mLivestreamViewModel;
        androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus> livestreamViewModelCurrentLivestreamStatus = null;
        com.velsalin.fireworklibrary.models.LiveStreamStatus livestreamViewModelCurrentLivestreamStatusGetValue = null;
        int livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplayViewVISIBLEViewGONE = 0;
        int livestreamViewModelIsVideoReplay0ViewVISIBLEViewGONE = 0;
        int livestreamViewModelIsVideoReplay1ViewVISIBLEViewGONE = 0;
        java.lang.String livestreamViewModelCurrentLivestreamStatusGetValueStatus = null;
        boolean chatViewModelChatTextGetValueInt0Length0 = false;
        com.velsalin.fireworklibrary.models.Video video = mVideo;
        com.velsalin.fireworklibrary.ProductViewModel productViewModel = mProductViewModel;
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;

        // Outer guard for the two chat blocks; 0x108a is the union of 0x1082 and 0x1088.
        if ((dirtyFlags & 0x108aL) != 0) {

            if ((dirtyFlags & 0x1082L) != 0) {

                    // read chatViewModel.focusEditText
                    chatViewModelFocusEditText = ((chatViewModel != null) ? chatViewModel.getFocusEditText() : null);
                    // Registration replaces the observer in slot 1 with this LiveData, or drops it
                    // when the value is null, so later updates come back through onFieldChange
                    // case 1.
                    updateLiveDataRegistration(1, chatViewModelFocusEditText);
                    // read chatViewModel.focusEditText.getValue()
                    chatViewModelFocusEditTextGetValue = ((chatViewModelFocusEditText != null) ? chatViewModelFocusEditText.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(chatViewModel.focusEditText.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxChatViewModelFocusEditText = androidx.databinding.ViewDataBinding.safeUnbox(chatViewModelFocusEditTextGetValue);
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(chatViewModel.focusEditText.getValue()))
                    chatViewModelFocusEditText1 = !(androidxDatabindingViewDataBindingSafeUnboxChatViewModelFocusEditText);
                if((dirtyFlags & 0x1082L) != 0) {
                    if(chatViewModelFocusEditText1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(chatViewModel.focusEditText.getValue())) ? View.VISIBLE : View.GONE
                    chatViewModelFocusEditText1ViewVISIBLEViewGONE = ((chatViewModelFocusEditText1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1088L) != 0) {

                    // read chatViewModel.chatText
                    chatViewModelChatText = ((chatViewModel != null) ? chatViewModel.getChatText() : null);
                    updateLiveDataRegistration(3, chatViewModelChatText);
                    // read chatViewModel.chatText.getValue()
                    chatViewModelChatTextGetValue = ((chatViewModelChatText != null) ? chatViewModelChatText.getValue() : null);


                    // A null chat text leaves the length at 0, so the post button is disabled; for
                    // example, "hi" gives 2 > 0, which enables it.
                    if (chatViewModelChatTextGetValue != null) {
                        // read (chatViewModel.chatText.getValue()).length()
                        chatViewModelChatTextGetValueInt0Length = chatViewModelChatTextGetValue.length();
                    }


                    // read (chatViewModel.chatText.getValue()).length() > 0
                    chatViewModelChatTextGetValueInt0Length0 = (chatViewModelChatTextGetValueInt0Length) > (0);
                if((dirtyFlags & 0x1088L) != 0) {
                    if(chatViewModelChatTextGetValueInt0Length0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }
        // isLive is read whenever any visibility that depends on it may change; safeUnbox turns a
        // null LiveData or a null value into false.
        if ((dirtyFlags & 0x11f2L) != 0) {


                // read livestreamViewModel.isLive
                livestreamViewModelIsLive = ((livestreamViewModel != null) ? livestreamViewModel.isLive() : null);
                updateLiveDataRegistration(4, livestreamViewModelIsLive);
                // read androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.isLive.getValue())
                androidxDatabindingViewDataBindingSafeUnboxLivestreamViewModelIsLive = androidx.databinding.ViewDataBinding.safeUnbox(((livestreamViewModelIsLive != null) ? livestreamViewModelIsLive.getValue() : null));
            // Bit 0x100000, meaning isLive is true, is what gates the userActive read below, so
            // userActive is only read and observed while live.
            if((dirtyFlags & 0x11b2L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLivestreamViewModelIsLive) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Bit 0x2000000, meaning isLive is false, gates the status read below, because the
            // videoTools expression only consults the status when not live.
            if((dirtyFlags & 0x1150L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLivestreamViewModelIsLive) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {


                // read livestreamViewModel.userActive
                livestreamViewModelUserActive = ((livestreamViewModel != null) ? livestreamViewModel.getUserActive() : null);
                // Reading userActive also registers it in slot 5 so its later changes re-enter
                // through onFieldChange case 5.
                updateLiveDataRegistration(5, livestreamViewModelUserActive);
                // read androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.userActive.getValue())
                androidxDatabindingViewDataBindingSafeUnboxLivestreamViewModelUserActive = androidx.databinding.ViewDataBinding.safeUnbox(((livestreamViewModelUserActive != null) ? livestreamViewModelUserActive.getValue() : null));
        }
        if ((dirtyFlags & 0x2000000L) != 0) {


                // read livestreamViewModel.currentLivestreamStatus
                livestreamViewModelCurrentLivestreamStatus = ((livestreamViewModel != null) ? livestreamViewModel.getCurrentLivestreamStatus() : null);
                // The status LiveData is registered in slot 6; a null LiveData, a null value or a
                // null status string all leave the replay result false, and the comparison ignores
                // case, so "replay" matches too.
                updateLiveDataRegistration(6, livestreamViewModelCurrentLivestreamStatus);
                // read livestreamViewModel.currentLivestreamStatus.getValue()
                livestreamViewModelCurrentLivestreamStatusGetValue = ((livestreamViewModelCurrentLivestreamStatus != null) ? livestreamViewModelCurrentLivestreamStatus.getValue() : null);


                // read livestreamViewModel.currentLivestreamStatus.getValue().status
                livestreamViewModelCurrentLivestreamStatusGetValueStatus = ((livestreamViewModelCurrentLivestreamStatusGetValue != null) ? livestreamViewModelCurrentLivestreamStatusGetValue.getStatus() : null);

                // read livestreamViewModel.currentLivestreamStatus.getValue().status.equalsIgnoreCase("REPLAY")
                livestreamViewModelIsVideoReplay = ((livestreamViewModelCurrentLivestreamStatusGetValueStatus != null) ? livestreamViewModelCurrentLivestreamStatusGetValueStatus.equalsIgnoreCase("REPLAY") : false);
        }
        // The value is live AND user active; for example, isLive true with userActive false gives
        // false, which hides both mboundView1 and the post button.
        if((dirtyFlags & 0x11b2L) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.isLive.getValue())) ? (androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.userActive.getValue())) : (false)
                livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplay = ((androidxDatabindingViewDataBindingSafeUnboxLivestreamViewModelIsLive) ? (androidxDatabindingViewDataBindingSafeUnboxLivestreamViewModelUserActive) : (false));
            if((dirtyFlags & 0x11b2L) != 0) {
                // Bit 0x400000 marks the true branch and gates the second focusEditText read
                // below.
                if(livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplay) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x1130L) != 0) {
                if(livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplay) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
            // mboundView1 is VISIBLE only when the stream is live and the user is active, GONE
            // otherwise.
            if((dirtyFlags & 0x1130L) != 0) {
            if(livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplay) {
                    livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplayViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplayViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // videoTools visibility: isLive true gives VISIBLE whatever the status; isLive false with
        // status "REPLAY" gives VISIBLE; isLive false with any other or missing status gives GONE.
        if((dirtyFlags & 0x1150L) != 0) {
            // read (androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.isLive.getValue())) ? (true) : (livestreamViewModelIsVideoReplay)
            livestreamViewModelIsVideoReplay0 = ((androidxDatabindingViewDataBindingSafeUnboxLivestreamViewModelIsLive) ? (true) : (livestreamViewModelIsVideoReplay));
            if((dirtyFlags & 0x1150L) != 0) {
                if(livestreamViewModelIsVideoReplay0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                if(livestreamViewModelIsVideoReplay0) {
                    livestreamViewModelIsVideoReplay0ViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    livestreamViewModelIsVideoReplay0ViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        // focusEditText is read again here because the 0x1082 block may not have run, for example
        // when only isLive changed, yet the post button visibility still needs its current value;
        // the registration stays in slot 1.
        if ((dirtyFlags & 0x400000L) != 0) {


                // read chatViewModel.focusEditText
                chatViewModelFocusEditText = ((chatViewModel != null) ? chatViewModel.getFocusEditText() : null);
                updateLiveDataRegistration(1, chatViewModelFocusEditText);
                // read androidx.databinding.ViewDataBinding.safeUnbox(chatViewModel.focusEditText.getValue())
                androidxDatabindingViewDataBindingSafeUnboxChatViewModelFocusEditText = androidx.databinding.ViewDataBinding.safeUnbox(((chatViewModelFocusEditText != null) ? chatViewModelFocusEditText.getValue() : null));
        }
        // The post button shows only when live, the user is active and focusEditText is true; for
        // example, all three true gives VISIBLE, while focusEditText false gives GONE.
        if((dirtyFlags & 0x11b2L) != 0) {

                // read (livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplay) ? (androidxDatabindingViewDataBindingSafeUnboxChatViewModelFocusEditText) : (false)
                livestreamViewModelIsVideoReplay1 = ((livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplay) ? (androidxDatabindingViewDataBindingSafeUnboxChatViewModelFocusEditText) : (false));
            if((dirtyFlags & 0x11b2L) != 0) {
                if(livestreamViewModelIsVideoReplay1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
            if((dirtyFlags & 0x11b2L) != 0) {
            if(livestreamViewModelIsVideoReplay1) {
                    livestreamViewModelIsVideoReplay1ViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    livestreamViewModelIsVideoReplay1ViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x1088L) != 0) {

            // A null chat text is passed through unchanged; the enabled state on the next line
            // follows the length test computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatInput, chatViewModelChatTextGetValue);
            this.chatPost.setEnabled(chatViewModelChatTextGetValueInt0Length0);
        }
        if ((dirtyFlags & 0x11b2L) != 0) {

            this.chatPost.setVisibility(livestreamViewModelIsVideoReplay1ViewVISIBLEViewGONE);
        }
        // The listener is attached only in a full invalidation pass, which the constructor
        // triggers, and is not reattached on ordinary updates.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.chatPost.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            // The action row is the reverse of the focus flag: VISIBLE when focusEditText is false
            // or absent (safeUnbox gives false, negated to true), GONE when it is true.
            this.liveActionButtons.getRoot().setVisibility(chatViewModelFocusEditText1ViewVISIBLEViewGONE);
        }
        // The same video goes to both included bindings; their own passes run in the
        // executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x1200L) != 0) {

            this.liveActionButtons.setVideo(video);
            this.videoStatus.setVideo(video);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.liveActionButtons.setVideoViewModel(videoViewModel);
            this.videoStatus.setVideoViewModel(videoViewModel);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.liveActionButtons.setLivestreamViewModel(livestreamViewModel);
            this.videoStatus.setLivestreamViewModel(livestreamViewModel);
        }
        // Only the action-button binding receives the product model; the status binding is never
        // given one here.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.liveActionButtons.setProductViewModel(productViewModel);
        }
        if ((dirtyFlags & 0x1130L) != 0) {

            this.mboundView1.setVisibility(livestreamViewModelIsVideoLiveOrFutureVideoLiveOrReplayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1150L) != 0) {

            this.videoTools.setVisibility(livestreamViewModelIsVideoReplay0ViewVISIBLEViewGONE);
        }
        // The included bindings run last so they bind with the variables just forwarded to them in
        // this pass.
        executeBindingsOn(videoStatus);
        executeBindingsOn(liveActionButtons);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // chatViewModel
        com.velsalin.fireworklibrary.chat.ChatViewModel chatViewModel = mChatViewModel;
        // chatViewModel != null
        boolean chatViewModelJavaLangObjectNull = false;



        // sourceId is not checked, so any click routed through this callback calls sendMessage
        // with the clicked view, and a null chat model makes the click do nothing.
        chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
        if (chatViewModelJavaLangObjectNull) {
            chatViewModel.sendMessage(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveActionButtons
        flag 1 (0x2L): chatViewModel.focusEditText
        flag 2 (0x4L): videoStatus
        flag 3 (0x8L): chatViewModel.chatText
        flag 4 (0x10L): livestreamViewModel.isLive
        flag 5 (0x20L): livestreamViewModel.userActive
        flag 6 (0x40L): livestreamViewModel.currentLivestreamStatus
        flag 7 (0x80L): chatViewModel
        flag 8 (0x100L): livestreamViewModel
        flag 9 (0x200L): video
        flag 10 (0x400L): productViewModel
        flag 11 (0x800L): videoViewModel
        flag 12 (0x1000L): invalidate all
        higher flags: branches of the derived expressions in executeBindings
    flag mapping end*/
}
