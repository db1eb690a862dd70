/*
 * Holds one livestream's engagement and viewing statistics as an immutable value with data-class
 * equality and copying.
 */
package com.velsalin.fireworklibrary.livestream.data.model

/**
 * The two duration fields are stored independently; nothing here keeps minutes and seconds
 * consistent.
 */
data class Insights(
    val addToCartCount: Int,
    val currentViewerCount: Int,
    val durationInMinutes: Double,
    val durationInSeconds: Double,
    val heartCount: Int,
    val livestreamId: Int,
    val messagesCount: Int,
    val peakConcurrentViewers: Int,
    val numberOfShares: Int,
    val viewersCount: Int
)
