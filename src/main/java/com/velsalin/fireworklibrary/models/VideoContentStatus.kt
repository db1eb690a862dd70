package com.velsalin.fireworklibrary.models

enum class VideoContentStatus {
    ContentLoaded,
    ContentOver,
    ContentExpired,
    LoadingContentFailed
}
