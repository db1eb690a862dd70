/*
 * Holds livestream statistics decoded from JSON: counts of viewers, hearts, shares, messages and
 * add-to-cart actions, plus duration, stream id and video id.
 */
package com.velsalin.fireworklibrary.livestream.api.model

import com.google.gson.annotations.SerializedName

/**
 * Duration arrives twice, as minutes and as seconds under separate keys; a count missing from the
 * JSON reads as 0.
 */
data class InsightsDto(
    @SerializedName("add_to_cart_count")
    val addToCartCount: Int = 0,
    @SerializedName("current_viewer_count")
    val currentViewerCount: Int = 0,
    @SerializedName("duration_minutes")
    val durationInMinutes: Double,
    @SerializedName("duration_seconds")
    val durationInSeconds: Double,
    @SerializedName("hearts_count")
    val heartCount: Int = 0,
    @SerializedName("live_stream_id")
    val livestreamId: Int,
    @SerializedName("messages_count")
    val messagesCount: Int = 0,
    @SerializedName("peak_concurrent_viewers_count")
    val peakConcurrentViewers: Int = 0,
    @SerializedName("shares_count")
    val numberOfShares: Int = 0,
    @SerializedName("video_id")
    val videoId: String,
    @SerializedName("viewers_count")
    val viewersCount: Int = 0
)
