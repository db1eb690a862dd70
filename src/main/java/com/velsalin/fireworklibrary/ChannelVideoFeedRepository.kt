package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video

// The videos of a channel.
class ChannelVideoFeedRepository : AbstractFeedRepository<Video>() {

    suspend fun getFeed(channelId: String, pageSize: Int = 20): FeedResult<Video> {
        if (feedOver) return FeedResult.FeedOver
        return createAndExecuteFeedRequest(
            "{ channel(id: \"$channelId\") { videosConnection(${pageArguments(pageSize)}) $VIDEO_CONNECTION_FIELDS } }"
        )
    }

    override fun parseResponse(jsonString: String?): FeedResult<Video> =
        parseVideoConnection(this, jsonString, "channel")
}
