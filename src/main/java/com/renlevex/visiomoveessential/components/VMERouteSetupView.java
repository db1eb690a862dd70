package com.renlevex.visiomoveessential.components;

import android.widget.Toast;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgIRouteRefPtr;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteFinishSignal;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteRequestSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupViewFinishSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupViewRequestSignal;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Completes a route request that the route setup could not compute: with an origin it computes the route, else
 * (or when no route joins the places) it tells the user that the place cannot be reached; then it answers the
 * requester with the route (a null route when there is none).
 */
@Component
public class VMERouteSetupView extends VgAfComponent {
    private UUID mReceiverId;

    public VMERouteSetupView(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    private void finish(VMEComputeRouteInterface.RouteRequest request, VgIRouteRefPtr route) {
        if (!route.isValid()) {
            Toast.makeText(mStateMachine.getContext(), R.string.RouteSetupView_PlaceNotAvailable, Toast.LENGTH_SHORT).show();
        }
        mStateMachine.sendBroadcast(new VMERouteSetupViewFinishSignal(mReceiverId, request, route));
    }

    @SignalHandler(signal = VMERouteSetupViewRequestSignal.class)
    public class RouteSetupViewRequestHandler extends VgAfSignalHandler<VMERouteSetupViewRequestSignal> {
        @Override
        public void handleSignal(VMERouteSetupViewRequestSignal signal) {
            mReceiverId = signal.mReceiverId;
            if (signal.mRouteRequest.getOrigin() != null) {
                mStateMachine.sendBroadcast(new VMEComputeRouteRequestSignal(mId, signal.mRouteRequest, null));
            } else {
                finish(signal.mRouteRequest, VgIRouteRefPtr.getNull());
            }
        }
    }

    @SignalHandler(signal = VMEComputeRouteFinishSignal.class)
    public class ComputeRouteFinishHandler extends VgAfSignalHandler<VMEComputeRouteFinishSignal> {
        @Override
        public void handleSignal(VMEComputeRouteFinishSignal signal) {
            if (mId.equals(signal.mReceiverId)) {
                finish(signal.mOriginalRouteRequest, signal.mRoute != null ? signal.mRoute : VgIRouteRefPtr.getNull());
            }
        }
    }
}
