/*
 * Pairs a color string with a list of text entries, mapped from JSON by Gson.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("color") val color: String,
    @SerializedName("text") val text: List<Text>
)
