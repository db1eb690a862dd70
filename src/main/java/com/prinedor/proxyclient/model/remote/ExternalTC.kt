/*
 * Holds three URL strings that Gson fills from the JSON keys urlIn, urlOutSuccess and urlOutError.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class ExternalTC(
    @SerializedName("urlIn")
    val  urlIn: String,
    @SerializedName("urlOutSuccess")
    val  urlOutSuccess: String,
    @SerializedName("urlOutError")
    val   urlOutError: String
)
