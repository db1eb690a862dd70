/*
 * Holds one center service's fields as Gson reads them from JSON, each property bound to the key
 * named in its SerializedName annotation.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * All sixteen properties are non-nullable and have no defaults, so building this in Kotlin needs
 * every value. The price is kept as a String, while top and vip are Booleans.
 */
data class CenterServiceDetailInformation(
        @SerializedName("id")
        val id: String,
        @SerializedName("genericName")
        val genericName: String,
        @SerializedName("category")
        val category: Category,
        @SerializedName("locations")
        val locations: List<String>,
        @SerializedName("title")
        val title: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("level")
        val level: String,
        @SerializedName("zone")
        val zone: String,
        @SerializedName("visualOn")
        val visualOn: String,
        @SerializedName("visualOff")
        val visualOff: String,
        @SerializedName("price")
        val price: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("top")
        val top: Boolean,
        @SerializedName("vip")
        val vip: Boolean,
        @SerializedName("eligibility")
        val eligibility: CenterServiceEligibility
)
