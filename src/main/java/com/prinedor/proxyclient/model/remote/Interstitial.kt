/*
 * Gson builds one interstitial from JSON, with nested Content objects for its title and body text
 * and a list of Cta entries for its actions, alongside an integer repeat count and plain strings
 * for image, disposition and background colour.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Interstitial(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("repeat")
    val repeat: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("disposition")
    val disposition: String,
    @SerializedName("backgroundColor")
    val backgroundColor: String,
    @SerializedName("title")
    val title: Content,
    @SerializedName("content")
    val content: Content,
    @SerializedName("ctas")
    val ctas: List<Cta>
)
