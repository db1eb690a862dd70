/*
 * Turns VMEMapInterface camera and scene calls into VMEExploreRequestSignal broadcasts, with a
 * boolean marking animated or immediate updates. Every method returns as soon as the signal is
 * sent, and any completion is reported only through the optional animation callback.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.interfaces.VMEAnimationCallback;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEExploreRequestAPIBridge extends VgAfComponent implements VMEMapInterface {
    private static final String TAG = BuildConfig.DEBUG ? "VMEExploreRequestAPIBridge" : "VisioMoveEssential";

    //
    // Component life cycle
    //

    public VMEExploreRequestAPIBridge(VgAfStateMachine machine, JSONObject params) throws JSONException {
        super(machine, params);
    }

    //
    // VMEMapInterface methods
    //

    @Override
    public void updateCamera(VMEMapInterface.CameraUpdate cameraUpdate) {
        // false asks for the camera change to be applied without animation.
        VMEExploreRequestSignal exploreRequestSignal = new VMEExploreRequestSignal(cameraUpdate, false);
        mStateMachine.sendBroadcast(exploreRequestSignal);
    }

    @Override
    public void animateCamera(VMEMapInterface.CameraUpdate cameraUpdate) {
        VMEExploreRequestSignal exploreRequestSignal = new VMEExploreRequestSignal(cameraUpdate, true);
        mStateMachine.sendBroadcast(exploreRequestSignal);
    }

    @Override
    public void animateCamera(VMEMapInterface.CameraUpdate cameraUpdate, float animationDuration,
                              VMEAnimationCallback animationCallback) {
        // Duration and callback are set on the signal before it is broadcast. The shorter
        // animateCamera overload leaves both at the signal's defaults.
        VMEExploreRequestSignal exploreRequestSignal = new VMEExploreRequestSignal(cameraUpdate, true);
        exploreRequestSignal.mAnimationDuration = animationDuration;
        exploreRequestSignal.mAnimationCallback = animationCallback;
        mStateMachine.sendBroadcast(exploreRequestSignal);
    }

    @Override
    public void updateScene(VMEMapInterface.SceneUpdate sceneUpdate) {
        // Scene updates follow the same immediate-versus-animated flag as camera updates.
        VMEExploreRequestSignal exploreRequestSignal = new VMEExploreRequestSignal(sceneUpdate, false);
        mStateMachine.sendBroadcast(exploreRequestSignal);
    }

    @Override
    public void animateScene(VMEMapInterface.SceneUpdate sceneUpdate) {
        VMEExploreRequestSignal exploreRequestSignal = new VMEExploreRequestSignal(sceneUpdate, true);
        mStateMachine.sendBroadcast(exploreRequestSignal);
    }
}
