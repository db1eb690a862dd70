package com.renlevex.visiomoveessential.components;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The column of map buttons on the right of the map (reset, compass, floor selector, location tracker).
 */
@Component
public class VMEPritaliaRightContainerView extends VgAfComponent {
    private final LinearLayout mView;

    public VMEPritaliaRightContainerView(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
        mView = new LinearLayout(stateMachine.getContext());
        mView.setOrientation(LinearLayout.VERTICAL);
    }

    public ViewGroup getView() {
        return mView;
    }

    public void addViews(ViewGroup container) {
        if (mView.getParent() == null) {
            int margin = (int) mView.getResources().getDimension(R.dimen.margin);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.setMargins(margin, margin, margin, margin);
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
