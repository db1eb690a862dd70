/*
 * Registers a map place listener and turns the user's place selections into broadcast requests.
 * Four signal handlers each store one dependency and call the same readiness check, so the signals
 * may arrive in any order. Once every dependency is set, a listener is added to the map module
 * from the surface view's event queue. On a selection, the listener resolves the place's position
 * and then, on the state machine, broadcasts either an explore request for a building or a
 * place-info request for any other place.
 */
package com.renlevex.visiomoveessential.components;

import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgIPlaceListener;
import com.renlevex.libVisioMove.VgIPlaceListenerRefPtr;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.model.VMEViewMode;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceInfoRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEPlaceSelectedDispatcher extends VgAfComponent {
    private final static String TAG = BuildConfig.DEBUG ? "VMEBuildingOverlay" : "VisioMoveEssential";
    private final static boolean DEBUG = BuildConfig.DEBUG;

    /**
     * Every field from mVenueLayout to mPositionUtils except mPlaceListener must be non-null
     * before the listener is created; each is filled by one signal handler below.
     */
    private VMEVenueLayout mVenueLayout;
    private VMEPoiDao mPoiDao;
    private VMESurfaceView mSurfaceView;
    private VgIMapModule mVgMapModule;
    /**
     * Null until the queued creation step runs; the null test in that step keeps a second listener
     * from being added.
     */
    private VgIPlaceListenerRefPtr mPlaceListener;
    private VMEPositionUtils mPositionUtils;

    /**
     * Each handler stores its dependency and then retries listener creation, so whichever signal
     * completes the set triggers registration.
     */
    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedReceiver extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
            mVenueLayout = signal.mVenueLayout;
            createAndAddPlaceListenerIfReady();
        }
    }

    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {
        @Override
        public void handleSignal(VMEPlaceDataLoadedSignal signal) {
            mPoiDao = signal.mPoiDao;
            createAndAddPlaceListenerIfReady();
        }
    }

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        @Override
        public void handleSignal(VMEPositionUtilsReadySignal signal) {
            mPositionUtils = signal.mPositionUtils;
            createAndAddPlaceListenerIfReady();
        }
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedSignalReceiver extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(VMEMapLoadedSignal signal) {
            mSurfaceView = signal.mVgSurfaceView;
            mVgMapModule = signal.mVgMapModule;

            createAndAddPlaceListenerIfReady();
        }
    }

    public VMEPlaceSelectedDispatcher(VgAfStateMachine sm, JSONObject parameters) throws JSONException {
        super(sm, parameters);
    }

    @Override
    public void dispose() {
        super.dispose();
        if (mPlaceListener != null && mPlaceListener.isValid()) {
            mPlaceListener = null;
        }
        mVgMapModule = null;
        mSurfaceView = null;
    }

    /**
     * Called after every handler, so it can run more than once once everything is ready;
     * createAndAddPlaceListener tolerates that.
     */
    private void createAndAddPlaceListenerIfReady() {
        if (isReadyToCreatePlaceListener()) {
            createAndAddPlaceListener();
        }
    }

    private boolean isReadyToCreatePlaceListener() {
        return mVenueLayout != null
                && mPoiDao != null
                && mSurfaceView != null
                && mVgMapModule != null
                && mPositionUtils != null;
    }

    /**
     * The check and the addListener call run inside the queued event, not the caller, so repeated
     * calls are resolved in queue order and only the first sees mPlaceListener as null.
     */
    void createAndAddPlaceListener() {
        mSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mPlaceListener == null) {
                    mPlaceListener = new VgIPlaceListenerRefPtr(new PlaceListener());
                    mVgMapModule.addListener(mPlaceListener);
                }
            }
        });
    }

    private class PlaceListener extends VgIPlaceListener {
        @Override
        public void notifyPlaceSelected(VgIApplication app,
                                        final String pId,
                                        VgPosition point) {
            // A null descriptor (unknown id) leaves selectedPoiPosition null, which later blocks
            // only the place-info path, not the building path.
            VgPOIDescriptor place = mPoiDao.get(pId);

            // The point is converted in the descriptor's layer, so the resulting VMEPosition
            // carries that layer's scene.
            final VMEPosition selectedPoiPosition =
                    place != null ? mPositionUtils.convertVgPosition(point, place.getMLayerName()) : null;

            // pId and selectedPoiPosition are final locals captured here, so the decision and
            // broadcasts happen on the state machine with values computed in the callback.
            mStateMachine.post(new Runnable() {
                @Override
                public void run() {
                    // A building id takes the explore branch even when no POI descriptor was
                    // found; any other id needs a resolved position or nothing is sent.
                    if (mVenueLayout.mBuildings.containsKey(pId)) {
                        // The camera update targets only the selected building, in FLOOR view
                        // mode, heading taken from that same place id.
                        VMEMapInterface.CameraUpdate update = new VMEMapInterface.CameraUpdate.Builder()
                                .setTargets(Arrays.asList(pId))
                                .setViewMode(VMEViewMode.FLOOR)
                                .setHeading(VMEMapInterface.CameraHeading.newPlaceID(pId))
                                .build();

                        VMEExploreRequestSignal signal = new VMEExploreRequestSignal(update, true);

                        if (DEBUG) Log.i(TAG, "Posting explore request");
                        mStateMachine.sendBroadcast(signal);
                    } else {
                        if (selectedPoiPosition != null) {
                            mStateMachine.sendBroadcast(new VMEPlaceInfoRequestSignal(pId, selectedPoiPosition));
                        }
                    }
                }
            });
        }

        /**
         * Intentionally empty; the listener reacts only to selections.
         */
        @Override
        public void notifyMapDatabaseLoaded(VgIApplication app) {

        }
    }
}
