package com.renlevex.visiomoveessential;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.components.ComponentRepository;
import com.renlevex.visiomoveessential.components.VMEBundleUpdater;
import com.renlevex.visiomoveessential.components.VMEComputeRouteAPIBridge;
import com.renlevex.visiomoveessential.components.VMEExploreRequestAPIBridge;
import com.renlevex.visiomoveessential.components.VMELocationAPIBridge;
import com.renlevex.visiomoveessential.components.VMEPlaceDataSource;
import com.renlevex.visiomoveessential.components.VMEUiChoreographer;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMECreateItineraryListener;
import com.renlevex.visiomoveessential.interfaces.VMELifeCycleListener;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.interfaces.VMEMapListener;
import com.renlevex.visiomoveessential.interfaces.VMEMapLoadedListener;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.signals.SignalRepository;
import com.renlevex.visiomoveessential.signals.VMECreateItineraryListenerSignal;
import com.renlevex.visiomoveessential.signals.VMELifeCycleListenerSignal;
import com.renlevex.visiomoveessential.signals.VMEMapListenerSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedListenerSignal;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMESmartparkStateSignal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The map view that the app puts in its layouts: it runs the map's state machine (its components are described by
 * {@code R.raw.vme_state_machine}), loads the map bundle set on it, and passes the app's requests (places, camera,
 * routes, SmartPark state) and listeners to the components.
 */
public class VMEMapView extends RelativeLayout implements VMEComputeRouteInterface {
    /** Whether the map is shown with the Westfield look. */
    public static boolean isWestfield = false;

    private static final String VERSION = "2.1.0";
    private static final String MIN_DATA_SDK_VERSION = "2.0.0";

    private VgAfStateMachine mStateMachine;
    private String mMapHash;
    private String mMapPath;
    private String mMapServerUrl;
    private int mMapSecretCode;
    private boolean mPromptUserToDownloadMap = true;
    private boolean mSmartpark;
    private VMELifeCycleListener mLifeCycleListener;
    private VMEMapListener mMapListener;
    private VMEMapLoadedListener mMapLoadedListener;
    private VMECreateItineraryListener mCreateItineraryListener;

    public VMEMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Version of this map SDK. */
    public static String getVersion() {
        return VERSION;
    }

    /** Oldest map data version that this SDK reads. */
    public static String getMinDataSDKVersion() {
        return MIN_DATA_SDK_VERSION;
    }

    public void setMapHash(String mapHash) {
        mMapHash = mapHash;
    }

    public void setMapPath(String mapPath) {
        mMapPath = mapPath;
    }

    public void setMapServerUrl(String mapServerUrl) {
        mMapServerUrl = mapServerUrl;
    }

    public void setMapSecretCode(int mapSecretCode) {
        mMapSecretCode = mapSecretCode;
    }

    public void setPromptUserToDownloadMap(boolean prompt) {
        mPromptUserToDownloadMap = prompt;
    }

    public void setLifeCycleListener(VMELifeCycleListener listener) {
        mLifeCycleListener = listener;
        if (mStateMachine != null) {
            mStateMachine.sendBroadcast(new VMELifeCycleListenerSignal(this, listener));
        }
    }

    public void setMapListener(VMEMapListener listener) {
        mMapListener = listener;
        if (mStateMachine != null) {
            mStateMachine.sendBroadcast(new VMEMapListenerSignal(this, listener));
        }
    }

    public void setMapLoadedListener(VMEMapLoadedListener listener) {
        mMapLoadedListener = listener;
        if (mStateMachine != null) {
            mStateMachine.sendBroadcast(new VMEMapLoadedListenerSignal(listener));
        }
    }

    /** The app's itinerary views (route view, confirmation, navigation) that the route components drive. */
    public void setCreateItineraryListener(VMECreateItineraryListener listener) {
        mCreateItineraryListener = listener;
        if (mStateMachine != null) {
            mStateMachine.sendBroadcast(new VMECreateItineraryListenerSignal(listener));
        }
    }

    /** Starts the state machine: the bundle set on this view is updated, then loaded and shown. */
    public void loadMap() {
        unloadMap();
        JSONObject definition;
        try {
            InputStream in = getResources().openRawResource(R.raw.vme_state_machine);
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            in.close();
            definition = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the map's state machine definition", e);
        }
        mStateMachine = new VgAfStateMachine(getContext(), ComponentRepository.smComponentClasses,
                SignalRepository.smSignalClasses, StateRepository.smStates, VMEState.class, definition);

        VMEBundleUpdater bundleUpdater = (VMEBundleUpdater) mStateMachine.getComponent("bundleUpdater");
        bundleUpdater.setMapHash(mMapHash);
        bundleUpdater.setMapPath(mMapPath);
        bundleUpdater.setMapServerUrl(mMapServerUrl);
        bundleUpdater.setMapSecretCode(mMapSecretCode);
        bundleUpdater.setPromptUserToDownloadMap(mPromptUserToDownloadMap);
        ((VMEUiChoreographer) mStateMachine.getComponent("uiChoreographer")).setLayout(this);

        mStateMachine.sendBroadcast(new VMEMapListenerSignal(this, mMapListener));
        mStateMachine.sendBroadcast(new VMELifeCycleListenerSignal(this, mLifeCycleListener));
        mStateMachine.sendBroadcast(new VMEMapLoadedListenerSignal(mMapLoadedListener));
        mStateMachine.sendBroadcast(new VMECreateItineraryListenerSignal(mCreateItineraryListener));
        mSmartpark = false;
        mStateMachine.startMachine();
    }

    /** Stops the state machine and removes the map's views. */
    public void unloadMap() {
        if (mStateMachine != null) {
            mStateMachine.dispose();
            mStateMachine = null;
            removeAllViews();
        }
    }

    public List<String> queryAllPlaceIDs() {
        return placeDataSource().queryAllPlaceIDs();
    }

    public VMEPlace getPlace(String placeId) {
        return placeDataSource().getPlace(placeId);
    }

    public void animateCamera(VMEMapInterface.CameraUpdate cameraUpdate) {
        ((VMEExploreRequestAPIBridge) mStateMachine.getComponent("exploreRequestAPIBridge")).animateCamera(cameraUpdate);
    }

    /** The map location (position with its building and floor) of a device location, null when it is off the map. */
    public VMELocation createLocationFromLocation(Location location) {
        return ((VMELocationAPIBridge) mStateMachine.getComponent("locationAPIBridge")).createLocationFromLocation(location);
    }

    @Override
    public void computeRoute(RouteRequest routeRequest, ComputeRouteCallback callback) {
        computeRouteAPIBridge().computeRoute(routeRequest, callback);
    }

    @Override
    public void setExcludedAttributes(List<String> excludedAttributes) {
        computeRouteAPIBridge().setExcludedAttributes(excludedAttributes);
    }

    @Override
    public List<String> getAttributes() {
        return computeRouteAPIBridge().getAttributes();
    }

    @Override
    public void setExcludedModalities(List<String> excludedModalities) {
        computeRouteAPIBridge().setExcludedModalities(excludedModalities);
    }

    @Override
    public List<String> getModalities() {
        return computeRouteAPIBridge().getModalities();
    }

    /** Shows the SmartPark view (true) or the map again (false). */
    public void setSmartparkState(boolean smartpark) {
        if (mSmartpark != smartpark) {
            mSmartpark = smartpark;
            mStateMachine.sendBroadcast(new VMESmartparkStateSignal());
        }
    }

    /** Removes the route shown on the map and shows the map again, as the route view's clear button does. */
    public void removeRoute() {
        if (mStateMachine != null) {
            mStateMachine.sendBroadcast(new VMEMapRequestSignal());
        }
    }

    private VMEComputeRouteAPIBridge computeRouteAPIBridge() {
        return (VMEComputeRouteAPIBridge) mStateMachine.getComponent("computeRouteAPIBridge");
    }

    private VMEPlaceDataSource placeDataSource() {
        return (VMEPlaceDataSource) mStateMachine.getComponent("placeDataSource");
    }
}
