package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEPlaceListener;
import com.renlevex.visiomoveessential.signals.VMEDidSelectPlaceReplySignal;
import com.renlevex.visiomoveessential.signals.VMEDidSelectPlaceSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceListenerSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator for place listener.
 */
@Component
public class VMEPlaceListenerMediator extends VgAfComponent {

    // -------------------- VMEPlaceListenerMediator -------------------- //

    /**
     * Place listener mediator.
     *
     * @param aSM state machine.
     * @param aJsonData configuration.
     *
     * @throws JSONException unable to load JSON settings.
     */
    public VMEPlaceListenerMediator(VgAfStateMachine aSM, JSONObject aJsonData) throws JSONException {
        super(aSM, aJsonData);
    }


    // -------------------- VMEPlaceListenerMediator -------------------- //

    /**
     * Local reference to the map view.
     */
    private VMEMapView mMapView;

    /**
     * Place listener for this view.
     */
    private VMEPlaceListener mPlaceListener;

    /**
     * Intercept place selection to dispatch as callback to the
     * map place listener, if any.
     */
    @SignalHandler(signal = VMEDidSelectPlaceSignal.class)
    public class DidSelectPlaceHandler extends VgAfSignalHandler<VMEDidSelectPlaceSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMEDidSelectPlaceSignal aSignal) {
            boolean handled = false;
            if (mPlaceListener != null) {
                // With no listener registered, the selection is reported as not handled.
                handled = mPlaceListener.mapDidSelectPlace(mMapView, aSignal.mPlaceID, aSignal.mPosition);
            }
            // A reply is always broadcast, listener or not; the flag tells receivers whether the
            // listener consumed the selection.
            mStateMachine.sendBroadcast(new VMEDidSelectPlaceReplySignal(aSignal.mPlaceID, aSignal.mPosition, handled));
        }
    }

    /**
     * Handler for the place listener signal.
     */
    @SignalHandler(signal = VMEPlaceListenerSignal.class)
    public class PlaceListenerHandler extends VgAfSignalHandler<VMEPlaceListenerSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMEPlaceListenerSignal aSignal) {
            // Each signal replaces both references, so only the most recent listener is called.
            mMapView = aSignal.mMapView;
            mPlaceListener = aSignal.mPlaceListener;
        }
    }
}
