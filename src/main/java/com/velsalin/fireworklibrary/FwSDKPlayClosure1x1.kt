/*
 * Turns an encoded play request into the ids that the later play steps need, and writes them into
 * shared atomic references for those steps to read.
 */
package com.velsalin.fireworklibrary

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

// Calls the player_urls endpoint and populates the playback info fields.
internal class FwSDKPlayClosure1x1(
    private val response: AtomicReference<String?>,
    private val encodedParameters: String,
    private val encodedId: AtomicReference<String?>,
    private val channelId: AtomicReference<String?>,
    private val feedId: AtomicReference<Int?>,
    private val playlistId: AtomicReference<String?>,
    private val feedType: AtomicReference<FeedType?>
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        response.set(
            FwSDK.fireworkWebService.getPlayParams("https://api.videoplatform.example/api/player_urls/$encodedParameters")
        )
        // A null response ends the step with null and leaves the id references unchanged.
        // Malformed JSON makes the JSONObject constructor throw.
        val playParams = response.get() ?: return null
        val paramObject = JSONObject(playParams)
        // The opt getters return defaults instead of throwing, so missing keys give empty strings
        // and a feed id of 0.
        encodedId.set(paramObject.optString("video_id"))
        channelId.set(paramObject.optString("channel_id"))
        feedId.set(paramObject.optInt("feed_id"))
        playlistId.set(paramObject.optString("playlist_id"))
        val feedTypeStr = paramObject.optString("feed_type")
        feedType.set(FeedType.getFeedType(feedTypeStr))
        // Returning Unit rather than null tells the caller that the fields were filled.
        return Unit
    }
}
