/*
 * Binds one full-screen video playback item: it locates 34 views and eight nested layout bindings,
 * holds up to eight data variables, and turns their LiveData values into text, visibility and
 * click wiring. Setters and LiveData change events each set one bit in mDirtyFlags under a lock
 * and request a rebind. executeBindings then takes a snapshot of the flags, recomputes only the
 * values whose masks match, writes them to the views, passes variables down to the nested bindings
 * and runs them. Clicks on four views come back through numbered wrappers to
 * _internalCallbackOnClick. The constructor must end with invalidateAll so the first pass computes
 * everything.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.R;

/**
 * Implements the click-callback Listener so the four numbered click wrappers built in the
 * constructor can route every click back into _internalCallbackOnClick on this instance.
 */
public class FwPlaybackItemVideoFullBleedBindingImpl extends FwPlaybackItemVideoFullBleedBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings where nested layouts sit. The four layouts under slot 0 (the root) are
     * stored in slots 17, 22, 23 and 24, and the four under slot 11 (the video decorate layout) in
     * slots 18 to 21. Within each group, the slot, name and layout arrays match by position.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by binding tag, stored in slots 16 and 25 to 33. The
     * private constructor reads these slots by number, so slot 33 becomes its first view argument
     * and slot 26 the VideoView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 34 here, the 34 passed to mapBindings and the highest slot used (33) must agree, or
        // a slot read in the constructor would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // Slot 0 is the root RelativeLayout, cast as bindings[0] in the private constructor, so
        // these four included layouts hang directly off the root.
        sIncludes.setIncludes(0, 
            new String[] {"fw_playback_reveal", "fw_playback_description_container", "fw_playback_cta", "fw_fragment_detailinfo"},
            new int[] {17, 22, 23, 24},
            new int[] {R.layout.fw_playback_reveal,
                R.layout.fw_playback_description_container,
                R.layout.fw_playback_cta,
                R.layout.fw_fragment_detailinfo});
        // Slot 11 is the VideoViewDecorateLayout, so the video tools, edit-name, product and
        // edit-name-dialog layouts are nested inside it rather than under the root.
        sIncludes.setIncludes(11, 
            new String[] {"fw_playback_video_tools", "fw_playback_edit_name", "fw_fragment_product", "fw_playback_edit_name_dialog"},
            new int[] {18, 19, 20, 21},
            new int[] {R.layout.fw_playback_video_tools,
                R.layout.fw_playback_edit_name,
                R.layout.fw_fragment_product,
                R.layout.fw_playback_edit_name_dialog});
        // Slot 16 holds the tap-to-enter view that receives a click listener and visibility below.
        // The rest of these slots are only handed to the superclass as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tap_to_enter, 16);
        sViewsWithIds.put(R.id.video_view_container, 25);
        sViewsWithIds.put(R.id.player_view, 26);
        sViewsWithIds.put(R.id.profile_back_container, 27);
        sViewsWithIds.put(R.id.top_reference_guideline, 28);
        sViewsWithIds.put(R.id.star_view, 29);
        sViewsWithIds.put(R.id.im_pin, 30);
        sViewsWithIds.put(R.id.im_arrow_down, 31);
        sViewsWithIds.put(R.id.tv_pin, 32);
        sViewsWithIds.put(R.id.ad_parent_layout, 33);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * The four click wrappers carry source ids that do not follow their names: mCallback4 uses 1,
     * mCallback5 uses 2, mCallback6 uses 3 and mCallback7 uses 4. _internalCallbackOnClick
     * switches on these ids, so an id must stay paired with the view it is attached to at the
     * listener step in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Pending-change bits. Bits 0 to 21 stand for the 22 observed slots (set in onFieldChange),
     * bits 22 to 30 for the variable setters, and bit 31 for a full refresh. The field starts at
     * -1, all bits set, until the constructor's invalidateAll replaces it with bit 31 alone. Every
     * write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word. Outside executeBindings it is only ever reset to zero. executeBindings
     * works on a local copy, where branch bits such as 0x100 (stream not live) and 0x8 (detail
     * view shown) are recorded.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * mapBindings walks the inflated view tree with the two static tables and returns an
     * Object[34] indexed by slot. The private constructor then casts that array to the typed
     * fields.
     */
    public FwPlaybackItemVideoFullBleedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 passed to super is the number of observable local slots, which matches cases 0 to 21
     * in onFieldChange. Each argument is a fixed slot cast to the type the superclass expects, so
     * renumbering a slot in the static tables means changing the matching index here.
     */
    private FwPlaybackItemVideoFullBleedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (android.widget.FrameLayout) bindings[33]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackCtaBinding) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackDescriptionContainerBinding) bindings[22]
            , (com.velsalin.fireworklibrary.databinding.FwFragmentDetailinfoBinding) bindings[24]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameBinding) bindings[19]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameDialogBinding) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.velsalin.fireworklibrary.views.VideoView) bindings[26]
            , (com.velsalin.fireworklibrary.databinding.FwFragmentProductBinding) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.SeekBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackRevealBinding) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (com.velsalin.fireworklibrary.views.StarView) bindings[29]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (com.velsalin.fireworklibrary.views.expandlayout.ExpandTextView) bindings[32]
            , (com.velsalin.fireworklibrary.views.EmojiGridView) bindings[12]
            , (com.velsalin.fireworklibrary.databinding.FwPlaybackVideoToolsBinding) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.velsalin.fireworklibrary.views.VideoViewDecorateLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to find each bound view, leaving the view tags
        // free for other use. Only views that executeBindings writes to are listed.
        this.back.setTag(null);
        this.caption.setTag(null);
        this.conPin.setTag(null);
        this.liveLabel.setTag(null);
        this.liveStreampausedLabel.setTag(null);
        // The viewer-count TextView has no superclass field, so it is kept here. executeBindings
        // passes it to setCount together with the current viewer count.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.moreMenu.setTag(null);
        this.outerParentLayout.setTag(null);
        this.playerBottomGradient.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerViewChat.setTag(null);
        this.sponsoredTag.setTag(null);
        this.videoChatEmoji.setTag(null);
        this.videoViewDecorate.setTag(null);
        this.viewerCountContainer.setTag(null);
        this.volume.setTag(null);
        // Links the root view to this binding object so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 4);
        // Each wrapper stores this listener and its id; a click calls _internalCallbackOnClick(id,
        // view). Creating them once here means executeBindings only has to attach them, which it
        // does on a full refresh.
        mCallback4 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 3);
        // Without this call the flags would stay at -1. With it, the first executeBindings sees
        // bit 31, which every top-level mask includes, so every value is computed and the click
        // listeners are attached.
        invalidateAll();
    }

    /**
     * Requests a full refresh. It sets only bit 31, which is part of every mask tested in
     * executeBindings (for example 0x80400000 and 0xa0000002), and clears the second word. All
     * eight nested bindings are invalidated before the rebind request, so they also refresh
     * completely when executeBindingsOn runs them.
     */
    @Override
    public void invalidateAll() {
        // Flags are always changed under this lock, so a setter's bit cannot be lost between the
        // read and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
                mDirtyFlags_1 = 0x0L;
        }
        revealContainer.invalidateAll();
        videoTools.invalidateAll();
        editName.invalidateAll();
        productCard.invalidateAll();
        editNameDialog.invalidateAll();
        descriptionContainer.invalidateAll();
        animatedContainer.invalidateAll();
        detailInfoLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either of this binding's flag words is non-zero or if any nested
     * binding has pending work. The two own words are checked under the lock; the nested checks
     * run outside it and stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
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
        if (descriptionContainer.hasPendingBindings()) {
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

    /**
     * Entry point for setting a variable by its BR id. A known id is cast to the expected type and
     * passed to its setter, so a wrong type throws ClassCastException and null is stored as is. An
     * unknown id stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            setEventHandler((com.velsalin.fireworklibrary.views.FullBleedVideoViewFragment) variable);
        }
        else if (BR.volumeViewModel == variableId) {
            setVolumeViewModel((com.velsalin.fireworklibrary.PlaybackViewModel) variable);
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
        else {
            variableSet = false;
        }
            // True for each of the nine known ids, including pos, even though setPos only stores
            // the value.
            return variableSet;
    }

    /**
     * Shows the pattern every scheduling setter follows: store the field, set one bit (here
     * 0x400000, bit 22), notify property observers, then request a rebind. The field is written
     * outside the lock. executeBindings copies the fields into locals after taking its flag
     * snapshot, so a value set while a pass runs is also marked dirty and handled by the following
     * pass.
     */
    public void setAdLabelType(@Nullable java.lang.Integer AdLabelType) {
        this.mAdLabelType = AdLabelType;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.adLabelType);
        super.requestRebind();
    }
    /**
     * Bit 23 (0x800000). It re-registers the product-card visibility LiveData and passes the model
     * to the product card and video tools bindings.
     */
    public void setProductViewModel(@Nullable com.velsalin.fireworklibrary.ProductViewModel ProductViewModel) {
        this.mProductViewModel = ProductViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.productViewModel);
        super.requestRebind();
    }
    /**
     * Stores the value only. No dirty bit is set and no rebind is requested, so nothing is
     * recomputed as a direct result of this call.
     */
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
    }
    /**
     * Bit 25 (0x2000000). The handler is read fresh each time _internalCallbackOnClick runs, so a
     * new handler takes effect on the next back or volume click.
     */
    public void setEventHandler(@Nullable com.velsalin.fireworklibrary.views.FullBleedVideoViewFragment EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    /**
     * Bit 26 (0x4000000). It is part of mask 0x84000100, which re-reads the mute LiveData and
     * re-applies the mute state to the volume view.
     */
    public void setVolumeViewModel(@Nullable com.velsalin.fireworklibrary.PlaybackViewModel VolumeViewModel) {
        this.mVolumeViewModel = VolumeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.volumeViewModel);
        super.requestRebind();
    }
    /**
     * Bit 27 (0x8000000). It is part of mask 0x88000000, which recomputes caption, frameless
     * reveal, live-stream gradient and ad-badge visibility, and passes the video to three nested
     * bindings.
     */
    public void setVideo(@Nullable com.velsalin.fireworklibrary.models.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    /**
     * Bit 28 (0x10000000). It re-registers the edit-username-dialog LiveData and passes the chat
     * model to the edit-name, dialog and video tools bindings. Through the live-dependent masks it
     * also affects the edit-name and emoji visibility.
     */
    public void setChatViewModel(@Nullable com.velsalin.fireworklibrary.chat.ChatViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.chatViewModel);
        super.requestRebind();
    }
    /**
     * Bit 29 (0x20000000). It is part of every livestream mask (0xa000xxxx, 0xb000xxxx, 0xe000xxxx
     * and 0xf0018aee), so it re-registers all seven livestream LiveData slots that are read.
     */
    public void setLivestreamViewModel(@Nullable com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel LivestreamViewModel) {
        this.mLivestreamViewModel = LivestreamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.livestreamViewModel);
        super.requestRebind();
    }
    /**
     * Bit 30 (0x40000000). It re-registers the detail-view and volume-button LiveData and passes
     * the model to four nested bindings.
     */
    public void setVideoViewModel(@Nullable com.velsalin.fireworklibrary.VideoViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.videoViewModel);
        super.requestRebind();
    }

    /**
     * LiveData registrations only observe once a lifecycle owner is set. Forwarding the owner to
     * all eight nested bindings lets their LiveData follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        revealContainer.setLifecycleOwner(lifecycleOwner);
        videoTools.setLifecycleOwner(lifecycleOwner);
        editName.setLifecycleOwner(lifecycleOwner);
        productCard.setLifecycleOwner(lifecycleOwner);
        editNameDialog.setLifecycleOwner(lifecycleOwner);
        descriptionContainer.setLifecycleOwner(lifecycleOwner);
        animatedContainer.setLifecycleOwner(lifecycleOwner);
        detailInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed slot reports a change. localFieldId is the slot
     * number given to updateLiveDataRegistration, and each handler sets bit 1<<slot (slot 14,
     * product-card visibility, sets 0x4000). Returning true lets the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductCard((com.velsalin.fireworklibrary.databinding.FwFragmentProductBinding) object, fieldId);
            case 1 :
                return onChangeLivestreamViewModelViewerCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLivestreamViewModelShowTapToEnter((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLivestreamViewModelIsLivestreamPaused((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeChatViewModelShowEditUsernameDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLivestreamViewModelCurrentLivestreamStatus((androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus>) object, fieldId);
            case 6 :
                return onChangeVideoViewModelDetailViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeChatViewModelFocusEditText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVolumeViewModelIsMute((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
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
        // A slot outside 0 to 21 is ignored and causes no rebind.
        return false;
    }
    /**
     * Each handler only counts a change reported as BR._all. Any other field id returns false and
     * leaves the flags untouched. Slots 0, 10, 12, 13 and 17 to 20 are nested bindings, and the
     * rest are LiveData values.
     */
    private boolean onChangeProductCard(com.velsalin.fireworklibrary.databinding.FwFragmentProductBinding ProductCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds two masks: 0xa0000002 refreshes the count text, and 0xa0000202 refreshes the
     * viewer-count container visibility.
     */
    private boolean onChangeLivestreamViewModelViewerCount(androidx.lifecycle.LiveData<java.lang.Integer> LivestreamViewModelViewerCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivestreamViewModelShowTapToEnter(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelShowTapToEnter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivestreamViewModelIsLivestreamPaused(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelIsLivestreamPaused, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatViewModelShowEditUsernameDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ChatViewModelShowEditUsernameDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to mask 0xe0000260. That mask recomputes the progress bar, whose hidden
     * state can depend on the stream status being REPLAY.
     */
    private boolean onChangeLivestreamViewModelCurrentLivestreamStatus(androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus> LivestreamViewModelCurrentLivestreamStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to masks 0xc0000040 (detail info layout visibility) and 0xe0000260
     * (progress bar), so a detail-view change refreshes both.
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
     * Bit 0x80 belongs to masks 0xb0000280 and 0xb0000a80, which drive the edit-name and emoji
     * grid visibility. Both also depend on the stream being live.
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
    private boolean onChangeVolumeViewModelIsMute(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VolumeViewModelIsMute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is part of the live label, edit-name, emoji, progress bar and viewer-container
     * masks, so one change to isLive can refresh five views.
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
     * Bit 0x800 belongs to mask 0xb0000a80. The emoji LiveData itself is only read when the emoji
     * grid is allowed to show.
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
    private boolean onChangeProductViewModelProductCardVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ProductViewModelProductCardVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivestreamViewModelPinnedMessageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelPinnedMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x200000 belongs to mask 0xc0200000, which re-registers the LiveData and sets the volume
     * button visibility.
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

    /**
     * Runs in two phases. First it computes each derived value inside a block gated by a mask of
     * the inputs it depends on. Then it writes only the views whose masks match, and finally runs
     * the nested bindings. Branch results are recorded in the high bits of the local flag copies,
     * and some later blocks test those bits to decide whether a dependent value must be read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Takes the pending bits and clears them in one locked step. Any change arriving during
        // the pass lands in the fresh fields and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The variables are copied into locals once, so every block in this pass uses the same
        // objects even if a setter runs concurrently.
        java.lang.Integer adLabelType = mAdLabelType;
        com.velsalin.fireworklibrary.ProductViewModel productViewModel = mProductViewModel;
        com.velsalin.fireworklibrary.PlaybackViewModel volumeViewModel = mVolumeViewModel;
        com.velsalin.fireworklibrary.models.Video video = mVideo;
        com.velsalin.fireworklibrary.chat.ChatViewModel chatViewModel = mChatViewModel;
        com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel livestreamViewModel = mLivestreamViewModel;
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;

        java.lang.String sponsoredText = null;
        // Mask 0x80400000 is bit 31 (full refresh) plus bit 22 (adLabelType).
        if ((dirtyFlags & 0x80400000L) != 0) {
            // ad label type 1 marks sponsored content, anything else a plain ad
            boolean isSponsored = androidx.databinding.ViewDataBinding.safeUnbox(adLabelType) == 1;
            // Records which branch was taken in bits above 31 of the local copy only. These bits
            // never reach mDirtyFlags.
            if ((dirtyFlags & 0x80400000L) != 0) {
                if (isSponsored) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            // Example: adLabelType 1 gives the fw_sponsored string. Null unboxes to 0 and so gives
            // fw_ad, as does 2.
            sponsoredText = isSponsored
                    ? sponsoredTag.getResources().getString(R.string.fw_sponsored)
                    : sponsoredTag.getResources().getString(R.string.fw_ad);
        }

        int productCardVisibility = 0;
        // Mask 0x80804000 covers a full refresh, a new productViewModel (bit 23) or a change to
        // its visibility LiveData (slot 14).
        if ((dirtyFlags & 0x80804000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> productViewModelProductCardVisibility = null;
            if (productViewModel != null) {
                // read productViewModel.getProductCardVisibility()
                productViewModelProductCardVisibility = productViewModel.getProductCardVisibility();
            }
            // Moves the slot-14 observer to the current LiveData. Passing null stops observing
            // that slot.
            updateLiveDataRegistration(14, productViewModelProductCardVisibility);
            boolean productCardVisible = androidx.databinding.ViewDataBinding.safeUnbox(productViewModelProductCardVisibility != null ? productViewModelProductCardVisibility.getValue() : null);
            if ((dirtyFlags & 0x80804000L) != 0) {
                if (productCardVisible) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            }
            // A null model, null LiveData or null value all give false, which maps to INVISIBLE.
            // The product card keeps its layout space, unlike the GONE toggles elsewhere in this
            // method.
            productCardVisibility = productCardVisible ? View.VISIBLE : View.INVISIBLE;
        }

        boolean isMute = false;
        // Mask 0x84000100 is a full refresh, a new volumeViewModel (bit 26) or a change to the
        // mute LiveData (slot 8). A null at any step leaves isMute false.
        if ((dirtyFlags & 0x84000100L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> volumeViewModelIsMute = null;
            if (volumeViewModel != null) {
                // read volumeViewModel.isMute()
                volumeViewModelIsMute = volumeViewModel.isMute();
            }
            updateLiveDataRegistration(8, volumeViewModelIsMute);
            isMute = androidx.databinding.ViewDataBinding.safeUnbox(volumeViewModelIsMute != null ? volumeViewModelIsMute.getValue() : null);
        }

        java.lang.String videoCaption = null;
        int revealContainerVisibility = 0;
        int playerBottomGradientVisibility = 0;
        int sponsoredTagVisibility = 0;
        // Mask 0x88000000 is a full refresh or a new video. With a null video the type and badge
        // stay null, so all three visibilities become GONE and the caption becomes null.
        if ((dirtyFlags & 0x88000000L) != 0) {
            java.lang.String videoType = null;
            java.lang.String videoBadge = null;
            if (video != null) {
                videoType = video.getVideoType();
                videoCaption = video.getCaption();
                videoBadge = video.getBadge();
            }
            boolean isFrameless = false;
            boolean isLiveStreamType = false;
            if (videoType != null) {
                // The comparison ignores case, so "FRAMELESS" and "Live_Stream" match just like
                // the lower-case forms.
                isFrameless = videoType.equalsIgnoreCase("frameless");
                isLiveStreamType = videoType.equalsIgnoreCase("live_stream");
            }
            if ((dirtyFlags & 0x88000000L) != 0) {
                if (isFrameless) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x88000000L) != 0) {
                if (isLiveStreamType) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            boolean isAdBadge = false;
            if (videoBadge != null) {
                // Only a badge equal to "ad" in any letter case shows the sponsored tag; a null
                // badge or any other text hides it.
                isAdBadge = videoBadge.equalsIgnoreCase("ad");
            }
            if ((dirtyFlags & 0x88000000L) != 0) {
                if (isAdBadge) {
                        dirtyFlags_1 |= 0x800L;
                }
                else {
                        dirtyFlags_1 |= 0x400L;
                }
            }
            // Example: type "frameless" with badge "AD" shows the reveal container and the
            // sponsored tag and hides the bottom gradient. Type "live_stream" shows the gradient
            // instead.
            revealContainerVisibility = isFrameless ? View.VISIBLE : View.GONE;
            playerBottomGradientVisibility = isLiveStreamType ? View.VISIBLE : View.GONE;
            sponsoredTagVisibility = isAdBadge ? View.VISIBLE : View.GONE;
        }

        int editNameDialogVisibility = 0;
        // Mask 0x90000010 is a full refresh, a new chatViewModel (bit 28) or a change to the
        // dialog LiveData (slot 4). Null gives GONE.
        if ((dirtyFlags & 0x90000010L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> chatViewModelShowEditUsernameDialog = null;
            if (chatViewModel != null) {
                // read chatViewModel.getShowEditUsernameDialog()
                chatViewModelShowEditUsernameDialog = chatViewModel.getShowEditUsernameDialog();
            }
            updateLiveDataRegistration(4, chatViewModelShowEditUsernameDialog);
            boolean showEditUsernameDialog = androidx.databinding.ViewDataBinding.safeUnbox(chatViewModelShowEditUsernameDialog != null ? chatViewModelShowEditUsernameDialog.getValue() : null);
            if ((dirtyFlags & 0x90000010L) != 0) {
                if (showEditUsernameDialog) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            editNameDialogVisibility = showEditUsernameDialog ? View.VISIBLE : View.GONE;
        }

        androidx.lifecycle.LiveData<java.lang.Integer> livestreamViewModelViewerCount = null;
        java.lang.Integer livestreamViewModelViewerCountValue = null;
        int viewerCount = 0;
        int tapToEnterVisibility = 0;
        int liveStreamPausedLabelVisibility = 0;
        boolean isLive = false;
        boolean viewerCountContainerCandidate = false;
        int liveLabelVisibility = 0;
        int conPinVisibility = 0;
        int recyclerViewChatVisibility = 0;
        // Umbrella mask for every livestream-derived value: bits 28 to 31 plus slots 1, 2, 3, 5,
        // 6, 7, 9, 11, 15 and 16. If none of these changed, the whole block is skipped and its
        // outputs keep their defaults, which are not applied because the later view masks also
        // fail.
        if ((dirtyFlags & 0xf0018aeeL) != 0) {
            // Mask 0xa0000002 is a full refresh, a new livestreamViewModel or a viewer-count
            // change.
            if ((dirtyFlags & 0xa0000002L) != 0) {
                if (livestreamViewModel != null) {
                    // read livestreamViewModel.getViewerCount()
                    livestreamViewModelViewerCount = livestreamViewModel.getViewerCount();
                }
                updateLiveDataRegistration(1, livestreamViewModelViewerCount);
                if (livestreamViewModelViewerCount != null) {
                    livestreamViewModelViewerCountValue = livestreamViewModelViewerCount.getValue();
                }
                // A missing model, LiveData or value unboxes to 0.
                viewerCount = androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModelViewerCountValue);
            }
            if ((dirtyFlags & 0xa0000004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> livestreamViewModelShowTapToEnter = null;
                if (livestreamViewModel != null) {
                    // read livestreamViewModel.getShowTapToEnter()
                    livestreamViewModelShowTapToEnter = livestreamViewModel.getShowTapToEnter();
                }
                updateLiveDataRegistration(2, livestreamViewModelShowTapToEnter);
                // A missing model, LiveData or value unboxes to false, so the tap-to-enter view is
                // GONE.
                boolean showTapToEnter = androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModelShowTapToEnter != null ? livestreamViewModelShowTapToEnter.getValue() : null);
                if ((dirtyFlags & 0xa0000004L) != 0) {
                    if (showTapToEnter) {
                            dirtyFlags_1 |= 0x2000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1000L;
                    }
                }
                tapToEnterVisibility = showTapToEnter ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa0000008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> livestreamViewModelIsLivestreamPaused = null;
                if (livestreamViewModel != null) {
                    // read livestreamViewModel.isLivestreamPaused()
                    livestreamViewModelIsLivestreamPaused = livestreamViewModel.isLivestreamPaused();
                }
                updateLiveDataRegistration(3, livestreamViewModelIsLivestreamPaused);
                // A missing model, LiveData or value unboxes to false, so the paused label is
                // GONE.
                boolean isLivestreamPaused = androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModelIsLivestreamPaused != null ? livestreamViewModelIsLivestreamPaused.getValue() : null);
                if ((dirtyFlags & 0xa0000008L) != 0) {
                    if (isLivestreamPaused) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                liveStreamPausedLabelVisibility = isLivestreamPaused ? View.VISIBLE : View.GONE;
            }
            // isLive is read whenever any view that depends on it might change: live label, edit
            // name, emoji grid, progress bar or viewer container. That is why this mask combines
            // several of those masks.
            if ((dirtyFlags & 0xf0000ae2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> livestreamViewModelIsLive = null;
                if (livestreamViewModel != null) {
                    // read livestreamViewModel.isLive()
                    livestreamViewModelIsLive = livestreamViewModel.isLive();
                }
                updateLiveDataRegistration(9, livestreamViewModelIsLive);
                isLive = androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModelIsLive != null ? livestreamViewModelIsLive.getValue() : null);
                // Mask 0xa0000200 matches the live label's own inputs.
                if ((dirtyFlags & 0xa0000200L) != 0) {
                    if (isLive) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0xb0000280L) != 0) {
                    if (isLive) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0xb0000a80L) != 0) {
                    if (isLive) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // In the not-live case this sets bit 0x100 in the second word. That bit makes the
                // pass re-read detail-view visibility for the progress bar.
                if ((dirtyFlags & 0xe0000260L) != 0) {
                    if (isLive) {
                            dirtyFlags_1 |= 0x200L;
                    }
                    else {
                            dirtyFlags_1 |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xa0000202L) != 0) {
                    // The container can only show while live. Setting 0x2000000000 when live lets
                    // the viewer-count check below run only in that case.
                    viewerCountContainerCandidate = isLive;
                    if ((dirtyFlags & 0xa0000202L) != 0) {
                        if (viewerCountContainerCandidate) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                }
                // Example: if the live label's inputs changed and isLive is false, the label is
                // GONE. If isLive is true, or only other inputs changed, the value is VISIBLE, but
                // it is only applied when mask 0xa0000200 matches.
                liveLabelVisibility = ((dirtyFlags & 0xa0000200L) != 0 && !isLive) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa0008000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> livestreamViewModelPinnedMessageVisibility = null;
                if (livestreamViewModel != null) {
                    // read livestreamViewModel.getPinnedMessageVisibility()
                    livestreamViewModelPinnedMessageVisibility = livestreamViewModel.getPinnedMessageVisibility();
                }
                updateLiveDataRegistration(15, livestreamViewModelPinnedMessageVisibility);
                boolean pinnedMessageVisible = androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModelPinnedMessageVisibility != null ? livestreamViewModelPinnedMessageVisibility.getValue() : null);
                if ((dirtyFlags & 0xa0008000L) != 0) {
                    if (pinnedMessageVisible) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                // A missing LiveData or value gives false, so the pin container is GONE.
                conPinVisibility = pinnedMessageVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa0010000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> livestreamViewModelChatEnabled = null;
                if (livestreamViewModel != null) {
                    // read livestreamViewModel.getChatEnabled()
                    livestreamViewModelChatEnabled = livestreamViewModel.getChatEnabled();
                }
                updateLiveDataRegistration(16, livestreamViewModelChatEnabled);
                boolean chatEnabled = androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModelChatEnabled != null ? livestreamViewModelChatEnabled.getValue() : null);
                // Chat visible only when the LiveData holds true; null or missing gives GONE.
                recyclerViewChatVisibility = chatEnabled ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xa0010000L) != 0) {
                    if (chatEnabled) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
        }

        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoViewModelDetailViewVisible = null;
        java.lang.Boolean videoViewModelDetailViewVisibleValue = null;
        boolean detailViewVisible = false;
        int detailInfoLayoutVisibility = 0;
        int volumeVisibility = 0;
        // Mask 0xc0200040 is bits 31 and 30 plus slots 21 and 6, the videoViewModel inputs.
        if ((dirtyFlags & 0xc0200040L) != 0) {
            if ((dirtyFlags & 0xc0000040L) != 0) {
                if (videoViewModel != null) {
                    // read videoViewModel.getDetailViewVisible()
                    videoViewModelDetailViewVisible = videoViewModel.getDetailViewVisible();
                }
                updateLiveDataRegistration(6, videoViewModelDetailViewVisible);
                if (videoViewModelDetailViewVisible != null) {
                    videoViewModelDetailViewVisibleValue = videoViewModelDetailViewVisible.getValue();
                }
                // Null unboxes to false, so the detail info layout becomes GONE.
                detailViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(videoViewModelDetailViewVisibleValue);
                if ((dirtyFlags & 0xc0000040L) != 0) {
                    if (detailViewVisible) {
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags_1 |= 0x4L;
                    }
                }
                detailInfoLayoutVisibility = detailViewVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0200000L) != 0) {
                androidx.lifecycle.MediatorLiveData<java.lang.Boolean> videoViewModelShowVolumeButton = null;
                if (videoViewModel != null) {
                    // read videoViewModel.getShowVolumeButton()
                    videoViewModelShowVolumeButton = videoViewModel.getShowVolumeButton();
                }
                updateLiveDataRegistration(21, videoViewModelShowVolumeButton);
                // A missing model, LiveData or value unboxes to false, so the volume button is
                // GONE.
                boolean showVolumeButton = androidx.databinding.ViewDataBinding.safeUnbox(videoViewModelShowVolumeButton != null ? videoViewModelShowVolumeButton.getValue() : null);
                if ((dirtyFlags & 0xc0200000L) != 0) {
                    if (showVolumeButton) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                volumeVisibility = showVolumeButton ? View.VISIBLE : View.GONE;
            }
        }

        // only evaluated while the stream is live
        boolean viewerCountNonNegative = false;
        // Bit 0x2000000000 is only set when the stream is live and the container's inputs changed.
        // It reads the count again, falling back to the value captured earlier if the LiveData is
        // missing.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (livestreamViewModel != null) {
                livestreamViewModelViewerCount = livestreamViewModel.getViewerCount();
            }
            updateLiveDataRegistration(1, livestreamViewModelViewerCount);
            viewerCount = androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModelViewerCount != null ? livestreamViewModelViewerCount.getValue() : livestreamViewModelViewerCountValue);
            // Example: live with count -1 gives false and hides the container, while live with
            // count 0 gives true and shows it.
            viewerCountNonNegative = viewerCount >= 0;
        }

        boolean emojiAllowed = false;
        boolean focusEditText = false;
        // Mask 0x8800000000000 combines the two live-only branch bits set for edit-name and emoji,
        // so focusEditText stays false unless the stream is live.
        if ((dirtyFlags & 0x8800000000000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> chatViewModelFocusEditText = null;
            if (chatViewModel != null) {
                // read chatViewModel.getFocusEditText()
                chatViewModelFocusEditText = chatViewModel.getFocusEditText();
            }
            updateLiveDataRegistration(7, chatViewModelFocusEditText);
            focusEditText = androidx.databinding.ViewDataBinding.safeUnbox(chatViewModelFocusEditText != null ? chatViewModelFocusEditText.getValue() : null);
            // emojiAllowed starts as the opposite of focusEditText, but only on the emoji path
            // (bit 0x8000000000000).
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                emojiAllowed = !focusEditText;
            }
        }

        // detail visibility is only needed for the progress bar when the stream is not live
        if ((dirtyFlags_1 & 0x100L) != 0) {
            if (videoViewModel != null) {
                videoViewModelDetailViewVisible = videoViewModel.getDetailViewVisible();
            }
            updateLiveDataRegistration(6, videoViewModelDetailViewVisible);
            // If the LiveData is missing, this falls back to the value read in the detail block,
            // and then to false.
            detailViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(videoViewModelDetailViewVisible != null ? videoViewModelDetailViewVisible.getValue() : videoViewModelDetailViewVisibleValue);
        }

        int viewerCountContainerVisibility = 0;
        // Visibility defaults to 0, which is View.VISIBLE. It becomes GONE unless the stream is
        // live and the count is at least 0.
        if ((dirtyFlags & 0xa0000202L) != 0 && !(viewerCountContainerCandidate && viewerCountNonNegative)) {
            viewerCountContainerVisibility = View.GONE;
        }

        int editNameVisibility = 0;
        if ((dirtyFlags & 0xb0000280L) != 0) {
            // Example: live with the edit text focused gives VISIBLE. Not live, or not focused,
            // gives GONE.
            editNameVisibility = (isLive && focusEditText) ? View.VISIBLE : View.GONE;
        }

        // The emoji grid needs the stream to be live. Forcing false here, or in the else branch
        // when the mask fails, keeps emojiAllowed false whenever the stream is not live.
        if ((dirtyFlags & 0xb0000a80L) != 0) {
            if (!isLive) {
                emojiAllowed = false;
            }
            if ((dirtyFlags & 0xb0000a80L) != 0) {
                if (emojiAllowed) {
                        // Bit 0x800000000000000 is set only when emoji are allowed. It gates
                        // reading the showEmoji LiveData below.
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }
        }
        else {
            emojiAllowed = false;
        }

        boolean liveOrDetailViewVisible = false;
        if ((dirtyFlags & 0xe0000260L) != 0) {
            // The progress bar hides when the stream is live or the detail view is shown. Only
            // when both are false does bit 0x100000000000 trigger the replay-status read below.
            liveOrDetailViewVisible = isLive || detailViewVisible;
            if ((dirtyFlags & 0xe0000260L) != 0) {
                if (liveOrDetailViewVisible) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }

        boolean isReplay = false;
        if ((dirtyFlags & 0x100000000000L) != 0) {
            androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus> livestreamViewModelCurrentLivestreamStatus = null;
            if (livestreamViewModel != null) {
                // read livestreamViewModel.getCurrentLivestreamStatus()
                livestreamViewModelCurrentLivestreamStatus = livestreamViewModel.getCurrentLivestreamStatus();
            }
            updateLiveDataRegistration(5, livestreamViewModelCurrentLivestreamStatus);
            com.velsalin.fireworklibrary.models.LiveStreamStatus currentLivestreamStatus = null;
            if (livestreamViewModelCurrentLivestreamStatus != null) {
                currentLivestreamStatus = livestreamViewModelCurrentLivestreamStatus.getValue();
            }
            java.lang.String currentStatus = null;
            if (currentLivestreamStatus != null) {
                currentStatus = currentLivestreamStatus.getStatus();
            }
            if (currentStatus != null) {
                // Only the status "REPLAY", in any letter case, counts as a replay. A null
                // LiveData, value or status leaves isReplay false.
                isReplay = currentStatus.equalsIgnoreCase("REPLAY");
            }
        }

        boolean showEmoji = false;
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> chatViewModelShowEmoji = null;
            if (chatViewModel != null) {
                // read chatViewModel.getShowEmoji()
                chatViewModelShowEmoji = chatViewModel.getShowEmoji();
            }
            updateLiveDataRegistration(11, chatViewModelShowEmoji);
            // Read only when emoji are allowed; null gives false.
            showEmoji = androidx.databinding.ViewDataBinding.safeUnbox(chatViewModelShowEmoji != null ? chatViewModelShowEmoji.getValue() : null);
        }

        int progressBarVisibility = 0;
        if ((dirtyFlags & 0xe0000260L) != 0) {
            // Example: not live, detail hidden and status "replay" gives GONE. Not live, detail
            // hidden and any other or null status gives VISIBLE.
            boolean hideProgressBar = liveOrDetailViewVisible || isReplay;
            if ((dirtyFlags & 0xe0000260L) != 0) {
                if (hideProgressBar) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
            progressBarVisibility = hideProgressBar ? View.GONE : View.VISIBLE;
        }

        int videoChatEmojiVisibility = 0;
        if ((dirtyFlags & 0xb0000a80L) != 0) {
            // Example: live, edit text not focused and showEmoji true gives VISIBLE. Focusing the
            // edit text or leaving live gives GONE.
            videoChatEmojiVisibility = (emojiAllowed && showEmoji) ? View.VISIBLE : View.GONE;
        }

        // Mask 0xc0000000 is a full refresh or a new videoViewModel. The new model is handed to
        // four nested bindings before they run at the end of this pass.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            animatedContainer.setVideoViewModel(videoViewModel);
            descriptionContainer.setVideoViewModel(videoViewModel);
            detailInfoLayout.setVideoViewModel(videoViewModel);
            videoTools.setVideoViewModel(videoViewModel);
        }
        // Listeners are attached only on a full refresh (bit 31 alone). They are set up once and
        // then stay in place, because the wrappers themselves never change.
        if ((dirtyFlags & 0x80000000L) != 0) {
            this.back.setOnClickListener(mCallback6);
            this.moreMenu.setOnClickListener(mCallback4);
            this.tapToEnter.setOnClickListener(mCallback7);
            this.volume.setOnClickListener(mCallback5);
        }
        // Mask 0x88000000 applies every video-derived value in one step, including passing the
        // video to the description, detail and video tools bindings.
        if ((dirtyFlags & 0x88000000L) != 0) {
            TextViewBindingAdapter.setText(this.caption, videoCaption);
            descriptionContainer.setVideo(video);
            detailInfoLayout.setVideo(video);
            this.playerBottomGradient.setVisibility(playerBottomGradientVisibility);
            // The reveal container is a nested binding, so its visibility is set on its root view.
            revealContainer.getRoot().setVisibility(revealContainerVisibility);
            this.sponsoredTag.setVisibility(sponsoredTagVisibility);
            videoTools.setVideo(video);
        }
        if ((dirtyFlags & 0xa0008000L) != 0) {
            this.conPin.setVisibility(conPinVisibility);
        }
        // Mask 0xa0000000 is a full refresh or a new livestreamViewModel.
        if ((dirtyFlags & 0xa0000000L) != 0) {
            descriptionContainer.setLivestreamViewModel(livestreamViewModel);
            videoTools.setLivestreamViewModel(livestreamViewModel);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            detailInfoLayout.getRoot().setVisibility(detailInfoLayoutVisibility);
        }
        if ((dirtyFlags & 0xb0000280L) != 0) {
            editName.getRoot().setVisibility(editNameVisibility);
        }
        // Mask 0x90000000 is a full refresh or a new chatViewModel, passed on to three nested
        // bindings.
        if ((dirtyFlags & 0x90000000L) != 0) {
            editName.setChatViewModel(chatViewModel);
            editNameDialog.setChatViewModel(chatViewModel);
            videoTools.setChatViewModel(chatViewModel);
        }
        if ((dirtyFlags & 0x90000010L) != 0) {
            editNameDialog.getRoot().setVisibility(editNameDialogVisibility);
        }
        if ((dirtyFlags & 0xa0000200L) != 0) {
            this.liveLabel.setVisibility(liveLabelVisibility);
        }
        if ((dirtyFlags & 0xa0000008L) != 0) {
            this.liveStreampausedLabel.setVisibility(liveStreamPausedLabelVisibility);
        }
        if ((dirtyFlags & 0xa0000002L) != 0) {
            // Writes the unboxed count, 0 when the count is missing, into the viewer-count
            // TextView through the setCount helper.
            com.velsalin.fireworklibrary.VideoViewModelKt.setCount(this.mboundView7, viewerCount);
        }
        if ((dirtyFlags & 0x80804000L) != 0) {
            productCard.getRoot().setVisibility(productCardVisibility);
        }
        // Mask 0x80800000 is a full refresh or a new productViewModel, passed on to the product
        // card and video tools bindings.
        if ((dirtyFlags & 0x80800000L) != 0) {
            productCard.setProductViewModel(productViewModel);
            videoTools.setProductViewModel(productViewModel);
        }
        if ((dirtyFlags & 0xe0000260L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xa0010000L) != 0) {
            this.recyclerViewChat.setVisibility(recyclerViewChatVisibility);
        }
        if ((dirtyFlags & 0x80400000L) != 0) {
            TextViewBindingAdapter.setText(this.sponsoredTag, sponsoredText);
        }
        if ((dirtyFlags & 0xa0000004L) != 0) {
            this.tapToEnter.setVisibility(tapToEnterVisibility);
        }
        if ((dirtyFlags & 0xb0000a80L) != 0) {
            this.videoChatEmoji.setVisibility(videoChatEmojiVisibility);
        }
        if ((dirtyFlags & 0xa0000202L) != 0) {
            this.viewerCountContainer.setVisibility(viewerCountContainerVisibility);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            this.volume.setVisibility(volumeVisibility);
        }
        if ((dirtyFlags & 0x84000100L) != 0) {
            // Passes the volume view and mute state to the isMute helper whenever the mute inputs
            // changed.
            com.velsalin.fireworklibrary.PlaybackViewModelKt.isMute(this.volume, isMute);
        }
        // The nested bindings run last, after this pass has handed them their new variables, so
        // they bind with the values of this same pass.
        executeBindingsOn(revealContainer);
        executeBindingsOn(videoTools);
        executeBindingsOn(editName);
        executeBindingsOn(productCard);
        executeBindingsOn(editNameDialog);
        executeBindingsOn(descriptionContainer);
        executeBindingsOn(animatedContainer);
        executeBindingsOn(detailInfoLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // livestreamViewModel
        com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel livestreamViewModel = mLivestreamViewModel;
        // videoViewModel
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
        // eventHandler
        com.velsalin.fireworklibrary.views.FullBleedVideoViewFragment eventHandler = mEventHandler;
        // livestreamViewModel != null
        boolean livestreamViewModelJavaLangObjectNull = false;
        // videoViewModel != null
        boolean videoViewModelJavaLangObjectNull = false;

        // Routes a click by the wrapper's source id. Each target is null-checked first, so a click
        // before its variable is set does nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback4 on the more-menu view and opens the detail view through
            // videoViewModel.
            case 1: {
                // videoViewModel != null
                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {
                    // videoViewModel.displayDetailView(callbackArg_0)
                    videoViewModel.displayDetailView(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback5 on the volume view and forwards to the event handler.
            case 2: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    // eventHandler.onVolumePressed(callbackArg_0)
                    eventHandler.onVolumePressed(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback6 on the back view and forwards to the event handler.
            case 3: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    // eventHandler.onBackPressed(callbackArg_0)
                    eventHandler.onBackPressed(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback7 on the tap-to-enter view and calls activateUser on the
            // livestream model.
            case 4: {
                // livestreamViewModel != null
                livestreamViewModelJavaLangObjectNull = (livestreamViewModel) != (null);
                if (livestreamViewModelJavaLangObjectNull) {
                    // livestreamViewModel.activateUser(callbackArg_0)
                    livestreamViewModel.activateUser(callbackArg_0);
                }
                break;
            }
        }
    }
}
