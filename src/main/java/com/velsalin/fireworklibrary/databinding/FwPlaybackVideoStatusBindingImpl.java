/*
 * Binds a playback status bar's views to three variables: a livestream view model, a video model
 * and a video view model. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, re-reads only the sources whose bits
 * are set, and pushes the results into the views. The status root is shown only for a replay
 * status, and two text views show progress and duration strings. A click on the pause image goes
 * through _internalCallbackOnClick to the video view model.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.R;

public class FwPlaybackVideoStatusBindingImpl extends FwPlaybackVideoStatusBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4, 5 and 6 of the bindings array are filled by looking up these ids; slots 0 to 3
        // hold the LinearLayout, ImageView and two TextViews that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_progress, 4);
        sViewsWithIds.put(R.id.video_progress_value, 5);
        sViewsWithIds.put(R.id.video_tool_progress_bar, 6);
    }
    /**
     * Built once in the constructor with source id 1, and attached to the pause view only on a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FwPlaybackVideoStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 7 views into an array indexed as in sViewsWithIds, and
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FwPlaybackVideoStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, matching slots 0 to 3 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.SeekBar) bindings[6]
            );
        // These tags only served to locate the views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.videoPause.setTag(null);
        this.videoProgressCurrent.setTag(null);
        this.videoProgressTotal.setTag(null);
        this.videoStatus.setTag(null);
        setRootTag(root);
        // The listener exists before invalidateAll so that the first pass, which sees bit 0x80,
        // can attach it.
        mCallback15 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting value of mDirtyFlags with 0x80 alone; every mask in
        // executeBindings contains 0x80, so the first pass reads every source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x80 by itself already matches every mask, so
                // other pending bits would add nothing.
                mDirtyFlags = 0x80L;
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
        // Any id other than the three below yields false, telling the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.livestreamViewModel == variableId) {
            setLivestreamViewModel((com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel) variable);
        }
        else if (BR.video == variableId) {
            setVideo((com.velsalin.fireworklibrary.models.Video) variable);
        }
        else if (BR.videoViewModel == variableId) {
            setVideoViewModel((com.velsalin.fireworklibrary.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, marks its bit, notifies listeners of this binding, then
     * schedules a rebind; 0x10 is in mask 0x92, so the next pass re-reads and re-observes
     * currentLivestreamStatus.
     */
    public void setLivestreamViewModel(@Nullable com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel LivestreamViewModel) {
        this.mLivestreamViewModel = LivestreamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.livestreamViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in no mask of executeBindings, so a new video changes no view; it is read only
     * when the pause view is clicked.
     */
    public void setVideo(@Nullable com.velsalin.fireworklibrary.models.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in masks 0xc1, 0xc4 and 0xc8, so replacing the view model re-reads and
     * re-observes all three of its LiveData values but leaves the replay visibility alone.
     */
    public void setVideoViewModel(@Nullable com.velsalin.fireworklibrary.VideoViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.videoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each case sets the bit of
        // the same number, e.g. slot 2 sets 0x4, so only views that depend on that LiveData
        // refresh. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoViewModelVideoProgressDisplay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLivestreamViewModelCurrentLivestreamStatus((androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus>) object, fieldId);
            case 2 :
                return onChangeVideoViewModelVideoDurationDisplay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVideoViewModelPause((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoViewModelVideoProgressDisplay(androidx.lifecycle.MutableLiveData<java.lang.String> VideoViewModelVideoProgressDisplay, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding; any other field id is reported
        // as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLivestreamViewModelCurrentLivestreamStatus(androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus> LivestreamViewModelCurrentLivestreamStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoViewModelVideoDurationDisplay(androidx.lifecycle.MutableLiveData<java.lang.String> VideoViewModelVideoDurationDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoViewModelPause(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoViewModelPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel liveStreamViewModel = mLivestreamViewModel;
        com.velsalin.fireworklibrary.models.Video video = mVideo;
        boolean pauseBoolean = false;
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoViewModelPause = null;
        java.lang.Boolean pauseGet = null;
        boolean videoStatusRoot = false;
        androidx.lifecycle.MediatorLiveData<com.velsalin.fireworklibrary.models.LiveStreamStatus> liveStreamViewModelCurrentLivestreamStatus = null;
        java.lang.String videoViewModelVideoProgressDisplayGet = null;
        java.lang.String videoViewModelVideoDurationDisplayGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoViewModelVideoProgressDisplay = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoViewModelVideoDurationDisplay = null;

        // 0x92 means a full invalidate (0x80), a new livestreamViewModel (0x10) or a change of the
        // status LiveData (0x2).
        if ((dirtyFlags & 0x92L) != 0) {


                if (liveStreamViewModel != null) {
                    // read livestreamViewModel.currentLivestreamStatus
                    liveStreamViewModelCurrentLivestreamStatus = liveStreamViewModel.getCurrentLivestreamStatus();
                }
                // Registration runs even when the LiveData is null, so slot 1 follows whatever
                // object the current view model holds.
                updateLiveDataRegistration(1, liveStreamViewModelCurrentLivestreamStatus);


                // videoStatusRoot stays false unless the value and its status are both non-null
                // and the status equals REPLAY ignoring case: "replay" gives true, a null status
                // gives false.
                if (liveStreamViewModelCurrentLivestreamStatus != null) {
                    // read livestreamViewModel.currentLivestreamStatus.getValue()


                    videoStatusRoot = liveStreamViewModelCurrentLivestreamStatus.getValue() != null
                            && liveStreamViewModelCurrentLivestreamStatus.getValue().getStatus() != null
                                ? liveStreamViewModelCurrentLivestreamStatus.getValue().getStatus().equalsIgnoreCase("REPLAY")
                                : false;
                }
            if((dirtyFlags & 0x92L) != 0) {
                if(videoStatusRoot) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // 0xcd joins the three LiveData bits of the video view model (0x1, 0x4, 0x8) with 0x40 and
        // 0x80; each inner mask narrows this to one LiveData plus those two shared bits.
        if ((dirtyFlags & 0xcdL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                if (videoViewModel != null) {
                    // read videoViewModel.videoProgressDisplay
                    videoViewModelVideoProgressDisplay = videoViewModel.getVideoProgressDisplay();
                }
                updateLiveDataRegistration(0, videoViewModelVideoProgressDisplay);


                if (videoViewModelVideoProgressDisplay != null) {
                    // read videoViewModel.videoProgressDisplay.getValue()
                    videoViewModelVideoProgressDisplayGet = videoViewModelVideoProgressDisplay.getValue();
                }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                if (videoViewModel != null) {
                    // read videoViewModel.videoDurationDisplay
                    videoViewModelVideoDurationDisplay = videoViewModel.getVideoDurationDisplay();
                }
                updateLiveDataRegistration(2, videoViewModelVideoDurationDisplay);


                if (videoViewModelVideoDurationDisplay != null) {
                    // read videoViewModel.videoDurationDisplay.getValue()
                    videoViewModelVideoDurationDisplayGet = videoViewModelVideoDurationDisplay.getValue();
                }
            }

            // A null LiveData or null value unboxes to false and is then inverted: pause null or
            // false passes true to isSelected, pause true passes false.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (videoViewModel != null) {
                    // read videoViewModel.pause
                    videoViewModelPause = videoViewModel.getPause();
                }
                updateLiveDataRegistration(3, videoViewModelPause);


                if (videoViewModelPause != null) {
                    // read videoViewModel.pause.getValue()
                    pauseGet = videoViewModelPause.getValue();
                }


                // read ViewDataBinding.safeUnbox(videoViewModel.pause.getValue())
                pauseBoolean = androidx.databinding.ViewDataBinding.safeUnbox(pauseGet);


                // read !ViewDataBinding.safeUnbox(videoViewModel.pause.getValue())
                pauseBoolean = !pauseBoolean;
            }
        }

        // Views are written only after every read, each under the same mask as its read, so values
        // that did not change are not set again.
        if ((dirtyFlags & 0x92L) != 0) {

            this.videoStatus.setVisibility(videoStatusRoot ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.velsalin.fireworklibrary.VideoViewModelKt.isSelected(this.videoPause, pauseBoolean);
        }
        // Attached only on a full invalidate; because the callback reads mVideoViewModel and
        // mVideo when clicked, later setter calls need no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.videoPause.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoProgressCurrent, videoViewModelVideoProgressDisplayGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoProgressTotal, videoViewModelVideoDurationDisplayGet);
        }
    }
    /**
     * sourceId is not checked since mCallback15, id 1, is the only callback here. Both variables
     * are read at click time; without a view model the click does nothing, while a null video is
     * still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // videoViewModel
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
        // video
        com.velsalin.fireworklibrary.models.Video video = mVideo;
        // videoViewModel != null
        boolean videoViewModelJavaLangObjectNull = false;



        videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
        if (videoViewModelJavaLangObjectNull) {




            videoViewModel.pauseClicked(callbackArg_0, video);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x80 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoViewModel.videoProgressDisplay
        flag 1 (0x2L): livestreamViewModel.currentLivestreamStatus
        flag 2 (0x4L): videoViewModel.videoDurationDisplay
        flag 3 (0x8L): videoViewModel.pause
        flag 4 (0x10L): livestreamViewModel
        flag 5 (0x20L): video
        flag 6 (0x40L): videoViewModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): livestreamViewModel.currentLivestreamStatus.getValue().getStatus().equalsIgnoreCase("REPLAY") ? View.VISIBLE : View.GONE
        flag 9 (0x200L): livestreamViewModel.currentLivestreamStatus.getValue().getStatus().equalsIgnoreCase("REPLAY") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
