/*
 * Describes one movie's detail record as read from JSON. Each property is bound by SerializedName
 * to the JSON key of the same name, so renaming a Kotlin property keeps the mapping, while editing
 * a key string breaks it. Release information arrives in two forms: releaseDate stays a raw
 * String, while schedules is parsed into Date values.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * As a data class, its equality and hashCode cover all nineteen properties, so two records that
 * differ only in one schedule entry compare unequal. Parsing schedules relies on the date format
 * of the Gson instance that reads the JSON.
 */
data class CenterMovieDetailInformation(@SerializedName("id") val id: String,
                                        @SerializedName("filmId") val filmId: String,
                                        @SerializedName("title") val title: String,
                                        @SerializedName("originalTitle") val originalTitle: String,
                                        @SerializedName("genericName") val genericName: String,
                                        @SerializedName("content") val content: String,
                                        @SerializedName("directors") val directors: String,
                                        @SerializedName("actors") val actors: String,
                                        @SerializedName("duration") val duration: Int,
                                        @SerializedName("category") val category: String,
                                        @SerializedName("releaseDate") val releaseDate: String,
                                        @SerializedName("releaseYear") val releaseYear: Int,
                                        @SerializedName("productionCountry") val productionCountry: String,
                                        @SerializedName("version") val version: String,
                                        @SerializedName("visual") val visual: String,
                                        @SerializedName("video") val video: String,
                                        @SerializedName("newMovie") val newMovie: Boolean,
                                        @SerializedName("avantPremiere") val avantPremiere: Boolean,
                                        @SerializedName("schedules") val schedules: List<Date>)
