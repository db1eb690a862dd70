/*
 * Holds a device identifier and an inside flag, which Gson writes under the JSON keys aaid and
 * inside.
 */
package com.pritalia.webservice.data;

import com.google.gson.annotations.SerializedName;

public class Aid {
    @SerializedName(value = "aaid")
    public String mAaid;
    @SerializedName(value = "inside")
    public boolean mIsInside;

    public Aid(String aaid, boolean inside) {

        this.mAaid = aaid;
        this.mIsInside = inside;
    }
}
