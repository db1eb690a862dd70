/*
 * Gson maps one pillar entry holding three strings: content, picto and title.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Pillars(
    @SerializedName("content") val content: String,
    @SerializedName("picto") val picto: String,
    @SerializedName("title") val title: String
)
