/*
 * Holds one retailer menu entry that Gson reads from JSON: an id, a url and its description.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class MenuRetailer(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("urlDescription") val urlDescription: String
)
