package com.velsalin.fireworklibrary.models

sealed class VideoFeedResult {
    data class VF(val videoFeed: VideoFeed) : VideoFeedResult()
    object Loading : VideoFeedResult()
    object Error : VideoFeedResult()
}
