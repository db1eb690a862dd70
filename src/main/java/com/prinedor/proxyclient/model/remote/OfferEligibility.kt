/*
 * Gson maps one offer eligibility entry from JSON; unlike the other models, it implements
 * Serializable, so Java serialization can carry it.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferEligibility(
    @SerializedName("code") val code: Int,
    @SerializedName("color") val color: String,
    @SerializedName("display") val display: Boolean,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String
) : Serializable
