/*
 * Once the map is loaded, a touch listener is attached to the overlay container that broadcasts a
 * map-interaction signal for each touch event. The event still continues to the view's own
 * handling.
 */
package com.renlevex.visiomoveessential.components;

import android.view.MotionEvent;
import android.view.View;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.signals.VMEMapInteractionSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEMapInteractionDispatcher extends VgAfComponent {
    public VMEMapInteractionDispatcher(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
    }

    private void notifyMapInteractionOnView(final View aView) {
        // This replaces any touch listener already on the view. Every motion event fires it, such
        // as a down, each move and an up, so one gesture broadcasts several signals.
        aView.setOnTouchListener(new View.OnTouchListener() {
            // Return false so the touch event is still dispatched to the view
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mStateMachine.sendBroadcast(new VMEMapInteractionSignal());
                return false;
            }
        });
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(final VMEMapLoadedSignal signal) {
            // The overlay container comes from the map-loaded signal, so interactions are reported
            // only after the map has loaded.
            notifyMapInteractionOnView(signal.mOverlayContainer);
        }
    }
}
