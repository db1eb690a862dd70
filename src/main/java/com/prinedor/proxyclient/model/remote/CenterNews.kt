/*
 * Holds one news item read from JSON, with nested eligibility and validity objects and a favorite
 * flag kept locally.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterNews(
        @SerializedName("content") val content: String,
        @SerializedName("eligibility") val eligibility: CenterNewsEligibility,
        @SerializedName("genericName") val genericName: String,
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("typeName") val typeName: String,
        @SerializedName("validity") val validity: CenterNewsValidity,
        @SerializedName("visual") val visual: String)
{
    /**
     * Because it is declared in the body, it is left out of equals, hashCode, toString and copy,
     * so copy() always starts with false.
     */
    var isFavorite: Boolean = false
}
