package com.velsalin.fireworklibrary.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Reports a feed widget's scrolls and thumbnails, and asks for the next page near the end of the feed. */
class ScrollListener(private val feedView: FeedView<*>) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> feedView.reportScroll(layoutManager, true)
            RecyclerView.SCROLL_STATE_IDLE -> {
                feedView.reportScroll(layoutManager, false)
                feedView.tryReportingLater(recyclerView)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2) {
            feedView.viewModel.loadNextPage()
        }
    }
}
