/*
 * Carries loyalty settings that Gson reads from remote JSON: four Boolean flags and one Int
 * fidCenterId.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key has the same name as its property.
 */
data class Loyalty(
    @SerializedName("active") val active: Boolean,
    @SerializedName("fidCenterId") val fidCenterId: Int,
    @SerializedName("hasPremium") val hasPremium: Boolean,
    @SerializedName("hasScanningProcess") val hasScanningProcess: Boolean,
    @SerializedName("hasWorker") val hasWorker: Boolean
)
