/*
 * Describes one movie read from JSON, with every field nullable so absent keys stay null, and adds
 * a constructor that builds a placeholder entry carrying only a section title.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterMovie(
        @SerializedName("id")           val id: String?,
        @SerializedName("filmId")       val filmId: String?,
        @SerializedName("title")        val title: String?,
        @SerializedName("genericName")  val genericName: String?,
        @SerializedName("directors")    val directors: String?,
        @SerializedName("category")     val category: String?,
        @SerializedName("releaseDate")  val releaseDate: String?,
        @SerializedName("releaseYear")  val releaseYear: Int?,
        @SerializedName("version")      val version: String?,
        @SerializedName("visual")       val visual: String?,
        @SerializedName("newMovie")     val newMovie: Boolean?,
        @SerializedName("avantPremiere")   val avantPremiere: Boolean?,
        @SerializedName("schedules")    val schedules: List<String>?
) {
        /**
         * Declared in the body, so it is left out of equals, hashCode, copy and toString, and
         * placeholders with different titles compare equal.
         */
        var sectionTitlePlaceholder: String? = null

        /**
         * Passes null for all thirteen primary parameters.
         */
        constructor(placeholderSectionTitle: String): this(
                null, null, null, null, null, null, null, null, null,
                null, null, null, null
        ) {
                sectionTitlePlaceholder = placeholderSectionTitle
        }
}
