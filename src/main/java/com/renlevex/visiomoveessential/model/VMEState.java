/*
 * Lists twelve states covering bundle update, loading steps, map and place views, routing and
 * error.
 */
package com.renlevex.visiomoveessential.model;

public enum VMEState {
    UPDATE_BUNDLE,
    LOAD_MAP,
    LOAD_PARAMETERS,
    LOAD_PLACE_DATA,
    SELECT_DATASET,
    MAP,
    SMARTPARK,
    PLACE_INFO,
    LOCATE_PLACE,
    ROUTE_SETUP,
    ROUTE,
    ERROR
}
