/*
 * Binds the call-to-action layout: it locates five views, installs a click listener on the cta
 * text and forwards each click to the bound VideoViewModel. Changes are recorded as bits in
 * mDirtyFlags under the object's lock. requestRebind schedules executeBindings, which consumes
 * those bits. Only the invalidate bit installs the listener, while the model is read afresh on
 * every click, so replacing the model needs no view rebinding.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.R;

public class FwPlaybackCtaBindingImpl extends FwPlaybackCtaBinding implements com.velsalin.fireworklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array. Slots 0 and 1 are the tagged root container and the cta text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cta_container, 2);
        sViewsWithIds.put(R.id.light, 3);
        sViewsWithIds.put(R.id.colorful, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public FwPlaybackCtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the size of the bindings array, one slot for each of the indexes 0 to 4 read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FwPlaybackCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags used to find these views during mapping.
        this.animatedContainer.setTag(null);
        this.cta.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.velsalin.fireworklibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with only the
                // invalidate bit. After construction the flags are 0x2, and a setVideoViewModel
                // before binding makes them 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the model bit or the invalidate bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the videoViewModel id is accepted; other ids return false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.videoViewModel == variableId) {
            setVideoViewModel((com.velsalin.fireworklibrary.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoViewModel(@Nullable com.velsalin.fireworklibrary.VideoViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not act on, so the listener is not
            // reinstalled. The new model is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoViewModel);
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
            // Flags are copied and cleared together under the lock, so a change made during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
        // With flags 0x3, 0x3 & 0x2 is nonzero and the listener is set. With only 0x1 the test is
        // zero and the listener is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cta.setOnClickListener(mCallback14);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
        // videoViewModel != null
        boolean videoViewModelJavaLangObjectNull = false;



        // The field is read once into a local so the check and the call use the same model even if
        // setVideoViewModel runs meanwhile. With no model the click is dropped, and sourceId is
        // not consulted.
        videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
        if (videoViewModelJavaLangObjectNull) {

            videoViewModel.onCtaClickHandler(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
