/*
 * Groups the Telmeno, Smartpark and Renlevex objects that Gson reads from remote JSON.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Map(
    @SerializedName("telmeno") val telmeno: Telmeno,
    @SerializedName("smartpark") val smartpark: Smartpark,
    @SerializedName("renlevex") val renlevex: Renlevex
)
