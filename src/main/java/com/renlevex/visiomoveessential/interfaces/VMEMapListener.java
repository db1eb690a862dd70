package com.renlevex.visiomoveessential.interfaces;

import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMEViewMode;

import org.json.JSONException;

/**
 * Listener useful to catch the updated scene contained in VgMapModule.
 */
public abstract class VMEMapListener {

    /**
     * Called when the scene is updated (i.e: a new floor is displayed).
     *
     * @param mapView    {@link VMEMapView} that contains the scene.
     * @param sceneContext Information about scene parameters
     * @param viewMode   The viewMode of the scene:
     *                   {@link VMEViewMode#PLAN} or {@link VMEViewMode#VISIO}.
     */
    public void mapSceneDidUpdate(VMEMapView mapView, VMESceneContext sceneContext, VMEViewMode viewMode) {
    }

    /**
     * Called when VgMapModule returns the mapDidLoad event.
     *
     * @param mapView {@link VMEMapView} that loads the map.
     * @deprecated use {@link VMELifeCycleListener#mapDidLoad(VMEMapView)} instead.
     */
    @Deprecated
    public void mapDidLoad(VMEMapView mapView) {
    }

    /**
     * Called when VgMapModule returns the mapReadyForPlaceUpdate event (after mapDidLoad event).
     *
     * @param mapView {@link VMEMapView} that is ready for places updates.
     * @deprecated use {@link VMELifeCycleListener#mapReadyForPlaceUpdate(VMEMapView)} instead.
     */
    @Deprecated
    public void mapReadyForPlaceUpdate(VMEMapView mapView) throws JSONException {
    }

    /**
     * Called when a place has been selected (i.e a place has been clicked).
     *
     * @param mapView      {@link VMEMapView} that contains the selected place.
     * @param idPlace      id place corresponding to the selected place.
     * @param selectedPos  position of the click on the map.
     * @return             true if the selected place has been consumed, so it will not be passed to any other
     *                     {@link VMEMapView}, false otherwise.
     */
    @Deprecated
    public boolean mapDidSelectPlace(VMEMapView mapView, String idPlace, VMEPosition selectedPos) {
        // By default the place stays unconsumed, so other VMEMapView instances still receive it;
        // overrides return true to stop that. The other callbacks here do nothing by default.
        // mapReadyForPlaceUpdate declares JSONException so overrides may throw it.
        return false;
    }
}
