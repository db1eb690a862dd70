/*
 * Gson-parsed validity period: from, to and both labels stay raw strings, unparsed here, beside
 * the current flag.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CenterNewsValidity(
    @SerializedName("current")
    val current: Boolean,
    @SerializedName("from")
    val from: String,
    @SerializedName("labelDates")
    val labelDates: String,
    @SerializedName("labelHours")
    val labelHours: String,
    @SerializedName("to")
    val to: String
) : Serializable
