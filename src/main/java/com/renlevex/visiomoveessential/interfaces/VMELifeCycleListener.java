package com.renlevex.visiomoveessential.interfaces;

import com.renlevex.visiomoveessential.VMEMapView;

/**
 * Listener useful to catch the application lifecycle events contained in VgApplication inside the
 * mapview.
 */
public abstract class VMELifeCycleListener {

    /**
     * Called when VgApplication instance has been created.
     *
     * @param mapView {@link VMEMapView} that starts the VgApplication.
     */
    public void mapDidInitializeEngine(VMEMapView mapView) {
    }

    /**
     * Called when VgMapModule returns the mapDidLoad event.
     *
     * @param mapView {@link VMEMapView} that loads the map.
     */
    public void mapDidLoad(VMEMapView mapView) {
    }

    /**
     * Called when VMEMapView gains focus.
     *
     * @param mapView {@link VMEMapView}.
     */
    public void mapDidGainFocus(VMEMapView mapView) {
    }

    /**
     * Called when the engine is ready to accept place updates.
     *
     * @param mapView {@link VMEMapView} that is ready for place updates.
     */
    @Deprecated
    public void mapReadyForPlaceUpdate(VMEMapView mapView) {
    }

    /**
     * Called when a place has been selected and its category arrives.
     *
     * @param mapView {@link VMEMapView} that is displaying the place info.
     * @param placeId Place identifier of the place currently displayed.
     */
    public void mapDidDisplayPlaceInfo(VMEMapView mapView, String placeId) {
    }

    /**
     * Called when the search is going to be displayed.
     *
     * @param mapView {@link VMEMapView} that is displaying the search.
     */
    public void mapDidDisplaySearch(VMEMapView mapView) {
    }

    /**
     * Called when the route setup is going to be displayed.
     *
     * @param mapView {@link VMEMapView} that is displaying the route setup.
     */
    public void mapDidDisplayRouteSetup(VMEMapView mapView) {
    }

    /**
     * Called when the route is going to be displayed.
     *
     * @param mapView {@link VMEMapView} that is computing the route.
     * @param result  The route result.
     */
    public void mapDidDisplayRoute(VMEMapView mapView, VMEComputeRouteInterface.RouteResult result) {
    }
}
