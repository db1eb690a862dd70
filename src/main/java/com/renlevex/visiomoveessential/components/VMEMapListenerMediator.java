/*
 * Passes scene changes on to an application-supplied map listener. The listener signal stores the
 * listener and its map view. Each explore signal then calls mapSceneDidUpdate with that stored
 * view plus the signal's scene and view mode. Explore signals that arrive before any listener is
 * registered are dropped.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEMapListener;
import com.renlevex.visiomoveessential.signals.VMEExploreSignal;
import com.renlevex.visiomoveessential.signals.VMEMapListenerSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mediator of the map listener.
 */
@Component
public class VMEMapListenerMediator extends VgAfComponent {

    // "Private" members.
    private VMEMapListener mMapListener;
    private VMEMapView mMapView;

    public VMEMapListenerMediator(VgAfStateMachine stateMachine,
                                  JSONObject params) throws JSONException {
        super(stateMachine, params);
    }

    /**
     * A signal handler triggered when the map scene is explored.
     */
    @SignalHandler(signal = VMEExploreSignal.class)
    public class ExploreHandler extends VgAfSignalHandler<VMEExploreSignal> {
        @Override
        public void handleSignal(final VMEExploreSignal signal) {
            // With no registered listener, the explore signal is ignored rather than queued.
            if (mMapListener != null) {
                mMapListener.mapSceneDidUpdate(mMapView, signal.mScene, signal.mViewMode);
            }
        }
    }

    /**
     * A signal handler triggered for a new map listener.
     */
    @SignalHandler(signal = VMEMapListenerSignal.class)
    public class MapListenerHandler extends VgAfSignalHandler<VMEMapListenerSignal> {
        @Override
        public void handleSignal(final VMEMapListenerSignal signal) {
            // A later listener signal replaces both the view and the listener. A signal carrying a
            // null listener stops the forwarding.
            mMapView = signal.mMapView;
            mMapListener = signal.mMapListener;
        }
    }
}
