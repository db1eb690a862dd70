/*
 * Concrete binding for the player layout; its only expression shows or hides tooltipLayout from
 * the PlaybackViewModel's displayToolTip LiveData. setPlaybackViewModel and changes to that
 * LiveData set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * flags, re-registers the LiveData observer and writes the visibility. The other views are only
 * looked up and handed to the parent's fields.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.PlaybackViewModel;
import com.velsalin.fireworklibrary.R;

/**
 * Holds no listeners; it only maps views and keeps the tooltip visibility current.
 */
public class FwFragmentFireworkPlayerBindingImpl extends FwFragmentFireworkPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression are found by id in slots 2 to 6; slot 0 is the root and slot 1,
        // tooltipLayout, is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.prevIco, 4);
        sViewsWithIds.put(R.id.nextIco, 5);
        sViewsWithIds.put(R.id.error_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FwFragmentFireworkPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the tooltip container and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FwFragmentFireworkPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 holds playbackViewModel.displayToolTip.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.velsalin.fireworklibrary.views.FireworkViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tag on tooltipLayout now that the field holds it.
        this.tooltipLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which falls in mask 0x7, so the first pass evaluates the tooltip
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit named null in the flag mapping.
                mDirtyFlags = 0x4L;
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
        // Any other BR id returns false and leaves the binding unchanged.
        if (BR.playbackViewModel == variableId) {
            setPlaybackViewModel((PlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackViewModel(@Nullable PlaybackViewModel PlaybackViewModel) {
        this.mPlaybackViewModel = PlaybackViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; it lies in 0x7, so the LiveData is fetched again and the
            // observer moves to the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playbackViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackViewModelDisplayToolTip((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackViewModelDisplayToolTip(androidx.lifecycle.LiveData<java.lang.Boolean> PlaybackViewModelDisplayToolTip, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1; returning true tells the base
        // class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock, so a change arriving mid-pass sets fresh bits and
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int playbackViewModelDisplayToolTipViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> playbackViewModelDisplayToolTip = null;
        boolean playbackViewModelDisplayToolTipGetValueBoolean = false;
        com.velsalin.fireworklibrary.PlaybackViewModel playbackViewModel = mPlaybackViewModel;
        java.lang.Boolean playbackViewModelDisplayToolTipGetValue = null;

        // 0x7 covers a LiveData change (0x1), a new view model (0x2) and invalidate-all (0x4); any
        // of them re-reads the value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (playbackViewModel != null) {
                    // read playbackViewModel.displayToolTip
                    playbackViewModelDisplayToolTip = playbackViewModel.getDisplayToolTip();
                }
                // Registers even a null LiveData, so the previous observer in slot 0 is released.
                updateLiveDataRegistration(0, playbackViewModelDisplayToolTip);


                // A null view model, a null LiveData or a null value all unbox to false, so the
                // tooltip stays GONE until the LiveData holds true.
                if (playbackViewModelDisplayToolTip != null) {
                    // read playbackViewModel.displayToolTip.getValue()
                    playbackViewModelDisplayToolTipGetValue = playbackViewModelDisplayToolTip.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(playbackViewModel.displayToolTip.getValue())
                playbackViewModelDisplayToolTipGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(playbackViewModelDisplayToolTipGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(playbackViewModelDisplayToolTipGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(playbackViewModel.displayToolTip.getValue()) ? View.VISIBLE : View.GONE
                playbackViewModelDisplayToolTipViewVISIBLEViewGONE = ((playbackViewModelDisplayToolTipGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: dirty 0x1 with a value of true gives VISIBLE, while with no view model set the
        // result is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tooltipLayout.setVisibility(playbackViewModelDisplayToolTipViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackViewModel.displayToolTip
        flag 1 (0x2L): playbackViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): playbackViewModel.displayToolTip.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): playbackViewModel.displayToolTip.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
