package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video

// The discovery feed: the videos the server recommends to this app.
class RecommendedVideoFeedRepository : AbstractFeedRepository<Video>() {

    suspend fun getFeed(pageSize: Int = 20): FeedResult<Video> {
        if (feedOver) return FeedResult.FeedOver
        return createAndExecuteFeedRequest(
            "{ discover(clientId: \"${FwSDK.clientId}\") { videosConnection(${pageArguments(pageSize)}) $VIDEO_CONNECTION_FIELDS } }"
        )
    }

    override fun parseResponse(jsonString: String?): FeedResult<Video> =
        parseVideoConnection(this, jsonString, "discover")
}
