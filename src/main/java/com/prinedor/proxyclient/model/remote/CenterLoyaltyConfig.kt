/*
 * Holds a loyalty configuration read from JSON by Gson, where each @SerializedName ties a JSON key
 * to the property of the same name.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null, so readers assume the JSON supplies each key.
 */
data class CenterLoyaltyConfig(
        @SerializedName("version")
        val version: Int,
        @SerializedName("color")                val color: String,
        @SerializedName("secondaryColor")       val secondaryColor: String,
        @SerializedName("tertiaryColor")        val tertiaryColor: String,
        @SerializedName("ctaColor")             val ctaColor: String,
        @SerializedName("ctaColorText")         val ctaColorText: String,
        @SerializedName("touchPoints")          val touchPoints: List<TouchPoints>,
        @SerializedName("premium")              val premium: Premium,
        @SerializedName("pillars")              val pillars: List<Pillars>
)
