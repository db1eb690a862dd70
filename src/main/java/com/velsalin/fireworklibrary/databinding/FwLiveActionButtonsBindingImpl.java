/*
 * Binds a row of three image buttons (heart, share, shopping bag) inside a LinearLayout to a
 * livestream view model, a video, a product view model and a video view model. Each setter stores
 * its value, sets a bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The livestream view model's two LiveData booleans are observed through local field slots 0 and
 * 1, so their changes arrive through onFieldChange and mark bits 0x1 and 0x2. Share and shopping
 * bag taps pass through numbered OnClickListener callbacks into _internalCallbackOnClick, which
 * forwards them to the video or product view model.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.BR;
import com.velsalin.fireworklibrary.generated.callback.OnClickListener;

public class FwLiveActionButtonsBindingImpl extends FwLiveActionButtonsBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills its array from the
     * binding tags in the layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Callback with source id 1; it is attached to liveShare, so a tap reaches
     * videoViewModel.shareClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FwLiveActionButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four bound views into a four-slot array, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FwLiveActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, used for the enableShoppingCart and enableHeart
        // LiveData. The array indices passed after it must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers that mapBindings read. setRootTag then
        // marks the root as belonging to this binding.
        this.liveHeart.setTag(null);
        this.liveShare.setTag(null);
        this.liveShoppingBag.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, yet that bit lies in every mask executeBindings tests (0x47, 0x45, 0x46,
     * 0x40), so every branch reruns; for example, 0x40 & 0x45 = 0x40, which is non-zero. Assigning
     * instead of OR-ing drops any other pending bits, and this full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings. The field starts with
     * all bits set, so a fresh instance reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for any id this layout does not declare. A value of
     * the wrong type for a known id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.livestreamViewModel == variableId) {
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

    /**
     * Bit 0x4 falls in both 0x45 and 0x46, so a new livestream view model re-registers both
     * LiveData observers and recomputes both visibilities.
     */
    @Override
    public void setLivestreamViewModel(@Nullable com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel LivestreamViewModel) {
        this.mLivestreamViewModel = LivestreamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.livestreamViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in none of the masks executeBindings tests, so this call changes no view; the
     * stored video is read only when the share button is tapped.
     */
    @Override
    public void setVideo(@Nullable com.velsalin.fireworklibrary.models.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    /**
     * Bit 0x10 likewise drives no view update; the product view model is read when the shopping
     * bag is tapped.
     */
    @Override
    public void setProductViewModel(@Nullable com.velsalin.fireworklibrary.ProductViewModel ProductViewModel) {
        this.mProductViewModel = ProductViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.productViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives no view update either; the video view model is read when the share button is
     * tapped.
     */
    @Override
    public void setVideoViewModel(@Nullable com.velsalin.fireworklibrary.VideoViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.videoViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
     * enableShoppingCart and 1 for enableHeart. A true result tells the base class that a rebind
     * is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLivestreamViewModelEnableShoppingCart((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLivestreamViewModelEnableHeart((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all and marks bit 0x1, which is inside 0x45 but not 0x46, so only the
     * shopping bag's visibility is recomputed.
     */
    private boolean onChangeLivestreamViewModelEnableShoppingCart(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelEnableShoppingCart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which is inside 0x46 but not 0x45, so only the heart's visibility is
     * recomputed.
     */
    private boolean onChangeLivestreamViewModelEnableHeart(androidx.lifecycle.LiveData<java.lang.Boolean> LivestreamViewModelEnableHeart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
     * a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel livestreamViewModel = mLivestreamViewModel;
        com.velsalin.fireworklibrary.models.Video video = mVideo;
        com.velsalin.fireworklibrary.ProductViewModel productViewModel = mProductViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> livestreamViewModelEnableShoppingCart = null;
        int livestreamViewModelEnableShoppingCartViewVISIBLEViewGONE = 0;
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
        java.lang.Boolean livestreamViewModelEnableHeartGetValue = null;
        java.lang.Boolean livestreamViewModelEnableShoppingCartGetValue = null;
        boolean livestreamViewModelEnableShoppingCartGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> livestreamViewModelEnableHeart = null;
        boolean livestreamViewModelEnableHeartGetValue1 = false;
        int livestreamViewModelEnableHeartViewVISIBLEViewGONE = 0;

        // 0x47 is the union of the two branch masks below: the LiveData bits 0x1 and 0x2, the
        // livestream view model bit 0x4 and the full-invalidate bit 0x40.
        if ((dirtyFlags & 0x47L) != 0) {


                // 0x45 = 0x40 | 0x4 | 0x1, meaning a full invalidate, a new livestream view model
                // or a change to the shopping cart LiveData.
                if ((dirtyFlags & 0x45L) != 0) {

                    if (livestreamViewModel != null) {
                        // read livestreamViewModel.enableShoppingCart
                        livestreamViewModelEnableShoppingCart = livestreamViewModel.getEnableShoppingCart();
                    }
                    // This runs even when the LiveData is null, so switching to a null or
                    // different view model detaches the observer from the old LiveData in slot 0.
                    updateLiveDataRegistration(0, livestreamViewModelEnableShoppingCart);


                    // A null view model, a null LiveData or a null value all leave the Boolean
                    // null, and safeUnbox turns that into false, so the button becomes GONE. For
                    // example, with no livestream view model set, the shopping bag is hidden.
                    if(livestreamViewModelEnableShoppingCart != null) {
                        // read livestreamViewModel.enableShoppingCart.getValue()
                        livestreamViewModelEnableShoppingCartGetValue = livestreamViewModelEnableShoppingCart.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.enableShoppingCart.getValue())
                    livestreamViewModelEnableShoppingCartGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModelEnableShoppingCartGetValue);
                    // Records in the local copy which arm of the VISIBLE/GONE choice was taken:
                    // 0x100 for true and 0x80 for false, per the flag mapping.
                    if((dirtyFlags & 0x45L) != 0) {
                        if(livestreamViewModelEnableShoppingCartGetValue1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.enableShoppingCart.getValue()) ? View.VISIBLE : View.GONE
                    livestreamViewModelEnableShoppingCartViewVISIBLEViewGONE = ((livestreamViewModelEnableShoppingCartGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x46 = 0x40 | 0x4 | 0x2, meaning a full invalidate, a new livestream view model
                // or a change to the heart LiveData.
                if ((dirtyFlags & 0x46L) != 0) {


                    if (livestreamViewModel != null) {
                        // read livestreamViewModel.enableHeart
                        livestreamViewModelEnableHeart = livestreamViewModel.getEnableHeart();
                    }
                    // Follows the same registration rule as slot 0, for the heart LiveData in slot
                    // 1.
                    updateLiveDataRegistration(1, livestreamViewModelEnableHeart);


                    if(livestreamViewModelEnableHeart != null) {
                        // read livestreamViewModel.enableHeart.getValue()
                        livestreamViewModelEnableHeartGetValue = livestreamViewModelEnableHeart.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.enableHeart.getValue())
                    livestreamViewModelEnableHeartGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModelEnableHeartGetValue);
                    if((dirtyFlags & 0x46L) != 0) {
                        if(livestreamViewModelEnableHeartGetValue1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.enableHeart.getValue()) ? View.VISIBLE : View.GONE
                    livestreamViewModelEnableHeartViewVISIBLEViewGONE = ((livestreamViewModelEnableHeartGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Views are written only for the bits that changed. If only enableHeart fired, the flags
        // are 0x2, and 0x2 & 0x45 = 0 leaves the shopping bag untouched.
        if ((dirtyFlags & 0x46L) != 0) {

            this.liveHeart.setVisibility(livestreamViewModelEnableHeartViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate or the all-ones initial value, not on a
        // plain variable change, because the final callback objects never change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.liveShare.setOnClickListener(mCallback8);
            this.liveShoppingBag.setOnClickListener(mCallback9);
        }
        // Uses the value computed in the 0x45 branch above, which runs under the same mask.
        if ((dirtyFlags & 0x45L) != 0) {

            this.liveShoppingBag.setVisibility(livestreamViewModelEnableShoppingCartViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // videoViewModel != null
        boolean videoViewModelJavaLangObjectNull = false;
        // videoViewModel
        com.velsalin.fireworklibrary.VideoViewModel videoViewModel = mVideoViewModel;
        // video
        com.velsalin.fireworklibrary.models.Video video = mVideo;
        // productViewModel != null
        boolean productViewModelJavaLangObjectNull = false;
        // productViewModel
        com.velsalin.fireworklibrary.ProductViewModel productViewModel = mProductViewModel;



        // sourceId is the id each callback was built with: 1 for share and 2 for shopping bag. Any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // videoViewModel != null
                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                // Without a video view model the tap is dropped. The video may be null and is
                // passed as it is.
                if (videoViewModelJavaLangObjectNull) {



                    videoViewModel.shareClicked(callbackArg_0, video);
                }
                break;
            }
            case 2: {
                // productViewModel != null
                productViewModelJavaLangObjectNull = (productViewModel) != (null);
                // Without a product view model the shopping bag tap is dropped.
                if (productViewModelJavaLangObjectNull) {



                    productViewModel.displayProductList(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): livestreamViewModel.enableShoppingCart
        flag 1 (0x2L): livestreamViewModel.enableHeart
        flag 2 (0x4L): livestreamViewModel
        flag 3 (0x8L): video
        flag 4 (0x10L): productViewModel
        flag 5 (0x20L): videoViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.enableShoppingCart.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.enableShoppingCart.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.enableHeart.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(livestreamViewModel.enableHeart.getValue()) ? View.VISIBLE : View.GONE
    */
}
