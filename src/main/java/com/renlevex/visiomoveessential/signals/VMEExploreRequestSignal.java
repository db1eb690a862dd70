package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEAnimationCallback;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;

/**
 *
 * ExploreRequest signal
 *
 */
@Signal(name = "ExploreRequest")
public class VMEExploreRequestSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * the camera update to apply to the map
     */
    public VMEMapInterface.CameraUpdate mCameraUpdate;

    /**
     * the scene update to apply to the map
     */
    public VMEMapInterface.SceneUpdate mSceneUpdate;

    /**
     * Callback to be called when the end of the animation has been reached.
     * the finish method of mAnimationCallback is called after the animation has been played
     */
    public VMEAnimationCallback mAnimationCallback;

    /**
     * true if the map is animated
     */
    public boolean mAnimated = true;

    /**
     * duration of the animation
     */
    public float mAnimationDuration;

    //-----------------------------------------------------------------
    // Default constructor
    //-----------------------------------------------------------------
    public VMEExploreRequestSignal() {

    }

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    public VMEExploreRequestSignal(VMEMapInterface.CameraUpdate aCameraUpdate,
                                   boolean aAnimated) {
        // Each constructor sets exactly one of the two updates and explicitly nulls the other.
        // This lets a receiver tell whether the signal carries a camera update or a scene update.
        mCameraUpdate = aCameraUpdate;
        mSceneUpdate = null;
        mAnimated = aAnimated;
    }

    /**
     * Neither constructor sets mAnimationCallback or mAnimationDuration. The callback stays null
     * and the duration stays 0 unless they are assigned afterwards. The no-argument constructor
     * leaves both updates null and mAnimated true.
     */
    public VMEExploreRequestSignal(VMEMapInterface.SceneUpdate aSceneUpdate,
                                   boolean aAnimated) {
        mCameraUpdate = null;
        mSceneUpdate = aSceneUpdate;
        mAnimated = aAnimated;
    }
}
