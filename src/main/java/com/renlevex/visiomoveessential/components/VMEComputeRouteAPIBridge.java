/*
 * Exposes route computation to API callers by broadcasting each request tagged with this
 * component's id, then handing the matching finish signal back to the caller's callback. Queries
 * and exclusion settings for modalities and attributes go straight to the component registered as
 * "routeComputer". The map view passed to callbacks is whichever one the last VMEMapListenerSignal
 * supplied.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteFinishSignal;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEMapListenerSignal;
import com.renlevex.visiomoveessential.signals.VMERouteRequestSignal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEComputeRouteAPIBridge extends VgAfComponent implements VMEComputeRouteInterface {

    /**
     * Set only by MapListenerHandler, and passed as-is to each computeRoute callback.
     */
    private VMEMapView mMapView;

    //
    // Component life cycle
    //

    public VMEComputeRouteAPIBridge(VgAfStateMachine machine, JSONObject params) throws JSONException {
        super(machine, params);
    }


    //
    // VMEComputeRouteInterface methods
    //

    @Override
    public void computeRoute(RouteRequest routeRequest, ComputeRouteCallback callback) {
        // Returns right away. The result comes later through ComputeRouteFinishHandler, and mId
        // ties that finish signal to this bridge.
        mStateMachine.sendBroadcast(new VMEComputeRouteRequestSignal(mId, routeRequest, callback));
    }

    @Override
    public List<String> getModalities() {
        // The route computer is looked up by name on every call. If it is absent, a new empty list
        // is returned, so callers never receive null from here.
        final VMERouteComputer c = (VMERouteComputer) mStateMachine.getComponent("routeComputer");
        return c != null ? c.getModalities() : new ArrayList<String>();
    }

    @Override
    public List<String> getAttributes() {
        final VMERouteComputer c = (VMERouteComputer) mStateMachine.getComponent("routeComputer");
        return c != null ? c.getAttributes() : new ArrayList<String>();
    }

    @Override
    public void setExcludedModalities(List<String> excludedModalities) {
        // With no registered route computer, the exclusions are silently dropped.
        final VMERouteComputer c = (VMERouteComputer) mStateMachine.getComponent("routeComputer");
        if (c != null) {
            c.setExcludedModalities(excludedModalities);
        }
    }

    @Override
    public void setExcludedAttributes(List<String> excludedAttributes) {
        final VMERouteComputer c = (VMERouteComputer) mStateMachine.getComponent("routeComputer");
        if (c != null) {
            c.setExcludedAttributes(excludedAttributes);
        }
    }

    //
    // SignalHandlers
    //

    @SignalHandler(signal = VMEMapListenerSignal.class)
    public class MapListenerHandler extends VgAfSignalHandler<VMEMapListenerSignal> {
        @Override
        public void handleSignal(VMEMapListenerSignal mapListenerSignal) {
            mMapView = mapListenerSignal.mMapView;
        }
    }

    @SignalHandler(signal = VMEComputeRouteFinishSignal.class)
    public class ComputeRouteFinishHandler extends VgAfSignalHandler<VMEComputeRouteFinishSignal> {
        @Override
        public void handleSignal(VMEComputeRouteFinishSignal computeRouteFinishSignal) {
            // Finish signals for other receivers are ignored.
            if (computeRouteFinishSignal.mReceiverId == mId) {

                // Success requires a non-null, valid route. The callback's boolean result then
                // decides whether the route is displayed: true broadcasts VMERouteRequestSignal,
                // while false or a null callback shows nothing.
                if (computeRouteFinishSignal.mRoute != null && computeRouteFinishSignal.mRoute.isValid()) {
                    if (computeRouteFinishSignal.mCallback != null &&
                            computeRouteFinishSignal.mCallback.computeRouteDidFinish(mMapView,
                                                                                     computeRouteFinishSignal.mOriginalRouteRequest,
                                                                                     computeRouteFinishSignal.mRouteResult)) {
                        mStateMachine.sendBroadcast(new VMERouteRequestSignal(computeRouteFinishSignal.mOriginalRouteRequest,
                                                                              computeRouteFinishSignal.mRoute));
                    }
                } else if (computeRouteFinishSignal.mCallback != null) {
                    computeRouteFinishSignal.mCallback.computeRouteDidFail(mMapView,
                                                                           computeRouteFinishSignal.mOriginalRouteRequest,
                                                                           computeRouteFinishSignal.mError);
                }
            }
        }
    }
}
