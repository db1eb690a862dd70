/*
 * Reads the compass section. The compass stays disabled unless the JSON sets enabled to true, and
 * this includes a null section. The package-private equals compares the public fields
 * reflectively.
 */
package com.renlevex.visiomoveessential.model;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class VMECompassParams {
    public boolean mEnabled = false;

    public VMECompassParams(JSONObject compassParamsJSON) {
        JSONObject json = compassParamsJSON != null? compassParamsJSON : new JSONObject();
        mEnabled = json.optBoolean("enabled", false);
    }

    boolean equals(VMECompassParams rhs) throws IllegalAccessException {
        boolean result = true;

        Field[] fields = this.getClass().getFields();
        for (Field field : fields) {
            result &= field.get(this).equals(field.get(rhs));
        }

        return result;
    }

}
