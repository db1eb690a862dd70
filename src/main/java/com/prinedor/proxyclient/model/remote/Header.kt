/*
 * Holds two opening-hours lines, a background and an exceptional text, each read by Gson from the
 * JSON key of the same name.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("openingHoursLine1")
    val openingHoursLine1: String,
    @SerializedName("openingHoursLine2")
    val openingHoursLine2: String,
    @SerializedName("background")
    val background: String,
    @SerializedName("exceptional")
    val exceptional: String
)
