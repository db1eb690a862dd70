/*
 * Gson reads five independent Boolean flags, offersHome through storesList; no field has a
 * default, so each value comes from JSON.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Personalization(
    @SerializedName("offersHome") val offersHome: Boolean,
    @SerializedName("offersList") val offersList: Boolean,
    @SerializedName("storesDetail") val storesDetail: Boolean,
    @SerializedName("storesHome") val storesHome: Boolean,
    @SerializedName("storesList") val storesList: Boolean
)
