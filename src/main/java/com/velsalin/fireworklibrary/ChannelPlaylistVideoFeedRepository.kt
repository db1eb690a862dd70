package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video

// The videos of a channel's playlist.
class ChannelPlaylistVideoFeedRepository : AbstractFeedRepository<Video>() {

    suspend fun getFeed(channelId: String, playlistId: String, pageSize: Int = 20): FeedResult<Video> {
        if (feedOver) return FeedResult.FeedOver
        return createAndExecuteFeedRequest(
            "{ playlist(id: \"$playlistId\", channelId: \"$channelId\") { videosConnection(${pageArguments(pageSize)}) $VIDEO_CONNECTION_FIELDS } }"
        )
    }

    override fun parseResponse(jsonString: String?): FeedResult<Video> =
        parseVideoConnection(this, jsonString, "playlist")
}
