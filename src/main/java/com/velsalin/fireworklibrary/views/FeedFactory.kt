/*
 * Caches feed objects in one map keyed by an integer id, so a caller that passes the same positive
 * content id again gets back the feed made earlier. Video-feed requests go through a switch on the
 * feed type to a discover, channel or playlist builder. Each builder reuses the cached entry only
 * when its type matches (and, for channel and playlist, its ids too); otherwise it makes a new
 * feed and stores it under that id, replacing any old entry. Entries stay until removeVideoFeed
 * drops them, and addVideoFeed stores a caller's own feed.
 */
package com.velsalin.fireworklibrary.views

import android.view.View
import com.velsalin.fireworklibrary.FeedType

object FeedFactory {
    /**
     * Holds both video feeds and playlist group feeds, which is why the value type is Any; every
     * lookup checks the type before it casts.
     */
    private val feedMap: HashMap<Int, Any> = hashMapOf()

    internal fun getVideoFeed(
        contentId: Int,
        feedType: FeedType?,
        channelId: String?,
        playlistId: String?
    ): AbstractVideoFeed? {
        // A content id of zero or less is replaced by a generated view id, so reuse across calls
        // depends on the caller passing the same positive id.
        val feedId = if (contentId > 0) contentId else View.generateViewId()
        if (feedType == null) {
            return null
        }

        var abstractVideoFeed: AbstractVideoFeed? = null
        when (feedType) {
            FeedType.DISCOVER -> {
                abstractVideoFeed = getDiscoverVideoFeed(feedId)
            }
            FeedType.CHANNEL -> {
                // A missing channel id returns null without touching the map.
                abstractVideoFeed = if(channelId == null) null
                else getChannelVideoFeed(feedId, channelId)
            }
            FeedType.PLAYLIST -> {
                // A playlist feed needs both ids; if either is null, null is returned and the map
                // is left unchanged.
                abstractVideoFeed = if(channelId == null || playlistId == null) null
                else getPlaylistVideoFeed(feedId, channelId, playlistId)
            }
            else -> {}
        }
        return abstractVideoFeed
    }

    internal fun getPlaylistGroupFeed(
            contentId: Int,
            playlistGroupId: String?
    ): PlaylistGroupFeed? {
        if(playlistGroupId == null) {
            return null
        }
        val feedId = if (contentId > 0) contentId else View.generateViewId()
        // Reuse checks only the type, so a cached group is returned whatever playlistGroupId is
        // passed; any other entry under that id is overwritten.
        return if(feedMap.containsKey(feedId) && feedMap[feedId] is PlaylistGroupFeed) {
            feedMap[feedId] as PlaylistGroupFeed
        } else {
            generatePlaylistGroupFeed(feedId, playlistGroupId)
        }
    }

    private fun generatePlaylistGroupFeed(feedId: Int, playlistGroupId: String): PlaylistGroupFeed {
        val mPlaylistGroupFeed = PlaylistGroupFeed(feedId, playlistGroupId)
        feedMap[feedId] = mPlaylistGroupFeed
        return mPlaylistGroupFeed
    }

    fun removeVideoFeed(feedId: Int) {
        // Removes the entry whatever its type, including playlist group feeds.
        if (feedMap.containsKey(feedId)) {
            feedMap[feedId]
            feedMap.remove(feedId)
        }
    }

    fun getVideoFeed(feedId: Int): AbstractVideoFeed? {
        // Returns null both when the id is absent and when its entry is a PlaylistGroupFeed.
        return if (feedMap.containsKey(feedId)) {
            feedMap[feedId] as? AbstractVideoFeed
        } else {
            null
        }
    }

    private fun getDiscoverVideoFeed(feedId: Int): AbstractVideoFeed? {
        // Discover feeds carry no ids to compare, so any cached DiscoverVideoFeed under this id is
        // reused.
        val mDiscoverVideoFeed = if (feedMap.containsKey(feedId) && feedMap[feedId] is DiscoverVideoFeed) {
            feedMap[feedId] ?: generateDiscoverVideoFeed(feedId)
        } else {
            generateDiscoverVideoFeed(feedId)
        }
        return if(mDiscoverVideoFeed is AbstractVideoFeed) {
            mDiscoverVideoFeed
        } else {
            null
        }
    }

    private fun generateDiscoverVideoFeed(feedId: Int): DiscoverVideoFeed {
        val mDiscoverVideoFeed = DiscoverVideoFeed(feedId)
        feedMap[feedId] = mDiscoverVideoFeed
        return mDiscoverVideoFeed
    }

    private fun getChannelVideoFeed(feedId: Int, channelId: String): ChannelVideoFeed? {
        val channelVideoFeed: ChannelVideoFeed? =
            if (feedMap.containsKey(feedId) && feedMap[feedId] is ChannelVideoFeed) {
                // The channel id must match for reuse. For example, if feed 7 is cached for
                // channel a, a request for channel b builds a new feed and replaces it under 7.
                if (feedMap[feedId] != null && (feedMap[feedId] as ChannelVideoFeed).channelId == channelId) {
                    (feedMap[feedId] as ChannelVideoFeed?)!!
                } else {
                    generateChannelVideoFeed(feedId, channelId)
                }
            } else {
                generateChannelVideoFeed(feedId, channelId)
            }
        return if(channelVideoFeed is ChannelVideoFeed) {
            channelVideoFeed
        } else {
            null
        }
    }

    private fun generateChannelVideoFeed(feedId: Int, channelId: String): ChannelVideoFeed {
        val mChannelVideoFeed = ChannelVideoFeed(feedId, channelId)
        feedMap[feedId] = mChannelVideoFeed
        return mChannelVideoFeed
    }

    private fun getPlaylistVideoFeed(feedId: Int, channelId: String, playlistId: String): PlaylistVideoFeed {
        return if (feedMap.containsKey(feedId) && feedMap[feedId] is PlaylistVideoFeed) {
            // Reuse requires both the channel id and the playlist id to match; otherwise a new
            // feed overwrites the entry.
            if (feedMap[feedId] != null && (feedMap[feedId] as PlaylistVideoFeed).channelId == channelId && (feedMap[feedId] as PlaylistVideoFeed).playlistId == playlistId) {
                (feedMap[feedId] as PlaylistVideoFeed?)!!
            } else {
                generatePlaylistVideoFeed(feedId, channelId, playlistId)
            }
        } else {
            generatePlaylistVideoFeed(feedId, channelId, playlistId)
        }
    }

    private fun generatePlaylistVideoFeed(feedId: Int, channelId: String, playlistId: String): PlaylistVideoFeed {
        val mPlaylistVideoFeed = PlaylistVideoFeed(feedId, channelId, playlistId)
        feedMap[feedId] = mPlaylistVideoFeed
        return mPlaylistVideoFeed
    }

    fun addVideoFeed(feedId: Int, videoFeed: AbstractVideoFeed) {
        // Overwrites any entry under this id, whatever its type; feedId is not compared with the
        // feed's own id.
        feedMap[feedId] = videoFeed
    }
}
