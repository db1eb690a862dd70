/*
 * Loads pages of playlists for one group through a PlaylistGroupFeedRepository. getFeed fetches a
 * page, then handleResult copies the group's metadata from the repository and appends the page's
 * items to feedItems. A successful result is rebuilt as a Feed holding every item loaded so far,
 * and other results pass through unchanged. forceFeedExpire clears the items and the id set and
 * calls resetFeed on the repository.
 */
package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.PlaylistGroupFeedRepository
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.PlaylistItem

class PlaylistGroupFeed(
    feedId: Int,
    val groupId: String
) : AbstractFeed<PlaylistItem>(
    feedId
) {
    var id: Int = 0
    var name: String? = null
    var description: String? = null
    var channelId: String? = null

    private val feedRepository: PlaylistGroupFeedRepository = PlaylistGroupFeedRepository()

    fun getFeedRepository(): PlaylistGroupFeedRepository {
        return feedRepository
    }

    override val type: FeedType get() {
        return FeedType.PLAYLIST_GROUP
    }

    override suspend fun getFeed(pageSize: Int) : FeedResult<PlaylistItem> {
        return getFeed(groupId, pageSize)
    }

    private suspend fun getFeed(groupId: String, pageSize: Int): FeedResult<PlaylistItem> {
        val input = feedRepository.getFeed(groupId, pageSize)
        // The cast holds for Feed results, because handleResult builds them from PlaylistItem
        // entries.
        return handleResult(input) as FeedResult<PlaylistItem>
    }

    override fun handleResult(feed: FeedResult<*>): FeedResult<*> {
        var queryResult : FeedResult<*> = feed

        if(feed is FeedResult.Feed<*>) {
            channelId = feedRepository.channelId
            id = feedRepository.id
            name = feedRepository.name
            description = feedRepository.description
            for (item in (feed.feed)) {
                // Items are appended, not replaced, so two pages of 10 give a result of 20.
                feedItems.add(item as PlaylistItem)
            }
            queryResult = FeedResult.Feed(feedItems)
        }

        return queryResult
    }

    override fun forceFeedExpire() {
        feedItems.clear()
        set.clear()
        feedRepository.resetFeed()
    }

    override fun insertFeedItemAtIndex(index: Int, item: PlaylistItem) {
        // An index equal to or past the size is ignored, so nothing can be appended at the end,
        // and an empty feed accepts no inserts.
        if(index < feedItems.size) {
            set.add(item.id)
            feedItems.add(index, item)
        }
    }
}
