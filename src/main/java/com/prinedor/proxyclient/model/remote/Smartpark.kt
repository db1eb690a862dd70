package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Smartpark(
    @SerializedName("active") val active: Boolean,
    @SerializedName("labelDisplay") val labelDisplay: String?,
    @SerializedName("placeIdRegex") val placeIdRegex: String?
)
