/*
 * Supplies the DISCOVER feed from a recommended-video repository, passing each repository result
 * through the inherited handleResult.
 */
package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.RecommendedVideoFeedRepository
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video

class DiscoverVideoFeed(feedId: Int) : AbstractVideoFeed(feedId) {
    override val type: FeedType
        get() = FeedType.DISCOVER

    override val feedRepository: RecommendedVideoFeedRepository = RecommendedVideoFeedRepository()
    /**
     * pageSize is not passed on, because the repository call takes no arguments.
     */
    override suspend fun getFeed(pageSize: Int): FeedResult<Video> {
        val feedResult = feedRepository.getFeed()
        return handleResult(feedResult)
    }

}
