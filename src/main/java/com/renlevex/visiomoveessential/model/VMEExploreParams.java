/*
 * Reads the explore section's pitch, which defaults to -55 when the key or the whole section is
 * absent. The package-private equals compares the public fields via reflection.
 */
package com.renlevex.visiomoveessential.model;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class VMEExploreParams {
    public double mPitch;

    public VMEExploreParams(JSONObject exploreParamsJSON) {
        JSONObject json = exploreParamsJSON != null? exploreParamsJSON : new JSONObject();
        mPitch = json.optDouble("pitch", -55d);
    }

    boolean equals(VMEExploreParams rhs) throws IllegalAccessException {
        boolean result = true;

        Field[] fields = this.getClass().getFields();
        for (Field field : fields) {
            result &= field.get(this).equals(field.get(rhs));
        }

        return result;
    }
}
