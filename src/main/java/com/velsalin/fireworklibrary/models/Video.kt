package com.velsalin.fireworklibrary.models

import com.google.gson.annotations.SerializedName
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.livestream.data.model.Livestream

data class Video(
    val id: String?,
    val badge: String?,
    @SerializedName("file_url") val fileUrl: String?,
    @SerializedName("vast_tag") val vastTag: String?,
    @SerializedName("engagements_url") val engagementsUrl: String?,
    val url: String?,
    val encoded_id: String,
    @SerializedName("video_type") var videoType: String?,
    val caption: String?,
    val variant: String?,
    val creator: Creator?,
    @SerializedName("web_share_url") val webShareUrl: String?,
    val width: Int,
    val height: Int,
    var duration: Int,
    @SerializedName("views_count") val viewsCount: Int,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("shares_count") val sharesCount: Int,
    @SerializedName("is_liked") val isLiked: Boolean?,
    @SerializedName("reveal_type") val revealType: String?,
    @SerializedName("action_type") val actionType: String?,
    @SerializedName("action_type_translation") val actionTypeTranslation: String?,
    val action_url: String?,
    @SerializedName("track_url") val trackUrl: String?,
    var autoPlay: Boolean,
    @SerializedName("video_posters") val videoPosters: List<Poster>?,
    var products: LinkedHashMap<String, Product>?,
    var stream: Livestream?
) {
    var played: Boolean = false
    var reported: Boolean = false
}
