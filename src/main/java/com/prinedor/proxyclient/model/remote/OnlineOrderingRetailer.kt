/*
 * Gson builds each online ordering retailer from its JSON keys; every field is a non-null String,
 * including id and url.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class OnlineOrderingRetailer(
    @SerializedName("id") val id: String,
    @SerializedName("categoryId") val categoryId: String,
    @SerializedName("source") val source: String,
    @SerializedName("sourceImage") val sourceImage: String,
    @SerializedName("url") val url: String
)
