/*
 * One search result decoded by Gson: an id, two names, image and url strings and a parentId, each
 * declared as a non-null String.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class SearchItem(
    @SerializedName("id") val id: String,
    @SerializedName("image") val image: String,
    @SerializedName("url") val url: String,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String,
    @SerializedName("parentId") val parentId: String
)
