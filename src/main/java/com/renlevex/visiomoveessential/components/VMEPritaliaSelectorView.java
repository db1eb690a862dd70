package com.renlevex.visiomoveessential.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.interfaces.VMEInitFloorListener;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMEViewMode;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEInitFloorListenerSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The floor selector: one button per floor of the venue, highest first; a click shows that floor and tells the
 * app's floor listener.
 */
@Component
public class VMEPritaliaSelectorView extends VgAfComponent {
    private final LinearLayout mView;
    private VMEInitFloorListener mInitFloorListener;
    private final HashMap<String, String> mFloorNames = new HashMap<String, String>();

    public VMEPritaliaSelectorView(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
        mView = new LinearLayout(stateMachine.getContext());
        mView.setOrientation(LinearLayout.VERTICAL);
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

    private void showFloor(String floorId) {
        mStateMachine.sendBroadcast(new VMEExploreRequestSignal(
                VMEMapInterface.SceneUpdate.newViewModeFloorID(VMEViewMode.FLOOR, floorId), true));
        if (mInitFloorListener != null) {
            mInitFloorListener.changeFloor(floorId);
        }
    }

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
            List<VMEFloor> floors = new ArrayList<VMEFloor>();
            for (VMEBuilding building : signal.mVenueLayout.mBuildings.values()) {
                floors.addAll(building.mFloors.values());
            }
            Collections.sort(floors, new Comparator<VMEFloor>() {
                @Override
                public int compare(VMEFloor a, VMEFloor b) {
                    return b.mLevelIndex - a.mLevelIndex;
                }
            });
            mView.removeAllViews();
            mFloorNames.clear();
            for (final VMEFloor floor : floors) {
                mFloorNames.put(floor.mId, floor.mName);
                Button button = new Button(mView.getContext());
                button.setText(floor.mName);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFloor(floor.mId);
                    }
                });
                mView.addView(button);
            }
            if (mInitFloorListener != null) {
                mInitFloorListener.setHashMapFloors(mFloorNames);
            }
        }
    }

    @SignalHandler(signal = VMEInitFloorListenerSignal.class)
    public class InitFloorListenerHandler extends VgAfSignalHandler<VMEInitFloorListenerSignal> {
        @Override
        public void handleSignal(VMEInitFloorListenerSignal signal) {
            mInitFloorListener = signal.mInitFloorListener;
            mInitFloorListener.setHashMapFloors(mFloorNames);
        }
    }
}
