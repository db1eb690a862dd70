/*
 * One audio track of an artwork, tagged with its language.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class AudioArtwork(
    @SerializedName("language")
    val language: String,
    @SerializedName("url")
    val url: String
)
