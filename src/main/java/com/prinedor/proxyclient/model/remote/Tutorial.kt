/*
 * Carries one tutorial entry from JSON: identity, two integer counts, image, targets, a colour
 * string and nested title, content and Cta objects.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds this without the constructor and an absent key can
 * leave a non-null field holding null.
 */
data class Tutorial(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("repeat") val repeat: Int,
    @SerializedName("delay") val delay: Int,
    @SerializedName("image") val image: String,
    @SerializedName("targets") val targets: List<String>,
    @SerializedName("backgroundColor") val backgroundColor: String,
    @SerializedName("title") val title: Content,
    @SerializedName("content") val content: Content,
    @SerializedName("cta") val cta: Cta
)
