package com.velsalin.fireworklibrary.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoFeedViewScrollListenerClosure2x1 internal constructor(private val feedView: VideoFeedView) :
    RecyclerView.OnScrollListener() {

    /**
     * This is read once at construction. If the layout manager is missing or not linear, it stays
     * null and all position and scroll reports are skipped.
     */
    var layoutManager: LinearLayoutManager? =
        feedView.recyclerView?.layoutManager as? LinearLayoutManager

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        feedView.scrolled = true
        // prepare the first item for autoplay
        if (feedView.autoPlayOnFeed && feedView.firstTime) {
            feedView.prepareAutoPlay(recyclerView)
        }
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The last visible position is saved on every state change, not only at idle.
        super.onScrollStateChanged(recyclerView, newState)
        // save the last visible position in the view model
        layoutManager?.let {
            val lastVisiblePosition = it.findLastVisibleItemPosition()
            feedView.viewModel.setLastVisibleItemPosition(lastVisiblePosition)
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // we've stopped moving
            if (feedView.autoPlayOnFeed) feedView.prepareAutoPlay(recyclerView)
            layoutManager?.let { feedView.reportScroll(it, false) }
            // Any non-idle state cancels this job during the delay. A thumbnail is therefore
            // reported only after a full second without movement.
            feedView.reportThumbnailJob = feedView.launch {
                delay(1000) // wait until the list has been still for a second before
                // we request a thumbnail
                if (feedView.reportThumbnailJob?.isActive == true) {
                    feedView.reportThumbnail(recyclerView)
                }
            }
        } else {
            feedView.reportThumbnailJob?.cancel()
        }
        // reportScroll gets true while dragging and false at idle. Settling reports nothing.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { // someone is moving it
            layoutManager?.let { feedView.reportScroll(it, true) }
        }
    }
}
