/*
 * Holds one livestream's flags, names and state; only playbackUrl, status, replay and livestreamId
 * lack defaults and must be passed.
 */
package com.velsalin.fireworklibrary.livestream.data.model

import com.velsalin.fireworklibrary.data.Entity
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.models.LiveStreamStatus

/**
 * Only status, replay and products are var, so they can be swapped after construction; products is
 * a LinkedHashMap, so iterating it follows insertion order.
 */
data class Livestream(
    val blockViewers: List<String>? = null,
    val chatEnabled: Boolean = true,
    val disableEntities: List<Entity>? = null,
    val eventName: String? = null,
    val hostUserName: String? = null,
    val playbackUrl: String,
    val highlightEntity: Entity? = null,
    val pinnedMessage: String? = null,
    val insights: Insights? = null,
    val replayEnabled: Boolean = true,
    var status: LiveStreamStatus,
    val videoId: String? = null,
    val viewersCountEnabled: Boolean = true,
    val webShareUrl: String? = null,
    var replay: Replay,
    var products: LinkedHashMap<String, Product>? = null,
    val livestreamId: String,
    val actionUrl: String? = null,
    val chatInReplayEnabled: Boolean = true
)
