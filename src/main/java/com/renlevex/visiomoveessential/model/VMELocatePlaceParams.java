/*
 * Reads the locate-place section. mButtonAvailable defaults to true when the key or the whole
 * section is missing, so the button is offered unless the JSON disables it. The package-private
 * equals compares the public fields reflectively.
 */
package com.renlevex.visiomoveessential.model;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class VMELocatePlaceParams {
    public boolean mButtonAvailable;

    public VMELocatePlaceParams(JSONObject locatePlaceParamsJSON) {
        JSONObject json = locatePlaceParamsJSON != null? locatePlaceParamsJSON : new JSONObject();
        mButtonAvailable = json.optBoolean("buttonAvailable", true);
    }

    boolean equals(VMELocatePlaceParams rhs) throws IllegalAccessException {
        boolean result = true;

        Field[] fields = this.getClass().getFields();
        for (Field field : fields) {
            result &= field.get(this).equals(field.get(rhs));
        }

        return result;
    }

}
