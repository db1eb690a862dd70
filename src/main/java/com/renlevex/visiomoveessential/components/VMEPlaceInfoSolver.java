/*
 * Turns a request for place info into a place-selection signal and then routes the selection
 * reply. A request is dropped unless the place dao knows the place id. Its position is the one in
 * the request if present; otherwise it is the POI centre converted out of its layer. If a position
 * is found, the request is broadcast as VMEDidSelectPlaceSignal. The reply either reports that the
 * selection was consumed or broadcasts VMEPlaceInfoSignal with the place id and position. Both
 * daos and the position utils arrive by signal and must be in place before any request.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.signals.VMEDidSelectPlaceReplySignal;
import com.renlevex.visiomoveessential.signals.VMEDidSelectPlaceSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceConsumedMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceInfoRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceInfoSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.utils.VMEPlaceDao;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns place info requests into place selection signals and forwards the selection replies
 */
@Component
public class VMEPlaceInfoSolver extends VgAfComponent {

    private final static String TAG = BuildConfig.DEBUG ? VMEPlaceInfoSolver.class.getSimpleName() : "VisioMoveEssential";

    private VMEPlaceDao mPlaceDao;
    private VMEPoiDao mPoiDao;
    private VMEPositionUtils mPositionUtils;

    public VMEPlaceInfoSolver(VgAfStateMachine stateMachine, JSONObject stateMachineDef) throws JSONException {
        super(stateMachine, stateMachineDef);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**********
     * Events *
     **********/

    @SignalHandler(signal = VMEDidSelectPlaceReplySignal.class)
    public class DidSelectPlaceReplyHandler extends VgAfSignalHandler<VMEDidSelectPlaceReplySignal>
    {

        @Override
        public void handleSignal(VMEDidSelectPlaceReplySignal signal) {

            // A consumed reply produces only VMEPlaceConsumedMapRequestSignal. Otherwise the
            // reply's place id and position go out as a VMEPlaceInfoSignal.
            if (signal.consumeEvent) {
                // this event has been consumed
                mStateMachine.sendBroadcast(new VMEPlaceConsumedMapRequestSignal());
            } else {
                mStateMachine.sendBroadcast(new VMEPlaceInfoSignal(signal.mPlaceID, signal.mPosition));
            }
        }
    }

    /***********
     * Signals *
     ***********/

    // The request contains a place ID and an optional position
    @SignalHandler(signal = VMEPlaceInfoRequestSignal.class)
    public class PlaceInfoRequestHandler extends VgAfSignalHandler<VMEPlaceInfoRequestSignal>
    {

        @Override
        public void handleSignal(VMEPlaceInfoRequestSignal signal) {
            // Needs mPlaceDao from PlaceDataLoadedHandler. Requests for unknown place ids end here
            // with no signal sent.
            if (mPlaceDao.get(signal.mPlaceId) == null) {
                return;
            }

            // set place position
            VMEPosition placePosition = null;
            // A position supplied with the request takes precedence over the place's own centre.
            if (signal.mPosition != null) {
                placePosition = signal.mPosition;
            } else {
                VgPOIDescriptor descriptor = mPoiDao.get(signal.mPlaceId);
                if (descriptor != null) {
                    // Converts the POI centre from its layer into a VMEPosition. If the place has
                    // no POI descriptor, the position stays null and nothing is broadcast.
                    placePosition = mPositionUtils.convertVgPosition(descriptor.getMCenter(), descriptor.getMLayerName());
                }
            }

            if (placePosition != null) {
                VMEDidSelectPlaceSignal didSelectPlaceSignal = new VMEDidSelectPlaceSignal();
                didSelectPlaceSignal.mPlaceID = signal.mPlaceId;
                didSelectPlaceSignal.mPosition = placePosition;
                mStateMachine.sendBroadcast(didSelectPlaceSignal);
            }
        }
    }

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal>
    {

        @Override
        public void handleSignal(VMEPositionUtilsReadySignal signal) {
            mPositionUtils = signal.mPositionUtils;
        }

    }

    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal>
    {
        @Override
        public void handleSignal(VMEPlaceDataLoadedSignal signal) {
            // Both daos come from the same signal, so they are always set together.
            mPlaceDao = signal.mPlaceDao;
            mPoiDao = signal.mPoiDao;
        }
    }

}
