/*
 * Fetches a channel playlist's videos page by page. The public getFeed forwards channelId,
 * playlistId and the page size to the repository and passes the result through handleResult.
 */
package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.ChannelPlaylistVideoFeedRepository
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video

class PlaylistVideoFeed(
    feedId: Int, val channelId: String, val playlistId: String
) : AbstractVideoFeed(feedId) {
    override val feedRepository: ChannelPlaylistVideoFeedRepository =
        ChannelPlaylistVideoFeedRepository()

    override val type: FeedType
        get() = FeedType.PLAYLIST

    override suspend fun getFeed(pageSize: Int): FeedResult<Video> {
        return getFeed(channelId, playlistId, pageSize)
    }

    /**
     * channelId arrives here as userId and is passed on under that name.
     */
    private suspend fun getFeed(
        userId: String, playlistId: String, pageSize: Int,
    ): FeedResult<Video> {
        return handleResult(feedRepository.getFeed(userId, playlistId, pageSize))
    }
}
