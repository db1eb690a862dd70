/*
 * Uses the ids from the player_urls step to tag the embed configuration and build the video feed,
 * then publishes that feed through a shared reference for the later steps. The feed id and feed
 * type must already be set, because the non-null assertions throw otherwise.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.views.AbstractVideoFeed
import com.velsalin.fireworklibrary.views.FeedFactory

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Configures the embed instance from the resolved feed/channel/playlist and creates the video feed.
internal class FwSDKPlayClosure1x2(
    private val feedId: AtomicReference<Int?>,
    private val videoFeed: AtomicReference<AbstractVideoFeed?>,
    private val feedType: AtomicReference<FeedType?>,
    private val channelId: AtomicReference<String?>,
    private val playlistId: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = FwSDK.getEmbedInstance(feedId.get()!!)
        config.playbackTrigger = "playurl"
        // The context type comes from the feed type's own field, so a missing feed type throws
        // here, before any feed is built.
        config.feedCtxType = feedType.get()!!.feedType
        config.playlistId = playlistId.get()
        config.channelId = channelId.get()
        videoFeed.set(
            FeedFactory.getVideoFeed(feedId.get()!!, feedType.get(), channelId.get(), playlistId.get())
        )
    }
}
