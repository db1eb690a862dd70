/*
 * Drives turn-by-turn navigation for a computed route by reacting to framework signals. A route
 * request is sent to the native navigation module on the GL thread. A successful result is stored
 * in mVgNavigation and broadcast. The controller then waits for three conditions (instructions
 * generated, overlay generated, and a 1.5 second minimum timer) before announcing navigation
 * ready, and then asks for instruction 0. Instruction changes, whether requested or reported by
 * the native listener, go through a single change check that broadcasts the new and previous
 * index. The camera is reframed on the GL thread unless the location tracker is enabled, and
 * location fixes are fed into the navigation object. The navigation reference is shared between
 * the signal and GL threads and is only read or replaced inside synchronized methods of this
 * controller.
 */
package com.renlevex.visiomoveessential.components;

import android.os.Handler;
import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgINavigationCallback;
import com.renlevex.libVisioMove.VgINavigationCallbackRefPtr;
import com.renlevex.libVisioMove.VgINavigationConstRefPtr;
import com.renlevex.libVisioMove.VgINavigationInstructionConstRefPtr;
import com.renlevex.libVisioMove.VgINavigationListener;
import com.renlevex.libVisioMove.VgINavigationListenerRefPtr;
import com.renlevex.libVisioMove.VgINavigationModule;
import com.renlevex.libVisioMove.VgINavigationRefPtr;
import com.renlevex.libVisioMove.VgINavigationRequestParameters;
import com.renlevex.libVisioMove.VgIRoutingModule;
import com.renlevex.libVisioMove.VgNavigationAlgorithm;
import com.renlevex.libVisioMove.VgNavigationRequestStatus;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgPositionVector;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEInstructionRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEInstructionSignal;
import com.renlevex.visiomoveessential.signals.VMEInstructionsGeneratedSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerStateSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMENavigationOverlayGeneratedSignal;
import com.renlevex.visiomoveessential.signals.VMENavigationReadySignal;
import com.renlevex.visiomoveessential.signals.VMENavigationSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.signals.VMERouteRequestSignal;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMENavigationController extends VgAfComponent
{
    /**
     * Marks "no instruction shown yet". It is larger than any real instruction count, so
     * updateCurrentInstruction never accepts it. When it arrives as the previous index, the camera
     * shows an overview instead of the single current instruction.
     */
    static public final long kInvalidInstructionIndex = Long.MAX_VALUE;

    @SuppressWarnings("unused,FieldCanBeLocal")
    private static final String TAG = BuildConfig.DEBUG ? VMENavigationController.class.getSimpleName() : "VisioMoveEssential";
    @SuppressWarnings("PointlessBooleanExpression")
    private static final boolean DEBUG = BuildConfig.DEBUG && false;

    // Inject this record since it is needed to update the camera when the instruction request result is received
    private VMESurfaceView mVgSurfaceView;
    /**
     * This and the routing module come from the map-loaded signal. A route request only computes
     * once both are set.
     */
    private VgINavigationModule mVgNavigationModule;
    private VgIRoutingModule mVgRoutingModule;
    /**
     * Kept so it can be passed along in the VMENavigationSignal once the native result arrives.
     */
    private VMEComputeRouteInterface.RouteRequest mRouteRequest;
    /**
     * When true, instruction changes still update the index but do not move the camera.
     */
    private boolean mIsLocationTrackerEnabled;
    /**
     * Replaced on every successful computation and set to the null pointer when a new map is
     * requested. Callers must check both null and isValid().
     */
    private VgINavigationRefPtr mVgNavigation;
    /**
     * Holds the Java default 0 until the first ready signal resets it to kInvalidInstructionIndex.
     */
    private long mCurrentInstructionIndex;
    /**
     * This flag and the next two are reset on each successful computation. Signals left over from
     * an earlier route therefore cannot satisfy the readiness check for a new one.
     */
    private boolean mInstructionsGeneratedReceived;
    private boolean mNavigationOverlayGeneratedReceived;
    private boolean mNavigationReadyMinTimerReceived;
    /**
     * Created once and passed into every navigation request, so all results arrive in the same
     * callback.
     */
    private VgINavigationCallbackRefPtr mNavigationCallback =
            new VgINavigationCallbackRefPtr(new NavigationCallback());
    /**
     * A single listener instance is attached to each new navigation object.
     */
    private VgINavigationListenerRefPtr mInstructionListener =
            new VgINavigationListenerRefPtr(new InstructionListener());
    /**
     * Set by the position-utils-ready signal. The conversion methods below dereference it without
     * a null check.
     */
    private VMEPositionUtils mPositionUtils;

    public VMENavigationController(VgAfStateMachine stateMachine, JSONObject properties) throws JSONException {
        super(stateMachine, properties);
    }

    /**
     * Wraps the given reference in a new pointer. Being synchronized, it cannot run while one of
     * the GL-thread readers below is using mVgNavigation.
     */
    private synchronized void setNavigation(VgINavigationRefPtr navigation) {
        mVgNavigation = new VgINavigationRefPtr(navigation);
    }

    /**
     * Receives native notifications about the active navigation object.
     */
    private class InstructionListener extends VgINavigationListener {
        @Override
        public void notifyNewInstruction(VgINavigationConstRefPtr vgINavigation, long index) {
            // A new index is not applied directly. It is broadcast as a request so it passes
            // through the same change check as the ready handler's request.
            VMEInstructionRequestSignal instructionRequestSignal =
                    new VMEInstructionRequestSignal(index);
            mStateMachine.sendBroadcast(instructionRequestSignal);
        }

        /**
         * Position progress reports are ignored here.
         */
        @Override
        public void notifyPositionUpdated(VgINavigationConstRefPtr vgINavigation, VgPosition vgPosition, double v) {

        }
    }

    class NavigationCallback extends VgINavigationCallback {
        public NavigationCallback() {
        }

        @Override
        synchronized public boolean notifyNavigationComputed(VgNavigationRequestStatus navRequestStatus, final VgINavigationRefPtr navRef) {
            // Only a successful status replaces the current navigation. On failure the previous
            // navigation and flags are left untouched.
            if (navRequestStatus == VgNavigationRequestStatus.eSuccess) {
                setNavigation(new VgINavigationRefPtr(navRef));

                // Restart the readiness handshake for the new navigation.
                mInstructionsGeneratedReceived = false;
                mNavigationOverlayGeneratedReceived = false;
                mNavigationReadyMinTimerReceived = false;
                // Display loading for at least 1.5 secs
                Handler h = new Handler(mStateMachine.getContext().getMainLooper());
                // Runs on the main looper after 1500 ms. If the instruction and overlay signals
                // came first, this call is the one that broadcasts readiness.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNavigationReadyMinTimerReceived = true;
                        verifyIfReadyToDisplayNavigation();
                    }
                }, 1500);

                // Announces the new navigation starting at instruction 0, together with the route
                // request that produced it.
                mStateMachine.sendBroadcast(new VMENavigationSignal(mVgNavigation, 0, mRouteRequest));

                // The listener is attached only after the broadcast, so index notifications follow
                // the announcement of this navigation.
                mVgNavigation.addListener(mInstructionListener);
            } else if (BuildConfig.DEBUG) {
                // Failures are logged only in debug builds and otherwise pass silently.
                Log.w(getClass().getSimpleName(), "Navigation object failed to create");
            }
            return false;
        }
    }

    /**
     * Converts the tracked position into the navigation's coordinate form through a one-element
     * out array. The update is skipped when there is no valid navigation or when the conversion
     * reports failure.
     */
    private synchronized void updateCurrentPositionInThreadGL(VMEPosition longLatAlt) {
        // Check if we are ready
        if (mVgNavigation != null && mVgNavigation.isValid()) {
            VgPosition[] out = new VgPosition[1];
            if (mPositionUtils.absolutePosition(longLatAlt, out)) {
                mVgNavigation.updateCurrentPosition(out[0], 0);
            }
        }
    }

    /**
     * Builds a camera request that frames the given positions on one layer. Positions that convert
     * to null are dropped, so the target list can be shorter than the input or empty.
     */
    private void postExploreRequestFor(VgPositionVector instructionPositions, String layer, boolean animate) {
        // Convert position array to the desired data structure
        ArrayList<VMEPosition> positions = new ArrayList<>();
        for (int i = 0; i < instructionPositions.size(); i++) {
            // This copy only feeds the debug log below.
            VgPosition vgPosition = new VgPosition(instructionPositions.get(i));
            VMEPosition vmePosition = mPositionUtils.convertVgPosition(instructionPositions.get(i), layer);
            if (vmePosition != null) {
                positions.add(vmePosition);
                if (DEBUG && BuildConfig.DEBUG) {
                    Log.i(TAG, String.format("pos %d: (lat: %f, lon: %f, alt: %f)", i,
                            (float) vgPosition.getMYOrLatitude(),
                            (float) vgPosition.getMXOrLongitude(),
                            (float) vgPosition.getMZOrAltitude()));
                }
            }
        }
        // Get the top padding from the resources
        int strokeTopPadding = (int)mStateMachine.getContext().getResources().getDimension(R.dimen.route_state_top_padding);

        // Top padding comes from the route_state_top_padding resource, and the other three sides
        // use a fixed 100.
        VMEMapInterface.CameraUpdate cu = new VMEMapInterface.CameraUpdate.Builder()
                .setTargets(positions)
                .setPaddingTop(strokeTopPadding)
                .setPaddingBottom(100)
                .setPaddingRight(100)
                .setPaddingLeft(100)
                .build();
        // The animate flag is passed through unchanged from the caller.
        VMEExploreRequestSignal exploreRequest = new VMEExploreRequestSignal(cu, animate);
        if (DEBUG && BuildConfig.DEBUG) {
            Log.i(TAG, "Posting explore request");
        }
        mStateMachine.sendBroadcast(exploreRequest);
    }

    /**
     * Broadcasts readiness on every call where all three flags are true. The timer runnable and
     * the two generation handlers each call it, so whichever condition completes last triggers the
     * signal.
     */
    private void verifyIfReadyToDisplayNavigation() {
        if (mInstructionsGeneratedReceived && mNavigationOverlayGeneratedReceived &&
                mNavigationReadyMinTimerReceived) {
            mStateMachine.sendBroadcast(new VMENavigationReadySignal());
        }
    }

    /**
     * Rejects the index when there is no valid navigation or the index is out of range.
     * kInvalidInstructionIndex always falls into the out-of-range case.
     */
    private synchronized void updateCurrentInstruction(long instructionIndex) {
        // Check if we are ready to update the camera
        if (mVgNavigation == null || !mVgNavigation.isValid() ||
                instructionIndex >= mVgNavigation.getNumInstructions()) {
            // Not ready or invalid instruction
            return;
        }

        // A signal is sent only when the index changes. For example, with current index
        // kInvalidInstructionIndex, a request for 0 broadcasts (0, MAX_VALUE), and a second
        // request for 0 sends nothing.
        if (instructionIndex != mCurrentInstructionIndex) {
            final long previousInstructionIndex = mCurrentInstructionIndex;
            mCurrentInstructionIndex = instructionIndex;
            VMEInstructionSignal instructionSignal =
                    new VMEInstructionSignal(mCurrentInstructionIndex, previousInstructionIndex);
            mStateMachine.sendBroadcast(instructionSignal);
        }
    }

    /**
     * Chooses the camera mode from the previous index and queues the work on the GL thread, where
     * the navigation object is read. The first instruction after readiness gets the overview, and
     * later instructions get the animated close-up.
     */
    private void updateCameraForInstruction(VMEInstructionSignal instructionSignal) {
        mVgSurfaceView.queueEvent(
                (Long.MAX_VALUE == instructionSignal.mPreviousInstructionIndex)?
                        new Runnable() {
                            @Override
                            public void run() {
                                updateCameraForInstructionOverviewInThreadGL();
                            }
                        } :
                        new Runnable() {
                            @Override
                            public void run() {
                                updateCameraForInstructionCurrentInThreadGL();
                            }
                        }
        );
    }

    /**
     * Frames the rest of the route on the current floor without animation.
     */
    synchronized private void updateCameraForInstructionOverviewInThreadGL() {
        // Check if we are ready to update the camera
        if (mVgNavigation == null || !mVgNavigation.isValid()) {
            // Not ready
            return;
        }
        VgPositionVector instructionPositions = new VgPositionVector();
        final long numInstructions = mVgNavigation.getNumInstructions();
        // Starts at the current instruction and appends each valid instruction's positions. The
        // loop stops after appending an instruction whose successor is invalid or on a different
        // layer. For example, with instructions 0 and 1 on layer A and 2 on layer B, starting at 0
        // it collects 0 and 1, then breaks at i = 1. An invalid instruction at i itself is skipped
        // without ending the loop.
        for (long i = mCurrentInstructionIndex; i < numInstructions; i++) {
            VgINavigationInstructionConstRefPtr instruction =
                    mVgNavigation.getInstruction(i);
            if (instruction != null && instruction.isValid()) {
                for (int j = 0; j < instruction.getInstructionPositions().size(); j++) {
                    // Add all instruction positions to the vector
                    instructionPositions.add(instruction.getInstructionPositions().get(j));
                }
                VgINavigationInstructionConstRefPtr nextInstruction =
                        mVgNavigation.getInstruction(i+1);
                if (nextInstruction != null && nextInstruction.isValid()) {
                    if (!instruction.getLayer().equals(nextInstruction.getLayer())) {
                        // The next instruction is on the next floor.
                        // Display only instructions on the same floor
                        break;
                    }
                } else {
                    // Invalid instruction
                    break;
                }
            }
        }
        // Get the floor of the current instruction
        VgINavigationInstructionConstRefPtr instruction =
                mVgNavigation.getInstruction(mCurrentInstructionIndex);
        // The framing layer is taken from the current instruction. If that instruction is invalid,
        // no camera request is sent at all.
        if (instruction != null && instruction.isValid()) {
            String floor = instruction.getLayer();
            // Depending on the app behavior or hypotheses,
            // it is possible to set predefined padding and/or a fixed zoom level.
            // Request the execution
            postExploreRequestFor(instructionPositions, floor, false);
        }
    }

    /**
     * Frames only the current instruction's positions, with animation, on that instruction's
     * layer.
     */
    synchronized private void updateCameraForInstructionCurrentInThreadGL() {
        // Check if we are ready to update the camera
        if (mVgNavigation == null || !mVgNavigation.isValid()) {
            // Not ready
            return;
        }
        VgINavigationInstructionConstRefPtr instruction =
                mVgNavigation.getInstruction(mCurrentInstructionIndex);
        if (instruction != null && instruction.isValid()) {
            VgPositionVector instructionPositions = instruction.getInstructionPositions();
            String floor = instruction.getLayer();
            postExploreRequestFor(instructionPositions, floor, true);
        }
    }
    /**
     * VgAfSignalHandlers
     */

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(VMEMapLoadedSignal signal) {
            // This must arrive before any route or location signal, because those handlers call
            // queueEvent on mVgSurfaceView without a null check.
            mVgSurfaceView = signal.mVgSurfaceView;
            mVgRoutingModule = signal.mVgRoutingModule;
            mVgNavigationModule = signal.mVgNavigationModule;
        }
    }

    @SignalHandler(signal = VMERouteRequestSignal.class)
    public class RouteRequestHandler extends VgAfSignalHandler<VMERouteRequestSignal> {
        @Override
        public void handleSignal(final VMERouteRequestSignal signal) {
            // Stored on the signal thread before the GL work is queued, so the callback can
            // forward it with the result.
            mRouteRequest = signal.mRouteRequest;
            // Queue event on the GL Thread
            mVgSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    // Set navigation parameters on the native side
                    VgINavigationRequestParameters navRequest = new VgINavigationRequestParameters(0, mNavigationCallback, signal.mRoute);
                    navRequest.setMMergeFloorChangeInstructions(true);
                    navRequest.setMFirstNodeAsIntersection(true);
                    // The request then goes to the navigation module only if both modules have
                    // been received. Otherwise it is dropped without any result.
                    navRequest.setMAlgorithm(VgNavigationAlgorithm.eNavigationAlgorithmAuto);
                    // Make sure the modules are created
                    if (mVgRoutingModule != null && mVgNavigationModule != null) {
                        // Send the request
                        mVgNavigationModule.computeNavigation(navRequest);
                    }
                }
            });
        }
    }

    @SignalHandler(signal = VMEMapRequestSignal.class)
    public class MapRequestHandler extends VgAfSignalHandler<VMEMapRequestSignal> {
        /**
         * Clears the navigation when a new map is requested. Position updates, instruction changes
         * and camera framing then do nothing until a new route is computed.
         */
        @Override
        public void handleSignal(VMEMapRequestSignal signal) {
            // New map requested
            setNavigation(VgINavigationRefPtr.getNull());
        }
    }

    @SignalHandler(signal = VMEInstructionRequestSignal.class)
    public class InstructionRequestHandler extends VgAfSignalHandler<VMEInstructionRequestSignal> {
        @Override
        public void handleSignal(VMEInstructionRequestSignal instructionRequestSignal) {
            // Indexes from the native listener and from the ready handler both pass through the
            // range and change check here.
            updateCurrentInstruction(instructionRequestSignal.mInstructionIndex);
        }
    }

    @SignalHandler(signal = VMEInstructionSignal.class)
    public class InstructionHandler extends VgAfSignalHandler<VMEInstructionSignal> {
        @Override
        public void handleSignal(VMEInstructionSignal instructionSignal) {
            // With the tracker enabled the camera is left alone here, though the index has already
            // been updated.
            if (!mIsLocationTrackerEnabled) {
                // Location Tracker is disabled
                updateCameraForInstruction(instructionSignal);
            }
        }
    }

    @SignalHandler(signal = VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal> {
        @Override
        public void handleSignal(VMELocationDataSignal locationDataSignal) {
            // Fixes without a location or position are ignored. The position is copied into a
            // VMEPosition before being handed to the GL thread.
            if (locationDataSignal.mLocation != null && locationDataSignal.mLocation.getPosition() != null) {
                // Convert the VgLocation to VMEPosition
                final VMEPosition lPositionFinal = new VMEPosition(locationDataSignal.mLocation.getPosition());
                mVgSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        updateCurrentPositionInThreadGL(lPositionFinal);
                    }
                });
            }
        }
    }

    @SignalHandler(signal = VMELocationTrackerStateSignal.class)
    public class LocationTrackerStateHandler extends VgAfSignalHandler<VMELocationTrackerStateSignal> {
        @Override
        public void handleSignal(VMELocationTrackerStateSignal locationTrackerStateSignal) {
            // This value only decides whether later instruction signals move the camera, and it is
            // read when each signal arrives.
            mIsLocationTrackerEnabled = locationTrackerStateSignal.mEnabled;
        }
    }

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        @Override
        public void handleSignal(VMEPositionUtilsReadySignal signal) {
            // Must arrive before location or instruction handling reaches the conversion code that
            // uses it.
            mPositionUtils = signal.mPositionUtils;
        }
    }

    @SignalHandler(signal = VMEInstructionsGeneratedSignal.class)
    public class InstructionsGeneratedHandler extends VgAfSignalHandler<VMEInstructionsGeneratedSignal> {
        @Override
        public void handleSignal(VMEInstructionsGeneratedSignal signal) {
            // This is one of the three readiness conditions.
            mInstructionsGeneratedReceived = true;
            verifyIfReadyToDisplayNavigation();
        }
    }

    @SignalHandler(signal = VMENavigationOverlayGeneratedSignal.class)
    public class NavigationOverlayGeneneratedHandler extends VgAfSignalHandler<VMENavigationOverlayGeneratedSignal> {
        @Override
        public void handleSignal(VMENavigationOverlayGeneratedSignal signal) {
            // This is another readiness condition, checked the same way as the instructions flag.
            mNavigationOverlayGeneratedReceived = true;
            verifyIfReadyToDisplayNavigation();
        }
    }

    @SignalHandler(signal = VMENavigationReadySignal.class)
    public class NavigationReadyHandler extends VgAfSignalHandler<VMENavigationReadySignal> {
        @Override
        public void handleSignal(VMENavigationReadySignal signal) {
            // Display the first instruction
            mCurrentInstructionIndex = kInvalidInstructionIndex;
            // The index was first reset to the invalid marker, so requesting 0 always counts as a
            // change, even if a previous route ended at 0. The marker then becomes the previous
            // index, which selects the overview camera.
            VMEInstructionRequestSignal instructionRequest = new VMEInstructionRequestSignal(0);
            mStateMachine.sendBroadcast(instructionRequest);
        }
    }
}
