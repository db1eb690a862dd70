package com.pritalia.datas.bean.liveShopping

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Videostream(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("featured") val featured: Boolean = false,
    @SerializedName("starts_at") val startsAt: String? = null,
    @SerializedName("finishes_at") val finishesAt: String? = null,
    @SerializedName("channel_id") val channelId: String? = null,
    @SerializedName("playlist_id") val playlistId: String? = null,
    @SerializedName("video_id") val videoId: String? = null,
    @SerializedName("partner_name") val partnerName: String? = null,
    @SerializedName("browser_title") var browserTitle: String? = null,
    @SerializedName("media") val media: Media? = null,
    @SerializedName("retailers") val retailers: List<Retailer> = listOf(),
    @SerializedName("category_ids") val categoryIds: List<String> = listOf(),
    @SerializedName("centres") val centres: List<Centres> = listOf()
) : Serializable {
    /** set once the picture-in-picture player has shown this stream */
    var isPIPDisplayed: Boolean = false

    fun getVideostreamId() = id
}
