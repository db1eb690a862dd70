package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEAnimationCallback;
import com.renlevex.visiomoveessential.model.VMECameraContext;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMEViewMode;

/**
 *
 * Explore signal
 *
 */
@Signal(name = "Explore")
public class VMEExploreSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * ViewMode to be set
     */
    public VMEViewMode mViewMode;

    /**
     * VMESceneContext to be set
     */
    public VMESceneContext mScene;

    /**
     * VMECameraContext to be set
     */
    public VMECameraContext mCameraContext;

    /**
     * The callback invoked at the end of the animation
     */
    public VMEAnimationCallback mAnimationCallback;

    /**
     * True if the change has to be animated
     */
    public boolean mAnimated = true;

    /**
     *  True if the internal "camera" must be updated
     */
    public boolean mMoveCamera = true;

    /**
     * Duration of the animation
     */
    public float mAnimationDuration;

    /**
     * The parameter type is VMEExploreSignal, so this overloads rather than overrides
     * Object.equals. It compares the view mode, scene, camera context and mMoveCamera. The
     * animation flag, duration and callback are ignored. A null argument throws.
     */
    public boolean equals(final VMEExploreSignal aSignalToCompare) {
        boolean sameViewMode = false;
        boolean sameScene = false;
        boolean sameCamera = false;

        if ((mViewMode == aSignalToCompare.mViewMode) ||
                (mViewMode != null && mViewMode.equals(aSignalToCompare.mViewMode))) {
            sameViewMode = true;
        }

        // The scene is only compared when the view modes matched, and the camera only when the
        // scenes matched. A null on one side only counts as different.
        if (sameViewMode && ((mScene == aSignalToCompare.mScene) ||
                (mScene != null && aSignalToCompare.mScene != null && mScene.equals(aSignalToCompare.mScene)))) {
            sameScene = true;
        }

        if (sameScene && ((mCameraContext == aSignalToCompare.mCameraContext) ||
                (mCameraContext != null && aSignalToCompare.mCameraContext != null && mCameraContext.equals(aSignalToCompare.mCameraContext)))) {
            sameCamera = true;
        }

        return sameViewMode && sameScene && sameCamera &&
                (mMoveCamera == aSignalToCompare.mMoveCamera);
    }
}
