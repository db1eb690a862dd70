package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.models.FeedResult

// A feed of items (videos, playlists) loaded page by page from its repository.
abstract class AbstractFeed<T>(private val feedId: Int) {
    val feedItems = ArrayList<T>()
    val set = HashSet<String>()

    abstract val type: FeedType

    fun getFeedId(): Int = feedId

    abstract suspend fun getFeed(pageSize: Int): FeedResult<T>

    open fun handleResult(feed: FeedResult<*>): FeedResult<*> = feed

    open fun forceFeedExpire() {
        feedItems.clear()
        set.clear()
    }

    abstract fun insertFeedItemAtIndex(index: Int, item: T)
}
