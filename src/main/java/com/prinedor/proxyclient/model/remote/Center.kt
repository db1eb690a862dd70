/*
 * Maps a center's contact details and six availability flags from JSON; the first three flags
 * share names with those in Carousels.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Each field is read from the identically named JSON key given in its annotation.
 */
data class Center(
    @SerializedName("name")
    val name: String,
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("hasCinema")
    val hasCinema: Boolean,
    @SerializedName("hasOffers")
    val hasOffers: Boolean,
    @SerializedName("hasNews")
    val hasNews: Boolean,
    @SerializedName("hasRestaurants")
    val hasRestaurants: Boolean,
    @SerializedName("hasStores")
    val hasStores: Boolean,
    @SerializedName("hasServices")
    val hasServices: Boolean
)
