/*
 * Concrete binding for the detail panel: it keeps the caption text, the visibility of the share
 * button and logo row, and three click handlers in step with a Video and a VideoViewModel. Setters
 * and observed changes only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears the flags under the lock, re-reads only the values whose bits are set, and
 * writes just those views. The view model's share LiveData and branding ObservableBoolean are
 * observed as local fields 0 and 1, and onFieldChange turns their notifications into dirty bits.
 * Clicks arrive at _internalCallbackOnClick, told apart by the source ids 1 to 3 given to the
 * listeners.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.models.Video;

/**
 * Implements the Listener interface so that one method receives all three clicks.
 */
public class FwFragmentDetailinfoBindingImpl extends FwFragmentDetailinfoBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is looked up by id, in slot 5 of six; mapBindings fills slots 1 to 4
        // from view tags that the constructor later clears.
        sViewsWithIds.put(R.id.topViewGuidelineStart, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener wraps this binding with a fixed source id: 1 for the root, 2 for share, 3 for
     * cancel.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FwFragmentDetailinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FwFragmentDetailinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 holds videoViewModel.share and slot 1 holds
        // videoViewModel.branding.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags that mapBindings relied on, now that the fields hold these views.
        this.cancelBtn.setTag(null);
        this.logoLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareBtn.setTag(null);
        this.videoCaption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 2);
        // Sets 0x10, so the first binding pass attaches the three listeners and evaluates every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside each mask tested in executeBindings (0x14, 0x19, 0x1a, 0x1b),
                // so every view is rewritten.
                mDirtyFlags = 0x10L;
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
        // Dispatches on the BR id; unknown ids return false so the caller can tell that the
        // variable was ignored.
        if (BR.video == variableId) {
            setVideo((Video) variable);
        }
        else if (BR.videoViewModel == variableId) {
            setVideoViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x14, so a new Video refreshes just the caption.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Override
    public void setVideoViewModel(@Nullable VideoViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            // Bit 0x8 lies in both 0x19 and 0x1a, so a new view model re-reads share and branding
            // and re-registers both observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.videoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration and updateRegistration in
        // executeBindings: 0 for share, 1 for branding.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoViewModelShare((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVideoViewModelBranding((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoViewModelShare(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VideoViewModelShare, int fieldId) {
        // Only whole-object notifications (BR._all) set the share bit; returning true tells the
        // base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoViewModelBranding(androidx.databinding.ObservableBoolean VideoViewModelBranding, int fieldId) {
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
        // Snapshots and resets under the lock, so a change arriving mid-pass sets fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoCaption = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> videoViewModelShareGetValue = null;
        // Reads each variable once so that the whole pass uses one consistent value even if a
        // setter runs meanwhile.
        com.velsalin.fireworklibrary.models.Video video = mVideo;
        int videoViewModelShareViewVISIBLEViewGONE = 0;
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
        int videoViewModelBrandingViewVISIBLEViewGONE = 0;
        boolean videoViewModelShareGetValueBoolean = false;
        androidx.databinding.ObservableBoolean videoViewModelBranding = null;
        boolean videoViewModelBrandingGet = false;

        // Mask 0x14 is video (0x4) or invalidate-all (0x10); a null video leaves the caption null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (video != null) {
                    // read video.caption
                    videoCaption = video.getCaption();
                }
        }
        // 0x1b joins every bit that can affect share or branding: 0x1, 0x2, 0x8 and 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is share (0x1), view model (0x8) or invalidate-all (0x10); a branding change
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (videoViewModel != null) {
                        // read videoViewModel.share
                        videoViewModelShareGetValue = videoViewModel.getShare();
                    }
                    // Runs even with a null LiveData, so replacing or clearing the view model
                    // releases the old observer in slot 0.
                    updateLiveDataRegistration(0, videoViewModelShareGetValue);


                    // A null LiveData or a null value unboxes to false, which gives GONE.
                    if (videoViewModelShareGetValue != null) {
                        // read videoViewModel.share.getValue
                        videoViewModelShareGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(videoViewModelShareGetValue.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(videoViewModelShareGetValueBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read videoViewModel.share.getValue() ? View.VISIBLE : View.GONE
                    videoViewModelShareViewVISIBLEViewGONE = ((videoViewModelShareGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is branding (0x2), view model (0x8) or invalidate-all (0x10); a share change
            // alone (0x1) skips this block.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (videoViewModel != null) {
                        // read videoViewModel.branding
                        videoViewModelBranding = videoViewModel.getBranding();
                    }
                    // Registers the ObservableBoolean as local field 1 so that its changes reach
                    // onChangeVideoViewModelBranding; a null value releases the old one.
                    updateRegistration(1, videoViewModelBranding);


                    if (videoViewModelBranding != null) {
                        // read videoViewModel.branding.get()
                        videoViewModelBrandingGet = videoViewModelBranding.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(videoViewModelBrandingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read videoViewModel.branding.get() ? View.VISIBLE : View.GONE
                    videoViewModelBrandingViewVISIBLEViewGONE = ((videoViewModelBrandingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are set only on invalidate-all; each click reads whichever view model is
        // current at that moment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancelBtn.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback1);
            this.shareBtn.setOnClickListener(mCallback2);
        }
        // Each view is written only when its own inputs changed; for example, dirty 0x4 (video
        // only) skips both visibility writes and sets just the caption.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.logoLayout.setVisibility(videoViewModelBrandingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.shareBtn.setVisibility(videoViewModelShareViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoCaption, videoCaption);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, any of the three clicks does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // videoViewModel
                com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
                // videoViewModel != null
                boolean videoViewModelJavaLangObjectNull = false;


                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {


                    videoViewModel.dismissDetailView(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // videoViewModel
                com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
                // videoViewModel != null
                boolean videoViewModelJavaLangObjectNull = false;


                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {


                    // Clicks on the root container go to ignoreClickEvent.
                    videoViewModel.ignoreClickEvent(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // videoViewModel != null
                boolean videoViewModelJavaLangObjectNull = false;
                // videoViewModel
                com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
                // video
                com.velsalin.fireworklibrary.models.Video video = mVideo;



                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {


                    // The Video may be null here; it is passed as it stands.
                    videoViewModel.shareAndDismissDetailView(callbackArg_0, video);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoViewModel.share
        flag 1 (0x2L): videoViewModel.branding
        flag 2 (0x4L): video
        flag 3 (0x8L): videoViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): videoViewModel.share.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): videoViewModel.share.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): videoViewModel.branding.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): videoViewModel.branding.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
