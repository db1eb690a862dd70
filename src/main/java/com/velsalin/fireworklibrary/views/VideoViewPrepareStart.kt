package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.models.Video

// The two steps of VideoView.prepareStart: the video's VAST ad and tracking pixels are fetched off the main thread,
// then the player may start; it starts at once when playing was asked for meanwhile.
internal suspend fun prepareStartIo(view: VideoView, video: Video) {
    view.eventReportingHelper?.prepare(video)
}

internal fun prepareStartMain(view: VideoView) {
    view.vastReady = true
    if (view.videoPlay()) view.triggerStart()
}
