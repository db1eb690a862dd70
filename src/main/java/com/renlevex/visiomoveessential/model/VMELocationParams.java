/*
 * Reads the location button setting from a JSON object; a missing key or a null object gives
 * false.
 */
package com.renlevex.visiomoveessential.model;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class VMELocationParams {
    public boolean mButtonAvailable;

    public VMELocationParams(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        mButtonAvailable           = json.optBoolean("buttonAvailable",           false);
    }

    /**
     * Compares each public field by reflection, including public fields inherited from
     * superclasses, using boxed values; the result is true only when all of them match.
     */
    boolean equals(VMELocationParams other) throws IllegalAccessException {
        Field fs[]     = getClass().getFields();
        boolean result = true;

        for (Field f : fs) {
            Object o1 = f.get(this);
            Object o2 = f.get(other);

            result &= o1.equals(o2);
        }

        return result;
    }
}
