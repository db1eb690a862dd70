package com.renlevex.visiomoveessential.interfaces;

import android.view.View;

import com.renlevex.visiomoveessential.model.VMEPosition;

/**
 * Interface describing overlay view requests.
 */
public interface VMEOverlayViewInterface {

    /**
     * Add an overlay view to be displayed on top of the map.
     *
     * @param viewKey any String key able to differentiate the overlay view.
     * @param view    any Android View.
     * @param anchor  position where the overlay view is positioned.
     * @return true if the insertion is well done, false otherwise.
     */
    boolean addOverlayView(String viewKey, View view, VMEPosition anchor);

    /**
     * Add an overlay view to be displayed on top of the map.
     *
     * @param viewKey  any String key able to differentiate the overlay view.
     * @param view     any Android View.
     * @param markerId marker identifier with which the overlay view should be associated
     * @return true if the insertion is well done, false otherwise.
     */
    boolean addOverlayView(String viewKey, View view, String markerId);

    /**
     * Set the anchor of an already created overlay view (with addOverlayView).
     *
     * @param viewKey any String key able to differentiate the overlay view.
     * @param anchor  position to set for this view
     * @return true if the overlay view with the associated key has been found, false otherwise.
     */
    boolean setOverlayAnchor(String viewKey, VMEPosition anchor);

    /**
     * Set the anchor of an already created overlay view (with addOverlayView).
     *
     * @param viewKey any String key able to differentiate the overlay view.
     * @param markerId marker identifier to set for this view
     * @return true if the overlay view with the associated key has been found, false otherwise.
     */
    boolean setOverlayAnchor(String viewKey, String markerId);

    /**
     * Remove an overlay view from the map.
     *
     * @param viewKey any String key corresponding to the overlay view to be removed.
     * @return true if the overlay view has been found and removed, false otherwise.
     */
    boolean removeOverlayView(String viewKey);
}
