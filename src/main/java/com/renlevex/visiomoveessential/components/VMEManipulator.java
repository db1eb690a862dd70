/*
 * Waits for three values that arrive through separate signals: the place's POI access, the "2D"
 * manipulator from the loaded map, and the position utilities. The signals can come in any order.
 * Each handler stores its value and then re-checks, and a manipulator-ready signal carrying this
 * component is broadcast whenever all three are set, so replacing one later posts it again. When
 * the surface becomes stable, the manipulator's boundaries are reset from the boundary POI's
 * positions and the public altitude range is refreshed from them.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgIViewPoint;
import com.renlevex.libVisioMove.VgManipulator;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgPositionVector;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMECameraContext;
import com.renlevex.visiomoveessential.signals.VMEManipulatorReadySignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.signals.VMESurfaceStableSignal;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEManipulator extends VgAfComponent {

    private static final String TAG = BuildConfig.DEBUG ? "VMEManipulator" : "VisioMoveEssential";    // NON-NLS

    /**
     * Boundary POI name
     */
    private static final String kBoundaryPOIName = "limits";        // NON-NLS

    // "Private" members.
    private VMEPoiDao mPoiDao;
    private VgManipulator m2DManipulator;
    /**
     * Together with the maximum below, this starts as the range 0 to positive infinity. It keeps
     * those values until the manipulator first reports its boundaries.
     */
    public double mMinAltitude = 0.0;
    public double mMaxAltitude = Double.POSITIVE_INFINITY;

    private VMEPositionUtils mPositionUtils;

    public VMEManipulator(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
    }

    @Override
    public void dispose() {
        super.dispose();
        // With the manipulator cleared, the boundary adjustment does nothing, and isReady stays
        // false until a new map-loaded signal sets it again.
        m2DManipulator = null;
    }
    /**
     * Compute the limits to restrict manipulator
     */
    private void adjustManipulatorBoundingBoxAndRetrieveAltitudeRange() {
        // The manipulator is null until the map has loaded. In that case only the altitude refresh
        // below runs, and it also finds nothing.
        if (m2DManipulator != null) {
            // If the place has no POI with the boundary name, the manipulator keeps its current
            // boundaries.
            VgPOIDescriptor boundaryPOIDescriptor = mPoiDao.get(kBoundaryPOIName);
            if(boundaryPOIDescriptor != null) {
                VgPositionVector newBoundingPositionVector = new VgPositionVector();
                for (int i = 0; i < boundaryPOIDescriptor.getMBoundingPositions().size(); i++) {
                    newBoundingPositionVector.add(new VgPosition(boundaryPOIDescriptor.getMBoundingPositions().get(i)));
                }
                VgPosition minPosition = new VgPosition();
                VgPosition maxPosition = new VgPosition();
                // When the manipulator reports its current boundaries, every new boundary position
                // is flattened to the current minimum altitude. For example, a current minimum of
                // 12.0 gives all polygon points altitude 12.0. If no boundaries are reported, the
                // points keep their own altitudes.
                if(m2DManipulator.getBoundaries(minPosition, maxPosition)) {
                    for (int i = 0; i < newBoundingPositionVector.size(); i++) {
                        newBoundingPositionVector.get(i).setMZOrAltitude(minPosition.getMZOrAltitude());
                    }
                }
                m2DManipulator.setBoundaries(newBoundingPositionVector, true);
            }
        }
        // This runs even when no boundary POI was found, so the altitude fields always follow
        // whatever boundaries the manipulator holds afterwards.
        retrieveManipulatorAltitudeRange();
    }
    /**
     * Update the min and max altitude
     */
    private void retrieveManipulatorAltitudeRange() {
        VgPosition maxPositionFromManip = new VgPosition();
        VgPosition minPositionFromManip = new VgPosition();
        // The fields are overwritten only when the manipulator is set and reports boundaries.
        // Otherwise they keep their previous values.
        if(m2DManipulator != null && m2DManipulator.getBoundaries(minPositionFromManip, maxPositionFromManip)) {
            mMinAltitude = minPositionFromManip.getMZOrAltitude();
            mMaxAltitude = maxPositionFromManip.getMZOrAltitude();
        }
    }
    /**
     * Converts the camera viewpoint to the ground position it focuses on, then asks the position
     * utilities whether that point lies within the camera boundaries. The position utilities must
     * already be set, so call this after the ready signal.
     */
    public Boolean isCameraContextWithinBoundaries(VMECameraContext cameraContext) {
        Boolean cameraContextIsWithinBoundaries = false;

        // Get ground position from Camera view-point
        VgIViewPoint vpt = cameraContext.getViewPoint();

        VgPosition groundPosition = mPositionUtils.focusPositionFromViewPoint(vpt);

        if (mPositionUtils.isPositionWithinCameraBoundaries(groundPosition)) {
            cameraContextIsWithinBoundaries = true;
        }
        return cameraContextIsWithinBoundaries;
    }

    private void postManipulatorReadySignalIfReady() {
        if (isReady()) {
            postManipulatorReadySignal();
        }
    }

    /**
     * True only when POI access, manipulator and position utilities are all non-null, which is the
     * condition every handler below checks after storing its value.
     */
    private Boolean isReady() {
        Boolean isReady = false;

        if(mPoiDao != null &&
                m2DManipulator != null &&
                mPositionUtils != null) {
            isReady = true;
        }
        return isReady;
    }

    private void postManipulatorReadySignal() {
        // Create the signal
        VMEManipulatorReadySignal signal = new VMEManipulatorReadySignal(this);
        // The signal carries this component, so receivers can call isCameraContextWithinBoundaries
        // and read the altitude fields.
        mStateMachine.sendBroadcast(signal);
    }

    /**
     * A signal handler triggered when a new place is loaded.
     */
    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {
        @Override
        public void handleSignal(final VMEPlaceDataLoadedSignal signal) {
            mPoiDao = signal.mPoiDao;

            postManipulatorReadySignalIfReady();
        }
    }


    /**
     * A signal handler triggered when the surface is stable.
     */
    @SignalHandler(signal = VMESurfaceStableSignal.class)
    public class SurfaceStableHandler extends VgAfSignalHandler<VMESurfaceStableSignal> {
        @Override
        public void handleSignal(final VMESurfaceStableSignal signal) {
            adjustManipulatorBoundingBoxAndRetrieveAltitudeRange();
        }
    }


    /**
     * A signal handler triggered when the map is loaded.
     */
    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(final VMEMapLoadedSignal signal) {
            // Get the manipulator
            m2DManipulator = signal.mVgApplication.editManipulatorManager().editManipulatorObject("2D");

            postManipulatorReadySignalIfReady();
        }
    }

    /**
     * A signal handler triggered when position utils is ready.
     */
    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        @Override
        public void handleSignal(final VMEPositionUtilsReadySignal signal) {
            mPositionUtils = signal.mPositionUtils;

            postManipulatorReadySignalIfReady();
        }
    }


}
