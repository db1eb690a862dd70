/*
 * Relays state-machine transitions to an application-supplied VMELifeCycleListener. It caches the
 * map view and listener from VMELifeCycleListenerSignal, and the latest route result and place id
 * from their own signals. It passes these to the listener method matching each new state. A
 * callback carries these values only if their signals arrived before the state change; otherwise
 * it receives whatever was stored last, which may be null.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMELifeCycleListener;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.signals.VMELifeCycleListenerSignal;
import com.renlevex.visiomoveessential.signals.VMEMapReadyForPlaceUpdateReplySignal;
import com.renlevex.visiomoveessential.signals.VMEMapReadyForPlaceUpdateSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceInfoSignal;
import com.renlevex.visiomoveessential.signals.VMERouteRequestSignal;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMELifeCycleListenerMediator extends VgAfComponent {
    //
    // Attributes
    //

    private VMELifeCycleListener      mLifeCycleListener;
    private VMEMapView                mMapView;
    /**
     * Latest route result from VMERouteRequestSignal, handed over when the state becomes ROUTE.
     */
    private VMEComputeRouteInterface.RouteResult mRouteResult;
    /**
     * Latest place id from VMEPlaceInfoSignal, handed over when the state becomes PLACE_INFO.
     */
    private String                    mPlaceInfoPlaceID;

    //
    // Component life cycle
    //

    public VMELifeCycleListenerMediator(VgAfStateMachine machine, JSONObject params) throws JSONException {
        super(machine, params);
    }

    //
    // Signal Handlers
    //

    @SignalHandler(signal = VMEPlaceInfoSignal.class)
    public class PlaceInfoHandler extends VgAfSignalHandler<VMEPlaceInfoSignal> {
        @Override
        public void handleSignal(VMEPlaceInfoSignal placeInfoSignal) {
            mPlaceInfoPlaceID = placeInfoSignal.mPlaceID;
        }
    }

    @SignalHandler(signal = VMERouteRequestSignal.class)
    public class RouteRequestHandler extends VgAfSignalHandler<VMERouteRequestSignal> {
        @Override
        public void handleSignal(VMERouteRequestSignal routeRequestSignal) {
            mRouteResult = routeRequestSignal.mRouteResult;
        }
    }

    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal> {
        @Override
        public void handleSignal(VgAfStateSignal vgAfStateMachine) {
            // State changes that arrive while no listener is set are dropped, not replayed later.
            if (mLifeCycleListener != null) {
                // Each of the six listed states maps to one listener method, for example
                // SELECT_DATASET to mapDidLoad. Any other state produces no callback.
                if (VMEState.SELECT_DATASET == vgAfStateMachine.mNewState) {
                    mLifeCycleListener.mapDidLoad(mMapView);
                } else if (VMEState.MAP == vgAfStateMachine.mNewState) {
                    mLifeCycleListener.mapDidGainFocus(mMapView);
                } else if (VMEState.ROUTE == vgAfStateMachine.mNewState) {
                    mLifeCycleListener.mapDidDisplayRoute(mMapView, mRouteResult);
                } else if (VMEState.PLACE_INFO == vgAfStateMachine.mNewState) {
                    mLifeCycleListener.mapDidDisplayPlaceInfo(mMapView, mPlaceInfoPlaceID);
                } else if (VMEState.LOCATE_PLACE == vgAfStateMachine.mNewState) {
                    mLifeCycleListener.mapDidDisplaySearch(mMapView);
                } else if (VMEState.ROUTE_SETUP == vgAfStateMachine.mNewState) {
                    mLifeCycleListener.mapDidDisplayRouteSetup(mMapView);
                }
            }
        }
    }

    @SignalHandler(signal = VMEMapReadyForPlaceUpdateSignal.class)
    public class MapReadyForPlaceUpdateHandler extends VgAfSignalHandler<VMEMapReadyForPlaceUpdateSignal> {
        @Override
        public void handleSignal(VMEMapReadyForPlaceUpdateSignal mapReadyForPlaceUpdateSignal) {
            if (mLifeCycleListener != null) {
                // mapReadyForPlaceUpdate is called before mapDidInitializeEngine, on the same map
                // view.
                mLifeCycleListener.mapReadyForPlaceUpdate(mMapView);
                mLifeCycleListener.mapDidInitializeEngine(mMapView);
            }

            // The reply is broadcast whether or not a listener exists, so every ready signal is
            // answered.
            mStateMachine.sendBroadcast(new VMEMapReadyForPlaceUpdateReplySignal());
        }
    }

    @SignalHandler(signal = VMELifeCycleListenerSignal.class)
    public class LifeCycleListenerHandler extends VgAfSignalHandler<VMELifeCycleListenerSignal> {
        @Override
        public void handleSignal(VMELifeCycleListenerSignal lifeCycleListenerSignal) {
            // A new signal replaces both values, so a null listener turns the callbacks off.
            mMapView = lifeCycleListenerSignal.mMapView;
            mLifeCycleListener = lifeCycleListenerSignal.mLifeCycleListener;
        }
    }
}
