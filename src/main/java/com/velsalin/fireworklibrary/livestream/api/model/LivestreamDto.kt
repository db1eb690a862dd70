/*
 * Holds one livestream decoded by Gson, with each property bound by @SerializedName to a
 * snake_case JSON key. It carries the playback and replay URLs, the chat and viewer-count
 * switches, highlighted and disabled entities, products and insights. Nested objects map to other
 * DTOs in this package.
 */
package com.velsalin.fireworklibrary.livestream.api.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults on pinnedMessage, products, replayEnabled and replayUrl apply when the class is built
 * from Kotlin code.
 */
data class LivestreamDto(
    @SerializedName("chat_enabled")
    val chatEnabled: Boolean,
    @SerializedName("disabled_entities")
    val disabledEntities: List<EntityDto>?,
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("highlighted_entity")
    val highlightedEntity: EntityDto?,
    @SerializedName("host_username")
    val hostUserName: String,
    @SerializedName("insights")
    val insights: InsightsDto,
    @SerializedName("pinned_message")
    val pinnedMessage: PinnedMessageDto? = null,
    @SerializedName("playback_url")
    val playbackUrl: String,
    @SerializedName("products")
    val products: List<ProductDto> = emptyList(),
    @SerializedName("provider")
    val provider: String,
    @SerializedName("replay_enabled")
    val replayEnabled: Boolean = true,
    @SerializedName("replay_url")
    val replayUrl: String? = null,
    @SerializedName("status")
    val status: String,
    @SerializedName("video_id")
    val videoId: String,
    @SerializedName("viewers_count_enabled")
    val viewersCountEnabled: Boolean,
    @SerializedName("web_share_url")
    val webShareUrl: String,
    @SerializedName("replay")
    val replay: ReplayDto,
)
