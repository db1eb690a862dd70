package com.renlevex.visiomoveessential.components;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The panel over the bottom of the map in the SmartPark state, which the app fills with its parking views.
 */
@Component
public class VMEPritaliaSmartparkView extends VgAfComponent {
    private final FrameLayout mView;

    public VMEPritaliaSmartparkView(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
        mView = new FrameLayout(stateMachine.getContext());
    }

    public void addViews(ViewGroup container) {
        if (mView.getParent() == null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.addView(mView, lp);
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
