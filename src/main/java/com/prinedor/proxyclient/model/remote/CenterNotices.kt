/*
 * Notice fields parsed by Gson, with expiredAt kept as an unparsed string.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterNotices(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("expiredAt")
    val expiredAt: String,
    @SerializedName("visual")
    val visual: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; false until set.
     */
    var isFavorite : Boolean = false
}
