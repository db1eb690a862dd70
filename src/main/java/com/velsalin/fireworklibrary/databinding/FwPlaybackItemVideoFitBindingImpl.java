/*
 * Binds one inflated video playback item layout to nine variables and eight included sub-bindings,
 * recomputing only what changed. Each setter and each LiveData or include change callback ORs a
 * bit into mDirtyFlags and schedules a rebind. executeBindings takes a snapshot of the flags and
 * clears them under the lock, then reads the view models whose bits are set. It turns their values
 * into texts and visibilities, writes those to the views, and finally runs the included bindings.
 * The constructor creates four click callbacks that report back through _internalCallbackOnClick
 * with a source id. The constructor ends with invalidateAll, so the first pass binds everything.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.PlaybackViewModelKt;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModelKt;
import com.velsalin.fireworklibrary.models.LiveStreamStatus;

/**
 * Implements the generated click Listener so that each of the four OnClickListener instances built
 * in the constructor can call back into this binding with its own source id.
 */
public class FwPlaybackItemVideoFitBindingImpl extends FwPlaybackItemVideoFitBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    /**
     * Describes, per parent slot, which layouts are included and which binding-array slots their
     * bindings occupy, so mapBindings can create the child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 34 here is the size of the bindings array; it must match the 34 passed to
        // mapBindings and the highest index used, 33.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The includes under the root (slot 0) are the reveal layout in slot 19, the
        // call-to-action layout in slot 24 and the detail info layout in slot 25.
        sIncludes.setIncludes(0, 
            new String[] {"fw_playback_reveal", "fw_playback_cta", "fw_fragment_detailinfo"},
            new int[] {19, 24, 25},
            new int[] {com.velsalin.fireworklibrary.R.layout.fw_playback_reveal,
                com.velsalin.fireworklibrary.R.layout.fw_playback_cta,
                com.velsalin.fireworklibrary.R.layout.fw_fragment_detailinfo});
        // Slot 1, the ConstraintLayout passed as bindings[1], holds the description container
        // include in slot 18.
        sIncludes.setIncludes(1, 
            new String[] {"fw_playback_description_container"},
            new int[] {18},
            new int[] {com.velsalin.fireworklibrary.R.layout.fw_playback_description_container});
        // Slot 12, the VideoViewDecorateLayout, holds four includes in slots 20 to 23: video
        // tools, edit name, product card and edit name dialog.
        sIncludes.setIncludes(12, 
            new String[] {"fw_playback_video_tools", "fw_playback_edit_name", "fw_fragment_product",
                "fw_playback_edit_name_dialog"},
            new int[] {20, 21, 22, 23},
            new int[] {com.velsalin.fireworklibrary.R.layout.fw_playback_video_tools,
                com.velsalin.fireworklibrary.R.layout.fw_playback_edit_name,
                com.velsalin.fireworklibrary.R.layout.fw_fragment_product,
                com.velsalin.fireworklibrary.R.layout.fw_playback_edit_name_dialog});
        // Views that have ids but no binding expressions are found by id and placed in the listed
        // slots, 17 and 26 to 33, which the private constructor then casts to their fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velsalin.fireworklibrary.R.id.tap_to_enter, 17);
        sViewsWithIds.put(com.velsalin.fireworklibrary.R.id.player_view, 26);
        sViewsWithIds.put(com.velsalin.fireworklibrary.R.id.profile_back_container, 27);
        sViewsWithIds.put(com.velsalin.fireworklibrary.R.id.top_reference_guideline, 28);
        sViewsWithIds.put(com.velsalin.fireworklibrary.R.id.star_view, 29);
        sViewsWithIds.put(com.velsalin.fireworklibrary.R.id.im_pin, 30);
        sViewsWithIds.put(com.velsalin.fireworklibrary.R.id.im_arrow_down, 31);
        sViewsWithIds.put(com.velsalin.fireworklibrary.R.id.tv_pin, 32);
        sViewsWithIds.put(com.velsalin.fireworklibrary.R.id.ad_parent_layout, 33);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Each callback field wraps this binding with a fixed source id: mCallback18 is 1, mCallback19
     * is 2, mCallback20 is 3 and mCallback21 is 4. _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flags: one bit per observed field, variable or derived expression that needs rebinding
    private long mDirtyFlags = -1L;
    /**
     * Second flag word for branch bits that do not fit in the first long. It starts at all ones,
     * but the constructor's invalidateAll resets both words before any binding pass reads them.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the root view tree and fills a 34-slot array from the view tags and the
     * two static tables above.
     */
    public FwPlaybackItemVideoFitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 is the number of observable local fields, matching onFieldChange cases 0 to 21. The
     * casts fix each slot's view type, so a layout change that moves a view to another slot breaks
     * here with a ClassCastException.
     */
    private FwPlaybackItemVideoFitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (android.widget.FrameLayout) bindings[33]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackCtaBinding) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackDescriptionContainerBinding) bindings[18]
            , (com.velsalin.fireworklibrary.databinding.FwFragmentDetailinfoBinding) bindings[25]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameBinding) bindings[21]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameDialogBinding) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.velsalin.fireworklibrary.views.VideoView) bindings[26]
            , (com.velsalin.fireworklibrary.databinding.FwFragmentProductBinding) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.SeekBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackRevealBinding) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (com.velsalin.fireworklibrary.views.StarView) bindings[29]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (com.velsalin.fireworklibrary.views.expandlayout.ExpandTextView) bindings[32]
            , (com.velsalin.fireworklibrary.views.EmojiGridView) bindings[13]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackVideoToolsBinding) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.velsalin.fireworklibrary.views.VideoViewDecorateLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        // The tags only serve mapBindings in locating bound views, so they are cleared once the
        // views are held in fields.
        this.back.setTag(null);
        this.caption.setTag(null);
        this.conPin.setTag(null);
        this.liveLabel.setTag(null);
        this.liveStreampausedLabel.setTag(null);
        // This TextView has no field in the superclass, so it is kept here; it receives the video
        // view model's viewer count through VideoViewModelKt.setCount.
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.moreMenu.setTag(null);
        this.outerParentLayout.setTag(null);
        this.playerBottomGradient.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerViewChat.setTag(null);
        this.sponsoredTag.setTag(null);
        this.videoChatEmoji.setTag(null);
        this.videoViewContainer.setTag(null);
        this.videoViewDecorate.setTag(null);
        this.viewerCountContainer.setTag(null);
        this.volume.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback19 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks are created, because the pass it schedules attaches them
        // when bit 31 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 31 (0x80000000) is part of every guard that reads a variable or LiveData in
        // executeBindings, so setting it alone makes the next pass recompute every expression. The
        // second word only holds branch results, so it is zeroed.
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included bindings are invalidated too; otherwise they would keep stale views until
        // one of their own variables changed.
        descriptionContainer.invalidateAll();
        revealContainer.invalidateAll();
        videoTools.invalidateAll();
        editName.invalidateAll();
        productCard.invalidateAll();
        editNameDialog.invalidateAll();
        animatedContainer.invalidateAll();
        detailInfoLayout.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations in a row
        // lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both flag words are read under the same lock their writers use; the include checks run
        // outside it and report true if any child still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (descriptionContainer.hasPendingBindings()) {
            return true;
        }
        if (revealContainer.hasPendingBindings()) {
            return true;
        }
        if (videoTools.hasPendingBindings()) {
            return true;
        }
        if (editName.hasPendingBindings()) {
            return true;
        }
        if (productCard.hasPendingBindings()) {
            return true;
        }
        if (editNameDialog.hasPendingBindings()) {
            return true;
        }
        if (animatedContainer.hasPendingBindings()) {
            return true;
        }
        if (detailInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, which lets a caller tell that the
        // variable does not belong here. A value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        if (BR.adLabelType == variableId) {
            setAdLabelType((java.lang.Integer) variable);
        }
        else if (BR.productViewModel == variableId) {
            setProductViewModel((com.velsalin.fireworklibrary.ProductViewModel) variable);
        }
        else if (BR.pos == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.velsalin.fireworklibrary.views.VideoViewFragment) variable);
        }
        else if (BR.video == variableId) {
            setVideo((com.velsalin.fireworklibrary.models.Video) variable);
        }
        else if (BR.chatViewModel == variableId) {
            setChatViewModel((com.velsalin.fireworklibrary.chat.ChatViewModel) variable);
        }
        else if (BR.livestreamViewModel == variableId) {
            setLivestreamViewModel((com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel) variable);
        }
        else if (BR.videoViewModel == variableId) {
            setVideoViewModel((com.velsalin.fireworklibrary.VideoViewModel) variable);
        }
        else if (BR.playbackViewModel == variableId) {
            setPlaybackViewModel((com.velsalin.fireworklibrary.PlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdLabelType(@Nullable java.lang.Integer AdLabelType) {
        this.mAdLabelType = AdLabelType;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.adLabelType);
        super.requestRebind();
    }
    @Override
    public void setProductViewModel(@Nullable com.velsalin.fireworklibrary.ProductViewModel ProductViewModel) {
        this.mProductViewModel = ProductViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.productViewModel);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
    }
    @Override
    public void setEventHandler(@Nullable com.velsalin.fireworklibrary.views.VideoViewFragment EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable com.velsalin.fireworklibrary.models.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Override
    public void setChatViewModel(@Nullable com.velsalin.fireworklibrary.chat.ChatViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.chatViewModel);
        super.requestRebind();
    }
    @Override
    public void setLivestreamViewModel(@Nullable com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel LivestreamViewModel) {
        this.mLivestreamViewModel = LivestreamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.livestreamViewModel);
        super.requestRebind();
    }
    @Override
    public void setVideoViewModel(@Nullable com.velsalin.fireworklibrary.VideoViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.videoViewModel);
        super.requestRebind();
    }
    @Override
    public void setPlaybackViewModel(@Nullable com.velsalin.fireworklibrary.PlaybackViewModel PlaybackViewModel) {
        this.mPlaybackViewModel = PlaybackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.playbackViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        descriptionContainer.setLifecycleOwner(lifecycleOwner);
        revealContainer.setLifecycleOwner(lifecycleOwner);
        videoTools.setLifecycleOwner(lifecycleOwner);
        editName.setLifecycleOwner(lifecycleOwner);
        productCard.setLifecycleOwner(lifecycleOwner);
        editNameDialog.setLifecycleOwner(lifecycleOwner);
        animatedContainer.setLifecycleOwner(lifecycleOwner);
        detailInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductCard((com.velsalin.fireworklibrary.databinding.FwFragmentProductBinding) object, fieldId);
            case 1 :
                return onChangePlaybackViewModelIsMute((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLivestreamViewModelViewerCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeChatViewModelShowEditUsernameDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLivestreamViewModelCurrentLivestreamStatus((androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus>) object, fieldId);
            case 5 :
                return onChangeVideoViewModelViewerCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVideoViewModelDetailViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeChatViewModelFocusEditText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeLivestreamViewModelIsLivestreamPaused((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeLivestreamViewModelIsLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeEditNameDialog((com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameDialogBinding) object, fieldId);
            case 11 :
                return onChangeChatViewModelShowEmoji((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeAnimatedContainer((com.velsalin.fireworklibrary.databinding.FwPlaybackCtaBinding) object, fieldId);
            case 13 :
                return onChangeRevealContainer((com.velsalin.fireworklibrary.databinding.FwPlaybackRevealBinding) object, fieldId);
            case 14 :
                return onChangeProductViewModelProductCardVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeLivestreamViewModelPinnedMessageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeLivestreamViewModelChatEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeDetailInfoLayout((com.velsalin.fireworklibrary.databinding.FwFragmentDetailinfoBinding) object, fieldId);
            case 18 :
                return onChangeVideoTools((com.velsalin.fireworklibrary.databinding.FwPlaybackVideoToolsBinding) object, fieldId);
            case 19 :
                return onChangeEditName((com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameBinding) object, fieldId);
            case 20 :
                return onChangeDescriptionContainer((com.velsalin.fireworklibrary.databinding.FwPlaybackDescriptionContainerBinding) object, fieldId);
            case 21 :
                return onChangeVideoViewModelShowVolumeButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductCard(com.velsalin.fireworklibrary.databinding.FwFragmentProductBinding ProductCard, int fieldId) {
        // Only a BR._all notification marks the slot dirty; a change of one named property returns
        // false and causes no rebind. No guard in executeBindings tests bit 0, so this include is
        // refreshed only by executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds the mute guard 0xc0000002.
     */
    private boolean onChangePlaybackViewModelIsMute(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlaybackViewModelIsMute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is in the viewer count container guard 0x90000204, so a count change re-evaluates its
     * visibility.
     */
    private boolean onChangeLivestreamViewModelViewerCount(androidx.lifecycle.LiveData<java.lang.Integer> LivestreamViewModelViewerCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is in 0x88000008, the guard for the edit username dialog visibility.
     */
    private boolean onChangeChatViewModelShowEditUsernameDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ChatViewModelShowEditUsernameDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is in 0xb0000250, the progress bar guard, because the REPLAY status takes part in that
     * visibility.
     */
    private boolean onChangeLivestreamViewModelCurrentLivestreamStatus(androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus> LivestreamViewModelCurrentLivestreamStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 feeds 0xa0000020, which pushes the video view model's viewer count to mboundView8.
     */
    private boolean onChangeVideoViewModelViewerCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoViewModelViewerCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 affects both the detail info visibility (0xa0000040) and the progress bar
     * (0xb0000250).
     */
    private boolean onChangeVideoViewModelDetailViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoViewModelDetailViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 is in the edit name guard 0x98000280 and the emoji guard 0x98000a80.
     */
    private boolean onChangeChatViewModelFocusEditText(androidx.lifecycle.LiveData<java.lang.Boolean> ChatViewModelFocusEditText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 drives the paused label guard 0x90000100.
     */
    private boolean onChangeLivestreamViewModelIsLivestreamPaused(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelIsLivestreamPaused, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 is in every guard that combines live state, which is why the live read block tests so
     * many bits.
     */
    private boolean onChangeLivestreamViewModelIsLive(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelIsLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditNameDialog(com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameDialogBinding EditNameDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 appears only in the emoji guard 0x98000a80.
     */
    private boolean onChangeChatViewModelShowEmoji(androidx.lifecycle.LiveData<java.lang.Boolean> ChatViewModelShowEmoji, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimatedContainer(com.velsalin.fireworklibrary.databinding.FwPlaybackCtaBinding AnimatedContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRevealContainer(com.velsalin.fireworklibrary.databinding.FwPlaybackRevealBinding RevealContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 together with bits 23 and 31 forms 0x80804000, the product card visibility guard.
     */
    private boolean onChangeProductViewModelProductCardVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ProductViewModelProductCardVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 drives the pinned message guard 0x90008000.
     */
    private boolean onChangeLivestreamViewModelPinnedMessageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelPinnedMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 drives the chat list guard 0x90010000.
     */
    private boolean onChangeLivestreamViewModelChatEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelChatEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailInfoLayout(com.velsalin.fireworklibrary.databinding.FwFragmentDetailinfoBinding DetailInfoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTools(com.velsalin.fireworklibrary.databinding.FwPlaybackVideoToolsBinding VideoTools, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditName(com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameBinding EditName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionContainer(com.velsalin.fireworklibrary.databinding.FwPlaybackDescriptionContainerBinding DescriptionContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 with bits 29 and 31 forms 0xa0200000, the volume button visibility guard.
     */
    private boolean onChangeVideoViewModelShowVolumeButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VideoViewModelShowVolumeButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The variables are copied to locals so the whole pass works from one consistent set, even
        // if a setter runs on another thread meanwhile.
        java.lang.Integer AdLabelType = mAdLabelType;
        com.velsalin.fireworklibrary.ProductViewModel ProductViewModel = mProductViewModel;
        com.velsalin.fireworklibrary.views.VideoViewFragment EventHandler = mEventHandler;
        com.velsalin.fireworklibrary.models.Video video = mVideo;
        com.velsalin.fireworklibrary.chat.ChatViewModel ChatViewModel = mChatViewModel;
        com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel LivestreamViewModel = mLivestreamViewModel;
        com.velsalin.fireworklibrary.VideoViewModel VideoViewModel = mVideoViewModel;
        com.velsalin.fireworklibrary.PlaybackViewModel PlaybackViewModel = mPlaybackViewModel;

        // read adLabelType == 1 ? sponsored : ad
        java.lang.String sponsoredTagText = null;
        if ((dirtyFlags & 0x80400000L) != 0) {
            // safeUnbox turns a null Integer into 0, so a null label type shows the ad string;
            // only exactly 1 gives the sponsored string.
            boolean isSponsoredLabel = ViewDataBinding.safeUnbox(AdLabelType) == 1;
            if ((dirtyFlags & 0x80400000L) != 0) {
                // Records the branch taken in a high bit of the local copy; such branch bits exist
                // only for the rest of this pass.
                dirtyFlags |= isSponsoredLabel ? 2251799813685248L : 1125899906842624L;
            }
            if (isSponsoredLabel) {
                sponsoredTagText = sponsoredTag.getResources().getString(R.string.fw_sponsored);
            }
            else {
                sponsoredTagText = sponsoredTag.getResources().getString(R.string.fw_ad);
            }
        }

        // read productViewModel.productCardVisibility.getValue() ? View.VISIBLE : View.INVISIBLE
        int productCardVisibility = 0;
        if ((dirtyFlags & 0x80804000L) != 0) {
            LiveData<Boolean> ProductViewModelProductCardVisibility = null;
            if (ProductViewModel != null) {
                ProductViewModelProductCardVisibility = ProductViewModel.getProductCardVisibility();
            }
            // Points observer slot 14 at the current LiveData, or clears it when the view model is
            // null. This ensures later value changes come back through onFieldChange case 14.
            updateLiveDataRegistration(14, ProductViewModelProductCardVisibility);
            boolean productCardShown = ViewDataBinding.safeUnbox(ProductViewModelProductCardVisibility != null
                    ? ProductViewModelProductCardVisibility.getValue() : null);
            if ((dirtyFlags & 0x80804000L) != 0) {
                dirtyFlags |= productCardShown ? 576460752303423488L : 288230376151711744L;
            }
            // INVISIBLE rather than GONE keeps the card's space in the layout. A null view model,
            // LiveData or value all give false and therefore INVISIBLE.
            productCardVisibility = productCardShown ? View.VISIBLE : View.INVISIBLE;
        }

        // read video.videoType, video.caption and video.badge
        int revealVisibility = 0;
        int playerBottomGradientVisibility = 0;
        java.lang.String videoCaption = null;
        int sponsoredTagVisibility = 0;
        if ((dirtyFlags & 0x84000000L) != 0) {
            java.lang.String videoVideoType = null;
            java.lang.String videoBadge = null;
            // With a null video the caption stays null and all three visibilities below end as
            // GONE.
            if (video != null) {
                videoVideoType = video.getVideoType();
                videoCaption = video.getCaption();
                videoBadge = video.getBadge();
            }
            boolean isFrameless = false;
            boolean isLiveStream = false;
            if (videoVideoType != null) {
                // The comparisons ignore case, so "Frameless" and "FRAMELESS" both show the reveal
                // include.
                isFrameless = videoVideoType.equalsIgnoreCase("frameless");
                isLiveStream = videoVideoType.equalsIgnoreCase("live_stream");
            }
            if ((dirtyFlags & 0x84000000L) != 0) {
                dirtyFlags |= isFrameless ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x84000000L) != 0) {
                dirtyFlags |= isLiveStream ? 2199023255552L : 1099511627776L;
            }
            boolean isAdBadge = false;
            if (videoBadge != null) {
                isAdBadge = videoBadge.equalsIgnoreCase("ad");
            }
            if ((dirtyFlags & 0x84000000L) != 0) {
                // The badge branch goes into the second word because the first word's high bits
                // are already taken by other branches.
                dirtyFlags_1 |= isAdBadge ? 2048L : 1024L;
            }
            revealVisibility = isFrameless ? View.VISIBLE : View.GONE;
            playerBottomGradientVisibility = isLiveStream ? View.VISIBLE : View.GONE;
            sponsoredTagVisibility = isAdBadge ? View.VISIBLE : View.GONE;
        }

        // read chatViewModel.showEditUsernameDialog.getValue() ? View.VISIBLE : View.GONE
        int editNameDialogVisibility = 0;
        if ((dirtyFlags & 0x88000008L) != 0) {
            MutableLiveData<Boolean> ChatViewModelShowEditUsernameDialog = null;
            if (ChatViewModel != null) {
                ChatViewModelShowEditUsernameDialog = ChatViewModel.getShowEditUsernameDialog();
            }
            // Registers slot 3 before reading, so toggling the dialog LiveData later triggers
            // onFieldChange case 3.
            updateLiveDataRegistration(3, ChatViewModelShowEditUsernameDialog);
            boolean showEditUsernameDialog = ViewDataBinding.safeUnbox(ChatViewModelShowEditUsernameDialog != null
                    ? ChatViewModelShowEditUsernameDialog.getValue() : null);
            if ((dirtyFlags & 0x88000008L) != 0) {
                dirtyFlags |= showEditUsernameDialog ? 36028797018963968L : 18014398509481984L;
            }
            editNameDialogVisibility = showEditUsernameDialog ? View.VISIBLE : View.GONE;
        }

        // read livestreamViewModel state
        boolean isLive = false;
        int liveStreamPausedVisibility = 0;
        boolean isLiveForViewerCount = false;
        int recyclerViewChatVisibility = 0;
        int pinnedMessageVisibility = 0;
        int liveLabelVisibility = 0;
        // The outer guard is the union of every bit that any livestream-derived value depends on,
        // so the whole block is skipped when none of them changed.
        if ((dirtyFlags & 0xb8018bd4L) != 0) {
            if ((dirtyFlags & 0x90000100L) != 0) {
                LiveData<Boolean> LivestreamViewModelIsLivestreamPaused = null;
                if (LivestreamViewModel != null) {
                    LivestreamViewModelIsLivestreamPaused = LivestreamViewModel.isLivestreamPaused();
                }
                updateLiveDataRegistration(8, LivestreamViewModelIsLivestreamPaused);
                boolean isPaused = ViewDataBinding.safeUnbox(LivestreamViewModelIsLivestreamPaused != null
                        ? LivestreamViewModelIsLivestreamPaused.getValue() : null);
                if ((dirtyFlags & 0x90000100L) != 0) {
                    // The paused branch uses the sign bit, Long.MIN_VALUE, of the local flags.
                    dirtyFlags |= isPaused ? Long.MIN_VALUE : 4611686018427387904L;
                }
                liveStreamPausedVisibility = isPaused ? View.VISIBLE : View.GONE;
            }
            // isLive is needed by the live label, edit name, emoji, progress bar and viewer count
            // outputs. This guard therefore also includes the chat, focus, emoji, status, detail
            // view and viewer count bits.
            if ((dirtyFlags & 0xb8000ad4L) != 0) {
                LiveData<Boolean> LivestreamViewModelIsLive = null;
                if (LivestreamViewModel != null) {
                    LivestreamViewModelIsLive = LivestreamViewModel.isLive();
                }
                updateLiveDataRegistration(9, LivestreamViewModelIsLive);
                isLive = ViewDataBinding.safeUnbox(LivestreamViewModelIsLive != null
                        ? LivestreamViewModelIsLive.getValue() : null);
                if ((dirtyFlags & 0x90000200L) != 0) {
                    dirtyFlags |= isLive ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x98000280L) != 0) {
                    // The true branch sets a bit that the focusEditText read further down tests,
                    // so focus is read for the edit name only while live.
                    dirtyFlags |= isLive ? 140737488355328L : 70368744177664L;
                }
                if ((dirtyFlags & 0x98000a80L) != 0) {
                    // The true branch here sets the other bit in the focus read's mask, covering
                    // the emoji path.
                    dirtyFlags |= isLive ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0xb0000250L) != 0) {
                    // When not live, 0x100 in the second word is set, which triggers the second
                    // read of the detail view visibility further down.
                    dirtyFlags_1 |= isLive ? 512L : 256L;
                }
                if ((dirtyFlags & 0x90000204L) != 0) {
                    isLiveForViewerCount = isLive;
                    if ((dirtyFlags & 0x90000204L) != 0) {
                        // Only the true branch sets 0x2000000000L, the sole trigger for reading
                        // the livestream viewer count. While not live the count is not read and
                        // the container stays GONE.
                        dirtyFlags |= isLiveForViewerCount ? 0x2000000000L : 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x90000200L) != 0) {
                    liveLabelVisibility = isLive ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x90008000L) != 0) {
                LiveData<Boolean> LivestreamViewModelPinnedMessageVisibility = null;
                if (LivestreamViewModel != null) {
                    LivestreamViewModelPinnedMessageVisibility = LivestreamViewModel.getPinnedMessageVisibility();
                }
                updateLiveDataRegistration(15, LivestreamViewModelPinnedMessageVisibility);
                boolean pinnedMessageShown = ViewDataBinding.safeUnbox(LivestreamViewModelPinnedMessageVisibility != null
                        ? LivestreamViewModelPinnedMessageVisibility.getValue() : null);
                if ((dirtyFlags & 0x90008000L) != 0) {
                    dirtyFlags |= pinnedMessageShown ? 9007199254740992L : 4503599627370496L;
                }
                // Pinned message visibility is independent of isLive; a null LiveData or value
                // gives GONE.
                pinnedMessageVisibility = pinnedMessageShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x90010000L) != 0) {
                LiveData<Boolean> LivestreamViewModelChatEnabled = null;
                if (LivestreamViewModel != null) {
                    LivestreamViewModelChatEnabled = LivestreamViewModel.getChatEnabled();
                }
                updateLiveDataRegistration(16, LivestreamViewModelChatEnabled);
                boolean chatEnabled = ViewDataBinding.safeUnbox(LivestreamViewModelChatEnabled != null
                        ? LivestreamViewModelChatEnabled.getValue() : null);
                // The chat list is shown only when chatEnabled is true; null gives GONE.
                recyclerViewChatVisibility = chatEnabled ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x90010000L) != 0) {
                    dirtyFlags |= chatEnabled ? 34359738368L : 17179869184L;
                }
            }
        }

        // read videoViewModel state
        int videoViewModelViewerCount = 0;
        MutableLiveData<Boolean> VideoViewModelDetailViewVisible = null;
        Boolean detailViewVisibleValue = null;
        boolean detailViewShown = false;
        int detailInfoVisibility = 0;
        int volumeVisibility = 0;
        // The outer guard covers bits 5, 6 and 21 plus bits 29 and 31, so the block is skipped
        // unless the view model or one of these three LiveData changed.
        if ((dirtyFlags & 0xa0200060L) != 0) {
            if ((dirtyFlags & 0xa0000020L) != 0) {
                MutableLiveData<Integer> VideoViewModelViewerCount = null;
                if (VideoViewModel != null) {
                    VideoViewModelViewerCount = VideoViewModel.getViewerCount();
                }
                updateLiveDataRegistration(5, VideoViewModelViewerCount);
                // A null count becomes 0 through safeUnbox, so mboundView8 still receives a
                // number.
                videoViewModelViewerCount = ViewDataBinding.safeUnbox(VideoViewModelViewerCount != null
                        ? VideoViewModelViewerCount.getValue() : null);
            }
            if ((dirtyFlags & 0xa0000040L) != 0) {
                if (VideoViewModel != null) {
                    VideoViewModelDetailViewVisible = VideoViewModel.getDetailViewVisible();
                }
                updateLiveDataRegistration(6, VideoViewModelDetailViewVisible);
                if (VideoViewModelDetailViewVisible != null) {
                    // The raw Boolean is kept in detailViewVisibleValue as a fallback for the
                    // second read further down.
                    detailViewVisibleValue = VideoViewModelDetailViewVisible.getValue();
                }
                detailViewShown = ViewDataBinding.safeUnbox(detailViewVisibleValue);
                if ((dirtyFlags & 0xa0000040L) != 0) {
                    // These second-word bits record whether the detail view was shown.
                    dirtyFlags_1 |= detailViewShown ? 8L : 4L;
                }
                detailInfoVisibility = detailViewShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa0200000L) != 0) {
                MediatorLiveData<Boolean> VideoViewModelShowVolumeButton = null;
                if (VideoViewModel != null) {
                    VideoViewModelShowVolumeButton = VideoViewModel.getShowVolumeButton();
                }
                updateLiveDataRegistration(21, VideoViewModelShowVolumeButton);
                boolean showVolume = ViewDataBinding.safeUnbox(VideoViewModelShowVolumeButton != null
                        ? VideoViewModelShowVolumeButton.getValue() : null);
                if ((dirtyFlags & 0xa0200000L) != 0) {
                    dirtyFlags |= showVolume ? 549755813888L : 274877906944L;
                }
                // A null volume LiveData or value hides the volume button.
                volumeVisibility = showVolume ? View.VISIBLE : View.GONE;
            }
        }

        // read playbackViewModel.isMute.getValue()
        boolean muted = false;
        if ((dirtyFlags & 0xc0000002L) != 0) {
            MutableLiveData<Boolean> PlaybackViewModelIsMute = null;
            if (PlaybackViewModel != null) {
                PlaybackViewModelIsMute = PlaybackViewModel.isMute();
            }
            updateLiveDataRegistration(1, PlaybackViewModelIsMute);
            // A null playback view model or value gives muted as false, which the isMute adapter
            // then receives.
            muted = ViewDataBinding.safeUnbox(PlaybackViewModelIsMute != null ? PlaybackViewModelIsMute.getValue() : null);
        }

        // read livestreamViewModel.viewerCount.getValue() >= 0
        boolean viewerCountNonNegative = false;
        if ((dirtyFlags & 0x2000000000L) != 0) {
            LiveData<Integer> LivestreamViewModelViewerCount = null;
            if (LivestreamViewModel != null) {
                LivestreamViewModelViewerCount = LivestreamViewModel.getViewerCount();
            }
            updateLiveDataRegistration(2, LivestreamViewModelViewerCount);
            // A null count unboxes to 0, so it still passes the >= 0 test; only a negative value
            // such as -1 hides the container.
            viewerCountNonNegative = ViewDataBinding.safeUnbox(LivestreamViewModelViewerCount != null
                    ? LivestreamViewModelViewerCount.getValue() : null) >= 0;
        }

        // read !(chatViewModel.focusEditText.getValue())
        boolean notFocused = false;
        boolean focused = false;
        // The mask joins the two isLive-true bits from the edit name and emoji paths, so focus is
        // read only while live.
        if ((dirtyFlags & 0x2800000000000L) != 0) {
            LiveData<Boolean> ChatViewModelFocusEditText = null;
            if (ChatViewModel != null) {
                ChatViewModelFocusEditText = ChatViewModel.getFocusEditText();
            }
            updateLiveDataRegistration(7, ChatViewModelFocusEditText);
            focused = ViewDataBinding.safeUnbox(ChatViewModelFocusEditText != null
                    ? ChatViewModelFocusEditText.getValue() : null);
            // notFocused is computed only on the emoji path bit, because only the emoji visibility
            // uses the negation.
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                notFocused = !focused;
            }
        }

        // detail view visibility is needed again when the stream is not live
        if ((dirtyFlags_1 & 0x100L) != 0) {
            // When the stream is not live, detailViewShown is read again from the current view
            // model. It falls back to the LiveData and value from the earlier block if the view
            // model is null.
            MutableLiveData<Boolean> detailViewVisible = VideoViewModel != null
                    ? VideoViewModel.getDetailViewVisible() : VideoViewModelDetailViewVisible;
            updateLiveDataRegistration(6, detailViewVisible);
            detailViewShown = ViewDataBinding.safeUnbox(detailViewVisible != null
                    ? detailViewVisible.getValue() : detailViewVisibleValue);
        }

        // read (isLive && viewerCount >= 0) ? View.VISIBLE : View.GONE
        int viewerCountVisibility;
        // Example: live with a count of 5 gives VISIBLE, and live with -1 gives GONE. Without the
        // guard bit the value is never used, because the setVisibility below has the same guard.
        if ((dirtyFlags & 0x90000204L) != 0 && !(isLiveForViewerCount && viewerCountNonNegative)) {
            viewerCountVisibility = View.GONE;
        }
        else {
            viewerCountVisibility = View.VISIBLE;
        }
        // focused is only read while live, so outside a live stream the edit name include is
        // always GONE.
        int editNameVisibility = (isLive && focused) ? View.VISIBLE : View.GONE;

        // notFocused becomes isLive && !focusEditText
        if ((dirtyFlags & 0x98000a80L) != 0) {
            // This turns notFocused into isLive && !focused. For example, live and unfocused sets
            // the branch bit that the showEmoji read requires.
            if (!isLive) {
                notFocused = false;
            }
            if ((dirtyFlags & 0x98000a80L) != 0) {
                dirtyFlags |= notFocused ? 144115188075855872L : 72057594037927936L;
            }
        }
        else {
            // With the guard clear, notFocused is forced false so a stale value from the focus
            // block cannot leak into the emoji visibility.
            notFocused = false;
        }

        // detailViewShown becomes isLive || detailViewVisible
        if ((dirtyFlags & 0xb0000250L) != 0) {
            // detailViewShown becomes isLive || detailViewVisible. Its false branch bit is the
            // only trigger for the REPLAY status read, so the status is read only when the stream
            // is neither live nor showing the detail view.
            if (isLive) {
                detailViewShown = true;
            }
            if ((dirtyFlags & 0xb0000250L) != 0) {
                dirtyFlags |= detailViewShown ? 35184372088832L : 17592186044416L;
            }
        }
        else {
            detailViewShown = false;
        }

        // read livestreamViewModel.currentLivestreamStatus.getValue().getStatus() equals "REPLAY"
        boolean isReplay = false;
        if ((dirtyFlags & 0x100000000000L) != 0) {
            MediatorLiveData<LiveStreamStatus> LivestreamViewModelCurrentLivestreamStatus = null;
            if (LivestreamViewModel != null) {
                LivestreamViewModelCurrentLivestreamStatus = LivestreamViewModel.getCurrentLivestreamStatus();
            }
            updateLiveDataRegistration(4, LivestreamViewModelCurrentLivestreamStatus);
            LiveStreamStatus currentLiveStreamStatus = null;
            if (LivestreamViewModelCurrentLivestreamStatus != null) {
                currentLiveStreamStatus = LivestreamViewModelCurrentLivestreamStatus.getValue();
            }
            java.lang.String status = null;
            if (currentLiveStreamStatus != null) {
                status = currentLiveStreamStatus.getStatus();
            }
            if (status != null) {
                // Null LiveData, status object or status string all leave isReplay false; the
                // match ignores case.
                isReplay = status.equalsIgnoreCase("REPLAY");
            }
        }

        // read chatViewModel.showEmoji.getValue()
        boolean showEmoji = false;
        // The emoji flag is read only when the notFocused branch bit is set, meaning live and not
        // focused.
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            LiveData<Boolean> ChatViewModelShowEmoji = null;
            if (ChatViewModel != null) {
                ChatViewModelShowEmoji = ChatViewModel.getShowEmoji();
            }
            updateLiveDataRegistration(11, ChatViewModelShowEmoji);
            showEmoji = ViewDataBinding.safeUnbox(ChatViewModelShowEmoji != null ? ChatViewModelShowEmoji.getValue() : null);
        }

        // read (isLive || detailViewVisible || isReplay) ? View.GONE : View.VISIBLE
        int progressBarVisibility = 0;
        if ((dirtyFlags & 0xb0000250L) != 0) {
            if (detailViewShown) {
                // isReplay is reused to hold isLive || detailViewShown || isReplay. For example,
                // not live, detail hidden and status "replay" gives GONE; any other status gives
                // VISIBLE.
                isReplay = true;
            }
            if ((dirtyFlags & 0xb0000250L) != 0) {
                dirtyFlags |= isReplay ? 2305843009213693952L : 1152921504606846976L;
            }
            progressBarVisibility = isReplay ? View.GONE : View.VISIBLE;
        }

        // read (isLive && !focusEditText && showEmoji) ? View.VISIBLE : View.GONE
        int videoChatEmojiVisibility = 0;
        if ((dirtyFlags & 0x98000a80L) != 0) {
            // Example: live, not focused and showEmoji true shows the emoji grid; any of the three
            // false hides it.
            videoChatEmojiVisibility = (notFocused && showEmoji) ? View.VISIBLE : View.GONE;
        }

        // The view model is handed to the includes only when it changed or on a full pass; the
        // includes bind it in their own pass below.
        if ((dirtyFlags & 0xa0000000L) != 0) {
            this.animatedContainer.setVideoViewModel(VideoViewModel);
            this.descriptionContainer.setVideoViewModel(VideoViewModel);
            this.detailInfoLayout.setVideoViewModel(VideoViewModel);
            this.videoTools.setVideoViewModel(VideoViewModel);
        }
        // The listeners are attached only on a full pass, since they never change after
        // construction.
        if ((dirtyFlags & 0x80000000L) != 0) {
            this.back.setOnClickListener(mCallback20);
            this.moreMenu.setOnClickListener(mCallback18);
            this.tapToEnter.setOnClickListener(mCallback21);
            this.volume.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x84000000L) != 0) {
            // The caption text, the three visibilities and the video handed to the includes all
            // come from the same video snapshot.
            TextViewBindingAdapter.setText(this.caption, videoCaption);
            this.descriptionContainer.setVideo(video);
            this.detailInfoLayout.setVideo(video);
            this.playerBottomGradient.setVisibility(playerBottomGradientVisibility);
            // The reveal include's visibility is set on its root view, since the include itself is
            // a binding and not a view.
            this.revealContainer.getRoot().setVisibility(revealVisibility);
            this.sponsoredTag.setVisibility(sponsoredTagVisibility);
            this.videoTools.setVideo(video);
        }
        if ((dirtyFlags & 0x90008000L) != 0) {
            // conPin holds the pinned message views, shown per pinnedMessageVisibility.
            this.conPin.setVisibility(pinnedMessageVisibility);
        }
        if ((dirtyFlags & 0x90000000L) != 0) {
            this.descriptionContainer.setLivestreamViewModel(LivestreamViewModel);
            this.videoTools.setLivestreamViewModel(LivestreamViewModel);
        }
        if ((dirtyFlags & 0xa0000040L) != 0) {
            this.detailInfoLayout.getRoot().setVisibility(detailInfoVisibility);
        }
        if ((dirtyFlags & 0x88000000L) != 0) {
            this.editName.setChatViewModel(ChatViewModel);
            this.editNameDialog.setChatViewModel(ChatViewModel);
            this.videoTools.setChatViewModel(ChatViewModel);
        }
        if ((dirtyFlags & 0x98000280L) != 0) {
            this.editName.getRoot().setVisibility(editNameVisibility);
        }
        if ((dirtyFlags & 0x88000008L) != 0) {
            this.editNameDialog.getRoot().setVisibility(editNameDialogVisibility);
        }
        if ((dirtyFlags & 0x90000200L) != 0) {
            this.liveLabel.setVisibility(liveLabelVisibility);
            // The tap-to-enter overlay shares the live label's visibility, so it is clickable only
            // while live.
            this.tapToEnter.setVisibility(liveLabelVisibility);
        }
        if ((dirtyFlags & 0x90000100L) != 0) {
            this.liveStreampausedLabel.setVisibility(liveStreamPausedVisibility);
        }
        if ((dirtyFlags & 0xa0000020L) != 0) {
            // Passes the raw viewer count to VideoViewModelKt.setCount, which does the formatting
            // into mboundView8.
            VideoViewModelKt.setCount(this.mboundView8, videoViewModelViewerCount);
        }
        if ((dirtyFlags & 0x80804000L) != 0) {
            // Visibility of the product card root; the view model is handed to the include
            // separately below.
            this.productCard.getRoot().setVisibility(productCardVisibility);
        }
        if ((dirtyFlags & 0x80800000L) != 0) {
            this.productCard.setProductViewModel(ProductViewModel);
            this.videoTools.setProductViewModel(ProductViewModel);
        }
        if ((dirtyFlags & 0xb0000250L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x90010000L) != 0) {
            this.recyclerViewChat.setVisibility(recyclerViewChatVisibility);
        }
        if ((dirtyFlags & 0x80400000L) != 0) {
            TextViewBindingAdapter.setText(this.sponsoredTag, sponsoredTagText);
        }
        if ((dirtyFlags & 0x98000a80L) != 0) {
            this.videoChatEmoji.setVisibility(videoChatEmojiVisibility);
        }
        if ((dirtyFlags & 0x90000204L) != 0) {
            this.viewerCountContainer.setVisibility(viewerCountVisibility);
        }
        if ((dirtyFlags & 0xa0200000L) != 0) {
            this.volume.setVisibility(volumeVisibility);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            // PlaybackViewModelKt.isMute receives the volume view and the muted flag for
            // rendering.
            PlaybackViewModelKt.isMute(this.volume, muted);
        }
        // The includes run after this binding has set their variables in the same pass, so they
        // bind with the fresh values; running them earlier would show the previous state until the
        // next pass.
        executeBindingsOn(descriptionContainer);
        executeBindingsOn(revealContainer);
        executeBindingsOn(videoTools);
        executeBindingsOn(editName);
        executeBindingsOn(productCard);
        executeBindingsOn(editNameDialog);
        executeBindingsOn(animatedContainer);
        executeBindingsOn(detailInfoLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 is the more menu, which opens the detail view; 2 is the
        // volume button; 3 is back; 4 is tap to enter. A click with a null target is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
                // The view model is read into a local once, so a concurrent setter cannot turn it
                // null between the check and the call.
                if (videoViewModel != null) {
                    videoViewModel.displayDetailView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velsalin.fireworklibrary.views.VideoViewFragment eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onVolumePressed(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velsalin.fireworklibrary.views.VideoViewFragment eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onBackPressed(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel livestreamViewModel = mLivestreamViewModel;
                if (livestreamViewModel != null) {
                    // Tapping the live overlay passes the clicked view to activateUser on the
                    // livestream view model.
                    livestreamViewModel.activateUser(callbackArg_0);
                }
                break;
            }
        }
    }
}
