package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.AbstractFeedRepository
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video

abstract class AbstractVideoFeed(feedId: Int) : AbstractFeed<Video>(feedId) {
    abstract val feedRepository: AbstractFeedRepository<Video>

    abstract override suspend fun getFeed(pageSize: Int): FeedResult<Video>

    /** Adds a page's new videos to the feed; answers the whole feed so far. */
    @Suppress("UNCHECKED_CAST")
    override fun handleResult(feed: FeedResult<*>): FeedResult<Video> {
        if (feed !is FeedResult.Feed<*>) return feed as FeedResult<Video>
        for (video in feed.feed as List<Video>) {
            if (set.add(video.encoded_id)) feedItems.add(video)
        }
        return FeedResult.Feed(ArrayList(feedItems))
    }

    override fun insertFeedItemAtIndex(index: Int, item: Video) {
        if (set.add(item.encoded_id)) {
            feedItems.add(minOf(index, feedItems.size), item)
        }
    }
}
