/*
 * Gson fills these settings from JSON: four Boolean switches, an apiKey string, and two integer
 * geofence push values, geofencePushDelay and geofencePushMax.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Telmeno(
    @SerializedName("active") val active: Boolean,
    @SerializedName("apiKey") val apiKey: String,
    @SerializedName("debug") val debug: Boolean,
    @SerializedName("geofencePushActive") val geofencePushActive: Boolean,
    @SerializedName("geofencePushDelay") val geofencePushDelay: Int,
    @SerializedName("geofencePushMax") val geofencePushMax: Int,
    @SerializedName("wakeUpOnSite") val wakeUpOnSite: Boolean
)
