/*
 * Opens the search view for API callers and reports the chosen place or a cancellation to a single
 * pending callback. A random UUID identifies this bridge, and only finish signals carrying it are
 * handled. On finish the bridge requests the map view, then calls the callback once and clears it.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.interfaces.VMESearchViewInterface;
import com.renlevex.visiomoveessential.signals.VMELocatePlaceFinishSignal;
import com.renlevex.visiomoveessential.signals.VMELocatePlaceRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMELocatePlaceAPIBridge extends VgAfComponent implements VMESearchViewInterface {
    //
    // Attributes
    //
    private SearchViewCallback mCallback;
    /**
     * Random per instance, so finish signals for other requesters never match.
     */
    private UUID               mId;

    //
    // Component life cycle
    //

    public VMELocatePlaceAPIBridge(VgAfStateMachine machine, JSONObject params) throws JSONException {
        super(machine,params);

        mId = UUID.randomUUID();
    }

    //
    // VMESearchViewInterface methods
    //

    @Override
    public void showSearchViewWithTitle(String title, SearchViewCallback callback) {
        // A new call replaces any pending callback, and the replaced one is never called.
        mCallback = callback;
        mStateMachine.sendBroadcast(new VMELocatePlaceRequestSignal(mId, title));
    }
    //
    // Signal handlers
    //
    @SignalHandler(signal = VMELocatePlaceFinishSignal.class)
    public class LocatePlaceDismissReceiver extends VgAfSignalHandler<VMELocatePlaceFinishSignal> {
        @Override
        public void handleSignal(VMELocatePlaceFinishSignal locatePlaceDismissSignal) {
            if (locatePlaceDismissSignal.mReceiverId.equals(mId)) {

                final VMEMapRequestSignal mapView = new VMEMapRequestSignal();
                // The map view is requested before the callback runs, even when no callback is
                // pending.
                mStateMachine.sendBroadcast(mapView);

                if (mCallback != null) {
                    // A null or empty place id counts as a cancellation.
                    if (null != locatePlaceDismissSignal.mPlaceId &&
                            locatePlaceDismissSignal.mPlaceId.length() != 0) {
                        mCallback.searchView(null, locatePlaceDismissSignal.mPlaceId);
                    } else {
                        mCallback.searchViewDidCancel(null);
                    }
                    // Clearing the callback ensures that a repeated finish signal cannot report
                    // twice.
                    mCallback = null;
                }
            }
        }
    }
}
