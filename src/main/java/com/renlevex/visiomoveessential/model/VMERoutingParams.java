/*
 * Reads routing settings from JSON: whether routing and the accessible-route option are on, two
 * string lists, a route width and a distance for recomputing the route. Each missing key falls
 * back to a default, and a null object gives all defaults.
 */
package com.renlevex.visiomoveessential.model;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class VMERoutingParams {
    public boolean mEnabled;
    public boolean mAccessibleRouteOptionAvailable;
    public String[] mAccessibleRouteModalities;
    public String[] mAccessibleRouteAttributes;
    public double mRouteWidth;
    public double mRecomputeWhenLostDistance;

    public VMERoutingParams(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        mEnabled                        = json.optBoolean("enabled", true);
        mAccessibleRouteOptionAvailable = json.optBoolean("accessibleRouteOptionAvailable", false);
        // optJSONArray returns null when the key is absent or not an array; in that case
        // modalities default to an empty array.
        JSONArray js = json.optJSONArray("accessibleRouteModalities");
        if (js != null) {
            mAccessibleRouteModalities = new String[js.length()];
            for (int position = 0; position < js.length(); ++position) {
                mAccessibleRouteModalities[position] = js.optString(position);
            }
        } else {
            mAccessibleRouteModalities = new String[0];
        }
        js = json.optJSONArray("accessibleRouteAttributes");
        if (js != null) {
            mAccessibleRouteAttributes = new String[js.length()];
            for (int position = 0; position < js.length(); ++position) {
                mAccessibleRouteAttributes[position] = js.optString(position);
            }
        } else {
            // Unlike modalities, a missing attributes key gives a two-entry default, while an
            // explicit empty array [] gives no attributes.
            mAccessibleRouteAttributes = new String[]{"escalator", "stairway"};
        }
        // When a key is absent, the defaults are 1.0 and 25.0.
        mRouteWidth                     = json.optDouble("routeWidth", 1.0);
        mRecomputeWhenLostDistance      = json.optDouble("recomputeWhenLostDistance", 25.0);
    }

    boolean equals(VMERoutingParams other) throws IllegalAccessException {
        Field fs[]     = getClass().getFields();
        boolean result = true;

        for (Field f : fs) {
            Object o1 = f.get(this);
            Object o2 = f.get(other);

            // Wrapping each value in a one-element array lets Arrays.deepEquals compare the
            // String[] fields by content and the boxed primitives with equals, and treat two nulls
            // as equal.
            result &= Arrays.deepEquals(new Object[]{o1}, new Object[]{o2});
        }

        return result;
    }
}
