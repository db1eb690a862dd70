/*
 * Gson decodes one offer category from JSON by the annotated keys. Here items is a list of plain
 * strings, not decoded offer objects.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterOffersCategory(
    @SerializedName("genericName") val genericName: String,
    @SerializedName("id") val id: String,
    @SerializedName("items") val items: List<String>,
    @SerializedName("name") val name: String,
    @SerializedName("parentId") val parentId: String,
    @SerializedName("type") val type: String,
)
