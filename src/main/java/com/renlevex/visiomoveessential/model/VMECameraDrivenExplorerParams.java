/*
 * Reads the camera-driven explorer section. Enabled defaults to true and the distance threshold to
 * 0 when a key or the whole section is missing. equals compares both public fields via reflection.
 */
package com.renlevex.visiomoveessential.model;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class VMECameraDrivenExplorerParams {
    public boolean mEnabled;
    public int  mDistanceThreshold;

    public VMECameraDrivenExplorerParams(JSONObject cameraDrivenExplorerParamsJSON) {
        JSONObject json = cameraDrivenExplorerParamsJSON != null ? cameraDrivenExplorerParamsJSON : new JSONObject();
        mDistanceThreshold = json.optInt("distanceThreshold", 0);
        mEnabled = json.optBoolean("enabled", true);
    }

    public boolean equals(VMECameraDrivenExplorerParams rhs) throws IllegalAccessException {
        boolean result = true;

        Field[] fields = this.getClass().getFields();
        for (Field field : fields) {
            result &= field.get(this).equals(field.get(rhs));
        }

        return result;
    }
}
