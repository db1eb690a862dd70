package com.velsalin.fireworklibrary

enum class FeedType(val feedType: String) {
    DISCOVER("discover"),
    CHANNEL("channel"),
    PLAYLIST("playlist"),
    PLAYLIST_GROUP("playlist_group");

    companion object {
        fun getFeedType(feedType: String?): FeedType? = values().firstOrNull { it.feedType == feedType }
    }
}
