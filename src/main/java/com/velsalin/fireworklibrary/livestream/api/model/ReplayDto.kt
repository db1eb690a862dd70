/*
 * Describes one replay of a live stream, linked by livestreamId, as Gson parses it; the timestamps
 * stay as raw strings.
 */
package com.velsalin.fireworklibrary.livestream.api.model

import com.google.gson.annotations.SerializedName

/**
 * endedAt is read from the updated_at key, and name, skipsTo and url are the only fields declared
 * nullable.
 */
data class ReplayDto(
    @SerializedName("id")
    val id:String,
    @SerializedName("inserted_at")
    val insertedAt:String,
    @SerializedName("is_primary")
    val isPrimary:Boolean,
    @SerializedName("live_stream_id")
    val livestreamId:String,
    @SerializedName("name")
    val name:String? = null,
    @SerializedName("skips_to")
    val skipsTo:String? = null,
    @SerializedName("started_at")
    val startedAt:String,
    @SerializedName("updated_at")
    val endedAt:String,
    @SerializedName("url")
    val url:String? = null
)
