/*
 * Gson-mapped detail of one news item, nesting its category, store, eligibility, validity and
 * BookingBug records, with creation and publication dates kept as raw strings.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only constructor properties are carried over, so both copy() and a fresh Gson parse leave
 * isFavorite false and callers must set it again.
 */
data class CenterNewsDetail(
    @SerializedName("id") val id: String,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
    @SerializedName("category") val category: CenterNewsCategory,
    @SerializedName("store") val store: Store,
    @SerializedName("eligibility") val eligibility: CenterNewsEligibility,
    @SerializedName("validity") val validity: CenterNewsValidity,
    @SerializedName("creationDate") val creationDate: String,
    @SerializedName("publicationDate") val publicationDate: String,
    @SerializedName("newNews") val newNews: Boolean,
    @SerializedName("visual") val visual: String,
    @SerializedName("bookingBug") val bookingBug: BookingBug,
    @SerializedName("relatedOffers") val relatedOffers: List<String>,
) : Serializable {
    // Local state only; not part of equals/hashCode/toString
    var isFavorite: Boolean = false
}
