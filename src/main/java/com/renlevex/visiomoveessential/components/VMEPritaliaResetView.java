package com.renlevex.visiomoveessential.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The button that brings the camera back to the whole venue.
 */
@Component
public class VMEPritaliaResetView extends VgAfComponent {
    private final ImageButton mView;

    public VMEPritaliaResetView(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
        mView = new ImageButton(stateMachine.getContext());
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStateMachine.sendBroadcast(new VMEExploreRequestSignal(VMEMapInterface.CameraUpdate.newReset(), true));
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
}
