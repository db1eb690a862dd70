/*
 * Holds a welcome offer's number, value and expiry, with Gson binding each field to the JSON key
 * in its SerializedName annotation.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class WelcomeOffer(
    @SerializedName("number")
    val number: Int,
    @SerializedName("value")
    val value: Int,
    @SerializedName("expirationLimit")
    val expirationLimit: Int,
    @SerializedName("expirationUnit")
    val expirationUnit: String
)
