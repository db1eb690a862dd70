/*
 * Supplies a channel-scoped video feed. Each page request passes the stored channelId and the page
 * size to this feed's own repository, then hands the repository's result to the inherited
 * handleResult.
 */
package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.ChannelVideoFeedRepository
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video

class ChannelVideoFeed(feedId: Int, val channelId: String) :
    AbstractVideoFeed(feedId) {

    override val type: FeedType
        get() = FeedType.CHANNEL
    override suspend fun getFeed(pageSize: Int): FeedResult<Video> {
        return getFeed(channelId, pageSize)
    }

    private suspend fun getFeed(channelId: String, pageSize: Int): FeedResult<Video> {
        val feedResult = feedRepository.getFeed(channelId, pageSize)
        return handleResult(feedResult)
    }

    override val feedRepository: ChannelVideoFeedRepository = ChannelVideoFeedRepository()
    /**
     * Runs the inherited expiry step first, then calls resetFeed on this feed's own repository.
     */
    override fun forceFeedExpire() {
        super.forceFeedExpire()
        feedRepository.resetFeed()
    }
}
