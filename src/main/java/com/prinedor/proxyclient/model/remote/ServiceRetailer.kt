package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class ServiceRetailer(
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("url") val url: String
)
