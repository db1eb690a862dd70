package com.renlevex.visiomoveessential.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerStateSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The button that turns the camera's following of the user's location on and off; it shows as selected while on.
 */
@Component
public class VMEPritaliaLocationTrackerView extends VgAfComponent {
    private final ImageButton mView;
    private boolean mTracking;

    public VMEPritaliaLocationTrackerView(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
        mView = new ImageButton(stateMachine.getContext());
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStateMachine.sendBroadcast(new VMELocationTrackerRequestSignal(!mTracking));
            }
        });
    }

    public void addViews(ViewGroup container) {
        if (mView.getParent() == null) {
            container.addView(mView);
        }
    }

    public void removeViews(ViewGroup container) {
        container.removeView(mView);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @SignalHandler(signal = VMELocationTrackerStateSignal.class)
    public class LocationTrackerStateHandler extends VgAfSignalHandler<VMELocationTrackerStateSignal> {
        @Override
        public void handleSignal(VMELocationTrackerStateSignal signal) {
            mTracking = signal.mEnabled;
            mView.setSelected(mTracking);
        }
    }
}
