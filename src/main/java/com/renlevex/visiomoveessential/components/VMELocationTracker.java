/*
 * Makes the camera follow the user's location while tracking is on. Tracking is switched on or off
 * by tracker requests, and switched off by any map interaction or by a null location. Each real
 * change of state is broadcast as a tracker state signal. While tracking, each non-null location
 * sends an explore request that targets the position, with a heading taken from the bearing and an
 * altitude between 10 and 100.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerStateSignal;
import com.renlevex.visiomoveessential.signals.VMEMapInteractionSignal;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMELocationTracker extends VgAfComponent {
    private static final String TAG = BuildConfig.DEBUG ? "VMELocationTracker" : "VisioMoveEssential";

    /**
     * Starts false, so no camera moves happen until a tracker request enables tracking.
     */
    private boolean mIsTracking;
    
    public VMELocationTracker(VgAfStateMachine stateMachine, JSONObject componentDescription) throws JSONException {
        super(stateMachine, componentDescription);
    }
    
    @Override
    public void dispose() {
        super.dispose();
    }
    
    @SignalHandler(signal=VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal> {
        @Override
        public void handleSignal(VMELocationDataSignal locationDataSignal) {
            if( locationDataSignal.mLocation != null ){
                if (mIsTracking){
                	VMELocation location = locationDataSignal.mLocation;
                	VMEMapInterface.CameraHeading newHeading;
                	// A negative bearing keeps the camera's current heading. For example, -1 keeps
                	// the current heading and 90 turns the camera to 90.
                	if( location.getBearing() < 0 ){
                	    newHeading = VMEMapInterface.CameraHeading.newCurrent();
                	}
                	else {
                	    newHeading = VMEMapInterface.CameraHeading.newHeading((float)location.getBearing());
                	}
                	// The single target is the location's position, with camera altitude bounded
                	// between 10 and 100.
                	VMEMapInterface.CameraUpdate cu = new VMEMapInterface.CameraUpdate.Builder().setTargets(Arrays.asList(location.getPosition())).setHeading(newHeading).setMinAltitude(10).setMaxAltitude(100).build();
                	VMEExploreRequestSignal exploreRequest = new VMEExploreRequestSignal(cu, true);
                	mStateMachine.sendBroadcast(exploreRequest);
                }
            } else {
            	// Losing the location ends tracking and broadcasts the new state.
            	setIsTracking(false);
            }
        }
    }

    @SignalHandler(signal=VMEMapInteractionSignal.class)
    public class MapInteractionHandler extends VgAfSignalHandler<VMEMapInteractionSignal> {
        @Override
        public void handleSignal(VMEMapInteractionSignal mapInteractionSignal) {
            // Any map interaction stops tracking, so the camera no longer overrides the user's own
            // movement.
            setIsTracking(false);
        }
    }
    
    @SignalHandler(signal=VMELocationTrackerRequestSignal.class)
    public class LocationTrackerRequestHandler extends VgAfSignalHandler<VMELocationTrackerRequestSignal> {
        @Override
        public void handleSignal(VMELocationTrackerRequestSignal signal) {
          setIsTracking(signal.mEnable);
        }
    }
    
    /**
     * Broadcasts only when the value actually changes, so repeated requests for the same state
     * send nothing.
     */
    void setIsTracking(boolean isTracking) {
        if( mIsTracking != isTracking ) {
        	mIsTracking = isTracking;
            VMELocationTrackerStateSignal stateSignal = new VMELocationTrackerStateSignal(mIsTracking); 
            mStateMachine.sendBroadcast(stateSignal);
        }
    }
}
