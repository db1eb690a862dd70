/*
 * Describes one link entry by id, location and type strings, which Gson reads from JSON keys of
 * the same names.
 */
package com.prinedor.proxyclient.model.remote.map

import com.google.gson.annotations.SerializedName

data class CenterMapLink(
    @SerializedName("id") val id: String,
    @SerializedName("location") val location: String,
    @SerializedName("type") val type: String
)
