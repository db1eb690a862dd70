package com.renlevex.visiomoveessential.utils;

/**
 * Layout constants of the map overlays.
 */
public class VMELayoutSpecification {
    /**
     * Drawing order of the map's overlays: an overlay with a greater value is drawn above.
     * Track and maneuver overlays take their value minus their index along the route.
     */
    public enum VMEZIndexOrder {
        DYNAMIC_PLACE_OVERLAY(10),
        BUILDING_OVERLAY(20),
        MARKER_OVERLAY(30),
        ROUTE_TRACK_TRACK(1000),
        ROUTE_TRACK_CURRENT_OVERLAY(1100),
        ROUTE_MANEUVRE_OVERLAY(2000),
        ROUTE_MANEUVRE_CURRENT_OVERLAY(2100),
        ROUTE_START_WAYPOINT_END_OVERLAY(2200),
        LOCATION_MARKER_ACCURACY_OVERLAY(3000),
        LOCATION_MARKER_OVERLAY(3100),
        LOCATION_MARKER_HEADING_OVERLAY(3200);

        private final int mValue;

        VMEZIndexOrder(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}
