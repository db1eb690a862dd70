/*
 * Holds JSON-mapped carousel settings: a show flag and an item cap each for cinema, offers and
 * news, with hasCinema paired to maxMovies.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Carousels(
    @SerializedName("hasCinema")
    val hasCinema: Boolean,
    @SerializedName("hasOffers")
    val hasOffers: Boolean,
    @SerializedName("hasNews")
    val hasNews: Boolean,
    @SerializedName("maxMovies")
    val maxMovies: Int,
    @SerializedName("maxNews")
    val maxNews: Int,
    @SerializedName("maxOffers")
    val maxOffers: Int
)
