/*
 * Holds one artwork record read by Gson from a remote JSON object: its text, media links, artist
 * details and per-language audio tracks.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key in its SerializedName; only video is a var, so it
 * alone can be reassigned after parsing.
 */
data class Artwork(
    @SerializedName("id")
    val id: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("locations")
    val locations: List<String>,
    @SerializedName("alertName")
    val alertName: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("video")
    var video: String,
    @SerializedName("shareUrl")
    val shareUrl: String,
    @SerializedName("images")
    val images: List<String>,
    //  Artist
    @SerializedName("artistPicture")
    val artistPicture: String,
    @SerializedName("artistName")
    val artistName: String,
    @SerializedName("artistDistinction")
    val artistDistinction: String,
    @SerializedName("artistContent")
    val artistContent: String,
    @SerializedName("artistBirthplace")
    val artistBirthplace: String,
    //  Audios
    @SerializedName("audios")
    val audios: List<AudioArtwork>
)
