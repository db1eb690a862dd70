/*
 * Reads two navigation view flags from a JSON object; both default to true, so a null or empty
 * object turns on both the navigation view and its options button.
 */
package com.renlevex.visiomoveessential.model;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class VMENavigationParams {
    public boolean mNavigationViewAvailable;
    public boolean mOptionsButtonAvailable;

    public VMENavigationParams(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        mNavigationViewAvailable = json.optBoolean("navigationViewAvailable", true);
        mOptionsButtonAvailable  = json.optBoolean("optionsButtonAvailable",  true);
    }

    /**
     * Compares the public fields by reflection; because &= does not stop at a mismatch, every
     * field is still read, and the result is true only if each boxed value equals its counterpart.
     */
    boolean equals(VMENavigationParams other) throws IllegalAccessException {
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
