package com.velsalin.fireworklibrary.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.views.FeedViewModel
import com.velsalin.fireworklibrary.views.OnItemClickedListener

/** The items of a feed widget; once the feed is over no loading item follows the last one. */
abstract class FeedAdapter<T>(
    val eventHandler: OnItemClickedListener,
    val viewModel: FeedViewModel<T>,
    val embedInstance: EmbedInstance,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    var feedOver = false
        private set

    fun setFeedOver(feedOver: Boolean) {
        this.feedOver = feedOver
    }

    fun getItemAtIndex(index: Int): T = getItem(index)
}
