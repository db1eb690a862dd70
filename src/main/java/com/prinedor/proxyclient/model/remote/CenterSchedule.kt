/*
 * Holds a center's regular and exceptional schedule lists, which Gson fills from the matching JSON
 * keys.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CenterSchedule(
    @SerializedName("exceptionalSchedules")
    val exceptionalSchedules: List<ExceptionalSchedules>,
    @SerializedName("regularSchedules")
    val regularSchedules: List<RegularSchedules>
)
