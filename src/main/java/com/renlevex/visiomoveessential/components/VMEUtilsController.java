package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * A component that waits for the SDK engine to be initialized and for the
 * venue model to be loaded to instantiate VMEUtils.
 * VMEUtils cannot be created until these two conditions are met and
 * once they are a VMEPositionUtilsReadySignal is posted.
 * <p>
 * Listened signals:
 * <p>
 * - VMEMapLoadedSignal: posted once the VgSurfaceView and VgMapView have been
 * instantiated
 * <p>
 * - VMEParametersLoadedSignal: posted when the venue layout model has been loaded
 * <p>
 * Posted signals:
 * <p>
 * - VMEPositionUtilsReadySignal: signal containing a reference to the VMEPositionUtils
 * component instance
 *
 */

@Component
public class VMEUtilsController extends VgAfComponent {

    /**
     * Replaced, not reused: each time both inputs are present, a new instance is built here.
     */
    private VMEPositionUtils mPositionUtils;
    private VMESurfaceView mVgSurfaceView;
    private VMEVenueLayout mVenueLayout;

    public VMEUtilsController(VgAfStateMachine stateMachine, JSONObject data) throws JSONException {
        super(stateMachine, data);
    }

    @SignalHandler(signal=VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {

        @Override
        public void handleSignal(VMEMapLoadedSignal signal) {
            // The view is stored before the check, so the two signals may arrive in either order.
            mVgSurfaceView = signal.mVgSurfaceView;
            ifReadyCreateAndPostPositionUtils();
        }
    }

    @SignalHandler(signal=VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
            mVenueLayout = signal.mVenueLayout;
            ifReadyCreateAndPostPositionUtils();
        }
    }

    /**
     * Runs after either signal. Nothing is built until both the surface view and the layout are
     * non-null. After that, every further signal of either kind builds a new VMEPositionUtils from
     * the latest values and broadcasts it again.
     */
    private void ifReadyCreateAndPostPositionUtils() {
        if (mVgSurfaceView != null && mVenueLayout != null) {
            mPositionUtils = new VMEPositionUtils(mVgSurfaceView, mVenueLayout);
            VMEPositionUtilsReadySignal signal = new VMEPositionUtilsReadySignal(mPositionUtils);
            // Listeners receive the instance inside the signal rather than by asking this
            // component for it.
            mStateMachine.sendBroadcast(signal);
        }
    }

}
