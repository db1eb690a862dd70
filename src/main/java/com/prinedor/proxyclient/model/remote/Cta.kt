/*
 * Holds colour, border, background, a URL and a close-after-click flag read from JSON, each bound
 * to the key of the same name.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The text is a list of Text parts rather than one string.
 */
data class Cta(
    @SerializedName("color")
    val color: String,
    @SerializedName("text")
    val text: List<Text>,
    @SerializedName("border")
    val border: String,
    @SerializedName("background")
    val background: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("closeAfterClick")
    val closeAfterClick: Boolean
)
