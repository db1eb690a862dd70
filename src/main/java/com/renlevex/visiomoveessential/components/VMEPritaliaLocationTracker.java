package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.model.VMEPritaliaCompassState;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerStateSignal;
import com.renlevex.visiomoveessential.signals.VMEMapInteractionSignal;
import com.renlevex.visiomoveessential.signals.VMEPritaliaCompassStateSignal;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * While tracking, keeps the camera on the user's location; the camera turns with the user's bearing only while the
 * compass is fully oriented. A touch on the map stops the tracking.
 */
@Component
public class VMEPritaliaLocationTracker extends VgAfComponent {
    private boolean mIsTracking;
    private VMEPritaliaCompassState mCompassState = VMEPritaliaCompassState.eOriented;

    public VMEPritaliaLocationTracker(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    private void setIsTracking(boolean isTracking) {
        if (mIsTracking != isTracking) {
            mIsTracking = isTracking;
            mStateMachine.sendBroadcast(new VMELocationTrackerStateSignal(mIsTracking));
        }
    }

    @SignalHandler(signal = VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal> {
        @Override
        public void handleSignal(VMELocationDataSignal signal) {
            VMELocation location = signal.mLocation;
            if (location == null) {
                setIsTracking(false);
            } else if (mIsTracking) {
                VMEMapInterface.CameraHeading heading =
                        VMEPritaliaCompassState.eFullOriented.equals(mCompassState) && location.getBearing() >= 0
                                ? VMEMapInterface.CameraHeading.newHeading((float) location.getBearing())
                                : VMEMapInterface.CameraHeading.newCurrent();
                VMEMapInterface.CameraUpdate update = new VMEMapInterface.CameraUpdate.Builder()
                        .setTargets(Arrays.asList(location.getPosition()))
                        .setHeading(heading)
                        .build();
                mStateMachine.sendBroadcast(new VMEExploreRequestSignal(update, true));
            }
        }
    }

    @SignalHandler(signal = VMEPritaliaCompassStateSignal.class)
    public class CompassStateHandler extends VgAfSignalHandler<VMEPritaliaCompassStateSignal> {
        @Override
        public void handleSignal(VMEPritaliaCompassStateSignal signal) {
            mCompassState = signal.mCompassState;
        }
    }

    @SignalHandler(signal = VMEMapInteractionSignal.class)
    public class MapInteractionHandler extends VgAfSignalHandler<VMEMapInteractionSignal> {
        @Override
        public void handleSignal(VMEMapInteractionSignal signal) {
            setIsTracking(false);
        }
    }

    @SignalHandler(signal = VMELocationTrackerRequestSignal.class)
    public class LocationTrackerRequestHandler extends VgAfSignalHandler<VMELocationTrackerRequestSignal> {
        @Override
        public void handleSignal(VMELocationTrackerRequestSignal signal) {
            setIsTracking(signal.mEnable);
        }
    }
}
